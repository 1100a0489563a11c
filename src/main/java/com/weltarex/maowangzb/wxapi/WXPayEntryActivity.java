/*
 * Pay entry activity that reuses QGWXEntryActivity as is, with no overrides.
 */
package com.weltarex.maowangzb.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXPayEntryActivity extends QGWXEntryActivity {
}
