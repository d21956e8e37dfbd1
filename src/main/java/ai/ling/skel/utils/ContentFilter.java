package ai.ling.skel.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Watches an input field and removes what its rule marks illegal as soon as it is typed or
 * pasted; the listener hears of each removal (to show a hint).
 */
public class ContentFilter implements TextWatcher {

    public interface IllegalContentListener {
        void onIllegalContentFound();
    }

    private final EditText editText;
    private final Pattern illegal;
    private IllegalContentListener illegalContentListener;

    /**
     * @param illegal matches the characters that may not be entered
     */
    public ContentFilter(EditText editText, Pattern illegal) {
        this.editText = editText;
        this.illegal = illegal;
    }

    public IllegalContentListener getIllegalContentListener() {
        return illegalContentListener;
    }

    public void setIllegalContentListener(IllegalContentListener listener) {
        this.illegalContentListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String legal = illegal.matcher(text).replaceAll("");
        if (!legal.equals(text)) {
            // Setting the text calls this watcher again, which then finds nothing to remove.
            editText.setText(legal);
            editText.setSelection(legal.length());
            if (illegalContentListener != null) {
                illegalContentListener.onIllegalContentFound();
            }
        }
    }
}
