/*
 * Runs a matching game in which the player drags each left image onto the drag layout whose hidden
 * key matches it. onCreateView wires touch, drag and click listeners, then gives position i a
 * random, not yet used layout index r. The key, hint and click audio of drag layout i all come
 * from index r, while left image i shows imageResources at i. A correct drop hides the image,
 * shows the result in the layout and adds 10 points, and a wrong drop on a layout slides the image
 * back and takes 2. Once the count of correct drops reaches the size of imageResources, the host
 * gets the score after two seconds and is asked to remove this game and add the score display.
 */
package com.calrolin.frameworkfragments.Varnamala;

import android.content.ClipData;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Varnamala.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Varnamala.FooterFragment;
import com.calrolin.baalaamodinipremium.Varnamala.HeaderFragment;
import com.calrolin.baalaamodinipremium.Varnamala.InstructionsDialog;
import com.calrolin.baalaamodinipremium.Varnamala.LoadScreen;
import com.calrolin.baalaamodinipremium.Varnamala.MainFragmentManager;
import com.calrolin.baalaamodinipremium.Varnamala.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DragandDrop extends Fragment implements View.OnTouchListener, View.OnClickListener {

    private Button instructionButton;
    private String instruction;
    private boolean allWins;
    /**
     * The left image whose drag is in progress, and the touch point inside it at ACTION_DOWN; a
     * rejected image slides back toward this point.
     */
    private View activeView;
    private float activeView_X, activeView_Y;
    /**
     * Set by ACTION_DROP on any listening view and cleared on each new touch; while it is false,
     * ACTION_DRAG_ENDED shows the hidden image again.
     */
    private boolean image_DroppedInside;
    private List<ImageView> rightImageList, leftImageList;
    private List<String> imageResources, hintsList, audioList;
    private MainFragmentManager mainFragmentManager;
    /**
     * Ids of the left images in leftImageList order, so an id's position is its image's index in
     * imageResources.
     */
    private ArrayList<Integer> leftImageIdList;
    private TextView scoreTextView;
    private int score, noOfWins;
    private MediaPlayer mediaPlayer;
    private CommonFunctionality commonFunctionality;
    private String TAG = "DragandDrop";
    private HeaderFragment header;
    private boolean changeHint;
    private RelativeLayout rootLayout;
    private boolean fillBackground;
    private List<ImageView> hintImageList;
    /**
     * dragLayouts holds the drag layouts in ascending id order; addedDragLayouts holds them in the
     * order getRandomLayout picked them, so entry i is the layout whose key went to position i.
     */
    private ArrayList<RelativeLayout> dragLayouts, addedDragLayouts;
    private FooterFragment footer;
    /**
     * Sorted copy of DRAG_LAYOUT_IDS; an id's position here equals its layout's position in
     * dragLayouts.
     */
    private int[] dragLayoutIdsMain;
    private List<String> actualWordsList;
    private int changableBackground, changableImage;
    private int layoutToInflate;
    /** The ids every drag-and-drop layout gives its ten left images and ten drag layouts. */
    private static final int[] LEFT_IMAGE_IDS = {R.id.left1, R.id.left2, R.id.left3, R.id.left4,
            R.id.left5, R.id.left6, R.id.left7, R.id.left8, R.id.left9, R.id.left10};
    private static final int[] DRAG_LAYOUT_IDS = {R.id.drag1, R.id.drag2, R.id.drag3, R.id.drag4,
            R.id.drag5, R.id.drag6, R.id.drag7, R.id.drag8, R.id.drag9, R.id.drag10};


    /**
     * Clears the lists given through the setters. They must be set again before this fragment
     * creates its view, since onCreateView goes through imageResources. leftImageIdList is
     * recreated there.
     */
    public void resetAllLists() {
        imageResources = null;
        hintsList = null;
        actualWordsList = null;
        audioList = null;
        leftImageIdList = null;
    }

    /**
     * Method to initialize background of a drag layout after a correct drop
     *
     **/
    public void setChangableBackground(int changableBackground) {
        this.changableBackground = changableBackground;
    }

    /**
     * Method to initialize the particular layout of screen
     *
     **/
    public void setLayoutToInflate(int layoutToInflate) {
        this.layoutToInflate = layoutToInflate;
    }

    /**
     * Method to initialize background of screen
     *
     **/
    public void setChangableImage(int changableImage) {
        this.changableImage = changableImage;
    }

    /**
     * Method to initialize the draggable images
     *
     **/
    public void setImageResources(List<String> imageResources) {
        this.imageResources = imageResources;
    }

    /**
     * Method to initialize the actual images shown after selection of correct draggable image
     *
     **/
    public void setActualWordsList(List<String> actualWordsList) {
        this.actualWordsList = actualWordsList;
    }

    /**
     * Method to initialize the hint images
     *
     **/
    public void setHintsList(List<String> hintsList) {
        this.hintsList = hintsList;
    }

    /**
     * Method to initialize the audio files played on clicking drag layouts
     *
     **/
    public void setAudioList(List<String> audioList) {
        this.audioList = audioList;
    }

    /**
     * Initializing instruction for this screen
     *
     **/
    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Boolean to check whether hint images are replaced by the actual word images
     * after a correct drop
     *
     **/
    public void setChangeHint(boolean changeHint) {
        this.changeHint = changeHint;
    }

    /**
     * Boolean to check whether to update background to new selected image
     * true-background
     * false-No background
     *
     **/
    public void setFillBackground(boolean fillBackground) {
        this.fillBackground = fillBackground;
    }

    /**
     * onCreateView() method of fragment lifecycle
     *
     **/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutToInflate and the list setters must be applied before this runs, and the activity
        // must be a MainFragmentManager.
        View view = inflater.inflate(layoutToInflate, container, false);
        mainFragmentManager = (MainFragmentManager) getActivity();
        commonFunctionality = mainFragmentManager.getUtil();
        allWins = true;
        leftImageIdList = new ArrayList<Integer>();
        rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
        // The root listens too, so a drop outside every drag layout still reaches MyDragListener
        // and can send the image back without a penalty.
        rootLayout.setOnDragListener(new MyDragListener());

        dragLayouts = new ArrayList<RelativeLayout>();
        addedDragLayouts = new ArrayList<RelativeLayout>();
        // Each left image starts a drag on touch. Each drag layout, taken in ascending id order so
        // that onClick's binarySearch finds it, holds its hint and result images and takes drops
        // and clicks.
        leftImageList = commonFunctionality.initializeImageViews(view, LEFT_IMAGE_IDS);
        // Each left image index that imageResources reaches must exist in the layout, since
        // setResources and setContent index leftImageList with it.
        for (ImageView leftImage : leftImageList) {
            leftImage.setOnTouchListener(this);
            leftImageIdList.add(leftImage.getId());
        }
        hintImageList = new ArrayList<ImageView>();
        rightImageList = new ArrayList<ImageView>();
        // Cloned so that sorting leaves the shared static array in its declared order.
        dragLayoutIdsMain = DRAG_LAYOUT_IDS.clone();
        Arrays.sort(dragLayoutIdsMain);
        // Each drag layout is expected to contain child views with ids hint and right.
        for (int id : dragLayoutIdsMain) {
            RelativeLayout layout = (RelativeLayout) view.findViewById(id);
            layout.setOnDragListener(new MyDragListener());
            layout.setOnClickListener(this);
            dragLayouts.add(layout);
            hintImageList.add((ImageView) layout.findViewById(R.id.hint));
            rightImageList.add((ImageView) layout.findViewById(R.id.right));
        }
        instructionButton = (Button) view.findViewById(R.id.instruct);
        instructionButton.setOnClickListener(this);
        scoreTextView = (TextView) view.findViewById(R.id.scoretextval);
        score = 0;
        noOfWins = 0;
        scoreTextView.setText(((Integer) score).toString());

        // Needs leftImageList, dragLayouts and hintImageList filled above and addedDragLayouts
        // empty, because each setup claims one unused layout through getRandomLayout.
        setDataToAllResources(false);
        header = mainFragmentManager.getHeader();
        header.resetAll();
        header.setBackgroundUri(changableImage);

        footer = mainFragmentManager.getFooter();
        footer.resetAll();
        // From the launcher, the second footer button shows and tell-me-more is disabled only for
        // main tags 1 and 11; otherwise the second button is hidden and tell-me-more stays
        // enabled.
        if (mainFragmentManager.isInitiatedFromLauncher()) {
            LoadScreen objLoadScreen = mainFragmentManager.getObjLoadScreen();
            if (objLoadScreen.getMainTag() == 1 || objLoadScreen.getMainTag() == 11) {
                footer.disableTellMeMoreButton(true);
                footer.buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.INVISIBLE);
            } else {
                footer.disableTellMeMoreButton(false);
                footer.buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.INVISIBLE);
            }
        } else {
            footer.disableTellMeMoreButton(false);
            footer.buttonsVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE,
                    View.INVISIBLE);
        }

        return view;
    }

    /**
     * Method to call setImagesAt for every image, setting left images, hint images and drag layouts
     *
     **/
    private void setDataToAllResources(boolean showResult) {
        int index = 0;
        // Only the initial setup happens here; results are set one drop at a time through
        // setImagesAt. indexOf returns the first match, so a repeated entry sets up that first
        // position again and claims one more random layout.
        if (showResult == false) {
            for (String hint : imageResources) {
                index = imageResources.indexOf(hint);
                setImagesAt(index, showResult);
            }
        }
    }

    /**
     * Sets either the initial resources or the result image for the drag layout at the index
     *
     **/
    private void setImagesAt(int index, boolean showResult) {
        try {
            // With showResult true, the layout at index shows its result; with false, position
            // index gets its left image and a fresh random layout index for its key and hint.
            if (showResult) {
                setResultImage(dragLayouts.get(index), rightImageList.get(index), hintImageList.get(index), index);
            } else {
                setResources(dragLayouts.get(index), leftImageList.get(index), hintImageList.get(index), index, getRandomLayout());
            }
        } catch (NullPointerException e) {
            if (showResult) {
                setResultImage(dragLayouts.get(index), rightImageList.get(index), null, index);
            } else {
                setResources(dragLayouts.get(index), leftImageList.get(index), null, index, getRandomLayout());
            }
        }
    }

    /**
     * randomly picks a drag layout index not used yet
     *
     **/
    private int getRandomLayout() {

        Random r = new Random();
        int dragLayout = 0;
        int sizeAdded;
        int sizeSelected = dragLayouts.size();
        sizeAdded = addedDragLayouts.size();
        boolean added = false;
        // addedDragLayouts only takes layouts not yet in it, so while its size is below the total
        // at least one is free and the retry loop ends. Example: with ten layouts and nine taken,
        // each try has a one in ten chance of the free one. Once all are taken, 0 is returned and
        // nothing is recorded.
        if (sizeAdded != sizeSelected) {
            do {
                dragLayout = r.nextInt(dragLayouts.size());
                if (!addedDragLayouts.contains(dragLayouts.get(dragLayout))) {
                    addedDragLayouts.add(dragLayouts.get(dragLayout));
                    added = true;
                }
            } while (added == false);
        }
        Log.d(TAG, "dragLayout" + dragLayout);
        return dragLayout;
    }

    /**
     * Resources for left images,hint images and right images
     *
     **/
    private void setResources(RelativeLayout layout, ImageView leftImages, ImageView hintImages, int index, int layout_index) {
        // The left image uses index, while the layout's hint and key use layout_index. Example:
        // index 0 with layout_index 3 shows image 0 on the left but makes layout 0 accept only
        // left image 3.
        leftImages.setImageURI(Uri.parse(imageResources.get(index)));
        if (hintsList != null) {
            hintImages.setImageURI(Uri.parse(hintsList.get(layout_index)));
        }
        // This content description is the key that ACTION_DROP compares with the dragged text and
        // that setResultImage looks up.
        layout.setContentDescription(imageResources.get(layout_index).toString());
    }

    /**
     * Change of resources after selecting correct draggable image from left side of screen
     *
     **/
    private void setResultImage(RelativeLayout layout, ImageView imageResults, ImageView hintImages, int index) {
        if (fillBackground) {
            layout.setBackgroundResource(changableBackground);
        }
        // Turning the key back into its index recovers the random index chosen in setResources, so
        // the right image shows the matched picture. The hint changes to actualWordsList at that
        // same index only when changeHint is set and actualWordsList is given.
        int result_index = imageResources.indexOf(layout.getContentDescription().toString());
        imageResults.setImageURI(Uri.parse(imageResources.get(result_index)));
        if (changeHint) {
            if (actualWordsList != null) {
                hintImages.setImageURI(Uri.parse(actualWordsList.get(result_index)));
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:

                Log.d(TAG, "Action down");
                // getX and getY are relative to the touched view; translateView later slides the
                // image toward this point.
                activeView_X = motionEvent.getX();
                activeView_Y = motionEvent.getY();
                image_DroppedInside = false;

                ClipData data = setContent(view);
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The view itself travels as local state, and the clip carries its imageResources
                // string, which the drop compares with a layout's key. The original is hidden so
                // that only the shadow moves.
                view.startDrag(data, shadowBuilder, view, 0);
                view.setVisibility(View.INVISIBLE);
                activeView = view;
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "Action up");


                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "Action move");

                break;
            case MotionEvent.ACTION_CANCEL:

                Log.d(TAG, "Action cancel");


                break;


        }
        // Returning false leaves the touch unconsumed; the drag has already started at
        // ACTION_DOWN.
        return false;
    }

    /**
     * translate the view on user selected draggable view
     *
     **/
    private void translateView(final float start_x, final float start_y, final float end_x, final float end_y, final View view) {
        Animation animation = setTranslateAnimation(start_x, end_x, start_y, end_y);
        view.clearAnimation();
        // Overrides the 500 ms set in setTranslateAnimation, so the slide lasts 100 ms.
        animation.setDuration(100);
        view.setAnimation(animation);
        Log.d(TAG, "start_X" + start_x + " start_Y " + start_y + " end_X" + end_x + " end_Y" + end_y);
        animation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation) {
                Log.d(TAG, "animation end");
                // The image is shown only once the slide ends, which undoes the INVISIBLE set at
                // ACTION_DOWN for a drop that was rejected.
                view.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                Log.d(TAG, "animation started");
            }
        });
        view.startAnimation(animation);

    }

    /**
     * animation for translation view
     *
     **/
    private TranslateAnimation setTranslateAnimation(float start_x, float end_x, float start_y, float end_y) {


        TranslateAnimation anim = new TranslateAnimation(start_x, end_x, start_y, end_y);
        anim.setDuration(500);
        return anim;
    }

    /**
     * Getting text content for view on selected draggable view indexwise
     *
     **/
    private ClipData setContent(View view) {

        String imageContent;
        int viewId = view.getId();
        Log.d(TAG, "View Id" + viewId);
        // The id's position in leftImageIdList is the image's index in imageResources. Example:
        // the third left image gives index 2, and the clip's label and text are both
        // imageResources.get(2).
        int index = leftImageIdList.indexOf(view.getId());

        imageContent = (imageResources.get(index).toString());
        ClipData dragData = ClipData.newPlainText(imageContent, imageContent);
        return dragData;
    }

    @Override
    public void onClick(View view) {

        int audioIndex;

        if (view.getId() == R.id.instruct) {
            InstructionsDialog dia = new InstructionsDialog(getActivity());
            dia.setTextViewString(instruction);
            dia.setCancelable(false);
            dia.show();
        } else {
            // The clicked layout's position i in the sorted ids is also its position in
            // dragLayouts. addedDragLayouts.get(i) is the layout picked for position i, and its
            // index in dragLayouts is the random index whose hint layout i shows, so the audio
            // matches that hint. Example: if position 1 drew layout 4, clicking layout 1 plays
            // audioList.get(4).
            int index = Arrays.binarySearch(dragLayoutIdsMain, view.getId());
            if (index != -1) {
                if (audioList != null) {
                    audioIndex = dragLayouts.indexOf(addedDragLayouts.get(index));
                    commonFunctionality.playAudio(mainFragmentManager, audioList.get(audioIndex));
                }
            }
        }
    }

    /**
     * method if game is won
     *
     **/
    private void gameWon() {
        playSound(R.raw.right);
        // noOfWins was already raised by ACTION_DROP, so the drop that brings it to
        // imageResources.size() ends the game; with five images, the fifth correct drop does.
        score += 10;
        scoreTextView.setText(((Integer) score).toString());
        if (noOfWins == imageResources.size()) {
            gameCompleted();
        }
    }

    /**
     * method if game is lost
     *
     **/
    private void gameLost() {
        // The host learns of a miss at once, while a clean run is reported only on completion. The
        // score may go below zero: three misses from 0 give -6.
        allWins = false;
        mainFragmentManager.setAllWins(false);
        playSound(R.raw.wrong);
        score -= 2;
        scoreTextView.setText(((Integer) score).toString());
    }

    /**
     * method if all games are played
     *
     **/
    private void gameCompleted() {
        if (allWins == true) {
            mainFragmentManager.setAllWins(allWins);
        }

        Log.d("footrview", footer.getView() + "");
        // Buttons stay disabled during the two-second wait, so nothing can be pressed before the
        // score display is added; the handler message turns them back on.
        footer.disableClickForButtons(true);
        header.disableClickForButtons(true);

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                mainFragmentManager.setScore(score);
                mainFragmentManager.removeDragAndDrop();
                mainFragmentManager.addScoreDisplay();
                // The TimerTask runs on the timer's own thread, and this message hands the button
                // re-enabling to the handler's thread. Cancelling ends the timer's thread after this
                // single run.
                handler.sendEmptyMessage(0);
                timer.cancel();
            }
        }, 2000);
    }

    /**
     * Re-enables header and footer buttons once the score screen is shown
     *
     **/
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Only what 0, the message gameCompleted sends, is handled; returning false lets the
            // Handler's own handleMessage run as well.
            if (msg.what == 0) {
                footer.disableClickForButtons(false);
                header.disableClickForButtons(false);
            }
            return false;
        }
    });

    /**
     * method to play sound
     *
     **/
    private void playSound(int resourceId) {
        // Each call makes a new player and overwrites the field; an earlier player keeps playing
        // and is released by its own completion listener. The raw resource is reached through an
        // android.resource URI built from the package name.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {

            mediaPlayer.setDataSource(getActivity(), Uri.parse("android.resource://"
                    + getActivity().getPackageName() + "/" + resourceId));
            mediaPlayer.prepare();

        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (SecurityException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            if (mediaPlayer != null) {
                // Once the completion listener has released the player, isPlaying throws
                // IllegalStateException, and the catch then drops the reference. A stopped player
                // never completes, so it is released here.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            }
        } catch (IllegalStateException e) {
            mediaPlayer = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the shown score is reset; the value already passed to the host in gameCompleted
        // keeps its value.
        score = 0;
        scoreTextView.setText("" + score);
    }

    /**
     * One instance is attached to the root and to each drag layout, and all of them act on this
     * fragment's shared drag fields.
     */
    class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View view, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    Log.d(TAG, "DragStarted");
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    Log.d(TAG, "drag Exited");
                    // A view that reports an exit after a drop clears the flag and slides the
                    // image back; otherwise only the root, which is not in dragLayouts, slides it
                    // back.
                    if (image_DroppedInside == true) {
                        image_DroppedInside = false;
                        translateView(event.getX(), event.getY(), activeView_X, activeView_Y, activeView);
                    } else if (!(dragLayouts.contains(view))) {
                        translateView(event.getX(), event.getY(), activeView_X, activeView_Y, activeView);
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    Log.d(TAG, "Dropped");
                    image_DroppedInside = true;
                    Log.d(TAG, "Action drop");
                    CharSequence selectedValue = event.getClipData().getItemAt(0).getText();
                    // The dragged text matches only the layout whose key equals the image's
                    // resource string.
                    if (selectedValue.equals(view.getContentDescription())) {
                        String contentDescription = view.getContentDescription().toString();
                        int selectedItemIndex = imageResources.indexOf(contentDescription);
                        Log.d(TAG, "index of selected item" + selectedItemIndex);
                        // GONE takes the matched image out of the layout, so it cannot be dragged
                        // again.
                        activeView.setVisibility(View.GONE);
                        int image_index = dragLayouts.indexOf(view);
                        setImagesAt(image_index, true);
                        noOfWins++;
                        gameWon();
                    } else {
                        Log.d(TAG, " game lost");
                        translateView(event.getX(), event.getY(), activeView_X, activeView_Y, activeView);

                        // A mismatch on the root, outside every drag layout, sends the image back
                        // without a penalty.
                        if (view != rootLayout) {
                            gameLost();
                        }

                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // After a drop the image is handled by the drop branch, so only a drag that
                    // ended without a drop is made visible here.
                    if (image_DroppedInside == false) {
                        Log.d(TAG, "drag ended");
                        activeView.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
            }
            // Returning true for every event, ACTION_DRAG_STARTED included, keeps each listening
            // view in the drag, so it receives later events and drops.
            return true;
        }
    }

    /**
     * Releasing layout if it has onDragListener
     *
     **/

    private void releaseLayoutsWithDragListener(View layout) {
        if (layout != null) {
            layout.setOnDragListener(null);
        }

    }

    /**
     * Releasing all resources
     *
     **/

    public void releaseAllResources() {
        // Each list is checked because the fields stay null until onCreateView runs.
        if (leftImageList != null) {
            for (ImageView viewTemp : leftImageList) {
                commonFunctionality.releaseImageViewsWithOnTouchListener(viewTemp);
            }
        }

        if (rightImageList != null) {
            for (ImageView viewTemp : rightImageList) {
                commonFunctionality.releaseImageViewsWithOnTouchListener(viewTemp);
            }
        }
        if (hintImageList != null) {
            for (ImageView viewTemp : hintImageList) {
                commonFunctionality.releaseImageViewsWithOnTouchListener(viewTemp);
            }
        }

        if (dragLayouts != null) {
            for (View viewTemp : dragLayouts) {
                releaseLayoutsWithDragListener(viewTemp);
            }
        }
        // The root's drag listener is cleared last; releaseLayoutsWithDragListener skips a null
        // root.
        releaseLayoutsWithDragListener(rootLayout);
    }
}
