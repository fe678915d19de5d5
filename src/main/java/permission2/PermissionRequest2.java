/*
 * Permission request that only checks current grants and never prompts. start filters the stored
 * permissions through the shared checker and picks one of two listeners. Setters return this for
 * chaining. setPermissions must come before start, since a null array fails in filterDenied.
 */
package permission2;

import com.yanzhenjie.permission.checker.si;
import com.yanzhenjie.permission.checker.st_2;

import source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest2 implements Request2 {
    public static final si checker = new st_2();

    public Source source;
    public String[] permissions;
    public Action granted;
    public Action denied;

    public PermissionRequest2(Source source) {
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
        // When nothing is denied, the full list goes to the granted listener; otherwise only the
        // failing names go to the denied one.
        List<String> denied = filterDenied(source, permissions);

        if (denied.isEmpty()) {
            notifyGranted();
        } else {
            notifyDenied(denied);
        }

    }

    private void notifyDenied(List<String> denied) {
        if (null != this.denied) {
            this.denied.onResult(denied);
        }
    }

    private void notifyGranted() {
        if (null != this.granted) {
            List<String> grantedPermissions = Arrays.asList(permissions);
            // If the granted listener throws, the same full list goes to the denied listener, so
            // one start can reach both.
            try {
                granted.onResult(grantedPermissions);
            } catch (Exception e) {
                if (null != this.denied) {
                    this.denied.onResult(grantedPermissions);
                }
            }
        }
    }


    public static List<String> filterDenied(Source source, String... permissions) {
        List<String> denied = new ArrayList<>(1);
        for (String permission : permissions) {
            // Each permission is checked alone, so {CAMERA, RECORD_AUDIO} with only the camera
            // granted yields [RECORD_AUDIO].
            if (!(checker.s(source.getContext(), new String[]{permission}))) {
                denied.add(permission);
            }
        }

        return denied;
    }

}
