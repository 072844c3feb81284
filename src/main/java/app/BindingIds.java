package app;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BindingIds {
  public static final int _all = 0;
  public static final int comment = 1;
}
