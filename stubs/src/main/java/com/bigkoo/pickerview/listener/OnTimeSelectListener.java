// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry here serves: only the members CarCheck calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the time chosen when the picker is confirmed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
