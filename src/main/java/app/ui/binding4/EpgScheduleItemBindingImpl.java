/*
 * Shows one programme-guide schedule entry in a list row by copying its name, description and
 * start time into three text views. setSchedule, or setVariable with the schedule id, stores the
 * entry, raises bit 0x1 and requests a rebind. executeBindings later swaps the flags out under the
 * lock and, when bit 0x1 or the invalidate bit 0x4 is set, reads the three strings and writes
 * them. The holder variable is accepted but kept nowhere, and the state icon in slot 4 is only
 * exposed, never written.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;
import app.ui.BR;

public class EpgScheduleItemBindingImpl extends ScheduleItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the state icon needs an id entry. Slots 0 to 3 are the views with binding
        // expressions and are located through their tags instead.
        sViewsWithIds.put(R.id.epg_state_icon, 4);
    }

    public EpgScheduleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EpgScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.zalsaro.widget.MarqueeTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.channelNameText.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set, and it alone meets the 0x5 mask in
                // executeBindings, so all three texts are written on the first pass even if no
                // schedule was ever set.
                mDirtyFlags = 0x4L;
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
        if (BR.schedule == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id.
            setSchedule((com.zalsaro.network.bean.ChannelEpgListData.Schedule) variable);
        }
        else if (BR.holder == variableId) {
            setHolder((com.chad.library.adapter.base.viewholder.BaseViewHolder) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable com.zalsaro.network.bean.ChannelEpgListData.Schedule Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // OR-ing keeps bits already pending. For example, 0x4 from the constructor becomes 0x5
            // if the schedule is set before the first pass, and 0 becomes 0x1 if it is set
            // afterwards; both meet the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }
    // the holder is not used by any binding
    public void setHolder(@Nullable com.chad.library.adapter.base.viewholder.BaseViewHolder Holder) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during this pass raises
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String scheduleName = null;
        com.zalsaro.network.bean.ChannelEpgListData.Schedule schedule = mSchedule;
        java.lang.String scheduleDescription = null;
        java.lang.String scheduleStartTime = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null schedule the three strings stay null and are still passed to the
                // three views below.
                if (schedule != null) {
                    // read schedule.scheduleName
                    scheduleName = schedule.getScheduleName();
                    // read schedule.description
                    scheduleDescription = schedule.getDescription();
                    // read schedule.startTime
                    scheduleStartTime = schedule.getStartTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, scheduleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, scheduleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, scheduleStartTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 2 (0x4L): null
    flag mapping end*/
}
