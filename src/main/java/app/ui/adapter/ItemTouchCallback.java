package app.ui.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Configures the drag behavior of the items of an {@link ItemTouchAdapter}.
 */

public class ItemTouchCallback extends androidx.recyclerview.widget.g_2.e_2 {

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
    public int k(RecyclerView recyclerView, RecyclerView.d0_2 viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // up, down, left and right
            final int dragFlags = 15;
            return androidx.recyclerview.widget.g_2.e_2.t(dragFlags, 0);
        } else {
            // up and down
            final int dragFlags = 3;
            return androidx.recyclerview.widget.g_2.e_2.t(dragFlags, 0);
        }
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public boolean r() {
        return true;
    }

    @Override
    public boolean y(RecyclerView recyclerView,
                          RecyclerView.d0_2 initialViewHolder,
                          RecyclerView.d0_2 finalViewHolder) {
        // Items can only be dropped onto a holder of the same view type; a mismatch refuses the
        // move.
        if (initialViewHolder.l() != finalViewHolder.l()) {
            return false;
        }
        adapter.onItemMove(initialViewHolder.j(), finalViewHolder.j());

        return true;
    }
    @Override
    public void B(RecyclerView.d0_2 viewHolder, int direction) {

    }
    @Override
    public void A(RecyclerView.d0_2 viewHolder, int actionState) {
        // We only want the active item (any state but idle)
        if (actionState != 0 && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onDragStarted();
        }

        super.A(viewHolder, actionState);
    }
    @Override
    public void u(Canvas c, RecyclerView recyclerView,
                          RecyclerView.d0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // swiping
        if (actionState == 1) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.a.getWidth();
            viewHolder.a.setAlpha(alpha);
            viewHolder.a.setTranslationX(dX);
        } else {
            super.u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.d0_2 viewHolder) {
        super.c(recyclerView, viewHolder);

        // Let the view holder know that the drag has finished
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onDragFinished();
            adapter.onItemClear(viewHolder);
        }
    }
}
