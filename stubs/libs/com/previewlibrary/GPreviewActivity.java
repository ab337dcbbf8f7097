// Stand-in for PreviewLibrary's GPreviewActivity (not served): shows the pictures handed over by GPreviewBuilder
// in a ViewPager (one page per picture, loaded through ZoomMediaLoader's loader), opened at the current index,
// beneath the subclass's own layout from setContentLayout(). With single fling set, a tap on a picture closes it.
package com.previewlibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the picture list, the start index and the tap-to-close flag from the Intent, then pages
 * through the pictures as plain ImageViews. Unlike PreviewLibrary, the pictures cannot be
 * pinch-zoomed. The indicator type extra is never read, so no dot or number indicator appears,
 * whereas PreviewLibrary shows the chosen indicator.
 */
public class GPreviewActivity extends FragmentActivity {
    private List<IThumbViewInfo> imgUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        imgUrls = list != null ? list : new ArrayList<>();
        final boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SING_FILING, false);
        if (setContentLayout() != 0) setContentView(setContentLayout());
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setBackgroundColor(Color.BLACK);
        ((ViewGroup) findViewById(android.R.id.content)).addView(viewPager, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putString("url", imgUrls.get(position).getUrl());
                args.putBoolean(GPreviewBuilder.KEY_SING_FILING, singleFling);
                PhotoFragment fragment = new PhotoFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0));
    }

    /** The layout shown over the pictures; 0 shows the pictures alone. */
    public int setContentLayout() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
    }

    /** One picture, loaded by the app's loader from the "url" argument. */
    public static class PhotoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (requireArguments().getBoolean(GPreviewBuilder.KEY_SING_FILING)) {
                imageView.setOnClickListener(v -> requireActivity().finish());
            }
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, requireArguments().getString("url"),
                    new MySimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource) {
                            imageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (errorDrawable != null) imageView.setImageDrawable(errorDrawable);
                        }
                    });
            return imageView;
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
