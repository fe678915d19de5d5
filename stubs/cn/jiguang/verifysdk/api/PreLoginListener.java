/* Stand-in for the JVerification carrier one-key login SDK (not served): a sign-in service; it initialises, but no carrier number is offered, so pre-login and token requests fail and the app falls back to phone sign-in. */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, String operator, String securityNum, JSONObject operatorReturn);
}
