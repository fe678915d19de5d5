/*
 * A candidate of the match-task reward gift: the member's id and avatar. Handed to the dialog in
 * its arguments, so it is Parcelable.
 */
package com.daltavia.live_match_task.bean

import android.os.Parcel
import android.os.Parcelable

class Member(
    var id: String? = null,
    var avatar: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(avatar)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Member> {
            override fun createFromParcel(source: Parcel) = Member(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<Member>(size)
        }
    }
}
