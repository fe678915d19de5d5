/*
 * Base of BaseLiveRoomActivity in place of Hilt's generated one. The activity declares no injected
 * members (its view model comes from Koin), so the base only gives it the AppCompat activity it runs on.
 */
package com.daltavia.ui.live.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_BaseLiveRoomActivity extends AppCompatActivity {
}
