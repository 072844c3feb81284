/*
 * Builds a bottom-anchored settings sheet with the same five pick rows as PlayerSettingDialog:
 * quality, captions, audio, screen ratio and speed. It reports picks through the same
 * SettingListener interface. It is the mirror of that panel: each click here first sets the same
 * position on the paired PlayerSettingDialog's adapter, then calls the listener. Construction
 * inflates the layout and creates the BottomDialog; bindTracks fills the rows; show displays the
 * sheet. setLiveMode and setPlayerSettingDialog must run before bindTracks and before the first
 * click.
 */
package app.player.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.player.R;

import app.player.adapter.AudioAdapter;
import app.player.adapter.CaptionAdapter;
import app.player.adapter.QualityAdapter;
import app.player.adapter.SizeAdapter;
import app.player.adapter.SpeedAdapter;
import app.player.model.PlayerSettingData;
import app.player.model.url.PlayUrl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class PortraitSettingDialog {

    public WeakReference<Context> contextRef;
    public BottomDialog dialog;
    public FrameLayout parentView;

    public RecyclerView qualityRecycler;
    public View qualityParent;
    public RecyclerView audioRecycler;
    public View audioParent;
    public RecyclerView subtitleRecycler;
    public View subtitleParent;

    public SpeedAdapter speedAdapter;
    public AudioAdapter audioAdapter;
    public QualityAdapter qualityAdapter;
    public CaptionAdapter captionAdapter;
    public SizeAdapter sizeAdapter;
    public RecyclerView speedRecycler;
    public View speedParent;
    public RecyclerView sizeRecycler;
    public View sizeParent;

    /**
     * Paired full-screen panel; every click handler calls its adapter getters, so it must be set
     * and bound before a row is clicked here.
     */
    public PlayerSettingDialog playerSettingDialog;
    /**
     * Same interface as the full-screen panel, so one listener object can serve both dialogs.
     */
    public PlayerSettingDialog.SettingListener listener;
    public PlayerSettingData tracks;
    public boolean live;

    /**
     * initDialog uses the context argument directly, which is why it can run before contextRef is
     * assigned.
     */
    public PortraitSettingDialog(Context context) {
        initDialog(context);
        contextRef = new WeakReference<>(context);
    }

    /**
     * The click listeners go through these accessors, so they see the paired dialog and listener
     * as they are at click time.
     */
    public static PlayerSettingDialog getPlayerSettingDialog(PortraitSettingDialog settingDialog) {
        return settingDialog.playerSettingDialog;
    }

    public static PlayerSettingDialog.SettingListener getListener(PortraitSettingDialog settingDialog) {
        return settingDialog.listener;
    }

    public void setPlayerSettingDialog(PlayerSettingDialog playerSettingDialog) {
        this.playerSettingDialog = playerSettingDialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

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

    /**
     * bindViews must run before the click listener is attached, because it is what assigns
     * parentView.
     */
    public final void initDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_player_portrait_setting, null);
        bindViews(contentView);
        dialog = new BottomDialog(context, contentView, R.style.commonDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        parentView.setOnClickListener(this::onParentClick);

    }

    /**
     * Follows the same row rules as PlayerSettingDialog.bindTracks, but without the Context check
     * or the size-row decoration guard, and every adapter gets false as its third argument.
     */
    public void bindTracks(PlayerSettingData tracks) {
        this.tracks = tracks;
        // This filter differs from the full-screen one in two ways: it keeps any entry whose
        // lockStatus is non-empty, "lock" included, and it asks UserInfoUtils for H265 support on
        // every bind. For example, entries with lockStatus "lock" (h264) and "" (h264) yield a
        // one-item list holding the first entry.
        if (tracks.getPlayUrlList() != null && tracks.getPlayUrlList().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            qualityRecycler.setLayoutManager(layoutManager);
            List<PlayUrl> items = new ArrayList<>();
            for (int i = 0; i < tracks.getPlayUrlList().size(); i++) {
                PlayUrl playUrl = tracks.getPlayUrlList().get(i);
                if(!playUrl.lockStatus.isEmpty()  ){
                    if(UserInfoUtils.isSupportH265()) {
                        items.add(tracks.getPlayUrlList().get(i));
                    } else  {
                        if(playUrl.codec.equalsIgnoreCase( "h264")) {
                            items.add(tracks.getPlayUrlList().get(i));
                        }
                    }
                }
            }
            qualityAdapter = new QualityAdapter(items, contextRef.get(), false);
            // Click positions index the filtered items list; the same position is copied unchanged
            // onto the other panel's quality adapter.
            qualityAdapter.setOnItemClickListener(new QualityAdapter.QualityClickListener() {
                @Override
                public void onClick(int position, boolean isBuyed) {
                    PlayerSettingDialog playerSettingDialog = getPlayerSettingDialog(PortraitSettingDialog.this);
                    playerSettingDialog.getQualityAdapter().setSelectedPosition(position);
                    getListener(PortraitSettingDialog.this).onQualitySelected(items.get(position), isBuyed, position);
                }
            });
            qualityRecycler.setAdapter(qualityAdapter);
            qualityParent.setVisibility(View.VISIBLE);
        }

        // An empty caption list hides the row; a null list leaves the row as it was.
        if (tracks.getCaptions() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            subtitleRecycler.setLayoutManager(layoutManager);
            captionAdapter = new CaptionAdapter(tracks.getCaptions(), contextRef.get(), false);
            captionAdapter.setOnItemClickListener(new CaptionAdapter.CaptionClickListener() {
                @Override
                public void onClick(int position) {
                    PlayerSettingDialog playerSettingDialog = getPlayerSettingDialog(PortraitSettingDialog.this);
                    playerSettingDialog.getCaptionAdapter().setSelectedPosition(position);
                    getListener(PortraitSettingDialog.this).onCaptionSelected(tracks.getCaptions().get(position));
                }
            });
            subtitleRecycler.setAdapter(captionAdapter);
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
            audioAdapter = new AudioAdapter(tracks.getTracks(), contextRef.get(), false);
            audioAdapter.setOnItemClickListener(new AudioAdapter.AudioClickListener() {
                @Override
                public void onClick(int position) {
                    PlayerSettingDialog playerSettingDialog = getPlayerSettingDialog(PortraitSettingDialog.this);
                    playerSettingDialog.getAudioAdapter().setSelectedPosition(position);
                    getListener(PortraitSettingDialog.this).onAudioSelected(tracks.getTracks().get(position));
                }
            });
            audioRecycler.setAdapter(audioAdapter);
            if (tracks.getTracks().size() > 0) {
                audioParent.setVisibility(View.VISIBLE);
            } else {
                audioParent.setVisibility(View.GONE);
            }
        }

        // Rebuilt on every call with screen ratios present, replacing sizeAdapter each time.
        if(tracks.getScreenRatios()!= null && tracks.getScreenRatios().size() > 0) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            sizeRecycler.setLayoutManager(layoutManager);
            sizeAdapter = new SizeAdapter(tracks.getScreenRatios(), contextRef.get(), false);
            sizeAdapter.setOnItemClickListener(new SizeAdapter.SizeClickListener() {
                @Override
                public void onClick(int position) {
                    PlayerSettingDialog playerSettingDialog = getPlayerSettingDialog(PortraitSettingDialog.this);
                    playerSettingDialog.getSizeAdapter().setSelectedPosition(position);
                    getListener(PortraitSettingDialog.this).onSizeSelected(tracks.getScreenRatios().get(position).getType());
                }
            });
            sizeRecycler.setAdapter(sizeAdapter);
            sizeParent.setVisibility(View.VISIBLE);


        }

        // With live true, for example after setLiveMode("LIVE"), no speed row is built.
        if(!live && tracks.getSpeedList()!= null && tracks.getSpeedList().size() > 0) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            speedRecycler.setLayoutManager(layoutManager);
            speedAdapter = new SpeedAdapter(tracks.getSpeedList(), contextRef.get(), false);
            speedAdapter.setOnItemClickListener(new SpeedAdapter.SpeedClickListener() {
                @Override
                public void onClick(int position) {
                    PlayerSettingDialog playerSettingDialog = getPlayerSettingDialog(PortraitSettingDialog.this);
                    playerSettingDialog.getSpeedAdapter().setSelectedPosition(position);
                    getListener(PortraitSettingDialog.this).onSpeedSelected(tracks.getSpeedList().get(position).getSpeed());
                }
            });
            speedRecycler.setAdapter(speedAdapter);
            speedParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the row containers and lists by ID and wires the cancel button to dismiss.
     */
    public final void bindViews(View contentView) {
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

        contentView.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
    }

    /**
     * The outer container and the cancel button both only dismiss the sheet.
     */
    private void onParentClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Returns the first audio track's trackId, or an empty string when no tracks are bound or the
     * list is null or empty.
     */
    public String getDefaultAudioName() {
        if (tracks == null || tracks.getTracks() == null || tracks.getTracks().size() == 0) {
            return "";
        }
        return tracks.getTracks().get(0).trackId;
    }

    public void setListener(PlayerSettingDialog.SettingListener listener) {
        this.listener = listener;
    }

    /**
     * Case-sensitive; null or any other value leaves live false.
     */
    public void setLiveMode(String streamingType) {
        this.live = ( "LIVE".equals(streamingType) || "TIME SHIFT".equals(streamingType));
    }

    /**
     * Shows the window while it is non-focusable and then clears that flag. Unlike the full-screen
     * panel, it sets no system UI flags on the decor view.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

}
