package app.ui;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BR {
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int article = 2;
  public static final int category = 3;
  public static final int channel = 4;
  public static final int comments = 5;
  public static final int content = 6;
  public static final int holder = 7;
  public static final int item = 8;
  public static final int product = 9;
  public static final int schedule = 10;
  public static final int vodDetails = 11;
}
