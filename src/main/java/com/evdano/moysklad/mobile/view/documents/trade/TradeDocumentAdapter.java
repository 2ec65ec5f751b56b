/*
 * Feeds a RecyclerView with a list of trade documents broken up by date header rows. An empty list
 * shows a single empty-message row. A non-empty list shows every item plus one trailing progress
 * row. getItemViewType picks the row kind from the position and the item's class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. A row click
 * reports the document id to the listener.
 */
package com.evdano.moysklad.mobile.view.documents.trade;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.utils.ColorWorks;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.documents.DocumentsAdapterOnClickListener;
import com.evdano.moysklad.mobile.view.documents.monetary.DocListItem;
import com.evdano.moysklad.mobile.view.documents.monetary.DocumentGroupTitleItem;
import com.evdano.moysklad.mobile.view.documents.monetary.TradeDocumentItem;

import java.util.ArrayList;
import java.util.List;

public class TradeDocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so all three must stay in step.
     */
    private static final int TYPE_DATE = 1;
    public static final int TYPE_DEFAULT = 0;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_PROGRESS = 3;

    /**
     * The adapter's own list: the constructor and updateData copy items into it rather than
     * keeping the caller's list.
     */
    private List<DocListItem> mDocsList = new ArrayList<>();
    /**
     * Starts true, so the trailing progress row is visible until setShowProgressBar(false) is
     * called.
     */
    private boolean mShowProgressBar = true;

    private DocumentsAdapterOnClickListener mListener;
    private Context mContext;

    public TradeDocumentAdapter(Context context, List<DocListItem> docList, DocumentsAdapterOnClickListener listener) {
        mContext = context;
        mDocsList.addAll(docList);
        mListener = listener;
    }

    /**
     * Only the four known types reach here because getItemViewType produces no others; any other
     * value would return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch (viewType) {
            case TYPE_DEFAULT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.docs_item, parent, false);
                viewHolder = new DocHolder(view);
                break;
            case TYPE_DATE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.docs_item_date_only, parent, false);
                viewHolder = new DateHolder(view);
                break;
            case TYPE_EMPTY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_layout, parent, false);
                viewHolder = new EmptyHolder(view);
                break;
            case TYPE_PROGRESS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_progress_layout, parent, false);
                viewHolder = new ProgressBarHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EmptyHolder emptyHolder;
        DocHolder docHolder;
        DateHolder dateHolder;
        TradeDocumentItem doc;
        DocumentGroupTitleItem header;

        switch (holder.getItemViewType()) {
            case TYPE_DEFAULT: //docs in list
                docHolder = (DocHolder) holder;
                // Every item that is not a DocumentGroupTitleItem is cast to TradeDocumentItem, so
                // the list must hold only these two kinds.
                doc = (TradeDocumentItem) mDocsList.get(position);
                docHolder.customer.setText(doc.getCustomer());
                docHolder.number.setText(doc.getTypeNumberTime());
                docHolder.summ.setText(doc.getSumCurrency());
                // Holders are reused between rows, so a row without a state must set the badge
                // back to GONE explicitly.
                if (doc.getState() != null) {
                    docHolder.status.setVisibility(View.VISIBLE);
                    // The background comes from the state's color, and the text color is then
                    // chosen against that background.
                    int bgColor = ColorWorks.getStatusBackgroundColor(doc.getState().getColor());
                    docHolder.status.setText(doc.getState().getName());
                    docHolder.status.setTextColor(ColorWorks.findTextColorForBgColor(bgColor));

                    // mutate() gives this row its own copy of the drawable's state, so recoloring
                    // one badge does not recolor other rows that share the same background
                    // resource.
                    GradientDrawable statusBg = (GradientDrawable) docHolder.status.getBackground().mutate();
                    statusBg.setColor(bgColor);
                } else {
                    docHolder.status.setVisibility(View.GONE);
                }
                // The position is captured at bind time and the list is read again at click time.
                // The size check stops an out-of-range read if updateData has shrunk the list
                // since the row was bound.
                docHolder.itemView.setOnClickListener((v) -> {
                    if (mListener != null && position < mDocsList.size()) {
                        mListener.onItemClick(((TradeDocumentItem) mDocsList.get(position)).getDoc().getId());
                    }
                });
                break;
            case TYPE_DATE: //date above an item
                dateHolder = (DateHolder) holder;
                header = (DocumentGroupTitleItem) mDocsList.get(position);
                dateHolder.date.setText(header.getTitle());
                break;
            case TYPE_EMPTY: //empty text view
                emptyHolder = (EmptyHolder) holder;
                emptyHolder.itemView.setVisibility(View.VISIBLE);
                emptyHolder.emptyText.setText("Нет документов");
                break;
            case TYPE_PROGRESS:
                ProgressBarHolder pHolder = (ProgressBarHolder) holder;
                // The progress row is hidden rather than removed, so getItemCount stays at size +
                // 1.
                if (!mShowProgressBar) {
                    pHolder.itemView.setVisibility(View.GONE);
                } else {
                    pHolder.itemView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Checked first. With no items, position 0 is the empty row and is never read from the
        // list.
        if(mDocsList.size() == 0) {
            return TYPE_EMPTY;
        }

        // The slot just past the last item is the progress row. With 3 items, positions 0 to 2 are
        // documents or headers and position 3 is the progress row.
        if (position == mDocsList.size()) {
            return TYPE_PROGRESS;
        }

        DocListItem docListItem = mDocsList.get(position);

        if (docListItem instanceof DocumentGroupTitleItem) {
            return TYPE_DATE;
        } else {
            return TYPE_DEFAULT;
        }

    }

    @Override
    public int getItemCount() {
        // 0 items gives 1 row (the empty message). 5 items gives 6 rows (the items plus the
        // progress row).
        if(mDocsList.size() == 0) {
            return 1;
        } else {
            return mDocsList.size() + 1;
        }
    }

    /**
     * Replaces the whole list and rebinds every row. mShowProgressBar is left as it was.
     */
    public void updateData(List<DocListItem> docList) {
        mDocsList.clear();
        mDocsList.addAll(docList);

        this.notifyDataSetChanged();
    }

    /**
     * No notify is sent here, so the new value shows only when the progress row is next bound.
     */
    public void setShowProgressBar(boolean isShowProgressBar) {
        mShowProgressBar = isShowProgressBar;
    }

    /**
     * Holds the four text views of a document row, looked up once per inflated view.
     */
    public class DocHolder extends RecyclerView.ViewHolder {
        public final TextView customer, number, summ, status;

        public DocHolder(View view) {
            super(view);
            customer = (TextView) view.findViewById(R.id.document_field_customer);
            summ = (TextView) view.findViewById(R.id.document_field_sum);
            number = (TextView) view.findViewById(R.id.document_field_title);
            status = (TextView) view.findViewById(R.id.document_field_status);
        }

    }

    public class DateHolder extends RecyclerView.ViewHolder {
        public final TextView date;

        public DateHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
        }

    }

}
