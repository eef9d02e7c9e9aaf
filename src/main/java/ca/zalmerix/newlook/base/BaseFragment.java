/*
 * Abstract fragment base for MVP screens. It requires its host to implement BaseInteractor,
 * inflates and binds its layout with ButterKnife, and attaches to the presenter once the activity
 * is created. It detaches and unbinds in onDestroy. Errors and messages appear as toasts or a
 * snackbar. An authentication error opens a dialog whose action logs out and opens the login
 * screen. presenter, navigator and dataManager are filled through BaseFragmentInjector.
 */
package ca.zalmerix.newlook.base;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import dagger.android.support.DaggerFragment;
import dagger.android.support.HasSupportFragmentInjector;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

public abstract class BaseFragment<T extends MvpPresenter> extends DaggerFragment implements HasSupportFragmentInjector, MvpView {

    /**
     * Set in onAttach from the host context; it is how this fragment reaches the host's
     * replaceFragment.
     */
    protected BaseInteractor listener;

    Navigator navigator;

    T presenter;

    SessionManager dataManager;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    public T getPresenter() {
        return presenter;
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.error_msg_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAuthError() {
        DialogUtils.showDialog(getContext(), getString(R.string.end_of_session),
                getResources().getString(R.string.action_deconnexion), () -> {
                    // A null dataManager skips the logout, but navigation to the login screen
                    // still happens.
                    if (dataManager != null)
                        dataManager.logout();
                    navigator.navigateToLogin(getContext());
                });
    }

    @Override
    public void showGenericError() {
        // A layout id of 0 means there is no layout to show a snackbar in, so nothing is
        // displayed.
        if (getLayoutId() != 0) {
            Snackbar snackbar = Snackbar.make(getView(), R.string.something_wrong_happened, Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
        }
    }

    @Override
    public void showMessage(int stringResId) {
        Toast.makeText(getActivity(), getString(stringResId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching waits until the host activity has been created; the matching detach is in
        // onDestroy.
        presenter.attachView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with ClassCastException when the host cannot replace fragments.
        if (context instanceof BaseInteractor) {
            listener = (BaseInteractor) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        // onCreateView can run again on the same fragment, for example when it returns from the
        // back stack, so earlier bindings are released before the new view is bound.
        if (unbinder != null) unbinder.unbind();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // unbinder is set only in onCreateView, and nulling it keeps a later onCreateView from
        // unbinding again.
        unbinder.unbind();
        unbinder = null;
        presenter.detach();
        super.onDestroy();
    }

    /**
     * The host activity implements this, as BaseActivity does, so fragments can put a fragment
     * into a given container, optionally on the back stack.
     */
    public interface BaseInteractor {
        void replaceFragment(Fragment nextFragment, int id, boolean addToBackStack);
    }

}
