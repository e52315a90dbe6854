package com.quarebex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose wrapped lines fill the width: the space left on a line is shared out between
 * its characters. The last line of each paragraph and a shortened (ellipsized) line keep their
 * normal spacing.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // The layout's text carries the ellipsis when the view shortens the text.
        String text = layout.getText().toString();
        int left = getTotalPaddingLeft();
        int top = getTotalPaddingTop();
        int count = layout.getLineCount();
        for (int i = 0; i < count; i++) {
            String line = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
            float y = top + layout.getLineBaseline(i);
            String trimmed = line.replaceAll("\\s+$", "");
            int chars = trimmed.codePointCount(0, trimmed.length());
            if (i == count - 1 || line.endsWith("\n") || layout.getEllipsisCount(i) > 0 || chars < 2) {
                canvas.drawText(trimmed, left + layout.getLineLeft(i), y, paint);
                continue;
            }
            float gap = (layout.getWidth() - paint.measureText(trimmed)) / (chars - 1);
            float x = left;
            for (int c = 0; c < trimmed.length(); c += Character.charCount(trimmed.codePointAt(c))) {
                String ch = trimmed.substring(c, c + Character.charCount(trimmed.codePointAt(c)));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
