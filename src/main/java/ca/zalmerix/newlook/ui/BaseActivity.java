package ca.zalmerix.newlook.ui;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import b.a.a_2;
import b.a.b_2;
import b.a.e_2;
import b.a.a.d_2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalmerix.newlook.R;

public abstract class BaseActivity<T extends MvpPresenter> extends AppCompatActivity implements d_2, BaseFragment.BaseInteractor, BaseView2 {

    e_2<Fragment> fragmentInjector;

    private Unbinder unbinder;
    private T presenter;

    @Override
    public b_2<Fragment> f_() {
        return fragmentInjector;
    }

    protected void injectDependencies() {
        a_2.a(this);
    }

    protected abstract int getLayoutId();

    @Override
    public void replaceFragment(Fragment fragment, int id, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().a();
        // Animate only when a fragment is already on the back stack.
        if (getSupportFragmentManager().d() > 0) {
            fragmentTransaction.a(R.anim.left_in, R.anim.left_out, R.anim.right_in, R.anim.right_out);
        }
        fragmentTransaction.b(id, fragment);
        if (addToBackStack) {
            fragmentTransaction.a((String) null);
        }
        fragmentTransaction.c();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.a(this);
        }
        presenter.attach(this);
    }

    protected T getPresenter() {
        return presenter;
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        if (unbinder != null) {
            unbinder.a();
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
        if (getLayoutId() != 0) {
            if (getResources() == null)
                return;
            View view = findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.a(view, R.string.something_wrong_happened, -1);
            snackbar.b().setBackgroundColor(getResources().getColor(R.color.colorAccent));
            snackbar.e(getResources().getColor(android.R.color.white));
            snackbar.c();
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

    public void finishScreen() {
        finish();
    }
}
