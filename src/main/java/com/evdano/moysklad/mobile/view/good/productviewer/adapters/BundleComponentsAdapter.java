/*
 * A `RecyclerView` adapter for a bundle's components, with one row per `BundleComponentViewModel`.
 * Each row shows the image, name, quantity and a localized label for the category. A click on a
 * row passes the row's position to the `RecyclerViewOnClickListener`, which is expected to map it
 * back to a component. `update` replaces the contents of the list it holds and redraws every row.
 */
package com.evdano.moysklad.mobile.view.good.productviewer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.good.productviewer.viewmodel.BundleComponentViewModel;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;

import java.util.List;

public class BundleComponentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BundleComponentViewModel> mList;
    private RecyclerViewOnClickListener mListener;

    public BundleComponentsAdapter(Context context, List<BundleComponentViewModel> list, RecyclerViewOnClickListener listener) {
        mContext = context;
        // Keeps the caller's list by reference, so `update` changes that same list object.
        mList = list;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_bundle_component_item, parent, false);
        return new ComponentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BundleComponentViewModel item = mList.get(position);
        final ComponentViewHolder vH = (ComponentViewHolder) holder;

        vH.image.setHref(item.imageHref, item.shortName);
        vH.title.setText(item.name);
        vH.qty.setText(item.quantity);
        // Categories other than the four below leave the type label empty.
        String type = "";
        switch (item.category) {
            case PRODUCT:
                type = mContext.getString(R.string.product_nominative);
                break;
            case VARIANT:
                type = mContext.getString(R.string.variant_nominative);
                break;
            case BUNDLE:
                type = mContext.getString(R.string.bundle_nominative);
                break;
            case SERVICE:
                type = mContext.getString(R.string.service_nominative);
                break;
        }
        vH.type.setText(type);

        // The listener captures the position given at this bind. `update` triggers a full rebind,
        // so positions are refreshed after every replacement.
        vH.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.OnItemClicked(position);
            }
        });
    }

    /**
     * `newAssortments` must be a different list object than the one held here. Otherwise `clear()`
     * empties it first and the adapter ends up with no rows.
     */
    public void update(List<BundleComponentViewModel> newAssortments) {
        mList.clear();
        mList.addAll(newAssortments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the views of one `goods_bundle_component_item` row so they are looked up once per
     * holder rather than on every bind.
     */
    private class ComponentViewHolder extends RecyclerView.ViewHolder {
        public final MsImageWidget image;
        public final TextView title;
        public final TextView type;
        public final TextView qty;
        public final LinearLayout layout;

        public ComponentViewHolder(View view) {
            super(view);
            image = (MsImageWidget) view.findViewById(R.id.component_image);
            title = (TextView) view.findViewById(R.id.component_title);
            type = (TextView) view.findViewById(R.id.component_type);
            qty = (TextView) view.findViewById(R.id.component_qty);
            layout = (LinearLayout) view.findViewById(R.id.component_layout);
        }
    }
}
