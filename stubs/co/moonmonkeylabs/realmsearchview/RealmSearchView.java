// Stand-in for RealmSearchView (co.moonmonkeylabs.realmsearchview): a search box above a list;
// as the user types, the list's RealmSearchAdapter is filtered by the text.
package co.moonmonkeylabs.realmsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical layout holding an EditText and a RecyclerView.
 */
public class RealmSearchView extends LinearLayout {

    private final EditText searchBar;
    private final RecyclerView recyclerView;
    private RealmSearchAdapter<?, ?> adapter;

    public RealmSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        searchBar = new EditText(context);
        searchBar.setSingleLine(true);
        addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }
        });
    }

    /** Shows the adapter's rows, filtered by the text already typed. */
    public void setAdapter(RealmSearchAdapter<?, ?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        adapter.filter(searchBar.getText().toString());
    }
}
