package compat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * AppCompat activity that hosts the app's fragments and dialogs (adapters reach its support
 * fragment manager through it) and takes a toolbar as its action bar.
 */
public abstract class FragmentHost extends AppCompatActivity {

    /**
     * Makes the toolbar this screen's support action bar, so getSupportActionBar() returns it.
     */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
