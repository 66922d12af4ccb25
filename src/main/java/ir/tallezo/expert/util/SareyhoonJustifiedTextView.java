/*
 * A JustifiedTextView that makes its text selectable each time it is attached to a window. On a
 * finger-down touch it maps the touch point to a character offset and fires the first
 * ClickableSpan covering that offset, consuming the event. All other touches fall through to the
 * normal TextView handling.
 */
package ir.tallezo.expert.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import justifiedtextview.JustifiedTextView;

public class SareyhoonJustifiedTextView extends JustifiedTextView {

    public SareyhoonJustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This is applied in onAttachedToWindow, so it is set again on every attach.
        setTextIsSelectable(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Throws ClassCastException if the current text is not a Spannable.
        Spannable link = (Spannable) getText();

        if (link != null && event.getAction() == MotionEvent.ACTION_DOWN) {

            Layout layout = getLayout();

            if (layout != null) {
                // Clamps the touch y to the text area before adding the scroll. For example, with
                // top and bottom padding of 10 and height 200, a touch at y=5 maps to 0 and one at
                // y=250 maps to 189.
                int line = layout.getLineForVertical(
                        getScrollY() +
                                Math.min(getHeight() - getTotalPaddingBottom() - 1,
                                        Math.max(0, (int) event.getY() - getTotalPaddingTop()))
                );

                // Applies the same clamp horizontally, using the left and right padding and the
                // width, and then adds the horizontal scroll.
                int offset = layout.getOffsetForHorizontal(
                        line, getScrollX() +
                                Math.min(getWidth() - getTotalPaddingRight() - 1,
                        Math.max(0, (int) event.getX() - getTotalPaddingLeft()))
                );

                // Using the same start and end returns the spans that contain that single offset.
                ClickableSpan[] clickableSpans = link.getSpans(offset,
                        offset, ClickableSpan.class);

                if (clickableSpans != null && clickableSpans.length > 0) {
                    // Only the first span fires, even when several spans overlap the offset.
                    clickableSpans[0].onClick(this);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
