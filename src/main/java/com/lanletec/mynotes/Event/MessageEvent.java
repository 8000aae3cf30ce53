/*
 * Bundles note and tag data with an integer code into one object that can be handed between parts
 * of the app. Each list and map starts empty, so a getter returns null only if a setter was passed
 * null. Setters store the given reference rather than copying it, so sender and receiver share the
 * same collection.
 */
package com.lanletec.mynotes.Event;

import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.model.TagModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageEvent {
    ArrayList<DiaryData> diaryDataList=new ArrayList<>();
    ArrayList<TagModel> tagList=new ArrayList<>();
    HashMap<Boolean,ArrayList<String>> set=new HashMap<>();
    /**
     * Exposed through getTagString and setTagString, not through a getter named after the field.
     */
    HashMap<Integer,TagModel> stringSet=new HashMap<>();
    HashMap<Integer,String > bodyStringSet=new HashMap<>();
    /**
     * Exposed through getDiaryData and setDiaryData.
     */
    HashMap<Integer,DiaryData> diaryDataHashMap=new HashMap<>();
    /**
     * Stays 0 until setCode is called.
     */
    int code;

    public HashMap<Integer, String> getBodyStringSet() {
        return bodyStringSet;
    }

    public int getCode() {
        return code;
    }

    public HashMap<Integer, DiaryData> getDiaryData() {
        return diaryDataHashMap;
    }

    public ArrayList<DiaryData> getDiaryDataList() {
        return diaryDataList;
    }

    public ArrayList<TagModel> getTagList() {
        return tagList;
    }

    public HashMap<Integer, TagModel> getTagString() {
        return stringSet;
    }

    public void setBodyStringSet(HashMap<Integer, String> bodyStringSet) {
        this.bodyStringSet = bodyStringSet;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDiaryData(HashMap<Integer, DiaryData> diaryDataHashMap) {
        this.diaryDataHashMap = diaryDataHashMap;
    }

    public void setDiaryDataList(ArrayList<DiaryData> diaryDataList) {
        this.diaryDataList = diaryDataList;
    }

    public void setTagList(ArrayList<TagModel> tagList) {
        this.tagList = tagList;
    }

    public void setTagString(HashMap<Integer, TagModel> stringSet) {
        this.stringSet = stringSet;
    }
}
