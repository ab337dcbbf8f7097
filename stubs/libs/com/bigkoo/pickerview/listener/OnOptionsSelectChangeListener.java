// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the listener told of every wheel
// change in an OptionsPickerView.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
