/*
 * Shows each characteristic field as a row with a type widget, a text box for the value and a
 * delete button. Tapping the type widget asks the listener to pick a type for that row. Value
 * edits go through the holder's TextEditWatcher to onCharacteristicValueUpdated with the field's
 * indexed position and type. Deletion reports only the adapter position. A field whose value is
 * null gets a hidden type widget, an empty value box and the field's error. update replaces the
 * list and redraws all rows.
 */
package com.evdano.moysklad.mobile.view.good.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldId;
import com.evdano.moysklad.mobile.view.good.common.FieldIndexed;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

public class CharacteristicsSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private CharacteristicEditorListener mListener;
    private List<Field<?>> mFields;

    public CharacteristicsSectionAdapter(Context context, List<Field<?>> fields, CharacteristicEditorListener listener) {
        mFields = fields;
        mListener = listener;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder resultHolder = null;

        switch (viewType) {
            case DEFAULT:
                resultHolder = new ViewHolderPack(LayoutInflater.from(parent.getContext()).inflate(R.layout.assortment_edit_characteristic, parent, false), mListener);
                break;
        }

        return resultHolder;
    }

    /**
     * Usable as a case label because it is final with a constant initializer, even though it is
     * per instance.
     */
    private final int DEFAULT = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Field field = mFields.get(position);

        switch (holder.getItemViewType()) {
            case DEFAULT: {

                ViewHolderPack inHolder = ((ViewHolderPack) holder);
                // Fields must be FieldIndexed; this position is used both for value updates and
                // for type taps.
                int fieldPosition = ((FieldIndexed) field).position;

                // The watcher stays silent while the views are being filled in
                inHolder.materialEditText.removeTextChangedListener(inHolder.mWatcher);
                inHolder.materialEditText.addTextChangedListener(inHolder.mWatcher);
                inHolder.mWatcher.setActive(false);
                inHolder.mWatcher.setId(field.type);
                // The id and position are rebound each time, since a recycled holder's watcher
                // otherwise keeps the previous field's target.
                inHolder.mWatcher.setPosition(fieldPosition);

                ViewExtensionsKt.setMEHint(inHolder.materialEditText, mContext.getString(R.string.good_characteristic_value));
                inHolder.materialEditText.setContentDescription(mContext.getString(R.string.good_characteristic_value));

                Characteristic characteristic = (Characteristic) field.value;

                // With no characteristic yet, the type widget is hidden, and the value box is
                // cleared and marked with the field's error.
                if (characteristic == null) {
                    inHolder.dictionaryFieldWidget.setVisibility(View.GONE);
                    inHolder.materialEditText.setText("");
                    inHolder.materialEditText.setError(field.error);
                }
                else {
                    inHolder.dictionaryFieldWidget.setVisibility(View.VISIBLE);
                    inHolder.dictionaryFieldWidget.setText(characteristic.getName());
                    inHolder.dictionaryFieldWidget.setHint(mContext.getString(R.string.good_characteristic_type));
                    inHolder.dictionaryFieldWidget.setContentDescription(mContext.getString(R.string.good_characteristic_type));
                    // Errors are set or cleared explicitly on both branches, so a recycled holder
                    // does not keep an error from another field.
                    if (characteristic.isNameBlank()) {
                        inHolder.dictionaryFieldWidget.setError(field.error);
                    }
                    else {
                        inHolder.dictionaryFieldWidget.setError(null);
                    }

                    // Set while the watcher is inactive, so loading the stored value does not come
                    // back as an update.
                    inHolder.materialEditText.setText(((Characteristic) field.value).getValue());
                    if (characteristic.isValueBlank()) {
                        inHolder.materialEditText.setError(field.error);
                    }
                    else {
                        inHolder.materialEditText.setError(null);
                    }
                }



                // Captures fieldPosition and the field from this bind, unlike delete, which reads
                // the adapter position at click time.
                inHolder.dictionaryFieldWidget.setTapListener(() -> {
                    if (mListener != null) mListener.onCharacteristicTypePressed(fieldPosition, (Characteristic) field.value);
                });


                inHolder.mDelete.setOnClickListener(view -> {
                    if (mListener != null) mListener.onCharacteristicDeleted(inHolder.getAdapterPosition());
                });

                // Plain single-line text input is reapplied on each bind.
                inHolder.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                inHolder.materialEditText.setVerticalScrollBarEnabled(false);
                inHolder.materialEditText.setSingleLine(true);

                // From here on, typing in the value box is forwarded to the listener.
                inHolder.mWatcher.setActive(true);

                break;
            }
        }
    }

    public void update(List<Field<?>> data) {
        mFields = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFields.size();
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT;
    }

    /**
     * The type widget's underline is hidden once, when the holder is created, not on every bind.
     */
    class ViewHolderPack extends RecyclerView.ViewHolder {

        FullWidthFieldWidget dictionaryFieldWidget;
        MaterialEditText materialEditText;
        LinearLayout mDelete;
        TextEditWatcher mWatcher;

        public ViewHolderPack(View itemView, CharacteristicEditorListener listener) {
            super(itemView);
            dictionaryFieldWidget = itemView.findViewById(R.id.asrt_type);
            dictionaryFieldWidget.hideUnderline(true);
            materialEditText = itemView.findViewById(R.id.asrt_value);
            mDelete = itemView.findViewById(R.id.delete);
            mWatcher = new TextEditWatcher(listener);
        }
    }

    /**
     * Type taps and value updates carry the field's indexed position. Deletion carries the adapter
     * position.
     */
    public interface CharacteristicEditorListener {

        void onCharacteristicDeleted(int position);

        void onCharacteristicTypePressed(int position, Characteristic characteristic);

        void onCharacteristicValueUpdated(int position, FieldId id, String value);
    }

    /**
     * Kept per holder. afterTextChanged forwards the full text together with the bound id and
     * position, but only while active.
     */
    public class TextEditWatcher implements TextWatcher {

        private CharacteristicEditorListener mListener;
        private FieldId mId;
        private int mPosition;
        private boolean mIsActive;

        public TextEditWatcher(CharacteristicEditorListener listener) {
            mListener = listener;
        }

        public void setId(FieldId id) {
            mId = id;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        public void setActive(boolean active) {
            mIsActive = active;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Nothing is sent when there is no listener or while a bind is filling the box.
            if (mListener != null && mIsActive)
                mListener.onCharacteristicValueUpdated(mPosition, mId, s.toString());
        }
    }
}
