package com.lanletec.mynotes.model;

import java.io.Serializable;

/**
 * One noteImageData row: image id, note id and file path. Serializable for the image list extra.
 */
public class DiaryImageData implements Serializable {
    long id;
    long refId;
    String path;

    public void setId(long id) {
        this.id = id;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
