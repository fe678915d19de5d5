/* Stand-in for the FlyVerify carrier one-key login SDK (not served): a sign-in service; no carrier number is offered, so pre-verify and verify fail and the app falls back to phone sign-in. */
package cn.fly.verify.pure.entity;

public class PreVerifyResult {
    private final String securityPhone;
    private final String operator;
    private final UiElement uiElement;

    public PreVerifyResult(String securityPhone, String operator, UiElement uiElement) {
        this.securityPhone = securityPhone;
        this.operator = operator;
        this.uiElement = uiElement;
    }

    public String getSecurityPhone() { return securityPhone; }
    public String getOperator() { return operator; }
    public UiElement getUiElement() { return uiElement; }

    public static class UiElement {
        private final String privacyName;
        private final String privacyUrl;
        private final String slogan;

        public UiElement(String privacyName, String privacyUrl, String slogan) {
            this.privacyName = privacyName;
            this.privacyUrl = privacyUrl;
            this.slogan = slogan;
        }

        public String getPrivacyName() { return privacyName; }
        public String getPrivacyUrl() { return privacyUrl; }
        public String getSlogan() { return slogan; }
    }
}
