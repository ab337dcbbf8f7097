/*
 * Wraps Glide in one eagerly created instance. Each method loads an image into an ImageView with a
 * placeholder, centre cropping and disk caching of both the source data and the transformed
 * result. The variants differ in what owns the request (a fragment or a context), the source type
 * (a String URL or a Uri), whether a low-resolution thumbnail is shown first, and whether the
 * corners are rounded.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide工具类
 */
public class GlideUtil {

    /**
     * The instance is created when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static GlideUtil mInstance = new GlideUtil();

    public static GlideUtil getInstance() {
        return mInstance;
    }

    private GlideUtil() {
    }


    /**
     * Passing the fragment ties the request to that fragment's lifecycle rather than to the whole
     * activity.
     */
    public void setDefultFragmentImageView(Fragment fragment, ImageView iv, int loadingRes, String url) {
        Glide.with(fragment)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(loadingRes)
                        .transform(new CenterCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }


    public void setDefultActivityImageView(Context context, ImageView iv, int loadingRes, String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(loadingRes)
                        .transform(new CenterCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }





    public void setThumbnail(Context context, ImageView iv, int loadingRes, String url) {


        // thumbnail(0.3f) first shows the same image at 30% of the target size while the full
        // image loads.
        Glide.with(context)
                .load(url)
                .thumbnail(0.3f)

                .apply(new RequestOptions()
                        .placeholder(loadingRes)
                        .centerCrop()

                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }

    public void setThumbnail(Context context, ImageView iv, int loadingRes, Uri uri) {


        // Unlike the URL variant, this one turns off the cross-fade animation and keeps the memory
        // cache enabled.
        Glide.with(context)
                .load(uri)
                .thumbnail(0.3f)

                .apply(new RequestOptions()
                        .placeholder(loadingRes)
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .centerCrop()

                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                )
                .into(iv);


    }


    public void setRoundingRadius(Context context, ImageView imageView, int placeholderImgId, int radius,String imgUrl) {


        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap. The radius is in pixels, and the placeholder also serves as the error image.
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .thumbnail(0.3f)

                .apply(new RequestOptions()
                        .skipMemoryCache(false)
                        .transforms(new CenterCrop(), new RoundedCorners(radius))
                        .error(placeholderImgId)
                        .placeholder(placeholderImgId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                )
                .into(imageView);


    }
}
