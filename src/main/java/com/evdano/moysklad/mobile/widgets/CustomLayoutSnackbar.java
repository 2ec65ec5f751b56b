/*
 * Builds a Snackbar that shows a caller-supplied view in place of its message text.
 */
package com.evdano.moysklad.mobile.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;

public class CustomLayoutSnackbar {

    private CustomLayoutSnackbar() {

    }

    @SuppressWarnings("RestrictedApi")
    public static Snackbar make(@NonNull View parentView, int duration, @NonNull View customView) {
        Snackbar snackbar = Snackbar.make(parentView, " ", duration);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView snackTextView = snackbarLayout.findViewById(R.id.snackbar_text);
        snackTextView.setVisibility(View.INVISIBLE);
        snackbarLayout.addView(customView, 0);
        snackbarLayout.setPadding(0, 0, 0, 0);
        return snackbar;
    }
}
