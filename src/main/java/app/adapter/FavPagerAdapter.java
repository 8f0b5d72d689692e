package app.adapter;

import a.l.a.r;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.model.Shlok;
import app.screen.VerseFragment;

public class FavPagerAdapter extends r {

    public List<Shlok> favShloks=new ArrayList<>();

    public int count;
    public int chapterNo;


    /**
     * Chapter mode: favShloks stays an empty list.
     */
    public FavPagerAdapter(a.l.a.j fm, int size, int chap) {
        super(fm);
        this.count = size;
        this.chapterNo = chap;

    }
    /**
     * Favourites mode: chapterNo stays 0.
     */
    public FavPagerAdapter(a.l.a.j fm, int size, List<Shlok> fav_shloks) {
        super(fm);
        this.favShloks = fav_shloks;
        this.count = size;

    }


    @Override
    public int a(Object object) {
        return -2;
    }

    @Override
    public int a() {
        return count;
    }

    @Override
    public Fragment a(int index) {
        VerseFragment f = new VerseFragment();
        Bundle b = new Bundle();
        int position = index;
        int chapter = this.chapterNo;
        List<Shlok> fav_shlok = this.favShloks;
        // Every page gets both chapterNo and favShloks. Whichever one the chosen constructor did
        // not set keeps its default.
        b.putInt("someInt", position);

        // The cast needs favShloks to be an ArrayList.
        b.putParcelableArrayList("Fav_shls", (ArrayList<? extends Parcelable>) fav_shlok);
        b.putInt("Chapter_no.", chapter);
        f.e(b);
        return f;
    }
}
