/*
 * Fills a vertical strip with one image per picture URL taken from the host GoodsDetailActivity,
 * loading each with Glide at high priority. ButterKnife binds the views in bindLayout and releases
 * them in onDestroyView. The isLoadData flag in initData makes the images load once per fragment
 * instance. Arguments are packed in newInstance and read in onAttach.
 */
package com.seldenix.space.zh3721.supplier.fragment.good;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh3721.supplier.ui.good.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：  详情fragment
 */

public class GoodDetailPicFragment extends BaseLazyFragment {



    Unbinder unbinder;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    /**
     * Stays 0 unless onAttach finds the ProductId key in the arguments.
     */
    int toolbarH = 0;

    /**
     * Replaced in initData by whatever list the host activity returns, which may be null.
     */
    private List<String> networkImages = new ArrayList<>();
    private List<ImageView> ivList = new ArrayList<>();



    /**
     * The values go into the arguments bundle rather than fields, so Android restores them when it
     * recreates the fragment.
     */
    public static GoodDetailPicFragment newInstance(String string, int toolbarH) {
        GoodDetailPicFragment fragment = new GoodDetailPicFragment();

        Bundle bundle = new Bundle();
        bundle.putString("ProductId",string);
        bundle.putInt("toolbarH",toolbarH);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        mRootView = layoutInflater.inflate(R.layout.fg_good_pic_detailed,null);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this,mRootView);

        return mRootView;
    }

    @Override
    public void initView() {


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if(bundle != null){
            // The ProductId key serves only as the presence check, and its string is not read
            // here. toolbarH is taken only when that key exists.
            if(bundle.containsKey("ProductId")) {

                toolbarH = bundle.getInt("toolbarH");
            }
        }
    }

    @Override
    protected void initData() {
        if (!this.isLoadData) {
            this.isLoadData = true;
            // This cast throws ClassCastException if any other activity hosts the fragment.
            GoodsDetailActivity context = (GoodsDetailActivity) getActivity();
            networkImages = context.getProducePics();

            if(networkImages != null && networkImages.size() > 0){
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_icon)
                        .priority(Priority.HIGH)
                        .format(DecodeFormat.PREFER_ARGB_8888);
                // Each URL gets its own ImageView, which keeps the picture's aspect ratio through
                // adjustViewBounds and is appended to llShareDetails in URL order. A failed load
                // shows default_icon.
                for (int i = 0; i < networkImages.size(); i++) {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ivList.add(imageView);
                    llShareDetails.addView(imageView);
                    final String imageUrl = networkImages.get(i);
                    Glide.with(getActivity()).asBitmap().load(imageUrl).apply(options).into(imageView);


                }
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



}
