/*
 * A `RecyclerView` adapter listing file attributes, one clickable row per
 * `Field<FileRepresentation>`. Each row uses the field name as the hint, with an asterisk when the
 * field is required, and shows the file name as the text. When a `FileOnClickListener` is
 * supplied, a tap reports that file's href. `update` replaces the held list's contents in place.
 */
package com.evdano.moysklad.mobile.view.good.productviewer.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;

import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Field<FileRepresentation>> mList;
    private FileOnClickListener mListener;

    /**
     * Callback that receives the href of the tapped file.
     */
    public interface FileOnClickListener {
        void onFileClicked(String href);
    }

    public FilesAdapter(List<Field<FileRepresentation>> list, FileOnClickListener listener) {
        mList = list;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_view_attribute_item_clickable, parent, false);
        return new ViewHolderClickable(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Field<FileRepresentation> item = mList.get(position);
        ViewHolderClickable vH = (ViewHolderClickable) holder;
        // For a required field named "Contract" the hint reads "Contract*"; an optional one shows
        // the plain name.
        vH.mText.setHint(!item.required ? item.name : item.name + "*");
        // `Color.parseColor` reads this string as `#AARRGGBB` on every bind.
        vH.mText.setTextColor(Color.parseColor("#de00bbe6"));
        vH.mText.setText(item.value.getFileName());
        vH.mText.hideUnderline(true);

        // With a null listener the rows are displayed but do nothing when tapped.
        if (mListener != null) {
            vH.mLayout.setOnClickListener(view -> mListener.onFileClicked(item.value.getHref()));
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * `newList` must be a different object than the held list, since `clear()` runs before
     * `addAll`.
     */
    public void update(List<Field<FileRepresentation>> newList) {
        mList.clear();
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Holds the value widget and the tappable container of one
     * `file_view_attribute_item_clickable` row.
     */
    class ViewHolderClickable extends RecyclerView.ViewHolder {
        final FullWidthFieldWidget mText;
        final View mLayout;

        ViewHolderClickable(View view) {
            super(view);
            mText = (FullWidthFieldWidget) view.findViewById(R.id.file_view_attr_value);
            mLayout = view.findViewById(R.id.file_view_layout);
        }
    }
}
