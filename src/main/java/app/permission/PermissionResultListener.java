/*
 * Callback pair that reports granted and denied permissions from a request, each returning a
 * Boolean.
 */
package app.permission;

import java.util.List;

public interface PermissionResultListener {
    boolean onGranted(List<String> permissions);

    boolean onDenied(List<String> permissions);
}
