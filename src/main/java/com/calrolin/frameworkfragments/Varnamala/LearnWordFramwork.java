/*
 * Shows up to ten word thumbnails and, when one is tapped, plays its linked video in a VideoView
 * or its audio with a larger picture on the right, alongside an English translation button, a
 * next/previous set toggle and an instructions dialog. The host calls the setters for the resource
 * lists and visibility flags before the view is created. onCreateView then hides widgets according
 * to those flags and binds the thumbnails in one of three modes: video only, mixed video and
 * audio, or image with audio. Each thumbnail stores its linked video or audio resource id as its
 * content description, and the click handlers parse that id back. Video start goes through a
 * Handler, which sets the path, starts playback once the player is prepared and hides the mask
 * about 400 ms later.
 */
package com.calrolin.frameworkfragments.Varnamala;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.calrolin.baalaamodinipremium.Varnamala.InstructionsDialog;
import com.calrolin.baalaamodinipremium.Varnamala.MainFragmentManager;
import com.calrolin.baalaamodinipremium.Varnamala.R;
import com.calrolin.utils.varnamala.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnClickListener so a single onClick serves the thumbnails and the instruction,
 * next-set and English buttons; the host activity supplies the helper used for audio, image views
 * and the play screen.
 */
public class LearnWordFramwork extends Fragment implements View.OnClickListener {

	private TextView instructionText;
	private Button instruction, nextSet, translateInEnglish;
	/**
	 * Filled from the ids img1 to img10; onClick maps those ids to positions 0 to 9 of this list.
	 */
	private ArrayList<ImageView> imageViews;
	private ImageView imageOnRight;
	/**
	 * Lists of resource ids set by the host before the view is created; refresh nulls the first
	 * six of them, so these must be set again before the next onCreateView.
	 */
	private ArrayList<Integer> wordResources, wordVideoResources,
			nextButtonResources, nextButtonVideoResources, audioResources,
			imageResources, englishStringResources, englishStringNextButton;
	private VideoView wordVideoView;
	private InstructionsDialog instructionDialog;
	private MainFragmentManager mainFragmentManager;
	/**
	 * audioResourceId holds the decimal string of the current audio id: the first audio entry
	 * after onCreateView, then the id of the last tapped audio thumbnail.
	 */
	private String TAG = "LearnWordFramework", audioResourceId,
			instructionTextString, instructionDialogText;
	private Uri video_URI;
	private MediaPlayer currentVideoMediaPlayer;
	/**
	 * Flags set before onCreateView choose which widgets are hidden and which binding mode runs;
	 * mute is overwritten on each playVideo call.
	 */
	private boolean mixed = false, mute = false, vertical = false,
			hideImageOnRight = false, hideShowVideoView = false,
			hideTranslateInEnglish = false, hideNextSet = false,
			hideColumnTwoLayout = false, hideInstrunctionButton = false,
			setLooping = false;
	private List<String> englishAudioResourcesUrls,
			englishAudioNextButtonResourcesUrls;
	private View view;
	private FrameLayout maskedBackground;
	private LinearLayout columnTwoLayout;
	/**
	 * factor is the spacing of video thumbnails in mixed mode and must not be zero there, since it
	 * is used as a divisor; currentVideoIndex is the last tapped position, 0 until a tap;
	 * changableImage is passed on to playScreen.
	 */
	private int factor, currentVideoIndex, changableImage;

	public void setChangableImage(int changableImage) {
		this.changableImage = changableImage;
	}

	/**
	 * Drops the resource lists and view references and blanks every thumbnail; after this,
	 * playVideo and the click handlers have no views to use until onCreateView runs again.
	 */
	public void refresh() {
		wordResources = null;
		wordVideoResources = null;
		nextButtonResources = null;
		nextButtonVideoResources = null;
		audioResources = null;
		imageResources = null;
		englishAudioResourcesUrls = null;
		englishAudioNextButtonResourcesUrls = null;
		if (imageViews != null) {
			for (ImageView view : imageViews) {
				view.setBackgroundResource(0);
				view.setClickable(false);
			}
		}
		wordVideoView = null;
		view = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.learnword, container, false);
		Log.i("fromonCreate", "-------fromonCreate");
			// The host activity must be a MainFragmentManager; otherwise this cast throws
			// ClassCastException.
			mainFragmentManager = (MainFragmentManager) getActivity();

			imageViews = new ArrayList<ImageView>();

