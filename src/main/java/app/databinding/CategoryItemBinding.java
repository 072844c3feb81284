/*
 * Abstract base binding that pairs one checkbox with a category variable, and leaves setCategory
 * for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.CategoryX;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public CategoryX category;

    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setCategory(CategoryX category);

}
