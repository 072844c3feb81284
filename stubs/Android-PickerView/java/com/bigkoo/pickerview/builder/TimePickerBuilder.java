/*
 * A small stand-in for Android-PickerView (TimePickerBuilder), written for this app: only the
 * setters the app calls.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Collects the settings of a TimePickerView; build() makes it. */
public class TimePickerBuilder {

    /** The settings, read by TimePickerView. */
    public static final class Options {
        public final Context context;
        public final OnTimeSelectListener listener;
        /** Which of year, month, day, hours, minutes, seconds have a wheel. */
        public boolean[] type = {true, true, true, false, false, false};
        public String[] labels = {"", "", "", "", "", ""};
        public Calendar date;
        public String cancelText = "Cancel";
        public String submitText = "OK";
        public String titleText = "";
        public int titleSize = 18;
        public int titleColor = 0xFF000000;
        public int titleBgColor = 0xFFF5F5F5;
        public int cancelColor = 0xFF057DFF;
        public int submitColor = 0xFF057DFF;
        public int bgColor = 0xFFFFFFFF;
        public int textColorCenter = 0xFF2A2A2A;

        Options(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    private final Options options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new Options(context, listener);
    }

    /** Which of year, month, day, hours, minutes, seconds get a wheel (six flags). */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    /** The words after each wheel: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[] {year, month, day, hours, mins, seconds};
        return this;
    }

    /** The time the wheels start at (default: now). */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    /** The title's text size, in sp. */
    public TimePickerBuilder setTitleSize(int size) {
        options.titleSize = size;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        options.titleColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        options.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    /** The background of the wheels. */
    public TimePickerBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    /** The colour of the selected row's text. */
    public TimePickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    /**
     * The colour of the lines above and below the selected row. This stand-in's wheels are
     * platform NumberPickers, which draw their own lines: the colour is not used.
     */
    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    /** Row height over text size; the NumberPicker wheels keep their own, so it is not used. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
