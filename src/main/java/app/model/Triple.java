package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Triple implements Parcelable {
    public String code;
    public String name;
    public String value;

    /**
     * Leaves all three fields null.
     */
    public Triple() {
    }

    /**
     * Arguments come as name, code, value, not in the order the fields are declared.
     */
    public Triple(String name, String code, String value) {
        this.name = name;
        this.code = code;
        this.value = value;
    }

    /**
     * Reads name, code, value. This must stay in step with writeToParcel or the fields swap.
     */
    public Triple(Parcel in) {
        name = in.readString();
        code = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(value);
    }

    public static final Creator<Triple> CREATOR = new Creator<Triple>() {
        @Override
        public Triple createFromParcel(Parcel in) {
            return new Triple(in);
        }

        @Override
        public Triple[] newArray(int size) {
            return new Triple[size];
        }
    };
}
