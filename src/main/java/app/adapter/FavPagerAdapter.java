/*
 * Pages VerseFragment instances, and each page gets its own 0-based index plus the whole favourite
 * list and a chapter number. The page count is fixed at construction, and getItemPosition forces
 * pages to be rebuilt whenever the data set changes.
 */
package app.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.model.Shlok;
import app.screen.VerseFragment;

public class FavPagerAdapter extends FragmentStatePagerAdapter {

    public List<Shlok> favShloks=new ArrayList<>();

    public int count;
    public int chapterNo;


    /**
     * With this constructor favShloks stays an empty list, so every page receives an empty list
     * and only the chapter number.
     */
    public FavPagerAdapter(FragmentManager fm, int size, int chap) {
        super(fm);
        this.count = size;
        this.chapterNo = chap;

    }
    /**
     * chapterNo is left at 0 with this constructor.
     */
    public FavPagerAdapter(FragmentManager fm, int size, List<Shlok> fav_shloks) {
        super(fm);
        this.favShloks = fav_shloks;
        this.count = size;

    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
        // so new arguments reach the fragments.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int index) {
        VerseFragment f = new VerseFragment();
        Bundle b = new Bundle();
        // Unlike ChapterPagerAdapter, the index is passed 0-based.
        b.putInt("someInt", index);

        // The cast needs favShloks to be an ArrayList at runtime, or a ClassCastException is
        // thrown.
        b.putParcelableArrayList("Fav_shls", (ArrayList<? extends Parcelable>) favShloks);
        b.putInt("Chapter_no.", chapterNo);
        f.setArguments(b);
        return f;
    }
}
