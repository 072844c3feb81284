package app;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BR {
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int content = 2;
  public static final int holder = 3;
  public static final int keyword = 4;
  public static final int message = 5;
  public static final int schedule = 6;
  public static final int searchInfo = 7;
  public static final int vodDetails = 8;
}
