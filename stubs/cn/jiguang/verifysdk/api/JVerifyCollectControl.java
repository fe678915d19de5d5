/* Stand-in for the JVerification carrier one-key login SDK (not served): a sign-in service; it initialises, but no carrier number is offered, so pre-login and token requests fail and the app falls back to phone sign-in. */
package cn.jiguang.verifysdk.api;

public final class JVerifyCollectControl {
    final boolean imei;
    final boolean mac;

    private JVerifyCollectControl(Builder builder) {
        imei = builder.imei;
        mac = builder.mac;
    }

    public static final class Builder {
        private boolean imei = true;
        private boolean mac = true;

        public Builder imei(boolean enable) { imei = enable; return this; }
        public Builder mac(boolean enable) { mac = enable; return this; }
        public JVerifyCollectControl build() { return new JVerifyCollectControl(this); }
    }
}
