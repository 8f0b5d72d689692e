/*
 * Supplies a fixed number of ShlokListFragment pages for one chapter. Both the page count and the
 * chapter are fixed at construction.
 */
package app.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.screen.ShlokListFragment;

public class ChapterPagerAdapter extends FragmentStatePagerAdapter {
    public int count;
    public int chapterNo;

    public ChapterPagerAdapter(FragmentManager fm, int chap, int size) {
        super(fm);

        this.chapterNo = chap;
        this.count = size;

    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int index) {
        ShlokListFragment f = new ShlokListFragment();
        Bundle b = new Bundle();
        // Page numbers are passed 1-based, so index 0 is sent as 1.
        b.putInt("someIntv", index + 1);

        b.putInt("Chapter_no.", chapterNo);
        f.setArguments(b);
        return f;
    }




}
