/*
 * Single callback that reports the list position of a clicked image item.
 */
package com.lanletec.mynotes.ItemClick;

public interface ImageItemClick {

    void onClick(int position);
}
