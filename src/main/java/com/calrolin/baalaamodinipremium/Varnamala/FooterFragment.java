/*
 * Builds the footer bar and routes its clicks to the activity: previous and next step the menu tag
 * by one through LoadScreen.load, tell me more loads its first screen, and menu and play again
 * call the activity. Screens call resetAll, then buttonsVisibility and the disable methods, to set
 * up the bar for themselves. All of these index the buttons array, which is filled only in
 * onCreateView, so they need the view to exist first.
 */
package com.calrolin.baalaamodinipremium.Varnamala;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The bottom bar's five buttons, in the order buttonsVisibility takes them: previous screen, menu,
 * tell me more, play again and next screen.
 */
public class FooterFragment extends Fragment implements View.OnClickListener {

    /**
     * The positions here are the indexes that buttonsVisibility and disableTellMeMoreButton use,
     * so index 2 is tell me more.
     */
    private static final int[] BUTTON_IDS = {R.id.previous, R.id.menu, R.id.tellmemore,
            R.id.playagainbtn, R.id.next};
    private final View[] buttons = new View[BUTTON_IDS.length];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.footer, container, false);
        // Every button shares this fragment as its listener, so onClick tells them apart by view
        // id.
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            buttons[i] = view.findViewById(BUTTON_IDS[i]);
            buttons[i].setOnClickListener(this);
        }
        // Starts with every button hidden, and the screen being shown then makes its own buttons
        // visible.
        resetAll();
        return view;
    }

    /** Hides every button and makes each one usable again. */
    public void resetAll() {
        buttonsVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE);
        disableTellMeMoreButton(false);
        disableClickForButtons(false);
    }

    public void buttonsVisibility(int previous, int menu, int tellMeMore, int playAgain, int next) {
        // Pairs each argument with the button at the same index of BUTTON_IDS; for example
        // (INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE) hides all but menu.
        int[] visibilities = {previous, menu, tellMeMore, playAgain, next};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setVisibility(visibilities[i]);
        }
    }

    public void disableTellMeMoreButton(boolean disable) {
        // Only the enabled state changes, so a disabled tell me more still shows, and resetAll
        // enables it again.
        buttons[2].setEnabled(!disable);
    }

    public void disableClickForButtons(boolean disable) {
        // Buttons stay visible but ignore taps; resetAll makes them clickable again.
        for (View button : buttons) {
            button.setClickable(!disable);
        }
    }

    @Override
    public void onClick(View v) {
        MainFragmentManager mainFragmentManager = (MainFragmentManager) getActivity();
        LoadScreen loadScreen = mainFragmentManager.getObjLoadScreen();
        switch (v.getId()) {
            case R.id.previous:
                // On the first lesson, tag 0, previous asks for -1, and on tag 13 next asks for
                // 14; load ignores both, so the buttons then do nothing.
                loadScreen.load(mainFragmentManager, loadScreen.getMainTag() - 1);
                break;
            case R.id.menu:
                mainFragmentManager.showMenu();
                break;
            case R.id.tellmemore:
                loadScreen.load(mainFragmentManager, LoadScreen.TELL_ME_MORE_ONE);
                break;
            case R.id.playagainbtn:
                mainFragmentManager.playAgain();
                break;
            case R.id.next:
                loadScreen.load(mainFragmentManager, loadScreen.getMainTag() + 1);
                break;
        }
    }
}
