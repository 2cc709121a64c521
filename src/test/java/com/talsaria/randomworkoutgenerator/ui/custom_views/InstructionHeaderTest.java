/*
 * Builds an InstructionHeader directly from an attribute set that carries its text and preference
 * key. The test checks that the header shows the text and that both its texts get width once laid
 * out in an activity. A tap on "Got it" must hide it, and the dismissal must outlive the view: a
 * new header under the same key starts hidden, while one under another key still shows.
 */
package com.talsaria.randomworkoutgenerator.ui.custom_views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talsaria.randomworkoutgenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionHeaderTest {

    /**
     * Every header gets the same text, so only the key can explain why one header hides and
     * another shows.
     */
    private static AttributeSet attrs(String key) {
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.instructionText, "Tick what you own")
                .addAttribute(R.attr.preferenceKey, key)
                .build();
    }

    @Test
    public void showsItsTextAndStaysHiddenOnceDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built without layout inflation, so the header reads its text and key from the attributes
        // alone.
        InstructionHeader header = new InstructionHeader(activity, attrs("equipment_header"));
        assertEquals("Tick what you own", ((TextView) header.findViewById(R.id.header_instruction_tv)).getText().toString());
        assertEquals(View.VISIBLE, header.getVisibility());
        // Laid out in a screen, both the text and "Got it" get room
        activity.setContentView(header);
        // Idling runs the layout pass that setContentView schedules; before it, every width is
        // zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(header.findViewById(R.id.header_instruction_tv).getWidth() > 0);
        assertTrue(header.findViewById(R.id.header_got_it_tv).getWidth() > 0);

        header.findViewById(R.id.header_got_it_tv).performClick();
        // Lets any work posted by the click finish before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, new InstructionHeader(activity, attrs("equipment_header")).getVisibility());
        // Another header, under its own key, still shows.
        assertEquals(View.VISIBLE, new InstructionHeader(activity, attrs("goals_header")).getVisibility());
    }
}
