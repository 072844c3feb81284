/*
 * Binds one actor to a row holding a rounded avatar image, a name label and a view with id type,
 * all passed to ActorBindingBase. setActors, also reached through setVariable, stores the actor
 * and sets bit 1 of dirtyFlags. invalidateAll sets bit 2. Both then request a rebind.
 * executeBindings later takes and clears the flags under the instance lock. It writes the actor's
 * name for either bit, and applies the placeholder avatar only for bit 2.
 */
package app.ui.binding4;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.VodDetailsData;

import app.ui.main.BindingIds;
import app.ui.binding3.BindingAdapters;

public class ActorItemBinding extends ActorBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the view with id type is located by id, at index 3; slots 0 to 2 are filled from
        // the views' binding tags, which the constructor then clears with setTag(null).
        viewsWithIds.put(R.id.type, 3);
    }

    public final ConstraintLayout rootLayout;
    // 1: actors changed, 2: full rebind requested
    public long dirtyFlags = -1L;

    public ActorItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: root at 0, avatar at 1, name at 2 and the type view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ActorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        avatar.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nameLabel.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings applies both the placeholder and
        // the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending bit 1, which loses nothing because mask 3
            // in executeBindings still recomputes the name.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only the actors id is consumed; any other id returns false and leaves the binding
        // untouched.
        if (BindingIds.actors == variableId) {
            setActors((VodDetailsData.ContentInfo.Actors) object);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setActors(VodDetailsData.ContentInfo.Actors actors) {
        this.actors = actors;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Observers are notified before the rebind is requested, so they see the new actor while
        // the views still show the old one.
        notifyPropertyChanged(BindingIds.actors);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int idInner) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsInner;
        String nameString;
        synchronized (this) {
            dirtyFlagsInner = dirtyFlags;
            // Taking and clearing the flags in one locked step means a setActors arriving mid-pass
            // sets bit 1 again and schedules another pass instead of being lost.
            dirtyFlags = 0;
        }
        VodDetailsData.ContentInfo.Actors myActors = this.actors;
        nameString = null;
        // Mask 3 covers both bits: flags 1 after setActors or 2 after invalidateAll both recompute
        // the name, and a null actor leaves it null so the label is cleared.
        if ((dirtyFlagsInner & 3L) != 0L) {
            if (myActors != null) {
                nameString = myActors.getName();
            }
        }
        // the placeholder image is only applied on a full rebind
        if ((dirtyFlagsInner & 2L) != 0L) {
            Context context = avatar.getContext();
            BindingAdapters.setImage(avatar, null, AppCompatResources.getDrawable(context, R.drawable.placeholder_448x448));
        }
        if ((dirtyFlagsInner & 3L) != 0L) {
            TextViewBindingAdapter.setText(nameLabel, nameString);
        }
    }
}
