package ui.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.realm.Realm;

/**
 * Base of the tab fragments: opens the default Realm in onCreate, so it is open when
 * onCreateView runs, and closes it in onDestroy.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Open from onCreate until onDestroy; null afterwards, so a second close is skipped.
     */
    protected Realm realm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Realm is opened after super.onCreate, so a subclass using realm in onCreate must
        // call super first.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
            // With realm nulled, a later use fails at once instead of touching a closed Realm.
            realm = null;
        }
    }
}
