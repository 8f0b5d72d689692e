package app.core.dialog;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.bellario.hindibhagavadgita.Activities.Select_Activity;

import app.model.Chapter;
import app.model.ChapterList;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Select_Activity activity;
    public final TextView titleView;

    public TabSelectListener(Select_Activity activity, TextView titleView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {


    }

    /**
     * Each chapter whose id equals tab.getPosition() + 1 stores its name in chapterName, so position 0
     * picks chapter id 1.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        ChapterList chapterList = activity.chapterList;
        // With no chapter list the title keeps the earlier chapterName value.
        if (chapterList != null) {
            for (Chapter chapter : chapterList.chapters) {
                Integer id = chapter.id;
                int i = tab.getPosition();
                // Integer.equals compares against the boxed int by value, so 2 + 1 matches an id
                // of 3.
                if (id.equals(i + 1)) {
                    activity.chapterName=chapter.name;

                }
            }
        }
        try {
            titleView.setText(activity.chapterName);
        }
        catch (Exception e){

        }
        // Switching the views of the ViewPager according to the page position.
        activity.pager.setCurrentItem(tab.getPosition());

    }
}
