// Stand-in for PreviewLibrary's MySimpleTarget (not served): receives the loaded picture or the failure.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget<T> {
    void onResourceReady(T resource);

    void onLoadFailed(Drawable errorDrawable);
}
