// Stand-in for RealmSearchView's RealmSearchViewHolder (co.moonmonkeylabs.realmsearchview): the
// view holder type of a RealmSearchAdapter's rows, a plain RecyclerView.ViewHolder.
package co.moonmonkeylabs.realmsearchview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row of a RealmSearchAdapter.
 */
public class RealmSearchViewHolder extends RecyclerView.ViewHolder {

    public RealmSearchViewHolder(View itemView) {
        super(itemView);
    }
}
