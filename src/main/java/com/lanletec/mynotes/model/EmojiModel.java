package com.lanletec.mynotes.model;

/**
 * A mood: its id (0-10), which getEmojiIcon returns, and its name.
 */
public class EmojiModel {
    int moodId;
    String moodName;

    public EmojiModel(int moodId, String moodName) {
        this.moodId = moodId;
        this.moodName = moodName;
    }

    public int getEmojiIcon() {
        return moodId;
    }
}
