package com.seldenix.space.zh3721.supplier.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.TipDialog;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.base.activity.SkiActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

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
    private TimePickerView pvCustomTime = null;
    private RadioButton et_start_time = null;
    private RadioButton et_end_time = null;

    public void setTimeSelectListener(ITimeChoose listener) {
        iTimeChoose = listener;
    }

    /**
     * Date-only range picker (as SkiActivity.initCustomTimePicker3) whose start and end both
     * default to today. OK is refused while the end is before the start. The host must be a
     * SkiActivity.
     */
    public void initCustomTimePicker3() {
        final SkiActivity activity = (SkiActivity) getActivity();
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.pickerview_custom_time_gp, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvReset = (TextView) v.findViewById(R.id.tv_reset);
                        TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        et_start_time = (RadioButton) v.findViewById(R.id.et_start_time);
                        et_end_time = (RadioButton) v.findViewById(R.id.et_end_time);
                        RadioGroup rgTime = (RadioGroup) v.findViewById(R.id.rg_time);

                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String start = et_start_time.getText().toString();
                                String end = et_end_time.getText().toString();
                                if (SkiActivity.timeCompare(start, end) == 1) {
                                    TipDialog.show(activity, "结束时间小于开始时间", 3);
                                } else {
                                    pvCustomTime.returnData();
                                    pvCustomTime.dismiss();
                                    if (iTimeChoose != null) {
                                        iTimeChoose.timeChoose(start, end);
                                    }
                                }
                            }
                        });

                        // Reset closes the picker, clears both texts and reports two empty strings.
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                                et_start_time.setText("");
                                et_end_time.setText("");
                                if (iTimeChoose != null) {
                                    iTimeChoose.timeChoose("", "");
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        // The bottom spacer is exactly the navigation bar height, 0 when there is none.
                        LinearLayout mllBottomMenuView = (LinearLayout) v.findViewById(R.id.ll_bottom_time_view);
                        mllBottomMenuView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, activity.getNavigationBarHeight(activity)));
                        et_start_time.setText(activity.getSysTimeyy_mm_dd());
                        et_end_time.setText(activity.getSysTimeyy_mm_dd());

                        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                if (checkedId == R.id.et_start_time) {
                                    et_start_time.setTextColor(0xFF5791D7);
                                    et_end_time.setTextColor(0xFF000000);
                                } else if (checkedId == R.id.et_end_time) {
                                    et_start_time.setTextColor(0xFF000000);
                                    et_end_time.setTextColor(0xFF5791D7);
                                }
                            }
                        });
                    }
                })
                .setContentTextSize(17)
                //滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {//时间改变回调
                        String text = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(text);
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(text);
                        }
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier((float) 2.0)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();
    }
}
