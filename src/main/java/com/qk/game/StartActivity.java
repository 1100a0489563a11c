/*
 * Gates the game on a one-time consent to user and privacy terms, then starts SplashActivity.
 * onCreate first reads an asset XML that can switch the consent flow off and replace the two
 * protocol URLs. It then checks a persisted agreement flag and goes straight to the splash screen
 * when consent is off or already given. Otherwise it shows a consent dialog linked to a refusal
 * prompt and a web-view dialog, which show each other in turn. Agreeing stores the flag in shared
 * preferences, so later launches skip the dialogs.
 */
package com.qk.game;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StartActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    LinearLayout layout;
    private WebView protocol_view;
    private Button m_service_protocol_button;
    private Button m_user_protocol_button;
    private Button m_disagree_button;
    private Button m_agree_button;
    Activity m_acitivty;
    public static final String TAG = "Unity";
    private int m_agree_button_id;
    private int m_disagree_button_id;
    private int m_user_protocol_button_id;
    private int m_service_protocol_button_id;
    private boolean m_isAgree = false; // 默认为未同意
    private boolean m_useAgree = true; // 默认使用协议
    /**
     * Defaults used unless xgame_cfg.xml supplies user_protocol or service_protocol values.
     */
    private String userProtocolUrl = "http://www.baidu.com";
    private String serviceProtocolUrl = "http://www.qq.com";
    MyDialog m_dialog;
    MyDialog m_checkDialog;
    MyWebView m_myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_acitivty = this;
        // Must run before the checks below, because it can overwrite m_useAgree and both URLs.
        LoadXGameCfg();
        SharedPreferences pre = getSharedPreferences("agree", MODE_PRIVATE);
        m_isAgree = pre.getBoolean("is_agree", false);
        // Example: with use_agree set to 0 in the config, m_useAgree is false, so the splash
        // starts whatever the stored flag says.
        if (!m_useAgree || m_isAgree) {
            Check();
        } else {
            // All three dialogs are built from layouts and a theme looked up by name.
            int res = getResources().getIdentifier("xgame_main", "layout", getPackageName());
            int dialog_theme = getResources().getIdentifier("xgame_main_dialog_theme", "style", getPackageName());
            m_dialog = new MyDialog(this, dialog_theme);
            m_dialog.setContentView(res);
            // Agree closes this dialog and records consent; onClickAgree gets null because it
            // never reads its view argument.
            m_dialog.setYesOnclickListener("同　意", new MyDialog.onYesOnclickListener() {
                @Override
                public void onYesOnclick() {
                    m_dialog.dismiss();
                    onClickAgree(null);
                }
            });
            m_dialog.setNoOnclickListener("拒　绝", new MyDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    m_dialog.dismiss();
                    // m_checkDialog and m_myWebView are created further down in onCreate, but
                    // these callbacks run only on clicks after onCreate returns, so both exist by
                    // then.
                    m_checkDialog.show();
                }
            });
            m_dialog.setUserXieyiOnclickListener(new MyDialog.onUserXieyiOnclickListener() {
                @Override
                public void onUserXieyiOnclick() {
                    // The title and URL are set before show. On the first show MyWebView stores
                    // them and applies them in its onCreate; later calls update the live views.
                    // Its confirm button reopens the consent dialog.
                    m_myWebView.setTitle("用户协议");
                    m_myWebView.setUrl(userProtocolUrl);
                    m_myWebView.show();
                    m_dialog.dismiss();
                }
            });
            m_dialog.setYinsiOnclickListener(new MyDialog.onYinsiOnclickListener() {
                @Override
                public void onYinsiOnclick() {
                    m_myWebView.setTitle("隐私政策");
                    m_myWebView.setUrl(serviceProtocolUrl);
                    m_myWebView.show();
                    m_dialog.dismiss();
                }
            });
            m_dialog.setTitle("《用户协议和隐私政策》");
            SpannableString ss = new SpannableString("　　欢迎来到我们的游戏，我们非常重视个人信息和隐私保护。我们将严格按照《用户协议》向您提供服务，并按照《隐私政策》收集和处理您的个人信息，请您详细阅读并同意，点击“同意”即表示理解接受，拒绝将无法进入游戏。");
            // Colors the characters at offsets 82 and 83; the end index is exclusive, so exactly
            // two characters change color.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5369FD")), 82, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            m_dialog.setDesBySpannableString(ss);
            // Returning true consumes every key, Back included, so the dialog can be left only
            // through its buttons.
            m_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });
            m_dialog.show();
            int check_res = getResources().getIdentifier("xgame_main", "layout", getPackageName());
            int check_dialog_theme = getResources().getIdentifier("xgame_main_dialog_theme", "style", getPackageName());
            m_checkDialog = new MyDialog(this, check_dialog_theme);
            m_checkDialog.setContentView(check_res);
            // Hides the permission and link views, turning this instance into a plain two-button
            // prompt; this must happen before its first show.
            m_checkDialog.SetHide();
            m_checkDialog.setYesOnclickListener("考虑一下", new MyDialog.onYesOnclickListener() {
                @Override
                public void onYesOnclick() {
                    m_checkDialog.dismiss();
                    m_dialog.show();
                }
            });
            m_checkDialog.setNoOnclickListener("不同意", new MyDialog.onNoOnclickListener() {
                // Refusal exits the process three seconds later on a Timer thread. The prompt
                // stays up meanwhile, and nothing is stored, so the next launch asks again.
                @Override
                public void onNoClick() {
                    TimerTask task = new TimerTask() {
                        public void run() {
                            System.exit(0);
                        }
                    };
                    Timer timer = new Timer();
                    timer.schedule(task,3000L);
                }
            });
            m_checkDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });
            m_checkDialog.setTitle("提示");
            m_checkDialog.setDes("不授权隐私协议与用户协议将无法进行游戏，建议再考虑一下。");
            // Stores an empty string; SetHide hides the permission view in any case.
            m_checkDialog.setPermision("");
            int agreeHtml = getResources().getIdentifier("xgame_agreement", "layout", getPackageName());
            int webview_dialog_theme = getResources().getIdentifier("xgame_main_dialog_theme", "style", getPackageName());
            m_myWebView = new MyWebView(this, webview_dialog_theme);
            m_myWebView.setContentView(agreeHtml);
            m_myWebView.setOnClickListener(new MyWebView.onClickListener() {
                @Override
                public void Onclick() {
                    m_myWebView.dismiss();
                    m_dialog.show();
                }
            });
            // Before the first show m_myWebView holds no view references, so this only stores the
            // URL. Each link click sets its own URL again.
            m_myWebView.setUrl(userProtocolUrl);
            m_myWebView.setCanceledOnTouchOutside(false);
            m_myWebView.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });
        }
    }

    private void LoadWeb(String url) {
        protocol_view.loadUrl(url);
    }

    /**
     * Dispatches by comparing the clicked view's id with the four stored button ids; ids matching
     * none of them are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == m_agree_button_id) {
            onClickAgree(v);
        } else if (v.getId() == m_disagree_button_id) {
            onClickDisagree(v);
        } else if (v.getId() == m_user_protocol_button_id) {
            onClickUserProtocol(v);
        } else if (v.getId() == m_service_protocol_button_id) {
            onClickServiceProtocol(v);
        }
    }

    private void onClickAgree(View v) {
        // The guard means repeated taps persist the flag and navigate only once.
        if (!m_isAgree) {
            m_isAgree = true;
            SharedPreferences.Editor editor = getSharedPreferences("agree", MODE_PRIVATE).edit();
            editor.putBoolean("is_agree", m_isAgree);
            // commit writes synchronously, so the flag is saved before Check finishes this
            // activity.
            editor.commit();
            Check();
        }
    }

    private void onClickDisagree(View v) {
        // Asks for confirmation. The positive button exits the process at once; the negative one
        // closes the alert and reopens the consent dialog.
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        builer.setTitle("提示");
        builer.setMessage("真的要残忍退出吗？");
        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        });
        builer.setNegativeButton("考虑下", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                m_dialog.show();
            }
        });
        builer.show();
    }

    private void onClickUserProtocol(View v) {
        LoadWeb(userProtocolUrl);
    }

    private void onClickServiceProtocol(View v) {
        LoadWeb(serviceProtocolUrl);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Logs each permission with its result, indexing permissions by the length of
        // grantResults.
        for (int i = 0; i != grantResults.length; i++) {
            Log.d(TAG, "Permission " + permissions[i] + "  grantResults:" +
                    grantResults[i] + "   requestCode:" + requestCode);
        }
        // Only the first result decides. A denial still starts the game unless
        // shouldShowRequestPermissionRationale returns true for WRITE_EXTERNAL_STORAGE; then the
        // activity just stays.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissions != null && permissions.length > 0) {
                for (int i = 0; i != permissions.length; i++) {
                    Log.d(TAG, "Permissions:" + permissions[i]);
                }
            }
            StartMainActivity();
        } else {
            Log.e(TAG, "onRequestPermissionsResult Fail");
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.d(TAG, "ActivityCompat shouldShowRequestPermissionRationale true");
            } else {
                Log.e(TAG, "ActivityCompat shouldShowRequestPermissionRationale false");
                StartMainActivity();
            }
        }
    }

    private void Check() {
        // Both branches start the splash activity, so the result is the same on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StartMainActivity();
        } else {
            StartMainActivity();
        }
    }

    private void StartMainActivity() {
        try {
            // finish runs only if startActivity did not throw, so after either caught exception
            // this activity stays open and only logs.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "ActivityNotFoundException:" + e.getMessage());
        } catch (SecurityException e) {
            Log.d(TAG, "SecurityException:" + e.getMessage());
        }
    }

    private void LoadXGameCfg() {
        AssetManager assetManager = getResources().getAssets();
        // try-with-resources closes the asset stream. A missing file raises IOException, which is
        // printed, and all defaults stay in place.
        try (InputStream inputStream = assetManager.open("xgame_cfg.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            try {
                // Walks parse events until END_DOCUMENT and looks only at string tags, keyed by
                // their first attribute value. Example: a string tag whose first attribute is
                // use_agree with text 1 sets m_useAgree true; text 0 sets it false.
                while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                    switch (parser.getEventType()) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            if ("string".equals(parser.getName())) {
                                if ("use_agree".equals(parser.getAttributeValue(0))) {
                                    // nextText returns the element text and moves to its end tag,
                                    // and parser.next then steps past it. Text that is not an
                                    // integer throws NumberFormatException, which neither catch
                                    // clause handles.
                                    m_useAgree = Integer.parseInt(parser.nextText()) > 0;
                                } else if ("user_protocol".equals(parser.getAttributeValue(0))) {
                                    userProtocolUrl = parser.nextText();
                                } else if ("service_protocol".equals(parser.getAttributeValue(0))) {
                                    serviceProtocolUrl = parser.nextText();
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                    }
                    parser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
    }
}
