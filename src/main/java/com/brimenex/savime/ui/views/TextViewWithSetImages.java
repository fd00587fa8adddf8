/*
 * Uses the same placeholder-to-image path as TextViewWithImages, except that every [img src=name/]
 * placeholder is drawn with one bitmap held by the view. addBitmap stores that bitmap and setText
 * reads it on each call, so addBitmap has to run before the text is set. Text already shown keeps
 * the bitmap that was current when it was set. The placeholder name is still resolved to a
 * resource id, but the span is built from the bitmap alone, with no scaling or tint.
 */
package com.brimenex.savime.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewWithSetImages extends AppCompatTextView {

    private static final String TAG = TextViewWithSetImages.class.getCanonicalName();
    public static final String PATTERN = "\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E";
    private static final String DRAWABLE = "drawable";
    /**
     * The bitmap used for every placeholder; it is null until addBitmap is called.
     */
    private Bitmap bitmap_;

    public TextViewWithSetImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextViewWithSetImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithSetImages(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The type argument is ignored and SPANNABLE is forced, so the image spans can be
        // attached.
        super.setText(getTextWithImages(getContext(), text,
                getLineHeight(), getCurrentTextColor(), bitmap_), BufferType.SPANNABLE);
    }

    /**
     * Only stores the bitmap; calling setText again is what applies it to the text.
     */
    public void addBitmap(Bitmap value){
        bitmap_ = value;
    }

    private static Spannable getTextWithImages(Context context, CharSequence text, int lineHeight, int color, Bitmap bitmap) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        addImages(context, spannable, lineHeight, color, bitmap);
        return spannable;
    }

    private static boolean addImages(Context context, Spannable spannable, int lineHeight,
                                     int color, Bitmap bitmap) {
        Pattern refImg = Pattern.compile(PATTERN);
        boolean hasChanges = false;

        Matcher matcher = refImg.matcher(spannable);
        while (matcher.find()) {
            boolean set = true;
            // Spans wholly inside a placeholder are removed for replacement. A span extending past
            // the placeholder keeps that placeholder from being replaced.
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
            int id = context.getResources().
                    getIdentifier(resName, DRAWABLE, context.getPackageName());

            // The resolved id is not checked here, so a span goes on every placeholder that no
            // overlapping span blocks.
            if (set) {
                hasChanges = true;

                spannable.setSpan(makeImageSpan(context, id, lineHeight, color, bitmap),
                        matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return hasChanges;
    }

    // Every placeholder is drawn with the bitmap set through addBitmap().
    private static ImageSpan makeImageSpan(Context context, int id, int height, int color, Bitmap bitmap) {
        // ALIGN_BASELINE sets the bitmap on the text baseline. Its size is the bitmap's own, not
        // the line height.
        return new ImageSpan(bitmap, DynamicDrawableSpan.ALIGN_BASELINE);
    }
}
