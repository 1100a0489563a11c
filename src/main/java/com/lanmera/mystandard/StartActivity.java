/*
 * Launch activity that shows an empty vertical layout, then starts MainGameActivity and finishes
 * itself so it leaves the back stack. If the launch throws, the error is only logged and this
 * blank screen stays open.
 */
package com.lanmera.mystandard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

public class StartActivity extends Activity {
    public static final String TAG = "Unity";
    Activity m_acitivty;

    LinearLayout layout;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_acitivty = StartActivity.this;//把当前的Activity保存给m_acitivty。

        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.setContentView(layout);

        // Both API-level branches start the game at once, and no permission request is made here.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            StartMainActivity();
        }else{
            StartMainActivity();

        }

    }

    /**
     * Any permission result, granted or not, leads straight to the game activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        StartMainActivity();

    }


    private void StartMainActivity(){
        try{
            startActivity(new Intent(this, MainGameActivity.class));
            // finish() is reached only when startActivity returned without throwing.
            finish();
        }  catch (ActivityNotFoundException e){
            Log.d(TAG, "ActivityNotFoundException:"+e.getMessage());
        } catch (SecurityException e) {
            Log.d(TAG, "SecurityException:"+e.getMessage());
        }
    }




}
