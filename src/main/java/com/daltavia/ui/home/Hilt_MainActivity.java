/*
 * Base of MainActivity in place of Hilt's generated one. MainActivity declares no injected
 * members, so there is nothing to inject; the base only gives it the AppCompat activity it runs on.
 */
package com.daltavia.ui.home;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_MainActivity extends AppCompatActivity {
}
