/*
 * A point whose x and y are fractions of a view's size, each stored through unitRangeProperty. It
 * can be moved in place by a Matrix, compared and hashed by value, and written to or read from a
 * Parcel.
 */
package com.zentato.android.dermexpert.body.questions

import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import app.body.selection.unitRangeProperty
import java.util.Arrays

class RelativePoint(x: Float = 0.5f, y: Float = 0.5f) : Parcelable {

    var x: Float by unitRangeProperty()

    var y: Float by unitRangeProperty()

    /**
     * Assigning through the delegated properties sends the constructor arguments through
     * unitRangeProperty, the same as any later assignment.
     */
    init {
        this.x = x
        this.y = y
    }

    // Reused buffer for matrix mapping and hashing
    private val mScratchBuffer = lazy { FloatArray(2) }

    private fun fillCoordinates(coordinates: FloatArray) = coordinates.also {
        coordinates[0] = x
        coordinates[1] = y
    }

    override fun equals(other: Any?): Boolean {
        return other is RelativePoint && x == other.x && y == other.y
    }

    /**
     * Maps the point through the matrix in place and writes the results back through the same
     * delegated setters; it returns this, so calls can be chained.
     */
    fun transform(mat: Matrix) = apply {
        mat.mapPoints(fillCoordinates(mScratchBuffer.value))
        x = mScratchBuffer.value[0]
        y = mScratchBuffer.value[1]
    }

    /**
     * Hashes the same two floats that equals compares, so points with equal x and y get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(fillCoordinates(mScratchBuffer.value))
    }

    override fun toString(): String {
        return "RelativePoint($x, $y)"
    }

    // Parcelable

    private constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat())

    /**
     * Writes x before y; the parcel constructor reads them back in that order as its two
     * arguments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RelativePoint> {
            override fun createFromParcel(parcel: Parcel) = RelativePoint(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RelativePoint>(size)
        }
    }
}
