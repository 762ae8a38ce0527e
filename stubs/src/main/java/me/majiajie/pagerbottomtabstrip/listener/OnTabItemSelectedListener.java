// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip), which no registry here serves: only the members CarCheck calls.
package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Told when a tab is chosen (with the one before), or chosen again.
 */
public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