			maskedBackground = (FrameLayout) view
					.findViewById(R.id.maskedbackground);
			// The helper looks up the ten views by id, and the list it returns replaces the empty
			// one created above.
			imageViews = mainFragmentManager.getUtil().initializeImageViews(
					view,
					new int[] { R.id.img1, R.id.img2, R.id.img3, R.id.img4,
							R.id.img5, R.id.img6, R.id.img7, R.id.img8,
							R.id.img9, R.id.img10 });

			instructionText = (TextView) view.findViewById(R.id.description);
			instructionText.setText(instructionTextString);
			imageOnRight = (ImageView) view.findViewById(R.id.wordImage);
			// Unless this flag is set, the right-hand picture starts as the first image resource,
			// so imageResources must hold at least one entry.
			if (hideImageOnRight)
				imageOnRight.setVisibility(View.GONE);
			else
				imageOnRight.setImageResource(imageResources.get(0));

			wordVideoView = (VideoView) view.findViewById(R.id.wordview);

			// With video hidden, the mask is made INVISIBLE and so still takes layout space;
			// otherwise the VideoView is handed to the activity and its surface is drawn above the
			// window so other views don't cover it.
			if (hideShowVideoView) {
				maskedBackground.setVisibility(View.INVISIBLE);
				wordVideoView.setVisibility(View.GONE);
			} else {
				mainFragmentManager.setFragmentVideoView(wordVideoView);
				wordVideoView.setZOrderOnTop(true);
			}
			translateInEnglish = (Button) view.findViewById(R.id.english);

			if (hideTranslateInEnglish)
				translateInEnglish.setVisibility(View.GONE);
			translateInEnglish.setOnClickListener(this);

			nextSet = (Button) view.findViewById(R.id.nextset);

			if (hideNextSet)
				nextSet.setVisibility(View.GONE);
			else {
				nextSet.setOnClickListener(this);
				// Empty text marks the first set as shown; onClick toggles it to a single space
				// for the next set, and the English handler checks it to choose which list to
				// index.
				nextSet.setText("");
			}
			columnTwoLayout = (LinearLayout) view
					.findViewById(R.id.column2layout);
			if (hideColumnTwoLayout)
				columnTwoLayout.setVisibility(View.GONE);

			instruction = (Button) view.findViewById(R.id.instruction);

			if (hideInstrunctionButton)
				instruction.setVisibility(View.GONE);
			else {
				instruction.setOnClickListener(this);

				instructionDialog = new InstructionsDialog(getActivity());
				instructionDialog.setTextViewString(instructionDialogText);
			}

