/*
 * Keeps the attached view and a CompositeDisposable for subscriptions. detach clears both, and
 * isViewAttached lets callers skip view work after detach.
 */
package ca.zalmerix.newlook.base;

public class BasePresenter<T extends MvpView> implements MvpPresenter<T> {

    private T view;
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void detach() {
        // clear disposes current subscriptions but leaves the container usable, so a reattached
        // presenter can add new ones.
        disposables.clear();
        this.view = null;
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
