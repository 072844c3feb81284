package com.zalsaro.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.player.listener.TimeFormatter;

/**
 * The feedback box shown in the middle of the player while a gesture changes the position, the
 * brightness (0..255) or the volume (0..the music stream maximum): an icon, the seek target and
 * duration, and a level bar.
 */
public class GestureControlView extends FrameLayout {
    private final ImageView iconView;
    private final TextView timeView;
    private final ProgressBar levelBar;

    public GestureControlView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0x99000000);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        levelBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        levelBar.setMax(100);
        box.addView(iconView);
        box.addView(timeView);
        box.addView(levelBar, new LinearLayout.LayoutParams((int) (120 * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows (VISIBLE) the level bar for brightness and volume, hides it (GONE) while seeking. */
    public void setProVisibility(int visibility) {
        levelBar.setVisibility(visibility);
        timeView.setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
    }

    public void setIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
    }

    public void setSeekProgress(long position, long duration) {
        timeView.setText(TimeFormatter.formatTime(position) + " / " + TimeFormatter.formatTime(duration));
    }

    public void setVolumePercent(float volume) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        levelBar.setProgress(max > 0 ? (int) (volume * 100 / max) : 0);
    }

    public void setBrightnessPercent(float brightness) {
        levelBar.setProgress((int) (brightness * 100 / 255));
    }
}
