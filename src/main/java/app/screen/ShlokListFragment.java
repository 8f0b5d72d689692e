/*
 * Lists the translations of one chapter's verses over a themed background. onCreate reads the
 * chapter number from the arguments before onCreateView runs. onCreateView then reads and parses
 * the bundled chapters.json, picks the background from the saved or intent-supplied theme choice,
 * gathers the translations of the matching chapter and hands them to ChapterAdapter.
 */
package app.screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChapterAdapter;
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

public class ShlokListFragment extends Fragment {
    public RecyclerView shlokList;
    public List<String> shlokTexts = new ArrayList<>();

    public ChapterAdapter adapter;

    /**
     * Set in onCreate from the "someIntv" argument, default 1, and compared against each chapter
     * id.
     */
    public int chapterNo;
    public int choice;

    public int choiceValue;
    public SharedPreferences prefs;

    public RelativeLayout background;
    public int intentChoice;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Stays null if the asset read fails; Gson then returns null for the null string, which
        // the chapterList check below handles.
        String json = null;
        Context context = getActivity();


        try (InputStream is = context.getAssets().open("chapters.json")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (
                IOException ex) {
            ex.printStackTrace();
        }

        Gson gson = new Gson();
        ChapterList chapterList = gson.fromJson(json, ChapterList.class);


        rootView = inflater.inflate(R.layout.list_fragment, container, false);
        background = rootView.findViewById(R.id.realateLayout);

        prefs = getActivity().getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // The saved theme choice defaults to 1. The intent extra "choice" overrides it unless the
        // extra is 5, which is also its default, so an absent extra and an explicit 5 both keep
        // the saved value; for example, saved 2 and extra 4 give choiceValue 4.
        choice = prefs.getInt("CHOICES", 1);
        choiceValue = choice;
        Intent intent = getActivity().getIntent();
        intentChoice = intent.getIntExtra("choice", 5);
        if (intentChoice != 5) {
            choiceValue = intentChoice;
        }
        // Values outside 0 to 5 leave the layout's own background.
        if (choiceValue == 0) {

            background.setBackgroundResource(R.drawable.eight);


        } else if (choiceValue == 1) {

            background.setBackgroundResource(R.drawable.nine);

        } else if (choiceValue == 2) {

            background.setBackgroundResource(R.drawable.one);

        } else if (choiceValue == 3) {
            background.setBackgroundResource(R.drawable.four);

        }else if (choiceValue ==4) {

            background.setBackgroundResource(R.drawable.threety);


        }        else if (choiceValue ==5) {
            background.setBackgroundResource(R.drawable.ten);

        }





        if (chapterList != null) {

            for (Chapter chapter : chapterList.chapters) {
                // chapterNo autoboxes to Integer, so equals compares by value; if no chapter
                // matches, shlokTexts stays empty.
                if (chapter.id.equals(chapterNo)) {

                    for (Shlok shlok : chapter.shloks) {

                        shlokTexts.add(shlok.translation);
                    }
                }

            }
        }
        shlokList = rootView.findViewById(R.id.list);
        // The adapter receives the saved choice, not the intent-adjusted choiceValue.
        adapter = new ChapterAdapter(getActivity(), shlokTexts, chapterNo,choice);
        shlokList.setAdapter(adapter);


        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null here; a missing "someIntv" key yields chapter 1.
        chapterNo = getArguments().getInt("someIntv", 1);
    }
}
