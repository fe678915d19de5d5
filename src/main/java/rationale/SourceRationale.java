/*
 * The rationale step of a permission request: sends the user to this app's system details page,
 * where denied permissions can be switched on.
 */
package rationale;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permission2.Rationale;
import source.Source;

public class SourceRationale implements Rationale {
    private final Source source;

    public SourceRationale(Source source) {
        this.source = source;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", source.getContext().getPackageName(), null));
        source.startActivity(intent);
    }
}
