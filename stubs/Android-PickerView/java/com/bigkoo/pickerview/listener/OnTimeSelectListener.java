/*
 * A small stand-in for Android-PickerView (OnTimeSelectListener), written for this app.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told of the time picked; v is the submit button tapped. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
