// Stand-in for the sign-in SDK's screen ClickHandler posts to (sign-in is not served here): a bare Activity.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;

public class a_2 extends Activity {
}
