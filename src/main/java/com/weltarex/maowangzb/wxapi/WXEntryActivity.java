/*
 * Entry activity that inherits all behaviour from QGWXEntryActivity unchanged.
 */
package com.weltarex.maowangzb.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity {
}
