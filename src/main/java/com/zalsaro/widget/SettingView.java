/*
 * Builds the panel's rows afresh on each setData, one horizontal RecyclerView per setting. Each
 * adapter's click handler funnels through choose, which calls the listener if one is set and then
 * hides the panel. live comes from setVideoType and is read only inside setData, so the video type
 * must be set before the data for the speed row to be left out. audioLanguage is stored on an
 * audio pick whether or not a listener is set.
 */
package com.zalsaro.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.player.adapter.AudioAdapter;
import app.player.adapter.CaptionAdapter;
import app.player.adapter.QualityAdapter;
import app.player.adapter.SettingItemAdapter;
import app.player.adapter.SizeAdapter;
import app.player.adapter.SpeedAdapter;
import app.player.model.PlayerSettingData;
import app.player.setting.PlayerSettingDialog;

/**
 * The tablet player's settings panel, laid over the right side of the video: one row each for
 * quality, audio, subtitles, picture size and (not for live) speed. A choice goes to the listener
 * and closes the panel; a tap beside the rows closes it too.
 */
public class SettingView extends FrameLayout {
    private final LinearLayout rows;
    private PlayerSettingDialog.SettingListener listener;
    /**
     * True for "LIVE" and "TIME SHIFT"; it decides only whether setData adds the speed row.
     */
    private boolean live;
    private String audioLanguage = "";

    public SettingView(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setGravity(Gravity.CENTER_VERTICAL);
        rows.setBackgroundColor(0xCC000000);
        // The rows take a 360 dp strip at the end side; the rest of the frame is the area whose
        // click closes the panel.
        addView(rows, new LayoutParams((int) (360 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT, Gravity.END));
        // A click that reaches the frame itself hides the panel without calling the listener.
        setOnClickListener(v -> hide());
    }

    public void setOnSettingClickListener(PlayerSettingDialog.SettingListener listener) {
        this.listener = listener;
    }

    public void setVideoType(String videoType) {
        // Exact, case-sensitive match; null or any other string counts as not live.
        live = "LIVE".equals(videoType) || "TIME SHIFT".equals(videoType);
    }

    /** The language of the audio track picked here, "" until one is picked. */
    public String getAudioLanguage() {
        return audioLanguage;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setData(PlayerSettingData data) {
        // Clearing first means repeated setData calls replace the rows rather than adding to them.
        rows.removeAllViews();
        // Only null leaves the quality row out; an empty list still adds an empty row, unlike the
        // audio and caption checks below.
        if (data.getPlayUrlList() != null) {
            QualityAdapter quality = new QualityAdapter(data.getPlayUrlList(), getContext(), true);
            quality.setOnItemClickListener((position, isBuyed) ->
                    choose(() -> listener.onQualitySelected(data.getPlayUrlList().get(position), isBuyed, position)));
            addRow(quality);
        }
        if (data.getTracks() != null && !data.getTracks().isEmpty()) {
            AudioAdapter audio = new AudioAdapter(data.getTracks(), getContext(), true);
            audio.setOnItemClickListener(position -> {
                // Recorded before choose, so getAudioLanguage reflects the pick even when no
                // listener is set.
                audioLanguage = data.getTracks().get(position).trackLanguage;
                choose(() -> listener.onAudioSelected(data.getTracks().get(position)));
            });
            addRow(audio);
        }
        if (data.getCaptions() != null && !data.getCaptions().isEmpty()) {
            CaptionAdapter captions = new CaptionAdapter(data.getCaptions(), getContext(), true);
            captions.setOnItemClickListener(position -> choose(() -> listener.onCaptionSelected(data.getCaptions().get(position))));
            addRow(captions);
        }
        // The size row is always added, with no null check on the ratio list.
        SizeAdapter size = new SizeAdapter(data.getScreenRatios(), getContext(), true);
        size.setOnItemClickListener(position -> choose(() -> listener.onSizeSelected(data.getScreenRatios().get(position).getType())));
        addRow(size);
        if (!live) {
            List<app.player.model.url.PlaybackSpeed> speeds = data.getSpeedList();
            SpeedAdapter speed = new SpeedAdapter(speeds, getContext(), true);
            // The speeds list captured here is the one the adapter shows, so a position indexes
            // the same entry the user tapped.
            speed.setOnItemClickListener(position -> choose(() -> listener.onSpeedSelected(speeds.get(position).getSpeed())));
            addRow(speed);
        }
    }

    /**
     * The listener is read when the click happens, so one set after setData still receives
     * choices; the panel hides either way.
     */
    private void choose(Runnable call) {
        if (listener != null) {
            call.run();
        }
        hide();
    }

    /**
     * Rows stack in the order added: quality, audio, captions, size, then speed, each scrolling
     * sideways and as wide as the panel.
     */
    private void addRow(SettingItemAdapter<?> adapter) {
        RecyclerView row = new RecyclerView(getContext());
        row.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(adapter);
        rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
