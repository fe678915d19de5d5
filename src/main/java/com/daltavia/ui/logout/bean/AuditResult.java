/*
 * Server answer of POST v3/logouts/request (requestLogout),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.logout.bean;

import java.io.Serializable;
import java.util.List;

public class AuditResult implements Serializable {
    /** The conditions checked before the account can be closed, one row each. */
    public List<AuditItem> check_result;

    /** One condition: passed (result), whether the member may tick it, its texts and help link. */
    public static class AuditItem implements Serializable {
        public boolean result;
        public boolean is_interaction;
        public String title;
        public String content;
        public String notice;
        public String url;
    }
}
