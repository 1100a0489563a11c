package com.lanmera.mystandard;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player: creating it sets UnityPlayer.currentActivity to this activity, which
 * XUnityActivity reads right after this onCreate.
 */
public class UnityPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer unityPlayer = new UnityPlayer(this);
		setContentView(unityPlayer);
	}
}
