/*
 * Shows a two-button confirmation alert and passes the user's choice to a listener along with a
 * caller-chosen tag. newInstance stores the message, the tag and both button labels in the
 * fragment arguments, and onCreate reads them back. The listener is set only through newInstance
 * and is held in a field, not in the arguments. Both click handlers check it for null. onStart
 * gives both buttons the primary colour and makes their content descriptions match their labels.
 */
package com.evdano.moysklad.mobile.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.evdano.moysklad.mobile.R;

public class SimpleFragmentDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TAG = "tag";
    private static final String ARG_POS_TITLE = "positiveTitle";
    private static final String ARG_NEG_TITLE = "negativeTitle";

    private String mMessage;
    /**
     * Sent with every callback, so one listener can tell apart several dialogs it has opened.
     */
    private String mDialogTag;
    private String mPosTitle;
    private String mNegTitle;

    /**
     * Not restored from the arguments, so it can be null, for example in an instance created by
     * the framework rather than by newInstance; clicks are then ignored.
     */
    private SimpleFragmentDialogListener mListener;

    public interface SimpleFragmentDialogListener {
        /**
         * The DialogInterface is passed so the handler can close or inspect the dialog that raised
         * the click.
         */
        void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String dialogTag);
        void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String dialogTag);
    }

    public SimpleFragmentDialog() {

    }

    public static SimpleFragmentDialog newInstance(String message, String dialogTag, String positiveTitle, String negativeTitle,
                                                   SimpleFragmentDialogListener listener) {
        SimpleFragmentDialog fragment = new SimpleFragmentDialog();

        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_TAG, dialogTag);
        args.putString(ARG_POS_TITLE, positiveTitle);
        args.putString(ARG_NEG_TITLE, negativeTitle);
        fragment.setArguments(args);
        fragment.setSimpleFragmentDialogListener(listener);

        return fragment;
    }

    private void setSimpleFragmentDialogListener(SimpleFragmentDialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments leave every text field null; a null button label in the builder means
        // that button is not added.
        if (getArguments() != null) {
            mMessage = getArguments().getString(ARG_MESSAGE);
            mDialogTag = getArguments().getString(ARG_TAG);
            mPosTitle = getArguments().getString(ARG_POS_TITLE);
            mNegTitle = getArguments().getString(ARG_NEG_TITLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mMessage)
                .setCancelable(false)
                .setPositiveButton(mPosTitle, (dialog, id) -> {
                    if (mListener != null) {
                        mListener.onSimpleFragmentDialogPositiveClick(dialog, mDialogTag);
                    }
                })
                .setNegativeButton(mNegTitle, (dialog, id) -> {
                    if (mListener != null) {
                        mListener.onSimpleFragmentDialogNegativeClick(dialog, mDialogTag);
                    }
                });

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Buttons only exist after the dialog is shown, which is why styling happens in onStart
        // and not in onCreateDialog.
        Button positiveButton = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // Copies each label into the content description, so accessibility services read the same
        // text the button shows.
        positiveButton.setContentDescription(positiveButton.getText());
        negativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        negativeButton.setContentDescription(negativeButton.getText());
    }
}
