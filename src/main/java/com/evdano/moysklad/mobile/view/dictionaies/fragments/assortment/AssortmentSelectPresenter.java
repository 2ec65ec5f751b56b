/*
 * Shows a paged, filterable list of assortment items to pick into a document, and lets the user
 * create a new item or attach a scanned barcode to an existing one. The constructor reads the
 * store, scope, document type, barcode and revise flag from the bundle. onCreate binds the view
 * and subscribe sets the filter icon and the create button. loadData appends pages to the
 * inherited mList through the base interactor. A click either checks the item against the document
 * workflow and hands it to the base class or, in barcode mode, loads the full item and opens its
 * editor with the barcode. Paging and the barcode load share mIsLoading and mSubscription.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.assortment;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.textproviders.AddingErrorProvider;
import com.evdano.moysklad.mobile.common.utils.FilterUtils;
import com.evdano.moysklad.mobile.common.utils.TextUtils;
import com.evdano.moysklad.mobile.domain.interactors.AssortmentLoadInteractor;
import com.evdano.moysklad.mobile.domain.interactors.DocumentWorkFlowInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentLoadInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentWorkFlowInteractor;
import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentSelectFilters;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.selectbundle.AssortmentSelectBundle;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.domain.providers.SortingProvider;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.common.AssortmentHelper;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;
import com.evdano.moysklad.mobile.view.stock.viewmodel.StockListVMMapper;

import java.util.ArrayList;
import java.util.List;

public class AssortmentSelectPresenter extends DictionaryBasePresenter<IAssortment> implements DictionaryProtocol.DictionaryPresenter<IAssortment>, IAssortmentSelectProtocol.IAssortmentSelectPresenter {

    /**
     * Holds the same object as mView, cast once in onCreate; the AssortmentSelectFragment casts
     * elsewhere also assume mView is that fragment.
     */
    private IAssortmentSelectProtocol.IAssortmentSelectView mAssortmentSelectView;

    private Id mSelectedStoreId;
    private String mScope;
    /**
     * A non-null barcode puts the screen in barcode mode: the create button is hidden and list
     * clicks load the item for editing instead of selecting it.
     */
    private ScannedBarcode mScannedBarcode;

    private final IAssortmentLoadInteractor mAssortmentLoadInteractor;
    private final IDocumentWorkFlowInteractor documentWorkFlowInteractor;

    /**
     * Revise mode makes document validation stricter, forbids creating services and lets
     * onEntityCreated return a newly created item.
     */
    private Boolean isRevise = false;

    public AssortmentSelectPresenter(AssortmentSelectBundle bundle, Context context) {
        super();
        this.mContext = context;
        // Field initializers, including those declared at the bottom, run before this body, so
        // without a bundle the filter and sorting stay empty and the document type stays null.
        if (bundle != null) {
            this.mSelectedStoreId = bundle.getStoreId();
            this.mScope = bundle.getScope();
            this.mDocumentType = bundle.getDocumentType();
            this.mScannedBarcode = bundle.getBarcodeToAdd();
            isRevise = bundle.isRevise();

            // The default filter depends on the document type, and loadData falls back to it again
            // whenever the user clears the filter.
            this.mFilter = FilterRepresentation.provideDefaultFilterRepresentation(mDocumentType);
            this.mSorting = SortingProvider.provideSorting(AssortmentSelectFilters.INSTANCE);
        }

        this.documentWorkFlowInteractor = new DocumentWorkFlowInteractor().create();
        this.mAssortmentLoadInteractor = new AssortmentLoadInteractor();
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mAssortmentSelectView = (IAssortmentSelectProtocol.IAssortmentSelectView) mView;
        // The load interactor is created here rather than in the constructor, so the barcode load
        // needs onCreate to have run first.
        mAssortmentLoadInteractor.create();
    }

    @Override
    public void subscribe() {
        super.subscribe();

        // Recomputed on every subscribe so the icon matches a filter that may have changed while
        // the screen was away.
        mShowActiveFilter = FilterUtils.isNotEmpty(mFilter);
        if (mAssortmentSelectView != null) {
            mAssortmentSelectView.updateFilterIconState(mShowActiveFilter);
        }
        // The button is shown only outside barcode mode and only when the user has the product
        // create permission.
        boolean showFab = mScannedBarcode == null && PermissionUtils.checkProductPermission(EntityType.PRODUCT, EntityPermissionTypes.CREATE);
        ((AssortmentSelectFragment) mView).showFab(showFab);
    }

    public void onFabButtonClicked() {
        List<EntityType> assortments = new ArrayList<>();

        assortments.add(EntityType.VARIANT);

        // The list first holds the types left out of the dialog: variants always, bundles for
        // incoming documents or a bundle scope. The types that remain are then cut down to what
        // the user may create.
        if (mDocumentType != null && documentWorkFlowInteractor.isIncomingDocument(mDocumentType)) {
            assortments.add(EntityType.BUNDLE);
        } else if (mScope != null && mScope.equals(EntityType.BUNDLE.toString())) {
            assortments.add(EntityType.BUNDLE);
        }

        if (!isServiceCreateProhibited()) {
            assortments.add(EntityType.SERVICE);
        }

        // The list is replaced by the filtered result, and the names are built from that same
        // list, so type and name positions match in the dialog.
        assortments = PermissionUtils.provideAvailableAssortmentsFiltered(EntityPermissionTypes.CREATE, assortments);
        ((AssortmentSelectFragment) mView).openCreateAssortmentDialog(assortments,
                AssortmentHelper.provideNames(assortments, mContext));
    }

    private boolean isServiceCreateProhibited() {
        return isRevise || mDocumentType == EntityType.MOVE || mDocumentType == EntityType.LOSS || mDocumentType == EntityType.ENTER;
    }

    public void onAssortmentTypeChosen(EntityType entityType) {
        // Builds a blank item of the chosen type; the null barcode opens plain creation rather
        // than barcode attachment.
        IAssortment newAssortment = Assortment.Fabric.provideAssortment(entityType);
        ((AssortmentSelectFragment) mView).openAssortmentCreationActivity(newAssortment, null);
    }

    @Override
    protected void loadData(int offset, int limit) {
        // mInteractor comes from the base class; until it is set, paging requests are dropped.
        if (mInteractor == null) {
            return;
        }

        // Disposes requests still held in mSubscription, so an older page cannot append to mList
        // after a newer request starts.
        mSubscription.clear();

        // An empty user filter is replaced by the document-type default for this request only;
        // mFilter itself stays empty.
        FilterRepresentation filter = mFilter;
        if (FilterUtils.isEmpty(filter)) {
            filter = FilterRepresentation.provideDefaultFilterRepresentation(mDocumentType);
        }

        // The store href is sent only when a store was passed in the bundle; otherwise the query
        // carries null.
        mSubscription.add(
                mInteractor.getNewAssortments(offset, limit, filter, mSorting, mSearch, mSelectedStoreId != null
                        ? mSelectedStoreId.getHref()
                        : null)
                        .doOnSubscribe(disposable -> mView.showParentProgressBar(true))
                        .subscribe(list -> {
                                    // The offset grows by mLimit, not by the rows returned: with a
                                    // limit of 20 and 7 rows it still grows by 20, but the short
                                    // page also stops further paging below.
                                    mOffset += mLimit;

                                    // A pending refresh drops the old rows only once the new page
                                    // has arrived, so the list is replaced in one step.
                                    if (mNeedRefresh) {
                                        mList.clear();
                                        mNeedRefresh = false;
                                    }

                                    mList.addAll(list);

                                    if (mAssortmentSelectView != null) {
                                        // The whole accumulated list is mapped again on each page,
                                        // with grouping taken from the current sorting.
                                        mAssortmentSelectView.populateView(mListVMMapper.apply(mList),
                                                mSorting.isByGroup());
                                    }

                                    mIsLoading = false;
                                    mView.showParentProgressBar(false);
                                    mView.showProgressUi(false);

                                    // A short page marks the end: with a limit of 20, a page of 20
                                    // keeps paging on and a page of 19 ends it.
                                    if (list.size() < mLimit || list.size() == 0) {
                                        mView.disableListProgressBar(true);
                                        mNeedMore = false;
                                    } else {
                                        mView.disableListProgressBar(false);
                                    }
                                },
                                e -> {
                                    mView.showParentProgressBar(false);
                                    handleError(e);
                                }
                        ));

    }

    @Override
    protected void onItemValidateError() {
        mView.showErrorDialog("Ошибка", "Ваш тарифный план не позволяет работать с модификациями");
    }

    @Override
    public void onFilterIconClick() {
        if (mAssortmentSelectView != null) {
            mAssortmentSelectView.openFilterScreen(mFilter, mSorting, mDocumentType);
        }
    }

    @Override
    public void onScannerIconClick() {
        if (mAssortmentSelectView != null) {
            mAssortmentSelectView.openScannerScreen();
        }
    }

    @Override
    public void setupFilterAndSorting(FilterRepresentation filter, SortingRepresentation sorting) {
        mSorting = sorting;
        mFilter = filter;
        mShowActiveFilter = FilterUtils.isNotEmpty(mFilter);
        if (mAssortmentSelectView != null) {
            mAssortmentSelectView.updateFilterIconState(mShowActiveFilter);
        }
    }

    @Override
    public void onItemListClick(int listPosition) {
        // Positions outside the list, such as -1, are ignored.
        if (listPosition <= -1 || listPosition >= mList.size()) {
            return;
        }

        if (mScannedBarcode == null) {

            // Only normal mode checks the item against the document workflow; a null error means
            // the base class goes on to select it.
            String error = getErrorForAssortment(mList.get(listPosition));
            if (error == null) {
                super.onItemListClick(listPosition);
            } else {
                mView.showSnackbar(error, false, null);
            }

        } else {
            // Barcode mode skips document validation and goes straight to loading the item.
            onAssortmentForScanner(listPosition);
        }
    }

    @Override
    public void onEntityCreated(IAssortment entity) {

        // Outside revise mode a newly created item is not returned from here.
        if (isRevise && mView != null) {
            String error = getErrorForAssortment(entity);
            if (error != null) {
                mView.showSnackbar(error, false, null);
            } else {
                mView.finishAndReturnResult(entity);
            }
        }
    }

    private String getErrorForAssortment(IAssortment entity) {
        // Without a document type no validation runs and NORMAL is passed on, which callers treat
        // as allowed only when the provider returns null.
        AssortmentAddedType errorType = AssortmentAddedType.NORMAL;

        if (mDocumentType != null) {
            errorType = documentWorkFlowInteractor.validateAssortment(
                    mDocumentType,
                    entity,
                    isRevise);
        }

        return AddingErrorProvider.toErrorStringOrNull(errorType, mContext);
    }

    private void onAssortmentForScanner(int listPosition) {
        // Services are refused in barcode mode with a message rather than being loaded.
        if (mList.get(listPosition).getId().getType() == EntityType.SERVICE) {
            mView.showSnackbar(mContext.getString(R.string.assortment_dict_error_service_barcode), false, null);
        } else {
            // The loading flag stops a second tap from starting a parallel load; without user
            // settings the click does nothing.
            if (!mIsLoading && CurrentUser.INSTANCE.getSettings() != null) {
                Id assortmentId = mList.get(listPosition).getId();
                // The company currency from the user settings is passed along with the item id to
                // load the full item.
                Currency companyCurrency = CurrentUser.INSTANCE.getSettings().getCompanyCurrency();

                mView.showProgressUi(true);
                mIsLoading = true;

                mSubscription.add(
                        mAssortmentLoadInteractor
                                .loadAssortment(assortmentId, companyCurrency)
                                .subscribe(
                                        assortment -> {
                                            mIsLoading = false;
                                            mView.showProgressUi(false);
                                            ((AssortmentSelectFragment) mView).openAssortmentCreationActivity(assortment, mScannedBarcode);
                                        },
                                        error -> {
                                            mIsLoading = false;
                                            mView.showProgressUi(false);
                                            handleError(error);
                                        }
                                )
                );
            }
        }
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        // The search reloads only when the text differs from the current one and
        // TextUtils.isBlankNotEmpty rejects it; clearing from "abc" to "" passes and reloads the
        // full list.
        if (!mSearch.equals(searchText) && !TextUtils.isBlankNotEmpty(searchText)) {
            mSearch = searchText;
            onSwipeRefresh();
        }
    }

    @Override
    public void onBarcodeScanned(ScannedBarcode barcode) {
        if (mAssortmentSelectView != null) {
            // Only fills the search field with the barcode's search string; no lookup is started
            // here.
            mAssortmentSelectView.setSearchViewText(barcode.asSearchString());
        }
    }

    /**
     * Declared at the end but initialised before the constructor body, which overwrites filter and
     * sorting when a bundle is given.
     */
    private EntityType mDocumentType;
    private boolean mShowActiveFilter = false;
    private FilterRepresentation mFilter = FilterRepresentation.provideEmptyFilter();
    private SortingRepresentation mSorting = SortingRepresentation.getEmptySorting();
    private String mSearch = "";

    /**
     * Turns the whole mList into view models each time a page arrives.
     */
    private StockListVMMapper mListVMMapper = new StockListVMMapper();

}
