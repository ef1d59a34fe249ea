/*
 * Fills and shows the Varnamala lesson, game and tell-me-more screens held by a
 * MainFragmentManager. One shared instance reads integer array resources into lists of resource
 * ids with storeInList. It hands those lists, plus heading images, instruction text and display
 * flags, to one of three framework fragments, then asks the manager to add that fragment. Lesson
 * indexes 0 and 1 play a packaged video through the video framework instead. load refreshes the
 * manager's fragments before filling one, and gameOne and the tell-me-more entry points call reset
 * first.
 */
package com.calrolin.maintopics.Varnamala;

import android.content.res.TypedArray;
import android.net.Uri;
import android.util.Log;

import com.calrolin.baalaamodinipremium.Varnamala.MainFragmentManager;
import com.calrolin.baalaamodinipremium.Varnamala.R;
import com.calrolin.frameworkfragments.Varnamala.LearnWordFramwork;
import com.calrolin.frameworkfragments.Varnamala.ListenAndTap;
import com.calrolin.frameworkfragments.Varnamala.TellMeMore;

import java.util.ArrayList;

public class Varnamala {

    /**
     * Created lazily by valueOf. The class keeps no other state, so every caller shares this one
     * instance.
     */
    private static Varnamala varnamala;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static Varnamala valueOf() {
        if (varnamala == null)
            varnamala = new Varnamala();
        return varnamala;
    }

    /**
     * Maps a lesson index to its screen: 0 and 1 play a video, 2 to 9 configure and add the
     * learn-word framework, and any other index only refreshes the fragments. For example, i = 5
     * loads the lesson-6 letter and video arrays and passes 0 for both next-button arrays, so
     * setResources skips them. It also sets NEXT_SET true along with the first four flags.
     */
    public void load(int i, MainFragmentManager mainMF) {
        // Runs before the switch, so it happens even for an unmatched index.
        mainMF.refreshFragments();
        switch (i) {
            case 0 :
                mainMF.getVideoFramework().setChangableImage(R.drawable.heading1);
                // The URI uses the android.resource scheme, built from the app's package name plus
                // a fixed numeric resource id, and is handed to playVideo.
                playVideo(mainMF,"android.resource://" + mainMF.getPackageName() + "/2131296319");
                break;

            case 1 :
                mainMF.getVideoFramework().setChangableImage(R.drawable.heading2);
                playVideo(mainMF,"android.resource://" + mainMF.getPackageName() + "/2131296320");
                break;

            case 2 :
                LearnWordFramwork framework = mainMF.getLearnWordFramework();
                framework.setChangableImage(R.drawable.heading3);
                // Each learn-word case sets the heading, resources and flags on the framework
                // first, and adds it to the manager last.
                setResources(R.array.varnamalaLesson3, R.array.varnamalaLesson3Videos, R.array.varnamalaLesson3NextButton, R.array.varnamalaLesson3NextButtonVideos, R.string.varnamalaLessonThree, null, framework, mainMF);
                setFeatures(true, true, true, false, false, false, false, false, framework);
                mainMF.addLearnWordFramework();
                break;

            case 3 :
                LearnWordFramwork framework2 = mainMF.getLearnWordFramework();
                framework2.setChangableImage(R.drawable.heading4);
                setResources(R.array.varnamalaLesson4, R.array.varnamalaLesson4Videos, R.array.varnamalaLesson4NextButton, R.array.varnamalaLesson4NextButtonVideos, R.string.varnamalaLessonThree, null, framework2, mainMF);
                setFeatures(true, true, true, true, false, false, false, false, framework2);
                mainMF.addLearnWordFramework();
                break;

            case 4 :
                LearnWordFramwork framework3 = mainMF.getLearnWordFramework();
                framework3.setChangableImage(R.drawable.heading5);
                setResources(R.array.varnamalaLesson5, R.array.varnamalaLesson5Videos, R.array.varnamalaLesson5NextButton, R.array.varnamalaLesson5NextButtonVideos, R.string.varnamalaLessonThree, null, framework3, mainMF);
                setFeatures(true, true, true, true, false, false, false, false, framework3);
                mainMF.addLearnWordFramework();
                break;

            case 5 :
                LearnWordFramwork framework4 = mainMF.getLearnWordFramework();
                framework4.setChangableImage(R.drawable.heading6);
                // Passing 0 for both next-button arrays makes setResources leave those lists
                // unset.
                setResources(R.array.varnamalaLesson6, R.array.varnamalaLesson6Videos, 0, 0, R.string.varnamalaLessonThree, null, framework4, mainMF);
                setFeatures(true, true, true, true, true, false, false, false, framework4);
                mainMF.addLearnWordFramework();
                break;

            case 6 :
                LearnWordFramwork framework5 = mainMF.getLearnWordFramework();
                framework5.setChangableImage(R.drawable.heading7);
                setResources(R.array.varnamalaLesson7, R.array.varnamalaLesson7Videos, 0, 0, R.string.varnamalaLessonThree, null, framework5, mainMF);
                setFeatures(true, true, true, false, true, false, false, false, framework5);
                mainMF.addLearnWordFramework();
                break;

            case 7 :
                LearnWordFramwork framework6 = mainMF.getLearnWordFramework();
                framework6.setChangableImage(R.drawable.heading8);
                setResources(R.array.varnamalaLesson8, R.array.varnamalaLesson8Videos, R.array.varnamalaLesson8NextButton, R.array.varnamalaLesson8NextButtonVideos, R.string.varnamalaLessonThree, null, framework6, mainMF);
                setFeatures(true, true, true, false, false, false, false, false, framework6);
                mainMF.addLearnWordFramework();
                break;

            case 8 :
                LearnWordFramwork framework7 = mainMF.getLearnWordFramework();
                framework7.setChangableImage(R.drawable.heading9);
                setResources(R.array.varnamalaLesson9, R.array.varnamalaLesson9Videos, 0, 0, R.string.varnamalaLessonnine, null, framework7, mainMF);
                setFeatures(true, true, true, false, true, false, false, false, framework7);
                mainMF.addLearnWordFramework();
                break;

            case 9 :
                LearnWordFramwork framework8 = mainMF.getLearnWordFramework();
                framework8.setChangableImage(R.drawable.heading10);
                setResources(R.array.varnamalaLesson10, R.array.varnamalaLesson10Videos, 0, 0, R.string.varnamalaLessonnine, null, framework8, mainMF);
                setFeatures(true, true, true, false, true, false, false, false, framework8);
                mainMF.addLearnWordFramework();
                break;

            default:

                break;
        }
    }

