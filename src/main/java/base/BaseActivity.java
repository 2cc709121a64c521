package base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import compat.FragmentHost;

import io.realm.Realm;

/**
 * Base of the app's screens that read the database: it opens the default Realm at the start of
 * onCreate, before a subclass's own onCreate code runs, and closes it in onDestroy.
 */
public abstract class BaseActivity extends FragmentHost {

    /**
     * The default Realm of this screen, open from onCreate to onDestroy.
     */
    protected Realm realm;

    /**
     * The same instance as realm, under the name some screens use; it is closed only once.
     */
    protected Realm database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened before super.onCreate, so fragments restored there already find it open.
        realm = Realm.getDefaultInstance();
        // This is an alias and not a second instance. onDestroy closes it once, through realm.
        database = realm;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Closed after super.onDestroy, so fragments destroyed there can still read from it.
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * Same as setToolbar: the toolbar becomes the support action bar.
     */
    public void setupToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }

    /**
     * The support action bar set from the toolbar, or null before a toolbar is set.
     */
    public ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }
}
