/*
 * Base of MelveRenActivity in place of Hilt's generated one. The activity declares no injected
 * members (its scope and view models come from Koin), so the base only gives it the AppCompat
 * activity it runs on.
 */
package com.daltavia.ui.live.love_video;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_MelveRenActivity extends AppCompatActivity {
}
