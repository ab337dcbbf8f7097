package com.seldenix.space.zh3721.supplier.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;

/**
 * 懒加载 Fragment 基类。Every onCreateView builds the view with bindLayout() and initView();
 * initData() runs whenever the created view is visible to the user (first display and each later
 * switch to its ViewPager page), so subclasses guard one-time loads with isLoadData.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected View mRootView;
    protected boolean isLoadData = false;
    private boolean isViewCreated = false;

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = bindLayout(inflater);
        initView();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint()) {
            initData();
        }
    }

    public void goToActivity(Context context, Class<?> cls) {
        goToActivity(context, cls, null);
    }

    public void goToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Callback of initCustomTimePicker3: start and end as yyyy-MM-dd texts, or two empty strings
     * after a reset.
     */
    public interface ITimeChoose {
        void timeChoose(String start, String end);
    }

    private ITimeChoose iTimeChoose = null;

    public void setTimeSelectListener(ITimeChoose listener) {
        iTimeChoose = listener;
    }

    /**
     * The host SkiActivity's date range picker (initCustomTimePicker3), its choice reported to this
     * fragment's listener.
     */
    public void initCustomTimePicker3() {
        SkiActivity activity = (SkiActivity) getActivity();
        activity.setTimeSelectListener((start, end) -> {
            if (iTimeChoose != null) {
                iTimeChoose.timeChoose(start, end);
            }
        });
        activity.initCustomTimePicker3();
    }
}
