/*
 * Contract BaseFragment2 relies on: attachView runs in onCreate, detachView in onDestroy.
 */
package app.base;

public abstract class BasePresenter<V> {
    public abstract void  attachView(V view);
    public abstract void  detachView();
}
