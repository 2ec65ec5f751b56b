/*
 * Shows an alert with a message, an optional title and a single "Ok" button, then reports the
 * click together with a caller-chosen tag. Text and tag travel in the fragment arguments and are
 * read in onCreate. The listener can come from setListener, or in onAttach from a parent fragment
 * that implements the interface. onDetach clears it. onStart colours the button, using the value
 * from setButtonColor or else the primary colour.
 */
package com.evdano.moysklad.mobile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.evdano.moysklad.mobile.R;

public class InformationalFragmentDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TAG = "tag";
    private static final String ARG_TITLE = "title";

    private String mMessage;
    private String mDialogTag;
    private String mTitle;

    /**
     * Null after onDetach, and also when neither setListener nor a parent fragment supplied one.
     */
    private InformationalFragmentDialogListener mListener;

    // set button color
    private Integer mButtonColor;

    public interface InformationalFragmentDialogListener {
        void onInformationalFragmentDialogClick(String dialogTag);
    }

    public InformationalFragmentDialog() {

    }

    /**
     * No title is stored, so getString later returns null for it and the dialog is shown without a
     * title.
     */
    public static InformationalFragmentDialog newInstance(String message, String dialogTag) {
        InformationalFragmentDialog fragment = new InformationalFragmentDialog();

        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_TAG, dialogTag);
        fragment.setArguments(args);

        return fragment;
    }

    public static InformationalFragmentDialog newInstance(String message, String dialogTitle, String dialogTag) {
        InformationalFragmentDialog fragment = new InformationalFragmentDialog();

        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_TITLE, dialogTitle);
        args.putString(ARG_TAG, dialogTag);
        fragment.setArguments(args);

        return fragment;
    }

    public void setListener(InformationalFragmentDialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment that implements the interface replaces any listener set earlier
        // through setListener.
        if (getParentFragment() instanceof InformationalFragmentDialogListener) {
            mListener = (InformationalFragmentDialogListener) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing here means a listener given through setListener does not survive a detach and
        // reattach unless it is set again.
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mMessage = getArguments().getString(ARG_MESSAGE);
            mDialogTag = getArguments().getString(ARG_TAG);
            mTitle = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mMessage)
                .setCancelable(true)
                .setPositiveButton("Ok", (dialogInterface, i) -> {
                    if (mListener != null) {
                        mListener.onInformationalFragmentDialogClick(mDialogTag);
                    }
                });

        // TextUtils.isEmpty treats both null and "" as empty, so either case skips the title.
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The buttons exist only once the dialog has been shown, so they cannot be styled in
        // onCreateDialog; by onStart getDialog() holds the AlertDialog built above.
        Button positiveButton = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        // For example, with setButtonColor(Color.RED) the button turns red; without it the button
        // uses R.color.colorPrimary.
        positiveButton.setTextColor(
                mButtonColor != null ? mButtonColor : ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Set button color
     * @param color is integer resource color like ContextCompat.getColor(...)
     * @return instance of current dialog
     */
    public InformationalFragmentDialog setButtonColor(int color) {
        // Read in onStart, so it must be set before the dialog is shown. It is kept only in a
        // field, not in the arguments, so it is not restored with them.
        mButtonColor = color;

        return this;
    }
}
