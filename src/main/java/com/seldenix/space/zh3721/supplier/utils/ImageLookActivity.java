/*
 * Full-screen image preview built on the preview library's GPreviewActivity. It supplies its own
 * layout and adds a close button and a white immersive status bar.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.previewlibrary.GPreviewActivity;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;

import qiu.niorgai.StatusBarCompat;

public class ImageLookActivity extends GPreviewActivity {

    ImageView close_img;
    @Override
    public int setContentLayout() {
        return R.layout.activity_image_look;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        // close_img is looked up by hand rather than through ButterKnife, so activity_image_look
        // must contain that id.
        close_img = (ImageView) findViewById(R.id.close_img);

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));

        StatusBarUtil.setImmersiveStatusBar(this, true);

    }
}
