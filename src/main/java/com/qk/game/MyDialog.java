/*
 * Builds a two-button consent dialog whose views are looked up by resource name at runtime, not
 * through compile-time ids. Callers set the texts, the hide flag and four click callbacks before
 * the first show. Dialog calls onCreate at that first show, which binds the views, copies the
 * stored texts into them once, and wires each view's click to its callback. Texts set after the
 * first show are stored but never reach the views. The nested interfaces are the callbacks for the
 * yes and no buttons and the two underlined link views.
 */
package com.qk.game;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MyDialog extends Dialog {
    private Context m_context;
    private Button yes;
    private Button no;
    private TextView xgame_main_permission;
    private TextView xgame_main_des;
    /**
     * Description text with spans; when set, it replaces desStr in the description view.
     */
    SpannableString m_spannablesString;
    private TextView titleView;
    private TextView xgame_view_yinsi;
    private TextView xgame_view_user;
    private TextView xgame_main_tippermision;
    private onNoOnclickListener noOnclickListener;
    private onUserXieyiOnclickListener userXieyiOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private onYinsiOnclickListener yinsiOnclickListener;
    private String yesStr;
    private String noStr;
    private String permisionStr;
    private String desStr;
    private String titleStr;
    /**
     * Set by SetHide and read only in initView, so it has an effect only if set before the first
     * show.
     */
    private boolean m_hideAny = false;

    public MyDialog(Context context) {
        super(context);
        m_context = context;
    }

    public MyDialog(Context context, int style) {
        super(context, style);
        m_context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        // Order matters: initData and initEvent use the view fields that initView assigns.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // getIdentifier returns 0 when no resource has that name. The layout passed to
        // setContentView must contain these ids, because later lines call methods on several of
        // these views without null checks.
        yes = findViewById(m_context.getResources().getIdentifier("main_yes", "id", m_context.getPackageName()));
        no = findViewById(m_context.getResources().getIdentifier("main_no", "id", m_context.getPackageName()));
        xgame_main_permission = findViewById(m_context.getResources().getIdentifier("xgame_main_permission", "id", m_context.getPackageName()));
        xgame_main_des = findViewById(m_context.getResources().getIdentifier("xgame_main_des", "id", m_context.getPackageName()));
        titleView = findViewById(m_context.getResources().getIdentifier("main_title", "id", m_context.getPackageName()));
        xgame_view_yinsi = findViewById(m_context.getResources().getIdentifier("xgame_view_yinsi", "id", m_context.getPackageName()));

        // setFlags replaces every paint flag with underline alone, so the next line turns
        // anti-aliasing back on.
        xgame_view_yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        xgame_view_yinsi.getPaint().setAntiAlias(true);
        xgame_view_user = findViewById(m_context.getResources().getIdentifier("xgame_view_user", "id", m_context.getPackageName()));
        xgame_view_user.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        xgame_view_user.getPaint().setAntiAlias(true);
        xgame_main_tippermision = findViewById(m_context.getResources().getIdentifier("xgame_main_tippermision", "id", m_context.getPackageName()));
        // Hides the permission texts and both link views, leaving the title, the description and
        // the two buttons.
        if (m_hideAny) {
            xgame_main_tippermision.setVisibility(View.GONE);
            xgame_main_permission.setVisibility(View.GONE);
            xgame_view_user.setVisibility(View.GONE);
            xgame_view_yinsi.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once per instance from onCreate; a view gets a value only if the view was found and a
     * value was stored.
     */
    private void initData() {
        if (titleView != null && titleStr != null) {
            titleView.setText(titleStr);
        }
        if (xgame_main_permission != null && permisionStr != null) {
            xgame_main_permission.setText(permisionStr);
        }
        if (xgame_main_des != null && desStr != null) {
            xgame_main_des.setText(desStr);
        }
        // Checked after desStr, so a spannable description wins when both are set.
        if (xgame_main_des != null && m_spannablesString != null) {
            xgame_main_des.setText(m_spannablesString);
        }
        if (yes != null && yesStr != null) {
            yes.setText(yesStr);
        }
        if (no != null && noStr != null) {
            no.setText(noStr);
        }
    }

    /**
     * Overloads Dialog.setTitle with a String parameter, so a String argument binds here; it only
     * stores the text for initData and does not set the window title.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setDes(String des) {
        desStr = des;
    }

    public void setDesBySpannableString(SpannableString des) {
        m_spannablesString = des;
    }
    public void setPermision(String permision) {
        permisionStr = permision;
    }

    public void SetHide()
    {
        m_hideAny = true;
    }

    /**
     * A null noText keeps any earlier label, but the listener is replaced even when null.
     */
    public void setNoOnclickListener(String noText, onNoOnclickListener noOnclickListener) {
        if (noText != null) {
            this.noStr = noText;
        }
        this.noOnclickListener = noOnclickListener;
    }
    public void setYesOnclickListener(String yesText, onYesOnclickListener yesOnclickListener) {
        if (yesText != null) {
            this.yesStr = yesText;
        }
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setYinsiOnclickListener(onYinsiOnclickListener yinsiOnclickListener) {
        this.yinsiOnclickListener = yinsiOnclickListener;
    }

    public void setUserXieyiOnclickListener(onUserXieyiOnclickListener userXieyiOnclickListener) {
        this.userXieyiOnclickListener = userXieyiOnclickListener;
    }


    /**
     * Each handler reads its listener at click time, so listeners set after the dialog is shown
     * still take effect.
     */
    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });

        xgame_view_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userXieyiOnclickListener != null) {
                    userXieyiOnclickListener.onUserXieyiOnclick();
                }
            }
        });
        xgame_view_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yinsiOnclickListener != null) {
                    yinsiOnclickListener.onYinsiOnclick();
                }
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onUserXieyiOnclickListener {
        void onUserXieyiOnclick();
    }

    public interface onYinsiOnclickListener {
        void onYinsiOnclick();
    }
}
