/*
 * Exercises the bridge methods of MainGameActivity between the game and Unity. The request methods
 * post their work to the main looper, where it reaches the protected OnHandler hooks; Recording
 * overrides those hooks and records what arrives, and idle() must run before anything shows up.
 * The Send methods and callUnityFunc send JSON to the named Unity game object; UnityPlayer logs
 * each message under the tag UnityPlayer, and sent() reads those entries back. Further tests cover
 * the immersive-mode flags and handing an APK to the installer through the FileProvider.
 */
package com.lanmera.mystandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanmera.catwar.Chain;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {

    /** The game activity, noting what reaches its hooks. */
    public static class Recording extends MainGameActivity {
        /**
         * Hook arguments in arrival order; the pay and role-update hooks add both of their
         * arguments, so one such call adds two entries.
         */
        final List<Object> seen = new ArrayList<>();

        @Override protected void OnHandlerInitMessage() { seen.add("init"); }
        @Override protected void OnHandlerLoginMessage() { seen.add("login"); }
        @Override protected void OnHandlerLogoutMessage() { seen.add("logout"); }
        @Override protected void OnHandlerRequestExitMessage() { seen.add("exit"); }
        @Override protected void OnHandlerOpenUserCenter() { seen.add("userCenter"); }
        @Override protected void OnHandlerOpenFeedBack() { seen.add("feedBack"); }
        /**
         * Game info goes in first and pay info second, and the pay test reads them back at index 0
         * and index 1.
         */
        @Override protected void OnHandlerPayMessage(XGameInfo gameInfo, XPayInfo payInfo) { seen.addAll(Arrays.asList(gameInfo, payInfo)); }
        @Override protected void OnHandlerEnterGame(XGameInfo xinfo) { seen.add(xinfo); }
        @Override protected void OnHandlerUpdateRoleInfoMessage(ESendGameInfo type, XGameInfo xinfo) { seen.addAll(Arrays.asList(type, xinfo)); }
    }

    /**
     * The launcher starts only the game here; the cast fails if it started anything else.
     */
    private static MainGameActivity game() throws Exception {
        return (MainGameActivity) Chain.next(Robolectric.buildActivity(StartActivity.class).setup().get());
    }

    private static Recording recording() {
        // Built directly, without going through the launcher, so its hooks can be watched in
        // isolation.
        return Robolectric.buildActivity(Recording.class).setup().get();
    }

    private static void idle() {
        // The request methods only post to the main looper, so their hooks run only when this
        // drains it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> sent() {
        List<String> sent = new ArrayList<>();
        // Each message sent to Unity appears as one log entry under this tag, in the order it was
        // sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            // For example, "UnitySendMessage GameRoot.MsgOnInitSuccess {}" becomes
            // "GameRoot.MsgOnInitSuccess {}".
            sent.add(item.msg.substring("UnitySendMessage ".length()));
        }
        return sent;
    }

    private static void assertRole(XGameInfo info) {
        // All eighteen role fields are compared in one list, so a single mismatch prints every
        // field. The boxed types matter: 5L and 7L equal only long fields, and 12 and 2 equal only
        // int fields.
        assertEquals(Arrays.asList("acc", "r1", "Neko", 12, "mage", "f", "900", "v3", 5L, 7L, "1700000000",
                        "g1", "Cats", 2, "c1", "Tom", "s1", "Server 1"),
                Arrays.asList(info.AccountID, info.RoleID, info.RoleName, info.RoleLevel, info.RoleType, info.RoleGender,
                        info.RoleTotalExp, info.VipLevel, info.RealMoney, info.GameMoney, info.RoleCreateTime,
                        info.GuildID, info.GuildName, info.GuildLevel, info.GuildCaptainID, info.GuildCaptainName,
                        info.ServerID, info.ServerName));
    }

    @Test
    public void firstGameObjectNameWinsAndNothingIsSentBeforeIt() throws Exception {
        MainGameActivity game = game();
        // Sent before any game object name is set, so it never reaches the log, not even after a
        // name is set later.
        game.callUnityFunc("MsgOnLogoutSuccess", "{}");
        assertEquals(0, sent().size());

        game.setUnityGameObjectName("GameRoot");
        game.setUnityGameObjectName("Other");
        // Setting a name sends an init message. The second call still goes to GameRoot, this time
        // as MsgOnInitFailed, so the first name stays in place.
        assertEquals(Arrays.asList("GameRoot.MsgOnInitSuccess {}", "GameRoot.MsgOnInitFailed {}"), sent());
    }

    @Test
    public void requestsReachTheirHooksOnTheMainLooper() {
        Recording game = recording();
        game.requestInit();
        game.requestLogin("{}");
        game.requestLogout("{}");
        game.requestExit("{}");
        game.requestOpenUserCenter();
        game.requestOpenFeedBack();
        // Each request has only been posted so far, so no hook has run yet.
        assertEquals(0, game.seen.size());

        idle();
        // After the looper runs, the hooks fire in the same order as the calls.
        assertEquals(Arrays.asList("init", "login", "logout", "exit", "userCenter", "feedBack"), game.seen);
    }

    private static void pay(Recording game, String total) {
        // The goods fields come first, then the eighteen role fields in assertRole's order; total
        // is the only argument the tests vary.
        game.requestPay("o1", "6.00", "600", "Gems", "60 gems", total, "p1", "gid", "extra", "https://cb", "tok",
                "acc", "r1", "Neko", 12, "mage", "f", "900", "v3", 5L, 7L, "1700000000", "g1", "Cats", 2, "c1", "Tom",
                "s1", "Server 1");
    }

    @Test
    public void payHandsOnParsedGoodsAndRoleOrThrowsBeforePosting() {
        Recording game = recording();
        // "1.5" is not an int, so parsing GoodsTotal throws on the calling thread before anything
        // is posted; the size of 2 below confirms that this call reached no hook.
        assertThrows(NumberFormatException.class, () -> pay(game, "1.5"));
        pay(game, "2");
        idle();

        assertEquals(2, game.seen.size());
        assertRole((XGameInfo) game.seen.get(0));
        XPayInfo pay = (XPayInfo) game.seen.get(1);
        // GoodsPrice arrives parsed to a double (6.0) and GoodsTotal to an int (2), while
        // ExchangeRealMoney stays the string "600".
        assertEquals(Arrays.asList("o1", 6.0, "600", "Gems", "60 gems", 2, "p1", "gid", "extra", "https://cb", "tok"),
                Arrays.asList(pay.OrderId, pay.GoodsPrice, pay.ExchangeRealMoney, pay.GoodsName, pay.GoodsDesc,
                        pay.GoodsTotal, pay.GoodsProductID, pay.GoodsID, pay.ExtrasParams, pay.CallbackUrl, pay.OrderToken));
    }

    @Test
    public void enterGameAndRoleUpdatesHandOnTheRole() {
        Recording game = recording();
        game.requestEnterGame("acc", "r1", "Neko", 12, "mage", "f", "900", "v3", 5L, 7L, "1700000000",
                "g1", "Cats", 2, "c1", "Tom", "s1", "Server 1");
        // ESendGameInfo.valueOf(int) maps code 3 to LevelUp.
        game.requestUpdateRole(3, "acc", "r1", "Neko", 12, "mage", "f", "900", "v3", 5L, 7L, "1700000000",
                "g1", "Cats", 2, "c1", "Tom", "s1", "Server 1");
        // Code 0 matches no constant, so valueOf throws before anything is posted. That leaves
        // three entries: the info from enter game, then the type and info from the update.
        assertThrows(IllegalArgumentException.class, () -> game.requestUpdateRole(0, "acc", "r1", "Neko", 12, "mage",
                "f", "900", "v3", 5L, 7L, "1700000000", "g1", "Cats", 2, "c1", "Tom", "s1", "Server 1"));
        idle();

        assertEquals(3, game.seen.size());
        assertRole((XGameInfo) game.seen.get(0));
        assertEquals(ESendGameInfo.LevelUp, game.seen.get(1));
        assertRole((XGameInfo) game.seen.get(2));
    }

    @Test
    public void sendCallbacksReachTheGameObjectAsJson() throws Exception {
        MainGameActivity game = game();
        game.setUnityGameObjectName("GameRoot");
        // Drops the init message that setting the name sends, so sent() holds only the calls
        // below.
        ShadowLog.clear();
        game.SendInitSuccess();
        game.SendInitFail();
        game.SendLoginSuccess("u1", "t1", "Neko");
        // With nulls as the last two arguments, UserName is left out of the JSON and Data becomes
        // an empty object.
        game.SendLoginSuccess("u1", "t1", null, null);
        game.SendLoginFail("why");
        game.SendLoginCancel();
        game.SendLogoutSuccess();
        game.SendPaySuccess("q1", "o1");
        game.SendPayFail("q1", "o1", "no money");
        // The JSONObject given here becomes Data as it is.
        game.SendSwitchAccount("u2", "t2", "Tora", new JSONObject().put("k", 1));

        // The expected error codes are 1 for success, 101 for a failed init, 201 and 202 for a
        // failed and a cancelled login, 0 for payment success and 401 for a failed payment. A
        // failed payment carries its reason as Msg, and logout sends an empty object.
        assertEquals(Arrays.asList(
                "GameRoot.MsgOnInitSuccess {\"Msg\":\"InitSuccess\",\"ErrorCode\":\"1\"}",
                "GameRoot.MsgOnInitFailed {\"Msg\":\"InitFail\",\"ErrorCode\":\"101\"}",
                "GameRoot.MsgOnLoginSuccess {\"GameId\":0,\"ChannelId\":0,\"Msg\":\"LoginSuccess\",\"ErrorCode\":\"1\",\"UserName\":\"Neko\",\"UID\":\"u1\",\"Token\":\"t1\",\"Data\":{}}",
                "GameRoot.MsgOnLoginSuccess {\"GameId\":0,\"ChannelId\":0,\"Msg\":\"LoginSuccess\",\"ErrorCode\":\"1\",\"UID\":\"u1\",\"Token\":\"t1\",\"Data\":{}}",
                "GameRoot.MsgOnLoginFailed {\"Msg\":\"LoginFail\",\"ErrorCode\":\"201\",\"Data\":\"why\"}",
                "GameRoot.MsgOnLoginCanel {\"Msg\":\"LoginCancel\",\"ErrorCode\":\"202\"}",
                "GameRoot.MsgOnLogoutSuccess {}",
                "GameRoot.MsgOnPaySuccess {\"Msg\":\"PaySuccess\",\"ErrorCode\":\"0\",\"ThirdOrderID\":\"q1\",\"CPOrderID\":\"o1\"}",
                "GameRoot.MsgOnPayFailed {\"Msg\":\"no money\",\"ErrorCode\":\"401\",\"ThirdOrderID\":\"q1\",\"CPOrderID\":\"o1\"}",
                "GameRoot.MsgOnSwitchAccount {\"GameId\":0,\"ChannelId\":0,\"Msg\":\"SwitchAccount\",\"ErrorCode\":\"1\",\"UserName\":\"Tora\",\"UID\":\"u2\",\"Token\":\"t2\",\"Data\":{\"k\":1}}"),
                sent());
    }

    @Test
    public void immersiveFlagsReachTheDecorViewOnTheMainLooper() throws Exception {
        MainGameActivity game = game();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        game.TurnImmersiveModeOn(flags);
        // TurnImmersiveModeOn posts the change, so the decor view keeps visibility 0 until the
        // looper runs.
        assertEquals(0, game.getWindow().getDecorView().getSystemUiVisibility());

        idle();
        assertEquals(flags, game.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void bundleSetupHandsTheApkToTheInstallerThroughTheFileProvider() throws Exception {
        MainGameActivity game = game();
        // A file under getFilesDir appears below the provider's "files" path in the expected
        // content URI.
        File apk = new File(game.getFilesDir(), "update.apk");
        assertTrue(apk.createNewFile());
        game.BundleSetup(apk.getPath());

        // The install intent is read from the application, not from the activity, so it is started
        // through the application context.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.lanmera.catwar.fileprovider/files/update.apk", install.getData().toString());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        // Masking checks that both flags are set while still allowing other flags.
        assertEquals(flags, install.getFlags() & flags);
    }
}
