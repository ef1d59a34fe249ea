package com.calrolin.baalaamodinipremium.Varnamala;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher does and prints what its first screen shows
 * (README). Not one of the tests: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainFragmentManager activity = Robolectric.buildActivity(MainFragmentManager.class, intent)
                .setup().get();
        System.out.println("Header: " + visibleTexts(activity.getHeader().getView()));
        ListView menu = (ListView) activity.findViewById(R.id.menulist);
        System.out.println("Menu:");
        for (int i = 0; i < menu.getCount(); i++) {
            System.out.println("  " + menu.getItemAtPosition(i));
        }
        System.out.println("Footer: " + visibleTexts(activity.getFooter().getView()));
    }

    /** The texts of the shown buttons and labels under view, each in brackets. */
    private static String visibleTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "] ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
