// Stand-in for the sign-in SDK's result (sign-in is not served here): an error code and message.
package authresult;

public class AuthResult {
    public final int errorCode;
    private final String errorMessage;

    public AuthResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String errorMessage() {
        return errorMessage;
    }
}
