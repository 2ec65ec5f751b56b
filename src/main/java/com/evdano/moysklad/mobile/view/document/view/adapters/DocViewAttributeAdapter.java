/*
 * Renders a document's custom attributes as read-only rows of name and value in an adapter-backed
 * list. Boolean attributes get their own row layout and view type, and every other type shares the
 * default one, so a recycled row always comes from the matching layout. Each bind first resets the
 * text colour and click handlers, then formats the value by attribute type. Link and file rows use
 * the primary colour and report taps to the LinkClickListener: link rows pass the shown text, file
 * rows the file's href.
 */
package com.evdano.moysklad.mobile.view.document.view.adapters;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocViewAttributeAdapter extends ArrayAdapter<Attribute<?>> {

    private LinkClickListener mListener;

    /**
     * Callbacks for taps on value rows. When the listener is null, taps are ignored.
     */
    public static interface LinkClickListener {
        void onAttributeLinkClick(String link);
        void onFileClick(String attrHref);
    }

    /**
     * The list passed to the constructor or to setItems, returned by getItems.
     */
    private ArrayList<Attribute<?>> mItems;

    public DocViewAttributeAdapter(Context context, ArrayList<Attribute<?>> attrs, LinkClickListener listener) {
        super(context, R.layout.document_attribute_item, (List) attrs);
        mListener = listener;
        mItems = attrs;
    }

    /**
     * Two view types, 1 for BOOLEAN and 0 for every other type, match the two layouts inflated in
     * getView.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        switch (getItem(position).getType()) {
            case BOOLEAN: return 1;
            default: return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Attribute attr = getItem(position);
        // A recycled view is reused as it is. getItemViewType makes sure it was inflated from the
        // layout for the same kind of attribute.
        if (convertView == null) {
            switch (attr.getType()) {
                case BOOLEAN: convertView = LayoutInflater.from(getContext()).inflate(R.layout.document_bool_attribute_item, parent, false);
                    break;
                default: convertView = LayoutInflater.from(getContext()).inflate(R.layout.document_attribute_item, parent, false);
            }
        }

        final TextView attrName = (TextView) convertView.findViewById(R.id.doc_attr_name);
        attrName.setText(attr.getName());

        final TextView attrValue = (TextView) convertView.findViewById(R.id.doc_attr_value);
        // The colour is reset because LINK and FILE rows switch to the primary colour, and a
        // recycled row would otherwise keep it.
        attrValue.setTextColor(ContextCompat.getColor(getContext(), R.color.docTxtBlack));
        // Click handlers are cleared on every bind because LINK and FILE rows set them.
        attrValue.setOnClickListener(null);
        attrValue.setClickable(false);
        View attrLayout = convertView.findViewById(R.id.doc_attr_layout);
        // findViewById returns null when the inflated layout has no view with this id, and then
        // that reset is skipped.
        if (attrLayout != null) {
            attrLayout.setOnClickListener(null);
            attrLayout.setClickable(false);
        }

        switch (attr.getType()) {
            case BOOLEAN:
                // Parses the text form of the value: Boolean true, or the string "true" in any
                // letter case, gives true. Null, which becomes "null", and any other text give
                // false.
                Boolean checked = Boolean.valueOf(String.valueOf(attr.getValue()));
                attrValue.setText(checked ? "\u0414\u0430" : "\u041d\u0435\u0442");
                break;
            case INT:
            case LONG:
                attrValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(19) });
                attrValue.setText(String.valueOf(attr.getValue()));
                break;
            case LINK:
                attrValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(255) });
                attrValue.setText(String.valueOf(attr.getValue()));
                attrValue.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                // Reports the displayed text, which is the String.valueOf form of the value,
                // rather than the raw value.
                attrValue.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onAttributeLinkClick(attrValue.getText().toString());
                    }
                });
                break;
            case STRING:
            case TEXT:
                attrValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(255) });
                // A direct cast, so STRING and TEXT values must be a CharSequence or null.
                attrValue.setText((CharSequence) attr.getValue());
                break;
            case DATE:
                attrValue.setText(DateFormatter.dateFormat((Date) attr.getValue(), "dd.MM.yyyy HH:mm"));
                break;
            case DOUBLE:
                // A null double shows empty text.
                if (attr.getValue() != null)
                    attrValue.setText(StringFormatter.formatDocumentDouble((Double)attr.getValue()));
                else
                    attrValue.setText(null);
                break;
            case FILE:
                // Shows the value's text on a single line, cut with an ellipsis at the end when it
                // is too long.
                attrValue.setText(String.valueOf(attr.getValue()));
                attrValue.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                attrValue.setMaxLines(1);
                attrValue.setEllipsize(TextUtils.TruncateAt.END);
                
                // The same listener goes on both the whole row and the value, so a tap on either
                // reports the href. The attribute must be an AttributeWithFile for the cast inside
                // the listener, and nothing is reported while it has no file representation.
                View.OnClickListener listener = v -> {
                    FileRepresentation fileRepresentation = ((AttributeWithFile)attr).getFileRepresentation();
                    if (fileRepresentation != null && mListener != null)
                        mListener.onFileClick(fileRepresentation.getHref());
                };
                convertView.findViewById(R.id.doc_attr_layout).setOnClickListener(listener);
                attrValue.setOnClickListener(listener);
                break;
            // Any other type is treated as an entity reference and shows the referenced entity's
            // name. The value must be an AttributeEntityValue and must not be null.
            default:
                attrValue.setText(((AttributeEntityValue) attr.getValue()).getName());
                break;
        }

        return convertView;
    }

    @Deprecated
    public void setItems(List<Attribute<?>> items) {
        mItems = (ArrayList<Attribute<?>>) items;
        notifyDataSetChanged();
    }

    public ArrayList<Attribute<?>> getItems() {
        return mItems;
    }
}
