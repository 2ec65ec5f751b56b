/*
 * Keeps the tracking codes of one position in step with the interactor and tells the bound view
 * what to show. onCreate binds the view; subscribe then pushes the position's title and image and
 * loads the codes. Every load, including the reload after a delete, goes through getCodeList.
 * getCodeList sorts the codes by cis, keeps only those strings, works off the main thread and
 * delivers results on it. consumeCodeList stores each result in codeList, and both delete paths
 * read that field, so they act on the last loaded list. Subscriptions are added to mSubscription
 * from BasePresenter.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionCodeListModel
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerActionType
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerBundle
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters.AdapterModel
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters.DefaultCodeItemModel
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters.HeaderModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CodeListPresenter(
    private val context: Context,
    private val positionData: PositionCodeListModel,
    private val codeInteractor: ITrackingCodeEditInteractor
) : BasePresenter(),
    CodeListProtocol.CodeListPresenter {

    private var view: CodeListProtocol.CodeListView? = null
    /**
     * Holds the last loaded codes, sorted by cis. It stays empty until the first load completes,
     * so a delete request before then shows the empty-list snackbar.
     */
    private var codeList = emptyList<String>()

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        // A view that does not implement CodeListView leaves this null, and all output is then
        // dropped.
        this.view = view as? CodeListProtocol.CodeListView
    }

    override fun subscribe() {
        super.subscribe()
        view?.showPositionTitle(positionData.title)
        view?.showPositionImage(positionData.miniatureHref, positionData.imagePlaceholderText)
        updateList()
    }

    override fun onAddCodeClicked() {
        view?.openTrackingCodeScanner(TrackingScannerBundle(TrackingScannerActionType.ADD, positionData.gtinSet))
    }

    override fun onDeleteCodeClicked() {
        // Checks the cached list, not fresh data from the interactor.
        if (codeList.isEmpty()) {
            view?.showSnackbar(
                context.getString(R.string.error_empty_tracking_code_list),
                false,
                null
            )
        } else {
            view?.openTrackingCodeScanner(TrackingScannerBundle(TrackingScannerActionType.DELETE, positionData.gtinSet))
        }
    }

    override fun onReturnFromScanner() {
        updateList()
    }

    override fun onItemDeleteClicked(index: Int) {
        // getOrNull ignores an out-of-range index; with three codes, index 3 does nothing. The
        // delete completes first, then andThen reloads the list, so the view shows the state after
        // the deletion. The progress indicator covers the whole chain.
        codeList.getOrNull(index)?.let { deletedCode ->
            val disposable = codeInteractor.deleteExistingCodeByCis(deletedCode)
                .andThen(getCodeList())
                .doOnSubscribe { view?.showProgressUi(true) }
                .doFinally { view?.showProgressUi(false) }
                .subscribe(this::consumeCodeList, this::handleError)
            disposable.addToDisposable(mSubscription)
        }
    }

    /**
     * Unlike the delete path, this load shows no progress indicator.
     */
    private fun updateList() {
        val disposable =
            getCodeList()
                .subscribe(this::consumeCodeList, this::handleError)
        disposable.addToDisposable(mSubscription)
    }

    /**
     * Sorting happens before the mapping; for example, codes with cis "B" and "A" become ["A",
     * "B"]. The work runs on the computation scheduler, and results arrive on the main thread so
     * the view can be updated directly.
     */
    private fun getCodeList(): Single<List<String>> {
        return codeInteractor.getCodeList()
            .map { list ->
                list.sortedBy { trackingCode -> trackingCode.cis  }
            }
            .map(this::mapToStringList)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun mapToStringList(codes: List<TrackingCode>): List<String> {
        return codes.map { it.cis }
    }

    private fun consumeCodeList(list: List<String>) {
        codeList = list
        // The window title is formatted with the number of codes.
        view?.showWindowTitle(context.getString(R.string.format_code_list_title, list.size))
        // The header is added only when there are codes. Two codes give three rows, the header and
        // then two codes; no codes give an empty list with no header.
        val adapterList: List<AdapterModel> = if (codeList.isEmpty()) emptyList() else listOf(HeaderModel) + codeList.map { DefaultCodeItemModel(it) }
        view?.showList(adapterList)
    }
}
