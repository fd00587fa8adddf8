/*
 * Turns inline placeholders of the form [img src=name/] into images from the app's drawable
 * resources, scaled to the text's line height and tinted with the current text colour. Every
 * setText call passes through getTextWithImages, which copies the text into a new Spannable.
 * addImages then finds each placeholder, resolves its name to a drawable id, and covers the
 * placeholder characters with an ImageSpan built by makeImageSpan. A placeholder whose name has no
 * matching drawable stays as plain text.
 */
package com.brimenex.savime.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.brimenex.savime.helpers.LogHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewWithImages extends AppCompatTextView {

    private static final String TAG = TextViewWithImages.class.getCanonicalName();
    /**
     * Group 1 captures the resource name, one or more letters, digits or underscores, matched
     * reluctantly. For "Pay [img src=ic_coin/] now" group 1 is "ic_coin" and the whole match
     * covers the bracketed placeholder.
     */
    public static final String PATTERN = "\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E";
    private static final String DRAWABLE = "drawable";

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImages(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The type argument is ignored and SPANNABLE is always passed, so the buffer can hold the
        // added spans. Line height and colour are read at call time, so later size or colour
        // changes need another setText.
        super.setText(getTextWithImages(getContext(), text,
                getLineHeight(), getCurrentTextColor()), BufferType.SPANNABLE);
    }

    private static Spannable getTextWithImages(Context context, CharSequence text, int lineHeight, int color) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        addImages(context, spannable, lineHeight, color);
        return spannable;
    }

    private static boolean addImages(Context context, Spannable spannable, int lineHeight,
                                     int color) {
        Pattern refImg = Pattern.compile(PATTERN);
        boolean hasChanges = false;

        Matcher matcher = refImg.matcher(spannable);
        while (matcher.find()) {
            boolean set = true;
            // An image span lying wholly inside the placeholder is removed so it can be replaced.
            // A span that reaches outside the placeholder stops replacement for this match.
            for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                if (spannable.getSpanStart(span) >= matcher.start()
                        && spannable.getSpanEnd(span) <= matcher.end()) {
                    spannable.removeSpan(span);
                } else {
                    set = false;
                    break;
                }
            }

            String resName = spannable.subSequence(matcher.start(1), matcher.end(1))
                    .toString().trim();
            // getIdentifier returns 0 when the app's package has no drawable of that name, and the
            // check below then leaves the placeholder as text.
            int id = context.getResources().
                    getIdentifier(resName, DRAWABLE, context.getPackageName());

            if (set && id != 0) {
                hasChanges = true;

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the placeholder
                // out of the image span.
                spannable.setSpan(makeImageSpan(context, id, lineHeight, color),
                        matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return hasChanges;
    }

    private static ImageSpan makeImageSpan(Context context, int id, int height, int color) {
        Drawable drawable = context.getResources().getDrawable(id);
        // The width-to-height ratio keeps the image's proportions when its height is forced to the
        // line height. A 48 by 24 drawable gives 2.0, so with a 40 px line it is bounded at 80 by
        // 40.
        float ratio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();

        // mutate gives this drawable its own state, so the colour filter below does not tint other
        // users of the same resource.
        drawable.mutate();
        // MULTIPLY blends the drawable's pixels with the text colour, so the image follows the
        // text's colour.
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        drawable.setBounds(0, 0, (int) (height * ratio), height);

        LogHelper.d(TAG, "drawable.getIntrinsicHeight()="+drawable.getIntrinsicHeight());
        LogHelper.d(TAG, "drawable.getIntrinsicWidth()="+drawable.getIntrinsicWidth());

        return new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
    }
}
