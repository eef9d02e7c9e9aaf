/*
 * Abstract activity base for MVP screens. onCreate injects dependencies, sets and binds the layout
 * when getLayoutId is nonzero, and attaches itself to the presenter; onDestroy detaches the
 * presenter and unbinds. It also acts as the BaseInteractor that hosted fragments call to swap
 * fragments. It supplies their injector and shows errors and messages as toasts or a snackbar.
 */
package ca.zalmerix.newlook.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalmerix.newlook.R;

public abstract class BaseActivity<T extends MvpPresenter> extends AppCompatActivity implements HasSupportFragmentInjector, BaseFragment.BaseInteractor, MvpView {

    /**
     * No setter exists here; supportFragmentInjector hands this to fragments, so it must be
     * assigned before fragments inject themselves.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private Unbinder unbinder;
    private T presenter;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Hook that onCreate calls before anything else; PresenterActivity overrides it with the same
     * call.
     */
    protected void injectDependencies() {
        AndroidInjection.inject(this);
    }

    protected abstract int getLayoutId();

    @Override
    public void replaceFragment(Fragment fragment, int id, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Animate only when a fragment is already on the back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The four animations are enter, exit, pop-enter and pop-exit, so going back plays the
            // right_in and right_out pair.
            fragmentTransaction.setCustomAnimations(R.anim.left_in, R.anim.left_out, R.anim.right_in, R.anim.right_out);
        }
        fragmentTransaction.replace(id, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate because that call can restore fragments, which then
        // fetch fragmentInjector and need it set.
        injectDependencies();
        super.onCreate(savedInstanceState);
        // A layout id of 0 means no content view and no binding, so unbinder stays null, which
        // onDestroy checks.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        // presenter must already be set through setPresenter; otherwise this line throws
        // NullPointerException.
        presenter.attachView(this);
    }

    protected T getPresenter() {
        return presenter;
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before views are unbound and the activity is torn down, so it
        // stops referring to this activity.
        presenter.detach();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, R.string.error_msg_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAuthError() {
        Toast.makeText(this, "Authentication failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        // Without a layout there is no content to anchor a snackbar, so nothing is shown.
        if (getLayoutId() != 0) {
            // Returns quietly when resources are unavailable, because the snackbar colors below
            // are read from them.
            if (getResources() == null)
                return;
            View view = findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(view, R.string.something_wrong_happened, Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();
        }
    }

    @Override
    public void showMessage(int stringResId) {
        Toast.makeText(this, getString(stringResId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Public wrapper around finish; PresenterActivity calls it to close a screen when no session
     * is logged in.
     */
    public void finishScreen() {
        finish();
    }
}
