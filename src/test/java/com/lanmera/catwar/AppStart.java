package com.lanmera.catwar;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.qk.game.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: {@code mvn -q test -Dtest=AppStart} launches the app from its LAUNCHER on
 * Robolectric and prints what comes up. With {@code -Dagree} it then taps 同　意 and follows the
 * screens that the app starts, up to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("started: " + activity.getClass().getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            System.out.println("no dialog is showing");
            return;
        }
        for (String id : new String[] {"main_title", "xgame_main_des", "xgame_main_tippermision",
                "xgame_view_user", "xgame_view_yinsi", "main_no", "main_yes"}) {
            TextView view = dialog.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
            System.out.println(id + ": " + view.getText());
        }
        if (System.getProperty("agree") == null) {
            return;
        }
        dialog.findViewById(activity.getResources().getIdentifier("main_yes", "id", activity.getPackageName())).performClick();
        while (activity.isFinishing()) {
            activity = Chain.next(activity);
            System.out.println("started: " + activity.getClass().getName());
        }
    }
}
