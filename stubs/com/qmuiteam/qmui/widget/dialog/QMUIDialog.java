// Stand-in for QMUI Android 1.x (com.qmuiteam:qmui), which no registry serves in a usable version:
// a plain Dialog and the two builders the app uses. Only the members the app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    /** A title, a message and the actions. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder {

        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            if (mMessage == null) {
                return;
            }
            TextView message = new TextView(parent.getContext());
            message.setText(mMessage);
            message.setTextColor(Color.DKGRAY);
            int pad = dp(parent.getContext(), 20);
            message.setPadding(pad, pad / 2, pad, pad / 2);
            parent.addView(message);
        }
    }

    /** Content built by the subclass inside a ScrollView. */
    public abstract static class AutoResizeDialogBuilder extends QMUIDialogBuilder {

        public AutoResizeDialogBuilder(Context context) {
            super(context);
        }

        public abstract View onBuildContent(QMUIDialog dialog, ScrollView parent);

        @Override
        protected void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            ScrollView scrollView = new ScrollView(parent.getContext());
            scrollView.addView(onBuildContent(dialog, scrollView));
            parent.addView(scrollView);
        }
    }
}
