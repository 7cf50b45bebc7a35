// Stand-in for the sign-in SDK's bidding-info type BannerShowCallback accepts (sign-in is not served here).
package com.baidu.oauth.sdkbqt.auth;

public class i_2 {
}
