/*
 * Caches the child views of one task row so an adapter can fill them without repeated lookups, and
 * picks the row's status icon from a view model type and a done flag. The constructor resolves
 * every child by id once, and the adapter then sets text, visibility and click listeners directly
 * on the public fields.
 */
package com.evdano.moysklad.mobile.view.tasks.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.ViewModelType;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

public class TaskViewHolder extends UltimateRecyclerviewViewHolder {

    public View taskItemLayout;
    public SwipeLayout swipeLayout;

    public View phone;
    public View email;
    public View counterparty;
    public View document;

    public ImageView status;
    public TextView date;
    public TextView assignee;
    public TextView description;

    public TextView comments;
    public View commentsLayout;

    public View agentLayout;
    public View operationLayout;
    public TextView agent;
    public TextView operation;

    /**
     * Separator between the date and assignee texts; the adapter shows it only when both are
     * present.
     */
    public View dotDivider;

    /**
     * Lookups run once per holder, not per bind. The casts throw ClassCastException if the
     * inflated layout holds a view of another type at one of these ids.
     */
    public TaskViewHolder(View itemView) {
        super(itemView);

        taskItemLayout = itemView.findViewById(R.id.task_list_item_layout);
        swipeLayout = (SwipeLayout) itemView.findViewById(R.id.task_list_item_swipe);

        dotDivider = itemView.findViewById(R.id.task_list_item_dot);

        phone = itemView.findViewById(R.id.task_list_item_phone_view);
        email = itemView.findViewById(R.id.task_list_item_email_view);
        counterparty = itemView.findViewById(R.id.task_list_item_agent_view);
        document = itemView.findViewById(R.id.task_list_item_document_view);

        status = (ImageView) itemView.findViewById(R.id.task_list_item_status);
        date =  (TextView) itemView.findViewById(R.id.task_list_item_date);
        assignee = (TextView) itemView.findViewById(R.id.task_list_item_assignee);
        description = (TextView) itemView.findViewById(R.id.task_list_item_description);

        commentsLayout = itemView.findViewById(R.id.task_list_item_comment_layout);
        comments = (TextView) itemView.findViewById(R.id.task_list_item_comment);

        agentLayout = itemView.findViewById(R.id.task_list_item_agent_layout);
        agent = (TextView) itemView.findViewById(R.id.task_list_item_agent);

        operationLayout = itemView.findViewById(R.id.task_list_item_operation_layout);
        operation = (TextView) itemView.findViewById(R.id.task_list_item_operation);
    }

    /**
     * Only DEFAULT looks at done; ERROR and IN_PROGRESS_CANCELABLE have one icon each. A type not
     * matched by these cases leaves the image from whatever row this recycled holder showed
     * before, and a null type makes the switch throw NullPointerException.
     */
    public void setStatusIcon(ViewModelType type, boolean done) {
        switch (type) {
            case DEFAULT:
                if (done) {
                    status.setImageResource(R.drawable.ic_task_status_done_anim);
                } else {
                    status.setImageResource(R.drawable.ic_task_status_inprogress_anim);
                }
                break;
            case ERROR:
                status.setImageResource(R.drawable.ic_task_status_error_anim);
                break;
            case IN_PROGRESS_CANCELABLE:
                status.setImageResource(R.drawable.ic_task_status_progress_anim);
                break;
        }
    }
}
