// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the listener told of every wheel
// change in a TimePickerView.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
