/*
 * Game activity that switches on XLog debug logging right after the base activity is created.
 */
package com.lanmera.mystandard;

import android.os.Bundle;

public class MainGameActivity extends XUnityActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.SetLog(true);
	}
}