    /**
     * Loads a learn-word screen's letter list, word-video list and optional next-button lists from
     * array resource ids; a 0 for NEXT or NEXT_VIDEOS skips that list. INSTRUCTION_TEXT is a
     * string resource id, read through the manager's Resources.
     */
    public void setResources(int LETTERS, int VIDEOS, int NEXT, int NEXT_VIDEOS, int INSTRUCTION_TEXT, TypedArray INSTRUCTION_VIDEO_PATH, LearnWordFramwork framework, MainFragmentManager fragmentManager) {
        TypedArray letters = getTypedArray(fragmentManager,LETTERS);
        framework.setWordResources(storeInList(letters));
        letters.recycle();
        if ( NEXT !=0 ) {
            TypedArray next = getTypedArray(fragmentManager,NEXT);
            framework.setNextButtonResources(storeInList(next));
            next.recycle();
        }
        TypedArray obj = getTypedArray(fragmentManager,VIDEOS);
        // storeInList copies the ids out, so each TypedArray can be recycled once its list is
        // built.
        framework.setWordVideoResources(storeInList(obj));
        // When NEXT_VIDEOS is set, the word-video array is recycled before obj is reused. The
        // final recycle below releases whichever array obj holds last, so each array is recycled
        // once on either path.
        if ( NEXT_VIDEOS !=0 ) {
            obj.recycle();
            obj = getTypedArray(fragmentManager,NEXT_VIDEOS);
            framework.setNextButtonVideoResources(storeInList(obj));
        }
        framework.setInstructionText(fragmentManager.getResources().getString(INSTRUCTION_TEXT));
        obj.recycle();
    }

    /**
     * ListenAndTap counterpart: letters are always loaded, while the audio, video, image and mixed
     * lists load only when their id is non-zero. The incoming obj is overwritten before it is
     * read, so it only serves as a local slot.
     */
    public void setResources(int LETTERS, int AUDIOS, int IMAGES, int MIXED, ListenAndTap mixedFramework, int VIDEOS, MainFragmentManager fragmentManager, TypedArray obj) {
        obj = getTypedArray(fragmentManager,LETTERS);
        mixedFramework.setLettersList(storeInList(obj));
        // Each branch recycles the array obj currently holds before fetching the next one, so only
        // one TypedArray is open at a time.
        if ( AUDIOS !=0 ) {
            obj.recycle();
            obj = getTypedArray(fragmentManager, AUDIOS);
            mixedFramework.setAudioList(storeInList(obj));
        }
        if ( VIDEOS !=0 ) {
            obj.recycle();
            obj = getTypedArray(fragmentManager, VIDEOS);
            mixedFramework.setVideolist(storeInList(obj));
        }
        if(IMAGES !=0){
            obj.recycle();
            obj = getTypedArray(fragmentManager, IMAGES);
            mixedFramework.setImageslist(storeInList(obj));
        }
        if(MIXED !=0){
            obj.recycle();
            obj = getTypedArray(fragmentManager, MIXED);
            mixedFramework.setMixedviewslist(storeInList(obj));
        }
        // Releases the last array loaded; this is the letters array when every optional id is 0.
        obj.recycle();
    }

