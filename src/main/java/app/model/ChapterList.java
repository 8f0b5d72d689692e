/*
 * Gson target for the top-level chapters array in the chapters JSON.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterList {

    @Expose
    @SerializedName("chapters")
    public List<Chapter> chapters = null;

}
