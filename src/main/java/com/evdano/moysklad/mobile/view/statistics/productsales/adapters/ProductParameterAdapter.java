/*
 * Supplies the rows of a parameter picker: each row is inflated from spinner_parameter_item, or a
 * recycled row is reused, and its title TextView gets the string at that position. Only getView is
 * overridden, so dropdown rows keep ArrayAdapter's default rendering with the resource passed to
 * the constructor.
 */
package com.evdano.moysklad.mobile.view.statistics.productsales.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;

import java.util.List;

public class ProductParameterAdapter extends ArrayAdapter<String> {
    private Context mContext;
    private List<String> mParameters;
    LayoutInflater flater;


    public ProductParameterAdapter (Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        mContext = context;
        mParameters = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if(row==null)
        {
            // The inflater is needed only when there is no recycled row to reuse.
            LayoutInflater inflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row=inflater.inflate(R.layout.spinner_parameter_item, parent, false);
        }
            String item = getItem(position);

        TextView title = row.findViewById(R.id.title);
            title.setText(item);

        return row;
    }

}
