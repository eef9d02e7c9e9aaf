/*
 * Checks the settings screen a guest sees, the About page with its toolbar and version line, and
 * the WebViewActivity its links open. Each link is matched to the URL its web view last loaded. A
 * certificate error is then handed straight to the web view's client to check that pressing the
 * dialog's positive button cancels the load.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.others.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsSecondFragmentTest extends AppTest {

    @Test
    public void eachLinkOpensItsPageInTheWebView() throws Exception {
        AuthenticationActivity welcome = launch(AuthenticationActivity.class,
                AuthenticationActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Entering as a guest skips sign-in, so settings opens on the About page directly.
        welcome.findViewById(R.id.btn_welcome_guest).performClick();
        HomeActivity home = next(welcome, HomeActivity.class);
        View about = openSettings(home);
        assertEquals(View.VISIBLE, about.findViewById(R.id.toolbar).getVisibility());
        assertEquals("Version: 2.0.1 (34)", ((TextView) about.findViewById(R.id.version_name)).getText().toString());

        // links and pages are parallel arrays: the link at index i must load the page suffix at
        // the same index under the English base URL.
        int[] links = {R.id.return_policy, R.id.privacy, R.id.shipping, R.id.open_source_libs};
        String[] pages = {"return-policy-webview", "privacy-policy-webview", "shipping-webview", "android/libraries"};
        for (int i = 0; i < links.length; i++) {
            about.findViewById(links[i]).performClick();
            // next is called once per click, so each pass reads the web view of the activity that
            // this click started.
            WebView page = next(home, WebViewActivity.class).findViewById(R.id.webView);
            assertEquals("https://www.store.example/en/" + pages[i], shadowOf(page).getLastLoadedUrl());
            assertTrue(page.getSettings().getJavaScriptEnabled());
        }
    }

    @Test
    public void aPageWithACertificateErrorStaysUnloadedWhenTheUserPressesOk() throws Exception {
        AuthenticationActivity welcome = launch(AuthenticationActivity.class,
                AuthenticationActivity.createIntent(RuntimeEnvironment.getApplication()));
        welcome.findViewById(R.id.btn_welcome_guest).performClick();
        HomeActivity home = next(welcome, HomeActivity.class);
        openSettings(home).findViewById(R.id.privacy).performClick();
        WebView page = next(home, WebViewActivity.class).findViewById(R.id.webView);
        // Index 0 records a call to proceed and index 1 a call to cancel; the array lets the
        // anonymous handler write values the test reads afterwards.
        boolean[] proceededCancelled = new boolean[2];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceededCancelled[0] = true;
            }

            @Override
            public void cancel() {
                proceededCancelled[1] = true;
            }
        };

        // The cast selects the SslError constructor taking an SslCertificate over the one taking
        // an X509Certificate, since a bare null would match both.
        shadowOf(page).getWebViewClient().onReceivedSslError(page, handler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, shadowOf(page).getLastLoadedUrl()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must cancel the handler and never proceed, so the page stays
        // unloaded.
        assertFalse(proceededCancelled[0]);
        assertTrue(proceededCancelled[1]);
    }

    /**
     * Same drawer steps as in SettingsFirstFragmentTest: trigger nav_settings, drain the looper so
     * the fragment is attached, return its view.
     */
    private static View openSettings(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_frame).getView();
    }
}
