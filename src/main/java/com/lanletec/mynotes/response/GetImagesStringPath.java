package com.lanletec.mynotes.response;

/**
 * Called on the main thread once the images are stored.
 */
public interface GetImagesStringPath {
    void getImage(Boolean isSuccess, String imagePath);
}
