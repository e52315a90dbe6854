package span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Coloured text spans.
 */
public class SpanUtils {

    /** The full text with the first occurrence of part drawn in color. */
    public static CharSequence highlight(int color, String full, String part) {
        SpannableString text = new SpannableString(full);
        int start = full.indexOf(part);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
