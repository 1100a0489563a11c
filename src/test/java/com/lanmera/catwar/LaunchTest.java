/*
 * Runs the launch chain on Robolectric, from SplashActivity through the mystandard StartActivity
 * to the game screen. It checks the application class, that the game's content view is a
 * UnityPlayer made for that activity, and that a Unity call gets logged. A second test checks that
 * both WeChat entry activities finish as soon as they are created.
 */
package com.lanmera.catwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.lanmera.mystandard.MainGameActivity;
import com.lanmera.mystandard.XGameApplication;
import com.qk.game.SplashActivity;
import com.unity3d.player.UnityPlayer;
import com.weltarex.maowangzb.wxapi.WXEntryActivity;
import com.weltarex.maowangzb.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashReachesTheGameWithItsPlayerShownAndLoggingOn() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two hops: SplashActivity starts the mystandard StartActivity, which starts the game;
        // each Chain.next also asserts that the screen before it finished.
        Activity game = Chain.next(Chain.next(splash));

        assertTrue(RuntimeEnvironment.getApplication() instanceof XGameApplication);
        assertTrue(game instanceof MainGameActivity);
        // The UnityPlayer constructor stores the activity it was given in currentActivity, so this
        // shows the player was built for the game activity.
        assertSame(game, UnityPlayer.currentActivity);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        ((MainGameActivity) game).callUnityFunc("MsgOnInitSuccess", "{}");
        // Exactly one XGameDebug entry is expected from this single call, so debug logging has to
        // be on.
        assertEquals(1, ShadowLog.getLogsForTag("XGameDebug").size());
    }

    @Test
    public void weChatEntriesFinishAtOnce() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
    }
}
