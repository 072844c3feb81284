/*
 * Shows one notification message's title, content and creation date, with a common toolbar layout
 * embedded as a child binding. Setting the message sets dirty bit 0x2, a whole-toolbar change
 * reported through onFieldChange sets 0x1, and invalidateAll sets 0x4 and also invalidates the
 * toolbar. executeBindings writes the texts when 0x2 or 0x4 is set and then always runs the
 * toolbar's pass, so a caller only drives this outer binding. Lifecycle owner changes are
 * forwarded to the toolbar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalsaro.home.R;

import app.BR;

public class NotificationBinding extends NotificationBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the layout in slot 0 includes common_toolbar, whose binding lands in slot
        // 4; mapBindings therefore puts a CommonToolbarBinding there instead of a plain view,
        // matching the cast in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {4},
            new int[] {com.zalsaro.common.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_type, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;

    public long mDirtyFlags = -1l;


    public NotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, matching case 0 in onFieldChange, which handles the
        // toolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.zalsaro.common.databinding.CommonToolbarBinding) bindings[4]
            );
        this.dateText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the toolbar to this binding as its container, so rebind requests from the toolbar
        // are routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; together with the message bit 0x2 it forms the 0x6
                // mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too; without this, a full refresh would leave the toolbar's
        // views as they were.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding also reports pending work when only the toolbar has some, so the owner
        // schedules a pass for it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.message == variableId) {
            // The cast throws ClassCastException if the value is not a Message.
            setMessage((com.alnora.network.bean.NotificationData.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.alnora.network.bean.NotificationData.Message Message) {
        this.message = Message;
        synchronized(this) {
            // OR keeps the toolbar bit and the full-refresh bit if they are already set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar uses the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zalsaro.common.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the toolbar sets 0x1 and returns true; any other
     * field id returns false. Bit 0x1 lies outside the 0x6 mask, so it does not rewrite the
     * message texts; the toolbar itself is refreshed by executeBindingsOn.
     */
    public final boolean onChangeToolbar(com.zalsaro.common.databinding.CommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageCreateDate = null;
        java.lang.String messageTitle = null;
        java.lang.String messageContent = null;
        com.alnora.network.bean.NotificationData.Message message = this.message;

        // Example: after setMessage alone the flags are 0x2, and 0x2 & 0x6 is non-zero, so the
        // texts refresh; after only a toolbar change the flags are 0x1, and 0x1 & 0x6 = 0, so they
        // are left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null message leaves all three strings null, and null is then written to each
                // text view.
                if (message != null) {
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.content
                    messageContent = message.getContent();
                    // read message.createDate
                    messageCreateDate = message.getCreateDate();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, messageCreateDate);
            TextViewBindingAdapter.setText(this.mboundView1, messageTitle);
            TextViewBindingAdapter.setText(this.mboundView3, messageContent);
        }
        // Called on every pass, whatever bits were set here; the toolbar's own binding decides
        // whether it has work.
        executeBindingsOn(toolbar);
    }
}
