/*
 * Builds a fixed title bar in code: three children placed by RelativeLayout rules and sized from a
 * 48 dp bar height, with the title read from app:title at inflation. Screens change the right text
 * and the back button through the two getters. The back button finds the hosting Activity by
 * unwrapping the view's context, then finishes it.
 */
package com.hz.bluecollar.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.bluecollar.R;

/**
 * The title bar of a screen: a back button on the left that closes the screen, the title
 * (app:title, or setTitle) in the middle, and a text on the right that stays hidden until a screen
 * uses it.
 */
public class TitleView extends RelativeLayout {

    private final ImageButton leftImageButton;
    private final TextView titleTextView;
    private final TextView rightTextView;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp rounds to pixels, so at density 3.0, 48 dp becomes 144 px. The same value sets the
        // bar's minimum height and both sides of the square back button.
        int barHeight = dp(48);
        setMinimumHeight(barHeight);

        leftImageButton = new ImageButton(context);
        leftImageButton.setImageDrawable(AppCompatResources.getDrawable(context,
                android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        leftImageButton.setColorFilter(Color.parseColor("#333333"));
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setContentDescription("返回");
        LayoutParams left = new LayoutParams(barHeight, barHeight);
        left.addRule(ALIGN_PARENT_LEFT);
        left.addRule(CENTER_VERTICAL);
        addView(leftImageButton, left);
        leftImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view's context may be a wrapper, such as a theme wrapper, rather than the
                // Activity itself, so it is unwrapped first. If no Activity is found, the tap does
                // nothing.
                Activity activity = activityOf(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setTextColor(Color.parseColor("#333333"));
        titleTextView.setSingleLine(true);
        titleTextView.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, not on the space between the side views.
        center.addRule(CENTER_IN_PARENT);
        addView(titleTextView, center);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(Color.parseColor("#333333"));
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        // GONE takes no space until a screen makes the view visible through getRightTextView.
        rightTextView.setVisibility(GONE);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        right.addRule(ALIGN_PARENT_RIGHT);
        right.addRule(CENTER_VERTICAL);
        addView(rightTextView, right);

        // attrs is null when the view is built from code, and then the title stays empty until
        // setTitle is called.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            setTitle(a.getString(R.styleable.TitleView_title));
            // The TypedArray is recycled once the title is read, as obtainStyledAttributes
            // requires.
            a.recycle();
        }
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * Rounds to the nearest pixel, so 12 dp at density 1.5 is 18 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static Activity activityOf(Context context) {
        // Walks down the base contexts until it finds an Activity, or until the chain ends at a
        // context that is not a wrapper, in which case it returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
