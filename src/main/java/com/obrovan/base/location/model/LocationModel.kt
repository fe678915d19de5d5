/*
 * Holds one resolved position with its coordinates, address parts, nearby points of interest,
 * accuracy and timestamp, and moves it between Android components through a hand-written Parcel
 * format. equals and hashCode are overridden together over all eleven properties, so equal models
 * hash alike. writeToParcel and CREATOR.createFromParcel must keep exactly the same field order
 * and types, since a Parcel carries no field names.
 */
package com.obrovan.base.location.model

import inject.Inject
import android.os.Parcel
import android.os.Parcelable

@Inject
data class LocationModel constructor(
    var province: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var country: String? = null,
    var city: String? = null,
    var district: String? = null,
    var street: String? = null,
    var poiList: List<LocationPoi>? = emptyList(),
    var realLocation: Boolean = false,
    var createdAt: Long = 0L,
    var accuracy: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationModel) return false

        if (province != other.province) return false
        // Doubles are compared with compareTo rather than ==, so NaN matches NaN while 0.0 and
        // -0.0 count as different, which agrees with Double.hashCode below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (country != other.country) return false
        if (city != other.city) return false
        if (district != other.district) return false
        if (street != other.street) return false
        // List equality checks each LocationPoi with its own equals, which that class leaves as
        // identity.
        if (poiList != other.poiList) return false
        if (realLocation != other.realLocation) return false
        if (createdAt != other.createdAt) return false
        if (accuracy!= other.accuracy) return false
        return true
    }

    /**
     * Folds the fields with a multiplier of 31 in the same order as equals. The boolean adds 1 or
     * 0, and accuracy is added as its raw Int value.
     */
    override fun hashCode(): Int {
        var result = province?.hashCode() ?: 0
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (district?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (poiList?.hashCode() ?: 0)
        result = 31 * result + (if (realLocation) 1 else 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + accuracy
        return result
    }

    /**
     * realLocation is left out, and only the POI count is shown, not the POI entries.
     */
    override fun toString(): String {
        return "LocationModel(province=$province,latitude=$latitude," +
                "longitude=$longitude,accuracy=$accuracy,country=$country,city=$city,district=$district,street=$street,createdAt=$createdAt,poiListSize=${poiList?.size})"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(province)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(country)
        out.writeString(city)
        out.writeString(district)
        out.writeString(street)
        // A leading 0 or 1 marks a null list, so null and empty stay distinct. Two entries write 1
        // and 2, then two POI records of four strings and a double each, while an empty list
        // writes 1 and 0.
        if (poiList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(poiList!!.size)
            poiList!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (realLocation) 1 else 0)
        out.writeLong(createdAt)
        out.writeInt(accuracy)
    }

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            val province = parcel.readString()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val country = parcel.readString()
            val city = parcel.readString()
            val district = parcel.readString()
            val street = parcel.readString()
            var poiList: MutableList<LocationPoi>? = null
            // Mirrors the writer: a 0 flag restores null, otherwise the count is read and that
            // many LocationPoi records are decoded in place from the same Parcel.
            if (parcel.readInt() == 0) {
                poiList = null
            } else {
                val size = parcel.readInt()
                poiList = mutableListOf()
                for (i in 0 until size) {
                    poiList.add(LocationPoi.CREATOR.createFromParcel(parcel))
                }
            }
            // Any nonzero int reads back as true, matching the 1 or 0 the writer stores.
            val realLocation = parcel.readInt() != 0
            val createdAt = parcel.readLong()
            val accuracy = parcel.readInt()
            return LocationModel(
                province,
                latitude,
                longitude,
                country,
                city,
                district,
                street,
                poiList,
                realLocation,
                createdAt,
                accuracy)
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }
    }

}
