/*
 * Shows a dialog made of one image and an optional close button, inflated from dialog_huodong.
 * getInstance stores title, description and code in the arguments, and onCreate reads them back.
 * show(fm, …) records the image and close click listeners before showing the dialog.
 * onCreateDialog then attaches those listeners to the views and hides the close button when code
 * is "1".
 */
package com.hz.bluecollar.IndexFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hz.bluecollar.R;

public class HuodongDialogFragment extends DialogFragment {
    private static final String DESCRIPTION = "description";
    private static final String TITLE = "title";
    private static final String Code = "code";

    private String title;
    private String description;
    private String code;
    /**
     * Kept only in fields, not in the arguments Bundle. When the fragment is recreated from saved
     * state these are null, and setOnClickListener(null) leaves the views without click handling.
     */
    private View.OnClickListener positiveCallback;
    private View.OnClickListener closebtn;

    Unbinder unbinder;


    public static HuodongDialogFragment getInstance(String title, String description, String code){
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        args.putString(Code, code);
        HuodongDialogFragment fragment = new HuodongDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout draws, with no dialog
        // frame behind it.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        unbinder=ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Requires construction through getInstance, which sets the arguments; without them args
        // is null.
        title = args.getString(TITLE);
        description = args.getString(DESCRIPTION);
        code = args.getString(Code);
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    /**
     * Use this overload rather than the inherited show, so the listeners are set before
     * onCreateDialog reads them. The fragment is added under the tag "VersionDialogFragment".
     */
    public void show(FragmentManager fm, View.OnClickListener positiveCallback, View.OnClickListener closecallback) {
        this.positiveCallback = positiveCallback;
        this.closebtn=closecallback;
        show(fm, "VersionDialogFragment");
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_huodong, null);
        ImageView imageView=view.findViewById(R.id.img);
        ImageView close=view.findViewById(R.id.close);
        // code must be non-null. "1" hides the close button, which leaves the image as the only
        // view with a tap handler.
        if(code.equals("1")){
            close.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(positiveCallback);
        close.setOnClickListener(closebtn);
        builder.setView(view);
        builder.setCancelable(true);
        // DialogFragment applies its own cancelable flag to the dialog it manages, so this false
        // overrides builder.setCancelable(true) above, and back presses and outside taps do not
        // close the dialog.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
