/* Stand-in for uCrop's crop screen (the library is not served by a registry); callers only name the class. */
package com.yalantis.ucrop;

import android.app.Activity;

public class UCropActivity extends Activity {
}
