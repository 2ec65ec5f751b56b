/*
 * Renders a document's custom attribute fields as a RecyclerView list and reports user edits back
 * through DocEditAttrListener. getItemViewType maps each FieldAttr's attributeType to one of five
 * row kinds. onCreateViewHolder inflates the matching layout once per holder, and onBindViewHolder
 * fills a recycled holder with the field at the given position. Text, file and switch rows own a
 * watcher whose id, position and active flag are reset on every bind, so text or checked state set
 * by the code while filling a row is not reported as a user edit. Dictionary, date and file rows
 * report taps and clears with the bound position, and the field list is shared with the caller and
 * refreshed wholesale through notifyDataSetChanged.
 */
package com.evdano.moysklad.mobile.view.document.edit;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.filters.DoubleMinMaxInputFilter;
import com.evdano.moysklad.mobile.common.filters.LongMinMaxInputFilter;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.FieldAttr;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

public class DocEditAttrRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants, one per row kind; they are only compared with each other in the
     * switches below, so they just need to stay distinct.
     */
    private static final int TYPE_INPUT = 0;
    private static final int TYPE_DICT = 1;
    private static final int TYPE_DATE = 2;
    private static final int TYPE_SWITCH = 3;
    private static final int TYPE_CLICKABLE = 4;

    /**
     * Same list object the caller passed in, so updateData's clear and refill change the caller's
     * list too. Every element must be a FieldAttr, because getItemViewType and onBindViewHolder
     * cast each one.
     */
    private List<Field> items;
    private DocEditAttrListener mListener;
    /**
     * Used only to resolve the switch label colour during binding.
     */
    private Context mContext;

    /**
     * Forces a full rebind of every row without saying which items changed.
     */
    protected void updateAdapter() {
        notifyDataSetChanged();
    }

    public DocEditAttrRecyclerAdapter(Context context, List<Field> items, DocEditAttrListener listener) {
        this.mContext = context;
        this.items = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the five constants, and getItemViewType never
        // returns such a value.
        RecyclerView.ViewHolder viewHolder = null;
        View v;

        switch (viewType) {
            case TYPE_INPUT:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.document_edit_attribute_item_input, parent, false);
                // Holders that own a watcher (input, clickable, switch) take the listener here
                // because the watcher is built once per holder and reused across binds; the other
                // holders read mListener at bind time.
                viewHolder = new ViewHolderInput(v, mListener);
                break;
            case TYPE_DICT:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.document_edit_attribute_item_dict, parent, false);
                viewHolder = new ViewHolderDict(v);
                break;
            case TYPE_CLICKABLE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.document_edit_attribute_item_clickable, parent, false);
                viewHolder = new ViewHolderClickable(v, mListener);
                break;
            case TYPE_DATE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.document_edit_attribute_item_date, parent, false);
                viewHolder = new ViewHolderDate(v);
                break;
            case TYPE_SWITCH:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.document_edit_attribute_item_switch, parent, false);
                viewHolder = new ViewHolderSwitch(v, mListener);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        FieldAttr attr;
        switch (viewType) {
            case TYPE_INPUT:
                attr = (FieldAttr) items.get(position);
                ViewHolderInput vhi = (ViewHolderInput) holder;
                // Removing before adding keeps exactly one copy of this holder's watcher on the
                // field; adding alone would stack another copy on every rebind of a recycled
                // holder and report each keystroke several times.
                vhi.materialEditText.removeTextChangedListener(vhi.mWatcher);
                vhi.materialEditText.addTextChangedListener(vhi.mWatcher);

                // The watcher stays inactive while the field is refilled, so setText calls below
                // are not sent as user edits; each type branch reactivates it after its setText.
                // Id and position are replaced because the holder may last have shown another
                // field.
                vhi.mWatcher.setActive(false);
                vhi.mWatcher.setId(attr.attributeId);
                vhi.mWatcher.setPosition(position);
                // Required fields get a trailing asterisk in the hint, so a required field named
                // Comment shows Comment*.
                String name = attr.required ? attr.name + "*" : attr.name;
                ViewExtensionsKt.setMEHint(vhi.materialEditText, name);
                switch (attr.attributeType) {
                    case TEXT:
                        // TEXT allows up to 255 characters over several lines, with vertical
                        // scrolling.
                        vhi.materialEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
                        vhi.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        vhi.materialEditText.setText((CharSequence) attr.value);
                        vhi.materialEditText.setVerticalScrollBarEnabled(true);
                        vhi.materialEditText.setSingleLine(false);
                        vhi.mWatcher.setActive(true);
                        break;
                    case LONG:
                        vhi.materialEditText.setFilters(new InputFilter[]{new LongMinMaxInputFilter(Long.MIN_VALUE, Long.MAX_VALUE)});
                        vhi.materialEditText.setSingleLine(true);
                        vhi.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // A null value clears the field so a recycled row does not keep the
                        // previous field's number.
                        if (attr.value != null) {
                            vhi.materialEditText.setText(attr.value.toString());
                        } else {
                            vhi.materialEditText.setText("");
                        }
                        vhi.mWatcher.setActive(true);
                        break;
                    case LINK:
                    case STRING:
                        vhi.materialEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
                        vhi.materialEditText.setSingleLine(true);
                        // Within LINK and STRING, only a field whose type string equals link gets
                        // the visible-password variation; every other one is plain text.
                        if ("link".equals(attr.type)) {
                            vhi.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        } else {
                            vhi.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                        vhi.materialEditText.setText((CharSequence) attr.value);
                        vhi.mWatcher.setActive(true);
                        break;
                    case DOUBLE:
                        vhi.materialEditText.setFilters(new InputFilter[]{new DoubleMinMaxInputFilter(-Double.MAX_VALUE, Double.MAX_VALUE)});
                        vhi.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if (attr.value != null) {
                            // %f always prints six decimals, and the comma is swapped for a dot so
                            // a locale with a decimal comma still shows a dot: 2.5 under such a
                            // locale becomes 2,500000 and then 2.500000.
                            String d = String.format(Locale.getDefault(), "%f", (Double) attr.value).replace(",", ".");
                            vhi.materialEditText.setText(d);
                        } else {
                            vhi.materialEditText.setText("");
                        }
                        vhi.materialEditText.setSingleLine(true);
                        vhi.mWatcher.setActive(true);
                        break;
                }
                // The field's error text is applied only when its value is empty.
                if (attr.isValueEmpty()) {
                    String error = attr.error;

                    vhi.materialEditText.setError(error);
                }
                break;
            case TYPE_DICT:
                final FieldAttr itemDict = (FieldAttr) items.get(position);
                final ViewHolderDict vhd = (ViewHolderDict) holder;
                // Dictionary rows have no watcher; the widget is refilled and given a fresh
                // listener on each bind.
                vhd.dictionaryFieldWidget.setHint(itemDict.required ? itemDict.name + "*" : itemDict.name);

                // These eleven types are exactly the ones getItemViewType sends to TYPE_DICT, so
                // every dictionary row goes through this branch.
                switch (itemDict.attributeType) {
                    case PRODUCT_FOLDER:
                    case COUNTERPARTY:
                    case EMPLOYEE:
                    case PRODUCT:
                    case PROJECT:
                    case ORGANIZATION:
                    case BUNDLE:
                    case SERVICE:
                    case STORE:
                    case CUSTOM_ENTITY:
                    case CONTRACT:
                        // A non-null value is cast to AttributeEntityValue and shown by its name.
                        if (itemDict.value != null) {
                            vhd.dictionaryFieldWidget.setText(((AttributeEntityValue) itemDict.value).getName());
                        } else {
                            vhd.dictionaryFieldWidget.setText("");
                        }
                        // The callbacks capture this bind's position and item, pass the field name
                        // as the entity type argument and always pass null as the id.
                        vhd.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                            @Override
                            public void onFieldClick() {
                                if (mListener != null) {
                                    mListener.onAttrDictPressed(position, itemDict.attributeId, null, itemDict.attributeType, itemDict.name);
                                }
                            }

                            @Override
                            public void onClearClick() {
                                if (mListener != null) {
                                    mListener.onAttrDictCleared(position, itemDict.attributeId, null, itemDict.attributeType);
                                }
                            }
                        });
                        if (itemDict.isValueEmpty()) {
                            vhd.dictionaryFieldWidget.setError(itemDict.error);
                        }
                        break;
                }

                break;
            case TYPE_CLICKABLE:
                final FieldAttr itemClickable = (FieldAttr) items.get(position);
                final ViewHolderClickable vhc = (ViewHolderClickable) holder;

                vhc.mWatcher.setActive(false);
                vhc.mWatcher.setId(itemClickable.attributeId);
                vhc.mWatcher.setPosition(position);
                // A FILE value may be a String, shown as is, or a File, of which only the file
                // name is shown. A null value clears the text.
                if (itemClickable.value != null) {
                    if (itemClickable.value instanceof String) {
                        vhc.dictionaryFieldWidget.setText((String) itemClickable.value);
                    } else {
                        vhc.dictionaryFieldWidget.setText(((File) itemClickable.value).getName());
                    }
                } else {
                    vhc.dictionaryFieldWidget.setText("");
                }
                vhc.dictionaryFieldWidget.setHint(itemClickable.required ? itemClickable.name + "*" : itemClickable.name);
                vhc.mWatcher.setActive(true);
                // Tap and clear callbacks are installed only when a listener exists, and each
                // callback checks it again before calling. Clearing a file reuses
                // onAttrDictCleared, the same call that dictionary and date rows make.
                if (mListener != null) {
                    vhc.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                        @Override
                        public void onFieldClick() {
                            if (mListener != null) {
                                mListener.onAttrClickablePressed(position, itemClickable.attributeId, itemClickable.attributeType);
                            }
                        }

                        @Override
                        public void onClearClick() {
                            if (mListener != null) {
                                mListener.onAttrDictCleared(position, itemClickable.attributeId, null, itemClickable.attributeType);
                            }
                        }
                    });
                }
                break;
            case TYPE_DATE:
                final ViewHolderDate vhdt = (ViewHolderDate) holder;
                final FieldAttr itemDate = (FieldAttr) items.get(position);
                String dateName;
                if (itemDate.value != null) {
                    // The date is shown with the pattern dd.MM.yyyy HH:mm, day first and time
                    // last.
                    dateName = DateFormatter.dateFormat((Date) itemDate.value, "dd.MM.yyyy HH:mm");
                    vhdt.dictionaryFieldWidget.setText(dateName);
                } else {
                    vhdt.dictionaryFieldWidget.setText("");
                }
                // dateName is reused to hold the hint once the shown text has been set.
                dateName = itemDate.required ? itemDate.name + "*" : itemDate.name;
                vhdt.dictionaryFieldWidget.setHint(dateName);
                if (itemDate.isValueEmpty()) {
                    vhdt.dictionaryFieldWidget.setError(itemDate.error);
                }
                vhdt.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                    @Override
                    public void onFieldClick() {
                        if (mListener != null) {
                            // Unlike dictionary rows, a date tap passes an empty string as the
                            // entity type.
                            mListener.onAttrDictPressed(position, itemDate.attributeId, null, itemDate.attributeType, "");
                        }
                    }

                    @Override
                    public void onClearClick() {
                        if (mListener != null) {
                            mListener.onAttrDictCleared(position, itemDate.attributeId, null, itemDate.attributeType);
                        }
                    }
                });
                break;
            case TYPE_SWITCH:
                attr = (FieldAttr) items.get(position);
                ViewHolderSwitch vhs = (ViewHolderSwitch) holder;
                // Deactivating first matters because a recycled holder still has this watcher as
                // its checked-change listener from the previous bind, so the setChecked below
                // would otherwise report the new field's stored value as a user toggle.
                vhs.mWatcher.setActive(false);
                vhs.mWatcher.setPosition(position);
                vhs.mWatcher.setId(attr.attributeId);
                vhs.name.setText(attr.required ? attr.name + "*" : attr.name);
                // The label colour is reset on each bind to the fixed document text colour.
                vhs.name.setTextColor(ContextCompat.getColor(mContext, R.color.docTxtBlack));
                if (attr.isValueEmpty()) {
                    vhs.name.setError(attr.error);
                }
                // A null value shows as unchecked.
                vhs.sw.setChecked(attr.value != null && (Boolean) attr.value);
                vhs.mWatcher.setActive(true);
                // Attaching after setChecked and reactivation means only later user toggles reach
                // onAttrSwitchPressed.
                vhs.sw.setOnCheckedChangeListener(vhs.mWatcher);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item is cast to FieldAttr, so any other Field subtype throws ClassCastException
        // here.
        FieldAttr attr = (FieldAttr) items.get(position);
        switch (attr.attributeType) {
            case PRODUCT_FOLDER:
            case COUNTERPARTY:
            case EMPLOYEE:
            case PRODUCT:
            case PROJECT:
            case ORGANIZATION:
            case BUNDLE:
            case SERVICE:
            case STORE:
            case CUSTOM_ENTITY:
            case CONTRACT:
                return TYPE_DICT;
            case TIME:
            case DATE:
                return TYPE_DATE;
            case BOOLEAN:
                return TYPE_SWITCH;
            case FILE:
                return TYPE_CLICKABLE;
            // TEXT, LONG, LINK, STRING, DOUBLE and every type not listed above fall to the input
            // row, whose bind step configures those five named types.
            default:
                return TYPE_INPUT;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents of the shared list in place, then rebinds every row.
     */
    public void updateData(List<Field> fields) {
        items.clear();
        items.addAll(fields);
        notifyDataSetChanged();
    }

    /**
     * Sets the error on whichever of three widget kinds the view is, checked in this order; any
     * other view is left unchanged.
     */
    public static void setError(View view, String error) {
        if (view instanceof AppCompatEditText) {
            AppCompatEditText et = (AppCompatEditText) view;
            et.setError(error);
        } else if (view instanceof TextInputLayout) {
            TextInputLayout et = (TextInputLayout) view;
            et.setError(error);
        } else if (view instanceof DictionaryFieldWidget) {
            DictionaryFieldWidget dfw = (DictionaryFieldWidget) view;
            dfw.setError(error);
        }
    }

    /**
     * Callbacks through which rows report edits; each receives the adapter position and attribute
     * id recorded at bind time.
     */
    public interface DocEditAttrListener {
        void onAttrTextChanged(int position, Id attributeId, String value);

        void onAttrDictPressed(int position, Id attributeId, Id id, AttributeType attributeType, String entityType);

        void onAttrDictCleared(int position, Id attributeId, Id id, AttributeType attributeType);

        void onAttrSwitchPressed(int position, Id attributeId, boolean value);

        void onAttrClickablePressed(int position, Id attributeId, AttributeType attributeType);
    }

    /**
     * Keeps one TextEditWatcher for its whole lifetime; onBindViewHolder retargets it to each
     * field the holder shows.
     */
    class ViewHolderInput extends RecyclerView.ViewHolder {
        MaterialEditText materialEditText;
        TextEditWatcher mWatcher;

        public ViewHolderInput(View v, DocEditAttrListener listener) {
            super(v);
            materialEditText = itemView.findViewById(R.id.doc_edit_attr_value);
            mWatcher = new TextEditWatcher(listener);
        }
    }

    class ViewHolderDict extends RecyclerView.ViewHolder {
        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDict(View v) {
            super(v);

            dictionaryFieldWidget = v.findViewById(R.id.doc_edit_attr_value);
        }
    }

    /**
     * Shows a FILE attribute in the dictionary-style widget and keeps a watcher retargeted on each
     * bind.
     */
    class ViewHolderClickable extends RecyclerView.ViewHolder {
        DictionaryFieldWidget dictionaryFieldWidget;
        TextEditWatcher mWatcher;

        public ViewHolderClickable(View v, DocEditAttrListener listener) {
            super(v);

            dictionaryFieldWidget = itemView.findViewById(R.id.doc_edit_attr_value);
            mWatcher = new TextEditWatcher(listener);
        }
    }

    class ViewHolderSwitch extends RecyclerView.ViewHolder {
        SwitchCompat sw;
        TextView name;
        SwitchWatcher mWatcher;

        public ViewHolderSwitch(View v, DocEditAttrListener listener) {
            super(v);
            sw = v.findViewById(R.id.doc_edit_attr_switch);
            name = v.findViewById(R.id.doc_edit_attr_name);
            mWatcher = new SwitchWatcher(listener);
        }
    }

    class ViewHolderDate extends RecyclerView.ViewHolder {
        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDate(View v) {
            super(v);

            dictionaryFieldWidget = v.findViewById(R.id.doc_edit_attr_value);
        }
    }

    /**
     * Forwards checked changes to onAttrSwitchPressed with the id and position of the last bound
     * field, but only while active. The flag starts false, so nothing is reported before the first
     * bind completes.
     */
    public class SwitchWatcher implements CompoundButton.OnCheckedChangeListener {
        private DocEditAttrListener mListener;
        private int mPosition;
        private Id mId;
        private boolean mIsActive;

        public SwitchWatcher(DocEditAttrListener listener) {
            mListener = listener;
        }

        public void setId(Id id) {
            mId = id;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        public void setActive(boolean isActive) {
            this.mIsActive = isActive;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mListener != null && mIsActive) {
                mListener.onAttrSwitchPressed(mPosition, mId, isChecked);
            }
        }
    }

    /**
     * Text counterpart of SwitchWatcher: the same active flag gates reporting, and only
     * afterTextChanged acts, sending the whole current text as a string.
     */
    public class TextEditWatcher implements TextWatcher {
        private DocEditAttrListener mListener;
        private int mPosition;
        private Id mId;
        private boolean mIsActive;

        public TextEditWatcher(DocEditAttrListener listener) {
            mListener = listener;
        }

        public void setId(Id id) {
            mId = id;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        public void setActive(boolean isActive) {
            this.mIsActive = isActive;
        }

        /**
         * Only the final text is reported, so the two earlier callbacks do nothing.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mListener != null && mIsActive) {
                mListener.onAttrTextChanged(mPosition, mId, s.toString());
            }
        }
    }
}
