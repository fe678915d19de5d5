/*
 * Where a permission request comes from (an activity or a plain context): gives the context the
 * checks run against and opens screens from it.
 */
package source;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public abstract class Source {

    public abstract Context getContext();

    public abstract void startActivity(Intent intent);

    public boolean checkPermission(String permission) {
        return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
