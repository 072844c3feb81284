/*
 * A small stand-in for android-zxingLibrary (com.uuzuche.lib_zxing.activity.CodeUtils), written for
 * this app.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/** The scanner's result keys, its callback, and how a CaptureFragment is given its layout. */
public class CodeUtils {

    /** Result extras of a scanning screen: RESULT_TYPE is RESULT_SUCCESS or RESULT_FAILED. */
    public static final String RESULT_TYPE = "result_type";
    /** Result extra with the text read from the code. */
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    static final String LAYOUT_ID = "layout_id";

    /** Told what a CaptureFragment read. */
    public interface AnalyzeCallback {
        /** A code was read from bitmap; result is its text. */
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        /** The picture held no code that could be read. */
        void onAnalyzeFailed();
    }

    /** Makes the fragment show this layout. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }
}
