/*
 * Callbacks for a single item click and for deleting several positions at once.
 */
package com.lanletec.mynotes.ItemClick;

import java.util.ArrayList;

public interface RecyclerClick {

    void onClick(int position);
    void onItemDeleteClick(ArrayList<Integer> positions);
}
