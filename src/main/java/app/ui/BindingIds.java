package app.ui;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BindingIds {
  public static final int codeInput = 1;
  public static final int eventData = 2;
  public static final int eventDetails = 3;
  public static final int subscription = 4;
}
