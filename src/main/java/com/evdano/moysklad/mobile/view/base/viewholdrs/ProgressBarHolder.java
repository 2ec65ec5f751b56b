/*
 * Holds a list row that contains a progress bar, looked up once by the progressBar1 id; the cast
 * requires that view to be a ProgressBar.
 */
package com.evdano.moysklad.mobile.view.base.viewholdrs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;

public class ProgressBarHolder extends RecyclerView.ViewHolder {


    public final ProgressBar progressBar;

    public ProgressBarHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);


    }
}
