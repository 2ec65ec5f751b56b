/*
 * Supplies the spinner's closed view from a custom layout, showing each item's string in its title
 * text view. The drop-down rows use ArrayAdapter's own handling with whatever drop-down resource
 * the caller sets.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;

import java.util.List;

public class CompanyTypeSpinnerAdapter extends ArrayAdapter<String> {

    private List<String> mParameters;
    LayoutInflater flater;

    private Context mContext;

    public CompanyTypeSpinnerAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when there is no recycled view, then rebinds the title on each call, so a
        // reused view always shows the item at the current position.
        if (convertView == null){
            LayoutInflater inflater =
                    (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_companytype_item, parent, false);
        }

        String name = getItem(position);

        // Lookup view for data population
        TextView textView = convertView.findViewById(R.id.title);

        // Populate the data into the template view using the data object
        textView.setText(name);

        // Return the completed view to render on screen
        return convertView;
    }

}
