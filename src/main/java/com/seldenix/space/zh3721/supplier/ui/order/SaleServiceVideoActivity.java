/*
 * Shows a single video whose URL comes from the Intent extra "videoUrl": onCreate binds the player
 * view, loads a frame of the video as its thumbnail, then sets up and starts playback, and
 * onDestroy releases the players.
 */
package com.seldenix.space.zh3721.supplier.ui.order;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.supplier.R;

public class SaleServiceVideoActivity extends FragmentActivity {

    /**
     * Stays null when the extra is absent, and is then passed as is to both Glide and the player.
     */
    private String videoUrl;

    @BindView(R.id.iv_select_video)
    JzvdStd ivSelectVideo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sale_service_video_detail);
        // Must follow setContentView so the bound view exists in the window.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("videoUrl")){
            videoUrl = bundle.getString("videoUrl");
        }

        RequestOptions options = new RequestOptions()
                // 缩略图取视频第1秒(微秒)处的帧
                .frame(1000000L)
                .centerCrop();
        // setDefaultRequestOptions makes the frame and crop settings apply to this load.
        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(videoUrl)
                .into(ivSelectVideo.thumbImageView);

        ivSelectVideo.setUp(videoUrl, "");
        ivSelectVideo.startVideo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static call covering all JzvdStd players, not only ivSelectVideo.
        JzvdStd.releaseAllVideos();
    }
}
