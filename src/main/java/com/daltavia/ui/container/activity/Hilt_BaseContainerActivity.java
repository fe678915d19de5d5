/*
 * Base of the fragment container activity in place of Hilt's generated one. The container
 * declares no injected members (its screens get their view models from Koin), and Hilt 2.48,
 * the version served, has no SavedStateHandleHolder for the generated form; so, as with the other
 * Hilt_ bases in the tree, it only gives the activity the AppCompat activity it runs on.
 */
package com.daltavia.ui.container.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_BaseContainerActivity extends AppCompatActivity {

    public Hilt_BaseContainerActivity() {
        super();
    }

    public Hilt_BaseContainerActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
