/*
 * Shows the packs of a good as a RecyclerView list, one row per Field whose value is a Pack, each
 * with a quantity input, a unit picker and a delete button. Every row uses one layout. Binding
 * fills the quantity and unit from the Pack, and user actions go out through PackEditorListener:
 * quantity text with the field's own index, unit taps with the current Uom, and deletes with the
 * adapter position. Each holder's TextEditWatcher is muted while binding writes text and
 * re-enabled afterwards, so programmatic text is not reported as an edit.
 */
package com.evdano.moysklad.mobile.view.good.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.filters.NumericInputFilter;
import com.evdano.moysklad.mobile.common.formatters.QuantityFormatter;
import com.evdano.moysklad.mobile.domain.model.common.Pack;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldId;
import com.evdano.moysklad.mobile.view.good.common.FieldIndexed;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

public class PackSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * The single view type, and the only value getItemViewType returns.
     */
    private static final int DEFAULT = 0;

    private List<Field<?>> mFields;

    private PackEditorListener mListener;

    public PackSectionAdapter(Context context, List<Field<?>> fields, PackEditorListener listener) {
        mFields = fields;
        mListener = listener;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than DEFAULT leaves the holder null.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case DEFAULT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assortment_edit_pack, parent, false);
                vh = new ViewHolderPack(view, mListener);
                break;
            }
        }
        return vh;
    }

    /**
     * Replaces the list and redraws every row, which re-targets each row's watcher.
     */
    public void update(List<Field<?>> fields) {
        mFields = fields;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Field<?> field = mFields.get(position);
        switch (holder.getItemViewType()) {
            case DEFAULT: {
                final ViewHolderPack vh = (ViewHolderPack) holder;
                // Every field must be a FieldIndexed, or the cast fails. Its stored position, not
                // the list position, is reported for quantity and unit actions.
                final int index = ((FieldIndexed) field).position;

                // Removing before adding keeps exactly one registration of the watcher across
                // repeated binds of the same holder. It is then muted until the text below is set.
                vh.materialEditText.removeTextChangedListener(vh.mWatcher);
                vh.materialEditText.addTextChangedListener(vh.mWatcher);
                vh.mWatcher.setActive(false);
                vh.mWatcher.setId(field.type);
                vh.mWatcher.setPosition(index);
                // The hint and the content description both come from a string resource with the
                // field name inserted.
                ViewExtensionsKt.setMEHint(vh.materialEditText, mContext.getString(R.string.good_packs_count, field.name));
                vh.materialEditText.setContentDescription(mContext.getString(R.string.good_packs_count, field.name));
                // The unit widget is shown only when a Pack is present. If the Pack has no unit,
                // the widget text is cleared.
                if(field.value != null){
                    vh.dictionaryFieldWidget.setVisibility(View.VISIBLE);
                    Uom uom = ((Pack) field.value).getUom();
                    if(uom != null){
                        vh.dictionaryFieldWidget.setText(((Pack)field.value).getUom().getName());
                    } else {
                        vh.dictionaryFieldWidget.setText("");
                    }
                    String hint = field.required ? mContext.getString(R.string.good_pack_required) : mContext.getString(R.string.good_pack);
                    vh.dictionaryFieldWidget.setHint(hint);
                    vh.dictionaryFieldWidget.setContentDescription(hint);
                    // The unit's error is set whenever the Pack is present, even when null. The
                    // quantity's error is applied only when the value is empty.
                    vh.dictionaryFieldWidget.setError(field.error);
                } else {
                    vh.dictionaryFieldWidget.setVisibility(View.GONE);
                }
                // The listener captures this bind's index and field and passes the Pack's current
                // Uom, which may be null.
                vh.dictionaryFieldWidget.setTapListener(new FullWidthFieldWidget.FullWidthFieldListener() {
                    @Override
                    public void onTap() {
                        if (mListener != null) mListener.onOumPressed(index, field.type, ((Pack) field.value).getUom());
                    }
                });
                // Delete reports getAdapterPosition at click time, unlike the FieldIndexed index
                // used for the other callbacks.
                vh.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) mListener.onPackDeleted(vh.getAdapterPosition());
                    }
                });
                // The filter and the decimal input type are reapplied on every bind because the
                // holder may come from another row.
                vh.materialEditText.setFilters(new InputFilter[] {new NumericInputFilter(Double.MAX_VALUE, 6)});
                vh.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if(field.value != null){
                    // Uses the same 6 as the input filter above. With a null value the text is
                    // cleared.
                    vh.materialEditText.setText(QuantityFormatter.formatQuantity(((Pack) field.value).getQty(), 6));
                } else {
                    vh.materialEditText.setText("");
                }
                vh.materialEditText.setVerticalScrollBarEnabled(false);
                vh.materialEditText.setSingleLine(true);
                // The watcher is re-enabled only after the text is set, so the formatted quantity
                // is not reported back.
                vh.mWatcher.setActive(true);
                if(field.isValueEmpty()){
                    vh.materialEditText.setError(field.error);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mFields.size();
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT;
    }

    class ViewHolderPack extends RecyclerView.ViewHolder {

        MaterialEditText materialEditText;
        LinearLayout mDelete;
        FullWidthFieldWidget dictionaryFieldWidget;
        TextEditWatcher mWatcher;

        public ViewHolderPack(View itemView, PackEditorListener listener) {
            super(itemView);
            // The unit widget is found under the asrt_currency id. Its underline is hidden once,
            // when the holder is created.
            dictionaryFieldWidget = (FullWidthFieldWidget) itemView.findViewById(R.id.asrt_currency);
            dictionaryFieldWidget.hideUnderline(true);
            materialEditText = (MaterialEditText) itemView.findViewById(R.id.asrt_value);
            mDelete = (LinearLayout) itemView.findViewById(R.id.delete);
            // One watcher lives for the holder's lifetime and is re-targeted on each bind.
            mWatcher = new TextEditWatcher(listener);
        }
    }

    public interface PackEditorListener {
        void onValueUpdated(int position, FieldId id, String newString);
        void onPackDeleted(int position);
        void onOumPressed(int position, FieldId id, Uom uom);
    }

    /**
     * Same pattern as the main section's watcher, but it reports through
     * PackEditorListener.onValueUpdated.
     */
    public class TextEditWatcher implements TextWatcher{

        private PackEditorListener mListener;
        private int mPosition;
        private FieldId mId;
        private boolean mIsActive = false;

        public TextEditWatcher(PackEditorListener listener) {
            mListener = listener;
        }

        public void setId(FieldId id) {
            mId = id;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        public void setActive(boolean isActive) {
            mIsActive = isActive;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Sends the full text with the FieldIndexed position set at the last bind, and only
            // while active.
            if (mListener != null && mIsActive) mListener.onValueUpdated(mPosition, mId, editable.toString());
        }
    }
}
