/*
 * Application class that adds nothing to the default startup behaviour.
 */
package com.lanmera.mystandard;

import android.app.Application;

public class XGameApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
