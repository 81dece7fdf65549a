/*
 * Turns '•' markers in text into paragraph BulletSpans. It drops each marker and the spaces or
 * tabs after it, and marks where each bullet item starts and ends in the rewritten text. Text
 * without a marker passes through untouched. Otherwise setText rebuilds the string, collects
 * start/end offset pairs, and sets the text again as a SpannableString.
 */
package com.zentato.android.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces bullet symbols ('•') in text with {@link BulletSpan}s.
 */
public class BulletTextView extends AppCompatTextView {

    public BulletTextView(Context context) {
        super(context);
    }

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BulletTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || !text.toString().contains("•")) {
            super.setText(text, type);
            return;
        }

        StringBuilder trimmedText = new StringBuilder();
        // True while inside a bullet item that has not yet reached its closing newline; it tells
        // the newline case to end a span.
        boolean prevWasNewLine = false;

        // An 8dp gap converted to pixels and rounded, for example 16 px at density 2, passed to
        // each BulletSpan as its gap width.
        int leadingMargin = Math.round(8 * getContext().getResources().getDisplayMetrics().density);

        // start/end offset pairs
        List<Integer> bulletSpanOffsets = new ArrayList<>();

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '•':
                    // skip bullet symbol + whitespace
                    do {
                        i++;
                    } while (i < text.length() && ((c = text.charAt(i)) == '•' || c == ' ' || c == '\t'));
                    if (i >= text.length()) {
                        // nothing follows the marker, so no bullet item is started
                        break;
                    }
                    // start span offset marks position of bullet symbol, skipping the '•' itself
                    bulletSpanOffsets.add(trimmedText.length());
                    // The first non-skipped character starts the item's text. For "•  Foo\nBar"
                    // the output becomes "Foo\n\nBar" with one span over [0, 5).
                    trimmedText.append(c);
                    prevWasNewLine = true;
                    break;

                case '\t':
                    // Outside a bullet marker a tab is turned into a line break.
                    trimmedText.append('\n');
                    break;

                case '\n':
                    trimmedText.append(c);
                    if (prevWasNewLine) {
                        // a blank line follows the bullet item, and its span ends here
                        trimmedText.append(c);
                        // The doubled newline places the end offset right after a line break,
                        // which paragraph spans need.
                        bulletSpanOffsets.add(trimmedText.length());
                        prevWasNewLine = false;
                    }
                    break;

                default:
                    trimmedText.append(c);
            }
        }
        // Text that ends inside a bullet item closes its span at the end of the string, so every
        // start offset gets an end.
        if (prevWasNewLine) {
            bulletSpanOffsets.add(trimmedText.length());
        }

        final SpannableString spannableString = new SpannableString(trimmedText.toString());
        // each start/end pair becomes a BulletSpan
        for (int i = 0; i < bulletSpanOffsets.size(); i += 2) {
            int start = bulletSpanOffsets.get(i);
            int end = bulletSpanOffsets.get(i + 1);
            spannableString.setSpan(new BulletSpan(leadingMargin), start, end, Spanned.SPAN_PARAGRAPH);
        }
        super.setText(spannableString, BufferType.SPANNABLE);
    }
}
