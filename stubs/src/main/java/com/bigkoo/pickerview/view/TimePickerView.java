// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry here serves: only the members CarCheck calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A time picker along the bottom of the activity: a bar (cancel, title, confirm) over one wheel for each field
 * of the type (year, month, day, hours, minutes, seconds). Confirm hands the chosen time, kept within the range,
 * to the listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final PickerOptions options;
    private final FrameLayout layer;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? options.startDate : new Calendar.Builder().setDate(1900, 0, 1).build();
        end = options.endDate != null ? options.endDate : new Calendar.Builder().setDate(2100, 11, 31).build();
        Calendar date = options.date != null ? options.date : Calendar.getInstance();

        layer = new FrameLayout(context);
        layer.setBackgroundColor(0x7F000000);
        layer.setOnClickListener(v -> {
            if (options.cancelable) dismiss();
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        layer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, options.textContentCancel, options.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(context, options.textContentTitle, options.textColorTitle);
        title.setTextSize(options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, options.textContentConfirm, options.textColorConfirm);
        submit.setOnClickListener(v -> {
            dismiss();
            // The view passed is null here; the library passes the view given to show(View), if
            // any.
            options.timeSelectListener.onTimeSelect(selectedTime().getTime(), null);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(options.bgColorWheel);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            // Each wheel but the year spans its full range here; the library narrows months and
            // days at the range's ends, whereas here an out-of-range time is only clamped on
            // confirm.
            wheel.setMinValue(i == 0 ? start.get(Calendar.YEAR) : i == 1 || i == 2 ? 1 : 0);
            wheel.setMaxValue(i == 0 ? end.get(Calendar.YEAR) : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59);
            wheel.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(options.cyclic);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            wheels[i] = wheel;
            row.addView(wheel);
            row.addView(text(context, options.labels[i], 0xFF000000));
        }
        panel.addView(row);
        updateDays();
    }

    private static TextView text(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setPadding(30, 30, 30, 30);
        return textView;
    }

    /** Keeps the day wheel within the days of the chosen month. */
    private void updateDays() {
        if (wheels[2] == null) return;
        wheels[2].setMaxValue(selectedTime().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar selectedTime() {
        Calendar time = Calendar.getInstance();
        time.clear();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int value = wheels[i].getValue() - (i == 1 ? 1 : 0);
            time.set(FIELDS[i], i == 2 ? Math.min(value, time.getActualMaximum(Calendar.DAY_OF_MONTH)) : value);
        }
        if (time.before(start)) return (Calendar) start.clone();
        if (time.after(end)) return (Calendar) end.clone();
        return time;
    }

    public void show() {
        ViewGroup host = ((Activity) options.context).findViewById(android.R.id.content);
        host.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the layer at once, without the library's exit animation.
     */
    public void dismiss() {
        ((ViewGroup) layer.getParent()).removeView(layer);
    }
}
