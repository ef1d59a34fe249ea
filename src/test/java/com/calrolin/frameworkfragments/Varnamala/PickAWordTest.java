/*
 * Configures PickAWord with a 40-cell letter grid, ten two-letter words and their sounds, then
 * plays rounds by tapping grid letters and pressing check. The word being asked is found by
 * pressing repeat and looking up the played sound, which assumes word k is voiced by
 * sounds.get(k). The assertions fix the scoring: a word is worth 4, each failed check takes 1 off,
 * and totaldsply keeps the running total.
 */
package com.calrolin.frameworkfragments.Varnamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Varnamala.AppTest;
import com.calrolin.baalaamodinipremium.Varnamala.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Pick a word, configured and shown as the README's caller does. */
public class PickAWordTest extends AppTest {

    /**
     * Game1 then Game2 letters and sounds, in that order; only the first ten letters are used.
     */
    private final ArrayList<Integer> letters = new ArrayList<>(), sounds = new ArrayList<>();

    private void show() {
        letters.addAll(array(R.array.VarnamalaGame1letterresources));
        letters.addAll(array(R.array.VarnamalaGame2letterresources));
        sounds.addAll(array(R.array.VarnamalaGame1audioresources));
        sounds.addAll(array(R.array.VarnamalaGame2audioresources));
        PickAWord pick = activity.getPickAWord();
        ArrayList<Integer> grid = new ArrayList<>();
        // Each of the first ten letters appears four times: cell i gets letter i % 10, so cell 37
        // gets letter 7.
        for (int i = 0; i < 40; i++) {
            grid.add(letters.get(i % 10));
        }
        pick.setLetterslist(grid);
        pick.setPickWord1(word(0));
        pick.setPickWord2(word(1));
        pick.setPickWord3(word(2));
        pick.setPickWord4(word(3));
        pick.setPickWord5(word(4));
        pick.setPickWord6(word(5));
        pick.setPickWord7(word(6));
        pick.setPickWord8(word(7));
        pick.setPickWord9(word(8));
        pick.setPickWord10(word(9));
        pick.setAudilist(sounds);
        pick.setInstructionDialogText("Tap the letters of the word you hear, then check.");
        activity.refreshFragments();
        activity.addPickAWord();
        idle();
    }

    /** Word k is letter k then letter k + 1. */
    private ArrayList<Integer> word(int k) {
        // Wraps at ten, so word 9 is letter 9 followed by letter 0.
        return new ArrayList<>(Arrays.asList(letters.get(k), letters.get((k + 1) % 10)));
    }

    private int currentWord() {
        click(R.id.repeatsound);
        // indexOf gives -1 when the played sound is not in the list, which the first test rules
        // out.
        return sounds.indexOf(sound());
    }

    private void pick(List<Integer> picked) {
        GridView grid = find(R.id.gridView1);
        for (int letter : picked) {
            int position = 0;
            // Taps the first cell holding each letter, in the order given, so check judges the
            // letters in that order.
            while (!grid.getItemAtPosition(position).equals(letter)) {
                position++;
            }
            grid.performItemClick(null, position, position);
        }
        idle();
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    @Test
    public void wrongLettersCostAPointAndTheRightOnesScoreAndMoveOn() {
        show();
        GridView grid = find(R.id.gridView1);
        assertEquals(40, grid.getCount());
        int word = currentWord();
        assertTrue(word >= 0);
        // Expects the last cell shown to hold the second letter of the current word, whatever
        // order the grid was passed in.
        assertEquals(word(word).get(1), grid.getItemAtPosition(39));

        List<Integer> wrong = new ArrayList<>(word(word));
        Collections.reverse(wrong);
        pick(wrong);
        // Each tapped letter adds one child to checktext; a failed check clears them all.
        assertEquals(2, ((LinearLayout) find(R.id.checktext)).getChildCount());
        click(R.id.check);
        // The reversed word fails, leaving 4 - 1 = 3 for this word.
        assertEquals("3", text(R.id.scoretextval));
        assertEquals(0, ((LinearLayout) find(R.id.checktext)).getChildCount());

        pick(word(word));
        click(R.id.check);
        assertEquals("3", text(R.id.totaldsply));
        // A correct check adds the word's 3 to the total and draws a different word.
        assertNotEquals(word, currentWord());

        // The other nine words, after which no word is left to draw.
        for (int i = 0; i < 9; i++) {
            pick(word(currentWord()));
            click(R.id.check);
        }
        // 3 + 9 × 4 = 39.
        assertEquals("39", text(R.id.totaldsply));
    }

    @Test
    public void instructionsOpenTheDialog() {
        show();
        click(R.id.instruct);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Tap the letters of the word you hear, then check.",
                ((TextView) dialog.findViewById(R.id.instructiontext)).getText().toString());
    }
}
