/*
 * Mutable pair of tag id and name; the no-argument constructor leaves the id 0 and the name null
 * until the setters fill them.
 */
package com.lanletec.mynotes.model;

/**
 * One noteTags row.
 */
public class TagModel {
    long tagId;
    String tagName;

    public TagModel() {
    }

    public TagModel(long tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
