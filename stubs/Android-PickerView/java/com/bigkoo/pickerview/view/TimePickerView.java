/*
 * A small stand-in for Android-PickerView (TimePickerView), written for this app.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A dialog at the bottom of the screen with a title bar (cancel, title, submit) over one wheel for
 * each of year, month, day, hours, minutes and seconds the type asks for. Submit tells the
 * listener the time on the wheels and closes; cancel closes.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder.Options options;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar time = new GregorianCalendar();

    public TimePickerView(TimePickerBuilder.Options options) {
        this.options = options;
        if (options.date != null) {
            // The wheels open on the date the given calendar holds, whatever calendar system it is.
            time.clear();
            for (int field : FIELDS) {
                time.set(field, options.date.get(field));
            }
        }
        // The picker is a platform Dialog here. Android-PickerView by default adds its view to the
        // activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private View createView() {
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(options.context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.titleBgColor);
        int padding = dp(12);
        TextView cancel = text(options.cancelText, options.cancelColor, 16);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(options.titleText, options.titleColor, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(options.submitText, options.submitColor, 16);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(v -> {
            if (options.listener != null) {
                options.listener.onTimeSelect(readWheels().getTime(), v);
            }
            dismiss();
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        LinearLayout wheelRow = new LinearLayout(options.context);
        wheelRow.setGravity(Gravity.CENTER);
        wheelRow.setBackgroundColor(options.bgColor);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Below Android Q the selected-row colour is not applied at all, whereas the library's
            // own wheels apply it on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(options.textColorCenter);
            }
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String label = i < options.labels.length ? options.labels[i] : null;
            if (label != null && !label.isEmpty()) {
                wheelRow.addView(text(label, options.textColorCenter, 16));
            }
        }
        setRanges(false);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> setRanges(true));
            }
        }
        root.addView(wheelRow);
        return root;
    }

    /** Sets each wheel's range and value from time (after taking in the wheels' values: read). */
    private void setRanges(boolean read) {
        if (read) {
            readWheels();
        }
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            // Years are fixed to 1900 to 2100, since this builder has no range setter. The library
            // has the same default but lets setRangDate change it.
            int min = field == Calendar.YEAR ? 1900 : field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = field == Calendar.YEAR ? 2100 : field == Calendar.MONTH ? 12
                    : field == Calendar.DAY_OF_MONTH ? time.getActualMaximum(Calendar.DAY_OF_MONTH)
                    : field == Calendar.HOUR_OF_DAY ? 23 : 59;
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            int value = time.get(field) + (field == Calendar.MONTH ? 1 : 0);
            wheel.setValue(Math.max(min, Math.min(max, value)));
        }
    }

    /** time, with the wheels' values in the fields that have a wheel. */
    private Calendar readWheels() {
        int day = time.get(Calendar.DAY_OF_MONTH);
        time.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                time.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        if (wheels[2] != null) {
            day = wheels[2].getValue();
        }
        time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return time;
    }

    private TextView text(String value, int color, int sp) {
        TextView view = new TextView(options.context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private int dp(int value) {
        return (int) (value * options.context.getResources().getDisplayMetrics().density);
    }
}
