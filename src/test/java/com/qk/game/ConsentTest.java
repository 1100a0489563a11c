/*
 * Tests the consent flow of the com.qk.game StartActivity. On first launch it shows a dialog with
 * a highlighted 同意, underlined links and back swallowed. Agreeing stores is_agree in the "agree"
 * preferences and moves on to SplashActivity and then the game launcher; stored consent skips the
 * dialog. Refusing opens a second dialog that leads back, and the links open a MyWebView page that
 * returns on confirm. Configured lays a test-written xgame_cfg.xml over the assets to turn consent
 * off or replace the agreement URLs. The last test covers permission results on both launchers.
 */
package com.qk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanmera.catwar.Chain;
import com.lanmera.mystandard.MainGameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * Set by launch and used by view for resource lookups, so view works only after launch.
     */
    private Activity launcher;

    private Dialog launch(Class<? extends Activity> type) {
        launcher = Robolectric.buildActivity(type).setup().get();
        // Null when no dialog was shown; the tests use that to tell that consent was skipped.
        return ShadowDialog.getLatestDialog();
    }

    private <T extends View> T view(Dialog dialog, String id) {
        // Ids are resolved by name at run time from the launcher's package, so the helper works
        // for any of the dialog layouts.
        return dialog.findViewById(launcher.getResources().getIdentifier(id, "id", launcher.getPackageName()));
    }

    private String text(Dialog dialog, String id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }

    private void assertBackIsSwallowed(Dialog dialog) {
        // Back must be consumed, with dispatchKeyEvent returning true, and the dialog must stay
        // up, so it can't be dismissed without a choice.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void firstLaunchShowsTheConsentDialog() {
        Dialog consent = launch(StartActivity.class);

        assertTrue(consent.isShowing());
        assertEquals("《用户协议和隐私政策》", text(consent, "main_title"));
        Spanned des = (Spanned) ((TextView) view(consent, "xgame_main_des")).getText();
        // Only the first colour span is checked: the text it covers and its colour.
        ForegroundColorSpan span = des.getSpans(0, des.length(), ForegroundColorSpan.class)[0];
        assertEquals("同意", des.subSequence(des.getSpanStart(span), des.getSpanEnd(span)).toString());
        assertEquals(0xFF5369FD, span.getForegroundColor());
        // The gap in the label is a full-width space, and it is part of the expected text.
        assertEquals("同　意", text(consent, "main_yes"));
        assertEquals("拒　绝", text(consent, "main_no"));
        for (String link : new String[] {"xgame_view_user", "xgame_view_yinsi"}) {
            TextView view = view(consent, link);
            assertTrue(view.getText().length() > 0 && view.isClickable() && view.getVisibility() == View.VISIBLE);
            // The underline is checked on the paint flags of each link.
            assertTrue((view.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        }
        assertBackIsSwallowed(consent);
        // Showing the dialog leaves the launcher running.
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void agreeStoresConsentAndGoesOnToTheGameLauncher() throws Exception {
        Dialog consent = launch(StartActivity.class);
        view(consent, "main_yes").performClick();

        assertFalse(consent.isShowing());
        // The getBoolean default of false means a missing value counts as not agreed.
        assertTrue(launcher.getSharedPreferences("agree", Context.MODE_PRIVATE).getBoolean("is_agree", false));
        // Chain.next also asserts that the launcher finished after agreeing.
        Activity splash = Chain.next(launcher);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(Chain.next(splash) instanceof com.lanmera.mystandard.StartActivity);
    }

    @Test
    public void storedConsentGoesStraightOn() {
        // Consent is stored before the launch, so the launcher takes its stored-consent path.
        RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("is_agree", true).commit();

        // No dialog is shown at all; the launcher finishes after starting SplashActivity.
        assertNull(launch(StartActivity.class));
        assertTrue(launcher.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refuseAsksAgainAndThinkItOverReturns() {
        Dialog consent = launch(StartActivity.class);
        view(consent, "main_no").performClick();

        // The check dialog reuses the same layout ids, with different text and with the permission
        // and link views hidden.
        Dialog check = ShadowDialog.getLatestDialog();
        assertFalse(consent.isShowing());
        assertTrue(check.isShowing());
        assertEquals("提示", text(check, "main_title"));
        assertEquals("不授权隐私协议与用户协议将无法进行游戏，建议再考虑一下。", text(check, "xgame_main_des"));
        assertEquals("不同意", text(check, "main_no"));
        for (String hidden : new String[] {"xgame_main_tippermision", "xgame_main_permission", "xgame_view_user", "xgame_view_yinsi"}) {
            assertEquals(hidden, View.GONE, view(check, hidden).getVisibility());
        }
        assertBackIsSwallowed(check);

        // main_yes on the check dialog closes it and shows the consent dialog again.
        view(check, "main_yes").performClick();
        assertFalse(check.isShowing());
        assertTrue(consent.isShowing());
    }

    @Test
    public void linksOpenTheirPageAndConfirmReturns() {
        Dialog consent = launch(StartActivity.class);
        // Each row holds a link view id, the expected page title and the URL that loads when no
        // config replaces it.
        String[][] links = {{"xgame_view_user", "用户协议", "http://www.baidu.com"}, {"xgame_view_yinsi", "隐私政策", "http://www.qq.com"}};
        for (String[] link : links) {
            view(consent, link[0]).performClick();

            Dialog page = ShadowDialog.getLatestDialog();
            // The page is a MyWebView dialog shown in place of the consent dialog.
            assertTrue(page instanceof MyWebView && page.isShowing());
            assertFalse(consent.isShowing());
            assertEquals(link[1], text(page, "xgame_agreement_title"));
            assertEquals(link[2], shadowOf((WebView) view(page, "xgame_agreement_web_view")).getLastLoadedUrl());
            assertBackIsSwallowed(page);

            // Confirming closes the page and brings the consent dialog back.
            view(page, "xgame_agreement_confirm").performClick();
            assertFalse(page.isShowing());
            assertTrue(consent.isShowing());
        }
    }

    /** The launcher, reading an xgame_cfg.xml that the test writes, laid over the app's own assets. */
    public static class Configured extends StartActivity {
        /**
         * Static because Robolectric creates the activity itself, so each test sets it before
         * launch.
         */
        static String cfg;
        private Resources resources;

        @Override
        public Resources getResources() {
            // Cached, so each activity writes only one zip and creates only one AssetManager.
            if (resources == null) {
                try {
                    File zip = File.createTempFile("cfg", ".apk");
                    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                        out.putNextEntry(new ZipEntry("assets/xgame_cfg.xml"));
                        out.write(cfg.getBytes(StandardCharsets.UTF_8));
                    }
                    Resources app = RuntimeEnvironment.getApplication().getResources();
                    AssetManager assets = new AssetManager();
                    assets.addAssetPath(RuntimeEnvironment.getApplication().getPackageResourcePath());
                    assets.addAssetPath(zip.getPath());
                    resources = new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return resources;
        }
    }

    private int openAssets() {
        // Reads AssetManager's internal mNumRefs by reflection; the test below compares this count
        // after two launches.
        return ReflectionHelpers.getField(launcher.getResources().getAssets(), "mNumRefs");
    }

    @Test
    public void configTurnsConsentOffEvenWhenTheRestIsMalformed() {
        // use_agree 0 turns the consent dialog off.
        Configured.cfg = "<resources><string name=\"use_agree\">0</string></resources>";
        launch(Configured.class);
        int afterWellFormed = openAssets();
        // Same use_agree value, but a cut-off tag follows it; the launcher still skips consent, so
        // the value read before the parse error takes effect.
        Configured.cfg = "<resources><string name=\"use_agree\">0</string><string";

        assertNull(launch(Configured.class));
        assertEquals(SplashActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Each Configured instance has its own AssetManager, so equal counts after a well-formed
        // read and a malformed one mean the malformed read left no extra stream open.
        assertEquals("the config stream is closed", afterWellFormed, openAssets());
    }

    @Test
    public void configReplacesTheAgreementUrls() {
        // use_agree 1 keeps consent on; user_protocol and service_protocol replace the URLs of the
        // user agreement and the privacy page.
        Configured.cfg = "<resources><string name=\"use_agree\">1</string>"
                + "<string name=\"user_protocol\">https://example.org/user</string>"
                + "<string name=\"service_protocol\">https://example.org/privacy</string></resources>";
        Dialog consent = launch(Configured.class);

        view(consent, "xgame_view_user").performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        assertEquals("https://example.org/user", shadowOf((WebView) view(page, "xgame_agreement_web_view")).getLastLoadedUrl());
        view(page, "xgame_agreement_confirm").performClick();
        view(consent, "xgame_view_yinsi").performClick();
        // Reads from the same page dialog as before, so the expected URL shows that one MyWebView
        // is reused for both links.
        assertEquals("https://example.org/privacy", shadowOf((WebView) view(page, "xgame_agreement_web_view")).getLastLoadedUrl());
    }

    @Test
    public void permissionResultsGoOnUnlessARationaleIsDue() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        launch(StartActivity.class);
        // While a rationale is due, a denial must start nothing.
        shadowOf(launcher.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        launcher.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(launcher).getNextStartedActivity());

        shadowOf(launcher.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], false);
        // Without a rationale, a denial goes on to SplashActivity, and so does a grant.
        launcher.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(SplashActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        launcher.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(SplashActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        Activity game = Robolectric.buildActivity(com.lanmera.mystandard.StartActivity.class).setup().get();
        // Drains what the game's StartActivity started during setup, so the next read shows only
        // what the permission result starts.
        shadowOf(game).getNextStartedActivity();
        game.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_DENIED});
        // On the game's own launcher, a denial still goes on to MainGameActivity.
        assertEquals(MainGameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
