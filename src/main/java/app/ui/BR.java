package app.ui;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BR {
  public static final int _all = 0;
  public static final int article = 1;
  public static final int category = 2;
  public static final int channel = 3;
  public static final int comments = 4;
  public static final int content = 5;
  public static final int holder = 6;
  public static final int product = 7;
  public static final int schedule = 8;
  public static final int vodDetails = 9;
}
