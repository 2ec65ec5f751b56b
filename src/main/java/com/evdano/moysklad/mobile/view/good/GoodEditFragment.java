/*
 * Renders an editable product card and hands every user edit to a presenter, which owns the
 * editing state and decides what happens next. onCreate builds a GoodEditorPresenter from the
 * serialized assortment and scanned-barcode arguments and binds this view to it. onCreateView
 * wires several RecyclerView sections, each with its own adapter, before calling subscribe, after
 * which the presenter pushes complete EditGoodViewModel snapshots through showScreen. Picker
 * screens are started with startActivityForResult under integer request codes, and
 * onActivityResult maps each code back to a presenter callback with a fixed FieldId, a row
 * position or an attribute Id. The hosting activity, held in mListener between onAttach and
 * onDetach, handles the title, blocking progress, login and closing.
 */
package com.evdano.moysklad.mobile.view.good;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.common.file.FilesRelatedExtensions;
import com.evdano.moysklad.mobile.common.file.SupportedMimeTypes;
import com.evdano.moysklad.mobile.common.filters.DoubleMinMaxInputFilter;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Image;
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;
import com.evdano.moysklad.mobile.view.good.adapters.AlcoholicSectionAdapter;
import com.evdano.moysklad.mobile.view.good.adapters.AssortmentEditAttrRecyclerAdapter;
import com.evdano.moysklad.mobile.view.good.adapters.BarcodesSectionAdapter;
import com.evdano.moysklad.mobile.view.good.adapters.BundleComponentsSectionAdapter;
import com.evdano.moysklad.mobile.view.good.adapters.CharacteristicsSectionAdapter;
import com.evdano.moysklad.mobile.view.good.adapters.MainSectionAdapter;
import com.evdano.moysklad.mobile.view.good.adapters.PackSectionAdapter;
import com.evdano.moysklad.mobile.view.good.adapters.PriceSectionAdapter;
import com.evdano.moysklad.mobile.view.good.adapters.TypeSectionAdapter;
import com.evdano.moysklad.mobile.view.good.common.FieldId;
import com.evdano.moysklad.mobile.view.good.vm.BarcodeWM;
import com.evdano.moysklad.mobile.view.good.vm.EditGoodViewModel;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerActivity;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.DateTimePicker;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.SimpleDateTimePicker;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

