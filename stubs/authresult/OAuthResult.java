// Stand-in for the sign-in SDK's OAuth result (sign-in is not served here): a result plus its JSON.
package authresult;

import org.json.JSONObject;

public class OAuthResult extends AuthResult {
    public final JSONObject resultJson;

    public OAuthResult(int errorCode, String errorMessage, JSONObject resultJson) {
        super(errorCode, errorMessage);
        this.resultJson = resultJson;
    }
}
