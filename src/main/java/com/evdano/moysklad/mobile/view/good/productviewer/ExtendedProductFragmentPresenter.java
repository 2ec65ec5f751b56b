/*
 * Drives a screen that shows one assortment item, such as a product, variant, bundle or service,
 * together with its stock. `subscribe` loads the item by id in the company currency. The result is
 * stored in `mAssortment`, and a zip of two stock requests then turns it into a `ProductViewModel`
 * for the view. `onCreate` must run before `subscribe`, because it assigns `mView` and calls
 * `create()` on every interactor. The click handlers read `mAssortment`, so they rely on a
 * finished load. Errors go through `handleError` to `showError`, where the `mShowErrorUi` flag
 * decides whether the whole content is replaced by error UI.
 */
package com.evdano.moysklad.mobile.view.good.productviewer;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.AssortmentLoadInteractor;
import com.evdano.moysklad.mobile.domain.interactors.FilesInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentLoadInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ProductInteractor;
import com.evdano.moysklad.mobile.domain.interactors.StockInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IBundle;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.StockByStore;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.good.GoodOperation;
import com.evdano.moysklad.mobile.view.good.productviewer.mappers.ProductViewModelMapper;
import com.evdano.moysklad.mobile.view.good.productviewer.viewmodel.ProductViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ExtendedProductFragmentPresenter extends BasePresenter implements ExtendedProductProtocol.ProductPresenter {
    private final Context mContext;
    private final ProductInteractor mProductInteractor;
    private final StockInteractor mStockInteractor;
    private final IFilesInteractor mFilesInteractor;
    private final IAssortmentLoadInteractor mAssortmentLoadInteractor;
    private final Id mAssortmentId;
    private IAssortment mAssortment;
    private List<StockByStore> mStockByStores;
    private List<Stock> mTotalStock;
    private ExtendedProductProtocol.ProductView mView;

    /**
     * When true, `showError` also puts up the full error UI. When false, it suppresses that for
     * exactly one `showError` call and then resets itself to true.
     */
    private boolean mShowErrorUi;

    /**
     * Only builds the interactors here; they get their `create()` calls in `onCreate`.
     */
    public ExtendedProductFragmentPresenter(final Id assortmentId, final Context context) {
        mAssortmentId = assortmentId;
        mContext = context;
        mProductInteractor = new ProductInteractor(context);
        mStockInteractor = new StockInteractor();
        mFilesInteractor = new FilesInteractor();
        mAssortmentLoadInteractor = new AssortmentLoadInteractor();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Resets the one-shot suppression so that an error in a fresh load cycle shows the full
        // error UI.
        mShowErrorUi = true;
        loadData();
    }

    @Override
    public void onEditButtonClicked() {
        // `mAssortment` is null until the first assortment load has delivered a value.
        mView.openAssortmentScreen(GoodOperation.EDIT, mAssortment);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Disposes the shared `mSubscription` after the base class has done its own unsubscribe
        // work.
        mSubscription.dispose();
    }

    @Override
    public void onCreate(final IView view) {
        super.onCreate(view);
        // The view passed in must implement `ProductView`, otherwise this cast throws
        // `ClassCastException`.
        mView = (ExtendedProductProtocol.ProductView)view;
        // Opening the login screen does not stop the rest of the initialization below.
        if (!CurrentUser.INSTANCE.isLogged()) mView.openLoginScreen();
        mProductInteractor.create();
        mStockInteractor.create();
        mFilesInteractor.create();
        mAssortmentLoadInteractor.create();
    }

    private void loadData() {
        // Ids of type `UNKNOWN` start no load at all and never show progress.
        if (!mAssortmentId.getType().equals(EntityType.UNKNOWN) && mStockInteractor != null) {
            mView.showProgressUi(true);

            // Without user settings no request is issued, and the progress UI keeps the state set
            // just above.
            if (CurrentUser.INSTANCE.getSettings() != null) {
                final Currency companyCurrency = CurrentUser.INSTANCE.getSettings().getCompanyCurrency();
                mSubscription.add(mAssortmentLoadInteractor
                        .loadAssortment(mAssortmentId, companyCurrency)
                        .subscribe(provideAssortmentConsumer(), this::handleError));
            }
        }
    }

    /**
     * Stores the loaded assortment and hides the delete menu when the user lacks DELETE permission
     * for that entity type. It then starts the stock load, which reads `mAssortment`, so stocks
     * are only requested after the assortment is set.
     */
    private Consumer<IAssortment> provideAssortmentConsumer() {
        return assortment -> {
            mAssortment = assortment;
            if (!PermissionUtils.checkProductPermission(assortment.getId().getType(), EntityPermissionTypes.DELETE)) {
                mView.hideDeleteMenu();
            }
            loadStocks();
        };
    }

    /**
     * Runs two stock requests at once: one keyed by the requested id, and one by the loaded
     * assortment's id with the fixed arguments shown. `Observable.zip` calls the combiner only
     * after both have emitted, pairing their emissions by index.
     */
    private void loadStocks() {
        final List<Id> productIds = new ArrayList<>();
        productIds.add(mAssortment.getId());
        mSubscription.add(Observable.zip(
                        mStockInteractor.getStock(mAssortmentId),
                        mStockInteractor.getStockByProductId(0, 100, null, productIds, null),
                        (stockByStores, totalStock) -> {
                            // Caches both stock lists on the presenter before the view model is
                            // built from them.
                            mStockByStores = stockByStores;
                            mTotalStock = totalStock;
                            return makeViewModel(mAssortment, stockByStores, totalStock);
                        })
                        .subscribeWith(onAssortmentLoaded()));
    }

    /**
     * Wraps each input in `RxWrapper`, runs the mapper and unwraps the result. The mapper's
     * exception is declared, so a failure inside the zip combiner arrives at the observer's
     * `onError`.
     */
    private <T extends IAssortment> ProductViewModel makeViewModel(final T assortment,
                                                                   final List<StockByStore> stockByStores,
                                                                   final List<Stock> totalStock) throws Exception {
        return new ProductViewModelMapper<T>()
                .apply(RxWrapper.valueOf(assortment), RxWrapper.valueOf(stockByStores), RxWrapper.valueOf(totalStock))
                .getValue();
    }

    /**
     * On each view model, hides progress, sends an OPEN analytics event with the requested id's
     * type, and fills the view. Errors share the common `handleError` path, and completion needs
     * no action.
     */
    private DisposableObserver<ProductViewModel> onAssortmentLoaded() {
        return new DisposableObserver<ProductViewModel>() {
            @Override
            public void onNext(ProductViewModel productViewModel) {
                mView.showProgressUi(false);
                Analytics.getInstance().sendAssortmentEvent(mAssortmentId.getType().toString(), AnalyticConstants.AssortmentOperation.OPEN.getName());
                mView.fillView(productViewModel);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public void onLinkClicked() {
        // A variant opens its product screen with the assortment. A product opens the variant list
        // by its `msId` string. Every other type ignores the click.
        switch (mAssortment.getId().getType()) {
            case VARIANT:
                mView.showProductScreen(mAssortment);
                break;
            case PRODUCT:
                mView.showVariantsList(mAssortmentId.getMsId().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onFileClick(String href) {
        // A failed download shows a dialog with a fixed title and message instead of going through
        // `handleError`, so `mShowErrorUi` and the error UI are left untouched.
        mSubscription.add(mFilesInteractor.downloadFile(mContext, href)
                .subscribe(
                        (file) -> mView.onFileDownloaded(file),
                        (error) -> mView.showErrorDialog("Ошибка", "Не удалось загрузить файл")));
    }

    @Override
    public void onComponentClicked(int position) {
        // Valid only when the loaded assortment is a bundle, since the cast to `IBundle` throws
        // otherwise. `position` indexes that bundle's component list.
        mView.openAssortmentScreen(((IBundle) mAssortment).getComponents().get(position).getAssortment());
    }

    @Override
    public void onDeleteConfirmed() {
        mView.showParentProgressBar(true);
        // Pending subscriptions in `mSubscription` are cleared before the delete request is added.
        mSubscription.clear();
        mSubscription.add(mProductInteractor.deleteGood(mAssortment.getId()).subscribe(
                (string) -> {
                    mView.showParentProgressBar(false);
                    Analytics.getInstance().sendAssortmentEvent(mAssortment.getId().getType().toString(), AnalyticConstants.AssortmentOperation.DELETE.getName());
                    mView.closeScreenOnDelete();
                },
                (error) -> {
                    mView.showParentProgressBar(false);
                    // A failed delete shows only the snackbar and leaves the item's content on
                    // screen, because this suppresses the full error UI once.
                    mShowErrorUi = false;
                    handleError(error);
                }));
    }

    @Override
    public void onDeleteButtonClicked() {
        mView.showDeleteDialog();
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType type, Errors errorsDto) {
        // Chooses the message by error type. PERMISSION and CONDITION use the first server
        // message, falling back to generic text, and get a retry button. Connectivity, timeout and
        // not-found errors use generic text with no button. Other types show the first server
        // message, or fall back to the unknown-error path. Given a list of two server errors, only
        // the first is shown.
        switch (type) {
            case PERMISSION:
            case CONDITION:
                final String error = errorsDto != null && errorsDto.getErrorList() != null && !errorsDto.getErrorList().isEmpty() ?
                        errorsDto.getErrorList().get(0).getError() : ErrorHandlerUtils.toString(type, mContext);
                showError(error, true, mContext.getString(R.string.error_retry_btn));
                break;
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                showError(ErrorHandlerUtils.toString(type, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                if (errorsDto != null && errorsDto.getErrorList() != null && !errorsDto.getErrorList().isEmpty()) {
                    final String text = errorsDto.getErrorList().get(0).getError();
                    // A server-supplied message for an unclassified error appears as a snackbar
                    // only, keeping the current content.
                    mShowErrorUi = false;
                    showError(text, true, mContext.getString(R.string.error_retry_btn));
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable th) {
        // Every unknown error gets the same data-downloading text and a retry button.
        showError(mContext.getString(R.string.error_data_downloading), true, mContext.getString(R.string.error_retry_btn));
    }

    /**
     * Always shows the snackbar. Example: after a failed delete the flag is false, so only the
     * snackbar appears and the flag returns to true. The next error then also shows the full error
     * UI.
     */
    private void showError(String text, boolean button, String buttonCaption){
        mView.showSnackbar(text, button, buttonCaption);
        if(mShowErrorUi){mView.showErrorUi(text);}
        else mShowErrorUi = true;
    }

    @Override
    public void onSwipeRefresh() {
        // Reloads without resetting `mShowErrorUi`, unlike `subscribe`.
        mView.showSwipeRefreshProgressBar();
        loadData();
    }
}
