/* Stand-in for PictureSelector's picker screen (the library is not served by a registry); callers only name the class. */
package com.luck.picture.lib;

import android.app.Activity;

public class PictureSelectorActivity extends Activity {
}
