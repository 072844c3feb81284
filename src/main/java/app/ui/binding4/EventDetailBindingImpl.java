/*
 * Binds an event's details to four text views and runs an included common toolbar binding as a
 * child. setEventDetails stores the event, sets a dirty bit and asks for a rebind. Later,
 * executeBindings takes and clears the bits under a lock, formats the effective and expired times
 * as yyyy-MM-dd, and writes them with the description and title into the text views. It then runs
 * the toolbar's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * pass through to the toolbar.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsaro.common.databinding.CommonToolbarBinding;

import app.ui.BindingIds;

public class EventDetailBindingImpl extends EventDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all; the root at slot 0 includes the common_toolbar layout, whose
        // binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {5},
            new int[] {com.zalsaro.common.R.layout.common_toolbar});
        // Views found by id go to slots 6 to 9; the other bound views carry binding tags, which
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsaro.mobile.R.id.effective_title, 6);
        sViewsWithIds.put(com.zalsaro.mobile.R.id.expire_title, 7);
        sViewsWithIds.put(com.zalsaro.mobile.R.id.poster, 8);
        sViewsWithIds.put(com.zalsaro.mobile.R.id.tv_join, 9);
    }
    public final CommonToolbarBinding toolbarBinding;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public EventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view that mapBindings placed at that index. The toolbar is
     * registered as a child binding, and the closing invalidateAll marks everything dirty so the
     * first pass does a full bind.
     */
    public EventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.addressText.setTag(null);
        this.statusText.setTag(null);
        this.toolbarBinding = (CommonToolbarBinding) bindings[5];
        setContainedBinding(toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the invalidateAll bit 0x2, dropping any other pending bit because a full rebind
     * covers them. The toolbar is invalidated too, so both rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the toolbar still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the eventDetails id is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.eventDetails == variableId) {
            setEventDetails((com.zalsaro.network.bean.event.EventDetailsData.EventDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is set under the same lock executeBindings uses, so a change made during a bind pass
     * is kept for the next pass. Observers are then notified and a rebind is scheduled.
     */
    @Override
    public void setEventDetails(@Nullable com.zalsaro.network.bean.event.EventDetailsData.EventDetails EventDetails) {
        this.eventDetails = EventDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.eventDetails);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        java.lang.String eventDetailsEffectiveTimeString = null;
        java.lang.String eventDetailsTitle = null;
        java.lang.String eventDetailsExpiredTimeString = null;
        java.lang.String eventDetailsDescription = null;
        long eventDetailsExpiredTime = 0;
        com.zalsaro.network.bean.event.EventDetailsData.EventDetails eventDetails = this.eventDetails;
        long eventDetailsEffectiveTime = 0;

        // Mask 0x3 covers both the variable bit and the invalidateAll bit. With no event, both
        // times stay 0 and are still formatted, while the title and description stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                    boolean eventDetailsJavaLangObjectNull = false;
                    eventDetailsJavaLangObjectNull = (eventDetails) != (null);
                    if (eventDetailsJavaLangObjectNull) {
                            eventDetailsEffectiveTime = eventDetails.getEffectiveTime();
                            eventDetailsTitle = eventDetails.getTitle();
                            eventDetailsDescription = eventDetails.getDescription();
                            eventDetailsExpiredTime = eventDetails.getExpiredTime();
                    }

                    eventDetailsEffectiveTimeString = com.zalsaro.common.util.DateUtils.convertLongToTime(eventDetailsEffectiveTime, "yyyy-MM-dd");
                    eventDetailsExpiredTimeString = com.zalsaro.common.util.DateUtils.convertLongToTime(eventDetailsExpiredTime, "yyyy-MM-dd");
        }
        // nameText receives the effective date, timeText the description, addressText the title
        // and statusText the expiry date.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, eventDetailsEffectiveTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, eventDetailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, eventDetailsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, eventDetailsExpiredTimeString);
        }
        // The toolbar's pending bindings run on every pass, even when none of this binding's bits
        // were set.
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before the
     * first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventDetails
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
