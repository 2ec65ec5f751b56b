/*
 * Shows the variants (modifications) of one assortment item as a selectable list, using the
 * presenter in this package for loading. The presenter fills the list through populateView, which
 * also keeps every loaded variant in mList and shows the add button once the variants carry a
 * product. Pressing that button goes back through the presenter to
 * openModificationCreationActivity, which copies product data from the first loaded variant into a
 * new variant and opens it for editing. Picking a row does not return a result to the caller:
 * finishAndReturnResult opens that item's card in view mode instead.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.assortment.modification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Product;
import com.evdano.moysklad.mobile.domain.model.assortment.Variant;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IVariant;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.assortment.AssortmentSelectFragment;
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity;
import com.evdano.moysklad.mobile.view.good.GoodOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Выбираем модификацию
 */
public class ModificationSelectFragment extends AssortmentSelectFragment {

    /**
     * Every variant passed to populateView is appended here. openModificationCreationActivity
     * reads element 0 as the source of the parent product, so it relies on at least one variant
     * having been loaded.
     */
    private List<Variant> mList = new ArrayList<>();

    /**
     * The id is stored under the "assortment" key with putSerializable, since String is
     * Serializable. onCreate reads it back from that same key.
     */
    public static ModificationSelectFragment newInstance(String assortmentId) {

        ModificationSelectFragment fragment = new ModificationSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("assortment", assortmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the fragment was created without arguments, and the presenter is then
        // built with a null id.
        String assortmentId = null;
        if (getArguments() != null) {
            assortmentId = (String) getArguments().getSerializable("assortment");
        }
        setHasOptionsMenu(false);
        mPresenter = new ModificationSelectPresenter(assortmentId, getContext());
        mPresenter.onCreateChain(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the app theme to the host activity each time the fragment starts.
        getActivity().setTheme(R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The add button starts hidden. The listener is attached only when the user may create
        // variants, but the button itself appears only in populateView.
        setFabVisibility(false);
        if (PermissionUtils.checkCreatePermission(EntityType.VARIANT)) {
            this.fabAdd.setOnClickListener(c -> ((ModificationSelectPresenter) mPresenter).onFabButtonClicked());
        }
        return view;
    }

    @Override
    protected void initAdapter() {
        // The adapter starts empty and is filled later through populateView, with the current
        // selection passed in so it can be marked.
        mAdapter = new ModificationAdapter(new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);
    }

    @Override
    public void disableListProgressBar(boolean disabled) {
        // The adapter may not exist yet if the presenter reports before initAdapter has run, hence
        // the null check.
        if (mAdapter != null)
            mAdapter.setShowProgressBar(!disabled);
    }

    @Override
    public void populateView(List<IAssortment> list) {
        super.populateView(list);
        // Attaches the adapter only on the first delivery so that later deliveries do not reset
        // the RecyclerView.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
        for (IAssortment item : list) {
            mList.add((Variant) item);
        }

        // The add button is shown only when the first variant has a parent product and the
        // product-level create permission for VARIANT is granted. This keeps
        // mList.get(0).getProduct() in openModificationCreationActivity from running without a
        // product.
        if (!list.isEmpty() && ((IVariant) list.get(0)).getProduct() != null) {
            if (fabAdd.getVisibility() != View.VISIBLE && PermissionUtils.checkProductPermission(EntityType.VARIANT, EntityPermissionTypes.CREATE)) {
                fabAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    public void openModificationCreationActivity(IAssortment assortment) {
        Intent productIntent = new Intent(getActivity(), GoodBaseActivity.class);

        Bundle bundle = new Bundle();
        // The new variant inherits the product of the first loaded variant. Sale prices, buy price
        // and min price are copied only when the product has them, so absent values do not
        // overwrite the variant's own.
        Product product = mList.get(0).getProduct();

        ((Variant) assortment).setProduct(product);
        if (product.getNewSalePrices() != null) {
            assortment.setNewSalePrices(product.getNewSalePrices());
        }
        if (product.getBuyPrice() != null) {
            ((Variant) assortment).setBuyPrice(product.getBuyPrice());
        }
        if (product.getMinPrice() != null) {
            assortment.setMinPrice(product.getMinPrice());
        }

        bundle.putSerializable("assortment", assortment);
        bundle.putSerializable("operation", GoodOperation.EDIT);
        bundle.putSerializable("source", GoodBaseActivity.RequestSource.ASSORTMENT_DICTIONARY);

        productIntent.putExtras(bundle);
        // Request code 99 is the one the edit screen's result comes back under in
        // onActivityResult.
        startActivityForResult(productIntent, 99);
    }

    @Override
    public void finishAndReturnResult(IAssortment assortment) {
        // сразу переходим к карточке товара
        if (getActivity() != null) {
            Intent productIntent = new Intent(getActivity(), GoodBaseActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("operation", GoodOperation.VIEW);
            bundle.putSerializable("assortment_id", assortment.getId());
            bundle.putString("productType", assortment.getId().getType().toString());
            bundle.putString("productName", assortment.getName());
            // Missing stock figures are sent as zero, so the card always receives a BigDecimal.
            // For example, a null reserve is sent as 0.
            bundle.putSerializable("inTransit", assortment.getInTransit() != null ? assortment.getInTransit() : new BigDecimal(0));
            bundle.putSerializable("reserve", assortment.getReserve() != null ? assortment.getReserve() : new BigDecimal(0));
            bundle.putSerializable("stock", assortment.getStock() != null ? assortment.getStock() : new BigDecimal(0));
            bundle.putSerializable("quantity", assortment.getQuantity() != null ? assortment.getQuantity() : new BigDecimal(0));

            productIntent.putExtras(bundle);
            startActivity(productIntent);
        }
    }

    public static class ModificationAdapter extends AssortmentAdapter {

        public ModificationAdapter(List<IAssortment> mList, RecyclerViewOnClickListener listener) {
            super(mList, listener);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // The size check skips positions past the data, such as rows added by the base
            // adapter.
            if (!mList.isEmpty() && mList.size() > position) {

                switch (mList.get(position).getId().getType()) {

                    case VARIANT: {
                        AssortmentViewHolder assortmentViewHolder = (AssortmentViewHolder) holder;
                        IVariant iVariant = (IVariant) mList.get(position);
                        // For VARIANT rows the name set by the base binding is replaced with the
                        // variant's short title. Other types keep the base text.
                        assortmentViewHolder.tvAssortmentName.setText(iVariant.generateShortTitleString());break;
                    }
                }
            }
        }
    }

}
