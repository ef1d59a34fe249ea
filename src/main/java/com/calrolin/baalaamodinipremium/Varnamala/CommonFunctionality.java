package com.calrolin.baalaamodinipremium.Varnamala;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Helpers the screens share: finding image views, setting up the header and footer for a screen,
 * playing one sound at a time and releasing views.
 */
public class CommonFunctionality {

    private MediaPlayer audioPlayer;

    /** The image views with the given ids, in the order of the ids. */
    public ArrayList<ImageView> initializeImageViews(View view, int[] ids) {
        ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
        for (int id : ids) {
            imageViews.add((ImageView) view.findViewById(id));
        }
        return imageViews;
    }

    /**
     * Shows changableImage as the header's subheading, and the footer's previous and next buttons
     * with the given visibility; the menu button only when started from the launcher.
     */
    public void playScreen(MainFragmentManager mainFragmentManager, View view, int visibility,
                           int changableImage) {
        mainFragmentManager.setChangableImage(changableImage);
        HeaderFragment header = mainFragmentManager.getHeader();
        header.resetAll();
        header.setBackgroundToSubHeading(changableImage);
        FooterFragment footer = mainFragmentManager.getFooter();
        footer.resetAll();
        footer.buttonsVisibility(visibility,
                mainFragmentManager.isInitiatedFromLauncher() ? View.VISIBLE : View.INVISIBLE,
                View.VISIBLE, View.VISIBLE, visibility);
    }

    /** Plays the raw resource whose id is given in decimal. */
    public void playAudio(MainFragmentManager mainFragmentManager, String resourceId) {
        playAudioWithResource(mainFragmentManager, Integer.parseInt(resourceId));
    }

    /** Releases the sound played before, then plays this raw resource. */
    public MediaPlayer playAudioWithResource(MainFragmentManager mainFragmentManager, int resourceId) {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = MediaPlayer.create(mainFragmentManager, Uri.parse("android.resource://"
                + mainFragmentManager.getPackageName() + "/" + resourceId));
        audioPlayer.start();
        return audioPlayer;
    }

    public void releaseResource(View view) {
        if (view != null) {
            view.setBackgroundResource(0);
            view.setOnClickListener(null);
        }
    }

    public void releaseImageViewsWithOnTouchListener(ImageView imageView) {
        if (imageView != null) {
            imageView.setOnTouchListener(null);
        }
    }
}
