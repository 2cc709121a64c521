/*
 * Binds the fragment_goals layout, whose root is a ScrollView, to nine required child views: a
 * start button, four seek bars, a day-selector RecyclerView, a help button, a
 * DefaultLayoutPromptView and a frequency label. inflate creates the view tree and passes its root
 * to bind. bind checks each child in a fixed nested order and either builds the holder from all
 * nine or throws for the first absent one. The holder has no mutable state, because all fields are
 * final and set once in the private constructor.
 */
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

public final class GoalsBinding {
    /**
     * Looked up under the id button_start_workout, so its field name differs from the id it is
     * found by.
     */
    public final Button startWorkoutButton;

    /**
     * Private; callers reach the root through getRoot, which returns it typed as ScrollView.
     */
    private final ScrollView rootView;

    public final SeekBar cardioSeekbar;

    public final RecyclerView daySelectorRecyclerview;

    public final ImageButton goalsHelpButton;

    public final SeekBar kettlebellSeekbar;

    public final SeekBar mainSeekbar;

    /**
     * A view class from an external library; bind casts the child found under prompt_view to this
     * type, so the layout must declare that same class or a ClassCastException follows.
     */
    public final DefaultLayoutPromptView promptView;

    public final TextView suggestedFrequencyTv;

    public final SeekBar weightsSeekbar;

    /**
     * Parameter order here must match the argument order in bind's return statement. Four
     * parameters share the SeekBar type, so reordering one side without the other compiles and
     * silently swaps the seek bars.
     */
    private GoalsBinding(ScrollView rootView, Button startWorkoutButton, SeekBar cardioSeekbar, RecyclerView daySelectorRecyclerview, ImageButton goalsHelpButton, SeekBar kettlebellSeekbar, SeekBar mainSeekbar, DefaultLayoutPromptView promptView, TextView suggestedFrequencyTv, SeekBar weightsSeekbar) {
        this.rootView = rootView;
        this.startWorkoutButton = startWorkoutButton;
        this.cardioSeekbar = cardioSeekbar;
        this.daySelectorRecyclerview = daySelectorRecyclerview;
        this.goalsHelpButton = goalsHelpButton;
        this.kettlebellSeekbar = kettlebellSeekbar;
        this.mainSeekbar = mainSeekbar;
        this.promptView = promptView;
        this.suggestedFrequencyTv = suggestedFrequencyTv;
        this.weightsSeekbar = weightsSeekbar;
    }

    public static GoalsBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first miss, so id names only that one id
        // even if several are absent.
        int id = R.id.button_start_workout;
        // Each lookup is made against the root passed in, and a null result is treated as a
        // missing view.
        Button startWorkoutButton = (Button) binding.ViewLookup.findChildViewById(view, R.id.button_start_workout);
        if (startWorkoutButton != null) {
            id = R.id.cardio_seekbar;
            SeekBar cardioSeekbar = (SeekBar) binding.ViewLookup.findChildViewById(view, R.id.cardio_seekbar);
            if (cardioSeekbar != null) {
                id = R.id.day_selector_recyclerview;
                RecyclerView daySelectorRecyclerview = (RecyclerView) binding.ViewLookup.findChildViewById(view, R.id.day_selector_recyclerview);
                if (daySelectorRecyclerview != null) {
                    id = R.id.goals_help_button;
                    ImageButton goalsHelpButton = (ImageButton) binding.ViewLookup.findChildViewById(view, R.id.goals_help_button);
                    if (goalsHelpButton != null) {
                        id = R.id.kettlebell_seekbar;
                        SeekBar kettlebellSeekbar = (SeekBar) binding.ViewLookup.findChildViewById(view, R.id.kettlebell_seekbar);
                        if (kettlebellSeekbar != null) {
                            id = R.id.main_seekbar;
                            SeekBar mainSeekbar = (SeekBar) binding.ViewLookup.findChildViewById(view, R.id.main_seekbar);
                            if (mainSeekbar != null) {
                                id = R.id.prompt_view;
                                DefaultLayoutPromptView promptView = (DefaultLayoutPromptView) binding.ViewLookup.findChildViewById(view, R.id.prompt_view);
                                if (promptView != null) {
                                    id = R.id.suggested_frequency_tv;
                                    TextView suggestedFrequencyTv = (TextView) binding.ViewLookup.findChildViewById(view, R.id.suggested_frequency_tv);
                                    if (suggestedFrequencyTv != null) {
                                        id = R.id.weights_seekbar;
                                        SeekBar weightsSeekbar = (SeekBar) binding.ViewLookup.findChildViewById(view, R.id.weights_seekbar);
                                        if (weightsSeekbar != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null; the root itself is cast last, so a root
                                            // that is not a ScrollView fails with a
                                            // ClassCastException.
                                            return new GoalsBinding((ScrollView) view, startWorkoutButton, cardioSeekbar, daySelectorRecyclerview, goalsHelpButton, kettlebellSeekbar, mainSeekbar, promptView, suggestedFrequencyTv, weightsSeekbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, for example the name
        // of main_seekbar when only that lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With attachToParent false the view is inflated against viewGroup for layout params but not
     * attached; the caller or the fragment system attaches it later.
     */
    public static GoalsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_goals, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind is shared with callers that inflate the layout themselves, so both paths apply the
        // same required-view checks.
        return bind(root);
    }

    /**
     * Returns the view bind was given, typed as ScrollView so callers need no cast.
     */
    public ScrollView getRoot() {
        return this.rootView;
    }
}
