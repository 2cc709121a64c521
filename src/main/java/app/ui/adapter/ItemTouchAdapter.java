package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface for a RecyclerView adapter whose items can be moved by dragging.
 */

public interface ItemTouchAdapter {
    // Called when an item is moved from initialPosition to finalPosition
    boolean onItemMove(int initialPosition, int finalPosition);

    /**
     * Called when an item has been dropped.
     */
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
