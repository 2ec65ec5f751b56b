/*
 * Shows a counterparty's editable fields as a RecyclerView list and reports every user edit to one
 * CpEditorCommon callback. Each Field is sorted into a view type by getItemViewType: plain fields
 * by field.type, FieldAttr attributes by attributeType. onCreateViewHolder inflates the layout for
 * that type and, for text and switch rows, gives the holder one long-lived watcher.
 * onBindViewHolder fills the row and re-points that watcher at the bound field. Each watcher has
 * an active flag that stays off while the adapter itself sets text or checked state, so only user
 * input reaches the listener.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit.adapters;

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
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.counterparty.common.Field;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldAttr;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.StatusFieldWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Date;
import java.util.List;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

/**
 * Binds a list of Field and FieldAttr items to editor rows and forwards user actions, with row
 * positions and attribute ids, to a CpEditorCommon listener.
 */
public class ConterpartyEditorCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. Values ending in _ATTR are for FieldAttr items; their plain twins share a
     * layout but use a different watcher or callback.
     */
    private static final int TYPE_INPUT = 10;
    private static final int TYPE_DICT = 20;
    private static final int TYPE_DATE = 30;
    private static final int TYPE_SWITCH = 40;
    private static final int TYPE_STATUS = 50;
    private static final int TYPE_INPUT_ATTR = 60;
    private static final int TYPE_DICT_ATTR = 70;
    private static final int TYPE_DATE_ATTR = 80;
    private static final int TYPE_SWITCH_ATTR = 90;
    private static final int TYPE_CLICKABLE = 100;

    /**
     * The caller's list object itself is kept, not a copy, so updateData and any outside change
     * act on the same list.
     */
    private List<Field<?>> items;
    private Context mContext;
    /**
     * May be null; every callback path checks it before calling, so a null listener turns the
     * editor into a display-only list.
     */
    protected CpEditorCommon mListener;

    public ConterpartyEditorCommonAdapter(Context context, List<Field<?>> list, CpEditorCommon listener) {
        mContext = context;
        items = list;
        mListener = listener;
    }

    /**
     * Redraws every row with no diff, for subclasses that change items in place.
     */
    protected void updateAdapter() {
        notifyDataSetChanged();
    }


    /**
     * FieldAttr is tested first because its attributeType decides the row; only plain Fields fall
     * through to field.type.
     */
    @Override
    public int getItemViewType(final int position) {
        final Field<?> field = items.get(position);
        // Entity-reference attributes get dictionary rows, DATE and TIME a date row, BOOLEAN a
        // switch and FILE a clickable row. Any other attribute type, such as STRING, LONG or
        // DOUBLE, becomes a text input.
        if (field instanceof FieldAttr) {
            final FieldAttr attr = (FieldAttr) field;
            switch (attr.attributeType) {
                case PRODUCT_FOLDER:
                case COUNTERPARTY:
                case PRODUCT:
                case SERVICE:
                case BUNDLE:
                case ORGANIZATION:
                case STORE:
                case CUSTOM_ENTITY:
                case PROJECT:
                case EMPLOYEE:
                case CONTRACT:
                    return TYPE_DICT_ATTR;
                case DATE:
                case TIME:
                    return TYPE_DATE_ATTR;
                case BOOLEAN:
                    return TYPE_SWITCH_ATTR;
                case FILE:
                    return TYPE_CLICKABLE;
                default:
                    return TYPE_INPUT_ATTR;
            }
        }
        // Plain fields: OWNER and GROUP open a dictionary, ARCHIVED and SHARED are switches, STATE
        // is a status picker, and all others are free text.
        switch (field.type) {
            case OWNER:
            case GROUP:
                return TYPE_DICT;
            case ARCHIVED:
            case SHARED:
                return TYPE_SWITCH;
            case STATE:
                return TYPE_STATUS;
            default:
                return TYPE_INPUT;
        }
    }

    /**
     * Attribute and plain variants of a row share a layout; they differ only in the watcher type
     * built here, which onBindViewHolder later casts back to, so the pairing must stay in step.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case TYPE_INPUT_ATTR:
            case TYPE_INPUT:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_input, parent, false);
                // TextEditWatcher reports by attribute id and position, SimpleFieldTextEditWatcher
                // by FieldType.
                if (viewType == TYPE_INPUT_ATTR)
                    return new ViewHolderInput(v, new TextEditWatcher(mListener));
                else return new ViewHolderInput(v, new SimpleFieldTextEditWatcher(mListener));
            case TYPE_DICT_ATTR:
            case TYPE_DICT:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_dict, parent, false);
                return new ViewHolderDict(v);
            case TYPE_DATE_ATTR:
            case TYPE_DATE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_date, parent, false);
                return new ViewHolderDate(v);
            case TYPE_CLICKABLE:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_clickable, parent, false);
                return new ViewHolderClickable(v, new TextEditWatcher(mListener));
            case TYPE_SWITCH_ATTR:
            case TYPE_SWITCH:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_switch, parent, false);
                if (viewType == TYPE_SWITCH_ATTR)
                    return new ViewHolderSwitch(v, new SwitchWatcher(mListener));
                else return new ViewHolderSwitch(v, new SimpleFieldSwitchWatcher(mListener));
            case TYPE_STATUS:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_item_status, parent, false);
                return new ViewHolderState(v);
            default:
                return null;
        }
    }

    /**
     * For text and switch rows the watcher is turned inactive, re-pointed and filled, then turned
     * active again. Without that order, setText or setChecked would fire the watcher and send the
     * program's own value back to the listener as an edit.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // The position is read once here and captured by the click listeners below, so a callback
        // reports the position the row had when it was last bound.
        final int position = holder.getAdapterPosition();
        switch (holder.getItemViewType()) {
            case TYPE_DATE_ATTR:
                final ViewHolderDate dateHolder = (ViewHolderDate) holder;
                final FieldAttr itemDate = (FieldAttr) items.get(position);
                // A present value is cast to Date and shown as two-digit day, month, hour and
                // minute with a four-digit year; a null value clears any text left by a recycled
                // row.
                if (itemDate.value != null) {
                    dateHolder.dictionaryFieldWidget.setText(DateFormatter.dateFormat((Date) itemDate.value, "dd.MM.yyyy HH:mm"));
                } else {
                    dateHolder.dictionaryFieldWidget.setText("");
                }
                // Required fields get an asterisk after the name: a required field named Phone
                // shows the hint Phone*. The same rule is used for every row type.
                dateHolder.dictionaryFieldWidget.setHint(!itemDate.required
                        ? itemDate.name : "" + itemDate.name + "*");
                dateHolder.dictionaryFieldWidget.setContentDescription(itemDate.name);
                // Errors on attribute rows are shown only when the value is empty, so a filled
                // field keeps whatever error state the widget had.
                if (itemDate.isValueEmpty()) {
                    dateHolder.dictionaryFieldWidget.setError(itemDate.error);
                }
                // Tapping or clearing a date row goes through the attribute dictionary callbacks,
                // with a null value id and an empty name.
                dateHolder.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                    @Override
                    public void onClearClick() {
                        if (mListener != null) {
                            mListener.onAttrDictCleared(position, itemDate.attributeId, null, itemDate.attributeType);
                        }
                    }

                    @Override
                    public void onFieldClick() {
                        if (mListener != null) {
                            mListener.onAttrDictPressed(position, itemDate.attributeId, null, itemDate.attributeType, "");
                        }
                    }
                });
                break;
            case TYPE_DICT:
            case TYPE_DICT_ATTR:
                final ViewHolderDict dictHolder = (ViewHolderDict) holder;
                final Field itemd = items.get(position);
                // Both dictionary branches set single-line text, hint and content description.
                // They differ in how the value becomes text and in which listener callbacks are
                // used.
                if (itemd instanceof FieldAttr) {
                    dictHolder.dictionaryFieldWidget.setEditTextSingleLine(true);
                    dictHolder.dictionaryFieldWidget.setHint(!itemd.required ? itemd.name : "" + itemd.name + "*");
                    dictHolder.dictionaryFieldWidget.setContentDescription(itemd.name);
                    FieldAttr attr = (FieldAttr) itemd;
                    switch (attr.attributeType) {
                        case PRODUCT_FOLDER:
                        case COUNTERPARTY:
                        case PRODUCT:
                        case SERVICE:
                        case BUNDLE:
                        case ORGANIZATION:
                        case STORE:
                        case CUSTOM_ENTITY:
                        case EMPLOYEE:
                        case PROJECT:
                        case CONTRACT:
                            // The cases listed here match the attribute types that getItemViewType
                            // sends to TYPE_DICT_ATTR, so every attribute that reaches this row is
                            // filled. The stored value must be an AttributeEntityValue, whose name
                            // is shown.
                            if (attr.value != null) {
                                AttributeEntityValue _value = (AttributeEntityValue) attr.value;
                                dictHolder.dictionaryFieldWidget.setText(_value.getName());
                            } else {
                                dictHolder.dictionaryFieldWidget.setText("");
                            }
                            dictHolder.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                                @Override
                                public void onClearClick() {
                                    if (mListener != null) {
                                        mListener.onAttrDictCleared(position, attr.attributeId, null, attr.attributeType);
                                    }
                                }

                                @Override
                                public void onFieldClick() {
                                    if (mListener != null) {
                                        mListener.onAttrDictPressed(position, attr.attributeId, null, attr.attributeType, attr.name);
                                    }
                                }
                            });
                            // As with dates, the attribute's error is applied only when its value
                            // is empty.
                            if (attr.isValueEmpty()) {
                                dictHolder.dictionaryFieldWidget.setError(attr.error);
                            }
                            break;
                    }
                } else {
                    dictHolder.dictionaryFieldWidget.setEditTextSingleLine(true);
                    dictHolder.dictionaryFieldWidget.setHint(!itemd.required
                            ? itemd.name : "" + itemd.name + "*");
                    dictHolder.dictionaryFieldWidget.setContentDescription(itemd.name);
                    // fieldToString is called only after this null check, so it can dereference
                    // the value without checking.
                    if (itemd.value != null) {
                        dictHolder.dictionaryFieldWidget.setText(fieldToString(itemd));
                    } else {
                        dictHolder.dictionaryFieldWidget.setText(null);
                    }
                    // Plain dictionary fields report by FieldType alone, as they have no position
                    // or attribute id.
                    dictHolder.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                        @Override
                        public void onClearClick() {
                            if (mListener != null) {
                                mListener.onDictionaryCleared(itemd.type);
                            }
                        }

                        @Override
                        public void onFieldClick() {
                            if (mListener != null) {
                                mListener.onDictionaryPressed(itemd.type);
                            }
                        }
                    });
                    if (itemd.isValueEmpty()) {
                        dictHolder.dictionaryFieldWidget.setError(itemd.error);
                    }
                }
                break;
            // Plain text fields are always multi-line with at most two visible lines and a
            // vertical scroll bar. Their value must be a CharSequence or null.
            case TYPE_INPUT:
                final ViewHolderInput viewHolderInput = (ViewHolderInput) holder;
                final Field item1 = items.get(position);
                ((SimpleFieldTextEditWatcher) viewHolderInput.mWatcher).setActive(false);
                ((SimpleFieldTextEditWatcher) viewHolderInput.mWatcher).setFieldType(item1.type);
                ViewExtensionsKt.setMEHint(viewHolderInput.materialEditText, !item1.required
                        ? item1.name : "" + item1.name + "*");
                viewHolderInput.materialEditText.setContentDescription(item1.name);
                viewHolderInput.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // setText runs while the watcher is inactive, so loading the stored value is not
                // reported back as a user edit.
                viewHolderInput.materialEditText.setText((CharSequence) item1.value);
                // Unlike attribute rows, the error is set on every bind, whether the value is
                // empty or not.
                viewHolderInput.materialEditText.setError(item1.error);
                viewHolderInput.materialEditText.setVerticalScrollBarEnabled(true);
                viewHolderInput.materialEditText.setSingleLine(false);
                viewHolderInput.materialEditText.setMaxLines(2);
                ((SimpleFieldTextEditWatcher) viewHolderInput.mWatcher).setActive(true);
                break;
            // The watcher is tied to the attribute id and the position for this bind, because a
            // recycled holder may have served another attribute before.
            case TYPE_INPUT_ATTR:
                final FieldAttr itemA = (FieldAttr) items.get(position);
                final ViewHolderInput viewHolderInputA = (ViewHolderInput) holder;
                // Removing before adding keeps exactly one registration of this watcher on the
                // edit text, however many times the holder is rebound.
                viewHolderInputA.materialEditText.removeTextChangedListener(viewHolderInputA.mWatcher);
                viewHolderInputA.materialEditText.addTextChangedListener(viewHolderInputA.mWatcher);
                ((TextEditWatcher) viewHolderInputA.mWatcher).setActive(false);
                ((TextEditWatcher) viewHolderInputA.mWatcher).setId(itemA.attributeId);
                ((TextEditWatcher) viewHolderInputA.mWatcher).setPosition(position);
                ViewExtensionsKt.setMEHint(viewHolderInputA.materialEditText, !itemA.required
                        ? itemA.name : "" + itemA.name + "*");
                viewHolderInputA.materialEditText.setContentDescription(itemA.name);
                // Each attribute type resets the input filters, line mode and input type, because
                // a recycled holder may still carry the settings of a numeric or multi-line row.
                // Types not listed keep the watcher inactive, so their edits are not reported.
                switch (itemA.attributeType) {
                    case STRING:
                    case LINK:
                        // An empty filter array drops any number filter left from an earlier bind.
                        viewHolderInputA.materialEditText.setFilters(new InputFilter[]{});
                        viewHolderInputA.materialEditText.setSingleLine(true);
                        // LINK uses the visible-password variation, which keyboards typically
                        // treat as input without word suggestions or autocorrection.
                        if (itemA.attributeType == AttributeType.LINK) {
                            viewHolderInputA.materialEditText
                                    .setInputType(InputType.TYPE_CLASS_TEXT |
                                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        } else {
                            viewHolderInputA.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                        viewHolderInputA.materialEditText.setText((CharSequence) itemA.value);
                        ((TextEditWatcher) viewHolderInputA.mWatcher).setActive(true);
                        break;
                    case TEXT:
                        viewHolderInputA.materialEditText.setFilters(new InputFilter[]{});
                        viewHolderInputA.materialEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        viewHolderInputA.materialEditText.setText((CharSequence) itemA.value);
                        viewHolderInputA.materialEditText.setVerticalScrollBarEnabled(true);
                        viewHolderInputA.materialEditText.setSingleLine(false);
                        viewHolderInputA.materialEditText.setMaxLines(2);
                        ((TextEditWatcher) viewHolderInputA.mWatcher).setActive(true);
                        break;
                    // The value is shown with toString, so it may be any number object; null shows
                    // as empty text. Input is limited to digits and checked by
                    // LongMinMaxInputFilter.
                    case LONG:
                        viewHolderInputA.materialEditText.setFilters(new InputFilter[]{new LongMinMaxInputFilter()});
                        viewHolderInputA.materialEditText.setSingleLine(true);
                        viewHolderInputA.materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (itemA.value != null) {
                            viewHolderInputA.materialEditText.setText(itemA.value.toString());
                        } else {
                            viewHolderInputA.materialEditText.setText("");
                        }
                        ((TextEditWatcher) viewHolderInputA.mWatcher).setActive(true);
                        break;
                    // The filter accepts any finite double from -Double.MAX_VALUE to
                    // Double.MAX_VALUE, and the keyboard allows a decimal point.
                    case DOUBLE:
                        viewHolderInputA.materialEditText.setFilters(new InputFilter[]{new DoubleMinMaxInputFilter(-Double.MAX_VALUE, Double.MAX_VALUE)});
                        viewHolderInputA.materialEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                        if (itemA.value != null) {
                            viewHolderInputA.materialEditText.setText(itemA.value.toString());
                        } else {
                            viewHolderInputA.materialEditText.setText("");
                        }
                        viewHolderInputA.materialEditText.setSingleLine(true);
                        ((TextEditWatcher) viewHolderInputA.mWatcher).setActive(true);
                        break;
                    default:
                        break;
                }
                // The error is applied after the switch, so it holds for every attribute type,
                // including those with no case above.
                if (itemA.isValueEmpty()) {
                    viewHolderInputA.materialEditText.setError(itemA.error);
                }
                break;
            // A status row shows the State's masked colour and name. When the value is null,
            // neither colour nor text is set.
            case TYPE_STATUS:
                final ViewHolderState stateHolder = (ViewHolderState) holder;
                final Field itemState = items.get(position);
                // The value must be a State; a different type fails at this cast.
                if (itemState.value != null) {
                    stateHolder.dictionaryFieldWidget.setStatusColor(((State) itemState.value).getMaskedColor());
                    stateHolder.dictionaryFieldWidget.setText(((State) itemState.value).getName());
                }
                stateHolder.dictionaryFieldWidget.setContentDescription(itemState.name);
                stateHolder.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                    @Override
                    public void onClearClick() {
                        if (mListener != null) {
                            mListener.onDictionaryCleared(itemState.type);
                        }
                    }

                    @Override
                    public void onFieldClick() {
                        if (mListener != null) {
                            mListener.onDictionaryPressed(itemState.type);
                        }
                    }
                });
                break;
            // Switch attribute rows report through SwitchWatcher with the attribute id and the
            // position from this bind.
            case TYPE_SWITCH_ATTR:
                final FieldAttr attr = (FieldAttr) items.get(position);
                final ViewHolderSwitch viewHolderSwitchA = (ViewHolderSwitch) holder;
                ((SwitchWatcher) viewHolderSwitchA.mWatcher).setActive(false);
                ((SwitchWatcher) viewHolderSwitchA.mWatcher).setPosition(position);
                ((SwitchWatcher) viewHolderSwitchA.mWatcher).setId(attr.attributeId);
                // The name label carries the hint and the required asterisk, because a switch has
                // no hint of its own.
                viewHolderSwitchA.name.setText(!attr.required
                        ? attr.name : "" + attr.name + "*");
                viewHolderSwitchA.name.setTextColor(ContextCompat.getColor(mContext, R.color.docTxtBlack));
                if (attr.isValueEmpty()) {
                    viewHolderSwitchA.name.setError(attr.error);
                }
                // A null value shows as unchecked. The cast needs a Boolean value.
                viewHolderSwitchA.sw.setChecked(attr.value != null ? (Boolean) attr.value : false);
                ((SwitchWatcher) viewHolderSwitchA.mWatcher).setActive(true);
                // Setting the listener again each bind leaves this holder's own watcher on the
                // switch in place of any other.
                viewHolderSwitchA.sw.setOnCheckedChangeListener(viewHolderSwitchA.mWatcher);
                viewHolderSwitchA.sw.setContentDescription(attr.name);
                break;
            // Plain switch fields such as ARCHIVED and SHARED report the new checked state through
            // onDictionarySelected with their FieldType.
            case TYPE_SWITCH:
                final Field itemss = items.get(position);
                final ViewHolderSwitch viewHolderSwitchF = (ViewHolderSwitch) holder;
                ((SimpleFieldSwitchWatcher) viewHolderSwitchF.mWatcher).setActive(false);
                ((SimpleFieldSwitchWatcher) viewHolderSwitchF.mWatcher).setFieldType(itemss.type);
                // setChecked runs while the watcher is inactive, so the stored state is not
                // reported as a user change.
                viewHolderSwitchF.sw.setChecked(itemss.value != null ? (Boolean) itemss.value : false);
                ((SimpleFieldSwitchWatcher) viewHolderSwitchF.mWatcher).setActive(true);
                viewHolderSwitchF.name.setText(!itemss.required
                        ? itemss.name : "" + itemss.name + "*");
                viewHolderSwitchF.name.setTextColor(ContextCompat.getColor(mContext, R.color.docTxtBlack));
                if (itemss.isValueEmpty()) {
                    viewHolderSwitchF.name.setError(itemss.error);
                }
                viewHolderSwitchF.sw.setChecked(itemss.value != null ? (Boolean) itemss.value : false);
                viewHolderSwitchF.sw.setContentDescription(itemss.name);
                break;
            // FILE attributes show their value as text. A tap calls onAttrClickablePressed, and
            // clearing goes through the same attribute-clear callback as dictionaries.
            case TYPE_CLICKABLE:
                final FieldAttr itemClick = (FieldAttr) items.get(position);
                final ViewHolderClickable viewHolderClickable = (ViewHolderClickable) holder;
                ((TextEditWatcher) viewHolderClickable.mWatcher).setActive(false);
                ((TextEditWatcher) viewHolderClickable.mWatcher).setId(itemClick.attributeId);
                ((TextEditWatcher) viewHolderClickable.mWatcher).setPosition(position);
                viewHolderClickable.dictionaryFieldWidget.setHint(!itemClick.required
                        ? itemClick.name : "" + itemClick.name + "*");
                viewHolderClickable.dictionaryFieldWidget.setContentDescription(itemClick.name);
                // The value must be a String or null.
                viewHolderClickable.dictionaryFieldWidget.setText((String) itemClick.value);
                ((TextEditWatcher) viewHolderClickable.mWatcher).setActive(true);
                // The click listener is set only when a listener exists, so with a null listener
                // the row keeps the click listener of an earlier bind, if any.
                if (mListener != null) {
                    viewHolderClickable.dictionaryFieldWidget.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                        @Override
                        public void onClearClick() {
                            if (mListener != null) {
                                mListener.onAttrDictCleared(position, itemClick.attributeId, null, itemClick.attributeType);
                            }
                        }

                        @Override
                        public void onFieldClick() {
                            if (mListener != null) {
                                mListener.onAttrClickablePressed(position, itemClick.attributeId, itemClick.attributeType);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * OWNER values must be Employee and GROUP values Group, both shown by name; any other type
     * uses toString. The value must be non-null.
     */
    private String fieldToString(Field<?> item) {
        switch (item.type) {
            case OWNER:
                return ((Employee) item.value).getName();
            case GROUP:
                return ((Group) item.value).getName();
            default:
                return item.value.toString();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears the held list before copying, so the argument must be a different list object:
     * passing the adapter's own list leaves it empty.
     */
    public void updateData(List<Field<?>> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The callbacks the adapter drives. Plain fields report through the FieldType methods;
     * attributes report with their adapter position and attribute Id.
     */
    public interface CpEditorCommon {
        void onDictionaryCleared(FieldType type);

        void onDictionaryPressed(FieldType type);

        <T> void onDictionarySelected(T item, FieldType type);

        /**
         * Called after each text change in an attribute input row while its watcher is active,
         * with the full current text.
         */
        void onAttrTextChanged(int position, Id id, String text);

        /**
         * Every call in this adapter passes null as value.
         */
        void onAttrDictCleared(int position, Id id, Id value, AttributeType type);

        /**
         * Every call in this adapter passes null as value. name is the attribute name for entity
         * dictionaries and empty for date rows.
         */
        void onAttrDictPressed(int position, Id id, Id value, AttributeType type, String name);

        /**
         * Called with the new checked state of a BOOLEAN attribute switch.
         */
        void onAttrSwitchPressed(int position, Id id, boolean value);

        /**
         * Called when a FILE attribute row is tapped.
         */
        void onAttrClickablePressed(int position, Id id, AttributeType type);
    }

    /**
     * Holds the edit text and the single watcher made for it in onCreateViewHolder. The watcher's
     * concrete class depends on the view type.
     */
    private class ViewHolderInput extends RecyclerView.ViewHolder {
        MaterialEditText materialEditText;
        TextWatcher mWatcher;

        public ViewHolderInput(View itemView, TextWatcher watcher) {
            super(itemView);
            materialEditText = itemView.findViewById(R.id.doc_edit_attr_value);
            mWatcher = watcher;
            // The watcher is attached once here. Binding turns it inactive and active again
            // instead of replacing it.
            materialEditText.addTextChangedListener(watcher);
        }
    }

    /**
     * The layout's widget with id doc_edit_attr_value, found once per holder.
     */
    private class ViewHolderDict extends RecyclerView.ViewHolder {
        DictionaryFieldWidget dictionaryFieldWidget;

        public ViewHolderDict(View itemView) {
            super(itemView);
            dictionaryFieldWidget = itemView.findViewById(R.id.doc_edit_attr_value);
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
     * Holds the switch, its name label and the watcher attached to the switch at creation.
     */
    private class ViewHolderSwitch extends RecyclerView.ViewHolder {
        SwitchCompat sw;
        TextView name;
        CompoundButton.OnCheckedChangeListener mWatcher;

        public ViewHolderSwitch(View itemView, CompoundButton.OnCheckedChangeListener watcher) {
            super(itemView);
            sw = itemView.findViewById(R.id.doc_edit_attr_switch);
            name = itemView.findViewById(R.id.doc_edit_attr_name);
            mWatcher = watcher;
            sw.setOnCheckedChangeListener(watcher);
        }
    }

    /**
     * The same view id as other rows, here resolved as a StatusFieldWidget.
     */
    private class ViewHolderState extends RecyclerView.ViewHolder {
        StatusFieldWidget dictionaryFieldWidget;

        public ViewHolderState(View itemView) {
            super(itemView);
            dictionaryFieldWidget = itemView.findViewById(R.id.doc_edit_attr_value);
        }
    }

    /**
     * The watcher is stored and set up on each bind, but this constructor does not attach it to
     * the widget.
     */
    private class ViewHolderClickable extends RecyclerView.ViewHolder {
        DictionaryFieldWidget dictionaryFieldWidget;
        TextWatcher mWatcher;

        public ViewHolderClickable(View itemView, TextWatcher watcher) {
            super(itemView);
            dictionaryFieldWidget = itemView.findViewById(R.id.doc_edit_attr_value);
            mWatcher = watcher;
        }
    }

    /**
     * Sends the whole text of a plain field to onDictionarySelected under the FieldType set on the
     * last bind.
     */
    public class SimpleFieldTextEditWatcher implements TextWatcher {
        private FieldType mFieldType;
        private CpEditorCommon mListener;
        private boolean mIsActive;

        public SimpleFieldTextEditWatcher(CpEditorCommon listener) {
            this.mListener = listener;
        }

        public void setFieldType(FieldType mFieldType) {
            this.mFieldType = mFieldType;
        }

        /**
         * False while the adapter changes the text itself; true while user edits should be
         * forwarded.
         */
        public void setActive(boolean active) {
            mIsActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Fires after each change, so typing "abc" sends "a", "ab" and "abc" as three calls.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (mListener != null && mIsActive) {
                mListener.onDictionarySelected(s.toString(), mFieldType);
            }
        }
    }

    /**
     * Sends attribute text changes with the Id and position set on the last bind. Both must be set
     * again on each bind, because the holder is reused for other rows.
     */
    public class TextEditWatcher implements TextWatcher {
        private Id mId;
        private CpEditorCommon mListener;
        private int mPosition;
        private boolean mIsActive;

        public TextEditWatcher(CpEditorCommon listener) {
            this.mListener = listener;
        }

        public void setId(Id id) {
            this.mId = id;
        }

        public void setPosition(int mPosition) {
            this.mPosition = mPosition;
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

        /**
         * Reports only while active and only if a listener exists. The string is the full field
         * content, not the single edit.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (mListener != null && mIsActive) {
                mListener.onAttrTextChanged(mPosition, mId, s.toString());
            }
        }
    }


    /**
     * Forwards checked changes on BOOLEAN attribute switches with the Id and position set on the
     * last bind.
     */
    public class SwitchWatcher implements CompoundButton.OnCheckedChangeListener {
        private Id mId;
        private CpEditorCommon mListener;
        private int mPosition;
        private boolean mIsActive;

        public SwitchWatcher(CpEditorCommon listener) {
            this.mListener = listener;
        }

        public void setId(Id id) {
            this.mId = id;
        }

        public void setPosition(int mPosition) {
            this.mPosition = mPosition;
        }

        public void setActive(boolean active) {
            mIsActive = active;
        }

        /**
         * Nothing is reported while inactive, so setChecked during binding stays silent.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mListener != null && mIsActive) {
                mListener.onAttrSwitchPressed(mPosition, mId, isChecked);
            }
        }
    }

    /**
     * Forwards checked changes on plain switch fields as a Boolean through the generic
     * onDictionarySelected.
     */
    public class SimpleFieldSwitchWatcher implements CompoundButton.OnCheckedChangeListener {
        private FieldType mFieldType;
        private CpEditorCommon mListener;
        private boolean mIsActive;

        public SimpleFieldSwitchWatcher(CpEditorCommon listener) {
            this.mListener = listener;
        }

        public void setFieldType(FieldType mFieldType) {
            this.mFieldType = mFieldType;
        }

        public void setActive(boolean active) {
            mIsActive = active;
        }

        /**
         * isChecked is boxed to Boolean as the generic item argument.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mListener != null && mIsActive) {
                mListener.onDictionarySelected(isChecked, mFieldType);
            }
        }
    }

    /**
     * Sets an error on the three widget kinds that support one, tested in this order. Any other
     * view is left unchanged.
     */
    public static void setError(View v, String error) {
        if (v instanceof AppCompatEditText) {
            ((AppCompatEditText) v).setError(error);
        } else if (v instanceof TextInputLayout) {
            ((TextInputLayout) v).setError(error);
        } else if (v instanceof DictionaryFieldWidget) {
            ((DictionaryFieldWidget) v).setError(error);
        }
    }
}
