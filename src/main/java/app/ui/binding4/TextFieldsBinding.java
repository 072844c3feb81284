/*
 * Abstract binding that holds five text views and no variables. As an abstract class it is used
 * through a subclass, which passes in the views once at construction after the ViewDataBinding
 * setup.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    public TextFieldsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText, TextView fifthText) {
        // The fields take the arguments in order, first through fifth.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
