/*
 * Renders the mapped monetary document list in a RecyclerView as date header rows and document
 * rows. One extra row after the data shows a paging progress indicator, or a single placeholder
 * row is shown when the list is empty. The adapter keeps its own copy of the items, which
 * updateData replaces wholesale. Row clicks are forwarded to the listener with the underlying
 * document.
 */
package com.evdano.moysklad.mobile.view.documents.monetary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.utils.ColorWorks;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;

import java.util.ArrayList;
import java.util.List;

public class MonetaryDocumentsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_DATE = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_PROGRESS = 3;

    /**
     * The adapter's own copy of the items; both the constructor and updateData copy into it, so
     * later changes to a caller's list are not seen here.
     */
    private List<DocListItem> mDocsList = new ArrayList<>();

    /**
     * Whether the trailing progress row is visible; it is read only when that row is bound.
     */
    private boolean mShowProgressBar = true;

    private Context mContext;

    // region Listeners
    private MonetaryAdapterOnClickListener mListener;

    interface MonetaryAdapterOnClickListener {
        void onItemClick(IDocBase doc);
    }
    // endregion

    public MonetaryDocumentsRecyclerAdapter(Context context, List<DocListItem> docsList, MonetaryAdapterOnClickListener listener) {
        this.mContext = context;
        mDocsList.addAll(docsList);
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View v;
        // Each of the four view types gets its own layout and holder.
        switch (viewType) {
            case TYPE_PROGRESS:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.base_progress_layout, parent, false);
                vh = new ProgressBarHolder(v);
                break;
            case TYPE_DEFAULT:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.docs_item, parent, false);
                vh = new DocHolder(v);
                break;
            case TYPE_EMPTY:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_list_layout, parent, false);
                vh = new EmptyHolder(v);
                break;
            case TYPE_DATE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.docs_item_date_only, parent, false);
                vh = new DateHolder(v);
                break;
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list has one row, the placeholder; otherwise the position one past the last
        // item is the progress footer, e.g. position 5 when there are 5 items.
        if (mDocsList.size() == 0) {
            return TYPE_EMPTY;
        } else if (position == mDocsList.size()) {
            return TYPE_PROGRESS;
        } else if (mDocsList.get(position) instanceof DocumentGroupTitleItem) {
            return TYPE_DATE;
        }
        // Any item that is not a group title is treated as a document row, and onBindViewHolder
        // casts it to MonetaryDocumentItem.
        return TYPE_DEFAULT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        switch (holder.getItemViewType()) {
            case TYPE_DEFAULT:

                DocHolder docView = (DocHolder) holder;
                final MonetaryDocumentItem doc = (MonetaryDocumentItem) mDocsList.get(position);

                docView.customer.setText(doc.getCustomer());
                docView.number.setText(doc.getTypeNumberTime());
                docView.summ.setText(doc.getSumCurrency());

                // The sum colour comes from the item's SumColor: the income colour for INCOME, and
                // the outcome colour for anything else.
                SumColor sumColor = MonetaryDocumentViewModelKt.getSumColor(doc).invoke();
                if(sumColor == SumColor.INCOME) {
                    docView.summ.setTextColor(ContextCompat.getColor(mContext, R.color.income));
                } else {
                    docView.summ.setTextColor(ContextCompat.getColor(mContext, R.color.outcome));
                }

                // Without a state the badge is hidden, which also clears any badge left on a
                // recycled row.
                if (doc.getState() != null) {
                    docView.status.setVisibility(View.VISIBLE);
                    // The badge text colour is chosen to contrast with the background, and the
                    // background drawable is mutated before tinting so that tinting one row leaves
                    // the drawable shared by other rows unchanged.
                    int colorBg = ColorWorks.getStatusBackgroundColor(doc.getState().getColor());
                    docView.status.setText(doc.getState().getName());
                    docView.status.setTextColor(ColorWorks.findTextColorForBgColor(colorBg));
                    ((GradientDrawable) docView.status.getBackground().mutate()).setColor(colorBg);
                } else docView.status.setVisibility(View.GONE);

                // At click time the listener looks up the item at the position captured when the
                // row was bound.
                docView.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null)
                            mListener.onItemClick(((MonetaryDocumentItem) mDocsList.get(position)).getDoc());
                    }
                });

                break;
            case TYPE_EMPTY:
                EmptyHolder emptyView = (EmptyHolder) holder;

                emptyView.itemView.setVisibility(View.VISIBLE);
                //TODO: текст из строк
                emptyView.emptyText.setText("Нет документов");
                break;
            case TYPE_DATE:
                DateHolder dateHolder = (DateHolder)holder;
                DocumentGroupTitleItem date = (DocumentGroupTitleItem) mDocsList.get(position);
                dateHolder.date.setText(date.getTitle());
                break;
            case TYPE_PROGRESS:
                ProgressBarHolder progressView = (ProgressBarHolder) holder;
                // Hiding the footer instead of removing it keeps it counted by getItemCount.
                if (!mShowProgressBar) {
                    progressView.itemView.setVisibility(View.GONE);
                } else {
                    progressView.itemView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns one row for the empty placeholder, otherwise every item plus the footer: 20
        // items give 21 rows.
        int emptyListSize = 1;
        if (mDocsList.size() == 0)
            return emptyListSize;
        return mDocsList.size() + 1;
    }

    public void updateData(@NonNull List<DocListItem> list) {
        // Replaces all items and redraws every row.
        mDocsList.clear();
        mDocsList.addAll(list);
        notifyDataSetChanged();
    }

    public class DocHolder extends RecyclerView.ViewHolder {
        public final TextView customer;
        public final TextView summ;
        public final TextView number;
        public final TextView status;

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

    /**
     * No change is notified; the footer shows the new state the next time it is bound, e.g. after
     * updateData.
     */
    public void setShowProgressBar(boolean isShow) {
        mShowProgressBar = isShow;
    }

}
