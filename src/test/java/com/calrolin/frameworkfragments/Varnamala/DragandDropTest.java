/*
 * Configures DragandDrop as its caller does, shows it, and plays drags through the view tree as
 * the system would deliver them. Each drop target carries, as its content description, the URI of
 * the left image it expects, so placeFor() finds targets by that text rather than by position. The
 * first test checks scoring and the final score screen; the second checks tap sounds and the
 * instruction dialog.
 */
package com.calrolin.frameworkfragments.Varnamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Varnamala.AppTest;
import com.calrolin.baalaamodinipremium.Varnamala.R;

import org.junit.Test;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Drag and drop, configured and shown as the README's caller does. */
public class DragandDropTest extends AppTest {

    private static final int[] LEFT = {R.id.left1, R.id.left2, R.id.left3, R.id.left4, R.id.left5,
            R.id.left6, R.id.left7, R.id.left8, R.id.left9, R.id.left10};
    /**
     * Drop targets; their order need not match LEFT, so the tests reach them through placeFor.
     */
    private static final int[] PLACES = {R.id.drag1, R.id.drag2, R.id.drag3, R.id.drag4, R.id.drag5,
            R.id.drag6, R.id.drag7, R.id.drag8, R.id.drag9, R.id.drag10};
    /**
     * Built by show(): the ten image URIs, the hint URIs and the letter sound ids in decimal, with
     * index i of each list belonging together.
     */
    private final List<String> images = new ArrayList<>(), hints = new ArrayList<>(),
            sounds = new ArrayList<>();

    private void show() {
        ArrayList<Integer> letters = array(R.array.VarnamalaGame1letterresources);
        letters.addAll(array(R.array.VarnamalaGame2letterresources));
        ArrayList<Integer> letterSounds = array(R.array.VarnamalaGame1audioresources);
        letterSounds.addAll(array(R.array.VarnamalaGame2audioresources));
        ArrayList<Integer> words = array(R.array.varnamalaLesson3);
        // Images and hints are passed as android.resource URIs made from resource ids, and sounds
        // as plain id strings, which the tap test parses back.
        String res = "android.resource://" + activity.getPackageName() + "/";
        for (int i = 0; i < 10; i++) {
            images.add(res + letters.get(i));
            hints.add(res + words.get(i));
            sounds.add("" + letterSounds.get(i));
        }
        // Fragments are refreshed before the fragment is fetched, and all setters run before
        // addDragAndDrop shows it.
        activity.refreshFragments();
        DragandDrop drag = activity.getDragandDrop();
        drag.setImageResources(images);
        drag.setHintsList(hints);
        // The same hint list serves as both the hints and the actual words.
        drag.setActualWordsList(hints);
        drag.setChangeHint(true);
        drag.setAudioList(sounds);
        drag.setLayoutToInflate(R.layout.draganddrop);
        drag.setChangableImage(R.drawable.heading3);
        drag.setInstruction("Drag each picture to its place.");
        activity.addDragAndDrop();
        idle();
    }

    /** The place that expects left image i. */
    private View placeFor(int i) {
        for (int id : PLACES) {
            // Compares each place's content description with image i's URI; when none matches it
            // throws AssertionError instead of returning null.
            if (images.get(i).contentEquals(find(id).getContentDescription())) {
                return find(id);
            }
        }
        throw new AssertionError("no place for image " + i);
    }

    /** Touches left image i and drops it on place, as the system delivers a drag. */
    private void drag(int i, View place) {
        View left = find(LEFT[i]);
        // A touch down on the left image is sent before any drag event, as a user's drag would
        // begin.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The clip carries the image URI as both label and text, the same string placeFor matched
        // against the place.
        ClipData data = ClipData.newPlainText(images.get(i), images.get(i));
        // STARTED and ENDED go to the root layout, so every listener under it sees the drag begin
        // and end, while DROP goes only to the chosen place.
        find(R.id.rootLayout).dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, null));
        place.dispatchDragEvent(event(DragEvent.ACTION_DROP, data));
        find(R.id.rootLayout).dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, null));
        idle();
    }

    private static DragEvent event(int action, ClipData data) {
        return DragEventBuilder.newBuilder().setAction(action).setClipData(data).build();
    }

    private String score() {
        return ((TextView) find(R.id.scoretextval)).getText().toString();
    }

    @Test
    public void matchesScoreMissesCostAndTheTenthMatchShowsTheScore() throws Exception {
        show();
        assertEquals(R.drawable.heading3, background(find(R.id.heading)));
        // Dropping image 0 on image 1's place is a miss and costs 2, leaving -2.
        drag(0, placeFor(1));
        assertEquals("-2", score());

        for (int i = 0; i < 10; i++) {
            View place = placeFor(i);
            drag(i, place);
            assertEquals(View.GONE, find(LEFT[i]).getVisibility());
            assertNotNull(((ImageView) place.findViewById(R.id.right)).getDrawable());
        }
        // Ten matches after one miss: -2 + 10 × 10 = 98, so each match is worth 10.
        assertEquals("98", score());
        // The score screen comes from DragandDrop's own Timer thread, 2000 ms after the last match.
        for (int waited = 0; find(R.id.newscore) == null && waited < 10000; waited += 100) {
            // Polls in 100 ms steps for at most 10 s, calling idle() each time so that work the
            // timer posts to the main thread gets to run.
            Thread.sleep(100);
            idle();
        }
        assertEquals("98", ((TextView) find(R.id.newscore)).getText().toString());
    }

    @Test
    public void aTapOnAPlacePlaysItsSoundAndInstructionsOpenTheDialog() {
        show();
        View place = placeFor(3);
        tap(place);
        // A tap on the place for image 3 plays sounds.get(3), the id parsed back from its string.
        assertEquals(Integer.parseInt(sounds.get(3)), sound());

        click(R.id.instruct);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so the test leaves it through the close button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Drag each picture to its place.",
                ((TextView) dialog.findViewById(R.id.instructiontext)).getText().toString());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }
}
