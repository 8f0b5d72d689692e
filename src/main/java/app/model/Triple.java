package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Triple implements Parcelable {
    public String image;
    public String name;
    public String url;

    /**
     * Leaves all three fields null.
     */
    public Triple() {
    }

    /**
     * Arguments come as name, image, url, not in the order the fields are declared.
     */
    public Triple(String name, String image, String url) {
        this.name = name;
        this.image = image;
        this.url = url;
    }

    /**
     * Reads name, image, url. This must stay in step with writeToParcel or the fields swap.
     */
    public Triple(Parcel in) {
        name = in.readString();
        image = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(url);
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
