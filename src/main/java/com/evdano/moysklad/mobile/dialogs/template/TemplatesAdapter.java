/*
 * Shows each Template's name as a RecyclerView row and reports taps by row index. The adapter
 * reads the caller's list directly, binds names into holders inflated from template_viewholder,
 * and passes clicks to an optional listener.
 */
package com.evdano.moysklad.mobile.dialogs.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.documents.Template;

import java.util.List;

public class TemplatesAdapter extends RecyclerView.Adapter<TemplatesAdapter.TemplateViewHolder> {

    /**
     * Receives the adapter position of a tapped row, which indexes the list given to the
     * constructor.
     */
    interface TemplateOnClickListener {
        void onItemClicked(int position);
    }

    class TemplateViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.template_name);
        }
    }


    private List<Template> mList;

    private TemplateOnClickListener mListener;

    public TemplatesAdapter(List<Template> list, TemplateOnClickListener listener) {
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, and attachToRoot false leaves
        // attaching to RecyclerView.
        return new TemplateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_viewholder, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
        holder.mName.setText(mList.get(position).getName());
        // The click listener is replaced on every bind, so a recycled holder reports the position
        // it was last bound to, and nothing happens while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
