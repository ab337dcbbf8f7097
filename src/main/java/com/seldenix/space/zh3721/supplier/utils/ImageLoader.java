/*
 * Implements the image preview library's loader interface with Glide. displayImage loads a URL as
 * a bitmap and forwards success or failure to the library's MySimpleTarget. onStop and clearMemory
 * pass lifecycle and memory events straight to Glide.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.seldenix.space.zh3721.supplier.R;

public class ImageLoader implements IZoomMediaLoader {
    /**
     * These options are shared by every load: the default icon shows while loading and on failure,
     * and requests run at high priority.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon).priority(Priority.HIGH);


    @Override
    public void displayGifImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget simpleTarget) {

    }

    @Override
    public void displayImage(Fragment fragment, String url, final MySimpleTarget<Bitmap> simpleTarget) {

        // The anonymous target relays Glide's bitmap and failure callbacks to the library's
        // target, and the request stays bound to the given fragment.
        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                              simpleTarget.onResourceReady(bitmap);
                          }

                          @Override
                          public void onLoadFailed(Drawable errorDrawable) {
                              super.onLoadFailed(errorDrawable);
                              simpleTarget.onLoadFailed(errorDrawable);
                          }
                      }
                );
    }

    @Override
    public void onStop(Fragment fragment) {
        // Pauses this fragment's pending Glide requests when the preview stops.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Empties Glide's in-memory cache; Glide requires this call to run on the main thread.
        Glide.get(c).clearMemory();
    }
}
