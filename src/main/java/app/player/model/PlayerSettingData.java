/*
 * Collects the option lists shown in player settings: play URLs, tracks, captions, screen ratios
 * and playback speeds. Screen ratios and speeds are fixed by the constructor, and the first two
 * ratio labels come from string resources. The other lists arrive later through setters. The
 * context is held only weakly, so getContext can return null once it has been collected.
 */
package app.player.model;

import android.content.Context;

import androidx.annotation.NonNull;

import app.player.model.url.PlayUrl;
import app.player.model.url.PlaybackSpeed;
import app.player.model.url.TrackItem;

import com.zalsaro.player.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PlayerSettingData {

    public final WeakReference<Context> contextRef;
    public List<PlayUrl> playUrlList;
    public List<TrackItem> tracks;

    public List<TrackItem> captions;
    public final List<ScreenRatioItem> screenRatios;
    public List<PlaybackSpeed> speedList;

    /**
     * Returns null when no reference exists or the referenced context has been garbage collected.
     */
    public final Context getContext() {
        if (contextRef != null && contextRef.get() != null) {
            return contextRef.get();
        }
        return null;
    }

    public PlayerSettingData(@NonNull Context context) {
        contextRef = new WeakReference<>(context);
        screenRatios = new ArrayList<>();
        // Each ratio carries the type 0, 1, 4 or 5. The values are not consecutive, so select
        // entries by type, not by list index.
        screenRatios.add(new ScreenRatioItem(getContext().getString(R.string.dialog_original), 0));
        screenRatios.add(new ScreenRatioItem(getContext().getString(R.string.dialog_full_screen), 1));
        screenRatios.add(new ScreenRatioItem("16:9", 4));
        screenRatios.add(new ScreenRatioItem("4:3", 5));

        speedList = new ArrayList<>();
        // Four presets from 0.5 to 2.0 in steps of 0.5; the label is display text only, and speed
        // holds the value.
        speedList.add(new PlaybackSpeed("0.5X", 0.5f));
        speedList.add(new PlaybackSpeed("1.0X", 1.0f));
        speedList.add(new PlaybackSpeed("1.5X", 1.5f));
        speedList.add(new PlaybackSpeed("2.0X", 2.0f));

    }

    public void setPlayUrlList(List<PlayUrl> list) {
        playUrlList = list;
    }

    public void setTracks(List<TrackItem> tracks) {
        this.tracks = tracks;
    }

    /**
     * The given list is stored, not copied, and then changed. When it is non-empty, a default
     * entry with an empty trackUrl is inserted at index 0, so two subtitles become three with the
     * default first. Null or empty lists are stored unchanged. An unmodifiable list makes add
     * throw UnsupportedOperationException, and passing the same list twice inserts a second
     * default.
     */
    public void setCaptions(List<TrackItem> subtitleList) {
        this.captions = subtitleList;
        if (captions != null && captions.size() > 0) {
            TrackItem none = new TrackItem();
            none.trackUrl = "";
            none.trackName = getContext().getString(R.string.dialog_default);
            captions.add(0, none);
        }
    }

    public List<PlayUrl> getPlayUrlList() {
        return playUrlList;
    }

    public List<TrackItem> getTracks() {
        return tracks;
    }

    public List<TrackItem> getCaptions() {
        return captions;
    }

    public List<ScreenRatioItem> getScreenRatios() {
        return screenRatios;
    }

    public List<PlaybackSpeed> getSpeedList() {
        return speedList;
    }

    @Override
    public String toString() {
        return "PlayerSettingData{" +
                "playUrlList=" + playUrlList +
                ", tracks=" + tracks +
                ", captions=" + captions +
                ", screenRatio=" + screenRatios +
                ", speedList=" + speedList +
                ", contextWeakReference=" + contextRef +
                '}';
    }
}
