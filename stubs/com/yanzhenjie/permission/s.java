/*
 * Stand-in for the permission library's runtime request (API 23+), which would show the system
 * prompt from a transparent activity. Here it reports the current grant state: granted listener
 * when all are granted, else the denied listener with the missing ones.
 */
package com.yanzhenjie.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission2.Action;
import permission2.Request2;
import source.Source;

public class s implements Request2 {
    private final Source source;
    private String[] permissions = new String[0];
    private Action granted;
    private Action denied;

    public s(Source source) {
        this.source = source;
    }

    @Override
    public Request2 setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @Override
    public Request2 setOnGranted(Action listener) {
        granted = listener;
        return this;
    }

    @Override
    public Request2 setOnDenied(Action listener) {
        denied = listener;
        return this;
    }

    @Override
    public void start() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!source.checkPermission(p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (granted != null) granted.onResult(Arrays.asList(permissions));
        } else if (denied != null) {
            denied.onResult(missing);
        }
    }
}
