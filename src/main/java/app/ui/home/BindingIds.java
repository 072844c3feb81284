package app.ui.home;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BindingIds {
  public static final int category = 1;
  public static final int comment = 2;
  public static final int content = 3;
  public static final int contentInfo = 4;
  public static final int details = 5;
  public static final int dialog = 6;
  public static final int event = 7;
  public static final int item = 8;
  public static final int messageInfo = 9;
  public static final int profile = 10;
  public static final int subscription = 11;
  public static final int title = 12;
  public static final int toolbar = 13;
}
