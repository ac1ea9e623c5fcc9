/*
 * Built through getInstance, which puts the title, content and force flag into the arguments so
 * they survive recreation. show stores the two click listeners and displays the dialog under a
 * single tag. onCreateDialog reads the arguments back to fill the dialog_version layout and
 * attaches the listeners. The dialog never closes on back or an outside tap, so only the two
 * buttons' listeners act on it.
 */
package com.hz.bluecollar.IndexFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.hz.bluecollar.R;

/**
 * The update prompt: the new version's title and changes, an update button and, unless the update
 * is forced ("1"), a close button.
 */
public class VersionDialogFragment extends DialogFragment {
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String FORCE_UPDATE = "forceUpdate";

    /**
     * Held only in memory, unlike the texts in the arguments, so they must be set through show
     * before the dialog is created.
     */
    private View.OnClickListener updateCallback;
    private View.OnClickListener closeCallback;

    public static VersionDialogFragment getInstance(String title, String content, String forceUpdate) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        args.putString(FORCE_UPDATE, forceUpdate);
        VersionDialogFragment fragment = new VersionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this overload rather than the inherited show(fm, tag), which leaves both listeners null.
     */
    public void show(FragmentManager fm, View.OnClickListener update, View.OnClickListener close) {
        this.updateCallback = update;
        this.closeCallback = close;
        show(fm, "VersionDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable by back or an outside tap, whether or not the update is forced.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_version, null);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.content)).setText(getArguments().getString(CONTENT));
        View close = view.findViewById(R.id.close);
        // Only the exact string "1" forces the update. Null or any other value keeps the close
        // button.
        if ("1".equals(getArguments().getString(FORCE_UPDATE))) {
            close.setVisibility(View.GONE);
        }
        view.findViewById(R.id.update).setOnClickListener(updateCallback);
        close.setOnClickListener(closeCallback);
        // Wrapping the custom view in an AlertDialog gives the dialog frame without adding buttons
        // of its own.
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
