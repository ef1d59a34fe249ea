/*
 * Plays one video from a URI set before the view is created, with play/pause and stop buttons
 * shown or hidden by buttonVisibility. When the video is prepared, its MediaPlayer is handed to
 * the host. Playback starts at once if the buttons are hidden, and after 700 ms a timer sends
 * message 0 to the handler, which hides the mask over the video. With buttons, pausing starts as
 * true, so onResume's call to pauseVideo starts playback and shows the pause icon.
 */
package com.calrolin.frameworkfragments.Varnamala;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.calrolin.baalaamodinipremium.Varnamala.MainFragmentManager;
import com.calrolin.baalaamodinipremium.Varnamala.R;

import java.util.Timer;
import java.util.TimerTask;

public class VideoFramework extends Fragment implements View.OnClickListener{
	
	private Uri video_URI;
	private VideoView videoView;
	private Button playOrPause, stop;
	/**
	 * true means the video is paused and the button shows the play icon. pauseVideo flips this
	 * state; while the screen is paused, onPause has set it for onResume's flip.
	 */
	private boolean pausing;
	/**
	 * When false, the buttons are hidden, no listeners are set, and onPrepared starts playback
	 * itself.
	 */
	private boolean buttonVisibility=true;
	/**
	 * Passed with the view to the shared playScreen helper.
	 */
	private int changableImage;
	private FrameLayout maskedBackground;
	private MainFragmentManager mainFragmentManager;

	public void setChangableImage(int changableImage){
		this.changableImage=changableImage;
	}
	
	// Hides the mask shown over the video once playback is ready.
	Handler handler=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what==0){
				maskedBackground.setVisibility(View.GONE);
			}
			// Returning false lets the Handler's own handleMessage run as well.
			return false;
		}
	});
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
View view=inflater.inflate(R.layout.videoframework,container, false);
	mainFragmentManager = (MainFragmentManager) getActivity();
         playOrPause=(Button)view.findViewById(R.id.Play);
         maskedBackground=(FrameLayout)view.findViewById(R.id.maskedbackground);
         stop=(Button)view.findViewById(R.id.stop);
         // Set with setButtonVisibility before the view is created; it is read only here and in
         // onPrepared.
         if(buttonVisibility){
        	 
        	 playOrPause.setOnClickListener(this);
        	 stop.setOnClickListener(this);
        	 pausing=true; 
        	 playOrPause.setBackgroundResource(R.drawable.play);
        	 
        	 
         }
         else{
        	 playOrPause.setVisibility(View.GONE);
        	 stop.setVisibility(View.GONE);
         }
         videoView=(VideoView)view.findViewById(R.id.vview);
         mainFragmentManager.setFragmentVideoView(videoView);
         // Both branches set the URI and request focus; the first pauses a view that is already
         // playing before swapping the source.
         if (videoView.isPlaying()) {
             videoView.pause();
             videoView.setVideoURI(video_URI);
             videoView.requestFocus();
         } else {
             videoView.setVideoURI(video_URI); 
             videoView.requestFocus();  
         }
         videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				
				mainFragmentManager.setFragmentMediaPlayer(mp);
				if (!buttonVisibility)
					videoView.start();
				// The mask change goes through the handler rather than touching the view from the
				// timer's thread, and the timer cancels itself after firing once.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						handler.sendEmptyMessage(0);
						timer.cancel();
					}
				}, 700);
			}
		});
            mainFragmentManager.getUtil().playScreen(mainFragmentManager,view, View.VISIBLE,changableImage);
	return view;
	}
	/**
	 * @return the videoView
	 */
    public VideoView getVideoView()
    {
    	return videoView;
    }
	
	/**
	 * @param buttonVisibility the buttonVisibility to set
	 */
	public void setButtonVisibility(boolean buttonVisibility)
	{
		this.buttonVisibility = buttonVisibility;
	}

	/**
	 * @param video_URI the video_URI to set
	 */
	public void setVideo_URI(Uri video_URI)
	{
		this.video_URI = video_URI;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.Play:
		pauseVideo();
			break;
		case R.id.stop:
			playOrPause.setBackgroundResource(R.drawable.play);
			pausing=true;
			// Stop seeks to 500 ms rather than 0, then pauses and shows the play icon, so the next
			// Play press resumes from there.
			videoView.seekTo(500);
			videoView.pause();
			break;
			
		}
	
	}

	 public void pauseVideo(){
		 // With no URI set, the button leaves both the state and the icon unchanged.
		 if(video_URI != null)
		 {
			 if(pausing){
			    	pausing=false;
			    	videoView.start();
			    	playOrPause.setBackgroundResource(R.drawable.pause);
			    	
			    }
			    else
			    {
			    	pausing=true;
			    	videoView.pause();
			    	playOrPause.setBackgroundResource(R.drawable.play);
			    	
			    }
		 }
		    }
	 @Override
	 public void onResume() {
		 super.onResume();
		 pauseVideo();
	 }

	 /**
	  * Sets the state from what the video does, so that onResume's flip plays a video that was
	  * playing and keeps one the user paused paused.
	  */
	 @Override
	 public void onPause() {
		 super.onPause();
		 pausing = videoView.isPlaying();
	 }
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseResource(playOrPause);
		releaseResource(stop);
	}
	
	/**
	 * Clears a button's background and click listener; null views are skipped.
	 */
	private void releaseResource(View v) {
		if (v != null)
		{
			v.setBackgroundResource(0);
			v.setOnClickListener(null);
		}
	}
}
