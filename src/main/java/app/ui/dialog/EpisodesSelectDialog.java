/*
 * Shows a full-screen, cancelable dialog with a grid of episodes and reports the one chosen. The
 * constructor inflates the layout and builds the FullScreenDialog. setEpisodes creates the
 * adapter, header and grid, so it must run before selectEpisode; until then getSelectedPosition
 * reports 0. Tapping an episode other than the selected one notifies the listener and moves the
 * selection, and tapping the header or the background dismisses. show puts immersive flags on the
 * dialog window, and dismissal puts them back on the host activity.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsaro.network.bean.EpisodeInfo;
import com.zalsaro.player.R;
import com.zalsaro.playerSettingAdapter.EpisodesSelectAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class EpisodesSelectDialog {
    public interface EpisodeSelectListener {
        void onEpisodeSelected(int episode);
    }

    /**
     * Held weakly; setEpisodes reads it with get() and needs the context to still be alive.
     */
    public WeakReference<Context> contextRef;

    public View parentView;

    public RecyclerView recyclerView;
    public EpisodesSelectAdapter adapter;

    public EpisodeSelectListener listener;

    /**
     * Read only when setEpisodes builds the grid: 12 columns when true, otherwise 7. setWideLayout
     * must therefore be called first.
     */
    public boolean wideLayout = false;


    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity. Returns null for a
     * null context or a chain that contains no Activity.
     */
    public static Activity findActivity(Context context) {

        if (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                return findActivity(contextWrapper.getBaseContext());
            }
        }
        return null;
    }

    public EpisodesSelectDialog(@NonNull Context context) {
        contextRef = new WeakReference<>(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_episodes_select, null);
        parentView = view.findViewById(R.id.parent_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        // true asks FullScreenDialog to size the window with the larger screen side as its width.
        dialog = new FullScreenDialog(context, view, true);
        // 清除不可获取焦点的标志
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // On every dismissal, immersive flags are set again on the activity found from the
        // constructor's context; nothing happens if none is found.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSystemUi(findActivity(context));
            }
        });
        parentView.setOnClickListener(this::onParentViewClick);
    }

    public FullScreenDialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onParentViewClick(View v) {

        dismiss();
    }

    private void onHeaderClick(View v) {
        dismiss();
    }

    /**
     * Sets the same flag set as applyImmersiveFlags, but on the activity's decor view. The KITKAT
     * check is needed because SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19.
     */
    public void hideSystemUi(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (activity == null) return;
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public final void applyImmersiveFlags(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Returns 0 until setEpisodes has created the adapter; show uses this value to scroll.
     */
    public int getSelectedPosition() {
        if (adapter != null) {
            return adapter.getSelectedPosition();
        }
        return 0;
    }

    /**
     * Builds a new adapter and header on each call. findActivity must resolve the stored context
     * to an Activity for the header title.
     */
    public void setEpisodes(List<EpisodeInfo> episodes, int defaultSelected, String name) {
        adapter = new EpisodesSelectAdapter(R.layout.item_episodes_type_tv, episodes, defaultSelected, name, contextRef.get());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(contextRef.get(), wideLayout ? 12 : 7);
        View episodesHeadView = LayoutInflater.from(contextRef.get()).inflate(R.layout.text_head_view, null);
        TextView title = episodesHeadView.findViewById(R.id.tv_title);
        title.setText(findActivity(contextRef.get()).getString(R.string.episodes));
        adapter.setHeaderView(episodesHeadView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A tap on the already selected episode is ignored, so the listener fires only on
                // a change. setListener must be called before items can be tapped.
                if (position == getSelectedPosition()) {
                    return;
                }
                // The listener is notified before the selection moves, so during the callback
                // getSelectedPosition still returns the previous position.
                listener.onEpisodeSelected(position);
                selectEpisode(position);
            }
        });
        episodesHeadView.setOnClickListener(this::onHeaderClick);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setWideLayout(Boolean wide) {
        wideLayout = wide;
    }

    /**
     * Uses the adapter created in setEpisodes, so it must be called after it.
     */
    public void selectEpisode(int position) {
        adapter.setSelectedPosition(position);
    }

    public void setListener(EpisodeSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Does nothing when the dialog is null or already showing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(getSelectedPosition());
            }

            // The window stays non-focusable while it is shown and gets the immersive flags copied
            // onto it, so the system bars stay hidden as the dialog appears.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            applyImmersiveFlags(dialog.getWindow().getDecorView());
            // Cleared after showing so the dialog can take focus and key input again.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
