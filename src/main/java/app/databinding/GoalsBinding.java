package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;

/**
 * Holds the views of fragment_goals; every field is non-null once bind() returns.
 */
public final class GoalsBinding {
    public final Button startWorkoutButton;

    private final ScrollView rootView;

    public final SeekBar cardioSeekbar;

    public final RecyclerView daySelectorRecyclerview;

    public final ImageButton goalsHelpButton;

    public final SeekBar kettlebellSeekbar;

    public final SeekBar mainSeekbar;

    public final DefaultLayoutPromptView promptView;

    public final TextView suggestedFrequencyTv;

    public final SeekBar weightsSeekbar;

    private GoalsBinding(ScrollView scrollView, Button button, SeekBar seekBar, RecyclerView recyclerView, ImageButton imageButton, SeekBar seekBar2, SeekBar seekBar3, DefaultLayoutPromptView defaultLayoutPromptView, TextView textView, SeekBar seekBar4) {
        this.rootView = scrollView;
        this.startWorkoutButton = button;
        this.cardioSeekbar = seekBar;
        this.daySelectorRecyclerview = recyclerView;
        this.goalsHelpButton = imageButton;
        this.kettlebellSeekbar = seekBar2;
        this.mainSeekbar = seekBar3;
        this.promptView = defaultLayoutPromptView;
        this.suggestedFrequencyTv = textView;
        this.weightsSeekbar = seekBar4;
    }

    /**
     * The root must be a ScrollView holding all nine ids, otherwise a NullPointerException names
     * the first missing one.
     */
    public static GoalsBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first miss, so i names only that one id
        // even if several are absent.
        int i = R.id.button_start_workout;
        Button buttonA = (Button) binding.ViewLookup.findChildViewById(view, R.id.button_start_workout);
        if (buttonA != null) {
            i = R.id.cardio_seekbar;
            SeekBar seekBarA = (SeekBar) binding.ViewLookup.findChildViewById(view, R.id.cardio_seekbar);
            if (seekBarA != null) {
                i = R.id.day_selector_recyclerview;
                RecyclerView recyclerViewA = (RecyclerView) binding.ViewLookup.findChildViewById(view, R.id.day_selector_recyclerview);
                if (recyclerViewA != null) {
                    i = R.id.goals_help_button;
                    ImageButton imageButtonA = (ImageButton) binding.ViewLookup.findChildViewById(view, R.id.goals_help_button);
                    if (imageButtonA != null) {
                        i = R.id.kettlebell_seekbar;
                        SeekBar seekBarA2 = (SeekBar) binding.ViewLookup.findChildViewById(view, R.id.kettlebell_seekbar);
                        if (seekBarA2 != null) {
                            i = R.id.main_seekbar;
                            SeekBar seekBarA3 = (SeekBar) binding.ViewLookup.findChildViewById(view, R.id.main_seekbar);
                            if (seekBarA3 != null) {
                                i = R.id.prompt_view;
                                // The prompt view is a DefaultLayoutPromptView from the amplify
                                // library; a plain View under this id would fail the cast with
                                // ClassCastException rather than NullPointerException.
                                DefaultLayoutPromptView defaultLayoutPromptViewA = (DefaultLayoutPromptView) binding.ViewLookup.findChildViewById(view, R.id.prompt_view);
                                if (defaultLayoutPromptViewA != null) {
                                    i = R.id.suggested_frequency_tv;
                                    TextView textViewA = (TextView) binding.ViewLookup.findChildViewById(view, R.id.suggested_frequency_tv);
                                    if (textViewA != null) {
                                        i = R.id.weights_seekbar;
                                        SeekBar seekBarA4 = (SeekBar) binding.ViewLookup.findChildViewById(view, R.id.weights_seekbar);
                                        if (seekBarA4 != null) {
                                            return new GoalsBinding((ScrollView) view, buttonA, seekBarA, recyclerViewA, imageButtonA, seekBarA2, seekBarA3, defaultLayoutPromptViewA, textViewA, seekBarA4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into its resource name, for example the name
        // of main_seekbar when only that lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With z false the view is inflated against viewGroup for layout params but not attached; the
     * caller or the fragment system attaches it later.
     */
    public static GoalsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_goals, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ScrollView getRoot() {
        return this.rootView;
    }
}
