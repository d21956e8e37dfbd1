/*
 * Lays out a row with a single-line input that has no background and takes all spare width,
 * followed by a 14sp text button that stays hidden until it has text. The getters and setters pass
 * through to the input or the button. Callbacks are kept in fields and read when events happen.
 * Each text change reports the whole text to afterTextChange, and a button tap calls
 * onRightButtonClick; each is called only if it has been set.
 */
package ai.ling.luka.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One form field: a single-line input with an optional button at its right (such as show/hide
 * for a password). Text changes are reported to the afterTextChange action.
 */
public class FormView extends LinearLayout {

    private final EditText editTextView;
    private final TextView rightButton;
    private Function1<String, Unit> afterTextChange;
    private Function0<Unit> onRightButtonClick;

    /**
     * getVisibleType and getPasswordType return these two input types, so callers can switch the
     * field between visible and masked text with setInputType.
     */
    private final int visibleType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    private final int passwordType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    public FormView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editTextView = new EditText(context);
        editTextView.setSingleLine(true);
        // Removing the background drops the theme's default input drawable.
        editTextView.setBackground(null);
        editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for setText, so text set in code reaches the callback as well.
                if (afterTextChange != null) afterTextChange.invoke(s.toString());
            }
        });
        // Zero width with weight 1 gives the input all the width the button leaves.
        addView(editTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightButton = new TextView(context);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightButton.setVisibility(GONE);
        rightButton.setOnClickListener(v -> {
            if (onRightButtonClick != null) onRightButtonClick.invoke();
        });
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditTextView() {
        return editTextView;
    }

    public String getText() {
        return editTextView.getText().toString();
    }

    public void setText(String text) {
        editTextView.setText(text);
        // Moves the cursor to the end of the new text.
        editTextView.setSelection(editTextView.getText().length());
    }

    public String getHint() {
        CharSequence hint = editTextView.getHint();
        // Returns an empty string instead of null when no hint is set.
        return hint == null ? "" : hint.toString();
    }

    public void setHint(String hint) {
        editTextView.setHint(hint);
    }

    public int getInputType() {
        return editTextView.getInputType();
    }

    public void setInputType(int inputType) {
        editTextView.setInputType(inputType);
        // Puts the cursor back at the end of the text after the type change.
        editTextView.setSelection(editTextView.getText().length());
    }

    public int getVisibleType() {
        return visibleType;
    }

    public int getPasswordType() {
        return passwordType;
    }

    public Typeface getEditTypeface() {
        return editTextView.getTypeface();
    }

    public void setEditTypeface(Typeface typeface) {
        editTextView.setTypeface(typeface);
    }

    public int getMaxWidth() {
        return editTextView.getMaxWidth();
    }

    public void setMaxWidth(int maxWidth) {
        editTextView.setMaxWidth(maxWidth);
    }

    public void setAfterTextChange(Function1<String, Unit> action) {
        afterTextChange = action;
    }

    public String getRightButtonText() {
        return rightButton.getText().toString();
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
        // Null or empty text hides the button so it takes no space; any other text shows it.
        rightButton.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightButtonEnable(boolean enable) {
        rightButton.setEnabled(enable);
    }

    public void setOnRightButtonClick(Function0<Unit> action) {
        onRightButtonClick = action;
    }

    /**
     * Called when the input field itself is tapped.
     */
    public void setOnInputViewClicked(final Function0<Unit> action) {
        // Replaces any click listener set earlier on the input.
        editTextView.setOnClickListener(v -> action.invoke());
    }
}
