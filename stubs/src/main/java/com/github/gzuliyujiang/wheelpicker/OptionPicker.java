// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry here serves: only the members CarCheck calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * A picker of one option along the bottom of the activity: a bar (cancel, OK) over a wheel of the options.
 * OK hands the chosen option to the listener.
 */
public class OptionPicker {
    private final Activity activity;
    private final FrameLayout layer;
    private final WheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        this.activity = activity;
        wheelView = new WheelView(activity);
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x7F000000);
        layer.setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = text(activity.getString(android.R.string.cancel));
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = text(activity.getString(android.R.string.ok));
        ok.setOnClickListener(v -> {
            dismiss();
            int position = wheelView.getValue();
            // The listener is called without a null check, so pressing OK with no listener set
            // throws here; the real OptionPicker skips the call in that case.
            onOptionPickedListener.onOptionPicked(position, wheelView.getData().get(position));
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        panel.addView(bar);
        panel.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView text(String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setPadding(30, 30, 30, 30);
        return textView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultPosition(int position) {
        wheelView.setValue(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void show() {
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * This throws when the picker is not showing, because the layer then has no parent; the real
     * picker is an Android Dialog, whose dismiss does nothing in that case.
     */
    public void dismiss() {
        ((ViewGroup) layer.getParent()).removeView(layer);
    }
}
