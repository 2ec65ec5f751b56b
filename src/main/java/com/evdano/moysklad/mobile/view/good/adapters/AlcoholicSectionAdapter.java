/*
 * Shows a list of product fields as editable rows in a RecyclerView and reports each user edit to
 * a listener, without writing values back into the fields itself. getItemViewType picks the row
 * kind from the field id: EXCISE fields get a switch row and every other id gets a multi-line text
 * row. Each text or switch holder owns one watcher for its lifetime. Binding turns that watcher
 * off, stores the row's position and field id in it, loads the field's value and then turns it
 * back on. User edits then reach the listener as position, field id and new value, and update
 * swaps in a fresh field list.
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
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldId;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Date;
import java.util.List;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

@Deprecated
public class AlcoholicSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder, so the three places must use the same set of values.
     */
    private final int TYPE_DICT = 1;
    private final int TYPE_INPUT = 2;
    private final int TYPE_SWITCH = 3;
    private final int TYPE_DATE = 4;

    /**
     * Indexed by adapter position. The adapter keeps the reference it is given rather than a copy,
     * and update replaces it.
     */
    private List<Field<?>> mFields;
    private Context mContext;

    /**
     * May be null. Every callback site checks it before calling.
     */
    private GoodEditorListener mListener;

    /**
     * Each callback carries the adapter position and the field id, so the receiver can find and
     * change the matching field in its own model and then refresh the adapter.
     */
    public interface GoodEditorListener {
        void onDictPressed(int position, FieldId id);
        void onDictCleared(int position, FieldId id);
        void onTextChanged(int position, FieldId id, String newValue);
        void onSwitchPressed(int position, FieldId id, boolean isChecked);
    }

    public AlcoholicSectionAdapter(Context context, List<Field<?>> fields, GoodEditorListener listener) {
        mFields = fields;
        mListener = listener;
        mContext = context;
    }

    /**
     * Inflates one layout per view type. Text and switch holders receive the listener so each can
     * build its watcher once, while dictionary and date holders call mListener directly from their
     * bind code.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_DICT: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.document_edit_attribute_item_dict, parent, false);
                holder = new ViewHolderDict(v);
                break;
            }
            case TYPE_INPUT: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.document_edit_attribute_item_input, parent, false);
                holder = new ViewHolderInput(v, mListener);
                break;
            }
            case TYPE_SWITCH: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.document_edit_attribute_item_switch, parent, false);
                holder = new ViewHolderSwitch(v, mListener);
                break;
            }
            case TYPE_DATE: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.document_edit_attribute_item_date, parent, false);
                holder = new ViewHolderDate(v);
                break;
            }
        }
            return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's own view type, which RecyclerView took from getItemViewType for
        // this position.
        switch (holder.getItemViewType()){
            case TYPE_DICT: {
                ViewHolderDict dict = (ViewHolderDict) holder;
                final Field itemd = mFields.get(position);
                // A required field shows its name with a trailing asterisk as the hint.
                dict.dictionaryFieldWidget.setHint(!itemd.required ? itemd.name : itemd.name + "*");
                if (itemd.value != null){
                    dict.dictionaryFieldWidget.setText(fieldToString(itemd));
                }
                // Sets a new click listener on each bind, which replaces the one from the holder's
                // previous item. getAdapterPosition is read at click time, so the reported
                // position follows later moves instead of the position captured here.
                dict.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {

                    @Override
                    public void onFieldClick() {
                        if (mListener != null) {
                            mListener.onDictPressed(holder.getAdapterPosition(), itemd.type);
                        }
                    }

                    @Override
                    public void onClearClick() {
                        if (mListener != null) {
                            mListener.onDictCleared(holder.getAdapterPosition(), itemd.type);
                        }
                    }

                });

                // The field's error text is shown only while its value is empty.
                if (itemd.isValueEmpty()) dict.dictionaryFieldWidget.setError(itemd.error);
                break;
            }
            case TYPE_INPUT: {
                Field itemi = mFields.get(position);
                ViewHolderInput input = (ViewHolderInput) holder;
                // Removing before adding keeps exactly one copy of the watcher on the view when a
                // holder is rebound. A TextView keeps a list of watchers, so adding the same one
                // twice would report each keystroke twice.
                input.materialEditText.removeTextChangedListener(input.mWatcher);
                input.materialEditText.addTextChangedListener(input.mWatcher);

                // The watcher is switched off while the view is filled in code. Binding a field
                // whose value is "abc" would otherwise call onTextChanged with "abc" as if the
                // user had typed it.
                input.mWatcher.setActive(false);
                input.mWatcher.setId(itemi.type);
                // The position is fixed at bind time and reported with each later edit from this
                // row until the holder is bound again.
                input.mWatcher.setPosition(position);

                ViewExtensionsKt.setMEHint(input.materialEditText, itemi.required ? itemi.name + "*" : itemi.name);
                // Input is limited to 255 characters; longer pastes are cut by the filter.
                input.materialEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
                input.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

                if (itemi.value != null) {
                    input.materialEditText.setText(itemi.value.toString());
                } else {
                    input.materialEditText.setText("");
                }
                input.materialEditText.setVerticalScrollBarEnabled(true);
                input.materialEditText.setSingleLine(false);

                // From here on, only changes made after binding reach the listener.
                input.mWatcher.setActive(true);

                if (itemi.isValueEmpty())
                    input.materialEditText.setError(itemi.error);

                break;
            }
            case TYPE_DATE:
                ViewHolderDate date = (ViewHolderDate) holder;
                final Field itemDate = mFields.get(position);
                if (itemDate.value != null) {
                    // The value must be a Date here. It is shown as day, month and year followed
                    // by hours and minutes.
                    date.dictionaryFieldWidget.setText(DateFormatter.dateFormat((Date)itemDate.value, "dd.MM.yyyy HH:mm"));
                }
                date.dictionaryFieldWidget.setHint((itemDate.required) ? itemDate.name + "*" : itemDate.name);
                if (itemDate.isValueEmpty()) date.dictionaryFieldWidget.setError(itemDate.error);
                // Date rows reuse the dictionary click and clear callbacks, so the listener tells
                // the two kinds apart by the field id it receives.
                date.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                    @Override
                    public void onFieldClick() {
                        if (mListener != null){
                            mListener.onDictPressed(holder.getAdapterPosition(), itemDate.type);
                        }
                    }

                    @Override
                    public void onClearClick() {
                        if (mListener != null){
                            mListener.onDictCleared(holder.getAdapterPosition(), itemDate.type);
                        }
                    }
                });
                break;
            case TYPE_SWITCH: {
                Field items = mFields.get(position);
                ViewHolderSwitch vhs = (ViewHolderSwitch) holder;

                // The watcher stays attached to the switch from the previous bind. It is switched
                // off first so that setChecked below does not report the loaded value as a user
                // toggle.
                vhs.mWatcher.setActive(false);
                vhs.mWatcher.setPosition(position);
                vhs.mWatcher.setId(items.type);

                vhs.name.setText((items.required) ? items.name + "*" : items.name);
                vhs.name.setTextColor(ContextCompat.getColor(mContext, R.color.docTxtBlack));
                if (items.isValueEmpty()) vhs.name.setError(items.error);

                // A null value is shown as unchecked. A non-null value must be a Boolean or the
                // cast fails.
                vhs.sw.setChecked(items.value != null ? (Boolean)items.value : false);
                vhs.mWatcher.setActive(true);

                // Sets the same watcher object again; the first bind of a holder is what actually
                // attaches it.
                vhs.sw.setOnCheckedChangeListener(vhs.mWatcher);

                break;
            }
        }
    }

    /**
     * Holder for text rows. Its watcher is created once and retargeted on each bind through setId
     * and setPosition.
     */
    class ViewHolderInput extends RecyclerView.ViewHolder {

        MaterialEditText materialEditText;
        TextEditWatcher mWatcher;

        public ViewHolderInput(View itemView, GoodEditorListener mListener) {
            super(itemView);
            materialEditText = (MaterialEditText) itemView.findViewById(R.id.doc_edit_attr_value);
            mWatcher = new TextEditWatcher(mListener);
        }

    }

    /**
     * Holder for switch rows, built the same way as the text holder with its own watcher.
     */
    class ViewHolderSwitch extends RecyclerView.ViewHolder {

        SwitchCompat sw;
        TextView name;
        SwitchWatcher mWatcher;

        public ViewHolderSwitch(View v, GoodEditorListener listener) {
            super(v);
            sw = (SwitchCompat) v.findViewById(R.id.doc_edit_attr_switch);
            name = (TextView) v.findViewById(R.id.doc_edit_attr_name);
            mWatcher = new SwitchWatcher(listener);
        }
    }

    class ViewHolderDict extends RecyclerView.ViewHolder {

        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDict(View v) {
            super(v);
            dictionaryFieldWidget = (DictionaryFieldWidget) v.findViewById(R.id.doc_edit_attr_value);
        }

    }

    class ViewHolderDate extends RecyclerView.ViewHolder {
        DictionaryFieldWidget dictionaryFieldWidget;
        public ViewHolderDate(View v) {
            super(v);
            dictionaryFieldWidget = (DictionaryFieldWidget) v.findViewById(R.id.doc_edit_attr_value);
        }

    }

    /**
     * Casts the value to a domain type chosen by the field id and returns that object's name. Any
     * other id falls back to toString. The value must not be null, which the caller checks first.
     */
    private String fieldToString(Field<?> field){
        switch (field.type){
            case UOM:
                return ((Uom)field.value).getName();
            case FOLDER:
                return ((ProductFolder)field.value).getName();
            case SUPPLIER:
                return ((Counterparty)field.value).getName();
            case GROUP:
                return ((Group)field.value).getName();
            case OWNER:
                return ((Employee)field.value).getName();
            default:
                return field.value.toString();
        }
    }

    /**
     * EXCISE maps to a switch row and every other field id maps to a text row.
     */
    @Override
    public int getItemViewType(int position) {
        FieldId type = mFields.get(position).type;
        switch (type){
            case EXCISE:
                return TYPE_SWITCH;
            default:
                return TYPE_INPUT;
        }
    }


    /**
     * Forwards the whole text to the listener after every change, tagged with the position and
     * field id set at bind time.
     */
    public class TextEditWatcher implements TextWatcher {

        private FieldId mId;
        private GoodEditorListener mListener;
        private int mPosition;
        private boolean mIsActive;

        public TextEditWatcher(GoodEditorListener listener){
            mListener = listener;
        }

        public void setId(FieldId id){
            mId = id;
        }

        public void setPosition(int position){
            mPosition = position;
        }

        public void setActive(boolean active){
            mIsActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The active flag stops reports while onBindViewHolder sets text in code.
            if (mListener != null && mIsActive){
                mListener.onTextChanged(mPosition, mId, s.toString());
            }
        }
    }

    /**
     * Switch version of the text watcher, with the same active flag, position and field id
     * handling.
     */
    public class SwitchWatcher implements CompoundButton.OnCheckedChangeListener {

        private FieldId mId;
        private GoodEditorListener mListener;
        private int mPosition;
        private boolean mIsActive;

        public SwitchWatcher(GoodEditorListener listener){
            mListener = listener;
        }

        public void setPosition(int position){
            mPosition = position;
        }

        public void setId(FieldId id){
            mId = id;
        }

        public void setActive(boolean active){
            mIsActive = active;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reports only while active, so toggles made by setChecked during binding are ignored.
            if (mListener != null && mIsActive) {
                mListener.onSwitchPressed(mPosition, mId, isChecked);
            }
        }
    }

    /**
     * One row per field in the current list.
     */
    @Override
    public int getItemCount() {
        return mFields.size();
    }

    /**
     * Replaces the list reference and redraws every row, with no diffing. Watchers pick up the new
     * positions and field ids as rows rebind.
     */
    public void update(List<Field<?>> objects) {
        mFields = objects;
        notifyDataSetChanged();
    }
}
