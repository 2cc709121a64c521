/*
 * Shows the about screen: a toolbar with up navigation, a credits text whose HTML links can be
 * tapped, and a floating button that opens an email app. The email is addressed to the fixed
 * recipient list and carries a preset subject. If no installed app can handle it, or building or
 * starting the intent throws, a long Snackbar shows an error message instead.
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import compat.FragmentHost;

import com.talsaria.randomworkoutgenerator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class AboutActivity extends FragmentHost {

    //Email Variables
    final static String[] recipients = new String[]{"feedback@mail.example"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        //Set up credit text-view
        TextView creditTextView = findViewById(R.id.credit_text_view);
        creditTextView.setText(Html.fromHtml(getString(R.string.credit_icons)));
        // Html.fromHtml only renders the links; without LinkMovementMethod, tapping them does
        // nothing.
        creditTextView.setMovementMethod(LinkMovementMethod.getInstance());

        FloatingActionButton fab = findViewById(R.id.fab);
        // With this check, a layout that has no fab still loads, just without the email action.
        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        // The bare mailto: data limits ACTION_SENDTO to email apps; the actual
                        // recipients come from the extra.
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
                        // resolveActivity returns null when no installed app handles the intent,
                        // and startActivity would then throw, so the Snackbar is shown instead.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            Snackbar.make(view, getString(R.string.email_error), Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Snackbar.make(view, getString(R.string.email_error), Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                }
            });
        }

        //Set up the Toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
