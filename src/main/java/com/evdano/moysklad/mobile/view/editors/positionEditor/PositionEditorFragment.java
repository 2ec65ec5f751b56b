/*
 * Drives the editing screen for one line of a document: it builds a presenter from the
 * Serializable arguments, binds the form widgets, and forwards every edit, tap and menu action to
 * that presenter. The presenter choice depends on the document type: MOVE documents get
 * target-store stocks, ENTER and LOSS get an empty target list, and every other type is treated as
 * a trade document. The presenter answers through populateView, which walks a list of Field
 * entries and then fills a stock panel whose layout also depends on the document type. VAT, price,
 * country, assortment, scanner and code-list screens are started for a result, and
 * onActivityResult routes each result back by its request code. Finishing and closing go through
 * the host activity listener, which is present only while the fragment is attached.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.ThrottleOnClickListenerImpl;
import com.evdano.moysklad.mobile.common.filters.DecimalDigitsInputFilter;
import com.evdano.moysklad.mobile.common.filters.NumericInputFilter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionCodeListModel;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerBundle;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.document.common.PositionStockPresenter;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.Field;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.FieldType;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListActivity;
import com.evdano.moysklad.mobile.view.editors.positionEditor.viewmodel.PositionEditorViewModel;
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity;
import com.evdano.moysklad.mobile.view.good.GoodOperation;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerActivity;
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import dagger.android.support.AndroidSupportInjection;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

public class PositionEditorFragment extends BaseFragment implements PositionEditorProtocol.PositionEditor, BackButtonable {
    /**
     * Bundle keys written by both newInstance variants and read back in onCreate; changing a key
     * on one side only makes onCreate read null for that argument.
     */
    private static final String ARG_DOCUMENT = "document";
    private static final String ARG_GENERICPOSITION = "genericposition";
    private static final String ARG_STOCKS = "stocks";
    private static final String ARG_TARGET_STOCKS = "targetStocks";
    /**
     * Filled by injection at the top of onCreate, just before onCreate uses it to build the
     * presenter, so injection must stay ahead of that use.
     */
    @Inject
    public PositionEditorPresenterFabric presenterFabric;
    private RelativeLayout mProgress;
    private RelativeLayout mErrorLayout;
    private TextView mErrorText;
    private ScrollView mMainView;
    private DictionaryFieldWidget mProductName;
    private DictionaryFieldWidget mPrice;
    private DictionaryFieldWidget mTotal;
    private DictionaryFieldWidget mNeedToShip;

    private DictionaryFieldWidget mCountry;
    private MaterialEditText mGtd;

    private TextView mUomTv;
    private MsImageWidget mImage;

    private MaterialEditText etQuantity;
    private MaterialEditText etDiscount;
    private RadioButton rbSkidka;
    private RadioButton rbNacenka;
    private DictionaryFieldWidget mVat;
    private View mDiscountField;
    private View mSwitchsSections;

    private MenuItem mDeleteMenuItem;

    /**
     * Created once in onCreate and used by every watcher, listener and menu handler; only the
     * tracking-code buttons check it for null before calling it.
     */
    private PositionEditorProtocol.PositionEditorPresenter mPresenter;
    /**
     * Host callback, set in onAttach only when the context implements BaseFragmentInterface and
     * cleared in onDetach, so every call through it first checks for null.
     */
    private PositionEditorActivityInterface mListener;
    /**
     * Last model passed to populateView; onCreateOptionsMenu reads isNew from it, and it is null
     * until the first populate.
     */
    private PositionEditorViewModel mModel;
    private MaterialEditText mReason;
    /**
     * The reason and cost watchers are kept as fields, unlike the quantity, discount and GTD
     * watchers, because populateView switches them off while it writes values from the presenter.
     */
    private EditorTextWatcher mReasonWatcher;
    private MaterialEditText mCost;
    private EditorTextWatcher mCostWatcher;
    private Button mAddMore;
    /**
     * Root view from onCreateView; the stock panels find their children through it and snackbars
     * anchor to it.
     */
    private View mFragment;

    private MaterialButton mAddTC;
    private MaterialButton mListTC;
    private MaterialButton mDeleteTC;

    /**
     * Variant for documents without a target store: ARG_TARGET_STOCKS is never written, so
     * onCreate reads the target stocks as null. The stocks list is cast to Serializable, so the
     * list passed in must be a serializable implementation.
     */
    public static PositionEditorFragment newInstance(IDocument document, GenericPosition position, List<Stock> stocks) {
        PositionEditorFragment fragment = new PositionEditorFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_DOCUMENT, document);
        arguments.putSerializable(ARG_GENERICPOSITION, position);
        arguments.putSerializable(ARG_STOCKS, (Serializable) stocks);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Variant that also stores target-store stocks; onCreate hands tStocks to the presenter only
     * when the document type is MOVE.
     */
    public static PositionEditorFragment newInstance(IDocument doc, GenericPosition position, List<Stock> stocks, List<Stock> tStocks) {
        PositionEditorFragment fragment = new PositionEditorFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_DOCUMENT, doc);
        arguments.putSerializable(ARG_GENERICPOSITION, position);
        arguments.putSerializable(ARG_STOCKS, (Serializable) stocks);
        arguments.putSerializable(ARG_TARGET_STOCKS, (Serializable) tStocks);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);

        super.onCreate(savedInstanceState);
        IPositionable document = null;
        GenericPosition position = null;
        List<Stock> stocks = null;
        List<Stock> tStocks = null;

        if (getArguments() != null) {
            // The document is read as IPositionable but its type is taken through IDocument below,
            // so the stored object must implement both. A missing document or position stops
            // creation with IllegalStateException.
            document = (IPositionable) getArguments().getSerializable(ARG_DOCUMENT);
            position = (GenericPosition) getArguments().getSerializable(ARG_GENERICPOSITION);
            stocks = (List<Stock>) getArguments().getSerializable(ARG_STOCKS);
            tStocks = (List<Stock>) getArguments().getSerializable(ARG_TARGET_STOCKS);
        }

        if (document == null || position == null) throw new IllegalStateException("document or position is null");

        // Presenter choice by document type: MOVE passes the target stocks, ENTER and LOSS pass an
        // empty target list, and any other type is cast to ITradeDocument and uses the overload
        // without target stocks. A document whose class does not match its cast throws
        // ClassCastException here.
        switch (((IDocument) document).getId().getType()) {
            case MOVE: {
                mPresenter = presenterFabric.create(position, stocks, tStocks, (IStoreDocument) document);
                break;
            }
            case ENTER:
            case LOSS: {
                mPresenter = presenterFabric.create(position, stocks, Collections.emptyList(), (IStoreDocument) document);
                break;
            }
            default: {
                mPresenter = presenterFabric.create(position, stocks, (ITradeDocument) document);
                break;
            }
        }
        // The presenter gets the view now, but the widgets exist only after onCreateView, which
        // calls subscribe once they are bound.
        mPresenter.onCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the framework has run its own teardown.
        mPresenter.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mFragment must be assigned before setupUi, because setupUi looks up the discount field
        // and the radio group through mFragment rather than through its parameter.
        mFragment = inflater.inflate(R.layout.activity_document_position_editor, container, false);
        setupUi(mFragment);
        mProgress = (RelativeLayout) mFragment.findViewById(R.id.progressbar_layout);
        mErrorLayout = (RelativeLayout) mFragment.findViewById(R.id.error_layout);
        mErrorText = (TextView) mFragment.findViewById(R.id.error_text);
        mMainView = (ScrollView) mFragment.findViewById(R.id.mainScrollView);
        mAddMore = (Button) mFragment.findViewById(R.id.position_add_more);

        // Each watcher tags edits with its FieldType so the presenter knows which value changed.
        // The presenter receives the whole current text after every change.
        final EditorTextWatcher tw = new EditorTextWatcher(FieldType.DISCOUNT_MARKUP_SUM);
        final EditorTextWatcher qw = new EditorTextWatcher(FieldType.QUANTITY);
        final EditorTextWatcher gtdw = new EditorTextWatcher(FieldType.GTD);
        mReasonWatcher = new EditorTextWatcher(FieldType.REASON);
        mCostWatcher = new EditorTextWatcher(FieldType.COST);
        etQuantity.addTextChangedListener(qw);
        etDiscount.addTextChangedListener(tw);
        mGtd.addTextChangedListener(gtdw);
        mReason.addTextChangedListener(mReasonWatcher);
        mCost.addTextChangedListener(mCostWatcher);
        // Radio taps go straight to the presenter, true for discount and false for markup;
        // populateView then sets the matching hint and input filter on etDiscount.
        rbSkidka.setOnClickListener(l -> mPresenter.onDiscountSelectorSwitched(true));
        rbNacenka.setOnClickListener(l -> mPresenter.onDiscountSelectorSwitched(false));
        // Dictionary widgets report taps through FieldListener, which passes the field type to
        // onDictionaryPressed so the presenter can open the right picker.
        mVat.setOnClickListener(new FieldListener(FieldType.VAT));
        mAddMore.setOnClickListener(l -> mPresenter.onAddMorePressed());

        mPrice.setOnClickListener(new FieldListener(FieldType.PRICE));
        mProductName.setOnClickListener(new FieldListener(FieldType.NAME));
        mCountry.setOnClickListener(new FieldListener(FieldType.COUNTRY));

        // Subscribing last means the first populateView from the presenter finds every widget and
        // watcher already bound.
        mPresenter.subscribe();
        // The delete item is hidden for new positions either here, through onCreateOptionsMenu, or
        // in populateView, whichever runs later.
        setHasOptionsMenu(true);
        return mFragment;
    }

    private void setupUi(View v) {
        mProductName = (DictionaryFieldWidget) v.findViewById(R.id.position_edit_name);
        mCountry = (DictionaryFieldWidget) v.findViewById(R.id.country);
        mGtd = (MaterialEditText) v.findViewById(R.id.gtd);

        mVat = (DictionaryFieldWidget) v.findViewById(R.id.vat);
        mPrice = (DictionaryFieldWidget) v.findViewById(R.id.price);
        mTotal = (DictionaryFieldWidget) v.findViewById(R.id.total);
        mNeedToShip = (DictionaryFieldWidget) v.findViewById(R.id.needToShip);
        mUomTv = (TextView) v.findViewById(R.id.uom);
        mImage = (MsImageWidget) v.findViewById(R.id.doc_position_img);

        etQuantity = (MaterialEditText) v.findViewById(R.id.position_edit_quantity);
        rbSkidka = (RadioButton) v.findViewById(R.id.radio_skidka);
        rbNacenka = (RadioButton) v.findViewById(R.id.radio_nacenka);
        etDiscount = (MaterialEditText) v.findViewById(R.id.position_edit_discount);
        mCost = (MaterialEditText) v.findViewById(R.id.position_edit_cost);

        mDiscountField = mFragment.findViewById(R.id.position_edit_discount_field);
        mSwitchsSections = mFragment.findViewById(R.id.radioGroup1);

        // Each numeric field gets its own filter. etDiscount's filter is replaced in populateView
        // each time the discount or markup mode is applied, so the one set here holds only until
        // the first populate.
        etQuantity.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1E9)});
        etDiscount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(100.0)});
        mCost.setFilters(new InputFilter[]{new NumericInputFilter(BigDecimal.valueOf(1E9), 2)});
        // DigitsKeyListener limits typed characters to digits, dot and comma, so either decimal
        // separator can be entered in the cost field.
        mCost.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));

        mReason = (MaterialEditText) v.findViewById(R.id.reason);
        mAddTC = (MaterialButton) v.findViewById(R.id.btn_add_tc);
        // Tracking-code buttons forward taps through ThrottleOnClickListenerImpl and skip the call
        // when no presenter exists yet.
        mAddTC.setOnClickListener(new ThrottleOnClickListenerImpl() {
            @Override
            public void onThrottleClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onAddTrackingCodePressed();
                }
            }
        });
        mDeleteTC = (MaterialButton) v.findViewById(R.id.btn_delete_tc);
        mDeleteTC.setOnClickListener(new ThrottleOnClickListenerImpl() {
            @Override
            public void onThrottleClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onDeleteTrackingCodePressed();
                }
            }
        });
        mListTC = (MaterialButton) v.findViewById(R.id.btn_list_km);
        mListTC.setOnClickListener(new ThrottleOnClickListenerImpl() {
            @Override
            public void onThrottleClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onTrackingCodeListPressed();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // For a host that does not implement BaseFragmentInterface, mListener stays null and
        // openLoginScreen, finishOperation and closeScreen do nothing.
        if (context instanceof BaseFragmentInterface) {
            mListener = (PositionEditorActivityInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showSnackbar(String msg, Boolean positive, String button) {
        // Anchored to the root view with a long duration; the text view is allowed five lines so
        // longer messages wrap.
        Snackbar snackbar = Snackbar.make(mFragment, msg, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        snackbar.show();
    }

    @Override
    public void showErrorUi(String msg) {
        // Hides the form and the add-more button before showing the message; the progress overlay
        // is left as it is.
        showMainUi(false);
        mErrorText.setText(msg);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    /**
     * Used for customer orders, purchase orders and incoming and outgoing invoices: fills
     * quantity, stock, reserve and in-transit, then colors the small availability indicator. There
     * is no default branch, so any other availability value keeps the indicator's previous color.
     */
    public void showStocks(String quantity, String stock, String reserve, String inTransit, GenericPosition.Availability availability) {
        LinearLayout stockCell = (LinearLayout) mFragment.findViewById(R.id.position_stock_layout);
        TextView inStockTextView = (TextView) mFragment.findViewById(R.id.position_edit_available);
        TextView availTextView = (TextView) mFragment.findViewById(R.id.pos_inStock);
        TextView reserveTextView = (TextView) mFragment.findViewById(R.id.pos_reserve);
        TextView tTTextView = (TextView) mFragment.findViewById(R.id.pos_inTransit);

        inStockTextView.setText(quantity);
        availTextView.setText(stock);
        reserveTextView.setText(reserve);
        tTTextView.setText(inTransit);
        stockCell.setVisibility(View.VISIBLE);

        LinearLayout stockIndicatrix = (LinearLayout) mFragment.findViewById(R.id.position_avail_layout);
        switch (availability) {
            case AVAILIBALE_TRANSIT:
                stockIndicatrix.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orange));
                break;
            case NOT_AVAILIBALE:
                stockIndicatrix.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.stock_red));
                break;
            case AVAILIBALE:
                stockIndicatrix.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                break;
        }
    }

    /**
     * Demand layout: the availability indicator and the in-transit row are hidden, and the
     * availability colors the whole stock cell instead. Stock text and hint are turned white so
     * they stay readable on that colored background.
     */
    public void showStocksDemand(String stock, String reserve, String inTransit, GenericPosition.Availability availability) {

        LinearLayout stockCell = (LinearLayout) mFragment.findViewById(R.id.position_stock_layout);
        View stockIndicatrix = mFragment.findViewById(R.id.position_avail_layout);
        View tTSection = mFragment.findViewById(R.id.pos_inTransit_section);

        stockIndicatrix.setVisibility(View.GONE);
        tTSection.setVisibility(View.GONE);

        TextView availTextView = (TextView) mFragment.findViewById(R.id.pos_inStock);
        availTextView.setTextColor(0xffffffff);
        TextView availTextHintView = (TextView) mFragment.findViewById(R.id.pos_inStock_hint);
        availTextHintView.setTextColor(0xffffffff);

        TextView reserveTextView = (TextView) mFragment.findViewById(R.id.pos_reserve);
        TextView tTTextView = (TextView) mFragment.findViewById(R.id.pos_inTransit);

        // The in-transit row is hidden above, so the in-transit value is set but not shown.
        availTextView.setText(stock);
        reserveTextView.setText(reserve);
        tTTextView.setText(inTransit);
        stockCell.setVisibility(View.VISIBLE);

        LinearLayout state = (LinearLayout) mFragment.findViewById(R.id.position_stock_cell);
        switch (availability) {
            case AVAILIBALE_TRANSIT:
                state.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orange));
                break;
            case NOT_AVAILIBALE:
                state.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.stock_red));
                break;
            case AVAILIBALE:
                state.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                break;
            default:
                break;
        }
    }

    /**
     * Sales-return layout: only the stock figure remains; the indicator, the in-transit row and
     * the reserve cell are hidden, and the cell is colored as in showStocksDemand.
     */
    public void showStocksSalesReturn(String stock, String inTransit, GenericPosition.Availability availability) {

        LinearLayout stockCell = (LinearLayout) mFragment.findViewById(R.id.position_stock_layout);
        View stockIndicatrix = mFragment.findViewById(R.id.position_avail_layout);
        View tTSection = mFragment.findViewById(R.id.pos_inTransit_section);

        stockIndicatrix.setVisibility(View.GONE);
        tTSection.setVisibility(View.GONE);

        View eText = mFragment.findViewById(R.id.position_reserve_cell);
        eText.setVisibility(View.GONE);

        TextView availTextView = (TextView) mFragment.findViewById(R.id.pos_inStock);
        availTextView.setTextColor(0xffffffff);
        TextView availTextHintView = (TextView) mFragment.findViewById(R.id.pos_inStock_hint);
        availTextHintView.setTextColor(0xffffffff);

        TextView tTTextView = (TextView) mFragment.findViewById(R.id.pos_inTransit);

        availTextView.setText(stock);
        tTTextView.setText(inTransit);
        stockCell.setVisibility(View.VISIBLE);

        LinearLayout state = (LinearLayout) mFragment.findViewById(R.id.position_stock_cell);
        switch (availability) {
            case AVAILIBALE_TRANSIT:
                state.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orange));
                break;
            case NOT_AVAILIBALE:
                state.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.stock_red));
                break;
            case AVAILIBALE:
                state.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                break;
            default:
                break;
        }
    }

    /**
     * Move layout: the source store's stock goes in the main stock cell and the target store's in
     * a separate cell. Each cell is made visible only when its text is non-empty. positive is
     * unboxed below, so it must not be null; populateView passes a plain comparison result.
     */
    public void showStocksMove(String sourceStorage, String targetStorage, Boolean positive) {
        LinearLayout stockCell = (LinearLayout) mFragment.findViewById(R.id.position_stock_layout);
        View stockIndicatrix = mFragment.findViewById(R.id.position_avail_layout);
        View tTSection = mFragment.findViewById(R.id.pos_inTransit_section);

        stockIndicatrix.setVisibility(View.GONE);
        tTSection.setVisibility(View.GONE);

        View fField = mFragment.findViewById(R.id.position_reserve_cell);
        fField.setVisibility(View.GONE);

        TextView sourceStorageTV = (TextView) mFragment.findViewById(R.id.pos_inStock);
        TextView sourceStorageHintTV = (TextView) mFragment.findViewById(R.id.pos_inStock_hint);
        // Relabels the hint by combining the stock caption with the source-store caption through a
        // format string.
        sourceStorageHintTV.setText(getString(R.string.format_stock_store,
                getString(R.string.position_stock),
                getString(R.string.doc_source_store)));
        TextView targetStorageHintTV = (TextView) mFragment.findViewById(R.id.pos_inStock_target);

        sourceStorageTV.setText(sourceStorage);
        targetStorageHintTV.setText(targetStorage);
        stockCell.setVisibility(View.VISIBLE);

        LinearLayout targetCell = (LinearLayout) mFragment.findViewById(R.id.position_stock_cell_target);
        if (!TextUtils.isEmpty(targetStorage))
            targetCell.setVisibility(View.VISIBLE);

        LinearLayout stockCellOutput = (LinearLayout) mFragment.findViewById(R.id.position_stock_cell);
        if (!TextUtils.isEmpty(sourceStorage)) {
            stockCellOutput.setVisibility(View.VISIBLE);
        }
        sourceStorageTV.setTextColor(0xffffffff);
        sourceStorageHintTV.setTextColor(0xffffffff);

        // Only the source cell is colored: green when positive, red otherwise; the target cell
        // keeps its layout color.
        if (positive)
            stockCellOutput.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
        else
            stockCellOutput.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.stock_red));
    }

    /**
     * Supply reuses the demand layout, then makes the reserve cell INVISIBLE rather than GONE, so
     * it keeps its space in the row while hidden.
     */
    private void showStocksSupply(String stock, String reserve, String inTransit, GenericPosition.Availability availability) {
        showStocksDemand(stock, reserve, inTransit, availability);
        View eText = mFragment.findViewById(R.id.position_reserve_cell);
        eText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMainUi(boolean enable) {
        // The form and the add-more button are toggled together; populateView later hides add-more
        // again for positions that already exist.
        mMainView.setVisibility(enable ? View.VISIBLE : View.GONE);
        mAddMore.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressUi(boolean enable) {
        // The progress overlay and the form are mutually exclusive: showing one hides the other.
        mProgress.setVisibility(enable ? View.VISIBLE : View.GONE);
        showMainUi(!enable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code matches its launcher: 25 from openVatDictionary, 26 from
        // openPriceDictionary, 32 from openCountryDictionary, 99 from openAssortmentScreen, 200
        // and 201 from the scanner launchers, 205 from the code list. Picked dictionary entries
        // arrive under the "entity" extra. Unknown codes and results other than the expected one
        // are ignored.
        switch (requestCode) {
            case 25: {
                if (resultCode == Activity.RESULT_OK) {
                    Vat vat = (Vat) data.getExtras().getSerializable("entity");
                    mPresenter.onVatSelected(vat);
                }
                break;
            }
            case 26: {
                if (resultCode == Activity.RESULT_OK) {
                    NewPrice price = (NewPrice) data.getExtras().getSerializable("entity");
                    mPresenter.onPriceSelected(price);
                }
                break;
            }
            case 32: {
                if (resultCode == Activity.RESULT_OK) {
                    Country country = (Country) data.getExtras().getSerializable("entity");
                    mPresenter.onCountrySelected(country);
                }
                break;
            }
            case 99: {
                // the assortment screen returns 1011 when the good was saved
                if (resultCode == 1011) {
                    // The changed assortment comes under the "assortment" extra; when it is absent
                    // nothing is passed on.
                    IAssortment assortment = (IAssortment) data.getExtras().getSerializable("assortment");
                    if (assortment != null) {
                        mPresenter.onPossitionAssortmentChanged(assortment);
                    }
                }
                break;
            }
            // tracking code scanner (add) and code list screen
            case 200:
            case 205: {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.onTrackingCodeListChange();
                }
                break;
            }
            // tracking code scanner (delete)
            case 201: {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.onReturnFromDeleteScanner();
                }
                break;
            }
        }
    }

    @Override
    public void populateView(PositionEditorViewModel vModel) {
        // Kept so onCreateOptionsMenu can read isNew if the menu is built after this call.
        mModel = vModel;

        // Only fields present in commonFields are touched, so any widget whose field is absent
        // keeps its layout state; several sections become visible only here.
        for (Field f : vModel.commonFields) {
            switch (f.type) {
                // true means discount and false means markup. The hint and the input filter are
                // swapped with the mode: the filter gets 100.0 for a discount and 1000.0 for a
                // markup.
                case DISCOUNT_SWITCH: {
                    if ((Boolean) f.value) {
                        ViewExtensionsKt.setMEHint(etDiscount, getString(R.string.posed_discount));
                        etDiscount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(100.0)});
                    } else {
                        ViewExtensionsKt.setMEHint(etDiscount, getString(R.string.posed_markup));
                        etDiscount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1000.0)});
                    }
                    // updateSource names the field whose own edit triggered this update. That
                    // widget already shows the user's input, so writing it again would reset it
                    // and fire its watcher; for the switch, the tapped radio button is already
                    // checked.
                    if (vModel.updateSource != f.type) {
                        if ((Boolean) f.value)
                            rbSkidka.setChecked(true);
                        else
                            rbNacenka.setChecked(true);
                    }

                    mSwitchsSections.setVisibility(View.VISIBLE);
                    break;
                }
                case PRICE: {
                    mPrice.setText((String) f.value);
                    mPrice.setIsEditable(f.isEditable);
                    // A non-editable price also loses its click listener, so tapping it cannot
                    // open the price picker.
                    if (!f.isEditable) {
                        mPrice.removeOnClickListener();
                    }
                    break;
                }
                case NAME: {
                    mProductName.setText((String) f.value);
                    break;
                }
                case VAT: {
                    mVat.setVisibility(View.VISIBLE);
                    // The VAT widget becomes visible only when the model includes a VAT field; its
                    // value is placed in a format string.
                    mVat.setText(getString(R.string.format_position_vat, f.value));
                    mVat.setIsEditable(f.isEditable);
                    if (!f.isEditable)
                        mVat.removeOnClickListener();
                    break;
                }
                case NEED_TO_SHIP: {
                    mNeedToShip.setText((String) f.value);
                    // The hint is replaced only when the field carries a title; otherwise the
                    // layout hint stays.
                    if (f.title != null) mNeedToShip.setHint(f.title);
                    mNeedToShip.setVisibility(View.VISIBLE);
                    break;
                }
                case QUANTITY: {
                    if (vModel.updateSource != f.type) {
                        etQuantity.setText((String) f.value);
                    }
                    // A non-editable quantity is disabled and given TYPE_NULL so no soft keyboard
                    // appears; nothing in this method re-enables it.
                    if (!f.isEditable) {
                        etQuantity.setEnabled(false);
                        etQuantity.setInputType(EditorInfo.TYPE_NULL);
                    }
                    break;
                }
                case SUMM: {
                    mTotal.setText((String) f.value);
                    mTotal.setIsEditable(f.isEditable);
                    break;
                }
                case DISCOUNT_MARKUP_SUM: {
                    if (vModel.updateSource != f.type) {
                        etDiscount.setText((CharSequence) f.value);
                    }
                    // The discount row is revealed only when the model carries a discount or
                    // markup value.
                    mDiscountField.setVisibility(View.VISIBLE);
                    break;
                }
                case UOM: {
                    mUomTv.setText((CharSequence) f.value);
                    break;
                }
                case IMAGE: {
                    // The IMAGE value is a pair: first the image href, second the auth code, both
                    // handed to the image widget.
                    Pair<String, String> hrefAndAuthCode = (Pair<String, String>) f.value;
                    mImage.setHref(hrefAndAuthCode.first, hrefAndAuthCode.second);
                    break;
                }
                case GTD: {
                    if (vModel.updateSource != f.type) {
                        mGtd.setText((CharSequence) f.value);
                    }
                    mGtd.setVisibility(View.VISIBLE);
                    break;
                }
                case COUNTRY: {
                    mCountry.setText((String) f.value);
                    mCountry.setVisibility(View.VISIBLE);
                    break;
                }
                case COST: {
                    // The watcher is paused around setText so a value written from the presenter
                    // is not reported back as a user edit, which would call onTextFieldChanged for
                    // COST again. REASON below follows the same pattern.
                    if (vModel.updateSource != f.type) {
                        mCostWatcher.setActive(false);
                        mCost.setText((String) f.value);
                        mCostWatcher.setActive(true);
                    }
                    if (mCost.getVisibility() != View.VISIBLE) {
                        mCost.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case REASON: {
                    if (vModel.updateSource != f.type) {
                        mReasonWatcher.setActive(false);
                        mReason.setText((String) f.value);
                        mReasonWatcher.setActive(true);
                    }
                    break;
                }
                case TRACKING_LIST: {
                    // The button label joins the list caption and the field value through a format
                    // string.
                    mListTC.setText(
                            getString(
                                    R.string.format_doc_position_list_tc,
                                    getString(R.string.doc_position_list_tc),
                                    f.value));
                    mListTC.setVisibility(View.VISIBLE);
                    break;
                }
                case MARKING_ADD: {
                    mAddTC.setVisibility(View.VISIBLE);
                    break;
                }
                case MARKING_DELETE: {
                    mDeleteTC.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // The stock panel is drawn only when both vModel.stocks and its value are non-null; the
        // document type chooses the layout, and a type with no case here shows no panel.
        if (vModel.stocks != null) {
            PositionStockPresenter.StockRepresentation value = vModel.stocks.value;
            if (value != null) {
                switch (mModel.getDocumentType()) {
                    case MOVE: {
                        // compareTo returning 1 means strictly above zero: a stock of 0 colors the
                        // source cell red and 0.5 colors it green. A move also reads
                        // mModel.targetStocks.value, so that must be non-null for MOVE documents.
                        showStocksMove(value.getStockVal().toString(),
                                mModel.targetStocks.value.getStockVal().toString(),
                                value.getStockVal().compareTo(BigDecimal.ZERO) == 1);
                        break;
                    }
                    case ENTER:
                    case LOSS: {
                        // Same strictly-positive test as for a move, here coloring the single
                        // store cell.
                        showStocksStore(value.getStockVal().toString(), value.getStockVal().compareTo(BigDecimal.ZERO) == 1);
                        break;
                    }
                    case DEMAND: {
                        showStocksDemand(value.getStockVal().toString(),
                                value.getReserveVal().toString(),
                                value.getInTransitVal().toString(),
                                mModel.productAvailibility);
                        break;
                    }
                    case SUPPLY: {
                        showStocksSupply(value.getStockVal().toString(),
                                value.getReserveVal().toString(),
                                value.getInTransitVal().toString(),
                                mModel.productAvailibility);
                        break;
                    }
                    case CUSTOMER_ORDER: {
                        showStocks(value.getQuantityVal().toString(),
                                value.getStockVal().toString(),
                                value.getReserveVal().toString(),
                                value.getInTransitVal().toString(),
                                mModel.productAvailibility);
                        break;
                    }
                    case PURCHASE_ORDER:
                    case INVOICE_IN:
                    case INVOICE_OUT: {
                        showStocks(value.getQuantityVal().toString(),
                                value.getStockVal().toString(),
                                value.getReserveVal().toString(),
                                value.getInTransitVal().toString(),
                                mModel.productAvailibility);
                        break;
                    }
                    case SALES_RETURN: {
                        showStocksSalesReturn(value.getStockVal().toString(),
                                value.getInTransitVal().toString(),
                                mModel.productAvailibility);
                        break;
                    }
                }
            }
        }

        // New positions hide delete and show add-more; existing ones hide add-more. The menu may
        // be built before or after this call, so onCreateOptionsMenu repeats the delete check.
        if (vModel.isNew) {
            if (mDeleteMenuItem != null) mDeleteMenuItem.setVisible(false);
            mAddMore.setVisibility(View.VISIBLE);
        } else {
            mAddMore.setVisibility(View.GONE);
        }
        // The reason field is shown only for ENTER and LOSS, each with its own label and hint; for
        // other types it keeps its layout state.
        switch (mModel.getDocumentType()) {
            case ENTER: {
                mReason.setFloatingLabelText(getString(R.string.good_reason_enter));
                mReason.setHint(R.string.good_reason_enter);
                mReason.setVisibility(View.VISIBLE);
                break;
            }
            case LOSS: {
                mReason.setFloatingLabelText(getString(R.string.good_reason_loss));
                mReason.setHint(R.string.good_reason_loss);
                mReason.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Store layout for ENTER and LOSS: a single stock figure labeled with the store caption. The
     * cell is shown only for non-empty text and colored green when positive, red otherwise.
     */
    private void showStocksStore(String info, boolean positive) {
        LinearLayout stockCell = (LinearLayout) mFragment.findViewById(R.id.position_stock_layout);
        View stockIndicatrix = mFragment.findViewById(R.id.position_avail_layout);
        View tTSection = mFragment.findViewById(R.id.pos_inTransit_section);

        stockIndicatrix.setVisibility(View.GONE);
        tTSection.setVisibility(View.GONE);

        View fField = mFragment.findViewById(R.id.position_reserve_cell);
        fField.setVisibility(View.GONE);

        TextView availTextView = (TextView) mFragment.findViewById(R.id.pos_inStock);
        TextView availTextHintView = (TextView) mFragment.findViewById(R.id.pos_inStock_hint);
        availTextHintView.setText(getString(
                R.string.format_stock_store,
                getString(R.string.position_stock),
                getString(R.string.doc_store)));

        availTextView.setText(info);
        stockCell.setVisibility(View.VISIBLE);

        LinearLayout stockCellOutput = (LinearLayout) mFragment.findViewById(R.id.position_stock_cell);
        if (!TextUtils.isEmpty(info)) {
            stockCellOutput.setVisibility(View.VISIBLE);
        }
        availTextView.setTextColor(0xffffffff);
        availTextHintView.setTextColor(0xffffffff);

        stockCellOutput.setBackgroundColor(ContextCompat.getColor(requireContext(), positive ? R.color.green : R.color.stock_red));
    }

    @Override
    public void showErrorDialog(String title, String message) {

    }

    @Override
    public void showParentProgressBar(boolean show) {

    }

    @Override
    public void openVatDictionary(BigDecimal vat) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        Bundle bundle = new Bundle();
        // The current rate is wrapped in a Vat so the picker receives the same "entity" type it
        // returns under request code 25.
        Vat v = new Vat("", vat);
        bundle.putSerializable("entity", v);
        bundle.putSerializable("entityType", EntityType.VAT);
        intent.putExtras(bundle);
        // With CLEAR_TOP and SINGLE_TOP, a SelectActivity already in the task is reused and the
        // activities above it are cleared instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 25);
    }

    @Override
    public void openPriceDictionary(NewPrice price, List<NewPrice> prices, Currency currency) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", price);
        bundle.putSerializable("entityType", EntityType.PRICE);
        // The full price list and the currency go along with the current price; the chosen
        // NewPrice comes back under "entity" with request code 26.
        bundle.putSerializable("prices", (Serializable) prices);
        bundle.putSerializable("currency", currency);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 26);
    }

    @Override
    public void openCountryDictionary(Country country) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", country);
        bundle.putSerializable("entityType", EntityType.COUNTRY);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The chosen Country comes back under "entity" with code 32; clearing the country goes
        // through FieldListener instead.
        startActivityForResult(intent, 32);
    }


    @Override
    public void finishOperation(GenericPosition position, List<Stock> stocks, EditorOperation op) {
        // Finishing is the host's job; when detached nothing happens. The four-argument overload
        // below also hands back the target stocks.
        if (mListener != null) {
            mListener.finishEdit(position, stocks, op);
        }
    }

    @Override
    public void finishOperation(GenericPosition position, List<Stock> stocks, List<Stock> tStocks, EditorOperation op) {
        if (mListener != null) {
            mListener.finishEdit(position, stocks, tStocks, op);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_position_edit, menu);
        mDeleteMenuItem = menu.findItem(R.id.action_delete);
        // mModel is still null if the menu is built before the first populate; populateView then
        // hides the item itself.
        if (mModel != null && mModel.isNew) mDeleteMenuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete and save are consumed here; any other item returns false so other handlers can
        // process it.
        switch (item.getItemId()) {
            case R.id.action_delete: {
                mPresenter.onDeletePressed();
                return true;
            }
            case R.id.action_save: {
                mPresenter.onSavePressed();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void closeScreen() {
        if (mListener != null)
            mListener.closeScreen();
    }

    @Override
    public void openAssortmentScreen(Id assortmentId) {
        // getActivity is null while the fragment is detached, so the launch is skipped.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), GoodBaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("operation", GoodOperation.VIEW);
            bundle.putSerializable("assortment_id", assortmentId);
            // The assortment's type travels as a string next to the id; a saved good comes back
            // with result 1011 under request code 99.
            bundle.putString("productType", assortmentId.getType().toString());
            bundle.putSerializable("source", GoodBaseActivity.RequestSource.POSITION_EDITOR);
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        }
    }

    @Override
    public void onBackButtonPressed() {
        // The presenter decides what back does; the fragment does not pop or close itself.
        mPresenter.onBackOrCloseButtonPressed();
    }

    @Override
    public void openTrackingCodeScannerAdd(TrackingScannerBundle trackingScannerInput) {
        // The keyboard is hidden before the scanner opens, using etQuantity for the window; an OK
        // result under code 200 calls onTrackingCodeListChange.
        KeyboardUtils.hideKeyboard(etQuantity);
        TrackingCodeScannerActivity.startScannerForResult(this, trackingScannerInput, 200);
    }

    @Override
    public void openTrackingCodeScannerDelete(TrackingScannerBundle trackingScannerInput) {
        KeyboardUtils.hideKeyboard(etQuantity);
        // An OK result under code 201 calls onReturnFromDeleteScanner rather than the list-change
        // callback.
        TrackingCodeScannerActivity.startScannerForResult(this, trackingScannerInput, 201);
    }

    @Override
    public void openTrackingCodeListScreen(PositionCodeListModel input) {
        KeyboardUtils.hideKeyboard(etQuantity);
        // Code 205 shares the handling of 200, so closing the list with OK refreshes the codes the
        // same way.
        CodeListActivity.startCodeListForResult(this, input, 205);
    }

    /**
     * Passed to the host through finishOperation to say what happened: changes saved, a new
     * position saved, a new position saved with another to follow, or the position deleted.
     */
    public enum EditorOperation {
        SAVE_CHANGES_NEXT_OP_NONE,
        SAVE_NEW_NEXT_OP_NONE,
        SAVE_NEW_NEXT_OP_ADD_NEW,
        DELETE,
    }

    /**
     * Forwards the finished text of one field to the presenter, tagged with its FieldType; only
     * afterTextChanged does any work.
     */
    public class EditorTextWatcher implements TextWatcher {

        private final FieldType mField;
        /**
         * When false, edits are not forwarded; populateView clears it around writes that come from
         * the presenter.
         */
        private boolean mActive = true;

        public EditorTextWatcher(FieldType field) {
            mField = field;

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The whole text is sent each time: typing 5 after 1 sends "15", and deleting
            // everything sends an empty string.
            if (mActive)
                mPresenter.onTextFieldChanged(mField, editable.toString());
        }

        public void setActive(boolean active) {
            mActive = active;
        }
    }

    /**
     * Maps taps on a dictionary widget to the presenter, tagged with the field the widget edits.
     */
    public class FieldListener implements DictionaryFieldWidget.DictionaryFieldListener {

        private final FieldType mField;

        public FieldListener(FieldType field) {
            mField = field;
        }

        @Override
        public void onFieldClick() {
            mPresenter.onDictionaryPressed(mField);
        }

        @Override
        public void onClearClick() {
            // Clearing acts only for the country: a null selection is sent so the presenter drops
            // it. Clear taps on other fields do nothing.
            if (mField == FieldType.COUNTRY) {
                mPresenter.onCountrySelected(null);
            }
        }

    }
}
