/*
 * Builds the menu list and turns a menu tag into a screen. Lesson tags go straight to
 * Varnamala.load, while game and tell-me-more tags first have the shown screen removed and then go
 * to the matching Varnamala method, with the framework instance the activity holds. The last tag
 * loaded stays in mainTag, which the footer's previous and next buttons step from and the activity
 * saves when the device turns.
 */
package com.calrolin.baalaamodinipremium.Varnamala;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calrolin.maintopics.Varnamala.Varnamala;

/**
 * The menu: one entry per Varnamala screen. The entry's position is the screen's tag: lessons 1 to
 * 10 are 0 to 9, then games 1 and 2, then tell me more 1 and 2.
 */
public class LoadScreen extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * These values equal menu positions, so a tap on entry 10 loads game one.
     */
    public static final int GAME_ONE = 10, GAME_TWO = 11, TELL_ME_MORE_ONE = 12,
            TELL_ME_MORE_TWO = 13;
    private int mainTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is the ListView itself, with this fragment as its item click listener.
        ListView menu = (ListView) inflater.inflate(R.layout.loadscreen, container, false);
        menu.setOnItemClickListener(this);
        MainFragmentManager mainFragmentManager = (MainFragmentManager) getActivity();
        HeaderFragment header = mainFragmentManager.getHeader();
        header.resetAll();
        // On the menu the subheading is hidden and tell me more is the footer's one visible
        // button.
        header.subHeadingVisibility(View.INVISIBLE);
        FooterFragment footer = mainFragmentManager.getFooter();
        footer.resetAll();
        footer.buttonsVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE,
                View.INVISIBLE);
        return menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        load((MainFragmentManager) getActivity(), position);
    }

    /** Shows the screen with this tag; a tag past either end of the menu does nothing. */
    public void load(MainFragmentManager mainFragmentManager, int tag) {
        // Guards the footer's steps: -1 from previous and 14 from next return here without
        // changing mainTag.
        if (tag < 0 || tag > TELL_ME_MORE_TWO) {
            return;
        }
        // Recorded before the branch, so lessons, which return early below, still update it.
        mainTag = tag;
        Varnamala varnamala = Varnamala.valueOf();
        // Tags 0 to 9 return here without the refreshFragments call that the other tags get.
        if (tag < GAME_ONE) {
            varnamala.load(tag, mainFragmentManager);
            return;
        }
        // Removes the shown screen at once, so its onDestroy runs before the framework is handed
        // its new lists.
        mainFragmentManager.refreshFragments();
        switch (tag) {
            case GAME_ONE:
                varnamala.gameOne(mainFragmentManager, mainFragmentManager.getListenAndTap(), null);
                break;
            case GAME_TWO:
                varnamala.gameTwo(mainFragmentManager, mainFragmentManager.getListenAndTap(), null);
                break;
            case TELL_ME_MORE_ONE:
                varnamala.tellMeMoreOne(mainFragmentManager, mainFragmentManager.getTellmemore(), null);
                break;
            // Only tag 13 reaches default, since the guard rules out every tag above it.
            default:
                varnamala.tellMeMoreTwo(mainFragmentManager, mainFragmentManager.getTellmemore(), null);
                break;
        }
    }

    public int getMainTag() {
        return mainTag;
    }
}
