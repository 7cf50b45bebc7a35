// Stand-in for the sign-in SDK's web sign-in screen (sign-in is not served here): a bare Activity.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;

public class WebViewActivity extends Activity {
    // Set once a sign-in result has been delivered.
    public boolean f;
}
