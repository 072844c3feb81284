package app.ui.core;

/** Data-binding variable ids of the bindings that import this class (0 = every variable). */
public class BindingIds {
  public static final int order = 1;
}
