/*
 * A nearby point of interest with an id, tags, name, address and rank, written into a Parcel on
 * its own or embedded inside a LocationModel. It keeps the default equals and hashCode, so
 * instances compare by identity.
 */
package com.obrovan.base.location.model

import android.os.Parcel
import android.os.Parcelable

class LocationPoi constructor(
        var id: String? = null,
        var tags: String? = null,
        var name: String? = null,
        var address: String? = null,
        var rank: Double = 0.0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LocationPoi(id=$id,tags=$tags,name=$name,address=$address,rank=$rank)"
    }

    /**
     * Field order here must match createFromParcel exactly, because LocationModel reads these
     * records back to back from one shared Parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(tags)
        out.writeString(name)
        out.writeString(address)
        out.writeDouble(rank)
    }

    companion object CREATOR : Parcelable.Creator<LocationPoi> {
        override fun createFromParcel(parcel: Parcel) = LocationPoi(
            id = parcel.readString(),
            tags = parcel.readString(),
            name = parcel.readString(),
            address = parcel.readString(),
            rank = parcel.readDouble()
        )

        override fun newArray(size: Int): Array<LocationPoi?> {
            return arrayOfNulls(size)
        }
    }

}
