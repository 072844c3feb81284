package app.tablet.login;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BR {
  public static final int _all = 0;
  public static final int dialog = 1;
}
