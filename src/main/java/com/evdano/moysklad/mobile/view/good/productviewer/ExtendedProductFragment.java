/*
 * Shows one assortment item as a scrollable page of cards: a header with name, path, image and
 * link button, bundle components, a stock table, prices, an info text and attached files. onCreate
 * builds the presenter from the "assortmentId" argument and hands it this view. onCreateView then
 * wires the views and adapters and calls subscribe, and onDestroy calls unsubscribe. The presenter
 * drives the screen through the ProductView callbacks: fillView, updateStock, the show*Ui toggles,
 * snackbars, dialogs and navigation. Menu items, the link button, component taps, swipe refresh
 * and file taps all go back to the presenter. A tapped file's href is kept in mHref across the
 * storage-permission request.
 */
package com.evdano.moysklad.mobile.view.good.productviewer;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.Updatable;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.common.file.MSFileUtils;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.QuantityFormatter;
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IVariant;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.StockByStore;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity;
import com.evdano.moysklad.mobile.view.good.GoodOperation;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldId;
import com.evdano.moysklad.mobile.view.good.productviewer.adapters.BundleComponentsAdapter;
import com.evdano.moysklad.mobile.view.good.productviewer.adapters.FilesAdapter;
import com.evdano.moysklad.mobile.view.good.productviewer.adapters.PricesAdapter;
import com.evdano.moysklad.mobile.view.good.productviewer.viewmodel.BundleComponentViewModel;
import com.evdano.moysklad.mobile.view.good.productviewer.viewmodel.ProductViewModel;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExtendedProductFragment extends BaseFragment implements ExtendedProductProtocol.ProductView,
        RecyclerViewOnClickListener, BackButtonable, Updatable, FilesAdapter.FileOnClickListener {

    public static final String TAG = "ProductFragment";
    /**
     * Sent with requestPermissions in onFileClicked and matched in onRequestPermissionsResult. A
     * permission result carrying any other code is ignored.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 10003;
    /**
     * Created in onCreate and used by every later callback. Any user action reaching this fragment
     * before onCreate would find it null.
     */
    private ExtendedProductProtocol.ProductPresenter mPresenter;

    private CardView mCvMain;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvPath;
    private MsImageWidget mImage;
    private AppCompatButton mBtnLinkButton;
    private LinearLayout mLlLinkButton;

    private NestedScrollView mScroll;
    private CardView mCvComponents;
    private RecyclerView mRvComponents;
    private FullWidthFieldWidget mOverhead;
    private LinearLayout mLlOverhead;

    private CardView mCvPrices;
    private RecyclerView mRvPrices;

    private TextView mStockTitle;
    private TextView mCostprice;
    private LinearLayout mCostPriceLayout;

    private CardView mCvRemains;

    /**
     * Holds the components shown by the last fillView that had any. It is cleared and refilled,
     * not appended to, so it always mirrors one model.
     */
    private List<BundleComponentViewModel> mComponents = new ArrayList<>();
    private BundleComponentsAdapter mBundleComponentsAdapter;

    private TableLayout mTlStock;
    private PricesAdapter mPricesAdapter;
    private CardView mCvInfo;
    private RecyclerView mRvFiles;
    private FilesAdapter mFilesAdapter;
    private AppCompatTextView mTvInfo;
    private LinearLayout mLlFilesLayout;
    private RelativeLayout mProgress;
    private RelativeLayout mErrorLayout;
    /**
     * Holds the host activity only while attached, and only when the host implements
     * BaseFragmentInterface. Every use checks for null, so host calls are silently skipped
     * otherwise.
     */
    private GoodBaseActivity mListener;
    private SwipeRefreshLayout mSwipe;

    /**
     * Keeps the last snackbar so showMainUi can dismiss it once content is shown again.
     */
    private Snackbar mSnackbar;

    private TextView mErrorText;
    private MenuItem mDeleteMenu;
    /**
     * Set by hideDeleteMenu and read only in onCreateOptionsMenu. It therefore affects the menu
     * the next time it is built, not one already on screen.
     */
    private boolean mHideDeleteMenu = false;

    /**
     * Href of the last tapped file. It survives the permission dialog so
     * onRequestPermissionsResult can start the same download. Starts empty until a file is tapped.
     */
    private String mHref = "";

    /**
     * Stores the id and four quantities as serializable arguments. onCreate reads back only
     * "assortmentId"; the quantities stay in the argument bundle.
     */
    public static ExtendedProductFragment newInstance(Id assortmentId, BigDecimal quantity, BigDecimal stock, BigDecimal reserve, BigDecimal inTransit) {
        ExtendedProductFragment fragment = new ExtendedProductFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("assortmentId", assortmentId);
        bundle.putSerializable("quantity", quantity);
        bundle.putSerializable("stock", stock);
        bundle.putSerializable("reserve", reserve);
        bundle.putSerializable("inTransit", inTransit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the presenter gets a null id.
        Id assortmentId = getArguments() != null ? (Id) getArguments().getSerializable("assortmentId") : null;
        this.mPresenter = new ExtendedProductFragmentPresenter(assortmentId, getContext());
        // The view is handed to the presenter here, before onCreateView calls subscribe, so the
        // presenter already has its view when subscribing.
        mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = inflater.inflate(R.layout.fragment_product_extended, container, false);

        mSwipe = layout.findViewById(R.id.swipe);

        mProgress = layout.findViewById(R.id.progressbar_layout);
        mErrorLayout = layout.findViewById(R.id.error_layout);
        mErrorText = mErrorLayout.findViewById(R.id.error_text);

        mCvMain = layout.findViewById(R.id.product_main_card);
        mTvTitle = layout.findViewById(R.id.product_name);
        mTvPath = layout.findViewById(R.id.path);
        mImage = layout.findViewById(R.id.image);
        mBtnLinkButton = layout.findViewById(R.id.product_link_button);
        mLlLinkButton = layout.findViewById(R.id.product_link_button_layout);

        mCvComponents = layout.findViewById(R.id.product_components_card);
        mRvComponents = layout.findViewById(R.id.components_recycler);

        mOverhead = layout.findViewById(R.id.overhead);
        mLlOverhead = layout.findViewById(R.id.overhead_layout);

        mCvRemains = layout.findViewById(R.id.product_remains_card);
        mStockTitle = layout.findViewById(R.id.product_remains_section_title);
        mTlStock =  layout.findViewById(R.id.stock);
        mCostprice = layout.findViewById(R.id.costprice);
        mCostPriceLayout = layout.findViewById(R.id.costprice_layout);

        mCvPrices = layout.findViewById(R.id.product_prices_card);
        mRvPrices = layout.findViewById(R.id.prices_recycler);

        mCvInfo = layout.findViewById(R.id.product_info_card);
        mTvInfo = layout.findViewById(R.id.info_text);
        mLlFilesLayout = layout.findViewById(R.id.files_layout);
        mRvFiles = layout.findViewById(R.id.files_recycler);

        mScroll = layout.findViewById(R.id.scrollView);

        // All three adapters start empty. fillView fills them through update.
        mPricesAdapter = new PricesAdapter(new ArrayList<>());
        mRvPrices.setAdapter(mPricesAdapter);
        mRvPrices.addItemDecoration(new SimpleDecorator(getContext(), 16));
        // Nested scrolling is off so the list scrolls with the surrounding NestedScrollView
        // instead of on its own.
        mRvPrices.setNestedScrollingEnabled(false);
        mRvPrices.setLayoutManager(new LinearLayoutManager(getContext()));

        // Taps report only the adapter position. The presenter maps the position to a component.
        mBundleComponentsAdapter = new BundleComponentsAdapter(getContext(), new ArrayList<>(), position -> mPresenter.onComponentClicked(position));
        mRvComponents.setAdapter(mBundleComponentsAdapter);
        mRvComponents.addItemDecoration(new SimpleDecorator(getContext(), 16));
        mRvComponents.setNestedScrollingEnabled(false);
        mRvComponents.setLayoutManager(new LinearLayoutManager(getContext()));

        // This fragment is the file click listener, so taps arrive in onFileClicked.
        mFilesAdapter = new FilesAdapter(new ArrayList<>(), this);
        mRvFiles.setAdapter(mFilesAdapter);
        mRvFiles.addItemDecoration(new SimpleDecorator(getContext(), 16));
        mRvFiles.setNestedScrollingEnabled(false);
        mRvFiles.setLayoutManager(new LinearLayoutManager(getContext()));

        mBtnLinkButton.setOnClickListener(v -> mPresenter.onLinkClicked());

        // Content and options menu stay hidden until fillView calls showMainUi(true).
        showMainUi(false);

        // Subscribe runs only after every view and adapter field above is assigned, because view
        // callbacks from the presenter write to those fields.
        mPresenter.subscribe();

        // Keeps the nested lists from taking focus, so focus changes do not scroll the page to
        // them.
        mRvComponents.setFocusable(false);
        mRvFiles.setFocusable(false);
        mRvPrices.setFocusable(false);

        // Pull-to-refresh goes through the same presenter entry as onUpdate.
        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host does not implement BaseFragmentInterface, mListener stays null and every
        // host call below is skipped.
        if (context instanceof BaseFragmentInterface) {
            mListener = (GoodBaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so nothing calls into a detached activity. All readers check for null.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy releases the presenter's work while the fragment is
        // still intact.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    /**
     * Rebuilds every card from the model. Each card is shown when its section has data and hidden
     * otherwise. Then progress is hidden and content is shown, and the options menu is left on
     * only for editable items.
     */
    @Override
    public void fillView(ProductViewModel viewModel) {
        if (!viewModel.mainSection.isEmpty()) {
            mCvMain.setVisibility(View.VISIBLE);
            // Entries are applied in the map's iteration order. MODIFICATION and PARENT_PRODUCT
            // drive the same link button, so the entry handled last sets its text and visibility.
            // For example, a non-empty MODIFICATION followed by an empty PARENT_PRODUCT ends with
            // the button hidden.
            for (Map.Entry<FieldId, String> entry : viewModel.mainSection.entrySet()) {
                switch (entry.getKey()) {
                    case NAME:
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            mTvTitle.setVisibility(View.VISIBLE);
                            mTvTitle.setText(entry.getValue());
                        } else {
                            mTvTitle.setVisibility(View.GONE);
                        }
                        break;
                    case PATH:
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            mTvPath.setVisibility(View.VISIBLE);
                            mTvPath.setText(entry.getValue());
                        } else {
                            mTvPath.setVisibility(View.GONE);
                        }
                        break;
                    case IMAGE:
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            mImage.setVisibility(View.VISIBLE);
                            mImage.setHref(entry.getValue(), null);
                        } else {
                            mImage.setVisibility(View.GONE);
                        }
                        break;
                    case MODIFICATION:
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            mLlLinkButton.setVisibility(View.VISIBLE);
                            // The value must be integer text, or parseInt throws
                            // NumberFormatException. The count both picks the plural form and
                            // fills the placeholder: "3" gives quantity 3, formatted with 3.
                            int count = Integer.parseInt(entry.getValue());
                            String mAssortmentCount = getResources().getQuantityString(R.plurals.modifications, count, count);
                            mBtnLinkButton.setText(mAssortmentCount);
                        } else {
                            mLlLinkButton.setVisibility(View.GONE);
                        }
                        break;
                    case PARENT_PRODUCT:
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            mLlLinkButton.setVisibility(View.VISIBLE);
                            // The button text is fixed. Where a tap leads is decided by the
                            // presenter in onLinkClicked.
                            mBtnLinkButton.setText(R.string.parent_product);
                        } else {
                            mLlLinkButton.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            mCvMain.setVisibility(View.GONE);
        }
        // The remains card is made visible first. updateStock hides it again when the total stock
        // list is empty.
        mCvRemains.setVisibility(View.VISIBLE);
        updateStock(viewModel.stock, viewModel.totalStock);
        // Cost price is set on every call. Neither this line nor its layout is ever hidden here.
        mCostprice.setText(viewModel.costprice);

        if (!viewModel.components.isEmpty()) {
            mCvComponents.setVisibility(View.VISIBLE);
            // The adapter gets the model's list, and mComponents keeps a separate copy of the same
            // items.
            mBundleComponentsAdapter.update(viewModel.components);
            mComponents.clear();
            mComponents.addAll(viewModel.components);
        } else {
            mCvComponents.setVisibility(View.GONE);
        }

        // Only null hides the overhead row. An empty non-null value still shows the row.
        if (viewModel.overhead != null) {
            mOverhead.setText(viewModel.overhead);
            mOverhead.hideUnderline(true);
            mLlOverhead.setVisibility(View.VISIBLE);
        } else {
            mLlOverhead.setVisibility(View.GONE);
        }
        if (!viewModel.prices.isEmpty()) {
            mCvPrices.setVisibility(View.VISIBLE);
            mPricesAdapter.update(viewModel.prices);
        } else mCvPrices.setVisibility(View.GONE);

        // Files are updated only inside this branch. A model with files but no info and no packs
        // leaves the info card, and so the files, hidden.
        if (!viewModel.info.isEmpty() || !viewModel.packs.isEmpty()) {
            mCvInfo.setVisibility(View.VISIBLE);

            StringBuilder info = new StringBuilder();
            // isEmpty turns false after DESCRIPTION text. The next field of the description group
            // then adds one extra line break and resets the flag. Description "D" then WEIGHT then
            // VOLUME gives "D", a blank line, the weight line, then the volume line.
            boolean isEmpty = true;
            // Starts true. The first goods-type field (WEIGHTED, ALCHOHOLIC, SERIAL_TRACKABLE,
            // EXCISE, TYPE, CAPACITY, STRENGTH) that comes after some text adds one extra break
            // and clears it. The result is a blank line before that group only.
            boolean isEmptyGoodType = true;

            if (!viewModel.info.isEmpty()) {

                for (Field field : viewModel.info) {
                    // Fields with empty values add nothing, except an empty UOM. That case resets
                    // the stock title to its text without a unit.
                    if (!field.isValueEmpty()) {
                        switch (field.type) {
                            case DESCRIPTION:
                                isEmpty = false;
                                // DESCRIPTION is the one case that appends without a leading
                                // break, and its value must be a String or the cast throws.
                                info.append((String) field.value);
                                break;
                            case WEIGHT:
                                if (!TextUtils.isEmpty(info) && !isEmpty) {
                                    info.append("\n");
                                    isEmpty = true;
                                }
                                // Every non-description field starts with a line break. When such
                                // a field comes first, the text begins with a newline.
                                info.append("\n");
                                info.append(getString(R.string.goods_weight, field.value));
                                break;
                            case VOLUME:
                                if (!TextUtils.isEmpty(info) && !isEmpty) {
                                    info.append("\n");
                                    isEmpty = true;
                                }
                                info.append("\n");
                                info.append(getString(R.string.goods_volume, field.value));
                                break;
                            case COUNTRY:
                                if (!TextUtils.isEmpty(info) && !isEmpty) {
                                    info.append("\n");
                                    isEmpty = true;
                                }
                                info.append("\n");
                                info.append(getString(R.string.goods_country, field.value));
                                break;
                            case UOM:
                                // UOM never touches the info text. It only puts the unit into the
                                // stock section title.
                                mStockTitle.setText(getString(R.string.format_product_remains, field.value));
                                break;
                            case MINIMUM_BALANCE:
                                if (!TextUtils.isEmpty(info) && !isEmpty) {
                                    info.append("\n");
                                    isEmpty = true;
                                }
                                info.append("\n");
                                info.append(getString(R.string.goods_min_balance, field.value));
                                break;
                            case VAT:
                                if (!TextUtils.isEmpty(info) && !isEmpty) {
                                    info.append("\n");
                                    isEmpty = true;
                                }
                                info.append("\n");
                                info.append(getString(R.string.goods_vat, field.value));
                                break;
                            case WEIGHTED:
                                // Only type-group fields clear isEmptyGoodType. If a type field
                                // comes first, info is still empty, the flag stays true, and the
                                // next type field adds the extra break.
                                if (!TextUtils.isEmpty(info) && isEmptyGoodType) {
                                    info.append("\n");
                                    isEmptyGoodType = false;
                                }
                                info.append("\n");
                                info.append(getString(R.string.formatted_goods_type, getString(R.string.good_weighted)));
                                break;
                            case ALCHOHOLIC:
                                if (!TextUtils.isEmpty(info) && isEmptyGoodType) {
                                    info.append("\n");
                                    isEmptyGoodType = false;
                                }
                                info.append("\n");
                                info.append(getString(R.string.formatted_goods_type, getString(R.string.assortment_type_alcoholic)));
                                break;
                            case SERIAL_TRACKABLE:
                                if (!TextUtils.isEmpty(info) && isEmptyGoodType) {
                                    info.append("\n");
                                    isEmptyGoodType = false;
                                }
                                info.append("\n");
                                info.append(getString(R.string.formatted_goods_type, getString(R.string.serial_trackable)));
                                break;
                            case EXCISE:
                                if (!TextUtils.isEmpty(info) && isEmptyGoodType) {
                                    info.append("\n");
                                    isEmptyGoodType = false;
                                }
                                info.append("\n");
                                // The value is parsed with Boolean.parseBoolean, so only "true" in
                                // any letter case shows yes. Any other text, or null, shows no.
                                info.append(getString(R.string.goods_excise, getString(Boolean.parseBoolean((String) field.value) ? R.string.yes : R.string.no)));
                                break;
                            case SUPPLIER:
                                if (!TextUtils.isEmpty(info) && !isEmpty) {
                                    info.append("\n");
                                    isEmpty = true;
                                }
                                info.append("\n");
                                info.append(getString(R.string.goods_supplier, field.value));
                                break;
                            case TYPE:
                                if (!TextUtils.isEmpty(info) && isEmptyGoodType) {
                                    info.append("\n");
                                    isEmptyGoodType = false;
                                }
                                info.append("\n");
                                info.append(getString(R.string.goods_code, field.value));
                                break;
                            case CAPACITY:
                                if (!TextUtils.isEmpty(info) && isEmptyGoodType) {
                                    info.append("\n");
                                    isEmptyGoodType = false;
                                }
                                info.append("\n");
                                info.append(getString(R.string.goods_capacity, field.value));
                                break;
                            case STRENGTH:
                                if (!TextUtils.isEmpty(info) && isEmptyGoodType) {
                                    info.append("\n");
                                    isEmptyGoodType = false;
                                }
                                info.append("\n");
                                info.append(getString(R.string.goods_strength, field.value));
                                break;
                            case ATTRIBUTE:
                                if (!TextUtils.isEmpty(info) && !isEmpty) {
                                    info.append("\n");
                                    isEmpty = true;
                                }
                                // Only an attribute whose name equals the localized date string is
                                // reformatted. Its text is parsed in the layout Date.toString
                                // produces, read with US locale, and re-printed in the device
                                // locale.
                                if (field.name.equals(getString(R.string.date))) {
                                    // The reformatted value is written back into the Field object
                                    // itself, not only into the text being built.
                                    field.value = DateFormatter.dateFormat(
                                            DateFormatter.parse(((String) field.value), "EEE MMM dd HH:mm:ss zzz yyyy", Locale.US),
                                            "dd MMM yyyy \u0433., HH:mm", Locale.getDefault());
                                }
                                info.append("\n");
                                info.append(getString(R.string.goods_attribute, field.name, field.value));
                                break;
                            default:
                                break;
                        }
                    } else if (field.type == FieldId.UOM) {
                        mStockTitle.setText(R.string.product_remains);
                    }
                }
            }
            // The files block sits inside the info card. Its own visibility follows only the files
            // list.
            if (!viewModel.files.isEmpty()) {
                mLlFilesLayout.setVisibility(View.VISIBLE);
                mFilesAdapter.update(viewModel.files);
            } else {
                mLlFilesLayout.setVisibility(View.GONE);
            }

            if (!viewModel.packs.isEmpty()) {
                // The counter i advances for every pack, empty ones included. Only pack 0 adds a
                // blank line before itself, and only if it is non-empty. Info "X" with packs A and
                // B gives "X", a blank line, A, B. If pack 0 is empty, B follows X after a single
                // break.
                int i = 0;
                for (Field field : viewModel.packs) {
                    if (!field.isValueEmpty()) {
                        if (!TextUtils.isEmpty(info)) info.append("\n");
                        if (i == 0) info.append("\n");
                        info.append(getString(R.string.goods_pack,field.name,  field.value));
                    }
                    i++;
                }
            }

            // The text is set even when it ends up empty, for example when every info field is
            // empty, which leaves a visible card with no text.
            mTvInfo.setText(info.toString());
        } else {
            mCvInfo.setVisibility(View.GONE);
        }

        showProgressUi(false);
        showMainUi(true);
        // showMainUi(true) just turned the options menu on. This last call keeps it only when the
        // item is editable.
        setHasOptionsMenu(viewModel.isEditable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this fragment's storage request is handled. A cancelled request yields empty arrays
        // and a denial leaves both cases doing nothing. The call does not reach super.
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Toast.makeText(getContext(), "Начинаем загрузку", Toast.LENGTH_LONG).show();
                    // Uses the href stored by onFileClicked before the permission dialog appeared.
                    mPresenter.onFileClick(mHref);
                }
                return;
            }
        }
    }

    @Override
    public void OnItemClicked(int position) {

    }

    @Override
    public void showSwipeRefreshProgressBar() {
        // Posted to the view's message queue, so it runs on the UI thread after work already
        // queued there, such as a pending layout.
        mSwipe.post(new Runnable() {
            @Override
            public void run() {
                mSwipe.setRefreshing(true);
            }
        });
    }


    /**
     * Opens another GoodBaseActivity with the given operation and the whole assortment object as a
     * serialized extra. Started for result with request code 99.
     */
    @Override
    public void openAssortmentScreen(GoodOperation operation, IAssortment product) {
        Intent intent = new Intent(getActivity(), GoodBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("operation", operation);
        bundle.putSerializable("assortment", product);
        intent.putExtras(bundle);
        startActivityForResult(intent, 99);
    }

    /**
     * Opens the item in view mode by id only. The product type comes from the id's entity type,
     * and the name is passed empty.
     */
    @Override
    public void openAssortmentScreen(IAssortment assortment) {
        Intent intent = new Intent(getActivity(), GoodBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("operation", GoodOperation.VIEW);
        bundle.putSerializable("assortment_id", assortment.getId());
        bundle.putString("productType", assortment.getId().getType().toString());
        bundle.putString("productName", "");
        intent.putExtras(bundle);
        startActivityForResult(intent, 99);
    }

    /**
     * Clears the stock table and rebuilds its header, divider, and a bold totals row with its
     * underline. Per-store rows from updateStock are appended after it. Its mListener check makes
     * it a no-op while detached.
     */
    @Deprecated
    private void setDefaultStock(BigDecimal quantity, BigDecimal stock, BigDecimal reserve, BigDecimal inTransit) {
        if (mListener != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // This is the only place the table is cleared. When updateStock gets no totals, it
            // skips this call and appends its store rows after whatever rows are already there.
            mTlStock.removeAllViews();
            // Inflating with a null parent drops the XML root's layout params. The
            // TableLayout.LayoutParams given to addView below are used instead.
            View inflatedLayout = inflater.inflate(R.layout.stock_base_table, null);
            View inflatedLayoutdivider = inflater.inflate(R.layout.stock_base_divider, null);
            View inflatedLayoutName = inflater.inflate(R.layout.product_stock_row_name, null);
            TextView tv = inflatedLayoutName.findViewById(R.id.textView10);
            tv.setText("");
            tv.setText("Всего");
            tv.setTypeface(null, Typeface.BOLD);
            View inflatedLayoutRemains = inflater.inflate(R.layout.product_stock_row, null);
            TextView stockRemain = inflatedLayoutRemains.findViewById(R.id.textView8);
            TextView reserveRemain = inflatedLayoutRemains.findViewById(R.id.textView9);
            TextView inTransitRemain = inflatedLayoutRemains.findViewById(R.id.textView11);
            TextView totalRemain = inflatedLayoutRemains.findViewById(R.id.textView10);
            stockRemain.setText(QuantityFormatter.format(stock));
            stockRemain.setTypeface(null, Typeface.BOLD);
            reserveRemain.setText(QuantityFormatter.format(reserve));
            reserveRemain.setTypeface(null, Typeface.BOLD);
            inTransitRemain.setText(QuantityFormatter.format(inTransit));
            inTransitRemain.setTypeface(null, Typeface.BOLD);
            totalRemain.setText(QuantityFormatter.format(quantity));
            totalRemain.setTypeface(null, Typeface.BOLD);
            View inflatedLayoutRemainUnderline = inflater.inflate(R.layout.product_stock_underline, null);

            TableLayout.LayoutParams params1 = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so this 10 top margin is not scaled for screen density.
            params1.setMargins(0, 10, 0, 0);  // Устанавливаем отступы
            TableLayout.LayoutParams params2 = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params2.setMargins(0, 10, 0, 0);

            // Добавляем View в таблицу
            mTlStock.addView(inflatedLayout);
            // Rows go in order: header, divider, total label, total values, underline.
            mTlStock.addView(inflatedLayoutdivider);
            mTlStock.addView(inflatedLayoutName, params1);
            mTlStock.addView(inflatedLayoutRemains, params1);
            mTlStock.addView(inflatedLayoutRemainUnderline, params2);
            mTlStock.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Puts the totals from the first Stock at the top and then one label, values and underline
     * triple per store. The whole method, including hiding the host's progress dialog, is skipped
     * while detached.
     */
    @Override
    public void updateStock(List<StockByStore> stockByStoreList, List<Stock> stockList) {
        if (mListener != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Only element 0 of stockList is shown. An empty list hides the remains card that
            // fillView had just shown.
            if (!stockList.isEmpty()) {
                Stock stock = stockList.get(0);
                setDefaultStock(stock.getQuantity(), stock.getStock(), stock.getReserve(), stock.getInTransit());
            } else {
                mCvRemains.setVisibility(View.GONE);
            }
            if (!stockByStoreList.isEmpty()) {
                for (StockByStore stockbystore : stockByStoreList) {
                    View inflatedLayoutName = inflater.inflate(R.layout.product_stock_row_name, null);
                    TextView tv = inflatedLayoutName.findViewById(R.id.textView10);
                    tv.setText(stockbystore.getName());
                    // Store names are dimmed to 40% opacity, unlike the bold totals row.
                    tv.setAlpha(0.4f);
                    View inflatedLayoutRemains = inflater.inflate(R.layout.product_stock_row, null);
                    TextView stockRemain = inflatedLayoutRemains.findViewById(R.id.textView8);
                    TextView reserveRemain = inflatedLayoutRemains.findViewById(R.id.textView9);
                    TextView inTransitRemain = inflatedLayoutRemains.findViewById(R.id.textView11);
                    TextView totalRemain = inflatedLayoutRemains.findViewById(R.id.textView10);
                    // Each column goes through QuantityFormatter, matching the totals row format.
                    stockRemain.setText(QuantityFormatter.format(stockbystore.getStock()));
                    reserveRemain.setText(QuantityFormatter.format(stockbystore.getReserve()));
                    inTransitRemain.setText(QuantityFormatter.format(stockbystore.getInTransit()));
                    totalRemain.setText(QuantityFormatter.format(stockbystore.getQuantity()));
                    View inflatedLayoutRemainUnderline = inflater.inflate(R.layout.product_stock_underline, null);


                    TableLayout.LayoutParams params1 = new TableLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params1.setMargins(0, 10, 0, 0);  // Устанавливаем отступы
                    TableLayout.LayoutParams params2 = new TableLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params2.setMargins(0, 10, 0, 0);

                    // Добавляем View в таблицу
                    mTlStock.addView(inflatedLayoutName, params1);
                    mTlStock.addView(inflatedLayoutRemains, params1);
                    mTlStock.addView(inflatedLayoutRemainUnderline, params2);
                }
            }
            // Finishing the stock table closes the host's progress dialog.
            if (mListener != null) {
                mListener.hideProgressDialog();
            }
        }
    }

    /**
     * Showing also clears the error layout, stops the refresh spinner and dismisses an open
     * snackbar. Hiding only hides the scroll area and menu, leaving error and progress views as
     * they are.
     */
    @Override
    public void showMainUi(boolean show) {
        if (show) {
            mErrorLayout.setVisibility(View.GONE);
            mSwipe.setRefreshing(false);
            if (mSnackbar != null && mSnackbar.isShown()) mSnackbar.dismiss();
        }
        // The menu follows content visibility. fillView narrows it further by isEditable
        // afterwards.
        setHasOptionsMenu(show);
        mScroll.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressUi(boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Hiding also stops the swipe spinner and the host dialog. Showing only opens the host dialog
     * and leaves the spinner alone.
     */
    @Override
    public void showParentProgressBar(boolean show) {
        if (!show) {
            mSwipe.setRefreshing(false);
            if (mListener != null) {
                mListener.hideProgressDialog();
            }
        } else if (mListener != null) {
            mListener.showProgressDialog();
        }
    }

    @Override
    public void showSnackbar(String text, Boolean isError, String actionText) {
        // Anchored to the swipe layout with long duration. The reference replaces any earlier one
        // kept in mSnackbar.
        mSnackbar = Snackbar.make(mSwipe, text, Snackbar.LENGTH_LONG);
        mSnackbar.show();
    }

    @Override
    public void showErrorDialog(String title, String text) {

    }


    /**
     * Hides menu, content, progress and refresh spinner before showing the error text. The error
     * layout becomes the only visible state.
     */
    @Override
    public void showErrorUi(String error) {
        setHasOptionsMenu(false);
        showMainUi(false);
        showProgressUi(false);
        mSwipe.setRefreshing(false);
        mErrorText.setText(error);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null)
            mListener.openLoginScreen();
    }

    @Override
    public void onBackButtonPressed() {
        if (mListener != null)
            mListener.closeScreen();
    }

    /**
     * Requires menu_product to contain action_delete, since the found item is dereferenced when
     * the hide flag is set.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product, menu);
        mDeleteMenu = menu.findItem(R.id.action_delete);
        if (mHideDeleteMenu) {
            mDeleteMenu.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Edit and delete go to the presenter. Any other item returns false, so other handlers can
     * still take it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                mPresenter.onEditButtonClicked();
                return true;
            case R.id.action_delete:
                mPresenter.onDeleteButtonClicked();
                return true;
            default:
                return false;
        }
    }

    /**
     * The assortment must be an IVariant or the cast throws ClassCastException. Opens its parent
     * product in view mode, with null stock quantities passed as zero. Does nothing when detached.
     */
    @Override
    public void showProductScreen(IAssortment assortment) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), GoodBaseActivity.class);
            Bundle bundle = new Bundle();

            bundle.putSerializable("operation", GoodOperation.VIEW);
            bundle.putSerializable("assortment_id", ((IVariant) assortment).getProduct().getId());
            bundle.putString("productType", EntityType.PRODUCT.toString());
            bundle.putString("productName", assortment.getName());
            bundle.putSerializable("inTransit", assortment.getInTransit() != null ? assortment.getInTransit() : new BigDecimal(0));
            bundle.putSerializable("reserve", assortment.getReserve() != null ? assortment.getReserve() : new BigDecimal(0));
            bundle.putSerializable("stock", assortment.getStock() != null ? assortment.getStock() : new BigDecimal(0));
            bundle.putSerializable("quantity", assortment.getQuantity() != null ? assortment.getQuantity() : new BigDecimal(0));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Opens the selection screen listing variants for the given id.
     */
    @Override
    public void showVariantsList(String msId) {
        Intent intent = new Intent(getContext(), SelectActivity.class);
        intent.putExtra("entityType", EntityType.VARIANT);
        intent.putExtra("assortment", msId);
        startActivity(intent);
    }

    /**
     * Asks the host to close with the code 121 and no data. Nothing happens while detached.
     */
    @Override
    public void closeScreenOnDelete() {
        if (mListener != null)
            mListener.closeScreen(121, null);
    }

    /**
     * Only sets the flag. onCreateOptionsMenu applies it when the menu is next built.
     */
    @Override
    public void hideDeleteMenu() {
        mHideDeleteMenu = true;
    }

    @Override
    public void showDeleteDialog() {
        // Positive hands the deletion to the presenter for confirmation handling. Negative only
        // dismisses the dialog. Button labels are fixed literals.
        SimpleFragmentDialog.newInstance(getContext().getString(R.string.good_edit_dialog_delete), "vat", "Ок", "Отмена", new SimpleFragmentDialog.SimpleFragmentDialogListener() {
            @Override
            public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String dialogTag) {
                mPresenter.onDeleteConfirmed();
            }

            @Override
            public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String dialogTag) {
                dialog.dismiss();
            }
        }).show(getChildFragmentManager(), "deleteDialog");
    }

    /**
     * Opens a downloaded file in another app. The MIME type comes from the file path, and read and
     * write access is granted to the receiving app for this Uri.
     */
    @Override
    public void onFileDownloaded(Pair<String, File> fileForOpenPair) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String mime = MSFileUtils.getMimeTypeFromUrl(fileForOpenPair.second != null ? fileForOpenPair.second.getAbsolutePath() : null);
        Uri uri;
        // From Android N the file is exposed through FileProvider, whose authority string must
        // match a provider declared in the manifest. Older versions use a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    getContext(),
                    "com.evdano.moysklad.mobile",
                    fileForOpenPair.second);
        } else {
            uri = Uri.fromFile(fileForOpenPair.second);
        }
        intent.setDataAndType(uri, mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Skipped while detached. If no app handles the type, ActivityNotFoundException is caught
        // and a toast is shown instead.
        if (getActivity() != null) {
            try {
                this.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getContext(), R.string.files_unsupported_type, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Comes from Updatable. It shows the refresh indicator, then follows the same presenter path
     * as a swipe.
     */
    @Override
    public void onUpdate() {
        showSwipeRefreshProgressBar();
        mPresenter.onSwipeRefresh();
    }

    /**
     * Saves the href first, so the permission callback can reuse it. Below API level 30 the
     * write-storage permission must be granted before the download starts. From API 30 the
     * download starts at once.
     */
    @Override
    public void onFileClicked(String href) {
        mHref = href;
        if (Build.VERSION.SDK_INT < 30) {
            // Both rationale branches below make the identical request, so the rationale answer
            // does not change what happens.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Check if we have write permission
                // Should we show an explanation?
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // No explanation needed; request the permission
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                }
            } else {
                //permission was granted
                Toast.makeText(getContext(), "Начинаем загрузку", Toast.LENGTH_LONG).show();
                // Permission is already held, so the download starts right away with the stored
                // href.
                mPresenter.onFileClick(mHref);
            }
        } else {
            Toast.makeText(getContext(), "Начинаем загрузку", Toast.LENGTH_LONG).show();
            mPresenter.onFileClick(mHref);
        }
    }
}
