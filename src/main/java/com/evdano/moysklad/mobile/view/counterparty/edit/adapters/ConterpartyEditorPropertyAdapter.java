/*
 * Shows counterparty properties in a RecyclerView, choosing per field type between a text input, a
 * company type spinner, a date field and an INN search field. Edits flow back through the
 * CpEditorCommon listener. Typed text and spinner choices arrive as onDictionarySelected with the
 * field type, date taps arrive as onDictionaryPressed or a null selection, and search taps arrive
 * as onSearchByInnClicked. Text and search holders each own one SimpleFieldTextEditWatcher, which
 * binding switches off while it loads a field's value, so only user typing is reported. The field
 * list belongs to the caller and is refilled in place by updateData.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.AppPreferences;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CompanyType;
import com.evdano.moysklad.mobile.view.counterparty.common.Field;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.search.MsSearchWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

public class ConterpartyEditorPropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The four view type ids must stay distinct, since getItemViewType returns them and both
     * onCreateViewHolder and onBindViewHolder switch on them.
     */
    private static final int TYPE_INPUT = 10;
    private static final int TYPE_SPINNER = 20;
    private static final int TYPE_DATE = 30;
    private static final int TYPE_SEARCH = 40;

    private Context mContext;
    private List<Field<?>> items;

    protected CpEditorCommon mListener;

    /**
     * Callback used by every holder; a null listener is tolerated, and edits are then simply not
     * reported.
     */
    public interface CpEditorCommon {
        void onSearchByInnClicked(String query);
        <T> void onDictionarySelected(T value, FieldType fieldType);

        void onDictionaryPressed(FieldType fieldType);
    }

    public ConterpartyEditorPropertyAdapter(Context context, List<Field<?>> items, CpEditorCommon listener) {
        mContext = context;
        this.items = items;
        mListener = listener;
    }

    /**
     * Redraws all rows from the current list without replacing it, unlike updateData.
     */
    protected void updateAdapter() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Each holder that shows editable text gets its own new watcher, so watchers are never
        // shared between rows. Every value getItemViewType can return has a case, so the null
        // default is not reached.
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (type) {
            case TYPE_INPUT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_input, parent, false);
                holder = new ViewHolderInput(view, new SimpleFieldTextEditWatcher(mListener));
                break;
            case TYPE_SPINNER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_spinner, parent, false);
                holder = new ViewHolderSpinner(view);
                break;
            case TYPE_DATE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_date, parent, false);
                holder = new ViewHolderDate(view);
                break;
            case TYPE_SEARCH:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_search, parent, false);
                holder = new ViewHolderSearch(view, new SimpleFieldTextEditWatcher(mListener));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each case relies on getItemViewType having mapped that field type to this
        // view type, for example PROPERTY_CERT_DATE to a Field of Date.
        int pos = holder.getAdapterPosition();
        switch (holder.getItemViewType()) {
            case TYPE_INPUT: {
                Field<String> item = (Field<String>) items.get(pos);
                // The watcher is switched off before setText and back on after it, so loading the
                // stored value is not reported to the listener as a user edit. Its field type is
                // reset because the same watcher moves with the holder from row to row.
                ViewHolderInput h = (ViewHolderInput) holder;
                ((SimpleFieldTextEditWatcher)h.mWatcher).setActive(false);
                setInputType(item, h);
                ((SimpleFieldTextEditWatcher)h.mWatcher).setFieldType(item.type);
                // Required fields get a trailing asterisk, so a required field named "Name" shows
                // the hint "Name*"; the plain name goes into the content description.
                ViewExtensionsKt.setMEHint(h.materialEditText, item.required ? item.name + "*" : item.name);
                h.materialEditText.setContentDescription(item.name);
                h.materialEditText.setText(item.value);
                h.materialEditText.setVerticalScrollBarEnabled(true);
                h.materialEditText.setSingleLine(false);
                ((SimpleFieldTextEditWatcher)h.mWatcher).setActive(true);
            } break;
            case TYPE_SPINNER: {
                Field<CompanyType> item = (Field<CompanyType>) items.get(pos);
                ViewHolderSpinner spinner = (ViewHolderSpinner) holder;
                spinner.name.setText(item.required ? item.name + "*" : item.name);
                spinner.spinner.setContentDescription(item.name);
                // The options are rebuilt from CompanyType.values() in enum order on every bind,
                // so a spinner position indexes the same constant in values(), which
                // onItemSelected relies on.
                List<String> objects = new ArrayList<>();
                for (CompanyType type : CompanyType.values()) {
                    objects.add(type.toUiString());
                }
                CompanyTypeSpinnerAdapter adapter = new CompanyTypeSpinnerAdapter(mContext, android.R.layout.simple_spinner_item, objects);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.spinner.setAdapter(adapter);
                // Preselects the option whose text equals item.value.getUiName(), so item.value
                // must be non-null for a spinner field.
                spinner.spinner.setSelection(objects.indexOf(item.value.getUiName()));
                spinner.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Maps the chosen position back to its CompanyType constant and reports it
                        // under this row's field type.
                        if (mListener != null) {
                            mListener.onDictionarySelected(CompanyType.values()[position], item.type);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        return;
                    }
                });
            } break;
            case TYPE_SEARCH: {
                Field<String> item = (Field<String>) items.get(pos);
                ViewHolderSearch h = (ViewHolderSearch) holder;
                h.search.setVisibility(View.VISIBLE);
                ((SimpleFieldTextEditWatcher)h.mWatcher).setActive(false);
                ((SimpleFieldTextEditWatcher)h.mWatcher).setFieldType(item.type);
                // As with text inputs, the watcher is off while the stored value is written, so
                // only later typing reaches the listener.
                h.search.setHint(item.required ? item.name + "*" : item.name);
                h.search.setContentDescription(item.name);
                h.search.setText(item.value);
                ((SimpleFieldTextEditWatcher)h.mWatcher).setActive(true);
                h.search.setVerticalScrollBarEnabled(true);
                h.search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records in preferences that the search widget should be shown, then
                        // hands the current text to the listener as the INN query.
                        new AppPreferences(mContext).setShowSearchWidget(true);
                        if (mListener != null) {
                            mListener.onSearchByInnClicked(h.search.getText());
                        }
                    }
                });
            }
            break;
            case TYPE_DATE: {
                ViewHolderDate h = (ViewHolderDate) holder;
                final Field<Date> item = (Field<Date>) items.get(pos);
                // A null date leaves the widget's text untouched; a set date is shown with a
                // two-digit day and month and a four-digit year, separated by dots.
                if (item.value != null) {
                    h.dictionaryFieldWidget.setText( DateFormatter.dateFormat((Date) item.value, "dd.MM.yyyy") );
                }
                h.dictionaryFieldWidget.setHint(item.required ? item.name + "*" : item.name);
                h.dictionaryFieldWidget.setContentDescription(item.name);
                // The error text is applied only when the field has no value.
                if (item.isValueEmpty()) {
                    h.dictionaryFieldWidget.setError(item.error);
                }
                h.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                    @Override
                    public void onClearClick() {
                        // Clearing reports a null value for this field type, while tapping the
                        // field calls onDictionaryPressed with the same type.
                        if (mListener != null) {
                            mListener.onDictionarySelected(null, item.type);
                        }
                    }

                    @Override
                    public void onFieldClick() {
                        if (mListener != null) {
                            mListener.onDictionaryPressed(item.type);
                        }
                    }
                });
            }
        }
    }

    /**
     * PROPERTY_OGRN, PROPERTY_OGRNIP, PROPERTY_OKPO and PROPERTY_KPP get a numeric keyboard; every
     * other input field gets multi-line text, matching the multi-line setup done in binding.
     */
    private void setInputType(Field<String> item, ViewHolderInput h) {
        switch (item.type) {
            case PROPERTY_OGRN:
            case PROPERTY_OGRNIP:
            case PROPERTY_OKPO:
            case PROPERTY_KPP:
                h.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                h.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Field<?> item = items.get(position);
        switch (item.type) {
            case PROPERTY_COMPANY_TYPE: return TYPE_SPINNER;
            case PROPERTY_CERT_DATE: return TYPE_DATE;
            case PROPERTY_INN: return TYPE_SEARCH;
            default: return TYPE_INPUT;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents of the list passed to the constructor in place, so the caller's list
     * changes too, then redraws every row.
     */
    public void updateData(List<Field<?>> fields) {
        items.clear();
        items.addAll(fields);
        notifyDataSetChanged();
    }

    /**
     * Attaches its watcher once, at creation; binding later retargets it to each row's field type
     * instead of adding new listeners.
     */
    private class ViewHolderInput extends RecyclerView.ViewHolder {

        MaterialEditText materialEditText;
        TextWatcher mWatcher;

        public ViewHolderInput(View itemView, TextWatcher watcher) {
            super(itemView);
            materialEditText = itemView.findViewById(R.id.doc_edit_attr_value);
            mWatcher = watcher;
            materialEditText.addTextChangedListener(mWatcher);
        }
    }

    private class ViewHolderSpinner extends RecyclerView.ViewHolder {

        final TextView name;
        final AppCompatSpinner spinner;

        public ViewHolderSpinner(View itemView) {
            super(itemView);
            spinner = itemView.findViewById(R.id.doc_edit_spinner);
            name = itemView.findViewById(R.id.doc_edit_name);
        }
    }

    private class ViewHolderDate extends RecyclerView.ViewHolder {

        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDate(View itemView) {
            super(itemView);
            dictionaryFieldWidget = itemView.findViewById(R.id.doc_edit_attr_value);
        }
    }

    /**
     * Like the input holder, keeps one watcher on the search widget for the holder's whole life.
     */
    private class ViewHolderSearch extends RecyclerView.ViewHolder {

        MsSearchWidget search;
        TextWatcher mWatcher;

        public ViewHolderSearch(View itemView, TextWatcher watcher) {
            super(itemView);
            search = itemView.findViewById(R.id.find_by_inn);
            mWatcher = watcher;
            search.addTextChangedListener(mWatcher);
        }
    }

    private class ViewHolderDict extends RecyclerView.ViewHolder {

        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDict(View itemView) {
            super(itemView);
            dictionaryFieldWidget = itemView.findViewById(R.id.doc_edit_attr_value);
        }
    }

    /**
     * Reports each finished text change as onDictionarySelected, with the text as a String and the
     * current field type, but only while active; binding toggles mIsActive around its own setText
     * calls.
     */
    public class SimpleFieldTextEditWatcher implements TextWatcher {

        private boolean mIsActive;
        private FieldType mFieldType;

        private CpEditorCommon mListener;

        public SimpleFieldTextEditWatcher(CpEditorCommon listener) {
            mListener = listener;
        }

        public void setFieldType(FieldType fieldType) {
            this.mFieldType = fieldType;
        }

        public void setActive(boolean active) {
            this.mIsActive = active;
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
                mListener.onDictionarySelected(s.toString(), mFieldType);
            }
        }
    }

    /**
     * Sets the error on v if it is one of the three supported widget kinds; any other view, or
     * null, matches no instanceof check and is left unchanged.
     */
    public static void setError(View v, String err) {
        if (v instanceof AppCompatEditText) {
            AppCompatEditText e = (AppCompatEditText) v;
            e.setError(err);
        } else
        if (v instanceof TextInputLayout) {
            TextInputLayout e = (TextInputLayout) v;
            e.setError(err);
        } else
        if (v instanceof DictionaryFieldWidget) {
            DictionaryFieldWidget w = (DictionaryFieldWidget) v;
            w.setError(err);
        }
    }
}
