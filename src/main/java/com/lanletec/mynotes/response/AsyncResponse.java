/*
 * Callback that receives a list of DiaryData once it is ready.
 */
package com.lanletec.mynotes.response;

import com.lanletec.mynotes.model.DiaryData;

import java.util.ArrayList;

public interface AsyncResponse {
    void getDataList(ArrayList<DiaryData> listData);
}
