/*
 * Second settings page with app information. It shows a version label and four rows, and each row
 * opens WebViewActivity with an address chosen by the device language. The toolbar is shown and
 * handed to the host only when the presenter reports not confirmed; otherwise it is hidden. Unlike
 * the sibling fragments, this one does not require the host to implement its interactor. A failed
 * cast is only logged, which leaves the interactor null, and updateToolbar checks for that.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.home.contract.ConfirmContract;
import ca.zalmerix.newlook.ui.others.WebViewActivity;
import ca.zalmerix.newlook.utils.helpers.Navigator;

import java.util.Locale;

import javax.inject.Inject;

public class SettingsSecondFragment extends BaseFragment<ConfirmContract.ConfirmPresenter>
    implements ConfirmContract.ConfirmView{

    public static SettingsSecondFragment newInstance() {
        Bundle args = new Bundle();
        SettingsSecondFragment fragment = new SettingsSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.open_source_libs)
    LinearLayout openSourceLibs;
    @BindView(R.id.shipping)
    LinearLayout shipping;
    @BindView(R.id.return_policy)
    LinearLayout returnPolicy;
    @BindView(R.id.privacy)
    LinearLayout privacy;

    @Inject Navigator navigator ;

    /**
     * Null when the host does not implement SettingsSecondInteractor.
     */
    private SettingsSecondInteractor interactor;

    @OnClick(R.id.return_policy)
    public void goToConditionsWV(){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The French address is used only when the default locale's language code is "fr", so
        // fr_CA gets French while en, de or any other code gets English.
        String url = Locale.getDefault().getLanguage().equals("fr")?"https://www.store.example/fr/politique-retour-webview":"https://www.store.example/en/return-policy-webview";
        // WebViewActivity receives the address under the key "url"; the other three rows use the
        // same key.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.privacy)
    public void goToPrivacysWV(){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // Same language rule as the return-policy row.
        String url = Locale.getDefault().getLanguage().equals("fr")?"https://www.store.example/fr/politique-confidentialite-webview":"https://www.store.example/en/privacy-policy-webview";
        intent.putExtra("url", url);
        startActivity(intent);
    }
    @OnClick(R.id.open_source_libs)
    public void goToOpenSourceLibraries(){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // Same language rule, with a French page for fr and an English page for everything else.
        String url = Locale.getDefault().getLanguage().equals("fr")?"https://www.store.example/fr/android/librairies":"https://www.store.example/en/android/libraries";
        intent.putExtra("url", url);
        startActivity(intent);
    }
    @OnClick(R.id.shipping)
    public void goToShippingWV(){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // Same language rule as the other rows.
        String url = Locale.getDefault().getLanguage().equals("fr")?"https://www.store.example/fr/livraison-webview":"https://www.store.example/en/shipping-webview";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_second;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            interactor = (SettingsSecondInteractor) context;
        } catch (ClassCastException castException) {
            // Logged at debug level only. Attaching continues and the interactor stays null.
            timber.log.Timber.d("Could not bind SettingsSecondViewInteractor");
        }
    }

    public interface SettingsSecondInteractor extends BaseInteractor {
        void setToolbar(Toolbar toolbar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();
        // The label is the localized "version" text followed by a fixed string; nothing is read
        // from the installed package.
        versionName.setText(getString(R.string.version) + ": 2.0.1 (34)");
    }

    private void updateToolbar() {
        // When confirmed, the toolbar is hidden and never passed to the host.
        if (getPresenter().isConfirmed()) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            // Skipped when the host does not implement the interface, since the cast in onAttach
            // left the interactor null.
            if (interactor != null) {
                interactor.setToolbar(toolbar);
            }
        }
    }
}
