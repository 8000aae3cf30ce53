/*
 * Keeps in-memory state shared across screens: the mood list, the tag and deleted-tag lists, and
 * the current diary entries. Mood ids 0 to 10 line up across setEmojiList, getEmojiText and
 * getEmojiDrawable, so an id picked from the list maps to the same name and drawable. The tag and
 * mood lists are static, and the getters hand out the live lists, so a change made by one caller
 * is seen by all. The diary list lives on the single instance returned by getInstance.
 */
package com.lanletec.mynotes.utills;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.model.EmojiModel;
import com.lanletec.mynotes.model.TagModel;

import java.util.ArrayList;

import static com.lanletec.mynotes.utills.Constants.MOODNONE;
import static com.lanletec.mynotes.utills.Constants.anger;
import static com.lanletec.mynotes.utills.Constants.crazy;
import static com.lanletec.mynotes.utills.Constants.crying;
import static com.lanletec.mynotes.utills.Constants.happy;
import static com.lanletec.mynotes.utills.Constants.laugh;
import static com.lanletec.mynotes.utills.Constants.muted;
import static com.lanletec.mynotes.utills.Constants.normal;
import static com.lanletec.mynotes.utills.Constants.sad;
import static com.lanletec.mynotes.utills.Constants.smile;
import static com.lanletec.mynotes.utills.Constants.surprise;

public class DiaryDataSingaltons {


    //emoji list
    private static ArrayList<EmojiModel> emojiDataList = new ArrayList<>();
    /**
     * The setters swap the reference, so lists fetched earlier keep pointing at the old contents.
     */
    private static ArrayList<TagModel> tagDataList = new ArrayList<>();
    private static ArrayList<TagModel> deletedTagDataList = new ArrayList<>();
    /**
     * Null until setDiaryDataList is called on the instance.
     */
    private ArrayList<DiaryData> diaryDataList;
    private static DiaryDataSingaltons mInstance;

    public static ArrayList<TagModel> getDeletedTagDataList() {
        return deletedTagDataList;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DiaryDataSingaltons getInstance() {
        if (mInstance == null) {
            mInstance = new DiaryDataSingaltons();
        }
        return mInstance;
    }

    public static ArrayList<TagModel> getTagDataList() {
        return tagDataList;
    }

    public static void setDeletedTagDataList(ArrayList<TagModel> deletedTagDataList) {
        DiaryDataSingaltons.deletedTagDataList = deletedTagDataList;
    }

    public static void setTagDataList(ArrayList<TagModel> tagDataList) {
        DiaryDataSingaltons.tagDataList = tagDataList;
    }

    public ArrayList<DiaryData> getDiaryDataList() {
        return diaryDataList;
    }

    /**
     * Ids outside 0 to 10 fall to the default, so -1 or 11 both give no_mood, the same as 0; 4
     * gives happy.
     */
    public int getEmojiDrawable(int mood_id) {
        switch (mood_id) {
            case 0:
                return R.drawable.no_mood;
            case 1:
                return R.drawable.anger;
            case 2:
                return R.drawable.crazy;
            case 3:
                return R.drawable.crying;
            case 4:
                return R.drawable.happy;
            case 5:
                return R.drawable.laugh;
            case 6:
                return R.drawable.muted;
            case 7:
                return R.drawable.normal;
            case 8:
                return R.drawable.sad;
            case 9:
                return R.drawable.smile;
            case 10:
                return R.drawable.surprise;
            default:
                return R.drawable.no_mood;
        }
    }

    /**
     * Returns the shared static list itself, which stays empty until setEmojiList has run.
     */
    public ArrayList<EmojiModel> getEmojiList() {
        return emojiDataList;
    }


    /**
     * Uses the same id order as getEmojiDrawable, with unknown ids falling back to MOODNONE.
     */
    public String getEmojiText(int mood_id) {
        switch (mood_id) {
            case 0:
                return MOODNONE;
            case 1:
                return anger;
            case 2:
                return crazy;
            case 3:
                return crying;
            case 4:
                return happy;
            case 5:
                return laugh;
            case 6:
                return muted;
            case 7:
                return normal;
            case 8:
                return sad;
            case 9:
                return smile;
            case 10:
                return surprise;
            default:
                return MOODNONE;
        }
    }


    public void setDiaryDataList(ArrayList<DiaryData> diaryDataList) {
        this.diaryDataList = diaryDataList;
    }

    /**
     * Appends all eleven moods on every call without clearing, so a second call leaves 22 entries
     * with each id present twice.
     */
    public void setEmojiList() {
        emojiDataList.add(new EmojiModel(0, MOODNONE));
        emojiDataList.add(new EmojiModel(1, anger));
        emojiDataList.add(new EmojiModel(2, crazy));
        emojiDataList.add(new EmojiModel(3, crying));
        emojiDataList.add(new EmojiModel(4, happy));
        emojiDataList.add(new EmojiModel(5, laugh));
        emojiDataList.add(new EmojiModel(6, muted));
        emojiDataList.add(new EmojiModel(7, normal));
        emojiDataList.add(new EmojiModel(8, sad));
        emojiDataList.add(new EmojiModel(9, smile));
        emojiDataList.add(new EmojiModel(10, surprise));
    }
}
