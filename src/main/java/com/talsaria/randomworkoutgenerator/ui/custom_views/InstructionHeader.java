/*
 * Shows an inflated instruction banner that disappears for good once its "got it" text is tapped.
 * The instruction text and a name are read from XML attributes. The name is the SharedPreferences
 * key that records the dismissal, and a stored true hides the header whenever it is built again.
 */
package com.talsaria.randomworkoutgenerator.ui.custom_views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaria.randomworkoutgenerator.R;

import app.attrs.AttrIds;

import logging.Logger;

public class InstructionHeader extends LinearLayout {
  View rootView;
  private TextView instructionText;
  String name;

  public InstructionHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    // Inflating with this as the root attaches the layout to the header, and the returned rootView
    // is the header itself.
    rootView = View.inflate(context, R.layout.instruction_header, this);
    // Child views cannot take focus.
    this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    instructionText = rootView.findViewById(R.id.header_instruction_tv);
    TextView gotItText = rootView.findViewById(R.id.header_got_it_tv);

    if (attrs != null) {
      TypedArray a = context.getTheme()
        .obtainStyledAttributes(
          attrs,
          AttrIds.instructionHeaderAttrs,
          0,
          0
        );
      String instructions = "";

      try {
        // Index 0 of the styled attributes holds the instructions and index 1 holds the preference
        // key name.
        instructions = a.getString(0);
        name = a.getString(1);
        Logger.debug("Title Text and Preference Key set. " + name);
      } catch (Exception e) {
        Logger.warn("There was an error loading attributes.");
      } finally {
        // The TypedArray is recycled even when reading fails.
        a.recycle();
      }

      setInstructions(instructions);
    }

    final SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.instruction_header_prefs), Context.MODE_PRIVATE);
    // The dismissal check uses the name read at construction; a later setName changes only the key
    // written on click.
    boolean wasDismissed = prefs.getBoolean(name, false);
    if (wasDismissed) {
      setVisibility(GONE);
      Logger.debug("Instruction Header was Dismissed: " + name);
    }

    gotItText.setOnClickListener
    (
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          rootView.setVisibility(GONE);
          SharedPreferences.Editor editor = prefs.edit();
          // The name is read when the click happens, and apply stores the flag asynchronously.
          editor.putBoolean(name, true);
          editor.apply();
        }
      }
    );
  }

  public void setInstructions(String instructions) {
    instructionText.setText(instructions);
  }

  public void setName(String name) {
    this.name = name;
  }
}
