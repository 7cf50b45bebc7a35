// Stand-in for the sign-in SDK's result listener (sign-in is not served here).
package oauth;

import authresult.AuthResult;

public interface OAuthListener {
    void onSuccess(AuthResult result);

    void onFailure(AuthResult result);
}
