package app.ui.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Configures the drag behavior of the items of an {@link ItemTouchAdapter}.
 */

public class ItemTouchCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

    private final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Enables dragging in 2D when using a grid layout manager, allows only vertical dragging
     * otherwise.
     *
     * @param recyclerView     RecyclerView of the passed ViewHolder.
     * @param viewHolder Dragged ViewHolder
     * @return Returns the movement flags.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // up, down, left and right
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
        } else {
            // up and down
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder initialViewHolder,
                          RecyclerView.ViewHolder finalViewHolder) {
        // Items can only be dropped onto a holder of the same view type; a mismatch refuses the
        // move.
        if (initialViewHolder.getItemViewType() != finalViewHolder.getItemViewType()) {
            return false;
        }
        adapter.onItemMove(initialViewHolder.getAdapterPosition(), finalViewHolder.getAdapterPosition());

        return true;
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item (any state but idle)
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onDragStarted();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // swiping
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Let the view holder know that the drag has finished
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onDragFinished();
            adapter.onItemClear(viewHolder);
        }
    }
}
