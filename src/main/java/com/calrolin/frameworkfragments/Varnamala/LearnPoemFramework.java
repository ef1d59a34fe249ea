/*
 * Shows a poem image and plays its audio as soon as the view is made, with an optional replay
 * button that restarts the audio from the beginning. The image, audio, replay flag and background
 * must be set before onCreateView. The player is paused in onPause, started again in onResume and
 * released in onDestroy.
 */
package com.calrolin.frameworkfragments.Varnamala;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.calrolin.baalaamodinipremium.Varnamala.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Varnamala.MainFragmentManager;
import com.calrolin.baalaamodinipremium.Varnamala.R;

public class LearnPoemFramework extends Fragment implements View.OnClickListener {

    private MediaPlayer mediaplayer;
    private Button replay;
    private boolean hideReplay;
    private Uri poemImageResource;
    private Uri audioResource;
    private MainFragmentManager mainFragmentManager;
    private CommonFunctionality commonFunctionality;
    private int changableImage;

    /**
     * Initializing the layouts background image
     *
     **/

    public void setChangableImage(int changableImage) {
        this.changableImage = changableImage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.learnpoem, container, false);
        mainFragmentManager = (MainFragmentManager) getActivity();
        commonFunctionality = mainFragmentManager.getUtil();

        ImageView poemImage = (ImageView) view.findViewById(R.id.poemimage);
        poemImage.setImageURI(poemImageResource);

        // MediaPlayer.create returns null when the audio cannot be prepared, so audioResource must
        // point to playable audio before start. A view made again without onDestroy, as on a
        // return from the back stack, releases the player of the earlier view first.
        if (mediaplayer != null) {
            mediaplayer.release();
        }
        mediaplayer = MediaPlayer.create(getActivity(), audioResource);
        // The host gets this player as well.
        mainFragmentManager.setFragmentMediaPlayer(mediaplayer);
        mediaplayer.start();

        if (hideReplay == true) {
            replay = (Button) view.findViewById(R.id.replaybtn);
            replay.setVisibility(View.GONE);
        } else {

            replay = (Button) view.findViewById(R.id.replaybtn);
            replay.setOnClickListener(this);
        }
        mainFragmentManager.getUtil().playScreen(mainFragmentManager, view, View.VISIBLE, changableImage);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaplayer.isPlaying()) {
            // Pausing keeps the playback position, so the start in onResume goes on from there.
            mediaplayer.pause();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the replay button registers this listener; the old player is released before a new
        // one plays the poem from the start.
        mediaplayer.release();
        mediaplayer = MediaPlayer.create(getActivity(), audioResource);
        mediaplayer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaplayer != null) {
            mediaplayer.start();
        }

    }

    /**
     * Initializing the poem image resource
     *
     **/

    public void setPoemImageResource(Uri poemImageUri) {
        this.poemImageResource = poemImageUri;
    }

    /**
     * Initializing audio resource
     *
     **/

    public void setAudioResource(Uri audioUri) {
        this.audioResource = audioUri;
    }

    /**
     * Boolean to check whether to hide replay button
     *
     **/
    public void setHideReplay(boolean hideReplay) {
        this.hideReplay = hideReplay;
    }


    /**
     * Cleaning layout and audio resources
     *
     **/
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaplayer != null) {
            mediaplayer.release();
        }
        // replay is assigned in both branches of onCreateView, so it is set here whenever a view
        // was made.
        commonFunctionality.releaseResource(replay);
    }

}
