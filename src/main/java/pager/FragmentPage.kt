/*
 * The arguments of one pager page, collected before the page list is built.
 */
package pager

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class FragmentPage {
    val bundle = Bundle()

    fun putInt(key: String, value: Int) = bundle.putInt(key, value)

    fun putString(key: String, value: String?) = bundle.putString(key, value)

    fun putBoolean(key: String, value: Boolean) = bundle.putBoolean(key, value)

    fun putSerializable(key: String, value: Serializable?) = bundle.putSerializable(key, value)

    fun putParcelable(key: String, value: Parcelable?) = bundle.putParcelable(key, value)
}
