/*
 * Shows the after-sales detail screen with only its layout and header. onCreate sets the title
 * layout type before super.onCreate, then inflates and binds the layout, shows a back-enabled
 * header titled after-sales detail, and registers the activity with AppManager. Back finishes the
 * activity, and the other menu callbacks do nothing.
 */
package com.seldenix.space.zh3721.supplier.ui.order.aftermarket;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;

/**
 * 售后单详情
 */
public class AfterMarketDetailActivity extends NormalActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_market_detail);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "售后详情", R.color.colorPrimary);
        AppManager.getAppManager().addActivity(this);
    }



    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
