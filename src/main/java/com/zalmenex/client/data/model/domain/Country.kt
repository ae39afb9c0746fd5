/*
 * Parcelable country record that also acts as a Dot with mutable x and y positions.
 */
package com.zalmenex.client.data.model.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Country (
    val flag: String?,
    val countryId: Long,
    val iso2: String,
    val iso3: String,
    val latitude: String,
    val longitude: String,
    val name: String,
    val region: String,
    val subRegion: String,
    val numOfCity: Int,
    override var x: Float,
    override var y: Float
): Dot, Parcelable {
    /**
     * Compares positions only, unlike equals; a null or differently placed dot gives false.
     */
    override fun same(dot: Dot?): Boolean {
        return Dot.DotPositions.arePositionsEqual(this, dot)
    }

    // Countries are identified by their id only
    override fun equals(other: Any?): Boolean {
        return other is Country && countryId == other.countryId
    }

    /**
     * Matches equals, so hashed collections treat countries with the same id as one key.
     */
    override fun hashCode(): Int {
        return countryId.hashCode()
    }
}
