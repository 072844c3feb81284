package app.ui.home;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BindingIds {
  public static final int content = 1;
  public static final int subscription = 2;
  public static final int title = 3;
  public static final int toolbar = 4;
}
