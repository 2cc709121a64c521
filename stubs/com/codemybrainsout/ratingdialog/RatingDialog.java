/*
 * Stand-in for the codemybrainsout rating dialog 1.0.8, whose package needs the pre-AndroidX
 * support library (its resources clash with AndroidX here). Only the builder calls that the app
 * makes: a star rating; a rating under the threshold opens the feedback form, whose text goes to
 * the form listener; the negative button ("Never") stops the dialog for good; it shows from the
 * given session on.
 */
package com.codemybrainsout.ratingdialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public class RatingDialog extends AppCompatDialog {

    private static final String PREFS = "RatingDialog";
    private static final String SESSIONS = "session_count";
    private static final String NEVER = "show_never";

    private final Builder builder;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        TextView formTitle = new TextView(context);
        formTitle.setText(builder.formTitle);
        EditText feedback = new EditText(context);
        Button submit = new Button(context);
        submit.setText(android.R.string.ok);
        Button never = new Button(context);
        never.setText(builder.negativeText);
        layout.addView(ratingBar);
        layout.addView(never);
        setContentView(layout);

        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating < builder.threshold) {
                layout.removeAllViews();
                layout.addView(formTitle);
                layout.addView(feedback);
                layout.addView(submit);
            } else {
                // At or above the threshold this stub only closes the dialog, unlike the library,
                // which by default opens the app's Play Store page.
                dismiss();
            }
        });
        submit.setOnClickListener(v -> {
            if (builder.formListener != null) {
                builder.formListener.onFormSubmitted(feedback.getText().toString());
            }
            dismiss();
        });
        never.setOnClickListener(v -> {
            preferences().edit().putBoolean(NEVER, true).apply();
            dismiss();
        });
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void show() {
        SharedPreferences preferences = preferences();
        int sessions = preferences.getInt(SESSIONS, 0) + 1;
        preferences.edit().putInt(SESSIONS, sessions).apply();
        // This stub shows the dialog on every call once the count reaches session, unless "Never"
        // was pressed; the library instead shows it when the count reaches session and then
        // restarts the count.
        if (!preferences.getBoolean(NEVER, false) && sessions >= builder.session) {
            super.show();
        }
    }

    public static class Builder {

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        private final Context context;
        private float threshold = 1;
        private int session = 1;
        private String formTitle;
        private String negativeText;
        private RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder session(int session) {
            this.session = session;
            return this;
        }

        public Builder formTitle(String formTitle) {
            this.formTitle = formTitle;
            return this;
        }

        public Builder negativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener formListener) {
            this.formListener = formListener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(context, this);
        }
    }
}
