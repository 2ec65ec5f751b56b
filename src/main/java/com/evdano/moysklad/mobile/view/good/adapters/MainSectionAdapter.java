/*
 * Displays the main section of a good editor as a RecyclerView list, one row per Field, and picks
 * each row's layout from the field's FieldId: a switch, a dictionary picker or a text/number
 * input. getItemViewType maps the id to a row type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the field's name, required flag, value and error.
 * User actions never change the list here; they go out through GoodEditorListener with a position
 * and the FieldId, and a new list is applied with update. Reused rows keep their own watcher
 * objects, whose position, id and active flag are reset on every bind.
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
import com.evdano.moysklad.mobile.common.filters.DoubleMinMaxInputFilter;
import com.evdano.moysklad.mobile.common.filters.LongMinMaxInputFilter;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.domain.model.common.Country;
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

/**
 * адаптер для главной секции редактора товара
 */
public class MainSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to resolve the label text colour of switch rows.
     */
    private Context mContext;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so each must be distinct.
     */
    private final int TYPE_IMAGE = 0;
    private final int TYPE_DICT = 1;
    private final int TYPE_INPUT = 2;
    private final int TYPE_SWITCH = 3;
    private final int TYPE_DATE = 4;

    /**
     * Rows are read from this list by position. The adapter holds the caller's list reference, and
     * update swaps in a new one.
     */
    private List<Field<?>> mFields;

    /**
     * May be null. Every callback and watcher checks it before calling.
     */
    private GoodEditorListener mListener;

    public MainSectionAdapter(Context context, List<Field<?>> fields, GoodEditorListener listener) {
        mFields = fields;
        mListener = listener;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Each layout is inflated with attachToRoot false because RecyclerView attaches the row
        // itself. Any unknown viewType falls to default and yields null.
        switch (viewType) {
            case TYPE_DICT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_dict, parent, false);
                vh = new ViewHolderDict(view);
                break;
            }
            case TYPE_INPUT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_input, parent, false);
                // Input and switch holders get the listener because their watchers report changes.
                // Dict and date rows build their click callbacks during binding instead.
                vh = new ViewHolderInput(view, mListener);
                break;
            }
            case TYPE_SWITCH: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_switch, parent, false);
                vh = new ViewHolderSwitch(view, mListener);
                break;
            }
            case TYPE_DATE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_date, parent, false);
                vh = new ViewHolderDate(view);
                break;
            }
            default:
                vh = null;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_DICT: {
                ViewHolderDict vh = (ViewHolderDict) holder;
                Field<?> field = mFields.get(position);
                // Required fields get an asterisk after the name, so "Name" becomes "Name*". The
                // content description keeps the plain name.
                vh.dictionaryFieldWidget.setHint(field.required ? field.name + "*" : field.name);
                vh.dictionaryFieldWidget.setContentDescription(field.name);
                // A null value clears the text, so a recycled row does not keep the previous
                // field's value.
                if (field.value != null) {
                    vh.dictionaryFieldWidget.setText(fieldToString(field));
                } else {
                    vh.dictionaryFieldWidget.setText(null);
                }
                // The callback is rebuilt on every bind. It reads getAdapterPosition at click time
                // rather than the bind position, so the reported row stays right if rows shift,
                // while field.type is the one captured here.
                vh.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {

                    @Override
                    public void onFieldClick() {
                        if (mListener != null) mListener.onDictPressed(holder.getAdapterPosition(), field.type);
                    }

                    @Override
                    public void onClearClick() {
                        if (mListener != null) mListener.onDictCleared(holder.getAdapterPosition(), field.type);
                    }
                });
                // The error text is applied only while the field has no value.
                if(field.isValueEmpty()){
                    vh.dictionaryFieldWidget.setError(field.error);
                }
                break;
            }
            case TYPE_INPUT: {
                Field<?> field = mFields.get(position);
                ViewHolderInput vh = (ViewHolderInput) holder;
                // Removing before adding keeps exactly one registration of this holder's watcher,
                // although the same holder is bound many times.
                vh.materialEditText.removeTextChangedListener(vh.mWatcher);
                vh.materialEditText.addTextChangedListener(vh.mWatcher);
                // The watcher is muted before any text is set, so the setText calls below do not
                // reach the listener as user edits. Each branch of the switch re-enables it after
                // its setText.
                vh.mWatcher.setActive(false);
                vh.mWatcher.setId(field.type);
                // The bind position, not the adapter position, is what text changes report for
                // this row.
                vh.mWatcher.setPosition(position);
                ViewExtensionsKt.setMEHint(vh.materialEditText, field.required ? field.name + "*" : field.name);
                vh.materialEditText.setContentDescription(field.name);
                // The per-field input rules are as follows. Volume, weight and minimum balance
                // accept decimals from 0 to Double.MAX_VALUE. Capacity accepts 0 to 1,000,000 and
                // strength 0 to 100. TYPE accepts whole numbers within int range. Every other
                // field is multi-line text of at most 255 characters.
                switch (field.type) {
                    case VOLUME:
                    case WEIGHT:
                    case MINIMUM_BALANCE:
                        vh.materialEditText.setFilters(new InputFilter[] {new DoubleMinMaxInputFilter(0D, Double.MAX_VALUE)});
                        vh.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        // The value is cast to CharSequence, so fields shown as inputs must hold
                        // text or null, or the cast throws ClassCastException.
                        vh.materialEditText.setText((CharSequence) field.value);
                        vh.materialEditText.setVerticalScrollBarEnabled(false);
                        vh.materialEditText.setSingleLine(true);
                        vh.mWatcher.setActive(true);
                        break;
                    case CAPACITY:
                        // The int literal 1_000_000 is widened to double for the filter's upper
                        // bound.
                        vh.materialEditText.setFilters(new InputFilter[] {new DoubleMinMaxInputFilter(0D, 1_000_000)});
                        vh.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        vh.materialEditText.setText((CharSequence) field.value);
                        vh.materialEditText.setVerticalScrollBarEnabled(false);
                        vh.materialEditText.setSingleLine(true);
                        vh.mWatcher.setActive(true);
                        break;
                    case STRENGTH:
                        vh.materialEditText.setFilters(new InputFilter[] {new DoubleMinMaxInputFilter(0D, 100D)});
                        vh.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        vh.materialEditText.setText((CharSequence) field.value);
                        vh.materialEditText.setVerticalScrollBarEnabled(false);
                        vh.materialEditText.setSingleLine(true);
                        vh.mWatcher.setActive(true);
                        break;
                    case TYPE:
                        // The long-based filter is bounded to the int range, so a number that fits
                        // a long but not an int is refused.
                        vh.materialEditText.setFilters(new InputFilter[]{new LongMinMaxInputFilter(Integer.MIN_VALUE, Integer.MAX_VALUE)});
                        vh.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        vh.materialEditText.setText((CharSequence) field.value);
                        vh.materialEditText.setVerticalScrollBarEnabled(false);
                        vh.materialEditText.setSingleLine(true);
                        vh.mWatcher.setActive(true);
                        break;
                    default:
                        // The fallback case covers every FieldId that getItemViewType does not map
                        // to a switch or a dictionary.
                        vh.materialEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
                        vh.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        vh.materialEditText.setText((CharSequence) field.value);
                        vh.materialEditText.setVerticalScrollBarEnabled(true);
                        vh.materialEditText.setSingleLine(false);
                        vh.mWatcher.setActive(true);
                }
                if(field.isValueEmpty()){
                    vh.materialEditText.setError(field.error);
                }
                break;
            }
            case TYPE_SWITCH: {
                Field<?> field = mFields.get(position);
                ViewHolderSwitch vh = (ViewHolderSwitch) holder;
                // The watcher is muted because the same SwitchWatcher is still attached to this
                // switch from an earlier bind. Without this, setChecked below would report the
                // bound value as a press.
                vh.mWatcher.setActive(false);
                vh.mWatcher.setPosition(position);
                vh.mWatcher.setId(field.type);
                vh.name.setText(field.required ? field.name + "*" : field.name);
                // The colour is reset on every bind because recycled rows share the TextView.
                vh.name.setTextColor(ContextCompat.getColor(mContext, R.color.docTxtBlack));
                if(field.isValueEmpty()){
                    vh.name.setError(field.error);
                }
                // A null value shows as unchecked. Any non-null value must be a Boolean, or the
                // cast fails.
                boolean isChecked = field.value != null ? (boolean) field.value : false;
                vh.sw.setChecked(isChecked);
                vh.mWatcher.setActive(true);
                vh.sw.setOnCheckedChangeListener(vh.mWatcher);
                vh.sw.setContentDescription(field.name);
                break;
            }
            case TYPE_DATE: {
                ViewHolderDate vh = (ViewHolderDate) holder;
                Field<?> field = mFields.get(position);
                if(field.value != null){
                    // The value must be a Date. It is shown with the pattern day.month.year
                    // hours:minutes.
                    String data = DateFormatter.dateFormat((Date) field.value, "dd.MM.yyyy HH:mm");
                    vh.dictionaryFieldWidget.setText(data);
                }
                vh.dictionaryFieldWidget.setHint(field.required ? field.name + "*" : field.name);
                vh.dictionaryFieldWidget.setContentDescription(field.name);
                if(field.isValueEmpty()){
                    vh.dictionaryFieldWidget.setError(field.error);
                }
                // Date rows report through the same onDictPressed and onDictCleared callbacks as
                // dictionary rows, so the listener tells them apart only by FieldId.
                vh.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {

                    @Override
                    public void onFieldClick() {
                        if(mListener != null){
                            mListener.onDictPressed(holder.getAdapterPosition(), field.type);
                        }
                    }

                    @Override
                    public void onClearClick() {
                        if(mListener != null){
                            mListener.onDictCleared(holder.getAdapterPosition(), field.type);
                        }
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * The caller only invokes this with a non-null value. Folder, owner, group, supplier, unit and
     * country use the domain object's getName. Other ids, such as VAT, fall back to toString.
     */
    private String fieldToString(Field<?> field) {
        switch (field.type){
            case FOLDER:
                return ((ProductFolder) field.value).getName();
            case OWNER:
                return ((Employee) field.value).getName();
            case GROUP:
                return ((Group) field.value).getName();
            case SUPPLIER:
                return ((Counterparty) field.value).getName();
            case UOM:
                return ((Uom) field.value).getName();
            case COUNTRY:
                return ((Country) field.value).getName();
            default:
                return field.value.toString();
        }
    }

    @Override
    public int getItemCount() {
        return mFields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ARCHIVED, SHARED and EXCISE become switches. GROUP, SUPPLIER, UOM, FOLDER, OWNER,
        // COUNTRY and VAT become dictionary pickers. Every other id, numeric ones included,
        // becomes an input row.
        FieldId id = mFields.get(position).type;
        switch (id) {
            case ARCHIVED:
            case SHARED:
            case EXCISE:
                return TYPE_SWITCH;
            case GROUP:
            case SUPPLIER:
            case UOM:
            case FOLDER:
            case OWNER:
            case COUNTRY:
            case VAT:
                return TYPE_DICT;
            default:
                return TYPE_INPUT;
        }
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing, so rows rebind and their
     * watchers are reset.
     */
    public void update(List<Field<?>> fields) {
        mFields = fields;
        notifyDataSetChanged();
    }

    /**
     * Dictionary and date holders look up the same view id, each in its own layout.
     */
    class ViewHolderDict extends RecyclerView.ViewHolder {

        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDict(View itemView) {
            super(itemView);
            dictionaryFieldWidget = (DictionaryFieldWidget) itemView.findViewById(R.id.doc_edit_attr_value);
        }
    }

    class ViewHolderDate extends RecyclerView.ViewHolder {

        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDate(View itemView) {
            super(itemView);
            dictionaryFieldWidget = (DictionaryFieldWidget) itemView.findViewById(R.id.doc_edit_attr_value);
        }
    }

    /**
     * The holder creates one TextEditWatcher for its lifetime. Binding re-targets that watcher to
     * the current field instead of creating a new one.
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
     * Positions are adapter positions for the dictionary callbacks and bind positions for the text
     * and switch callbacks.
     */
    public interface GoodEditorListener {
        void onDictPressed(int position, FieldId id);
        void onDictCleared(int position, FieldId id);
        void onTextChanged(int position, FieldId id, String newString);
        void onSwitchPressed(int position, FieldId id, boolean isChecked);
    }

    /**
     * Forwards only afterTextChanged, and only while active. Until setActive(true) is called, no
     * edits are reported.
     */
    public class TextEditWatcher implements TextWatcher{

        private GoodEditorListener mListener;
        private int mPosition;
        private FieldId mId;
        private boolean mIsActive = false;

        public TextEditWatcher(GoodEditorListener listener) {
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
            // Reports the whole current text, not the change. Typing "5" after "1." reports "1.5".
            if (mListener != null && mIsActive) mListener.onTextChanged(mPosition, mId, editable.toString());
        }
    }

    /**
     * Mirrors TextEditWatcher for switches. It is attached once per bind and reports a toggle only
     * while active.
     */
    public class SwitchWatcher implements CompoundButton.OnCheckedChangeListener {

        private GoodEditorListener mListener;
        private int mPosition;
        private FieldId mId;
        private boolean mIsActive = false;

        public SwitchWatcher(GoodEditorListener listener) {
            mListener = listener;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        public void setId(FieldId id) {
            mId = id;
        }

        public void setActive(boolean isActive) {
            mIsActive = isActive;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The listener receives the new checked state along with the position and id stored at
            // the last bind.
            if (mListener != null && mIsActive) mListener.onSwitchPressed(mPosition, mId, isChecked);
        }
    }
}
