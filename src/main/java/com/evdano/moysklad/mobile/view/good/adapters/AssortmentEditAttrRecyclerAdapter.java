/*
 * Binds a list of attribute fields to editable rows in a RecyclerView, choosing one of five row
 * layouts from each field's attribute type. getItemViewType maps the type to a view-type code,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it from
 * the field's value, name, required flag and error. User actions flow back through
 * DocEditAttrListener. Text and switch rows report through per-holder watcher objects that are
 * muted while a bind writes the stored value. Date, dictionary and file rows report clicks and
 * clears through anonymous widget listeners. The item list is shared with the caller and replaced
 * in place by updateData.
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
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldAttr;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

public class AssortmentEditAttrRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder; each code pairs one layout with one holder class.
     */
    private static final int TYPE_INPUT = 0;
    private static final int TYPE_DICT = 1;
    private static final int TYPE_DATE = 2;
    private static final int TYPE_SWITCH = 3;
    private static final int TYPE_CLICKABLE = 4;

    /**
     * Used only to resolve the switch label color at bind time.
     */
    private Context mContext;
    /**
     * The list passed in by the caller, held without a copy; updateData clears and refills this
     * same object, so the caller's reference sees the change. Every element must be a FieldAttr,
     * since getItemViewType and each bind branch cast to it.
     */
    private List<Field<?>> items;
    /**
     * May be null: every callback path checks it before use, so with a null listener the rows
     * still display but report nothing.
     */
    private DocEditAttrListener mListener;

    public AssortmentEditAttrRecyclerAdapter(Context context, List<Field<?>> items, DocEditAttrListener listener) {
        this.mContext = context;
        this.items = items;
        mListener = listener;
    }

    /**
     * Redraws every row from the current list without changing the list.
     */
    protected void updateAdapter() {
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, since RecyclerView
     * attaches it itself. Only the input, switch and clickable holders receive the listener,
     * because their watchers forward events; date and dictionary holders get their listeners later
     * in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = null;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_INPUT:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_input, parent, false);
                viewHolder = new ViewHolderInput(root, mListener);
                break;
            case TYPE_SWITCH:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_switch, parent, false);
                viewHolder = new ViewHolderSwitch(root, mListener);
                break;
            case TYPE_DATE:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_date, parent, false);
                viewHolder = new ViewHolderDate(root);
                break;
            case TYPE_DICT:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_dict, parent, false);
                viewHolder = new ViewHolderDict(root);
                break;
            case TYPE_CLICKABLE:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_edit_attribute_item_clickable, parent, false);
                viewHolder = new ViewHolderClickable(root, mListener);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    /**
     * Fills a holder from the item at position. The branch is picked from the holder's own view
     * type, which RecyclerView keeps equal to getItemViewType for that position. Branches rewrite
     * hint and text so nothing shown by a previously bound row survives recycling.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case TYPE_INPUT: {
                FieldAttr item = (FieldAttr) items.get(position);
                ViewHolderInput viewHolderInput = (ViewHolderInput) holder;
                // Removing before adding keeps exactly one copy of the watcher on the field; a
                // recycled holder already carries it, and adding it again would send each edit to
                // the listener twice.
                viewHolderInput.materialEditText.removeTextChangedListener(viewHolderInput.mWatcher);
                viewHolderInput.materialEditText.addTextChangedListener(viewHolderInput.mWatcher);
                // Muted before the setText calls below, so writing the stored value is not
                // reported back as a user edit; each known type branch turns it on again at its
                // end.
                viewHolderInput.mWatcher.setActive(false);
                viewHolderInput.mWatcher.setId(item.attributeId);
                viewHolderInput.mWatcher.setPosition(position);
                // A required field shows its name followed by an asterisk, so a field named Weight
                // shows the hint Weight*.
                ViewExtensionsKt.setMEHint(viewHolderInput.materialEditText, !item.required ? item.name : item.name + "*");
                viewHolderInput.materialEditText.setContentDescription(item.name);
                switch (item.attributeType) {
                    case DOUBLE:
                        viewHolderInput.materialEditText.setFilters(new InputFilter[]{new DoubleMinMaxInputFilter(-Double.MAX_VALUE, Double.MAX_VALUE)});
                        viewHolderInput.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if (item.value != null) {
                            // %f prints six decimals with the default locale's separator; the
                            // replace turns a comma into a point, so 2.5 shows as 2.500000 whether
                            // the locale writes 2,500000 or 2.500000.
                            viewHolderInput.materialEditText.setText(String.format(Locale.getDefault(), "%f", (Double) item.value).replace(",", "."));
                        } else {
                            viewHolderInput.materialEditText.setText(null);
                        }
                        viewHolderInput.materialEditText.setSingleLine(true);
                        viewHolderInput.mWatcher.setActive(true);
                        break;
                    case LONG:
                        viewHolderInput.materialEditText.setFilters(new InputFilter[]{new LongMinMaxInputFilter(Long.MIN_VALUE, Long.MAX_VALUE)});
                        viewHolderInput.materialEditText.setSingleLine(true);
                        viewHolderInput.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if(item.value != null){
                            // The stored number is shown through toString, so 42 shows as 42 with
                            // no padding or grouping.
                            viewHolderInput.materialEditText.setText(item.value.toString());
                        } else {
                            viewHolderInput.materialEditText.setText(null);
                        }
                        viewHolderInput.mWatcher.setActive(true);
                        break;
                    case TEXT:
                        // Free text is capped at 255 characters and may wrap over several lines,
                        // unlike the single-line string and link rows.
                        viewHolderInput.materialEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
                        viewHolderInput.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        viewHolderInput.materialEditText.setText((CharSequence) item.value);
                        viewHolderInput.materialEditText.setVerticalScrollBarEnabled(true);
                        viewHolderInput.materialEditText.setSingleLine(false);
                        viewHolderInput.mWatcher.setActive(true);
                        break;
                    case STRING:
                    case LINK:
                        viewHolderInput.materialEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
                        viewHolderInput.materialEditText.setSingleLine(true);
                        // The check reads the field's type string rather than attributeType, so a
                        // LINK attribute gets the visible-password text variation only when its
                        // type equals link exactly; otherwise it gets plain text input.
                        if ("link".equals(item.type)) {
                            viewHolderInput.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        } else {
                            viewHolderInput.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                        viewHolderInput.materialEditText.setText((CharSequence) item.value);
                        viewHolderInput.mWatcher.setActive(true);
                        break;
                    // Any other attribute type routed here leaves the watcher muted, so edits in
                    // such a row are not reported.
                    default:
                        break;
                }
                // The error shows only while the value is empty. A row that has a value clears
                // one left on the holder by an earlier bind.
                viewHolderInput.materialEditText.setError(item.isValueEmpty() ? item.error : null);
                break;
            }
            case TYPE_SWITCH: {
                FieldAttr item = (FieldAttr) items.get(position);
                ViewHolderSwitch viewHolderSwitch = (ViewHolderSwitch) holder;
                // The watcher is pointed at this row's position and id before setChecked runs. On
                // a recycled holder the watcher from the earlier bind is still attached, so it
                // stays muted until the stored state is set.
                viewHolderSwitch.mWatcher.setActive(false);
                viewHolderSwitch.mWatcher.setPosition(position);
                viewHolderSwitch.mWatcher.setId(item.attributeId);
                // The asterisk and the error both go on the label, because the switch row has no
                // hint to carry them.
                viewHolderSwitch.name.setText(!item.required ? item.name : item.name + "*");
                viewHolderSwitch.name.setTextColor(ContextCompat.getColor(mContext, R.color.docTxtBlack));
                viewHolderSwitch.name.setError(item.isValueEmpty() ? item.error : null);
                // A null value shows as unchecked; any non-null value must be a Boolean or the
                // cast fails.
                viewHolderSwitch.sw.setChecked(item.value != null ? (boolean) item.value : false);
                viewHolderSwitch.mWatcher.setActive(true);
                // Set only after the stored state is applied, so on a freshly created holder the
                // first setChecked runs with no listener at all.
                viewHolderSwitch.sw.setOnCheckedChangeListener(viewHolderSwitch.mWatcher);
                viewHolderSwitch.sw.setContentDescription(item.name);
                break;
            }
            case TYPE_DATE: {
                final ViewHolderDate viewHolderDate = (ViewHolderDate) holder;
                final FieldAttr item = (FieldAttr) items.get(position);
                if(item.value != null) {
                    // The pattern is day.month.year followed by hours:minutes on the 24-hour
                    // clock. With a null value the text is cleared.
                    viewHolderDate.dictionaryFieldWidget.setText(DateFormatter.dateFormat((Date) item.value, "dd.MM.yyyy HH:mm"));
                } else {
                    viewHolderDate.dictionaryFieldWidget.setText(null);
                }
                viewHolderDate.dictionaryFieldWidget.setHint(!item.required ? item.name : item.name + "*");
                viewHolderDate.dictionaryFieldWidget.setContentDescription(item.name);
                viewHolderDate.dictionaryFieldWidget.setError(item.isValueEmpty() ? item.error : null);
                // The anonymous listener captures this bind's position and item and is replaced on
                // every bind, so a recycled widget reports for the row it now shows. Both
                // callbacks pass a null value id; picking the date is left to the listener.
                viewHolderDate.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                    @Override
                    public void onClearClick() {
                        if (mListener != null) {
                            mListener.onAttrDictCleared(position, item.attributeId, null, item.attributeType);
                        }
                    }

                    @Override
                    public void onFieldClick() {
                        if (mListener != null) {
                            // Unlike dictionary rows, the title passed here is empty rather than
                            // the field name.
                            mListener.onAttrDictPressed(position, item.attributeId, null, item.attributeType, "");
                        }
                    }
                });
                break;
            }
            case TYPE_DICT: {
                ViewHolderDict viewHolderDict = (ViewHolderDict) holder;
                final FieldAttr item = (FieldAttr) items.get(position);
                viewHolderDict.dictionaryFieldWidget.setHint(!item.required ? item.name : item.name + "*");
                viewHolderDict.dictionaryFieldWidget.setContentDescription(item.name);
                // These types are exactly the ones getItemViewType sends to TYPE_DICT, so the
                // default branch is not reached through this adapter's own view-type mapping.
                switch (item.attributeType) {
                    case EMPLOYEE:
                    case PRODUCT:
                    case BUNDLE:
                    case SERVICE:
                    case PRODUCT_FOLDER:
                    case CUSTOM_ENTITY:
                    case COUNTERPARTY:
                    case ORGANIZATION:
                    case STORE:
                    case PROJECT:
                    case CONTRACT:
                        if (item.value != null) {
                            // The stored value must be an AttributeEntityValue; only its name is
                            // shown.
                            viewHolderDict.dictionaryFieldWidget.setText(((AttributeEntityValue) item.value).getName());
                        } else {
                            viewHolderDict.dictionaryFieldWidget.setText(null);
                        }
                        viewHolderDict.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                            @Override
                            public void onClearClick() {
                                if (mListener != null) {
                                    mListener.onAttrDictCleared(position, item.attributeId, null, item.attributeType);
                                }
                            }

                            @Override
                            public void onFieldClick() {
                                if (mListener != null) {
                                    // The field name goes out as the title, together with a null
                                    // value id.
                                    mListener.onAttrDictPressed(position, item.attributeId, null, item.attributeType, item.name);
                                }
                            }
                        });
                        viewHolderDict.dictionaryFieldWidget.setError(item.isValueEmpty() ? item.error : null);
                        break;
                    default:
                        break;
                }
                break;
            }
            case TYPE_CLICKABLE: {
                final FieldAttr item = (FieldAttr) items.get(position);
                ViewHolderClickable viewHolderClickable = (ViewHolderClickable) holder;
                viewHolderClickable.mWatcher.setActive(false);
                viewHolderClickable.mWatcher.setId(item.attributeId);
                viewHolderClickable.mWatcher.setPosition(position);
                viewHolderClickable.dictionaryFieldWidget.setHint(!item.required ? item.name : item.name + "*");
                viewHolderClickable.dictionaryFieldWidget.setContentDescription(item.name);
                // The value must be a String or null, since it is cast before being shown.
                viewHolderClickable.dictionaryFieldWidget.setText(((String) item.value));
                viewHolderClickable.mWatcher.setActive(true);
                // mListener is set once in the constructor, so this check decides for the
                // adapter's whole life whether clickable rows get a click listener.
                if (mListener != null) {
                    viewHolderClickable.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                        @Override
                        public void onClearClick() {
                            if (mListener != null) {
                                mListener.onAttrDictCleared(position, item.attributeId, null, item.attributeType);
                            }
                        }

                        @Override
                        public void onFieldClick() {
                            if (mListener != null) {
                                // The attribute id travels in the parameter the interface names
                                // value; no field value is sent.
                                mListener.onAttrClickablePressed(position, item.attributeId, item.attributeType);
                            }
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Maps each attribute type to a row kind: the eleven entity-reference types to a dictionary
     * picker, DATE and TIME to the date row, BOOLEAN to a switch, FILE to the clickable row, and
     * any other type to a text input. For example a BOOLEAN field at position 3 returns
     * TYPE_SWITCH and is bound by the switch branch.
     */
    @Override
    public int getItemViewType(int position) {
        FieldAttr item = (FieldAttr) items.get(position);
        switch (item.attributeType) {
            case EMPLOYEE:
            case PRODUCT:
            case BUNDLE:
            case SERVICE:
            case PRODUCT_FOLDER:
            case CUSTOM_ENTITY:
            case COUNTERPARTY:
            case ORGANIZATION:
            case STORE:
            case PROJECT:
            case CONTRACT:
                return TYPE_DICT;
            case DATE:
            case TIME:
                return TYPE_DATE;
            case BOOLEAN:
                return TYPE_SWITCH;
            case FILE:
                return TYPE_CLICKABLE;
            default:
                return TYPE_INPUT;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents of the shared list in place and redraws all rows. Because items is
     * cleared before copying, passing the adapter's own list as newData leaves it empty, so a
     * separate list must be passed.
     */
    public void updateData(List<Field<?>> newData) {
        items.clear();
        items.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Sets an error on the view if it is one of the three supported widget kinds; the instanceof
     * checks run in order and any other view is left untouched.
     */
    public static void setError(View view, String error) {
        if (view instanceof AppCompatEditText) {
            ((AppCompatEditText) view).setError(error);
        } else if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setError(error);
        } else if (view instanceof DictionaryFieldWidget) {
            ((DictionaryFieldWidget) view).setError(error);
        }
    }

    /**
     * Holder for entity-reference rows; its click and clear listener is set on each bind rather
     * than here, because it captures the bound row's position and item.
     */
    class ViewHolderDict extends RecyclerView.ViewHolder {

        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDict(View itemView) {
            super(itemView);
            dictionaryFieldWidget = (DictionaryFieldWidget) itemView.findViewById(R.id.doc_edit_attr_value);
        }
    }

    /**
     * Holder for FILE rows. The widget field initializer runs after super(itemView) has stored the
     * view, so findViewById sees the inflated row.
     */
    class ViewHolderClickable extends RecyclerView.ViewHolder {

        TextEditWatcher mWatcher;
        DictionaryFieldWidget dictionaryFieldWidget = (DictionaryFieldWidget) itemView.findViewById(R.id.doc_edit_attr_value);

        public ViewHolderClickable(View itemView, DocEditAttrListener listener) {
            super(itemView);
            mWatcher = new TextEditWatcher(listener);
        }
    }


    /**
     * Holder for DATE and TIME rows, which reuse the dictionary widget under the same view id.
     */
    class ViewHolderDate extends RecyclerView.ViewHolder {

        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDate(View itemView) {
            super(itemView);
            dictionaryFieldWidget = (DictionaryFieldWidget) itemView.findViewById(R.id.doc_edit_attr_value);
        }
    }

    /**
     * Each switch holder owns one SwitchWatcher, created once and re-pointed at each row it is
     * bound to.
     */
    class ViewHolderSwitch extends RecyclerView.ViewHolder {

        SwitchCompat sw;
        TextView name;
        SwitchWatcher mWatcher;

        public ViewHolderSwitch(View itemView, DocEditAttrListener listener) {
            super(itemView);
            sw = (SwitchCompat) itemView.findViewById(R.id.doc_edit_attr_switch);
            name = (TextView) itemView.findViewById(R.id.doc_edit_attr_name);
            mWatcher = new SwitchWatcher(listener);
        }
    }

    /**
     * The edit text initializer runs after super(itemView) has stored the view, so the lookup
     * finds the inflated field.
     */
    class ViewHolderInput extends RecyclerView.ViewHolder {

        TextEditWatcher mWatcher;
        MaterialEditText materialEditText = (MaterialEditText) itemView.findViewById(R.id.doc_edit_attr_value);

        public ViewHolderInput(View itemView, DocEditAttrListener listener) {
            super(itemView);
            mWatcher = new TextEditWatcher(listener);
        }
    }

    /**
     * Forwards edits to the listener, tagged with the position and attribute id set at the last
     * bind. One instance lives per holder and is reused across rows, so setId and setPosition must
     * be called on every bind, and setActive(false) must come before any programmatic text change
     * that should not be reported.
     */
    public class TextEditWatcher implements TextWatcher {

        private Id mId;
        private DocEditAttrListener mListener;
        private int mPosition;
        /**
         * Starts false, so nothing is reported until a bind activates it.
         */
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
            mIsActive = isActive;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        /**
         * Sends the whole current text, not the changed span; clearing the field sends an empty
         * string.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (mListener != null && mIsActive) {
                mListener.onAttrTextChanged(mPosition, mId, s.toString());
            }
        }

    }

    /**
     * Does for switches what TextEditWatcher does for text: while active it reports the new
     * checked state with the position and id set at the last bind.
     */
    public class SwitchWatcher implements CompoundButton.OnCheckedChangeListener {

        private Id mId;
        private DocEditAttrListener mListener;
        private int mPosition;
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
            mIsActive = isActive;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mListener != null && mIsActive) {
                mListener.onAttrSwitchPressed(mPosition, mId, isChecked);
            }
        }

    }

    /**
     * Callbacks from the rows back to the owner of the field values. The adapter never writes
     * values into items itself, so for a row to show a new value the caller must update the list
     * and rebind.
     */
    public interface DocEditAttrListener {

        /**
         * Called from TextEditWatcher on each text change in an input row while it is active.
         */
        void onAttrTextChanged(int position, Id attrId, String value);

        void onAttrSwitchPressed(int position, Id attrId, boolean value);

        /**
         * Called from date and dictionary rows with a null value; the title is the field name for
         * dictionary rows and empty for date rows.
         */
        void onAttrDictPressed(int position, Id attrId, Id value, AttributeType type, String title);

        /**
         * Called from date, dictionary and FILE rows when their clear control is used, always with
         * a null value.
         */
        void onAttrDictCleared(int position, Id attrId, Id value, AttributeType type);

        /**
         * Called from FILE rows on a field click; the Id argument carries the attribute id.
         */
        void onAttrClickablePressed(int position, Id value, AttributeType type);

    }

}
