// Stand-in for QMUI Android 1.x (com.qmuiteam:qmui), which no registry serves in a usable version:
// a TextView whose QMUITouchableSpans take the touches on them, while a touch elsewhere stays a
// click or long click of the view itself. Only the members the app calls.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

public class QMUISpanTouchFixTextView extends TextView {

    private boolean mSpanTouch;
    private QMUITouchableSpan mPressedSpan;

    public QMUISpanTouchFixTextView(Context context) {
        super(context);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets the spans in the text react to touches. */
    public void setMovementMethodDefault() {
        // This only sets a flag read by onTouchEvent, unlike QMUI, which installs its link-touch
        // MovementMethod here, so getMovementMethod() is left unchanged in this stub.
        mSpanTouch = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSpanTouch || !(getText() instanceof Spanned)) {
            return super.onTouchEvent(event);
        }
        QMUITouchableSpan span = spanAt(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPressedSpan = span;
                if (span == null) {
                    return super.onTouchEvent(event);
                }
                span.setPressed(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                QMUITouchableSpan pressed = mPressedSpan;
                mPressedSpan = null;
                if (pressed == null) {
                    return super.onTouchEvent(event);
                }
                pressed.setPressed(false);
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP && pressed == span) {
                    pressed.onClick(this);
                }
                return true;
            default:
                return mPressedSpan != null || super.onTouchEvent(event);
        }
    }

    private QMUITouchableSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        QMUITouchableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, QMUITouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
