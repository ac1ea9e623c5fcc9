// Stand-in for QMUI Android 1.x (com.qmuiteam:qmui), which no registry serves in a usable version:
// the base of the dialog builders. Not generic, so that the app's subclasses compile; addAction is a
// generic method instead, returning whatever builder type the caller assigns it to.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder {

    protected final Context mContext;
    protected String mTitle;
    private final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    public <B extends QMUIDialogBuilder> B addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        return addAction(0, text, 0, listener);
    }

    @SuppressWarnings("unchecked")
    public <B extends QMUIDialogBuilder> B addAction(int iconRes, CharSequence text, int prop,
                                                     QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(iconRes, text, prop, listener));
        return (B) this;
    }

    /** Adds the builder's own content below the title. */
    protected abstract void onCreateContent(QMUIDialog dialog, LinearLayout parent);

    /** Builds the dialog: title, content, then one button per action in a right-aligned row. */
    public QMUIDialog create(int style) {
        final QMUIDialog dialog = new QMUIDialog(mContext, style);
        Context context = dialog.getContext();
        int pad = dp(context, 20);
        // The stub builds a plain white vertical LinearLayout of title, content and a row of plain
        // Buttons, unlike QMUI, which inflates its own themed dialog layout and action views.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(context, 280));
        if (mTitle != null) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setPadding(pad, pad, pad, 0);
            root.addView(title);
        }
        onCreateContent(dialog, root);
        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.END);
        actions.setPadding(pad / 2, 0, pad / 2, pad / 4);
        for (int i = 0; i < mActions.size(); i++) {
            final QMUIDialogAction action = mActions.get(i);
            final int index = i;
            Button button = new Button(context);
            button.setText(action.text);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setTextColor(action.prop == QMUIDialogAction.ACTION_PROP_NEGATIVE
                    ? Color.rgb(0xE5, 0x3E, 0x3E) : Color.rgb(0x2D, 0x7E, 0xE6));
            if (action.iconRes != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(action.iconRes, 0, 0, 0);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action.listener != null) {
                        action.listener.onClick(dialog, index);
                    }
                }
            });
            actions.addView(button);
        }
        root.addView(actions, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        return dialog;
    }

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
