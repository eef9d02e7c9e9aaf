/*
 * Shows one web page in a WebView under a toolbar with a back arrow. The page address comes from
 * the launching intent's "url" extra. When the extra is present, onCreate configures the WebView,
 * loads the page and picks a toolbar title from a fixed set of addresses. Certificate errors are
 * routed to a dialog, and both the toolbar's home item and the back key leave the activity with a
 * slide animation. Views are bound in onCreate and released in onDestroy.
 */
package ca.zalmerix.newlook.ui.others;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalmerix.newlook.R;

public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Returned by ButterKnife.bind in onCreate and used once in onDestroy to null the bound views.
     */
    private Unbinder unbinder;

    /**
     * The visible title comes from mToolbarTitle, so the action bar's own title is hidden and its
     * up arrow is replaced with the app's back icon.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);

        // getSupportActionBar can return null, in which case the toolbar is left without an up
        // arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Returns null when there is no intent or no "url" extra, and onCreate then leaves the WebView
     * empty.
     */
    private String getUrlExtra() {
        if ((getIntent() != null) &&
            (getIntent().getStringExtra("url") != null)) {
            return getIntent().getStringExtra("url");
        } else {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the right_in and right_out animations to this exit instead of the default
        // transition.
        this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        finish();
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Must come after setContentView, because binding looks up views in the layout just set.
        // It must also come before setupToolbar, which needs the bound toolbar.
        unbinder = ButterKnife.bind(this);
        setupToolbar();

        final String url = getUrlExtra();

        if (url != null) {
            // A wide viewport combined with overview mode lays the page out at its declared width
            // and zooms out to fit the screen.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            // Set before loadUrl so that a certificate error on the very first request already
            // goes to the dialog.
            mWebView.setWebViewClient(new SslErrorWebViewClient());
            mWebView.loadUrl(url);

            // The toolbar title depends on which page is shown
            switch (url) {
                // Matching is on the exact string, and each title has a French and an English
                // address. Any other address falls through and leaves the title as the layout sets
                // it, including a listed one with an added query string or trailing slash.
                case "https://www.shop.example/fr/livraison-webview":
                case "https://www.shop.example/en/shipping-webview":
                    mToolbarTitle.setText(R.string.shipping_delivery);
                    break;
                case "https://www.shop.example/fr/politique-retour-webview":
                case "https://www.shop.example/en/return-policy-webview":
                    mToolbarTitle.setText(R.string.return_policy);
                    break;
                case "https://www.shop.example/fr/politique-confidentialite-webview":
                case "https://www.shop.example/en/privacy-policy-webview":
                    mToolbarTitle.setText(R.string.confidentiality);
                    break;
                case "https://www.shop.example/en/android/libraries":
                case "https://www.shop.example/fr/android/librairies":
                    mToolbarTitle.setText(R.string.open_source_libraries);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the bound view fields are null, so nothing should touch them later.
        unbinder.unbind();
    }

    /**
     * An inner class, so it can build the dialog on the activity and read the activity's strings.
     */
    private class SslErrorWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Each certificate error opens a new dialog.
            final AlertDialog dialog = new AlertDialog.Builder(WebViewActivity.this).create();

            // The generic message stays when the primary error is none of the four listed, for
            // example SSL_DATE_INVALID or SSL_INVALID.
            String message = getString(R.string.ssl_cert_error);
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = getString(R.string.ssl_untrusted);
                    break;
                case SslError.SSL_EXPIRED:
                    message = getString(R.string.ssl_expired);
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = getString(R.string.ssl_id_mismatch);
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = getString(R.string.ssl_not_yet_valid);
                    break;
            }

            dialog.setTitle(getString(R.string.ssl_cert_error));
            dialog.setMessage(message);
            // Both buttons call handler.cancel, so the page never loads past a certificate error
            // whichever button is pressed.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
            dialog.show();
        }
    }

    /**
     * The home arrow leaves the same way as the back key. The item is still passed to the
     * superclass, whose result is returned.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
