/*
 * Describes a content module by integer id, name, age category and two context strings. A module
 * is read from a streaming JsonReader or from a Parcel. Identity is the id alone: equals and
 * hashCode ignore every other field, so modules with the same id match in sets and maps even if
 * their names differ.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import java.io.IOException;

public class Module implements Parcelable {

	public static final int SMALLPOX = 15;
	public static final int CHEM_BIO_RAD = 16;
    public static final int CHILD_ABUSE = 43;
    public static final int PRESSURE_ULCER = 44;
	public static final int MRSA = 40;


	/**
	 * Delegates to the private constructor, which must mirror writeToParcel's order.
	 */
	public static final Parcelable.Creator<Module> CREATOR = new Parcelable.Creator<Module>() {

		@Override
		public Module createFromParcel(Parcel source) {
			return new Module(source);
		}

		@Override
		public Module[] newArray(int size) {
			return new Module[size];
		}
	};

	private int mId;
	private String mContext;
	private String mTranslatedContext;
	private String mName;
	private int mAgeCategoryId;

	public Module() {
		super();
	}

	/**
	 * Field order here is id, name, age category, context, translated context, exactly as
	 * writeToParcel writes them.
	 */
	private Module(Parcel in) {
		mId = in.readInt();
		mName = in.readString();
		mAgeCategoryId = in.readInt();
		mContext = in.readString();
		mTranslatedContext = in.readString();
	}

    /**
     * The reader must be positioned at the start of an object; this method consumes that whole
     * object. Keys not listed go through skipValue, which also skips nested objects or arrays so
     * the reader stays in step. Absent keys leave the fields at 0 or null.
     */
    public static Module fromJson(JsonReader jsonReader) throws IOException {
        Module module = new Module();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "id":
                    module.setId(jsonReader.nextInt());
                    break;
                case "name":
                    module.setName(jsonReader.nextString());
                    break;
                case "ageCategoryId":
                    module.setAgeCategoryId(jsonReader.nextInt());
                    break;
                case "context":
                    module.setContext(jsonReader.nextString());
                    break;
                case "translatedContext":
                    module.setTranslatedContext(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        // Closing the object leaves the reader just past it, so a caller can call fromJson
        // repeatedly inside an array.
        jsonReader.endObject();
        return module;
    }

    public int getAgeCategoryId() {
        return mAgeCategoryId;
    }

	public String getContext() {
		return mContext;
	}

	public String getName() {
		return mName;
	}

    @Override
    public int describeContents() {
        return 0;
    }

	public String getTranslatedContext() {
		return mTranslatedContext;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Module other = (Module) obj;
		return mId == other.mId;
	}

    public void setAgeCategoryId(int ageCategoryId) {
        mAgeCategoryId = ageCategoryId;
    }

	public int getId() {
		return mId;
	}

	public void setContext(String context) {
		mContext = context;
	}

	@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + mId;
			return result;
		}

	public void setId(int id) {
		mId = id;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setTranslatedContext(String translatedContext) {
		mTranslatedContext = translatedContext;
	}

	@Override
	public String toString() {
		return "Module [mId=" + mId + ", mName=" + mName + ", mContext=" + mContext + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mId);
		dest.writeString(mName);
		dest.writeInt(mAgeCategoryId);
		dest.writeString(mContext);
		dest.writeString(mTranslatedContext);
	}

}
