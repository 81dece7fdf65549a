/*
 * Carries three string resource ids, a title and two text lines, for a message screen, and makes
 * them Parcelable so they can travel in navigation arguments. writeToParcel and createFromParcel
 * must use the same order: title, text1, text2.
 */
package com.zentato.android.subscription

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class SubscriptionMessageData(
    @StringRes val title: Int,
    @StringRes val text1: Int,
    @StringRes val text2: Int

) : Parcelable {
    companion object {
        //region Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionMessageData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SubscriptionMessageData> {
        override fun createFromParcel(source: Parcel): SubscriptionMessageData {
            // The three reads map positionally to title, text1 and text2, matching the write
            // order.
            return SubscriptionMessageData(source.readInt(), source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<SubscriptionMessageData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(title);
        out.writeInt(text1);
        out.writeInt(text2);
    }
    //endregion
}
