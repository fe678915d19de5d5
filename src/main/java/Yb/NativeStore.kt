/*
 * The platform SharedPreferences file with the given id, opened on the context StorageManager keeps.
 */
package Yb

import android.content.Context
import storage.StorageManager

class NativeStore(id: String) :
    PrefsStore(StorageManager.contextRef.get()!!.getSharedPreferences(id, Context.MODE_PRIVATE))
