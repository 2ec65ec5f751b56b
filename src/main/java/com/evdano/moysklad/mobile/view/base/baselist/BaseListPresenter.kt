/*
 * Shared presenter logic for paged lists. It holds the view, a page offset, a fixed page size of
 * 20 and the accumulated items. onListEnd passes these to the subclass's fetchEntityList. The
 * error callbacks turn each ErrorType into view calls: a snackbar with retry text, a full error
 * screen, or the login screen.
 */
package com.evdano.moysklad.mobile.view.base.baselist

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.toString
import com.evdano.moysklad.mobile.common.ErrorType
import com.evdano.moysklad.mobile.common.exception.UnknownException
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView

abstract class BaseListPresenter<T : BaseListView> constructor(
        val context: Context,
        val initData: InitData
) : BasePresenter(), IBaseListPresenter {

    var mView: T? = null
    /**
     * Passed to fetchEntityList by value, so a subclass advances paging only by assigning this
     * field.
     */
    var mOffset = 0
    val mCount = 20
    /**
     * Passed by reference to fetchEntityList so a subclass can append to it. Its size decides
     * whether a connection error replaces the screen.
     */
    val mList = ArrayList<BaseListViewModel>()

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        mView = view as? T
    }

    override fun onCommonError(type: ErrorType, errors: Errors?) {
        when (type) {
            ErrorType.INTERNET_CONNECTION -> {
                // The full error screen appears only when nothing has loaded yet. Otherwise only
                // the snackbar shows and the loaded items stay visible.
                if (mList.size == 0) mView?.showErrorUi(type.toString(context))

                mView?.showSnackbar(type.toString(context), false,
                        context.getString(R.string.error_retry_btn))
            }
            ErrorType.TIMEOUT_EXCEPTION -> {
                mView?.showSnackbar(type.toString(context), false,
                        context.getString(R.string.error_retry_btn))
            }
            ErrorType.PERMISSION -> {
                // Shows the first server error message, or null when the list is missing or empty.
                mView?.showErrorUi(if (errors?.errorList != null && errors.errorList!!.isNotEmpty())
                    errors.errorList!![0].error else null)
                mView?.showMainUi(false)
            }
            ErrorType.CONDITION -> {
                // Example: one entry in errorList gives that entry's text, while a null or empty
                // list gives the type's localized text.
                val errorText = if (errors?.errorList != null && errors.errorList!!.isNotEmpty())
                    errors.errorList!![0].error
                else
                    type.toString(context)

                mView?.showSnackbar(errorText, false, context.getString(R.string.error_retry_btn))
            }
            else -> if (errors?.errorList != null && errors.errorList!!.isNotEmpty()) {
                val error = errors.errorList!![0]
                mView?.showSnackbar(error.error, false, context.getString(R.string.error_retry_btn))
            } else {
                // When there is no server detail, this falls back to the generic download-error
                // snackbar.
                onUnknownError(UnknownException())
            }
        }
    }

    override fun onUnknownError(t: Throwable) {
        mView?.showSnackbar(context.getString(R.string.error_data_downloading), false,
                context.getString(R.string.error_retry_btn))
    }

    override fun onAuthError() {
        mView?.openLoginScreen()
    }

    protected abstract fun fetchEntityList(count: Int, offset: Int, initData: InitData?,
                                           mList: ArrayList<BaseListViewModel>)

    override fun onListEnd() {
        // Example: with the offset still 0, this requests 20 items starting at 0.
        fetchEntityList(mCount, mOffset, initData, mList)
    }
}
