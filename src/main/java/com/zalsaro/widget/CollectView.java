package com.zalsaro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The favourite ("collect") toggle of the player bar and the channel screen: checked when the
 * title or channel is in the user's favourites.
 */
public class CollectView extends AppCompatCheckBox {

    public CollectView(Context context) {
        super(context);
    }

    public CollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
