package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellario.hindibhagavadgita.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class Chapter {
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose

    @SerializedName("shlok")
    public List<Shlok> shloks = new ArrayList<>();

    @Expose

    @SerializedName("image")
    public String image;
    /**
     * Runs in the field initializer, which also runs when Gson builds a Chapter, so
     * MainApplication.instance must be set before any chapter loads.
     */
    public SharedPreferences favoritePrefs = MainApplication.instance.getSharedPreferences("intro", Context.MODE_PRIVATE);
    public boolean isFavorite(int chapterId) {


        // Keyed by the decimal chapter id in the "intro" file. Ids never written read as false.
        return favoritePrefs.getBoolean(String.valueOf(chapterId), false);
    }
}
