package app.mobile.ui;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BindingIds {
  public static final int _all = 0;
  public static final int content = 1;
  public static final int profile = 2;
  public static final int vodDetails = 3;
}
