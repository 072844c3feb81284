/*
 * Maps this module's 28 layout resource ids and layout tag strings to their data-binding classes,
 * and names its binding variable ids. A layout id is first turned into a local number from 1 to 28
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the
 * exact expected string and builds the matching binding over that view. getLayoutId goes the other
 * way, from a tag string back to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads variable names from InnerBrLookup. All tables are static, filled once
 * in static initializers and shared by every instance, and collectDependencies returns three
 * further mappers from other packages.
 */
package com.zalsaro.tablet_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tablet.login.ChangePasswordBindingImpl;
import app.tablet.login.AreaItemBindingImpl;
import app.tablet.login.ForgetPwDialogBindingImpl;
import app.tablet.login.GenderDialogBindingImpl;
import app.tablet.login.LoginActivityBindingImpl;
import app.tablet.login.PhoneLoginBindingImpl;
import app.tablet.login.ResetPasswordBindingImpl;
import app.tablet.login.SettingsActivityBindingImpl;
import app.tablet.login.SettingsBindingImpl;
import app.tablet.login.SignUpBindingImpl;
import app.tablet.login.TabletActivityTopContainerBinding;
import app.tablet.login.TabletActivityWebBinding;
import app.tablet.login.databinding.TabletDialogAboutBindingImpl;
import app.tablet.login.TabletDialogAccountBinding;
import app.tablet.login.TabletDialogAreaBinding;
import app.tablet.login.databinding.TabletDialogBackgroundBindingImpl;
import app.tablet.login.TabletDialogChangeBirthBinding;
import app.tablet.login.TabletDialogChangeEmailBinding;
import app.tablet.login.TabletDialogEditInfoBinding;
import app.tablet.login.databinding.TabletDialogLanguageBindingImpl;
import app.tablet.login.TabletDialogNickNameBinding;
import app.tablet.login.TabletDialogParentLockCheckBinding;
import app.tablet.login.TabletDialogParentLockForgotPinBinding;
import app.tablet.login.TabletDialogParentLockSetNewBinding;
import app.tablet.login.TabletDialogProfileBinding;
import app.tablet.login.TabletDialogRedemptionCodeBinding;
import app.tablet.login.TabletDialogTopContainerBinding;
import app.tablet.login.TabletViewEditInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 28 without gaps. None is 0 because SparseIntArray.get returns 0
   * for an absent key, and getDataBinder treats 0 as an unknown layout. Each value must appear
   * once in INTERNAL_LAYOUT_ID_LOOKUP and once as a switch case, or its layout can never be bound.
   */
  private static final int LAYOUT_TABLETACTIVITYLOGIN = 1;

  private static final int LAYOUT_TABLETACTIVITYMGRSETTING = 2;

  private static final int LAYOUT_TABLETACTIVITYTOPCONTAINER = 3;

  private static final int LAYOUT_TABLETACTIVITYWEB = 4;

  private static final int LAYOUT_TABLETDIALOGABOUT = 5;

  private static final int LAYOUT_TABLETDIALOGACCOUNT = 6;

  private static final int LAYOUT_TABLETDIALOGAREA = 7;

  private static final int LAYOUT_TABLETDIALOGBACKGROUND = 8;

  private static final int LAYOUT_TABLETDIALOGCHANGEBIRTH = 9;

  private static final int LAYOUT_TABLETDIALOGCHANGEEMAIL = 10;

  private static final int LAYOUT_TABLETDIALOGCHANGEPHONE = 11;

  private static final int LAYOUT_TABLETDIALOGCHANGEPW = 12;

  private static final int LAYOUT_TABLETDIALOGEDITINFO = 13;

  private static final int LAYOUT_TABLETDIALOGFORGOTPW = 14;

  private static final int LAYOUT_TABLETDIALOGGENDER = 15;

  private static final int LAYOUT_TABLETDIALOGLANGUAGE = 16;

  private static final int LAYOUT_TABLETDIALOGNICKNAME = 17;

  private static final int LAYOUT_TABLETDIALOGPARENTLOCKCHECK = 18;

  private static final int LAYOUT_TABLETDIALOGPARENTLOCKFORGOTPIN = 19;

  private static final int LAYOUT_TABLETDIALOGPARENTLOCKSETNEW = 20;

  private static final int LAYOUT_TABLETDIALOGPROFILE = 21;

  private static final int LAYOUT_TABLETDIALOGREDEMPTIONCODE = 22;

  private static final int LAYOUT_TABLETDIALOGREGISTER = 23;

  private static final int LAYOUT_TABLETDIALOGRESETPW = 24;

  private static final int LAYOUT_TABLETDIALOGSETTINGS = 25;

  private static final int LAYOUT_TABLETDIALOGTOPCONTAINER = 26;

  private static final int LAYOUT_TABLETITEMAREA = 27;

  private static final int LAYOUT_TABLETVIEWEDITINFO = 28;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; its capacity of 28 equals
   * the entry count. The field is public, static and mutable, so every mapper instance and any
   * outside caller read the same table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. A layout
    // added here also needs a case in the switch and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_activity_login, LAYOUT_TABLETACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_activity_mgr_setting, LAYOUT_TABLETACTIVITYMGRSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_activity_top_container, LAYOUT_TABLETACTIVITYTOPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_activity_web, LAYOUT_TABLETACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_about, LAYOUT_TABLETDIALOGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_account, LAYOUT_TABLETDIALOGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_area, LAYOUT_TABLETDIALOGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_background, LAYOUT_TABLETDIALOGBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_change_birth, LAYOUT_TABLETDIALOGCHANGEBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_change_email, LAYOUT_TABLETDIALOGCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_change_phone, LAYOUT_TABLETDIALOGCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_change_pw, LAYOUT_TABLETDIALOGCHANGEPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_edit_info, LAYOUT_TABLETDIALOGEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_forgot_pw, LAYOUT_TABLETDIALOGFORGOTPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_gender, LAYOUT_TABLETDIALOGGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_language, LAYOUT_TABLETDIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_nick_name, LAYOUT_TABLETDIALOGNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_parent_lock_check, LAYOUT_TABLETDIALOGPARENTLOCKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_parent_lock_forgot_pin, LAYOUT_TABLETDIALOGPARENTLOCKFORGOTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_parent_lock_set_new, LAYOUT_TABLETDIALOGPARENTLOCKSETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_profile, LAYOUT_TABLETDIALOGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_redemption_code, LAYOUT_TABLETDIALOGREDEMPTIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_register, LAYOUT_TABLETDIALOGREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_reset_pw, LAYOUT_TABLETDIALOGRESETPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_settings, LAYOUT_TABLETDIALOGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dialog_top_container, LAYOUT_TABLETDIALOGTOPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_item_area, LAYOUT_TABLETITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_view_edit_info, LAYOUT_TABLETVIEWEDITINFO);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.tablet_dialog_gender looks up as
   * 15; if the view's tag is exactly "layout/tablet_dialog_gender_0", the result is a new
   * GenderDialogBindingImpl over that view and the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, so the guard below is false and the method
    // returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For every known layout, a missing tag fails with a RuntimeException before any case is
      // chosen. An unknown layout whose view has no tag still returns null, because this check
      // sits inside the guard.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup holds only the values 1 to 28 and each has a case
      // here, so every positive result either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_TABLETACTIVITYLOGIN: {
          // The tag is compared with String.equals, so a tag that is not a String, or a String
          // differing by any character, falls through to the IllegalArgumentException. That
          // exception quotes the received tag for diagnosis.
          if ("layout/tablet_activity_login_0".equals(tag)) {
            return new  LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYMGRSETTING: {
          if ("layout/tablet_activity_mgr_setting_0".equals(tag)) {
            // The class built here is not named after its layout, tablet_activity_mgr_setting.
            // This case is the only link between the two, so renaming either one means editing
            // this line.
            return new  SettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_mgr_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYTOPCONTAINER: {
          if ("layout/tablet_activity_top_container_0".equals(tag)) {
            // Binding classes without an Impl suffix are constructed the same way, from the
            // component and the root view.
            return new TabletActivityTopContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_top_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETACTIVITYWEB: {
          if ("layout/tablet_activity_web_0".equals(tag)) {
            return new TabletActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGABOUT: {
          if ("layout/tablet_dialog_about_0".equals(tag)) {
            // Built from the app.tablet.login.databinding subpackage, as are the background and
            // language bindings; most of the other bindings are imported from app.tablet.login
            // itself.
            return new TabletDialogAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_about is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGACCOUNT: {
          if ("layout/tablet_dialog_account_0".equals(tag)) {
            return new TabletDialogAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_account is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGAREA: {
          if ("layout/tablet_dialog_area_0".equals(tag)) {
            return new TabletDialogAreaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_area is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGBACKGROUND: {
          if ("layout/tablet_dialog_background_0".equals(tag)) {
            return new TabletDialogBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_background is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGCHANGEBIRTH: {
          if ("layout/tablet_dialog_change_birth_0".equals(tag)) {
            return new TabletDialogChangeBirthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_change_birth is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGCHANGEEMAIL: {
          if ("layout/tablet_dialog_change_email_0".equals(tag)) {
            return new TabletDialogChangeEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGCHANGEPHONE: {
          if ("layout/tablet_dialog_change_phone_0".equals(tag)) {
            // tablet_dialog_change_phone is bound by PhoneLoginBindingImpl. This is another
            // pairing of layout and class that only this case records.
            return new  PhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGCHANGEPW: {
          if ("layout/tablet_dialog_change_pw_0".equals(tag)) {
            return new  ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_change_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGEDITINFO: {
          if ("layout/tablet_dialog_edit_info_0".equals(tag)) {
            return new TabletDialogEditInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGFORGOTPW: {
          if ("layout/tablet_dialog_forgot_pw_0".equals(tag)) {
            // tablet_dialog_forgot_pw pairs with ForgetPwDialogBindingImpl, and the tag string
            // keeps the layout's own spelling.
            return new  ForgetPwDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_forgot_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGGENDER: {
          if ("layout/tablet_dialog_gender_0".equals(tag)) {
            return new  GenderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGLANGUAGE: {
          if ("layout/tablet_dialog_language_0".equals(tag)) {
            return new TabletDialogLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_language is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGNICKNAME: {
          if ("layout/tablet_dialog_nick_name_0".equals(tag)) {
            return new TabletDialogNickNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGPARENTLOCKCHECK: {
          if ("layout/tablet_dialog_parent_lock_check_0".equals(tag)) {
            return new TabletDialogParentLockCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_parent_lock_check is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGPARENTLOCKFORGOTPIN: {
          if ("layout/tablet_dialog_parent_lock_forgot_pin_0".equals(tag)) {
            return new TabletDialogParentLockForgotPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_parent_lock_forgot_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGPARENTLOCKSETNEW: {
          if ("layout/tablet_dialog_parent_lock_set_new_0".equals(tag)) {
            return new TabletDialogParentLockSetNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_parent_lock_set_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGPROFILE: {
          if ("layout/tablet_dialog_profile_0".equals(tag)) {
            return new TabletDialogProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGREDEMPTIONCODE: {
          if ("layout/tablet_dialog_redemption_code_0".equals(tag)) {
            return new TabletDialogRedemptionCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_redemption_code is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGREGISTER: {
          if ("layout/tablet_dialog_register_0".equals(tag)) {
            // tablet_dialog_register pairs with SignUpBindingImpl here, so the binding's name
            // gives no hint of its layout.
            return new  SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_register is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGRESETPW: {
          if ("layout/tablet_dialog_reset_pw_0".equals(tag)) {
            return new  ResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_reset_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGSETTINGS: {
          if ("layout/tablet_dialog_settings_0".equals(tag)) {
            return new  SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDIALOGTOPCONTAINER: {
          if ("layout/tablet_dialog_top_container_0".equals(tag)) {
            return new TabletDialogTopContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dialog_top_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITEMAREA: {
          if ("layout/tablet_item_area_0".equals(tag)) {
            // tablet_item_area is the only item layout in the table, and it passes the same tag
            // check as the activities and dialogs.
            return new  AreaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETVIEWEDITINFO: {
          if ("layout/tablet_view_edit_info_0".equals(tag)) {
            return new TabletViewEditInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_view_edit_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked up, so views[0] below is
    // never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A known layout whose first view has no tag throws;
      // in every other case the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. Example: "layout/tablet_item_area_0" gives
   * R.layout.tablet_item_area, which INTERNAL_LAYOUT_ID_LOOKUP maps to 27, and getDataBinder turns
   * that into an AreaItemBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning tmpVal directly when it is null would unbox null and throw NullPointerException,
    // so an absent key is mapped to 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId, or null when there is none, because SparseArray.get
   * returns null for a missing key. For example, 5 gives "isBackVisible" and 10 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list with fresh mapper instances in a fixed order: the base adapters
   * mapper, then com.zalsaro.common, then com.zalsaro.im. The initial capacity of 3 matches the
   * number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Fully qualified names keep these apart from this class, which has the same simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalsaro.common.DataBinderMapperImpl());
    result.add(new com.zalsaro.im.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by id. Its capacity of 10 matches the entries 0 to 9, and the
   * keys are contiguous, so any id outside that range reads as null.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Entry 0 holds "_all"; the other nine names follow in alphabetical order, one id each.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "areaInfo");
      sKeys.put(3, "dialog");
      sKeys.put(4, "info");
      sKeys.put(5, "isBackVisible");
      sKeys.put(6, "signInDialog");
      sKeys.put(7, "titleName");
      sKeys.put(8, "titleValue");
      sKeys.put(9, "topTitle");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the direction opposite to getDataBinder. Every key must
   * match, character for character, the string compared in the corresponding switch case;
   * otherwise a view whose tag resolves here would still fail the tag check.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Runs once at class load and adds 28 entries, one for each layout constant above. Every
      // value is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so an id from getLayoutId can always be
      // turned into a local number.
      sKeys.put("layout/tablet_activity_login_0", R.layout.tablet_activity_login);
      sKeys.put("layout/tablet_activity_mgr_setting_0", R.layout.tablet_activity_mgr_setting);
      sKeys.put("layout/tablet_activity_top_container_0", R.layout.tablet_activity_top_container);
      sKeys.put("layout/tablet_activity_web_0", R.layout.tablet_activity_web);
      sKeys.put("layout/tablet_dialog_about_0", R.layout.tablet_dialog_about);
      sKeys.put("layout/tablet_dialog_account_0", R.layout.tablet_dialog_account);
      sKeys.put("layout/tablet_dialog_area_0", R.layout.tablet_dialog_area);
      sKeys.put("layout/tablet_dialog_background_0", R.layout.tablet_dialog_background);
      sKeys.put("layout/tablet_dialog_change_birth_0", R.layout.tablet_dialog_change_birth);
      sKeys.put("layout/tablet_dialog_change_email_0", R.layout.tablet_dialog_change_email);
      sKeys.put("layout/tablet_dialog_change_phone_0", R.layout.tablet_dialog_change_phone);
      sKeys.put("layout/tablet_dialog_change_pw_0", R.layout.tablet_dialog_change_pw);
      sKeys.put("layout/tablet_dialog_edit_info_0", R.layout.tablet_dialog_edit_info);
      sKeys.put("layout/tablet_dialog_forgot_pw_0", R.layout.tablet_dialog_forgot_pw);
      sKeys.put("layout/tablet_dialog_gender_0", R.layout.tablet_dialog_gender);
      sKeys.put("layout/tablet_dialog_language_0", R.layout.tablet_dialog_language);
      sKeys.put("layout/tablet_dialog_nick_name_0", R.layout.tablet_dialog_nick_name);
      sKeys.put("layout/tablet_dialog_parent_lock_check_0", R.layout.tablet_dialog_parent_lock_check);
      sKeys.put("layout/tablet_dialog_parent_lock_forgot_pin_0", R.layout.tablet_dialog_parent_lock_forgot_pin);
      sKeys.put("layout/tablet_dialog_parent_lock_set_new_0", R.layout.tablet_dialog_parent_lock_set_new);
      sKeys.put("layout/tablet_dialog_profile_0", R.layout.tablet_dialog_profile);
      sKeys.put("layout/tablet_dialog_redemption_code_0", R.layout.tablet_dialog_redemption_code);
      sKeys.put("layout/tablet_dialog_register_0", R.layout.tablet_dialog_register);
      sKeys.put("layout/tablet_dialog_reset_pw_0", R.layout.tablet_dialog_reset_pw);
      sKeys.put("layout/tablet_dialog_settings_0", R.layout.tablet_dialog_settings);
      sKeys.put("layout/tablet_dialog_top_container_0", R.layout.tablet_dialog_top_container);
      sKeys.put("layout/tablet_item_area_0", R.layout.tablet_item_area);
      sKeys.put("layout/tablet_view_edit_info_0", R.layout.tablet_view_edit_info);
    }
  }
}
