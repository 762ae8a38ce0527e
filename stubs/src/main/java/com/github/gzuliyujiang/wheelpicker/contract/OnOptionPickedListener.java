// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry here serves: only the members CarCheck calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told the option chosen when the picker is confirmed.
 */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