public class GoodEditFragment extends BaseFragment implements MainSectionAdapter.GoodEditorListener, GoodEditorProtocol.GoodEditor, BackButtonable, PriceSectionAdapter.PriceEditorListener,
        AssortmentEditAttrRecyclerAdapter.DocEditAttrListener, PackSectionAdapter.PackEditorListener, AlcoholicSectionAdapter.GoodEditorListener, TypeSectionAdapter.GoodEditorListener,
        BarcodesSectionAdapter.BarcodeEditorListener, BundleComponentsSectionAdapter.BundleComponentsEditorListener, CharacteristicsSectionAdapter.CharacteristicEditorListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back. ARG_ASSORTMENT holds the edited
     * entity and ARG_BARCODE holds the scan result.
     */
    private static final String ARG_ASSORTMENT = "assortment";
    private static final String ARG_ASSORTMENT_ID = "assortment_id";
    private static final String ARG_BARCODE = "barcode";

    /**
     * Named request codes for pickers started from this fragment. Other pickers use bare literals
     * (2, 8, 9, 13, 15–21, 25, 28, 31–33, 42, 10001, 10002). onActivityResult switches on all of
     * them in one place, so any new code must differ from every one of these values.
     */
    private static final int REQUEST_SALE_PRICE_CURRENCY = 10040;
    private static final int REQUEST_BUY_PRICE_CURRENCY = 10041;
    private static final int REQUEST_PACK_OUM = 10042;
    private static final int REQUEST_OVERHEAD_CURRENCY = 10043;
    private static final int REQUEST_BARCODE_SCAN = 10044;
    private static final int REQUEST_MIN_PRICE_CURRENCY = 10045;

    /**
     * The entity being edited, taken from the arguments in onCreate. It stays null when the
     * fragment was created without arguments, and it is then passed to the presenter as null.
     */
    private IAssortment mAssortment;
    /**
     * The host activity, set only when it is a BaseFragmentInterface and cleared in onDetach.
     * Every call through it is null-guarded, so requests made while detached are silently dropped.
     */
    private GoodBaseActivityInterface mListener;
    /**
     * Created in onCreate, before any view exists. All adapter callbacks, button clicks and picker
     * results are routed into it.
     */
    private GoodEditorProtocol.GoodEditorPresenter mPresenter;
    /**
     * Several card sections share the MainSectionAdapter type: main, common, owner and alcoholic.
     * Each is filled from its own list in showScreen.
     */
    private MainSectionAdapter mMainAdapter;
    private MainSectionAdapter mCommonAdapter;
    private RecyclerView mMainRecycler;
    private RecyclerView mCommonSection;
    private RecyclerView mPriceSections;
    private RecyclerView mTypeSection;
    private MainSectionAdapter mAlcoholicAdapter;
    private RecyclerView mAlcoholicSection;
    private PriceSectionAdapter mPriceAdapter;
    private PackSectionAdapter mPackAdapter;
    private RecyclerView mPackSection;
    private TypeSectionAdapter mTypeAdapter;
    private CardView mPacksCard;
    private AssortmentEditAttrRecyclerAdapter mAttrAdapter;
    private RecyclerView mAttributes;
    private View mFragment;
    private MsImageWidget mGoodImage;
    private TextView mDeleteImgButton;
    private TextView mChangeImgButton;
    private RelativeLayout mImageLayout;
    private CardView mCharacteristicsCard;
    private RecyclerView mCharacteristicsSection;
    private CharacteristicsSectionAdapter mCharacteristicsAdapter;
    private Button mAddPackButton;
    private Button mAddCharacteristicButton;
    private AppCompatImageButton mScanBarcodeButton;
    private Button mAddBarcodeButton;
    private BarcodesSectionAdapter mBarcodesSectionAdapter;
    private RecyclerView mBarcodesSection;
    private MainSectionAdapter mOwnerAdapter;
    private CardView mOwnerCard;
    private RecyclerView mOwnerSection;
    /**
     * Remembers which file-type attribute opened the document chooser. It is set in
     * onAttrClickablePressed, read back when request 10002 returns, and reset to null afterwards,
     * because the chooser result carries only a Uri and no attribute id.
     */
    private Id mAttributeId = null;
    private CardView mComponentsCard;
    private BundleComponentsSectionAdapter mBundleComponentAdapter;
    private RecyclerView mComponentsSection;
    private Button mAddComponentButton;
    /**
     * Overhead value, overhead currency and the watcher on the value field belong to the
     * bundle-only components card. The watcher is kept in a field so that showScreen can detach it
     * before setting text in code.
     */
    private MaterialEditText mOverheadValue;
    private FullWidthFieldWidget mOverheadCurrency;
    private TextWatcher mOverheadWatcher;

    /**
     * Stores both objects as Serializable arguments so they survive fragment re-creation. Either
     * one may be null; onCreate passes the barcode through unchanged.
     */
    public static GoodEditFragment newInstance(IAssortment assortment, ScannedBarcode barcodeResult) {
        GoodEditFragment fragment = new GoodEditFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ASSORTMENT, assortment);
        args.putSerializable(ARG_BARCODE, barcodeResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to null so the presenter still gets a value when no arguments were set.
        ScannedBarcode barcodeResult = null;
        if (getArguments() != null) {
            mAssortment = (IAssortment) getArguments().getSerializable(ARG_ASSORTMENT);
            barcodeResult = (ScannedBarcode) getArguments().getSerializable(ARG_BARCODE);
        }

        // The presenter binds to this view here, but it must not push data until subscribe is
        // called at the end of onCreateView. Until then the adapters that showScreen uses do not
        // exist.
        this.mPresenter = new GoodEditorPresenter(mAssortment, barcodeResult, getContext());
        this.mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragment = inflater.inflate(R.layout.fragment_good_edit, container, false);
        // The listener is usually already set here, because onAttach runs before onCreateView. The
        // guard covers hosts that are not a BaseFragmentInterface.
        if (mListener != null) {
            mListener.setScreenTitle(null);
        }
        mPacksCard = mFragment.findViewById(R.id.packs_card);
        mImageLayout = mFragment.findViewById(R.id.image_layout);
        mComponentsCard = mFragment.findViewById(R.id.bundle_components_card);
        mOverheadValue = mFragment.findViewById(R.id.overhead_value);
        // The overhead field takes only decimal numbers. The filter bounds them to 0 through
        // Double.MAX_VALUE, and the input type brings up a numeric keyboard with a decimal point.
        ViewExtensionsKt.setMEHint(mOverheadValue, getString(R.string.goods_overhead_short_hint));
        mOverheadValue.setFilters(new InputFilter[]{new DoubleMinMaxInputFilter(0D, Double.MAX_VALUE)});
        mOverheadValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mOverheadCurrency = mFragment.findViewById(R.id.overhead_currency);
        // The currency field is styled as a borderless dictionary field. Its tap and clear
        // handlers are attached later, in showScreen, and only for bundles.
        mOverheadCurrency.hideUnderline(true);
        mOverheadCurrency.setHint(getString(R.string.doc_currency));
        mOverheadCurrency.setContentDescription(getString(R.string.content_description_overhead_currency));

        // Each section below follows the same pattern: find the RecyclerView, give it an adapter
        // that starts with an empty list and reports back to this fragment, set a vertical
        // LinearLayoutManager, and turn off nested scrolling. With nested scrolling off, the
        // scrolling container around the lists handles scroll gestures instead of each list.
        mMainRecycler = mFragment.findViewById(R.id.main);
        mMainAdapter = new MainSectionAdapter(getContext(), new ArrayList<>(), this);
        mMainRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mMainRecycler.setAdapter(mMainAdapter);
        mMainRecycler.setNestedScrollingEnabled(false);

        mComponentsSection = mFragment.findViewById(R.id.components);
        mBundleComponentAdapter = new BundleComponentsSectionAdapter(getContext(), new ArrayList<>(), this);
        mComponentsSection.setLayoutManager(new LinearLayoutManager(getContext()));
        mComponentsSection.setAdapter(mBundleComponentAdapter);
        // Only the components list gets an item decoration.
        mComponentsSection.addItemDecoration(new SimpleDecorator(getContext(), 56));
        mComponentsSection.setNestedScrollingEnabled(false);

        mAddComponentButton = mFragment.findViewById(R.id.add_component);
        // Adding a bundle component only notifies the presenter. The picker opens when the
        // presenter calls showDictionary with BUNDLE_COMPONENTS, and the pick comes back under
        // request code 13.
        mAddComponentButton.setOnClickListener(view -> {
            mPresenter.onAddBundleComponentButtonPressed();
        });

        mOwnerCard = mFragment.findViewById(R.id.owner_card);
        mOwnerSection = mFragment.findViewById(R.id.owner);
        mOwnerAdapter = new MainSectionAdapter(getContext(), new ArrayList<>(), this);
        mOwnerSection.setLayoutManager(new LinearLayoutManager(getContext()));
        mOwnerSection.setAdapter(mOwnerAdapter);
        mOwnerSection.setNestedScrollingEnabled(false);

        mCommonSection = mFragment.findViewById(R.id.common);
        mCommonAdapter = new MainSectionAdapter(getContext(), new ArrayList<>(), this);
        mCommonSection.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommonSection.setAdapter(mCommonAdapter);
        mCommonSection.setNestedScrollingEnabled(false);

        mAttributes = mFragment.findViewById(R.id.attributes);
        mAttrAdapter = new AssortmentEditAttrRecyclerAdapter(getContext(), new ArrayList<>(), this);
        mAttributes.setLayoutManager(new LinearLayoutManager(getContext()));
        mAttributes.setAdapter(mAttrAdapter);
        mAttributes.setNestedScrollingEnabled(false);

        mCharacteristicsCard = mFragment.findViewById(R.id.characteristics_card);
        mCharacteristicsSection = mFragment.findViewById(R.id.characteristics);
        mCharacteristicsAdapter = new CharacteristicsSectionAdapter(getContext(), new ArrayList<>(), this);
        mCharacteristicsSection.setLayoutManager(new LinearLayoutManager(getContext()));
        mCharacteristicsSection.setAdapter(mCharacteristicsAdapter);
        mCharacteristicsSection.setNestedScrollingEnabled(false);

        mPriceSections = mFragment.findViewById(R.id.prices);
        mPriceAdapter = new PriceSectionAdapter(getContext(), new ArrayList<>(), this);
        mPriceSections.setLayoutManager(new LinearLayoutManager(getContext()));
        mPriceSections.setAdapter(mPriceAdapter);
        mPriceSections.setNestedScrollingEnabled(false);

        mPackSection = mFragment.findViewById(R.id.packs);
        mPackAdapter = new PackSectionAdapter(getContext(), new ArrayList<>(), this);
        mPackSection.setLayoutManager(new LinearLayoutManager(getContext()));
        mPackSection.setAdapter(mPackAdapter);
        mPackSection.setNestedScrollingEnabled(false);

        mAlcoholicSection = mFragment.findViewById(R.id.alcoholic);
        mAlcoholicAdapter = new MainSectionAdapter(getContext(), new ArrayList<>(), this);
        mAlcoholicSection.setLayoutManager(new LinearLayoutManager(getContext()));
        mAlcoholicSection.setAdapter(mAlcoholicAdapter);
        mAlcoholicSection.setNestedScrollingEnabled(false);

        mAddBarcodeButton = mFragment.findViewById(R.id.add_barcode);
        // Manual entry goes straight to the presenter. The scanner button goes to the presenter as
        // well, and openBarcodeScan is the view method that starts the scanner whose result
        // returns under REQUEST_BARCODE_SCAN.
        mAddBarcodeButton.setOnClickListener(v -> mPresenter.onAddBarcodePressed());

        mScanBarcodeButton = mFragment.findViewById(R.id.add_barcode_by_scanner);
        mScanBarcodeButton.setOnClickListener(v -> mPresenter.onScanBarcodePressed());

        mBarcodesSection = mFragment.findViewById(R.id.barcodes);
        // Unlike the other adapters, this one takes only the listener. It receives its rows
        // through submitList in showScreen rather than through update.
        mBarcodesSectionAdapter = new BarcodesSectionAdapter(this);
        mBarcodesSection.setLayoutManager(new LinearLayoutManager(getContext()));
        mBarcodesSection.setAdapter(mBarcodesSectionAdapter);
        mBarcodesSection.setNestedScrollingEnabled(false);

        mTypeSection = mFragment.findViewById(R.id.type);
        mTypeAdapter = new TypeSectionAdapter(getContext(), new ArrayList<>(), this);
        mTypeSection.setLayoutManager(new LinearLayoutManager(getContext()));
        mTypeSection.setAdapter(mTypeAdapter);
        mTypeSection.setNestedScrollingEnabled(false);

        mAddCharacteristicButton = mFragment.findViewById(R.id.add_characteristic);
        mAddCharacteristicButton.setOnClickListener(view -> mPresenter.onAddCharacteristicPressed());
        mAddPackButton = mFragment.findViewById(R.id.add_pack);
        mAddPackButton.setOnClickListener(view -> mPresenter.onAddPackPressed());

        mGoodImage = mFragment.findViewById(R.id.good_image);
        mChangeImgButton = mFragment.findViewById(R.id.good_change_image);
        // Both image buttons only notify the presenter. The chooser and the removal are carried
        // out through openImageChooser and removeImage.
        mChangeImgButton.setOnClickListener(view -> mPresenter.onChangeImageClicked());

        mDeleteImgButton = mFragment.findViewById(R.id.good_delete_image);
        mDeleteImgButton.setOnClickListener(view -> mPresenter.onDeleteImageClicked());

        // Must stay the last step. The presenter may call showScreen right away, and showScreen
        // dereferences every adapter and card assigned above.
        mPresenter.subscribe();
        return mFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener stays null for hosts that are not a BaseFragmentInterface. The cast assumes
        // that such a host also implements GoodBaseActivityInterface.
        if (context instanceof BaseFragmentInterface) {
            mListener = (GoodBaseActivityInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onSwitchPressed(int position, FieldId fieldId, boolean isChecked) {
        mPresenter.onSwitchSelected(isChecked, fieldId);
    }

    @Override
    public void onTextChanged(int position, FieldId fieldId, String text) {
        mPresenter.onFieldTextChanged(text, fieldId);
    }

    @Override
    public void onBarcodeChanged(int position, FieldId fieldId, BarcodeWM barcode) {
        mPresenter.onBarcodeUpdatedViaTextInput(position, fieldId, barcode);
    }

    @Override
    public void onBarcodeDeleteClicked(int position) {
        mPresenter.onBarcodeDeletePressed(position);
    }

    @Override
    public void onDictPressed(int position, FieldId fieldId) {
        mPresenter.onDictionaryPressed(fieldId);
    }

    @Override
    public void onDictCleared(int position, FieldId fieldId) {
        mPresenter.onDictionaryCleared(fieldId);
    }

    @Override
    public void showErrorDialog(String title, String text) {
        // The same "errTag" string serves as the dialog's own tag argument and as its
        // fragment-manager tag.
        InformationalFragmentDialog.newInstance(text, title, "errTag").show(getChildFragmentManager(), "errTag");
    }

    @Override
    public void showSnackbar(String message, Boolean error, String tag) {
        // The snackbar is anchored on the fragment's root view and shown for the long duration.
        // Its text view is raised to five lines so that longer messages are not cut off at the
        // default limit.
        Snackbar snackbar = Snackbar.make(mFragment, message, Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        snackbar.show();
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void showParentProgressBar(boolean show) {
        if (mListener != null) {
            mListener.showBlockingProgressDialog(show);
        }
    }

    @Override
    public <T> void showDictionary(FieldId fieldType, T entity) {
        Intent intent;
        Intent customNameIntent;
        intent = new Intent(getActivity(), SelectActivity.class);
        Bundle bundle = new Bundle();

        customNameIntent = new Intent(getActivity(), SelectTabsActivity.class);

        switch (fieldType) {
            case VAT:
                bundle.putSerializable("entityType", EntityType.VAT);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 25);
                break;
            case COUNTRY:
                bundle.putSerializable("entityType", EntityType.COUNTRY);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 32);
                break;
            case SUPPLIER:
                // The supplier picker is the tabbed activity. The extras are put on the intent
                // directly, and "customname" is set to a fixed title. The result returns under
                // code 2 and is applied as FieldId.SUPPLIER.
                customNameIntent.putExtra("entityType", EntityType.COUNTERPARTY);
                customNameIntent.putExtra("entity", (Serializable) entity);
                customNameIntent.putExtra("customname", "Поставщик");
                startActivityForResult(customNameIntent, 2);
                break;
            case OWNER:
                bundle.putSerializable("entityType", EntityType.EMPLOYEE);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 8);
                break;
            case UOM:
                bundle.putSerializable("entityType", EntityType.UOM);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 33);
                break;
            case GROUP:
                bundle.putSerializable("entityType", EntityType.GROUP);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9);
                break;
            case FOLDER:
                bundle.putSerializable("entityType", EntityType.PRODUCT_FOLDER);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 31);
                break;
            // No current entity is passed, because each pick adds a new component rather than
            // replacing one. The scope is the string form of EntityType.BUNDLE, and the result
            // goes to onBundleComponentSelected under code 13.
            case BUNDLE_COMPONENTS:
                bundle.putSerializable("entityType", EntityType.PRODUCT);
                bundle.putSerializable("scope", EntityType.BUNDLE.toString());
                intent.putExtras(bundle);
                startActivityForResult(intent, 13);
                break;
            case BUNDLE_OVERHEAD_CURRENCY:
                bundle.putSerializable("entityType", EntityType.CURRENCY);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_OVERHEAD_CURRENCY);
                break;
            // The barcode-type result under code 42 is read with getSerializableExtra and carries
            // no row index.
            case BARCODE_TYPE: {
                bundle.putSerializable("entityType", EntityType.BARCODE_TYPE);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 42);
                break;
            }
        }
    }


    @Override
    public <T> void showDictionary(FieldId fieldId, T entity, int position, String customName) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        Bundle bundle = new Bundle();
        switch (fieldId) {
            case SALE_PRICE:
                bundle.putSerializable("entityType", EntityType.CURRENCY);
                bundle.putSerializable("entity", ((Serializable) entity));
                bundle.putSerializable("additionalIndex", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_SALE_PRICE_CURRENCY);
                break;
            case MIN_PRICE:
                bundle.putSerializable("entityType", EntityType.CURRENCY);
                bundle.putSerializable("entity", ((Serializable) entity));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_MIN_PRICE_CURRENCY);
                break;
            case BUY_PRICE:
                bundle.putSerializable("entityType", EntityType.CURRENCY);
                bundle.putSerializable("entity", ((Serializable) entity));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_BUY_PRICE_CURRENCY);
                break;
            case PACK:
                bundle.putSerializable("entityType", EntityType.UOM);
                bundle.putSerializable("entity", ((Serializable) entity));
                bundle.putSerializable("additionalIndex", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_PACK_OUM);
                break;
        }
    }

    @Override
    public <T> void showFilteredDictionary(FieldId fieldId, T excludeEntityArg, int additionalIndex, List<T> mustExcludeList) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle args = new Bundle();
        switch (fieldId) {
            case CHARACTERISTIC: {
                args.putSerializable("entityType", EntityType.CHARACTERISTIC);
                args.putSerializable("entity", (Serializable) excludeEntityArg);
                args.putSerializable("additionalIndex", additionalIndex);
                args.putSerializable("selectedEntities", (java.util.ArrayList) mustExcludeList);
                intent.putExtras(args);
                startActivityForResult(intent, 28);
                break;
            }
        }
    }

    @Override
    public <T> void showDictionary(FieldId fieldType, T entity, Id attributeId, String customName) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        Bundle bundle = new Bundle();

        Intent customNameIntent = new Intent(getActivity(), SelectTabsActivity.class);
        Bundle customNameBundle = new Bundle();

        bundle.putSerializable("attributeId", attributeId);
        bundle.putString("customname", customName);

        customNameBundle.putString("customname", customName);
        customNameBundle.putSerializable("attributeId", attributeId);

        switch (fieldType) {
            case ATTRIBUTE_DICT_EMPLOYEE:
                bundle.putSerializable("entityType", EntityType.EMPLOYEE);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 15);
                break;
            case ATTRIBUTE_DICT_PROJECT:
                bundle.putSerializable("entityType", EntityType.PROJECT);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 20);
                break;
            // Counterparty attributes use the tabbed activity. This branch overwrites the shared
            // "customname" with an empty string.
            case ATTRIBUTE_DICT_COUNTERPARTY:
                customNameBundle.putSerializable("entityType", EntityType.COUNTERPARTY);
                customNameBundle.putSerializable("entity", (Serializable) entity);
                customNameBundle.putString("customname", "");
                customNameIntent.putExtras(customNameBundle);
                startActivityForResult(customNameIntent, 18);
                break;
            case ATTRIBUTE_DICT_CONTRACT:
                bundle.putSerializable("entityType", EntityType.CONTRACT);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 21);
                break;
            case ATTRIBUTE_DICT_STORE:
                bundle.putSerializable("entityType", EntityType.STORE);
                bundle.putSerializable("entity", (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 19);
                break;
            // Product attributes use the PRODUCT entity type with a "product" scope. The result
            // under code 16 is cast to Assortment.
            case ATTRIBUTE_DICT_ASSORTMENT:
                bundle.putSerializable("entityType", EntityType.PRODUCT);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putSerializable("scope", "product");
                intent.putExtras(bundle);
                startActivityForResult(intent, 16);
                break;
            // This branch puts no "customentityId". showCustomEntityDictionary is the variant that
            // adds it, and both use request code 17, so their results are handled by the same
            // case.
            case ATTRIBUTE_DICT_CUSTOM_ENTITY:
                bundle.putSerializable("entityType", EntityType.CUSTOMENTITY);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putSerializable("attributeId", attributeId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 17);
                break;
        }
    }


    @Override
    public <T> void showCustomEntityDictionary(FieldId fieldType, T entity, Id attributeId, Id customEntityMetaId, String customName) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("attributeId", attributeId);
        bundle.putString("customname", customName);

        switch (fieldType) {
            case ATTRIBUTE_DICT_CUSTOM_ENTITY:
                bundle.putSerializable("entityType", EntityType.CUSTOMENTITY);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putSerializable("customentityId", customEntityMetaId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 17);
                break;
        }
    }

    @Override
    public void showScreen(EditGoodViewModel vm) {
        mMainAdapter.update(vm.main);
        mCommonAdapter.update(vm.common);
        if (vm.owner != null) {
            mOwnerAdapter.update(vm.owner);
            mOwnerCard.setVisibility(View.VISIBLE);
        } else {
            mOwnerCard.setVisibility(View.GONE);
        }
        if (vm.attrs != null) {
            mAttributes.setVisibility(View.VISIBLE);
            mAttrAdapter.updateData(vm.attrs);
        } else {
            mAttributes.setVisibility(View.GONE);
        }

        // In the hide branch the adapter still receives the list, which may be null, so its
        // contents stay in step with the snapshot.
        if (vm.alchohol != null && !vm.alchohol.isEmpty()) {
            mFragment.findViewById(R.id.alcohol_card).setVisibility(View.VISIBLE);
            mAlcoholicAdapter.update(vm.alchohol);
        } else {
            mFragment.findViewById(R.id.alcohol_card).setVisibility(View.GONE);
            mAlcoholicAdapter.update(vm.alchohol);
        }

        // Visibility depends only on null: an empty but non-null list still shows the card, for
        // example with its add buttons.
        if (vm.barcodes == null) {
            mFragment.findViewById(R.id.barcode_card).setVisibility(View.GONE);
        } else {
            mFragment.findViewById(R.id.barcode_card).setVisibility(View.VISIBLE);
        }
        mBarcodesSectionAdapter.submitList(vm.barcodes);

        // vm.prices must not be null here, because size() is called without a check.
        if (vm.prices.size() > 0) {
            mPriceAdapter.update(vm.prices);
            mPriceSections.setVisibility(View.VISIBLE);
        } else {
            mPriceAdapter.update(vm.prices);
            mPriceSections.setVisibility(View.GONE);
        }

        if (vm.characteristics != null) {
            mCharacteristicsAdapter.update(vm.characteristics);
            mCharacteristicsCard.setVisibility(View.VISIBLE);
        } else {
            mCharacteristicsCard.setVisibility(View.GONE);
        }

        if (vm.types != null && !vm.types.isEmpty()) {
            mFragment.findViewById(R.id.types_card).setVisibility(View.VISIBLE);
            mTypeAdapter.update(vm.types);
        } else {
            mFragment.findViewById(R.id.types_card).setVisibility(View.GONE);
            mTypeAdapter.update(vm.types);
        }

        // When vm.image is non-null but holds no usable image, updateImage still clears the
        // picture through removeImage and leaves the layout visible. A null vm.image hides the
        // whole image block.
        if (vm.image != null) {
            updateImage(vm.image.value);
        } else {
            mImageLayout.setVisibility(View.GONE);
        }

        if (vm.packs != null) {
            mPackAdapter.update(vm.packs);
            mPacksCard.setVisibility(View.VISIBLE);
        } else {
            mPacksCard.setVisibility(View.GONE);
        }

        // The components card and its overhead fields exist only when the snapshot carries
        // components. When they are present, overheadValue and overheadCurrency must be non-null.
        if (vm.components != null) {
            mBundleComponentAdapter.update(vm.components);
            mComponentsCard.setVisibility(View.VISIBLE);

            // The old watcher is removed before setText. Otherwise the programmatic text would
            // reach the presenter as if the user had typed it, which could cause an endless
            // redraw. A fresh watcher is attached once the text is set.
            if (mOverheadWatcher != null) {
                mOverheadValue.removeTextChangedListener(mOverheadWatcher);
            }
            mOverheadValue.setText(vm.overheadValue.value);
            mOverheadCurrency.setText(vm.overheadCurrency.value);
            mOverheadWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The whole field text is sent on every change. The input filter set in
                    // onCreateView has already limited what can be typed.
                    mPresenter.onFieldTextChanged(editable.toString(), FieldId.BUNDLE_OVERHEAD_VALUE);
                }
            };
            mOverheadValue.addTextChangedListener(mOverheadWatcher);
            // Both the tap listener and the field listener's onFieldClick open the
            // overhead-currency picker. Clearing reports a null selection for the same FieldId.
            mOverheadCurrency.setTapListener(() -> {
                mPresenter.onDictionaryPressed(FieldId.BUNDLE_OVERHEAD_CURRENCY);
            });
            mOverheadCurrency.setOnClickListener(new DictionaryFieldWidget.DictionaryFieldListener() {
                @Override
                public void onFieldClick() {
                    mPresenter.onDictionaryPressed(FieldId.BUNDLE_OVERHEAD_CURRENCY);
                }

                @Override
                public void onClearClick() {
                    mPresenter.onDictionarySelected(null, FieldId.BUNDLE_OVERHEAD_CURRENCY);
                }
            });
        } else {
            mComponentsCard.setVisibility(View.GONE);
        }

        // The options menu, and with it the save action, is enabled here after data has been
        // shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void showDateTimeDialog(FieldId fieldType, Date date) {
        SimpleDateTimePicker.make(getString(R.string.good_edit_datedialog_title),
                date,
                "dd:MM:yy HH:mm",
                new DateTimePicker.OnDateTimeSetListener() {
                    @Override
                    public void DateTimeSet(Date date) {
                        mPresenter.onDictionarySelected(date, fieldType);
                    }
                },
                getFragmentManager(), true).show();
    }

    @Override
    public void showDateDialog(FieldId fieldType, Date date) {
    }

    @Override
    public void showDateTimeAttrDialog(int position, Id attributeId, Date date) {
        SimpleDateTimePicker.make(getString(R.string.good_edit_datedialog_title),
                date,
                "dd:MM:yy HH:mm",
                new DateTimePicker.OnDateTimeSetListener() {
                    @Override
                    public void DateTimeSet(Date date) {
                        mPresenter.onAttrDictionarySelected(date, attributeId);
                    }
                },
                getFragmentManager(), true).show();
    }

    @Override
    public void showCloseDialog() {
        SimpleFragmentDialog.newInstance(getContext().getString(R.string.doc_edit_dialog_close),
                "vat",
                "Удалить",
                "Не удалять",
                new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String tag) {
                        closeScreen();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String tag) {
                        dialog.dismiss();
                    }
                }).show(getChildFragmentManager(), "createBasedDialog");
    }

    @Override
    public void showErrorUi(String errorMsg) {

    }

    @Override
    public void showMainUi(boolean isOnSaleChecked) {

    }

    @Override
    public void showProgressUi(boolean show) {

    }

    @Override
    public void showSerialTrackableDialog() {
        SimpleFragmentDialog.newInstance(getContext().getString(R.string.dialog_serial_track),
                "vat", "Да",
                "Нет",
                new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String tag) {
                        mPresenter.onSerialTrackableConfirmed(true);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String tag) {
                        mPresenter.onSerialTrackableConfirmed(false);
                        dialog.dismiss();
                    }
                }).show(getChildFragmentManager(), "deleteDialog");
    }

    @Override
    public void closeScreen() {
        if (mListener != null) {
            mListener.closeScreen();
        }
    }

    @Override
    public void closeScreen(ScannedBarcode barcode) {
        if (mListener != null) {
            mListener.closeScreen(barcode);
        }
    }

    @Override
    public void closeScreen(int result, IAssortment assortment) {
        if (mListener != null) {
            mListener.closeScreen(result, assortment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 9 comes from the GROUP picker in showDictionary.
            case 9: {
                if (resultCode == Activity.RESULT_OK) {
                    Group result = (Group) data.getExtras().getSerializable("entity");
                    mPresenter.onDictionarySelected(result, FieldId.GROUP);
                }
                break;
            }
            case 20: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Project result = (Project) bundle.getSerializable("entity");
                    Id attributeId = (Id) bundle.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(result, attributeId);
                }
                break;
            }
            case 25: {
                if (resultCode == Activity.RESULT_OK) {
                    Vat result = (Vat) data.getExtras().getSerializable("entity");
                    mPresenter.onDictionarySelected(result, FieldId.VAT);
                }
                break;
            }
            case 31: {
                if (resultCode == Activity.RESULT_OK) {
                    ProductFolder result = (ProductFolder) data.getExtras().getSerializable("entity");
                    mPresenter.onDictionarySelected(result, FieldId.FOLDER);
                }
                break;
            }
            // Counterparty results come back under two codes. Code 2 fills the supplier field, and
            // code 18 below fills a counterparty attribute.
            case 2: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Counterparty result = (Counterparty) bundle.getSerializable("entity");
                    mPresenter.onDictionarySelected(result, FieldId.SUPPLIER);
                }
                break;
            }
            case 18: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Counterparty result = (Counterparty) bundle.getSerializable("entity");
                    Id attributeId = (Id) bundle.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(result, attributeId);
                }
                break;
            }
            case 33: {
                if (resultCode == Activity.RESULT_OK) {
                    Uom result = (Uom) data.getExtras().getSerializable("entity");
                    mPresenter.onDictionarySelected(result, FieldId.UOM);
                }
                break;
            }
            case 32: {
                if (resultCode == Activity.RESULT_OK) {
                    Country result = (Country) data.getExtras().getSerializable("entity");
                    mPresenter.onDictionarySelected(result, FieldId.COUNTRY);
                }
                break;
            }
            case 19: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Store result = (Store) bundle.getSerializable("entity");
                    Id attributeId = (Id) bundle.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(result, attributeId);
                }
                break;
            }
            case 16: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Assortment result = (Assortment) bundle.getSerializable("entity");
                    Id attributeId = (Id) bundle.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(result, attributeId);
                }
                break;
            }
            case 15: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Employee result = (Employee) bundle.getSerializable("entity");
                    Id attributeId = (Id) bundle.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(result, attributeId);
                }
                break;
            }
            case 8: {
                if (resultCode == Activity.RESULT_OK) {
                    Employee result = (Employee) data.getExtras().getSerializable("entity");
                    mPresenter.onDictionarySelected(result, FieldId.OWNER);
                }
                break;
            }
            case 17: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    CustomEntity result = (CustomEntity) bundle.getSerializable("entity");
                    Id attributeId = (Id) bundle.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(result, attributeId);
                }
                break;
            }
            case 21: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Contract result = (Contract) bundle.getSerializable("entity");
                    Id attributeId = (Id) bundle.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(result, attributeId);
                }
                break;
            }
            // getInt returns 0 when "additionalIndex" is missing, so a lost index would target the
            // first characteristic row.
            case 28: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Characteristic result = (Characteristic) bundle.getSerializable("entity");
                    int position = bundle.getInt("additionalIndex");
                    mPresenter.onCharacteristicTypeSelected(position, result);
                }
                break;
            }
            case 13: {
                if (resultCode == Activity.RESULT_OK) {
                    IAssortment result = (IAssortment) data.getExtras().getSerializable("entity");
                    mPresenter.onBundleComponentSelected(result);
                }
                break;
            }
            case REQUEST_SALE_PRICE_CURRENCY: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Currency result = (Currency) bundle.getSerializable("entity");
                    int position = bundle.getInt("additionalIndex");
                    mPresenter.onPriceUpdated(position, FieldId.SALE_PRICE, result);
                }
                break;
            }
            // Minimum and buy prices are sent without a row index, so their currency is always
            // applied at position 0.
            case REQUEST_MIN_PRICE_CURRENCY: {
                if (resultCode == Activity.RESULT_OK) {
                    Currency result = (Currency) data.getExtras().getSerializable("entity");
                    mPresenter.onPriceUpdated(0, FieldId.MIN_PRICE, result);
                }
                break;
            }
            case REQUEST_BUY_PRICE_CURRENCY: {
                if (resultCode == Activity.RESULT_OK) {
                    Currency result = (Currency) data.getExtras().getSerializable("entity");
                    mPresenter.onPriceUpdated(0, FieldId.BUY_PRICE, result);
                }
                break;
            }
            case REQUEST_PACK_OUM: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Uom result = (Uom) bundle.getSerializable("entity");
                    int position = bundle.getInt("additionalIndex");
                    mPresenter.onPackUpdated(position, FieldId.PACK, result);
                }
                break;
            }
            case REQUEST_OVERHEAD_CURRENCY: {
                if (resultCode == Activity.RESULT_OK) {
                    Currency result = (Currency) data.getExtras().getSerializable("entity");
                    mPresenter.onDictionarySelected(result, FieldId.BUNDLE_OVERHEAD_CURRENCY);
                }
                break;
            }
            // The scanner puts its result under "barcode_result". A null result is ignored even
            // when the scanner reports OK.
            case REQUEST_BARCODE_SCAN: {
                if (resultCode == Activity.RESULT_OK) {
                    ScannedBarcode result = (ScannedBarcode) data.getSerializableExtra("barcode_result");
                    if (result != null) {
                        mPresenter.onBarcodeAddedByScanner(result);
                    }
                }
                break;
            }
            // No row position comes back with a barcode type. Any targeting of a specific barcode
            // row has to come from state the presenter recorded when onBarcodeChangeTypeClicked
            // reported the row.
            case 42: {
                if (resultCode == Activity.RESULT_OK) {
                    BarcodeType result = (BarcodeType) data.getSerializableExtra("entity");
                    if (result != null) {
                        mPresenter.onBarcodeTypeUpdated(result);
                    }
                }
                break;
            }
            // Code 10001 is the image chooser started by openImageChooser. The selected content
            // Uri is handed to the presenter as the new picture.
            case 10001: {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    mPresenter.imageAdded(uri);
                }
                break;
            }
            // Code 10002 is the document chooser for a file attribute. The Uri is stored against
            // the attribute remembered in mAttributeId, and the field is cleared so that a later
            // result cannot reuse it.
            case 10002: {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.onAttrDictionarySelected(data.getData(), mAttributeId);
                    mAttributeId = null;
                }
                break;
            }
        }
    }

    @Override
    public void openImageChooser() {
        if (getContext() != null && FilesRelatedExtensions.checkExternalStoragePermission(getContext())) {
            FilesRelatedExtensions.openFileChooser(this, Intent.ACTION_GET_CONTENT, SupportedMimeTypes.IMAGE_MIME_TYPE.getStringValue(), 10001,
                    t -> {
                        mPresenter.handleError(t);
                        return null;
                    });
        } else {
            FilesRelatedExtensions.requestExternalStoragePermission(this, 10001, t -> {
                mPresenter.handleError(t);
                return null;
            });
        }
    }

    @Override
    public void openBarcodeScan() {
        // The scanner activity returns a ScannedBarcode under REQUEST_BARCODE_SCAN, which
        // onActivityResult sends to onBarcodeAddedByScanner.
        Intent intent = new Intent(getActivity(), BarcodeScannerActivity.class);
        startActivityForResult(intent, REQUEST_BARCODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10001:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Calling the method again now passes its permission check and opens the
                    // chooser.
                    openImageChooser();
                }
                break;
            case 10002:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // The file attribute continues here with the mAttributeId recorded in
                    // onAttrClickablePressed, using the same document action and MIME type as the
                    // direct path.
                    FilesRelatedExtensions.openFileChooser(this, Intent.ACTION_OPEN_DOCUMENT, SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(), 10002,
                            t -> {
                                mPresenter.handleError(t);
                                return null;
                            });
                }
                break;
        }
    }

    @Override
    public void removeImage() {
        mGoodImage.setVisibility(View.GONE);
        mDeleteImgButton.setVisibility(View.GONE);
        mChangeImgButton.setText(getString(R.string.add_photo));
    }

    /**
     * An image counts as present when it has a non-empty miniature href or a local Uri. For
     * example, an image picked but not yet saved has no href but does have a Uri, so it is shown
     * with the delete button and the "change" label.
     */
    private void updateImage(Image image) {
        if (image == null || (TextUtils.isEmpty(image.getMiniatureHref()) && image.getUri() == null)) {
            removeImage();
        } else {
            mGoodImage.setVisibility(View.VISIBLE);
            mGoodImage.setData(image.getMiniatureHref(), image.getUri(), "ff");
            mDeleteImgButton.setVisibility(View.VISIBLE);
            mChangeImgButton.setText(getString(R.string.change));
        }
    }

    @Override
    public void onBackButtonPressed() {
        mPresenter.onCloseOrBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_doc_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for any menu item before dispatch. Only action_save is consumed
        // and returns true. Any other item returns false so it can be handled elsewhere.
        hideKeyboard();
        switch (item.getItemId()) {
            case R.id.action_save: {
                mPresenter.onSavePressed();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onValueUpdated(int position, FieldId fieldId, String value) {
        if (fieldId == null) return;
        switch (fieldId) {
            case SALE_PRICE:
            case BUY_PRICE:
            case MIN_PRICE:
                mPresenter.onPriceUpdated(position, fieldId, value);
                break;
            case PACK:
                mPresenter.onPackUpdated(position, fieldId, value);
                break;
        }
    }

    @Override
    public void onOumPressed(int position, FieldId fieldId, Uom uom) {
        showDictionary(fieldId, null, position, null);
    }

    @Override
    public void onPackDeleted(int position) {
        mPresenter.onPackDeletePressed(position);
    }

    @Override
    public void onCurrencyPressed(int position, FieldId fieldId, Currency currency) {
        if (fieldId == null) return;
        showDictionary(fieldId, null, position, null);
    }

    @Override
    public void onAttrSwitchPressed(int position, Id attrId, boolean isChecked) {
        mPresenter.onAttrDictionarySelected(isChecked, attrId);
    }

    @Override
    public void onAttrTextChanged(int position, Id attrId, String text) {
        mPresenter.onAttrDictionarySelected(text, attrId);
    }

    @Override
    public void onAttrDictPressed(int position, Id attrId, Id value, AttributeType type, String customName) {
        mPresenter.onAttributeDictionaryPressed(position, attrId, value, type, customName);
    }

    @Override
    public void onAttrDictCleared(int position, Id attrId, Id value, AttributeType type) {
        // Clearing sends null for the attribute row's own id. The separately passed value Id
        // and the type are not used.
        mPresenter.onAttrDictionarySelected(null, attrId);
    }

    @Override
    public void onAttrClickablePressed(int position, Id attributeId, AttributeType type) {
        // Set before the chooser or permission request starts, because the result arrives later in
        // onActivityResult or onRequestPermissionsResult, where only this field identifies the
        // attribute. Both paths use code 10002 and accept any MIME type through
        // ACTION_OPEN_DOCUMENT.
        mAttributeId = attributeId;
        if (getContext() != null && FilesRelatedExtensions.checkExternalStoragePermission(getContext())) {
            FilesRelatedExtensions.openFileChooser(this, Intent.ACTION_OPEN_DOCUMENT, SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(), 10002,
                    t -> {
                        mPresenter.handleError(t);
                        return null;
                    });
        } else {
            FilesRelatedExtensions.requestExternalStoragePermission(this, 10002, t -> {
                mPresenter.handleError(t);
                return null;
            });
        }
    }

    @Override
    public void onCharacteristicValueUpdated(int position, FieldId fieldId, String value) {
        mPresenter.onCharacteristicValueUpdated(position, fieldId, value);
    }

    @Override
    public void onCharacteristicTypePressed(int position, Characteristic characteristic) {
        mPresenter.onCharacteristicTypePressed(position, characteristic);
    }

    @Override
    public void onCharacteristicDeleted(int position) {
        mPresenter.onDeleteCharacteristicPressed(position);
    }

    @Override
    public void onBundleComponentQuantityUpdated(int position, FieldId fieldId, String quantity) {
        mPresenter.onBundleComponentValueUpdate(position, fieldId, quantity);
    }

    @Override
    public void onBundleComponentDeleted(int position, FieldId fieldId) {
        mPresenter.onBundleComponentDeletePressed(position);
    }

    @Override
    public void onBarcodeChangeTypeClicked(int barcodePosition) {
        // Reports which barcode row asked for a new type. The barcode-type picker result under
        // code 42 carries no position.
        mPresenter.onBarcodeChangeTypePressed(barcodePosition);
    }

    @Override
    public void onBarcodeCleared(int barcodePosition) {
        mPresenter.onBarcodeClearClicked(barcodePosition);
    }

}