    /**
     * Passes the eight flags, in order, to the framework's matching setters. load always passes
     * true for the first three and false for the last three.
     */
    public void setFeatures(boolean INSTRUNCTION_BUTTON,
                            boolean IMAGE_ON_RIGHT, boolean TRANSLATE_ENG, boolean VERTICAL,
                            boolean NEXT_SET, boolean SHOW_VIDEO_VIEW,
                            boolean COLUMN_TWO_VISIBILITY, boolean isMixed,
                            LearnWordFramwork framework) {
        framework.setHideInstrunctionButton(INSTRUNCTION_BUTTON);
        framework.setHideImageOnRight(IMAGE_ON_RIGHT);
        framework.setHideTranslateInEnglish(TRANSLATE_ENG);
        framework.setVertical(VERTICAL);
        framework.setHideNextSet(NEXT_SET);
        framework.setHideShowVideoView(SHOW_VIDEO_VIEW);
        framework.setHideColumnTwoLayout(COLUMN_TWO_VISIBILITY);
        framework.setMixed(isMixed);
    }

    /**
     * Each array obtained here has to be recycled by the caller, as each loader in this class does
     * after storeInList.
     */
    public TypedArray getTypedArray(MainFragmentManager mainMF, int RESOURCE) {
        return mainMF.getResources().obtainTypedArray(RESOURCE);
    }

    private void playVideo(MainFragmentManager mainMF, String str) {
        mainMF.getVideoFramework().setVideo_URI(Uri.parse(str));
        mainMF.addVideoFramework();
    }

    /**
     * Reads each entry as a resource id, using 0 for an entry that is not a resource, and logs the
     * list. An empty array gives an empty list. The TypedArray is left open for the caller to
     * recycle.
     */
    public ArrayList<Integer> storeInList(TypedArray obj) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < obj.length(); i++)
            list.add(obj.getResourceId(i, 0));
        Log.i("list----", "" + list);
        return list;
    }

    /**
     * Sets up the first listen-and-tap game from its letter and audio arrays, with the game
     * instruction string and the listenandtap layout, then adds it to the manager.
     */
    public void gameOne(MainFragmentManager mainMF, ListenAndTap framework, TypedArray obj) {
        framework.reset();
        framework.setChangableImage(R.drawable.heading11);
        setResources(R.array.VarnamalaGame1letterresources,R.array.VarnamalaGame1audioresources,0,0,framework,0,mainMF,obj);
        framework.setInstructionDialogText(mainMF.getResources().getString(R.string.vargame1inst));
        framework.setLayout(R.layout.listenandtap);
        framework.setChecklayout(false);
        mainMF.addListenAndTap();
    }

    /**
     * Same set-up as gameOne with the second game's arrays and heading, but reset is not called
     * first.
     */
    public void gameTwo(MainFragmentManager m,ListenAndTap framework, TypedArray obj) {
        framework.setChangableImage(R.drawable.heading12);
        setResources(R.array.VarnamalaGame2letterresources,R.array.VarnamalaGame2audioresources,0,0,framework,0,m,obj);
        framework.setInstructionDialogText(m.getResources().getString(R.string.vargame1inst));
        framework.setLayout(R.layout.listenandtap);
        framework.setChecklayout(false);
        m.addListenAndTap();
    }

    /**
     * List-based overload for callers that already hold the ids. Any null audio, video, image or
     * mixed list is skipped, but lettersList is always passed through.
     */
    public void setResources(ArrayList<Integer> lettersList, ArrayList<Integer> audioList,
                             ArrayList<Integer> imageList, ArrayList<Integer> mixedList,
                             ListenAndTap framework,ArrayList<Integer> videoList,
                             MainFragmentManager fragmentManager) {
        framework.setLettersList(lettersList);
        if ( audioList != null) framework.setAudioList(audioList);
        if(videoList != null) framework.setVideolist(videoList);
        if(imageList != null) framework.setImageslist(imageList);
        if(mixedList != null) framework.setMixedviewslist(mixedList);
    }

    /**
     * Resets the manager's own tell-me-more fragment, fills the tellMeMoreFramework argument from
     * vartellmemore1, then adds the fragment. The object that gets reset comes from the manager,
     * not from the argument.
     */
    public void tellMeMoreOne(MainFragmentManager m,TellMeMore tellMeMoreFramework, TypedArray obj) {
        m.getTellmemore().reset();
        setTellMeMoreResources(R.array.vartellmemore1, tellMeMoreFramework, obj, m);
        m.addTellMeMore();
    }

    /**
     * obj is replaced by a newly obtained array, which is recycled here once its ids are copied.
     */
    public void setTellMeMoreResources(int RESOURCES, TellMeMore framework, TypedArray obj,
                                       MainFragmentManager fragmentManager) {
        obj = getTypedArray(fragmentManager,RESOURCES);
        framework.setResources(storeInList(obj));
        obj.recycle();
    }

    /**
     * Same flow as tellMeMoreOne, using the vartellmemore2 array.
     */
    public void tellMeMoreTwo(MainFragmentManager m,TellMeMore tellMeMoreFramework, TypedArray obj) {
        m.getTellmemore().reset();
        setTellMeMoreResources(R.array.vartellmemore2, tellMeMoreFramework, obj, m);
        m.addTellMeMore();
    }
}
