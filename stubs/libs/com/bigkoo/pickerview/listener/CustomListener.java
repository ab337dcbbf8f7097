// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the callback that receives the
// app's own picker layout (setLayoutRes) once it is inflated, to find its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
