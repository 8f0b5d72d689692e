/*
 * Shows one verse's Sanskrit text and meaning with bundled fonts, a chosen text size and a themed
 * background. onCreate reads the favorites list, the verse index and the chapter number from the
 * arguments. onCreateView loads chapters.json, sets the fonts and sizes, and fills the two text
 * views. onViewCreated runs after onCreateView returns; it applies the background and, for one
 * theme, white text, so it relies on the views already being found.
 */
package app.screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.model.Chapter;
import app.model.ChapterList;
import app.model.Shlok;

import com.google.gson.Gson;
import com.bellario.hindibhagavadgita.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VerseFragment extends Fragment {


    public List<Shlok> favoriteShloks = new ArrayList<>();
    /**
     * Zero-based position used for both the favorites list and the chapter's verse list; defaults
     * to 1 when the "someInt" argument is absent.
     */
    public int shlokIndex;
    public int chapterNo;
    public String meaningText;
    public TextView meaningView;

    public LinearLayout linearLayout;
    public TextView sanskritView;

    public View rootView;

    public String sanskritText;

    public int choice;

    public int choiceValue;
    public SharedPreferences prefs;
    public int intentChoice;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        String json = null;
        Context context = getActivity();


        try (InputStream is = context.getAssets().open("chapters.json")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (
                IOException ex) {
            ex.printStackTrace();
        }

        Gson gson = new Gson();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Read from the default shared preferences; "Medium" is used when the key is unset.
        String keySize = prefs.getString("setting_title_font_size", "Medium");

        ChapterList chapterList = gson.fromJson(json, ChapterList.class);
        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets() , "NotoSansB.ttf");
        Typeface reg = Typeface.createFromAsset(getActivity().getAssets() , "NotoSansR.ttf");
        sanskritView = rootView.findViewById(R.id.c);
        meaningView = rootView.findViewById(R.id.matlab);

        sanskritView.setTypeface(bold);
        meaningView.setTypeface(reg);




        // setTextSize takes scaled pixels here: Small 20, Medium 23, Large 25; any other stored
        // value keeps the layout's size.
        if (keySize.equals("Small")) {
            sanskritView.setTextSize(20);
            meaningView.setTextSize(20);
        } else if (keySize.equals("Large")) {
            sanskritView.setTextSize(25);
            meaningView.setTextSize(25);
        } else if (keySize.equals("Medium")) {
            sanskritView.setTextSize(23);
            meaningView.setTextSize(23);
        }

        // Favorites are shown first, but the chapter loop below overwrites both views when a
        // chapter id matches chapterNo, so a matching chapter wins.
        if (favoriteShloks.size() != 0) {
            Shlok shlok = favoriteShloks.get(shlokIndex);
            sanskritText = shlok.sanskrit;
            // Concatenating with "" turns a null sanskrit into the text "null" instead of passing
            // null to Html.fromHtml.
            sanskritView.setText(Html.fromHtml("" + sanskritText));

            meaningText = shlok.meaning;
            meaningView.setText(Html.fromHtml(meaningText));


        }

        if (chapterList != null) {
            for (Chapter chapter : chapterList.chapters) {
                if (chapter.id.equals(chapterNo)) {
                    // get throws if shlokIndex is not below the chapter's verse count; for
                    // example, index 5 needs at least six verses.
                    Shlok shlok = chapter.shloks.get(shlokIndex);
                    sanskritText = shlok.sanskrit;
                    sanskritView.setText(Html.fromHtml("" + sanskritText));

                    meaningText = shlok.meaning;
                    meaningView.setText(Html.fromHtml(meaningText));

                }
            }
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null; "someInt" and "Chapter_no." fall back to 1 when missing.
        favoriteShloks = getArguments().getParcelableArrayList("Fav_shls");
        shlokIndex = getArguments().getInt("someInt", 1);
        chapterNo = getArguments().getInt("Chapter_no.", 1);
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        linearLayout = view.findViewById(R.id.linear);
        prefs = getActivity().getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // Uses the same theme rule as the verse list: the saved CHOICES value, default 1, replaced
        // by the intent's "choice" extra unless that extra equals 5.
        choice = prefs.getInt("CHOICES", 1);
        choiceValue = choice;
        Intent intent = getActivity().getIntent();
        intentChoice = intent.getIntExtra("choice", 5);
        if (intentChoice!= 5){
            choiceValue = intentChoice;
        }
        // The branches are exclusive, so testing 3 last changes nothing, and values outside 0 to 5
        // keep the layout background; theme 3 alone also turns both text views white.
        if (choiceValue ==0){

            linearLayout.setBackgroundResource(R.drawable.eight);



        }else if (choiceValue ==1){

            linearLayout.setBackgroundResource(R.drawable.nine);

        }
        else if (choiceValue ==2){

            linearLayout.setBackgroundResource(R.drawable.one);

        }

        else if (choiceValue ==4) {

            linearLayout.setBackgroundResource(R.drawable.threety);


        }
        else if (choiceValue ==5) {

            linearLayout.setBackgroundResource(R.drawable.ten);


        }
        else if (choiceValue ==3){sanskritView.setTextColor(Color.WHITE);
            meaningView.setTextColor(Color.WHITE);

            linearLayout.setBackgroundResource(R.drawable.four);

        }

    }



}
