package com.evdano.moysklad.mobile.view.scannerAssortment

import androidx.annotation.StringRes
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.baselist.IBaseListPresenter
import com.evdano.moysklad.mobile.view.base.scanner.IBaseScannerPresenter
import com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel.AssortmentScannerCardVM
import io.reactivex.Completable

/**
 * Contract between the assortment scanner screen and its presenter.
 */
interface ScannerProtocol {
    interface ScannerView : IView {

        fun showScanner(doShow: Boolean)

        fun updateView(viewModel: AssortmentScannerCardVM)

        fun showSnackBar(@StringRes messageRes: Int)

        /**
         * Перейти на экран создания нового ТМЦ
         *
         * @param barcode Баркод, который нужно вставить во вкладку "Штрихкоды"
         * @param assortment Новая номенклатура
         */
        fun openCreateAssortmentScreen(barcode: ScannedBarcode, assortment: IAssortment?)

        fun openCreateAssortmentDialog(types: List<EntityType>)

        /**
         * Приостановить сканирование
         */
        fun pauseScan()

        /**
         * Продолжить сканирование после паузы
         */
        fun resumeScan()

        /**
         * Закрыть экран
         */
        fun closeScreen()

        /**
         * Empty default: implementations of this view need not react to the progress calls
         * inherited from IView.
         */
        override fun showProgressUi(show: Boolean) {}

        /**
         * Empty default; views without a pagination loader may leave it out.
         */
        fun showPaginationLoader(show: Boolean) {}

        fun showStub(doShow: Boolean)

        /**
         * Открывает экран выбора найденных ТМЦ из списка
         *
         * @param barcode Искомый баркод
         * @param storeId Идентификатор склада
         */
        fun openSelectAssortmentScreen(
            barcode: ScannedBarcode,
            storeId: Id?,
            scope: String?
        )

        /**
         * Показывает диалог с просьбой выдать разрешения
         *
         * @return коллбэк-объект, работающий после обработки диалога/результата
         */
        fun requestPermissions(): Completable
    }

    /**
     * Combines the base list and base scanner presenter contracts with the actions of this screen.
     */
    interface ScannerPresenter : IBaseListPresenter, IBaseScannerPresenter {
        fun onScanResult(result: ResultContainer<String>)

        /**
         * Создать новую номенклатуру
         */
        fun onCreateClick()

        /**
         * Обработчик для выбора типа создаваемой номенклатуры
         *
         * @param selectedAssortmentType Выбранный тип номенклатуры
         */
        fun onNewAssortmentTypeSelected(selectedAssortmentType: EntityType)

        /**
         * Обработчик нажатия системной кнопки "Назад".
         */
        fun onCloseScreenPressed()

        /**
         * Обработчик для добавления номенклатуры в документ
         */
        fun onAddToDocumentClick()

        /**
         * Обработчик бездействия (отклонения) из экшнов сканера
         */
        fun onActionCanceled()

        /**
         * Обработчик кнопки присвоения баркода.
         */
        fun onNextClick()

        fun onBarcodeAdded(barcode: ScannedBarcode)

        fun onCancelClick()

        fun onAddClick()

        fun onDecrementClick()

        fun onIncrementClick()

        /**
         * The count arrives as raw entered text, so it may be empty or not a number.
         */
        fun onAssortmentCountInput(assortmentCount: String)

        fun onPermissionsOk()

        fun onNoCamera()
    }

    interface BarcodeConsumer {
        fun onBarcodeAdded(barcode: ScannedBarcode)

        /**
         * Optional, so consumers with nothing to do on cancel implement only onBarcodeAdded.
         */
        fun onCancel() {}
    }
}
