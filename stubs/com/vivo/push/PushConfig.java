/*
 * Stand-in for the vivo push SDK's client configuration (the privacy-statement consent).
 */
package com.vivo.push;

public class PushConfig {
  private final boolean agreePrivacyStatement;

  PushConfig(boolean agreePrivacyStatement) {
    this.agreePrivacyStatement = agreePrivacyStatement;
  }

  public boolean isAgreePrivacyStatement() {
    return agreePrivacyStatement;
  }

  public static class Builder {
    private boolean agree;

    public Builder agreePrivacyStatement(boolean agree) {
      this.agree = agree;
      return this;
    }

    public PushConfig build() {
      return new PushConfig(agree);
    }
  }
}
