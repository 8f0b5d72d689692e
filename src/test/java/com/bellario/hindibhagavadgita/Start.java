package com.bellario.hindibhagavadgita;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bellario.hindibhagavadgita.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the launcher Activity, MainActivity, under Robolectric (the app's host here)
 * and prints what the home screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        System.out.println("Chapter: " + home.titleView.getText() + " " + home.descriptionView.getText());
        System.out.println("Chapters in the carousel: " + home.chapters.size());
    }
}
