package com.lanletec.mynotes.ImagePicker;

/**
 * Supplies empty error and cancel handlers, so subclasses override only the callbacks they use.
 */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    /**
     * This method will be invoked in case of an error in choosing
     * the picture from camera or gallery.
     */
    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
