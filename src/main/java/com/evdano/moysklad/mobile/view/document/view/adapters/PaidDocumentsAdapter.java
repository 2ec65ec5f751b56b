/*
 * Shows a document's linked paid documents in a RecyclerView: one row per LinkedDocViewModel, an
 * optional trailing progress row, and a single placeholder row when the list is empty.
 * getItemCount and getItemViewType decide the row layout from the list size and the two show
 * flags. onCreateViewHolder inflates the matching holder and onBindViewHolder fills it. Row taps
 * are forwarded by position to the listener set through setListener. updateList and the flag
 * setters replace state and redraw the whole list.
 */
package com.evdano.moysklad.mobile.view.document.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.common.DocumentHelper;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.LinkedDocViewModel;

import java.util.List;

public class PaidDocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced wholesale by updateList. Positions handed to the listener index into whatever list
     * is current when the row was bound.
     */
    private List<LinkedDocViewModel> mList;
    private RecyclerViewOnClickListener mListener;
    private Context mContext;
    /**
     * Chooses whether taps are caught on the whole row and whether the document type is checked
     * for support. Nothing in the adapter changes it from true.
     */
    private boolean mOpenDoc = true;
    /**
     * Adds one extra row after the items, but only while the empty holder is also enabled; see
     * getItemCount.
     */
    private boolean mShowProgressBar = true;
    private boolean mShowEmptyHolder = true;
    /**
     * When false, every row gets a white background whether or not its type is supported.
     */
    private boolean mChangeBgColor = true;

    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the three must stay distinct.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_PROGRESS = 3;

    /**
     * Keeps the default flags, so rows of unsupported document types get the tinted background.
     */
    public PaidDocumentsAdapter(Context context, List<LinkedDocViewModel> list) {
        mContext = context;
        this.mList = list;
    }

    public PaidDocumentsAdapter(Context context, List<LinkedDocViewModel> list, boolean isNeedToChangeBgColor) {
        mContext = context;
        this.mList = list;
        this.mChangeBgColor = isNeedToChangeBgColor;
    }

    public void setListener(RecyclerViewOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type outside the three cases falls through the switch and returns null, so
        // getItemViewType must only produce these ids.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_EMPTY:
                View emptyView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.empty_list_layout, parent, false);
                holder = new EmptyHolder(emptyView);
                break;
            case TYPE_PROGRESS:
                View progressBar = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.base_progress_layout, parent, false);
                holder = new ProgressBarHolder(progressBar);
                break;
            case TYPE_DEFAULT:
                View defaultView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.paid_doc_item_layout, parent, false);
                holder = new PaidDocViewHolder(defaultView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case TYPE_EMPTY:
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                emptyHolder.itemView.setVisibility(View.VISIBLE);
                // The text is fixed here and set on every bind, not read from a string resource.
                emptyHolder.emptyText.setText("Нет документов");
                break;
            case TYPE_PROGRESS:
                ProgressBarHolder progressBarHolder = (ProgressBarHolder) holder;
                // Visibility is set on every bind to mirror the current flag, because holders are
                // recycled between binds.
                if (!mShowProgressBar) {
                    progressBarHolder.itemView.setVisibility(View.GONE);
                } else {
                    progressBarHolder.itemView.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_DEFAULT:
                PaidDocViewHolder defaultHolder = (PaidDocViewHolder) holder;
                // Only reached for positions below the list size, because the placeholder and
                // progress rows take the remaining positions.
                LinkedDocViewModel docViewModel = mList.get(position);
                boolean isSupported = false;

                // The draft icon shows exactly when the document is not applicable.
                defaultHolder.draft.setVisibility(docViewModel.isApplicable ? View.GONE : View.VISIBLE);

                if (docViewModel.counterparty != null) {
                    defaultHolder.counterpartyName.setVisibility(View.VISIBLE);
                    defaultHolder.counterpartyName.setText(docViewModel.counterparty.getName());
                } else {
                    defaultHolder.counterpartyName.setVisibility(View.GONE);
                }

                if (docViewModel.state != null) {
                    defaultHolder.status.setVisibility(View.VISIBLE);
                    defaultHolder.status.setText(docViewModel.state.getName());
                    // mutate() gives this view its own drawable state, so setting the state colour
                    // does not repaint other rows that share the same background. The cast
                    // requires the status background in the layout to be a GradientDrawable.
                    GradientDrawable drawable = (GradientDrawable) defaultHolder.status.getBackground().mutate();
                    drawable.setColor(docViewModel.state.getMaskedColor());
                } else {
                    defaultHolder.status.setVisibility(View.GONE);
                }

                defaultHolder.docName.setText(generateDocName(docViewModel));
                defaultHolder.sum.setText(StringFormatter.formatJustPriceDividedByHundred(docViewModel.sumModel.toPay));
                defaultHolder.notpaid.setText(StringFormatter.formatJustPriceDividedByHundred(docViewModel.sumModel.unpaid));

                if (mOpenDoc) {
                    // Marks the row supported if its document type appears in the provider's list.
                    // Otherwise isSupported stays false, and it only affects the background below.
                    for (EntityType type : MsSupportedTypesProvider.getSupportedDocTypes()) {
                        if (docViewModel.docId.getType() == type) {
                            isSupported = true;
                            break;
                        }
                    }

                    // The anonymous listener captures the position passed to this bind call and
                    // reads mListener at click time, so a listener set after binding still
                    // receives taps.
                    defaultHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.OnItemClicked(position);
                            }
                        }
                    });
                } else {
                    // In this branch only the inner layout receives taps, not the whole item view.
                    defaultHolder.baseLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.OnItemClicked(position);
                            }
                        }
                    });
                }

                if (!mChangeBgColor) {
                    defaultHolder.baseLayout.setBackgroundColor(Color.WHITE);
                } else {
                    // Example: with mChangeBgColor true, a row whose type is missing from the
                    // supported list gets the transparent_default colour and a supported one gets
                    // white.
                    defaultHolder.baseLayout.setBackgroundColor(isSupported ? Color.WHITE : ContextCompat.getColor(mContext, R.color.transparent_default));
                }

                // The paid block is hidden when alreadyPaid is null, so a null amount and a zero
                // amount are shown differently.
                if (docViewModel.sumModel.alreadyPaid != null) {
                    defaultHolder.paidLayout.setVisibility(View.VISIBLE);
                    defaultHolder.paid.setText(StringFormatter.formatJustPriceDividedByHundred(docViewModel.sumModel.alreadyPaid));
                } else {
                    defaultHolder.paidLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields the placeholder type for position 0, which is the only position
        // getItemCount allows in that case.
        if (mList.size() == 0) {
            return TYPE_EMPTY;
        } else if (position == mList.size() && mShowProgressBar) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_DEFAULT;
        }
    }

    /**
     * Builds the short type name, then " № " plus docName, then " от " plus the moment formatted
     * as dd.MM.yyyy HH:mm. The number and date parts are each skipped when missing, leaving just
     * the short name if both are absent.
     */
    private String generateDocName(LinkedDocViewModel linkedDocViewModel) {
        StringBuilder sb = new StringBuilder("");
        sb.append(DocumentHelper.provideShortName(linkedDocViewModel.docId.getType(), mContext));

        if (!TextUtils.isEmpty(linkedDocViewModel.docName)) {
            sb.append(" № ").append(linkedDocViewModel.docName);
        }

        if (linkedDocViewModel.docMoment != null) {
            sb.append(" от ");
            sb.append(DateFormatter.dateFormat(linkedDocViewModel.docMoment, "dd.MM.yyyy HH:mm"));
        }

        return sb.toString();
    }

    /**
     * Both setters redraw the whole list because they can change the row count and the type of the
     * last row.
     */
    public void setShowProgressBar(boolean isShow) {
        mShowProgressBar = isShow;
        notifyDataSetChanged();
    }

    public void setShowEmptyHolder(boolean isShow) {
        mShowEmptyHolder = isShow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example with both flags true: 0 items give 1 placeholder row, and 3 items give 4 rows (3
        // documents plus progress). With the empty holder off, 3 items give 3 rows and an empty
        // list shows nothing.
        if (mShowEmptyHolder) {
            if (mList.size() == 0) {
                return 1;
            }
            return mShowProgressBar ? mList.size() + 1 : mList.size();
        } else {
            return mList.size();
        }
    }

    /**
     * Stores the given list reference itself, so later changes to that list appear after the next
     * notify.
     */
    public void updateList(List<LinkedDocViewModel> documentsList) {
        this.mList = documentsList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflation. Each lookup assumes paid_doc_item_layout
     * contains these ids with these view classes.
     */
    private class PaidDocViewHolder extends RecyclerView.ViewHolder {
        final TextView counterpartyName;
        final TextView sum;
        final TextView status;
        final TextView docName;
        final TextView notpaid;
        final TextView paid;
        final ImageView draft;
        final LinearLayout baseLayout;
        final RelativeLayout paidLayout;

        PaidDocViewHolder(View itemView) {
            super(itemView);
            draft = (ImageView) itemView.findViewById(R.id.draft);
            counterpartyName = (TextView) itemView.findViewById(R.id.counterparty_name);
            sum = (TextView) itemView.findViewById(R.id.document_field_sum);
            status = (TextView) itemView.findViewById(R.id.status);
            docName = (TextView) itemView.findViewById(R.id.doc_name);
            paid = (TextView) itemView.findViewById(R.id.paid);
            notpaid = (TextView) itemView.findViewById(R.id.not_paid);
            baseLayout = (LinearLayout) itemView.findViewById(R.id.baseLayout);
            paidLayout = (RelativeLayout) itemView.findViewById(R.id.paid_layout);
        }
    }
}
