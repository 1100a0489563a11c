/*
 * Starts com.lanmera.mystandard.StartActivity and then finishes itself. If that start throws
 * ActivityNotFoundException or SecurityException, it only logs the message and this screen stays
 * open.
 */
package com.qk.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Step after consent: hands on to the game's own launcher and finishes.
 */
public class SplashActivity extends Activity {
    public static final String TAG = "Unity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivity(new Intent(this, com.lanmera.mystandard.StartActivity.class));
            // finish runs only after startActivity returns, so a failed start never closes the app
            // with nothing behind it.
            finish();
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "ActivityNotFoundException:" + e.getMessage());
        } catch (SecurityException e) {
            Log.d(TAG, "SecurityException:" + e.getMessage());
        }
    }
}
