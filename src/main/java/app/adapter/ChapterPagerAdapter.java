package app.adapter;

import a.l.a.r;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.screen.ShlokListFragment;

public class ChapterPagerAdapter extends r {
    public int count;
    public int chapterNo;

    public ChapterPagerAdapter(a.l.a.j fm, int chap, int size) {
        super(fm);

        new ArrayList<>();
        this.chapterNo = chap;
        this.count = size;

    }

    @Override
    public int a() {
        return count;
    }

    @Override
    public Fragment a(int index) {
        ShlokListFragment f = new ShlokListFragment();
        Bundle b = new Bundle();
        int position = index;
        int chapter = this.chapterNo;
        // Pages are counted from 1 in the bundle: index 0 is sent as someIntv 1.
        position += 1;
        b.putInt("someIntv", position);

        b.putInt("Chapter_no.", chapter);
        f.e(b);
        return f;
    }




}
