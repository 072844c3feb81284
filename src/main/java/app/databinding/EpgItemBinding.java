/*
 * Shows one programme schedule entry in a list item. setSchedule stores the entry and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x8. executeBindings copies the entry's start time,
 * description and schedule name into three text views whenever either bit is set. setVariable also
 * accepts a holder and an adapter, but their setters keep nothing. mDirtyFlags is shared between
 * the setters and executeBindings under the object lock; executeBindings takes a snapshot and
 * clears it before touching any view, so a setter that runs during a pass schedules another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.home.R;

import app.BR;

public class EpgItemBinding extends EpgItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the state icon is mapped by id, to slot 4; slots 0 to 3 hold the four bound views,
        // five slots in all.
        sViewsWithIds.put(R.id.epg_state_icon, 4);
    }

    /**
     * Starts with every bit set, so the binding is pending before the first pass.
     */
    public long mDirtyFlags = -1l;


    public EpgItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EpgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.zalsaro.widget.MarqueeTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the four views that receive bound values once they are captured.
        this.descriptionText.setTag(null);
        this.itemLayout.setTag(null);
        this.startTimeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Together with the schedule bit 0x1 it forms the 0x9
                // mask in executeBindings, so a full refresh rewrites the texts even if no
                // schedule was ever set.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.schedule, s) calls setSchedule and returns true; an id other
        // than schedule, holder or adapter returns false and changes nothing.
        if (BR.schedule == variableId) {
            // The cast throws ClassCastException if the value is not a Schedule.
            setSchedule((com.zalsaro.network.bean.ChannelEpgListData.Schedule) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.chad.library.adapter.base.viewholder.BaseViewHolder) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.zalsaro.adapter.liveFragment.EpgInfoAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchedule(@Nullable com.zalsaro.network.bean.ChannelEpgListData.Schedule Schedule) {
        this.schedule = Schedule;
        synchronized(this) {
            // OR keeps any 0x8 bit left by an earlier invalidateAll that has not been executed
            // yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }
    public void setHolder(@Nullable com.chad.library.adapter.base.viewholder.BaseViewHolder Holder) {
        // the holder is not used by any binding expression of this layout
    }
    public void setAdapter(@Nullable com.zalsaro.adapter.liveFragment.EpgInfoAdapter Adapter) {
        // the adapter is not used by any binding expression of this layout
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so bits set after this point are
            // kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        java.lang.String scheduleStartTime = null;
        java.lang.String scheduleDescription = null;
        java.lang.String scheduleScheduleName = null;
        com.zalsaro.network.bean.ChannelEpgListData.Schedule schedule = this.schedule;

        // Mask 0x9 is the schedule bit 0x1 plus the full-refresh bit 0x8. Example: after
        // setSchedule alone the flags are 0x1, and 0x1 & 0x9 = 0x1, so the texts update.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null schedule leaves all three strings null, and the setText calls below then
                // write null to every text view.
                if (schedule != null) {
                    // read schedule.startTime
                    scheduleStartTime = schedule.getStartTime();
                    // read schedule.description
                    scheduleDescription = schedule.getDescription();
                    // read schedule.scheduleName
                    scheduleScheduleName = schedule.getScheduleName();
                }
        }
        // The views are written only under the same mask, so a pass caused by anything else leaves
        // the texts untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, scheduleDescription);
            TextViewBindingAdapter.setText(this.startTimeText, scheduleStartTime);
            TextViewBindingAdapter.setText(this.titleText, scheduleScheduleName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing is handled here.
        return false;
    }
}
