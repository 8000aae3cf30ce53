/*
 * Subclasses FileProvider with no changes, giving the app its own provider class.
 */
package com.lanletec.mynotes.ImagePicker;

import android.support.v4.content.FileProvider;

public class ExtendedFileProvider extends FileProvider {
}
