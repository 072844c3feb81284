/*
 * Fills a profile-editing form from a LoginData.UserInfo: birthday, email, sex, nickname and phone
 * text go into five views handed to UserInfoBindingBase. The view with id submit is only located.
 * setUserInfo, directly or through setVariable, stores the object and sets bit 1; invalidateAll
 * sets bit 2, and each requests a rebind. executeBindings snapshots and clears the flags under the
 * lock and derives the strings. It writes all five views whenever either bit was set.
 */
package app.ui.binding4;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.common.bean.LoginData;
import com.zalsaro.common.util.DateUtils;
import com.zalsaro.mobile.R;

import app.ui.main.BindingIds;

public class EditInfoBinding extends UserInfoBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only submit, at index 6, is found by id; slots 0 to 5 come from binding tags that the
        // constructor clears.
        viewsWithIds.put(R.id.submit, 6);
    }

    public final LinearLayout rootLayout;
    // 1: userInfo changed, 2: full rebind requested
    public long dirtyFlags = -1L;

    public EditInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, five bound views and submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public EditInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order rather than slot order, so slot
        // 6 (submit) is passed last; a view of another type at any slot throws ClassCastException
        // here.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.EditText) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6]);
        this.nickname.setTag(null);
        this.avatarLabel.setTag(null);
        this.accountLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.hintLabel.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every view even before any userInfo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces a pending bit 1; mask 3 below still recomputes everything, so
            // nothing is skipped.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        boolean handled = true;
        // Any id other than userInfo is reported as not handled.
        if (BindingIds.userInfo == variableId) {
            this.setUserInfo((LoginData.UserInfo) o);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setUserInfo(LoginData.UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            // OR keeps a pending full-rebind bit, so a setUserInfo right after construction still
            // gets bit 2's pass.
            this.dirtyFlags |= 1L;
        }

        // Observers are notified before the views are rewritten, which happens later in
        // executeBindings.
        this.notifyPropertyChanged(BindingIds.userInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int idInner) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsInner;
        synchronized (this) {
            dirtyFlagsInner = this.dirtyFlags;
            // Snapshot and reset together, so a setUserInfo during this pass re-marks the binding
            // instead of being cleared with it.
            this.dirtyFlags = 0L;
        }

        LoginData.UserInfo userInfo = this.userInfo;
        String birthdayText = null;
        String sex = null;
        String email;
        String nickName;
        String phone;
        String sexText;
        // Both a userInfo change (flags 1) and a full rebind (flags 2) recompute every string from
        // the current userInfo.
        if ((dirtyFlagsInner & 3L) != 0L) {
            long birthday;
            if (userInfo != null) {
                birthday = userInfo.getBirthday();
                sex = userInfo.getSex();
                email = userInfo.getEmail();
                nickName = userInfo.getNickName();
                phone = userInfo.getPhone();
            } else {
                // With no userInfo, birthday is 0 and sex stays null, so the male label is picked
                // below and the other views are cleared to null.
                birthday = 0L;
                phone = null;
                email = null;
                nickName = null;
            }
            // "0" selects the female label, anything else the male one
            boolean isFemale = "0".equals(sex);
            if (isFemale) {
                dirtyFlagsInner |= 8L;
            } else {
                dirtyFlagsInner |= 4L;
            }

            // birthday is stored in seconds
            birthdayText = DateUtils.convertLongToTime(birthday * 1000L);
            // The label strings come from the resources of accountLabel, the view that shows the
            // sex text.
            Resources resources = this.accountLabel.getResources();
            if (isFemale) {
                sexText = resources.getString(R.string.edit_info_female);
            } else {
                sexText = resources.getString(R.string.edit_info_male);
            }
        } else {
            // With neither bit set all strings stay null, but the write block below is skipped as
            // well, so the views keep their text.
            phone = null;
            sexText = null;
            email = null;
            nickName = null;
        }

        if ((dirtyFlagsInner & 3L) != 0L) {
            // Mapping by view name: nickname shows the birthday, avatarLabel the email,
            // accountLabel the sex, inputField the nickname and hintLabel the phone.
            TextViewBindingAdapter.setText(this.nickname, birthdayText);
            TextViewBindingAdapter.setText(this.avatarLabel, email);
            TextViewBindingAdapter.setText(this.accountLabel, sexText);
            TextViewBindingAdapter.setText(this.inputField, nickName);
            TextViewBindingAdapter.setText(this.hintLabel, phone);
        }

    }
}
