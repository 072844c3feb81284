/*
 * Fills a full-screen settings panel with horizontal pick lists for quality, captions, audio,
 * screen ratio and speed, built from one PlayerSettingData, and reports each pick to a
 * SettingListener. The expected sequence is: construct, setLiveMode, setListener,
 * setPortraitDialog, bindTracks, then show. Each row's click handler first copies the chosen
 * position onto the matching adapter of the paired PortraitSettingDialog and then calls the
 * listener. Because of that, the two dialogs share selection state and both need to be bound
 * before either is clicked.
 */
package app.player.setting;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.util.LogUtil;
import com.zalsaro.player.R;

import app.player.adapter.AudioAdapter;
import app.player.adapter.CaptionAdapter;
import app.player.adapter.QualityAdapter;
import app.player.adapter.SizeAdapter;
import app.player.adapter.SpeedAdapter;
import app.ui.dialog.FullScreenDialog;
import app.player.listener.MediaSourceHelper;
import app.player.model.PlayerSettingData;
import app.player.model.url.PlayUrl;
import app.player.model.url.TrackItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PlayerSettingDialog {

    /**
     * One callback per row; each is called only after the paired dialog's adapter has been moved
     * to the same position.
     */
    public interface SettingListener {
        void onQualitySelected(PlayUrl playUrl, boolean switchStatus, int pos);
        void onCaptionSelected(TrackItem caption);
        void onAudioSelected(TrackItem audio);
        void onSpeedSelected(float speed);
        void onSizeSelected(int type);
    }

    /**
     * Paired dialog whose adapters are updated on every click here. It must be set and bound
     * before any row is clicked, since the handlers call its adapter getters with no null check.
     */
    public PortraitSettingDialog portraitDialog;
    /**
     * Held weakly so the panel does not keep the Context alive; bindTracks does nothing once it
     * has been cleared.
     */
    public WeakReference<Context> contextRef;
    public SettingListener listener;
    public PlayerSettingData tracks;
    /**
     * Set only by setLiveMode; when true, bindTracks builds no speed row.
     */
    public boolean live;

    public final FullScreenDialog dialog;
    public final LinearLayout parentView;

    public final LinearLayout qualityParent;
    public final LinearLayout audioParent;
    public final LinearLayout subtitleParent;

    public final RecyclerView qualityRecycler;
    public final RecyclerView audioRecycler;
    public final RecyclerView subtitleRecycler;

    public SpeedAdapter speedAdapter;
    public AudioAdapter audioAdapter;
    public QualityAdapter qualityAdapter;
    public CaptionAdapter captionAdapter;
    public SizeAdapter sizeAdapter;
    public final RecyclerView speedRecycler;
    public final LinearLayout speedParent;
    public final RecyclerView sizeRecycler;
    public final LinearLayout sizeParent;
    /**
     * Read once in the constructor; the quality filter in bindTracks uses this cached answer
     * rather than asking MediaSourceHelper again.
     */
    public final boolean supportsH265;

    public AudioAdapter getAudioAdapter() {
        return audioAdapter;
    }

    public QualityAdapter getQualityAdapter() {
        return qualityAdapter;
    }

    public SizeAdapter getSizeAdapter() {
        return sizeAdapter;
    }

    public SpeedAdapter getSpeedAdapter() {
        return speedAdapter;
    }

    public CaptionAdapter getCaptionAdapter() {
        return captionAdapter;
    }

    public PlayerSettingDialog(Context context) {
        contextRef = new WeakReference<>(context);
        supportsH265 = MediaSourceHelper.isHevcSupported();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_player_setting, null);

        parentView = contentView.findViewById(R.id.parent_view);

        qualityRecycler = contentView.findViewById(R.id.quality_recycler_view);
        qualityParent = contentView.findViewById(R.id.quality_parent);

        audioRecycler = contentView.findViewById(R.id.audios_recycler_view);
        audioParent = contentView.findViewById(R.id.audios_parent);

        subtitleRecycler = contentView.findViewById(R.id.subtitles_recycler_view);
        subtitleParent = contentView.findViewById(R.id.subtitles_parent);

        sizeRecycler = contentView.findViewById(R.id.size_recycler_view);
        sizeParent = contentView.findViewById(R.id.size_parent);

        speedRecycler = contentView.findViewById(R.id.speed_recycler_view);
        speedParent = contentView.findViewById(R.id.speed_parent);


        dialog = new FullScreenDialog(context, contentView, true);
        // Clears both focus flags so the dialog window can take key focus and handle the input
        // method as a normal focusable window.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Tapping the outer container closes the panel, alongside the outside-touch cancel set
        // above.
        parentView.setOnClickListener(this::onCancelClick);
    }

    /**
     * The anonymous click listeners use these accessors, so they read portraitDialog and listener
     * at click time, not at bind time.
     */
    public static PortraitSettingDialog getPortraitDialog(PlayerSettingDialog settingDialog) {
        return settingDialog.portraitDialog;
    }

    public static SettingListener getListener(PlayerSettingDialog settingDialog) {
        return settingDialog.listener;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void setPortraitDialog(PortraitSettingDialog portraitDialog) {
        this.portraitDialog = portraitDialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called on the decor view after show; the bars stay hidden and a swipe only reveals them
     * briefly (immersive sticky). Below KitKat it changes nothing.
     */
    public final void hideSystemUi(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Hides the bottom navigation :)
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Hide the status bar.
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Builds each row only when its data is present; a row whose data is null keeps its earlier
     * adapter and visibility. The click listeners close over the tracks argument, so they keep
     * reading that object even if this method is later called with different data.
     */
    public void bindTracks(PlayerSettingData tracks) {
        if (contextRef == null || contextRef.get() == null) {
            return;
        }
        this.tracks = tracks;
        if (tracks.getPlayUrlList() != null && tracks.getPlayUrlList().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            qualityRecycler.setLayoutManager(layoutManager);
            // items is the filtered list and click positions index into it. Example: source
            // entries with lockStatus "" (h264), "LOCK" (h264), "unlocked" (h265) and "unlocked"
            // (h264), on a device without HEVC support, leave only the last one. A click at
            // position 0 then reports that entry with pos 0, although it is index 3 in the source
            // list.
            List<PlayUrl> items = new ArrayList<>();
            for (int i = 0; i < tracks.getPlayUrlList().size(); i++) {
                PlayUrl playUrl = tracks.getPlayUrlList().get(i);
                if(playUrl.lockStatus.isEmpty() || playUrl.lockStatus.equalsIgnoreCase("lock") ){
                    // Locked or unmarked qualities are not offered
                    continue;
                }
                if(supportsH265) {
                    items.add(tracks.getPlayUrlList().get(i));
                } else  {
                    if(playUrl.codec.equalsIgnoreCase( "h264")) {
                        items.add(tracks.getPlayUrlList().get(i));
                    }
                }
            }
            qualityAdapter = new QualityAdapter(items, contextRef.get(), true);
            // The second click argument is forwarded as switchStatus. The portrait adapter is
            // moved first, then the listener is told.
            qualityAdapter.setOnItemClickListener(new QualityAdapter.QualityClickListener() {
                @Override
                public void onClick(int position, boolean isBuyed) {
                    PortraitSettingDialog portraitSettingDialog = getPortraitDialog(PlayerSettingDialog.this);
                    portraitSettingDialog.getQualityAdapter().setSelectedPosition(position);
                    getListener(PlayerSettingDialog.this).onQualitySelected(items.get(position), isBuyed, position);
                }
            });
            qualityRecycler.setAdapter(qualityAdapter);
            qualityParent.setVisibility(View.VISIBLE);
        }

        // The adapter is created even for an empty caption list, and the row is then hidden. A
        // null list leaves the row untouched.
        if (tracks.getCaptions() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            subtitleRecycler.setLayoutManager(layoutManager);
            captionAdapter = new CaptionAdapter(tracks.getCaptions(), contextRef.get(), true);
            captionAdapter.setOnItemClickListener(new CaptionAdapter.CaptionClickListener() {
                @Override
                public void onClick(int position) {
                    PortraitSettingDialog portraitDialog = getPortraitDialog(PlayerSettingDialog.this);
                    portraitDialog.getCaptionAdapter().setSelectedPosition(position);
                    // Captions are not filtered, so position maps straight onto
                    // tracks.getCaptions().
                    getListener(PlayerSettingDialog.this).onCaptionSelected(tracks.getCaptions().get(position));
                }
            });
            subtitleRecycler.setAdapter(captionAdapter);
            LogUtil.e(">>>>>getCaptions", "" + tracks.getCaptions().size());
            if (tracks.getCaptions().size() > 0) {
                subtitleParent.setVisibility(View.VISIBLE);
            } else {
                subtitleParent.setVisibility(View.GONE);
            }
        }

        if (tracks.getTracks() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            audioRecycler.setLayoutManager(layoutManager);
            audioAdapter = new AudioAdapter(tracks.getTracks(), contextRef.get(), true);
            audioAdapter.setOnItemClickListener(new AudioAdapter.AudioClickListener() {
                @Override
                public void onClick(int position) {
                    PortraitSettingDialog portraitDialog = getPortraitDialog(PlayerSettingDialog.this);
                    portraitDialog.getAudioAdapter().setSelectedPosition(position);
                    getListener(PlayerSettingDialog.this).onAudioSelected(tracks.getTracks().get(position));
                }
            });
            audioRecycler.setAdapter(audioAdapter);
            if (tracks.getTracks().size() > 0) {
                audioParent.setVisibility(View.VISIBLE);
            } else {
                audioParent.setVisibility(View.GONE);
            }
        }

        if(tracks.getScreenRatios()!= null && tracks.getScreenRatios().size() > 0) {

            // The size row is built only while sizeRecycler has no item decorations. When it has
            // any, the adapter, the listener and the visibility of the size row stay as they were.
            if (sizeRecycler.getItemDecorationCount() == 0)
            {
                LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                sizeRecycler.setLayoutManager(layoutManager);
                sizeAdapter = new SizeAdapter(tracks.getScreenRatios(), contextRef.get(), true);
                sizeAdapter.setOnItemClickListener(new SizeAdapter.SizeClickListener() {
                    @Override
                    public void onClick(int position) {
                        PortraitSettingDialog portraitDialog = getPortraitDialog(PlayerSettingDialog.this);
                        portraitDialog.getSizeAdapter().setSelectedPosition(position);
                        getListener(PlayerSettingDialog.this).onSizeSelected(tracks.getScreenRatios().get(position).getType());
                    }
                });
                sizeRecycler.setAdapter(sizeAdapter);
                sizeParent.setVisibility(View.VISIBLE);
            }


        }

        // Depends on setLiveMode having run first. For example, streamingType "TIME SHIFT" sets
        // live to true, so no speed adapter is built and speedAdapter keeps its previous value.
        if(!live && tracks.getSpeedList()!= null && tracks.getSpeedList().size() > 0) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            speedRecycler.setLayoutManager(layoutManager);
            speedAdapter = new SpeedAdapter(tracks.getSpeedList(), contextRef.get(), true);
            speedAdapter.setOnItemClickListener(new SpeedAdapter.SpeedClickListener() {
                @Override
                public void onClick(int position) {
                    PortraitSettingDialog portraitDialog = getPortraitDialog(PlayerSettingDialog.this);
                    portraitDialog.getSpeedAdapter().setSelectedPosition(position);
                    getListener(PlayerSettingDialog.this).onSpeedSelected(tracks.getSpeedList().get(position).getSpeed());
                }
            });
            speedRecycler.setAdapter(speedAdapter);
            speedParent.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns the trackId of the first audio track, or an empty string when nothing is bound or
     * the audio list is null or empty.
     */
    public String getDefaultAudioName() {
        if (tracks == null || tracks.getTracks() == null || tracks.getTracks().size() == 0) {
            return "";
        }
        return tracks.getTracks().get(0).trackId;
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    /**
     * Exact, case-sensitive match against two values. A null argument or "live" leaves live false.
     */
    public void setLiveMode(String streamingType) {
       this.live = ( "LIVE".equals(streamingType) || "TIME SHIFT".equals(streamingType));
    }

    /**
     * Does nothing while already showing. The window is made non-focusable during show so the
     * immersive flags can be put on the decor view before it takes focus. Focus is then allowed
     * again so the panel can receive key input.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            hideSystemUi(dialog.getWindow().getDecorView());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
