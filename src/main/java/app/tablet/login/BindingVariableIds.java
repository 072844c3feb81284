package app.tablet.login;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BindingVariableIds {
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int areaCode = 2;
  public static final int dialog = 3;
  public static final int showBack = 4;
  public static final int title = 5;
  public static final int userProfile = 6;
}
