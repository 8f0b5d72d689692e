/*
 * Binds a list of strings to rows of R.layout.list_item, each row a ChapterHolder whose layout
 * click is handled by ChapterClickListener with that row's position. The constructor creates an
 * interstitial ad and starts loading it, and every bind requests another load.
 * ChapterClickListener later reads the ad through the public interstitialAd field. On each bind
 * the title size is read from the default shared preferences, and colorSetting 3 turns the title
 * white.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindibhagavadgita.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public List<String> texts = new ArrayList<>();
    public Context context;
    public int chapterId;
    public SharedPreferences prefs;
    /**
     * textColorMode is a copy of colorSetting taken during each bind. It adds no state of its own.
     */
    public int textColorMode,colorSetting;
    public InterstitialAd interstitialAd;

    public ChapterAdapter(Context context, List<String> texts, int chapterId, int colorSetting) {


        this.context = context;
        this.texts = texts;
        this.chapterId = chapterId;
        this.colorSetting = colorSetting;

        interstitialAd= new InterstitialAd(this.context);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ChapterHolder chapterHolder = (ChapterHolder) holder;
        String text = texts.get(position);
        Log.e("POIKL",String.valueOf(this.chapterId));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // A missing key defaults to "Medium". A stored value other than Small, Medium or Large
        // matches no branch, so the view keeps its current size. The sizes 20, 23 and 25 are in
        // sp, the unit TextView.setTextSize(float) uses.
        String type=prefs.getString("setting_title_font_size", "Medium");

        if(type.equals("Small")){
            chapterHolder.chapterName.setTextSize(20);

        }
        else if(type.equals("Large")){
            chapterHolder.chapterName.setTextSize(25);

        }
        else if(type.equals("Medium")){
            chapterHolder.chapterName.setTextSize(23);

        }


        chapterHolder.chapterName.setText(text);

        textColorMode= colorSetting;

        // Other values set no colour here. The row keeps the colour from its layout, or the colour
        // left on this holder by an earlier bind.
        if (textColorMode == 3)
        {
            chapterHolder.chapterName.setTextColor(Color.WHITE);

        }

        // A new listener is made on every bind so the recycled view carries the current position.
        // That position becomes the shlok id handed to ChapterActivity.
        chapterHolder.layout.setOnClickListener(new ChapterClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return texts.size();
    }


}
