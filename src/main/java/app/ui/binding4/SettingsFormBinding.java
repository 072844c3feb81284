package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a form: a header, three checkboxes, four labels, an EditText and a
 * LinearLayout. It also holds four nested binding objects, two InputFormBinding and two
 * CodeInputBindingBase, reached as includeOne to includeFour. A subclass passes all fourteen in
 * the constructor's order, which differs from the field order.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkOne;
    public final android.widget.CheckBox checkThree;
    public final android.widget.CheckBox checkTwo;
    public final android.widget.TextView headerText;
    public final InputFormBinding includeFour;
    public final InputFormBinding includeOne;
    public final CodeInputBindingBase includeThree;
    public final CodeInputBindingBase includeTwo;
    public final android.widget.EditText inputText;
    public final android.widget.LinearLayout formLayout;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelFour;
    public final android.widget.TextView labelThree;
    public final android.widget.TextView labelTwo;

    /**
     * Neighbouring parameters of one type (checkTwo and checkThree, includeTwo and includeThree,
     * labelTwo to labelFour) can be swapped without failing a cast. An order slip would bind the
     * wrong view silently.
     */
    public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
        , android.widget.CheckBox checkOne
        , InputFormBinding includeOne
        , android.widget.TextView labelOne
        , android.widget.CheckBox checkTwo
        , android.widget.CheckBox checkThree
        , CodeInputBindingBase includeTwo
        , CodeInputBindingBase includeThree
        , android.widget.LinearLayout formLayout
        , android.widget.EditText inputText
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
        , android.widget.TextView labelFour
        , InputFormBinding includeFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkOne = checkOne;
        this.checkThree = checkThree;
        this.checkTwo = checkTwo;
        this.headerText = headerText;
        this.includeFour = includeFour;
        this.includeOne = includeOne;
        this.includeThree = includeThree;
        this.includeTwo = includeTwo;
        this.inputText = inputText;
        this.formLayout = formLayout;
        this.labelOne = labelOne;
        this.labelFour = labelFour;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
    }
}
