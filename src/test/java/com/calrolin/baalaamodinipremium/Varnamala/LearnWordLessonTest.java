/*
 * Drives the word-learning lessons through the app's menu, and through a LearnWordFramwork set up
 * by hand, then checks what the ten-cell picture grid, the word video view and the played sound
 * show. Grid cells are identified by the content description the lesson writes on each ImageView,
 * which the assertions expect to be a video resource id in decimal. The last three tests build the
 * framework with configure() and then show(), in that order, and differ mainly in the flags passed
 * to setFeatures.
 */
package com.calrolin.baalaamodinipremium.Varnamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.calrolin.frameworkfragments.Varnamala.LearnWordFramwork;
import com.calrolin.maintopics.Varnamala.Varnamala;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

public class LearnWordLessonTest extends AppTest {

    /**
     * Grid cells in index order; the vertical-lesson test treats even indices as the first column.
     */
    private static final int[] WORDS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5,
            R.id.img6, R.id.img7, R.id.img8, R.id.img9, R.id.img10};

    private String video(int word) {
        return ((ImageView) find(WORDS[word])).getContentDescription().toString();
    }

    @Test
    public void lessonThreeFillsTheGridPlaysATappedWordAndSwapsSets() {
        choose(2);
        assertEquals(R.drawable.heading3, background(find(R.id.subheading)));
        for (int i = 0; i < WORDS.length; i++) {
            assertNotNull(((ImageView) find(WORDS[i])).getDrawable());
        }
        // Menu position 2 opens the lesson with heading3, whose first set maps cell index i to
        // wordvideo i+1, so index 9 holds wordvideo10.
        assertEquals("" + R.raw.wordvideo1, video(0));
        assertEquals("" + R.raw.wordvideo10, video(9));

        // Tapping img4 (index 3) loads wordvideo4 into the word view as an android.resource path
        // built from the package name.
        click(R.id.img4);
        VideoView wordView = find(R.id.wordview);
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.wordvideo4,
                shadowOf(wordView).getVideoPath());

        // nextset toggles between two sets of ten: the second starts at wordvideo11 and switches
        // the button to fprevious, and a second press returns to wordvideo1 and fnext.
        click(R.id.nextset);
        assertEquals("" + R.raw.wordvideo11, video(0));
        assertEquals(R.drawable.fprevious, background(find(R.id.nextset)));
        click(R.id.nextset);
        assertEquals("" + R.raw.wordvideo1, video(0));
        assertEquals(R.drawable.fnext, background(find(R.id.nextset)));
    }

    @Test
    public void verticalLessonsFillTheFirstColumnOnly() {
        choose(3);
        // Menu position 3 fills only even indices, index 2k holding wordvideo k+1, so index 8
        // holds wordvideo5 and img2 (index 1) stays empty.
        assertEquals("" + R.raw.wordvideo1, video(0));
        assertEquals("" + R.raw.wordvideo2, video(2));
        assertEquals("" + R.raw.wordvideo5, video(8));
        assertNull(((ImageView) find(R.id.img2)).getDrawable());
        // The set button stays visible in this lesson, unlike the lesson with heading6 in the next
        // test.
        assertEquals(View.VISIBLE, find(R.id.nextset).getVisibility());
    }

    @Test
    public void movingBetweenLessonsAndTheMenuKeepsEachLessonFilled() {
        choose(2);
        // next steps one lesson on, from heading3 to heading4, and starts that lesson at its first
        // set.
        click(R.id.next);
        assertEquals(R.drawable.heading4, background(find(R.id.subheading)));
        assertEquals("" + R.raw.wordvideo1, video(0));
        click(R.id.next);
        click(R.id.next);
        assertEquals(R.drawable.heading6, background(find(R.id.subheading)));
        // The heading6 lesson starts at wordvideo16 and has no second set, so nextset is GONE;
        // previous goes back to the heading5 lesson, which shows wordvideo11 first.
        assertEquals("" + R.raw.wordvideo16, video(0));
        assertEquals(View.GONE, find(R.id.nextset).getVisibility());
        click(R.id.previous);
        assertEquals("" + R.raw.wordvideo11, video(0));

        // Going back through the menu and choosing position 9 opens the heading10 lesson at
        // wordvideo8, so earlier steps leave no stale set behind.
        click(R.id.menu);
        choose(9);
        assertEquals(R.drawable.heading10, background(find(R.id.subheading)));
        assertEquals("" + R.raw.wordvideo8, video(0));
    }

    /**
     * Filled by configure() for the assertions; JUnit makes a new instance for each test, so
     * english starts empty every time.
     */
    private ArrayList<Integer> pictures, sounds;
    private final ArrayList<String> english = new ArrayList<>();

    /** The framework as a caller sets it up for a mode no lesson uses: ten pictures and sounds. */
    private LearnWordFramwork configure() {
        // The framework is fetched only after refreshFragments, and every setter runs before
        // show() adds it.
        activity.refreshFragments();
        LearnWordFramwork words = activity.getLearnWordFramework();
        pictures = array(R.array.varnamalaLesson3);
        sounds = array(R.array.VarnamalaGame1audioresources);
        sounds.addAll(array(R.array.VarnamalaGame2audioresources));
        // english holds the sound ids in reverse order as strings, so english.get(0) is the last
        // of sounds, which lets the mixed-mode test tell which list was spoken.
        for (int i = sounds.size() - 1; i >= 0; i--) {
            english.add("" + sounds.get(i));
        }
        words.setImageResourcesUrls(pictures);
        words.setAudioResourcesUrls(sounds);
        words.setEnglishAudioResourcesUrls(english);
        words.setEnglishStringResources(new ArrayList<>(Collections.nCopies(10, R.string.vargame1inst)));
        words.setWordVideoResources(array(R.array.varnamalaLesson3Videos));
        words.setInstructionText("");
        return words;
    }

    private void show() {
        activity.addLearnWordFramework();
        idle();
    }

    @Test
    public void englishReplaysTheTappedWordMuted() {
        LearnWordFramwork words = configure();
        words.setWordResources(pictures);
        Varnamala.valueOf().setFeatures(true, true, false, false, true, false, false, false, words);
        show();
        click(R.id.img2);
        click(R.id.english);
        // Robolectric's VideoView plays nothing, so the test hands the stored prepared listener a
        // player at full volume itself and expects it to come back muted.
        MediaPlayer video = new MediaPlayer();
        video.setVolume(1, 1);
        shadowOf((VideoView) find(R.id.wordview)).getOnPreparedListener().onPrepared(video);
        assertEquals(0f, shadowOf(video).getLeftVolume(), 0f);
    }

    @Test
    public void aTappedPictureShowsOnTheRightAndPlaysItsSound() {
        LearnWordFramwork words = configure();
        Varnamala.valueOf().setFeatures(true, false, true, false, true, false, false, false, words);
        show();
        // Cell index 2 must play sounds.get(2) and show pictures.get(2) in wordImage.
        click(R.id.img3);
        assertEquals(sounds.get(2).intValue(), sound());
        ImageView right = find(R.id.wordImage);
        assertEquals(pictures.get(2).intValue(), shadowOf(right.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void englishBeforeAnyTapInMixedModeSpeaksTheFirstSound() {
        LearnWordFramwork words = configure();
        words.setWordResources(pictures);
        words.setFactor(3);
        Varnamala.valueOf().setFeatures(true, false, false, false, true, false, false, true, words);
        show();
        click(R.id.english);
        // With no tap yet and factor 3, English speaks english.get(0), the last of the sound ids.
        assertEquals(Integer.parseInt(english.get(0)), sound());
    }
}
