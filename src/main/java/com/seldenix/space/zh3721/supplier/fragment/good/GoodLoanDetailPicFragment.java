/*
 * Shows a product's picture list as a column of images appended to a LinearLayout, built once when
 * the lazy fragment first loads its data. newInstance packs the product id and toolbar height into
 * the arguments, and onAttach reads the height back. bindLayout inflates the layout and binds the
 * views. initData then creates one ImageView per URL taken from the host GoodsLoanDetailActivity
 * and lets Glide fill it. The host must be a GoodsLoanDetailActivity, or the cast in initData
 * throws ClassCastException.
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
import com.seldenix.space.zh3721.supplier.ui.good.GoodsLoanDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodLoanDetailPicFragment extends BaseLazyFragment {

    Unbinder unbinder;
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;
    /**
     * Stays 0 unless the arguments hold "ProductId"; newInstance always writes both keys, so a
     * fragment built there gets the passed height.
     */
    int toolbarH = 0;

    /**
     * 初始化实例对象
     *
     * @param productId
     * @param toolbarH
     * @return
     */
    public static GoodLoanDetailPicFragment newInstance(String productId, int toolbarH) {
        GoodLoanDetailPicFragment fragment = new GoodLoanDetailPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProductId", productId);
        bundle.putInt("toolbarH", toolbarH);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<String> networkImages = new ArrayList<>();
    /**
     * Keeps every ImageView created in initData, in URL order.
     */
    private List<ImageView> ivList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fg_good_pic_detailed, null);
        // The binding must happen here, before initData, because initData appends views to
        // llShareDetails.
        unbinder = ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle b = getArguments();
        if (b != null && b.containsKey("ProductId")) {
            toolbarH = b.getInt("toolbarH");
        }
    }

    @Override
    protected void initData() {
        //初始化数据
        if (!isLoadData) {
            // The flag is set before the work, so later initData calls skip it and the images are
            // added once per fragment instance.
            isLoadData = true;
            // Replaces the initial empty list with the host's list; if the host returns null or an
            // empty list, no views are created.
            networkImages = ((GoodsLoanDetailActivity) getActivity()).getProducePics();
            if (networkImages != null && networkImages.size() > 0){
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_icon)
                        .priority(Priority.HIGH)
                        .format(DecodeFormat.PREFER_ARGB_8888);
                for (int i = 0; i < networkImages.size(); i++) {
                    ImageView iv = new ImageView(getActivity());
                    // adjustViewBounds lets the view take the bitmap's aspect ratio, and FIT_XY
                    // stretches the bitmap to whatever bounds the view ends up with.
                    iv.setAdjustViewBounds(true);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    ivList.add(iv);
                    llShareDetails.addView(iv);
                    String str = networkImages.get(i);
                    // Each URL loads as a bitmap with high priority and ARGB_8888 decoding; a
                    // failed load shows default_icon in that ImageView.
                    Glide.with(getActivity()).asBitmap().load(str)
                            .apply(options)
                            .into(iv);
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in bindLayout; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

}
