/*
 * Drives the two listen-and-tap games from the menu as a user would, reading which letter is asked
 * from the sound the last media player plays. answerAll maps that sound back to a grid position
 * through the audio array, taps it and waits past the right sound so that the next letter is
 * asked. The tests then check the running score, and the score screen after its 2000 ms delay.
 */
package com.calrolin.baalaamodinipremium.Varnamala;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;

/** The listen-and-tap games from the menu, and the score screen after them. */
public class GameTest extends AppTest {

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private static ArrayList<Object> letters(GridView grid) {
        ArrayList<Object> letters = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            letters.add(grid.getItemAtPosition(i));
        }
        return letters;
    }

    private void tapLetter(int position) {
        GridView grid = find(R.id.gridView1);
        grid.performItemClick(null, position, position);
        idle();
    }

    /** Taps each asked letter in turn, waiting for the right sound to end before the next. */
    private void answerAll(ArrayList<Integer> sounds, int letters) {
        for (int i = 0; i < letters; i++) {
            // The asked sound's index in the audio array is the letter's grid position, as both
            // arrays share one order.
            tapLetter(sounds.indexOf(sound()));
            // Media lasts 1000 ms in these tests, so 1100 ms lets the right sound end and the next
            // letter be played.
            wait(1100);
        }
    }

    @Test
    public void gameOneScoresRightAndWrongTapsThenShowsTheScore() {
        choose(LoadScreen.GAME_ONE);
        assertEquals(R.drawable.heading11, background(find(R.id.subheading)));
        GridView grid = find(R.id.gridView1);
        assertEquals(new ArrayList<Object>(array(R.array.VarnamalaGame1letterresources)), letters(grid));
        ArrayList<Integer> sounds = array(R.array.VarnamalaGame1audioresources);
        assertEquals("0", text(R.id.scoretextval));

        int asked = sounds.indexOf(sound());
        // (asked + 1) % 5 is always a position other than the asked one among 5 letters, e.g.
        // asked 4 gives 0, so this tap is wrong.
        tapLetter((asked + 1) % 5);
        assertEquals("-2", text(R.id.scoretextval));
        assertEquals(R.raw.wrong, sound());
        click(R.id.repeatsound);
        assertEquals(sounds.get(asked).intValue(), sound());

        answerAll(sounds, 5);
        // Five right taps give 50, less 2 for the one wrong tap.
        assertEquals("48", text(R.id.scoretextval));
        wait(2000);
        assertEquals("48", text(R.id.newscore));
        // After a round with a wrong tap the score screen is expected to play the right sound
        // rather than the clap.
        assertEquals(R.raw.right, sound());
    }

    @Test
    public void allRightBringsTheClapAndPlayAgainStartsOver() {
        choose(LoadScreen.GAME_TWO);
        ArrayList<Integer> sounds = array(R.array.VarnamalaGame2audioresources);
        answerAll(sounds, 5);
        wait(2000);
        assertEquals("50", text(R.id.newscore));
        assertEquals(R.raw.clap, sound());

        click(R.id.playagain);
        // Play again recreates the game, so the score is back at 0, with the same subheading and
        // letter count.
        assertEquals("0", text(R.id.scoretextval));
        assertEquals(R.drawable.heading12, background(find(R.id.subheading)));
        assertEquals(sounds.size(), ((GridView) find(R.id.gridView1)).getCount());
    }
}
