// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the options picker. Up to three
// wheels "options1".."options3": linked (setPicker: each level's list depends on the choice above) or
// independent (setNPicker); a null or empty list hides its wheel. Every change goes to
// OnOptionsSelectChangeListener, "确定" gives the positions to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = addWheel("options" + (i + 1));
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (linked && level < 2) relink(level);
                    if (OptionsPickerView.this.options.optionsSelectChangeListener != null) {
                        OptionsPickerView.this.options.optionsSelectChangeListener.onOptionsSelectChanged(sel(0), sel(1), sel(2));
                    }
                }
            });
            fill(i, null);
        }
        initContent();
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        options2 = options2Items;
        options3 = options3Items;
        fill(0, options1Items);
        setSelectOptions(0, 0, 0);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        fill(0, options1Items);
        fill(1, options2Items);
        fill(2, options3Items);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setValue(option1);
        if (linked) relink(0);
        wheels[1].setValue(option2);
        if (linked) relink(1);
        wheels[2].setValue(option3);
    }

    /** Refills the wheels below the given level from the linked lists. */
    private void relink(int level) {
        if (level == 0) {
            fill(1, options2 != null && sel(0) < options2.size() ? options2.get(sel(0)) : null);
        }
        List<List<T>> third = options3 != null && sel(0) < options3.size() ? options3.get(sel(0)) : null;
        fill(2, third != null && sel(1) < third.size() ? third.get(sel(1)) : null);
    }

    private void fill(int level, List<T> items) {
        NumberPicker wheel = wheels[level];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setVisibility(View.VISIBLE);
    }

    private int sel(int level) {
        return wheels[level].getVisibility() == View.VISIBLE ? wheels[level].getValue() : 0;
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(sel(0), sel(1), sel(2), clickView);
        }
    }
}
