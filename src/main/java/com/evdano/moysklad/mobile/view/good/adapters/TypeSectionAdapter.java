/*
 * Shows a list of Field objects as editable rows in a RecyclerView and passes the user's edits
 * back through a GoodEditorListener. getItemViewType maps each field's FieldId to a row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row from the
 * Field. Text and switch rows each keep one watcher for the holder's life. The watcher is switched
 * off while the row is filled in and back on afterwards, so only user changes reach the listener.
 * update swaps in a new list and rebinds every row.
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

public class TypeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder, so the values must stay distinct.
     */
    private final int TYPE_DICT = 1;
    private final int TYPE_INPUT = 2;
    private final int TYPE_SWITCH = 3;
    private final int TYPE_DATE = 4;

    private boolean oneElementIsChecked = false;

    /**
     * Holds the caller's list reference as passed in; changes to it reach the screen only after a
     * notify call such as the one in update.
     */
    private List<Field<?>> mFields;
    private GoodEditorListener mListener;
    private Context mContext;

    /**
     * The context is kept for string resources and colors during binding; the listener may be
     * null, since every callback path checks it before use.
     */
    public TypeSectionAdapter(Context context, List<Field<?>> mFields, GoodEditorListener listener) {
        this.mFields = mFields;
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each type code inflates its own layout; only input and switch holders receive the
        // listener, because only their watchers report changes directly.
        switch (viewType) {
            case TYPE_DICT:
                View vDIc = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_dict, parent, false);
                holder = new ViewHolderDict(vDIc);
                break;
            case TYPE_INPUT:
                View vInp = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_input, parent, false);
                holder = new ViewHolderInput(vInp, mListener);
                break;
            case TYPE_SWITCH:
                View vSwitch = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_switch, parent, false);
                holder = new ViewHolderSwitch(vSwitch, mListener);
                break;
            case TYPE_DATE:
                View vDate = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_date, parent, false);
                holder = new ViewHolderDate(vDate);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was set by RecyclerView from getItemViewType for this position,
        // so the cast in each branch matches the holder built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_DICT:
                final ViewHolderDict mHolder = (ViewHolderDict) holder;

                final Field itemd = mFields.get(position);
                // A required field's name is wrapped by the format_required_field string resource;
                // an optional field shows its plain name.
                String name = itemd.required == true ? mContext.getString(R.string.format_required_field, itemd.name) : itemd.name;

                mHolder.dictionaryFieldWidget.setHint(name);
                mHolder.dictionaryFieldWidget.setContentDescription(name);

                // fieldToString is reached only with a non-null value, because its default branch
                // calls toString on the value.
                if (itemd.value != null) {
                    mHolder.dictionaryFieldWidget.setText(fieldToString(itemd));
                }

                // A new callback is attached on each bind; it reads holder.getAdapterPosition() at
                // click time, so the reported position reflects any moves made after binding.
                mHolder.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                    @Override
                    public void onClearClick() {
                        if (mListener != null) {
                            mListener.onDictCleared(holder.getAdapterPosition(), itemd.type);
                        }
                    }

                    @Override
                    public void onFieldClick() {
                        if (mListener != null) {
                            mListener.onDictPressed(holder.getAdapterPosition(), itemd.type);
                        }
                    }
                });

                // The error text is shown only when Field.isValueEmpty reports no value.
                if (itemd.isValueEmpty()) {
                    mHolder.dictionaryFieldWidget.setError(itemd.error);
                }
                break;
            case TYPE_INPUT:
                final Field item = mFields.get(position);
                final ViewHolderInput vh = (ViewHolderInput) holder;
                final MaterialEditText field = vh.materialEditText;
                // Removing before adding keeps the holder's single watcher attached once;
                // otherwise each rebind of a recycled row would add another copy and report every
                // keystroke several times.
                field.removeTextChangedListener(vh.mWatcher);
                field.addTextChangedListener(vh.mWatcher);
                // the watcher stays silent while the row is filled in
                vh.mWatcher.setActive(false);
                // Id and position are reset on every bind because a recycled holder may now show a
                // different field.
                vh.mWatcher.setId(item.type);
                vh.mWatcher.setPosition(position);

                String hintName = item.required == true ? mContext.getString(R.string.format_required_field, item.name) : item.name;

                ViewExtensionsKt.setMEHint(field, hintName);
                field.setContentDescription(hintName);

                switch (item.type) {
                    case UOM:
                        break;
                    default:
                        break;
                }
                // Input is capped at 255 characters and allows multi-line text.
                field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(255)});
                field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // setText fires afterTextChanged, but the watcher is inactive here, so the bound
                // value is not reported back as an edit; a null value shows as empty text.
                field.setText(item.value == null ? "" : item.value.toString());
                field.setVerticalScrollBarEnabled(true);
                field.setSingleLine(false);

                // Turned back on only after the text is set, so from here on only typing by the
                // user reaches onTextChanged.
                vh.mWatcher.setActive(true);

                if (item.isValueEmpty()) {
                    field.setError(item.error);
                }
                break;

            case TYPE_SWITCH:
                final Field alcohol = mFields.get(position);
                final ViewHolderSwitch switchHolder = (ViewHolderSwitch) holder;
                switchHolder.mWatcher.setActive(false);
                switchHolder.mWatcher.setPosition(position);
                switchHolder.mWatcher.setId(alcohol.type);

                // A required switch label gets a "*" suffix instead of the required-field format
                // string used by the other row types.
                switchHolder.name.setText(alcohol.required == false ? alcohol.name : alcohol.name + "*");
                switchHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.docTxtBlack));

                if (alcohol.isValueEmpty()) {
                    switchHolder.name.setError(alcohol.error);
                }

                // A null value leaves the switch off; any other value is cast to boolean and must
                // be a Boolean. The watcher is still inactive here, and it is the listener left
                // from an earlier bind, so this change is not reported.
                switchHolder.sw.setChecked(alcohol.value != null ? (boolean) alcohol.value : false);
                switchHolder.mWatcher.setActive(true);
                // The field's editable flag decides whether the user can toggle the switch.
                switchHolder.sw.setEnabled(alcohol.editable);
                switchHolder.sw.setOnCheckedChangeListener(switchHolder.mWatcher);
                switchHolder.sw.setContentDescription(alcohol.name);
                break;
            case TYPE_DATE:
                ViewHolderDate mHolderDate = (ViewHolderDate) holder;
                Field item3 = mFields.get(position);

                if (item3.value != null) {
                    // The value must be a Date; for example, a date of 5 March 2024 at 14:07 shows
                    // as 05.03.2024 14:07.
                    mHolderDate.dictionaryFieldWidget.setText(DateFormatter.dateFormat((Date) item3.value, "dd.MM.yyyy HH:mm"));
                }

                String dateHint = item3.required == true ? mContext.getString(R.string.format_required_field, item3.name) : item3.name;
                mHolderDate.dictionaryFieldWidget.setHint(dateHint);
                mHolderDate.dictionaryFieldWidget.setContentDescription(dateHint);

                if (item3.isValueEmpty()) {
                    mHolderDate.dictionaryFieldWidget.setError(item3.error);
                }

                // Date rows send the same clear and press callbacks as dictionary rows, so the
                // listener tells them apart by the FieldId.
                mHolderDate.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                    @Override
                    public void onClearClick() {
                        if (mListener != null) {
                            mListener.onDictCleared(holder.getAdapterPosition(), item3.type);
                        }
                    }

                    @Override
                    public void onFieldClick() {
                        if (mListener != null) {
                            mListener.onDictPressed(holder.getAdapterPosition(), item3.type);
                        }
                    }
                });

                break;
        }
    }

    /**
     * Builds display text from the value's getName() for each reference FieldId, casting to that
     * id's model class. Other ids fall back to toString(). The value must be non-null and of the
     * class matching its type.
     */
    private String fieldToString(Field<?> f) {
        String res;
        switch (f.type) {
            case UOM:
                res = ((Uom)f.value).getName();
                break;
            case GROUP:
                res = ((Group)f.value).getName();
                break;
            case SUPPLIER:
                res = ((Counterparty)f.value).getName();
                break;
            case FOLDER:
                res = ((ProductFolder)f.value).getName();
                break;
            case OWNER:
                res = ((Employee)f.value).getName();
                break;
            default:
                res = f.value.toString();
                break;
        }
        return res;
    }

    /**
     * Holder for text rows; its watcher is created once here and reused across binds.
     */
    class ViewHolderInput extends RecyclerView.ViewHolder {
        MaterialEditText materialEditText;
        TextEditWatcher mWatcher;

        public ViewHolderInput(View itemView, GoodEditorListener listener) {
            super(itemView);
            materialEditText = (MaterialEditText) itemView.findViewById(R.id.doc_edit_attr_value);
            mWatcher = new TextEditWatcher(listener);
        }
    }

    /**
     * Holder for switch rows; the name view shows the label and any error text, and the watcher is
     * attached to the switch during bind.
     */
    class ViewHolderSwitch extends RecyclerView.ViewHolder {
        SwitchCompat sw;
        TextView name;
        SwitchWatcher mWatcher;

        public ViewHolderSwitch(View itemView, GoodEditorListener listener) {
            super(itemView);
            sw = (SwitchCompat) itemView.findViewById(R.id.doc_edit_attr_switch);
            name = (TextView) itemView.findViewById(R.id.doc_edit_attr_name);
            mWatcher = new SwitchWatcher(listener);
        }
    }

    /**
     * Dictionary and date holders both look up a DictionaryFieldWidget under the same view id.
     */
    class ViewHolderDict extends RecyclerView.ViewHolder {
        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDict(View itemView) {
            super(itemView);

            dictionaryFieldWidget = itemView.findViewById(R.id.doc_edit_attr_value);
        }
    }

    class ViewHolderDate extends RecyclerView.ViewHolder {
        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDate(View itemView) {
            super(itemView);

            dictionaryFieldWidget = itemView.findViewById(R.id.doc_edit_attr_value);
        }
    }

    @Override
    public int getItemCount() {
        return mFields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the three flag fields map to switch rows, and every other FieldId falls to text
        // input; for example, WEIGHTED gives TYPE_SWITCH (3) and UOM gives TYPE_INPUT (2).
        switch (mFields.get(position).type) {
            case SERIAL_TRACKABLE:
            case WEIGHTED:
            case ALCHOHOLIC:
                return TYPE_SWITCH;
            default:
                return TYPE_INPUT;
        }
    }

    /**
     * Replaces the list reference and rebinds every visible row; no per-item diff is computed.
     */
    public void update(List<Field<?>> goodEditorFields) {
        this.mFields = goodEditorFields;
        notifyDataSetChanged();
    }

    /**
     * Reports the full text after each change, tagged with the position and FieldId from the last
     * bind, and only while active.
     */
    public class TextEditWatcher implements TextWatcher {
        private int mPosition;
        private GoodEditorListener mListener;
        private FieldId mId;

        /**
         * Starts false, so the watcher stays silent until bind turns it on.
         */
        private boolean mIsActive;

        public TextEditWatcher(GoodEditorListener mListener) {
            this.mListener = mListener;
        }

        public void setId(FieldId mId) {
            this.mId = mId;
        }

        public void setPosition(int mPosition) {
            this.mPosition = mPosition;
        }

        public void setActive(boolean mIsActive) {
            this.mIsActive = mIsActive;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mListener != null && mIsActive) {
                // Sends the whole current text on every change, not just the part that changed.
                mListener.onTextChanged(mPosition, mId, s.toString());
            }
        }
    }

    /**
     * Reports a switch toggle with the position and FieldId from the last bind, and only while
     * active, so setChecked during bind is not reported back.
     */
    public class SwitchWatcher implements CompoundButton.OnCheckedChangeListener {
        private FieldId mId;
        private GoodEditorListener mListener;
        private int mPosition;
        private boolean mIsActive;

        public SwitchWatcher(GoodEditorListener mListener) {
            this.mListener = mListener;
        }

        public void setPosition(int mPosition) {
            this.mPosition = mPosition;
        }

        public void setId(FieldId mId) {
            this.mId = mId;
        }

        public void setActive(boolean mIsActive) {
            this.mIsActive = mIsActive;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mListener != null && mIsActive) {
                mListener.onSwitchPressed(mPosition, mId, isChecked);
            }
        }
    }

    /**
     * Callbacks for user edits. Dictionary and date clicks pass the adapter position at click
     * time, while text and switch changes pass the position recorded at bind.
     */
    public interface GoodEditorListener {
        void onSwitchPressed(int position, FieldId id, boolean isChecked);
        void onDictCleared(int position, FieldId id);
        void onDictPressed(int position, FieldId id);
        void onTextChanged(int position, FieldId id, String value);
    }
}
