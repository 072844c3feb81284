package app.ui.home;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BR {
  public static final int article = 1;
  public static final int channel = 2;
  public static final int product = 3;
  public static final int searchInfo = 4;
}