			// E.g. hideImageOnRight true with mixed false binds word images to videos; mixed true
			// takes the second branch whatever hideImageOnRight is; anything else binds image
			// resources to audio and uses the right-hand picture.
			if (hideImageOnRight && !mixed) {
				setWordsForImages(wordResources, wordVideoResources);
			} else if (mixed) {
				setMixedWords(factor, wordResources, wordVideoResources,
						audioResources);
				// Starting with the first audio id lets the English button work before any
				// thumbnail is tapped, so audioResources must not be empty in these two modes.
				audioResourceId = audioResources.get(0).toString();
			} else {
				instructionText.setText("");
				setWordsForImages(imageResources, audioResources);
				audioResourceId = audioResources.get(0).toString();

			}
			mainFragmentManager.getUtil().playScreen(mainFragmentManager, view,
					View.VISIBLE, changableImage);
		return view;

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.i("fromonSaveInstanceState", "-------fromonSaveInstanceState");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("fromonStart", "-------fromonStart");
	}

	public void setLoopingToVideo(boolean setLooping) {
		this.setLooping = setLooping;
	}

	public Uri getUri(int resID, MainFragmentManager mainFragmentManager) {
		return Uri.parse("android.resource://"
				+ mainFragmentManager.getPackageName() + "/" + resID);
	}

	/**
	 * Needs the VideoView created by onCreateView. The path is set and playback started later,
	 * when the handler processes SET_VIDEOVIEW, so a video that is playing is paused here and
	 * replaced once that message runs.
	 */
	public void playVideo(final int resourceId, final boolean mute) {
		// The handler's prepared listener, which replaces the one below, reads the field.
		this.mute = mute;
		video_URI = getUri(resourceId,
				(MainFragmentManager) this.getActivity());
		if (wordVideoView.isPlaying()) {
			wordVideoView.pause();
			handler.sendEmptyMessage(SET_VIDEOVIEW);
		} else {
			handler.sendEmptyMessage(SET_VIDEOVIEW);
		}
		wordVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				currentVideoMediaPlayer = mp;
				mainFragmentManager.setFragmentMediaPlayer(currentVideoMediaPlayer); 

				if (mute) {
					mp.setVolume(0, 0);
					wordVideoView.start();
				}

				else {

					wordVideoView.start();
				}
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						Log.d(TAG, "on Completeee Listener");
						// While looping is on, the finished clip restarts silently from 10 ms;
						// otherwise the player is reset.
						if (setLooping) {
							mp.setVolume(0, 0);
							mp.setLooping(LearnWordFramwork.this.setLooping);
							mp.seekTo(10);
							wordVideoView.start();
						} else {
							mp.reset();
						}

					}
				});
				new Timer().schedule(new TimerTask() {

					@Override
					public void run() {
						handler.sendEmptyMessage(REMOVE_MASKED_ENABLED);

					}
				}, 400);

			}
		});

	}

	/**
	 * Message codes for the handler: set the video path and wire up playback, or hide the mask.
	 */
	private final static int SET_VIDEOVIEW = 0;
	private final static int REMOVE_MASKED_ENABLED = 1;

	/**
	 * Created together with the fragment, so it handles messages on that thread's looper; Timer
	 * threads send their view changes through it.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SET_VIDEOVIEW:
				// Setting the path makes the VideoView start preparing; the listener below runs
				// once the player is ready.
				wordVideoView.setVideoPath(video_URI.toString());
				Log.d(TAG, "inside Handler");

				wordVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {

						wordVideoView.setVisibility(View.VISIBLE);
						Log.d(TAG, "onPrepared()");
						currentVideoMediaPlayer = mp;
						mainFragmentManager
								.setFragmentMediaPlayer(currentVideoMediaPlayer);

						// Muted playback starts from the current position; audible playback first
						// seeks to 100 ms.
						if (mute) {
							mp.setVolume(0, 0);
							wordVideoView.start();

						} else {
							wordVideoView.seekTo(100);
							wordVideoView.start();
							wordVideoView.setVisibility(View.VISIBLE);
							Log.d(TAG, "Video Started");
						}

						mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								Log.d(TAG, "on Completeee Listener");
								// Only with looping enabled does the clip restart silently from 10
								// ms and loop; otherwise the player stays at its end.
								if (setLooping) {
									mp.setVolume(0, 0);
									mp.setLooping(setLooping);
									mp.seekTo(10);
									wordVideoView.start();

								}

							}
						});

						// The Timer runs on its own thread, so it sends REMOVE_MASKED_ENABLED to
						// the handler instead of changing the view; the mask is hidden about 400
						// ms after prepare, and the timer is then cancelled.
						final Timer timer = new Timer();
						timer.schedule(new TimerTask() {

							@Override
							public void run() {
								handler.sendEmptyMessage(REMOVE_MASKED_ENABLED);

								timer.cancel();
							}
						}, 400);
					}
				});
				break;
			case REMOVE_MASKED_ENABLED:
				maskedBackground.setVisibility(View.GONE);
				break;
			}
			// Returning false lets the Handler's own handleMessage run after this callback.
			return false;
		}
	});

	@Override
	public void onResume() {
		super.onResume();
		Log.i("fromonResume", "-------fromonResume");

	}

	/**
	 * Plays the audio id through the activity's helper and replaces the right-hand picture with
	 * the image whose id string is given, parsed back to an int to build its URI.
	 */
	private void showImageAndPlayAudio(String audioId, String imageUri) {
		mainFragmentManager.getUtil().playAudio(mainFragmentManager, audioId);
		imageOnRight.setBackgroundResource(0);
		imageOnRight.setImageURI(getUri(Integer.parseInt(imageUri), mainFragmentManager));
	}

	/**
	 * Binds resource i to thumbnail i with its link taken from videoResources[i], so resources
	 * must not be longer than imageViews or videoResources; vertical mode fills even positions
	 * instead.
	 */
	private void setWordsForImages(ArrayList<Integer> resources,
			ArrayList<Integer> videoResources) {

		resetAllImageViews();
		if (vertical)
			setWordsVertically(resources, videoResources);
		else {
			for (int i = 0; i < resources.size(); i++)
				linkImageViewAndResources(resources, videoResources,
						imageViews.get(i), i, i);
		}

	}

	// Fills only every second image view, i.e. the first column.
	private void setWordsVertically(ArrayList<Integer> resources,
			ArrayList<Integer> videoResources) {

		// E.g. with ten thumbnails, positions 0, 2, 4, 6 and 8 get entries 0 to 4, so both lists
		// need at least five entries.
		resetAllImageViews();
		int x = 0;

		for (int i = 0; i < imageViews.size(); i++) {
			if (i % 2 == 0) {
				linkImageViewAndResources(resources, videoResources,
						imageViews.get(i), x, x);
				x++;
			}
		}

	}

	// Every factor-th image links to a video, the others to audio.
	private void setMixedWords(int factor, ArrayList<Integer> wordResources,
			ArrayList<Integer> wordVideoResources,
			ArrayList<Integer> audioResources) {
		resetAllImageViews();
		int x = 0, y = 0;
		// Picture i always comes from wordResources[i], and each link list has its own counter.
		// E.g. with factor 3 and seven words, positions 0, 3 and 6 link videos 0, 1 and 2, while
		// positions 1, 2, 4 and 5 link audio 0 to 3.
		for (int i = 0; i < wordResources.size(); i++) {

			if (i % factor == 0) {
				linkImageViewAndResources(wordResources, wordVideoResources,
						imageViews.get(i), i, x);
				x++;
			} else {
				linkImageViewAndResources(wordResources, audioResources,
						imageViews.get(i), i, y);
				y++;
			}

		}

	}

	/**
	 * index1 picks the picture from resources and index2 picks the linked id from videoResources;
	 * the id is stored as the content description in decimal, and the click handlers parse it back
	 * to an int.
	 */
	private void linkImageViewAndResources(final ArrayList<Integer> resources,
			ArrayList<Integer> videoResources, final ImageView imageView,
			int index1, int index2) {

		Log.d(TAG, "linked Resources" + videoResources.get(index2));
		imageView.setContentDescription(videoResources.get(index2).toString());
		Log.d(TAG,
				"content Desc" + imageView.getContentDescription().toString());

		imageView.setImageBitmap(ImageUtils.decodeSampledBitmapFromResource(
				getResources(), resources.get(index1), 100, 100));
		imageView.setClickable(true);
		imageView.setOnClickListener(this);
	}

	/**
	 * Unbinds every thumbnail, removing its background and image and making it non-clickable, so
	 * positions the next binding doesn't fill stay blank and ignore taps.
	 */
	private void resetAllImageViews() {
		for (ImageView view : imageViews) {
			view.setBackgroundResource(0);
			view.setImageURI(null);
			view.setClickable(false);
		}
	}

	public void setHideImageOnRight(boolean hideImageOnRight) {
		this.hideImageOnRight = hideImageOnRight;
	}

	public void setHideShowVideoView(boolean hideShowVideoView) {
		this.hideShowVideoView = hideShowVideoView;
	}

	public void setHideTranslateInEnglish(boolean hideTranslateInEnglish) {
		this.hideTranslateInEnglish = hideTranslateInEnglish;
	}

	public void setHideNextSet(boolean hideNextSet) {
		this.hideNextSet = hideNextSet;
	}

	public void setHideColumnTwoLayout(boolean hideColumnTwoLayout) {
		this.hideColumnTwoLayout = hideColumnTwoLayout;
	}

	public void setHideInstrunctionButton(boolean hideInstrunctionButton) {
		this.hideInstrunctionButton = hideInstrunctionButton;
	}

	public void setMixed(boolean mixed) {
		this.mixed = mixed;
	}

	public void setFactor(int factor) {
		this.factor = factor;
	}

	public ArrayList<Integer> getWordResources() {
		return wordResources;
	}

	public void setWordResources(ArrayList<Integer> wordResources) {
		this.wordResources = wordResources;
	}

	public ArrayList<Integer> getWordVideoResources() {
		return wordVideoResources;
	}

	public void setWordVideoResources(ArrayList<Integer> wordVideoResources) {
		this.wordVideoResources = wordVideoResources;
	}

	public ArrayList<Integer> getNextButtonResources() {
		return nextButtonResources;
	}

	public void setNextButtonResources(ArrayList<Integer> nextButtonResources) {
		this.nextButtonResources = nextButtonResources;
	}

	public ArrayList<Integer> getNextButtonVideoResourcesUrls() {
		return nextButtonVideoResources;
	}

	public void setNextButtonVideoResources(
			ArrayList<Integer> nextButtonVideoResources) {
		this.nextButtonVideoResources = nextButtonVideoResources;
	}

	public ArrayList<Integer> getAudioResourcesUrls() {
		return audioResources;
	}

	public void setAudioResourcesUrls(ArrayList<Integer> audioResources) {
		this.audioResources = audioResources;
	}

	public ArrayList<Integer> getImageResourcesUrls() {
		return imageResources;
	}

	public void setImageResourcesUrls(ArrayList<Integer> imageResources) {
		this.imageResources = imageResources;
	}

	public List<String> getEnglishAudioResourcesUrls() {
		return englishAudioResourcesUrls;
	}

	public void setEnglishAudioResourcesUrls(
			List<String> englishAudioResourcesUrls) {
		this.englishAudioResourcesUrls = englishAudioResourcesUrls;
	}

	public List<String> getEnglishAudioNextButtonResourcesUrls() {
		return englishAudioNextButtonResourcesUrls;
	}

	public void setEnglishAudioNextButtonResourcesUrls(
			List<String> englishAudioNextButtonResourcesUrls) {
		this.englishAudioNextButtonResourcesUrls = englishAudioNextButtonResourcesUrls;
	}

	public void setEnglishStringResources(
			ArrayList<Integer> englishStringResources) {
		this.englishStringResources = englishStringResources;
	}

	public ArrayList<Integer> getEnglishStringNextButton() {
		return englishStringNextButton;
	}

	public void setEnglishStringNextButton(
			ArrayList<Integer> englishStringNextButton) {
		this.englishStringNextButton = englishStringNextButton;
	}

	public void setInstructionText(String instructionTextString) {
		this.instructionTextString = instructionTextString;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setInstructionDialogText(String instructionDialogText) {
		this.instructionDialogText = instructionDialogText;
	}

	@Override
	public void onClick(View v) {

		// Ids img1 to img10 map to positions 0 to 9 in imageViews.
		switch (v.getId()) {
		case R.id.img1:
			imageClicked(0);
			break;
		case R.id.img2:
			imageClicked(1);
			break;
		case R.id.img3:
			imageClicked(2);
			break;
		case R.id.img4:
			imageClicked(3);
			break;
		case R.id.img5:
			imageClicked(4);
			break;
		case R.id.img6:
			imageClicked(5);
			break;
		case R.id.img7:
			imageClicked(6);
			break;
		case R.id.img8:
			imageClicked(7);
			break;
		case R.id.img9:
			imageClicked(8);
			break;
		case R.id.img10:
			imageClicked(9);
			break;
		case R.id.instruction:
			instructionDialog.setCancelable(false);
			instructionDialog.show();
			break;
		case R.id.nextset:
			// The button text " " marks that the next set is being shown.
			if (nextSet.getText().equals(" ")) {

				// Each tap toggles between the word set and the next-button set and swaps the
				// button image and marker text, so the following tap goes the other way.
				resetAllImageViews();
				setWordsForImages(wordResources, wordVideoResources);
				nextSet.setBackgroundResource(R.drawable.fnext);
				nextSet.setText("");

			} else {

				resetAllImageViews();
				setWordsForImages(nextButtonResources,
						nextButtonVideoResources);
				nextSet.setBackgroundResource(R.drawable.fprevious);
				nextSet.setText(" ");
			}
			break;
		case R.id.english:

			// In video-only mode, the current video is replayed muted, though while looping only
			// if nothing is playing; the translation audio and text then come from the position of
			// the current video id in the list for the set on screen, so that id must be in the
			// list.
			if (hideImageOnRight && !mixed) {
				Log.d(TAG,
						"Content"
								+ imageViews.get(currentVideoIndex)
										.getContentDescription().toString());
				if (!setLooping)
					playWordVideo(
							Integer.parseInt(imageViews.get(currentVideoIndex)
									.getContentDescription().toString()), true);
				else if (setLooping && !wordVideoView.isPlaying())
					playWordVideo(
							Integer.parseInt(imageViews.get(currentVideoIndex)
									.getContentDescription().toString()), true);
				if (!hideNextSet) {
					if (nextSet.getText().equals("")) {
						int index = wordVideoResources.indexOf(Integer.valueOf(imageViews
								.get(currentVideoIndex).getContentDescription()
								.toString()));
						mainFragmentManager.getUtil().playAudio(
								mainFragmentManager,
								englishAudioResourcesUrls.get(index));

						instructionText.setText(englishStringResources
								.get(index));

					} else {
						int index = nextButtonVideoResources.indexOf(Integer.valueOf(imageViews
								.get(currentVideoIndex).getContentDescription()
								.toString()));
						mainFragmentManager.getUtil().playAudio(
								mainFragmentManager,
								englishAudioNextButtonResourcesUrls.get(index));

						instructionText.setText(englishStringNextButton
								.get(index));
					}
				} else {

					int index = wordVideoResources.indexOf(Integer.valueOf(imageViews
							.get(currentVideoIndex).getContentDescription()
							.toString()));
					mainFragmentManager.getUtil().playAudio(
							mainFragmentManager,
							englishAudioResourcesUrls.get(index));

					instructionText.setText(englishStringResources.get(index));
				}
			} else if (factor == 5) {
				playWordVideo(
						Integer.parseInt(imageViews.get(currentVideoIndex)
								.getContentDescription().toString()), true);
				mainFragmentManager.getUtil().playAudio(mainFragmentManager,
						englishAudioResourcesUrls.get(currentVideoIndex));
				instructionText.setText(englishStringResources.get(currentVideoIndex));
			} else {
				// The current audio item, the first one until one is tapped, gives the position in
				// the English lists.
				int index = audioResources.indexOf(Integer.valueOf(audioResourceId));
				mainFragmentManager.getUtil().playAudio(mainFragmentManager,
						englishAudioResourcesUrls.get(index));
				instructionText.setText(englishStringResources.get(index));

			}
			break;
		default:
			break;
		}

	}

	/**
	 * Behaviour follows the binding mode chosen in onCreateView, and each branch records index as
	 * currentVideoIndex for the English button.
	 */
	private void imageClicked(int index) {
		if (hideImageOnRight && !mixed) {
			// The description text is cleared only when the instruction text was set to empty, so
			// instructionTextString must not be null here.
			if (instructionTextString.equals(""))
				instructionText.setText("");
			playWordVideo(
					Integer.parseInt(imageViews.get(index)
							.getContentDescription().toString()), false);
			currentVideoIndex = index;
		} else {
			if (mixed) {
				currentVideoIndex = index;
				// Video positions show the mask and VideoView and hide the right-hand picture,
				// hiding the English button unless factor is 5; audio positions do the opposite
				// and show the thumbnail's own picture on the right.
				if (index % factor == 0) {
					instructionText.setText("");
					maskedBackground.setVisibility(View.VISIBLE);
					wordVideoView.setVisibility(View.VISIBLE);
					if (factor != 5)
						translateInEnglish.setVisibility(View.GONE);
					imageOnRight.setVisibility(View.GONE);
					playWordVideo(
							Integer.parseInt(imageViews.get(index)
									.getContentDescription().toString()), false);
				} else {
					instructionText.setText("");
					wordVideoView.setVisibility(View.GONE);
					maskedBackground.setVisibility(View.INVISIBLE);
					imageOnRight.setVisibility(View.VISIBLE);
					translateInEnglish.setVisibility(View.VISIBLE);
					audioResourceId = imageViews.get(index)
							.getContentDescription().toString();
					String imageUri = wordResources.get(index).toString();
					showImageAndPlayAudio(audioResourceId, imageUri);
				}
			}

			else {
				currentVideoIndex = index;
				instructionText.setText("");
				audioResourceId = imageViews.get(index).getContentDescription()
						.toString();
				// The picture is the image at the audio id's position in audioResources; indexOf
				// returns the first match, so with duplicate audio ids the earliest image is
				// shown.
				String imageUri = imageResources.get(
						audioResources.indexOf(Integer.valueOf(audioResourceId))).toString();

				showImageAndPlayAudio(audioResourceId, imageUri);
			}

		}
	}

	public boolean isVertical() {
		return vertical;
	}

	private void playWordVideo(int resourceId, boolean mute) {
		playVideo(resourceId, mute);
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("fromonPause", "-------fromonPause");
	}

	/**
	 * Removes button listeners and backgrounds, stops and suspends the video so its player's
	 * resources are freed, then refresh drops the lists and views.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		Log.i("fromdestroy", "-------fromdestroy");
		releaseResource(instruction);
		releaseResource(nextSet);
		releaseResource(translateInEnglish);
		if (imageOnRight != null) {
			imageOnRight.setOnTouchListener(null);
			imageOnRight = null;
		}
		columnTwoLayout = null;
		if (wordVideoView != null) {
			wordVideoView.stopPlayback();
			wordVideoView.suspend();
		}

		refresh();

	}

	private void releaseResource(View v) {
		if (v != null) {
			v.setBackgroundResource(0);
			v.setOnClickListener(null);
		}
	}
}
