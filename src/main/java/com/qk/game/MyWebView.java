/*
 * Shows a web page in a dialog with a title and a confirm button, finding its views by resource
 * name. The title and URL may be set before or after the first show. Before it, they are stored
 * and applied by intiData in onCreate. After it, the setters update the live views directly. The
 * confirm button forwards to one registered callback.
 */
package com.qk.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class MyWebView extends Dialog {
    private Context m_context;
    private Button m_okBtn;
    private TextView m_title;
    private String m_titleStr;
    private WebView m_webView;
    private String m_loadUrl;

    public MyWebView(Context context, int styleId) {
        super(context, styleId);
        m_context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initView();
        intiData();
        initEvent();
    }

    private void initView() {
        m_okBtn = findViewById(m_context.getResources().getIdentifier("xgame_agreement_confirm", "id", m_context.getPackageName()));
        m_title = findViewById(m_context.getResources().getIdentifier("xgame_agreement_title", "id", m_context.getPackageName()));
        m_webView = findViewById(m_context.getResources().getIdentifier("xgame_agreement_web_view", "id", m_context.getPackageName()));
    }

    private void intiData() {
        // Null or empty values are skipped here, so a dialog with no URL loads nothing.
        if (m_webView != null && m_loadUrl != null && m_loadUrl.length() > 0) {
            m_webView.loadUrl(m_loadUrl);
        }
        if (m_title != null && m_titleStr != null && m_titleStr.length() > 0)
        {
            m_title.setText(m_titleStr);
        }
    }

    public void setTitle(String title) {
        m_titleStr = title;
        // m_title is null until onCreate has run, so before the first show this call only stores
        // the title.
        if (m_title != null) {
            m_title.setText(title);
        }
    }

    public void setUrl(String url) {
        m_loadUrl = url;
        if (m_webView != null) {
            m_webView.loadUrl(url);
        }
    }

    private void initEvent(){
        m_okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_clickListener != null) {
                    m_clickListener.Onclick();
                }
            }
        });
    }

    private onClickListener m_clickListener;
    public void setOnClickListener(onClickListener listener)
    {
        // A null listener is ignored, so once a callback is set, this method cannot clear it.
        if (listener != null) {
            m_clickListener = listener;
        }
    }
    public interface onClickListener {
        void Onclick();
    }
}
