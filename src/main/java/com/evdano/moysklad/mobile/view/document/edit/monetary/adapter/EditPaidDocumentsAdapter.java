/*
 * Shows the documents linked to a payment as a RecyclerView list, one row per LinkedDocViewModel,
 * and lets the user type how much of each is paid or remove the document. onBindViewHolder fills a
 * row from mList and caps the editable amount at the document's toPay sum. It sends clicks to two
 * listeners: RecyclerViewOnClickListener gets row positions for opening a document, and
 * EditListener gets document ids with typed text or delete requests. Each holder owns one
 * AdapterWatcher that is retargeted on every bind, so typed amounts are reported against whatever
 * mList holds at that index. updateList swaps the list and redraws all rows.
 */
package com.evdano.moysklad.mobile.view.document.edit.monetary.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.filters.NumericInputFilter;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider;
import com.evdano.moysklad.mobile.view.common.DocumentHelper;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.LinkedDocViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class EditPaidDocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks are keyed by document id rather than row position, and onTextChanged receives the
     * raw field text, not a parsed number.
     */
    public interface EditListener {
        void onTextChanged(Id docId, String value);
        void onDeleteClicked(Id docId);
    }

    private Context mContext;
    /**
     * Read by binding and also later by the watchers and delete handlers when an event fires;
     * updateList replaces it as a whole.
     */
    private List<LinkedDocViewModel> mList;
    private RecyclerViewOnClickListener mListener;
    private EditListener mEditListener;

    /**
     * Caches a row's views together with its own input filter and text watcher, so both are reused
     * across rebinds instead of being created on each bind.
     */
    private class PaidDocViewHolder extends RecyclerView.ViewHolder {

        final ImageView draft;
        final ImageView delete;
        final TextView counterpartyName;
        final TextView sum;
        final TextView status;
        final TextView docName;
        final TextView notpaid;
        final View baseLayout;
        final AppCompatEditText paidEdit;
        /**
         * Its maximum is reset on every bind to the current document's toPay, so one filter
         * instance serves whichever document the holder shows.
         */
        final NumericInputFilter filter;
        final AdapterWatcher watcher;

        PaidDocViewHolder(View view, AdapterWatcher watcher) {
            super(view);
            this.watcher = watcher;
            draft = view.findViewById(R.id.draft);
            delete = view.findViewById(R.id.delete);
            counterpartyName = view.findViewById(R.id.counterparty_name);
            sum = view.findViewById(R.id.document_field_sum);
            status = view.findViewById(R.id.status);
            docName = view.findViewById(R.id.doc_name);
            notpaid = view.findViewById(R.id.not_paid);
            baseLayout = view.findViewById(R.id.baseLayout);
            paidEdit = view.findViewById(R.id.paid_edit_sum);
            // The watcher is attached only here, once per holder; binding only retargets it
            // through updatePosition and setActive.
            paidEdit.addTextChangedListener(watcher);
            filter = new NumericInputFilter();
        }
        
    }

    /**
     * Forwards finished edits to mEditListener. It starts inactive, so no edit is reported before
     * the first bind has set its position.
     */
    private class AdapterWatcher implements TextWatcher {

        private int position;
        private boolean isActive = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isActive && mEditListener != null) {
                // The document is looked up when the edit happens, so the id comes from mList as
                // it is now (for example after updateList), not as it was at bind time.
                mEditListener.onTextChanged(mList.get(position).docId, s.toString());
            }
        }

        public void updatePosition(int position) {
            this.position = position;
        }

        public void setActive(boolean isActive) {
            this.isActive = isActive;
        }
    }

    /**
     * Chooses which view gets the open-document click listener: when true, the whole row, and only
     * for supported types; when false, baseLayout, for any type.
     */
    private boolean mOpenDoc = true;

    public EditPaidDocumentsAdapter(Context context, List<LinkedDocViewModel> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(RecyclerViewOnClickListener listener) {
        mListener = listener;
    }

    public void setEditListener(EditListener listener) {
        mEditListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each holder gets its own watcher instance, so rows never share a position.
        PaidDocViewHolder holder = new PaidDocViewHolder(inflater.inflate(R.layout.edit_paid_doc_item_layout, parent, false), new AdapterWatcher());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PaidDocViewHolder docViewHolder = (PaidDocViewHolder) holder;
        final LinkedDocViewModel doc = mList.get(position);
        // toPay is kept in hundredths, so dividing by 100 to two places gives the cap the filter
        // checks. For example, 12345 becomes 123.45 and 5 becomes 0.05.
        BigDecimal bd = doc.sumModel.toPay;
        docViewHolder.filter.updateMaxVal(
                bd.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        docViewHolder.draft.setVisibility(doc.isApplicable ? View.GONE : View.VISIBLE);
        if (doc.counterparty != null) {
            docViewHolder.counterpartyName.setText(doc.counterparty.getName());
        }
        // Shows the state as a badge. mutate() gives this row its own copy of the background
        // drawable, so tinting it to the state colour does not recolour other rows that share the
        // same drawable.
        if (doc.state != null) {
            docViewHolder.status.setVisibility(View.VISIBLE);
            docViewHolder.status.setText(doc.state.getName());
            ((GradientDrawable)docViewHolder.status.getBackground().mutate()).setColor(doc.state.getMaskedColor());
        } else {
            docViewHolder.status.setVisibility(View.GONE);
        }
        docViewHolder.docName.setText(generateDocName(doc));
        docViewHolder.sum.setText(StringFormatter.formatJustPriceDividedByHundred(doc.sumModel.toPay));
        docViewHolder.notpaid.setText(StringFormatter.formatJustPriceDividedByHundred(doc.sumModel.unpaid));
        if (mOpenDoc) {
            // Rows open only for types listed by MsSupportedTypesProvider. For other types the
            // listener is cleared, because a recycled row may still carry one from a supported
            // document.
            List<EntityType> list = MsSupportedTypesProvider.getSupportedDocTypes();
            boolean isTypeSuit = false;
            for (EntityType supportedType : list) {
                if (doc.docId.getType() == supportedType) {
                    isTypeSuit = true;
                    break;
                }
            }
            if (isTypeSuit) {
                docViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            // Reports the position captured at bind time, not the holder's current
                            // adapter position.
                            mListener.OnItemClicked(position);
                        }
                    }
                });
            } else {
                docViewHolder.itemView.setOnClickListener(null);
            }
        } else {
            docViewHolder.baseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.OnItemClicked(position);
                    }
                }
            });
        }
        // Delete looks up the id in mList when tapped, using the position captured at bind time.
        docViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditListener != null) {
                    mEditListener.onDeleteClicked(mList.get(position).docId);
                }
            }
        });
        // Order matters. The watcher is switched off before setText, so filling the field from the
        // model does not come back as a user edit. It is switched on only after the position is
        // updated, so later edits go to this row's document. The filter is attached after setText,
        // so it checks what the user types but leaves the model's formatted sum as it is.
        docViewHolder.watcher.setActive(false);
        docViewHolder.paidEdit.setFilters(new InputFilter[0]);
        docViewHolder.paidEdit.setText(StringFormatter.formatJustPriceDividedByHundred(doc.sumModel.alreadyPaid));
        docViewHolder.paidEdit.setFilters(new InputFilter[]{docViewHolder.filter});
        docViewHolder.watcher.updatePosition(position);
        docViewHolder.watcher.setActive(true);
    }


    /**
     * Builds the row title from the type's short name. It adds " № " and the number when docName
     * is non-empty, then " от " and the moment as dd.MM.yyyy HH:mm when the moment is present.
     * With neither, only the short name remains.
     */
    private String generateDocName(LinkedDocViewModel doc) {
        final StringBuilder nameBuilder = new StringBuilder("");
        nameBuilder.append(DocumentHelper.provideShortName(doc.docId.getType(), mContext));

        if (!TextUtils.isEmpty(doc.docName)) {
            nameBuilder.append(" № ");
            nameBuilder.append(doc.docName);
        }
        if (doc.docMoment != null) {
            nameBuilder.append(" от ");
            nameBuilder.append(DateFormatter.dateFormat(doc.docMoment, "dd.MM.yyyy HH:mm"));

        }

        return nameBuilder.toString();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also retargets each watcher and click
     * handler to the items of the new list.
     */
    public void updateList(List<LinkedDocViewModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

}
