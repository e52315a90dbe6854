/*
 * Keeps a button's enabled state in step with a set of text inputs. Each bound input gets this
 * object as its text watcher, and after every change the button is recomputed from all the bound
 * inputs. The two other watcher callbacks do nothing.
 */
package utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a button only while every bound input has text.
 */
public class InputButtonBinder implements TextWatcher {

    private final Button button;
    private final List<EditText> inputs = new ArrayList<>();

    public InputButtonBinder(Button button, boolean enabled) {
        this.button = button;
        // This starting state lasts only until the first bind, which recomputes it.
        button.setEnabled(enabled);
    }

    public void bind(EditText input) {
        inputs.add(input);
        input.addTextChangedListener(this);
        // Recomputes at once, so binding an empty input disables the button straight away; the
        // argument is unused.
        afterTextChanged(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean filled = true;
        for (EditText input : inputs) {
            // Any empty input leaves filled false for the rest of the loop.
            filled &= input.length() > 0;
        }
        button.setEnabled(filled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
