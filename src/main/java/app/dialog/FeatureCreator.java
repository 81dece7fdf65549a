/*
 * Rebuilds a Feature from a parcel in SafeParcel layout. validateHeader gives the end offset of
 * the object. The loop reads one field header at a time and routes it by id: 1 is a string, 2 an
 * int and 3 a long, while every other id is skipped. ensureAtEnd then checks that the read stopped
 * at that offset.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateHeader(parcel);
        // Stays -1, and the int stays 0 and the string null, when the parcel lacks that field.
        long longValue = -1;
        int intValue = 0;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown ids are stepped over rather than rejected, so extra fields do
                        // not stop the read.
                        SafeParcelReader.skipField(parcel, header);
                    } else {
                        longValue = SafeParcelReader.readLong(parcel, header);
                    }
                } else {
                    intValue = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                stringValue = SafeParcelReader.readString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(stringValue, intValue, longValue);
    }
}
