/*
 * Shows each field of a bundle as a row with the component's name, a label for its assortment
 * kind, a thumbnail, a quantity box and a swipe-out delete button. A holder is bound to a field in
 * onBindViewHolder. There its TextEditWatcher is pointed at that field's indexed position and
 * type, so typed quantities reach BundleComponentsEditorListener.onBundleComponentQuantityUpdated.
 * Delete clicks report the holder's current adapter position with FieldId.BUNDLE_COMPONENTS.
 * update swaps in a new field list and redraws every row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.filters.NumericInputFilter;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent;
import com.evdano.moysklad.mobile.domain.model.common.Image;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldId;
import com.evdano.moysklad.mobile.view.good.common.FieldIndexed;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import java.math.BigDecimal;
import java.util.List;

public class BundleComponentsSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final static int BUNDLE_COMPONENT_COUNT_PRECISION = 4;
    /**
     * The quantity cap (ten nines) and the four-digit precision are passed together to
     * NumericInputFilter on every bind.
     */
    private final static BigDecimal BUNDLE_COMPONENT_MAX_QUANTITY = new BigDecimal(9999999999L);

    private BundleComponentsEditorListener mListener;
    private List<Field<?>> mFields;

    public BundleComponentsSectionAdapter(Context context, List<Field<?>> fields, BundleComponentsEditorListener listener) {
        mFields = fields;
        mListener = listener;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null only for a view type other than DEFAULT, but getItemViewType returns DEFAULT
        // for every position.
        RecyclerView.ViewHolder resultHolder = null;

        switch (viewType) {
            case DEFAULT:
                resultHolder = new ViewHolderComponent(LayoutInflater.from(parent.getContext()).inflate(R.layout.assortment_bundle_component_item, parent, false), mListener);
                break;
        }

        return resultHolder;
    }

    public void update(List<Field<?>> data) {
        mFields = data;
        notifyDataSetChanged();
    }

    private static final int DEFAULT = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Field field = mFields.get(position);

        switch (holder.getItemViewType()) {
            case DEFAULT: {

                ViewHolderComponent inHolder = ((ViewHolderComponent) holder);
                // Every field in the list must be a FieldIndexed, or this cast throws. Its own
                // position, not the adapter position, is what quantity updates report.
                int fieldPosition = ((FieldIndexed) field).position;

                // The watcher stays silent while the views are being filled in
                inHolder.editTextQuantity.removeTextChangedListener(inHolder.mWatcher);
                // Removing the watcher before adding it keeps exactly one registration on a
                // recycled holder that is bound many times.
                inHolder.editTextQuantity.addTextChangedListener(inHolder.mWatcher);
                inHolder.mWatcher.setActive(false);
                // The id and position are reset on each bind because the same watcher follows the
                // holder from field to field.
                inHolder.mWatcher.setId(field.type);
                inHolder.mWatcher.setPosition(fieldPosition);
                String description = null;

                // Each of the four assortment kinds maps to its own label. Any other kind leaves
                // the description null, and the type line is then set to show nothing.
                switch (((BundleComponent) field.value).getAssortment().getId().getType()) {
                    case PRODUCT:
                        description = mContext.getString(R.string.product_nominative);
                        break;
                    case VARIANT:
                        description = mContext.getString(R.string.variant_nominative);
                        break;
                    case BUNDLE:
                        description = mContext.getString(R.string.bundle_nominative);
                        break;
                    case SERVICE:
                        description = mContext.getString(R.string.service_nominative);
                        break;
                }

                inHolder.name.setText(((BundleComponent) field.value).getAssortment().generateTitleString());
                inHolder.type.setText(description);
                // Uses the miniature of the first image, or null when the image list is null or
                // empty. The assortment name goes along with it.
                inHolder.image.setHref((((BundleComponent) field.value).getAssortment().getImages() == null || ((BundleComponent) field.value).getAssortment().getImages().isEmpty()) ? null : ((Image) ((BundleComponent) field.value).getAssortment().getImages().get(0)).getMiniatureHref(), ((BundleComponent) field.value).getAssortment().getName());
                inHolder.editTextQuantity.setHint(field.name);
                // setFilters replaces the whole filter array, so rebinding does not stack filters.
                inHolder.editTextQuantity.setFilters(new InputFilter[] {
                        new NumericInputFilter(BUNDLE_COMPONENT_MAX_QUANTITY, BUNDLE_COMPONENT_COUNT_PRECISION)});
                inHolder.editTextQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if (field.value != null)
                    inHolder.editTextQuantity.setText(((BundleComponent) field.value).getQuantity().toString());
                inHolder.editTextQuantity.setVerticalScrollBarEnabled(false);
                inHolder.editTextQuantity.setSingleLine(true);
                String assortmentName = ((BundleComponent) field.value).getAssortment().getName();
                if (assortmentName != null) {
                    inHolder.editTextQuantity.setContentDescription(mContext.getString(R.string.format_description_bundle_quantity, assortmentName));
                    inHolder.mDelete.setContentDescription(mContext.getString(R.string.format_description_bundle_delete, assortmentName));
                    inHolder.mSwipe.setContentDescription(mContext.getString(R.string.format_description_bundle_swipe, assortmentName));
                }

                // Enabled only after setText above, so the watcher forwards later user edits and
                // not the value loaded from the field.
                inHolder.mWatcher.setActive(true);

                inHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            // getAdapterPosition is read when the click happens, so the reported
                            // row matches the holder's position at that moment.
                            mListener.onBundleComponentDeleted(inHolder.getAdapterPosition(), FieldId.BUNDLE_COMPONENTS);
                        }
                    }
                });

                // The field's error text is shown only while its value is empty.
                if (field.isValueEmpty())
                    inHolder.editTextQuantity.setError(field.error);

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mFields.size();
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT;
    }

    class ViewHolderComponent extends RecyclerView.ViewHolder {

        /**
         * These initializers run after the super constructor has set itemView, so the lookups can
         * use it.
         */
        TextView name = itemView.findViewById(R.id.name);
        TextView type = itemView.findViewById(R.id.type);
        MsImageWidget image = itemView.findViewById(R.id.image);
        AppCompatEditText editTextQuantity = itemView.findViewById(R.id.quantity);
        LinearLayout mDelete = itemView.findViewById(R.id.delete);
        TextEditWatcher mWatcher;
        SwipeLayout mSwipe;

        public ViewHolderComponent(View itemView, BundleComponentsEditorListener listener) {
            super(itemView);
            mWatcher = new TextEditWatcher(listener);
            mSwipe = itemView.findViewById(R.id.recyclerview_swipe);
        }
    }

    /**
     * Implemented by the screen that owns the bundle's field list; the adapter only reports
     * positions, ids and raw text.
     */
    public interface BundleComponentsEditorListener {
        void onBundleComponentDeleted(int position, FieldId id);

        void onBundleComponentQuantityUpdated(int position, FieldId id, String value);
    }

    /**
     * One instance lives in each holder. Only afterTextChanged reports, sending the whole current
     * text, and only while active.
     */
    public class TextEditWatcher implements TextWatcher {

        private BundleComponentsEditorListener mListener;
        private FieldId mId;
        private int mPosition;
        private boolean mIsActive;

        public TextEditWatcher(BundleComponentsEditorListener listener) {
            mListener = listener;
        }

        public void setId(FieldId id) {
            mId = id;
        }

        public void setPosition(int position) {
            mPosition = position;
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

        @Override
        public void afterTextChanged(Editable s) {
            // A null listener or an inactive watcher drops the change silently.
            if (mListener != null && mIsActive)
                mListener.onBundleComponentQuantityUpdated(mPosition, mId, s.toString());
        }
    }
}
