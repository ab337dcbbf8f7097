/*
 * Shows the 创建账号 (create account) screen, which holds a name field, manager yes/no radio buttons
 * and two add buttons. onCreate sets title layout type 2, inflates activity_add_permission,
 * registers the activity with AppManager, shows the title with a back button, binds the views and
 * then calls initView. initView, onClick and the title callbacks have empty bodies, so the back
 * action is the only one with an effect.
 */
package com.seldenix.space.zh3721.supplier.ui.tools.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.app.AppManager;
import com.seldenix.space.zh3721.supplier.base.activity.NormalActivity;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 *  添加权限
 */
public class AddPermissionActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview_teams)      SwipeMenuRecyclerView recyclerviewTeams;
    @BindView(R.id.iv_empty)                ImageView        ivEmpty;
    @BindView(R.id.tv_tips)                 TextView         tvTips;
    @BindView(R.id.rl_empt_show)            RelativeLayout   rlEmptShow;

    /**
     * No listener is attached to these buttons or radio buttons in this class, and the activity's
     * own onClick has an empty body.
     */
    @BindView(R.id.btn_qp_add_continue)     Button           btnQpAddContinue;
    @BindView(R.id.btn_qp_add)              Button           btnQpAdd;
    @BindView(R.id.et_name)                 EditText         etName;

    @BindView(R.id.rb_gp_manager_yes)       RadioButton      rbGpManagerYes;
    @BindView(R.id.rb_gp_manager_no)        RadioButton      rbGpManagerNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_permission);
        AppManager.getAppManager().addActivity(this);
        showIvMenuHasBack(true, false, "创建账号", R.color.colorPrimary);
        // Binding follows setContentView because the lookups search the window's decor view.
        // initView runs after binding so it can use the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    @Override
    public void backFinish() {
        // Back from the title only finishes the activity and sets no result.
        finish();
    }

    @Override
    public void btnCancle () {

    }

    @Override
    public void rightMenu () {

    }

    @Override
    public void btnSave () {

    }

    @Override
    public void onClick(View v) {

    }
}
