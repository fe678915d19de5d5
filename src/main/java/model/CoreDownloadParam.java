/*
 * The download of a game core: the caller's request, the core's address, the SDK build version and
 * the install path (buildCorePath) that its processor receives as the core info.
 */
package model;

import pkg.DownloadedPackage;

public class CoreDownloadParam extends DownloadedPackage {
    public DownloadRequest request;
    public String buildVersion;
    public Object corePath;
}
