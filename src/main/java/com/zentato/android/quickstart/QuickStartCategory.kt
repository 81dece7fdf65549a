/*
 * Holds a quick-start category's int fields, entitlements and selections, and copies it to and
 * from an Android Parcel. writeToParcel and createFromParcel must handle the fields in exactly the
 * same order. Each list is stored as its count followed by its elements. Entitlements are stored
 * by enum name, and selections are written and read by QuickStartSelection itself.
 */
package com.zentato.android.quickstart

import android.os.Parcel
import android.os.Parcelable
import com.zentato.android.remote.subscriptions.Entitlement
import common.Identifiable
import kotlinx.parcelize.parcelableCreator

data class QuickStartCategory(
    val category: Int = 0,
    val icon: Int = 0,
    val bkgdColor: Int = 0,
    val mask: Int = 0,
    val entitlements: List<Entitlement>,
    val skinOfColor: Boolean = false,
    val selections: List<QuickStartSelection>,
    override val id: Int,
) : Parcelable, Identifiable<Int> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(category)
        out.writeInt(icon)
        out.writeInt(bkgdColor)
        out.writeInt(mask)
        // Each list's size is written before its elements so the reader knows how many to read; an
        // empty list writes only 0.
        out.writeInt(entitlements.size)
        for (entitlement in entitlements) {
            // Entitlements are stored by constant name, so reading depends on Entitlement still
            // having a constant with that name.
            out.writeString(entitlement.name)
        }
        // The boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (skinOfColor) 1 else 0)
        out.writeInt(selections.size)
        for (selection in selections) {
            // Each selection writes its fields inline, so the reader must call
            // QuickStartSelection.CREATOR at this same point.
            selection.writeToParcel(out, flags)
        }
        out.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickStartCategory> =
            object : Parcelable.Creator<QuickStartCategory> {
                override fun createFromParcel(parcel: Parcel): QuickStartCategory {
                    val category = parcel.readInt()
                    val icon = parcel.readInt()
                    val bkgdColor = parcel.readInt()
                    val mask = parcel.readInt()
                    val entitlementsSize = parcel.readInt()
                    val entitlements = ArrayList<Entitlement>(entitlementsSize).also { list ->
                        for (i in 0 until entitlementsSize) {
                            // valueOf throws if the name matches no Entitlement constant, and !!
                            // throws if a null string was read.
                            list.add(Entitlement.valueOf(parcel.readString()!!))
                        }
                    }
                    // Any nonzero int reads as true, which matches the 1 or 0 written above.
                    val skinOfColor = parcel.readInt() != 0
                    val selectionsSize = parcel.readInt()
                    val selections = ArrayList<QuickStartSelection>(selectionsSize).also { list ->
                        for (i in 0 until selectionsSize) {
                            list.add(parcelableCreator<QuickStartSelection>().createFromParcel(parcel))
                        }
                    }
                    val id = parcel.readInt()
                    return QuickStartCategory(
                        category,
                        icon,
                        bkgdColor,
                        mask,
                        entitlements,
                        skinOfColor,
                        selections,
                        id
                    )
                }

                override fun newArray(size: Int): Array<QuickStartCategory?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
