/* Stand-in for PickerView (com.bigkoo.pickerview): only what this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** options1: the picked item; there is one column, so options2 and options3 are 0. v: the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
