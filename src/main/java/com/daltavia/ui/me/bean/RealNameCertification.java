/*
 * Server answer of POST v2/cash_requests/real_name_certifications.json (submitRealNameCertification),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class RealNameCertification implements Serializable {
    /** The bound Alipay account. */
    public String alipay_login;
    /** True when the account may no longer be changed. */
    public boolean locked;
}
