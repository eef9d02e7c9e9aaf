package ca.zalmerix.newlook.ui;

public class BasePresenter<T extends BaseView2> implements MvpPresenter<T> {

    private T view;
    protected io.c.b.b_2 disposables = new io.c.b.b_2();

    @Override
    public void detach() {
        disposables.c();
        this.view = null;
    }

    @Override
    public void attach(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
