package app.ui.main;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BindingIds {
  public static final int actors = 1;
  public static final int order = 2;
  public static final int userInfo = 3;
}
