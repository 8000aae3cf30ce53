package com.lanletec.mynotes.response;

import com.lanletec.mynotes.model.RestoreModel;

import java.util.ArrayList;

/**
 * Result of a backup or restore task, delivered on the main thread.
 */
public interface GetCompleteResponse {
    void getResponse(boolean response);

    void getList(ArrayList<RestoreModel> restoreModels);
}
