/*
 * Feeds a RecyclerView from a list of task view models, adding a loading row after the last task
 * while the progress flag is set and a single placeholder row when the list is empty. getItemCount
 * and getItemViewType agree on that layout: positions 0 to size-1 are tasks and position size is
 * the progress row. onCreateViewHolder inflates one layout per view type, and onBindViewHolder
 * hands every row to fillDefaultHolder. That method fills a task row's swipe buttons, status icon,
 * date, assignee, comments and agent or operation, and routes taps to the OnSwipeMenuListener. The
 * list given to the constructor is kept and changed in place by updateList, updateElement and
 * removeElement.
 */
package com.evdano.moysklad.mobile.view.tasks.adapter;

import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.SwipeMenuType;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskViewModel;

import java.util.List;

public class TasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives which control was tapped and the holder's adapter position read at tap time;
     * RecyclerView reports NO_POSITION (-1) for a row that is being removed, so receivers should
     * range-check it.
     */
    public interface OnSwipeMenuListener {
        void onSwipeMenuItemClicked(ViewType viewType, int position);
    }

    /**
     * View type codes; getItemViewType, onCreateViewHolder and fillDefaultHolder must all use the
     * same values.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_PROGRESS = 2;

    /**
     * The caller's list, held by reference, so the caller and this adapter see the same contents.
     */
    private List<TaskViewModel> mList;
    /**
     * Starts true, so a loading row follows the tasks until the caller turns it off.
     */
    private boolean mShowProgressBar = true;

    private OnSwipeMenuListener mListener;

    public TasksAdapter(List<TaskViewModel> tasks, OnSwipeMenuListener listener) {
        mList = tasks;
        mListener = listener;
    }

    /**
     * Replaces the contents in place rather than swapping the reference, so the list passed to the
     * constructor changes too; notifyDataSetChanged rebinds every row, including the progress or
     * placeholder row.
     */
    public void updateList(List<TaskViewModel> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag and sends no notification; the row count and the progress row change
     * once the RecyclerView asks again, for example after a later notify call.
     */
    public void setShowProgressBar(boolean show) {
        mShowProgressBar = show;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_DEFAULT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tasks_list_item, parent, false);
                holder = new TaskViewHolder(v);
                break;
            case TYPE_PROGRESS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_progress_layout, parent, false);
                holder = new ProgressBarHolder(v);
                break;
            // Any view type other than the two above also gets the placeholder layout.
            case TYPE_EMPTY:
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_layout, parent, false);
                holder = new EmptyHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        fillDefaultHolder(holder, position);
    }

    /**
     * Example with three tasks and the flag on: positions 0, 1 and 2 are DEFAULT and position 3 is
     * PROGRESS. With the flag off, getItemCount returns 3, so position 3 is never asked for. An
     * empty list yields EMPTY for its single row whatever the flag is.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.size() == 0) {
            return TYPE_EMPTY;
        } else {
            if (position == mList.size() && mShowProgressBar) {
                return TYPE_PROGRESS;
            } else {
                return TYPE_DEFAULT;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The empty case always reports one row for the placeholder, so the loading row is never
        // shown together with it.
        if (mList.size() == 0) {
            return 1;
        } else {
            return mShowProgressBar ? mList.size() + 1 : mList.size();
        }
    }

    /**
     * Switches on the type the holder was created with, which getItemViewType chose for this
     * position, so each cast below matches the holder's class.
     */
    private void fillDefaultHolder(RecyclerView.ViewHolder holder, int pos) {

        switch (holder.getItemViewType()) {
            case TYPE_DEFAULT:
                TaskViewHolder taskHolder = (TaskViewHolder) holder;

                TaskViewModel m = mList.get(pos);


                // Holders are recycled, so with entries present all four buttons are first hidden
                // and then only the listed ones shown; a type listed twice just sets VISIBLE
                // again. Swiping is enabled or disabled on every bind, so a recycled row never
                // keeps the previous task's setting.
                if (m.getSwipeMenu().size() == 0) {
                    taskHolder.swipeLayout.setSwipeEnabled(false);
                } else {
                    taskHolder.phone.setVisibility(View.GONE);
                    taskHolder.email.setVisibility(View.GONE);
                    taskHolder.counterparty.setVisibility(View.GONE);
                    taskHolder.document.setVisibility(View.GONE);
                    for (SwipeMenuType type : m.getSwipeMenu()) {
                        switch (type) {
                            case PHONE:
                                taskHolder.phone.setVisibility(View.VISIBLE);
                                break;
                            case EMAIL:
                                taskHolder.email.setVisibility(View.VISIBLE);
                                break;
                            case CREATE_DOCUMENT:
                                taskHolder.document.setVisibility(View.VISIBLE);
                                break;
                            case COUNTERPARTY:
                                taskHolder.counterparty.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    taskHolder.swipeLayout.setSwipeEnabled(true);
                }

                taskHolder.setStatusIcon(m.getType(), m.getDone());
                // Starts the status drawable's animation only when it is Animatable and not
                // already running, so rebinding the same row doesn't restart it.
                if (taskHolder.status.getDrawable() instanceof Animatable) {
                    if (!((Animatable) taskHolder.status.getDrawable()).isRunning()) {
                        ((Animatable) taskHolder.status.getDrawable()).start();
                    }
                }

                if (m.getDueToDate() != null) {
                    taskHolder.date.setVisibility(View.VISIBLE);
                    taskHolder.date.setText(DateFormatter.dateFormat(m.getDueToDate(), "dd MMMM yyyy"));
                    // A due time earlier than the current clock marks the task overdue and colours
                    // the date red; a due time later than now uses the normal colour.
                    if (m.getDueToDate().getTime() < System.currentTimeMillis()) {
                        taskHolder.date.setTextColor(ContextCompat.getColor(taskHolder.getContext(), R.color.red_task));
                    } else {
                        taskHolder.date.setTextColor(ContextCompat.getColor(taskHolder.getContext(), R.color.task_color_normal));
                    }
                } else {
                    taskHolder.date.setVisibility(View.GONE);
                    // With no date the separator has nothing on its left, so it is hidden here;
                    // the assignee block below still sets it last.
                    taskHolder.dotDivider.setVisibility(View.GONE);
                }

                if (m.getAssignee() != null) {
                    taskHolder.assignee.setVisibility(View.VISIBLE);
                    // Runs after the date block, so this decides the divider's final state: it is
                    // visible only when both date and assignee exist. Example: date null and
                    // assignee set gives GONE.
                    taskHolder.dotDivider.setVisibility(m.getDueToDate() != null ? View.VISIBLE : View.GONE);
                    taskHolder.assignee.setText(m.getAssignee());
                } else {
                    taskHolder.assignee.setVisibility(View.GONE);
                    taskHolder.dotDivider.setVisibility(View.GONE);
                }

                taskHolder.description.setText(m.getDescription());

                if (m.getComments() != null) {
                    taskHolder.commentsLayout.setVisibility(View.VISIBLE);
                    taskHolder.comments.setText(m.getComments());
                } else {
                    taskHolder.commentsLayout.setVisibility(View.GONE);
                }

                // An agent takes priority, so at most one of the agent and operation layouts is
                // visible; with neither, both are hidden.
                if (m.getAgent() != null) {
                    taskHolder.operationLayout.setVisibility(View.GONE);
                    taskHolder.agentLayout.setVisibility(View.VISIBLE);
                    taskHolder.agent.setText(m.getAgent());
                } else if (m.getOperation() != null) {
                    taskHolder.agentLayout.setVisibility(View.GONE);
                    taskHolder.operationLayout.setVisibility(View.VISIBLE);
                    taskHolder.operation.setText(m.getOperation());
                } else {
                    taskHolder.agentLayout.setVisibility(View.GONE);
                    taskHolder.operationLayout.setVisibility(View.GONE);
                }

                // Listeners are set again on every bind and read holder.getAdapterPosition() at
                // tap time instead of pos, so inserts or removals after binding don't send a stale
                // index.
                taskHolder.phone.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onSwipeMenuItemClicked(ViewType.PHONE, holder.getAdapterPosition());
                    }
                });
                taskHolder.email.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onSwipeMenuItemClicked(ViewType.EMAIL, holder.getAdapterPosition());
                    }
                });
                taskHolder.counterparty.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onSwipeMenuItemClicked(ViewType.COUNTERPARTY, holder.getAdapterPosition());
                    }
                });
                taskHolder.document.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onSwipeMenuItemClicked(ViewType.DOCUMENT, holder.getAdapterPosition());
                    }
                });
                taskHolder.status.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onSwipeMenuItemClicked(ViewType.STATUS, holder.getAdapterPosition());
                    }
                });
                taskHolder.taskItemLayout.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onSwipeMenuItemClicked(ViewType.ITEM, holder.getAdapterPosition());
                    }
                });


                break;
            case TYPE_EMPTY:
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                emptyHolder.itemView.setVisibility(View.VISIBLE);
                // The placeholder text is set from a string resource on each bind of the empty
                // row.
                emptyHolder.emptyText.setText(emptyHolder.itemView.getContext().getString(R.string.tasks_list_placeholder_empty_text));
                break;
            case TYPE_PROGRESS:
                ProgressBarHolder progressBarHolder = (ProgressBarHolder) holder;
                // Hides the loading row when the flag has been cleared while this row is still in
                // the list.
                if (!mShowProgressBar) {
                    progressBarHolder.itemView.setVisibility(View.GONE);
                } else {
                    progressBarHolder.itemView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Out-of-range positions, including NO_POSITION (-1) from a listener callback, are ignored
     * without changing anything.
     */
    public void updateElement(TaskViewModel m, int pos) {
        if (pos > -1 && pos < mList.size()) {
            mList.set(pos, m);
            notifyItemChanged(pos);
        }
    }

    /**
     * Unlike updateElement there is no range check, so pos must index an existing task;
     * List.remove(int) throws IndexOutOfBoundsException otherwise.
     */
    public void removeElement(int pos) {
        mList.remove(pos);
        // The last task gives way to the placeholder row, which must be bound.
        if (mList.isEmpty()) notifyDataSetChanged();
        else notifyItemRemoved(pos);
    }
}
