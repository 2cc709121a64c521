package app.ui.adapter;

/**
 * Interface for ViewHolders that are told when they are dragged and dropped.
 */

public interface ItemTouchViewHolder {
    void onDragStarted();

    void onDragFinished();
}
