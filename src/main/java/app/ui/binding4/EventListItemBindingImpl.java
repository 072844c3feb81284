/*
 * Fills an event list card from an EventData: the title goes into the title text, and the poster
 * view is shown only when the event's show status equals "2". setEventData stores the data, sets a
 * dirty bit and requests a rebind. executeBindings takes and clears the bits under a lock and,
 * when the data bit or the invalidateAll bit is set, reads the title and status and applies them.
 * The binding has no included layouts and observes no fields.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.event.EventListData;

import app.ui.BindingIds;

public class EventListItemBindingImpl extends EventListItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The views with ids go to slots 3 and 4, while slots 0 to 2 are
        // tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster, 3);
        sViewsWithIds.put(R.id.time, 4);
    }

    @NonNull
    public final CardView cardView;

    public EventListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the card root, 1 the title, 2 the poster view, 3 the status icon and 4 the time
     * text. The card, poster and title carry binding tags that are cleared here.
     */
    public EventListItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.posterView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the invalidateAll bit 0x2 and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the eventData id is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.eventData == variableId) {
            setEventData((com.zalsaro.network.bean.event.EventListData.EventData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is set under the lock that executeBindings reads, so a change made mid-pass is not
     * lost.
     */
    @Override
    public void setEventData(@Nullable EventListData.EventData EventData) {
        this.mEventData = EventData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.eventData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs while views
        // update sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventListData.EventData mEventData = this.mEventData;
        java.lang.String mEventDataShowStatus = null;
        java.lang.String mEventDataTitle = null;
        // View.VISIBLE is the value kept for status "2".
        int mEventDataShowStatusVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (mEventData != null) {
                            mEventDataTitle = mEventData.getTitle();
                            mEventDataShowStatus = mEventData.getShowStatus();
                    }

                    // A null event and a null status both count as not "2". For example, status
                    // "2" keeps the poster VISIBLE, while "1", a null status or no event at all
                    // set it GONE.
                    boolean mEventDataShowStatusEquals2 = false;
                    if (mEventDataShowStatus != null) {
                        mEventDataShowStatusEquals2 = mEventDataShowStatus.equals("2");
                    }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (mEventDataShowStatusEquals2) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // the view is only shown for show status "2"
                    if (!mEventDataShowStatusEquals2) {
                        mEventDataShowStatusVisibility = View.GONE;
                    }
        }

        // The title is set to null when no event is bound.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.posterView.setVisibility(mEventDataShowStatusVisibility);
                    TextViewBindingAdapter.setText(this.titleText, mEventDataTitle);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll swaps this for 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventData
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): showStatus is not "2"
        flag 3 (0x8L): showStatus is "2"
    flag mapping end*/
}
