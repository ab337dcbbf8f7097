// Stand-in for PreviewLibrary's IThumbViewInfo (not served): one picture to preview; Parcelable so the list
// travels in the preview Intent.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
