package com.quickgamesdk.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the QuickGame SDK's WeChat sign-in and pay entry, which can't be had here. WeChat
 * starts it with a result; with no SDK behind it, it finishes at once.
 */
public class QGWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
