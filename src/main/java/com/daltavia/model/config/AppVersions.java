/*
 * Server answer of GET v3/app_versions (getAppVersions),
 * read from JSON by the Gson converter.
 */
package com.daltavia.model.config;

import java.io.Serializable;

public class AppVersions implements Serializable {
    /** Download address of the new version; empty when the installed one is current. */
    public String url;
    public String version;
    public String desc;
}
