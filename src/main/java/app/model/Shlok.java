/*
 * Holds one verse parsed by Gson, keeps its favorite flag in the "favorite" preferences keyed by
 * verse id, and can be passed between screens as a Parcelable. Only the no-argument constructor
 * opens those preferences, so setFavorite and isFavorite work only on instances built by Gson or
 * by that constructor. The Parcel constructor and writeToParcel carry the four text fields in one
 * fixed order and leave favoritePrefs out.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellario.hindibhagavadgita.MainApplication;

public class Shlok implements Parcelable {

    @Expose
    @SerializedName("sid")
    public String shlokId;
    @Expose
    @SerializedName("sanskirit")
    public String sanskrit;
    @Expose
    @SerializedName("matlab")
    public String meaning;
    @Expose
    @SerializedName("shlokna")
    public String translation;


    public SharedPreferences favoritePrefs;

    public Shlok() {
        // Gson uses this constructor, so MainApplication.instance must be set before parsing.
        favoritePrefs = MainApplication.instance.getSharedPreferences("favorite", Context.MODE_PRIVATE);
    }

    /**
     * apply writes asynchronously; a null shlokId becomes the key "null" through String.valueOf.
     */
    public void setFavorite(String shlokId, boolean isFavorite) {
        favoritePrefs.edit().putBoolean(String.valueOf(shlokId), isFavorite).apply();
    }

    public boolean isFavorite(String shlokId) {

        return favoritePrefs.getBoolean(String.valueOf(shlokId), false);
    }


    /**
     * Leaves translation and favoritePrefs null.
     */
    public Shlok(String shlokId, String sanskrit, String meaning) {
        this.shlokId = shlokId;
        this.sanskrit = sanskrit;
        this.meaning = meaning;

    }

    /**
     * Reads shlokId, sanskrit, meaning, translation in the order writeToParcel writes them;
     * changing one order without the other shifts values between fields.
     */
    public Shlok(Parcel in) {
        shlokId = in.readString();
        sanskrit = in.readString();
        meaning = in.readString();
        translation = in.readString();
    }

    public static final Creator<Shlok> CREATOR = new Creator<Shlok>() {
        @Override
        public Shlok createFromParcel(Parcel in) {
            return new Shlok(in);
        }

        @Override
        public Shlok[] newArray(int size) {
            return new Shlok[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(shlokId);
        dest.writeString(sanskrit);
        dest.writeString(meaning);
        dest.writeString(translation);
    }
}
