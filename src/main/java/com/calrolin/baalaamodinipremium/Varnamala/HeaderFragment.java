/*
 * Builds the top bar and lets screens set its images. resetAll restores the default heading and an
 * empty, visible subheading, after which a screen sets its own subheading and visibility. The exit
 * button finishes the activity unless a screen has made it unclickable.
 */
package com.calrolin.baalaamodinipremium.Varnamala;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

/**
 * The top bar: the heading, a screen's subheading image and the exit button, which closes the
 * module.
 */
public class HeaderFragment extends Fragment implements View.OnClickListener {

    private ImageView heading, subHeading;
    private Button exit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.header, container, false);
        heading = (ImageView) view.findViewById(R.id.heading);
        subHeading = (ImageView) view.findViewById(R.id.subheading);
        exit = (Button) view.findViewById(R.id.exit);
        exit.setOnClickListener(this);
        resetAll();
        return view;
    }

    public void resetAll() {
        heading.setBackgroundResource(R.drawable.header);
        // Resource 0 clears the background, so after resetAll the subheading shows nothing until
        // setBackgroundToSubHeading is called.
        subHeading.setBackgroundResource(0);
        subHeading.setVisibility(View.VISIBLE);
        disableClickForButtons(false);
    }

    /**
     * Replaces the main heading's background with this drawable id until the next resetAll puts
     * the default back.
     */
    public void setBackgroundUri(int image) {
        heading.setBackgroundResource(image);
    }

    public void setBackgroundToSubHeading(int image) {
        subHeading.setBackgroundResource(image);
    }

    public void subHeadingVisibility(int visibility) {
        subHeading.setVisibility(visibility);
    }

    public void disableClickForButtons(boolean disable) {
        exit.setClickable(!disable);
    }

    @Override
    public void onClick(View v) {
        // Finishing the host activity ends the whole module, not just the shown screen.
        getActivity().finish();
    }
}
