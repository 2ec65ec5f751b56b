/*
 * Base fragment for a paged list whose data comes from a presenter. onCreate builds the presenter
 * from the fragment arguments and hands it this view. The presenter is subscribed in onStart and
 * unsubscribed in onStop. onCreateView inflates one shared layout and caches its error, scroll,
 * recycler and progress views. The outer scroll view calls onListEnd when it reaches its bottom.
 * Most UI callbacks act only while mListener is set, which is between onAttach and onDetach.
 */
package com.evdano.moysklad.mobile.view.base.baselist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.view.base.BaseFragment

abstract class BaseListFragment<T : IBaseListPresenter> : BaseFragment(), BaseListView {
    /**
     * Stays null unless the host activity implements BaseListActivityInterface, and several view
     * callbacks are silently skipped while it is null.
     */
    var mListener: BaseListActivityInterface? = null
    var mPresenter: T? = null
    var mFragment: View? = null
    var mSnackbar: Snackbar? = null
    var mParentScroll: NestedScrollView? = null
    var mErrorLayout: View? = null
    var mErrorText: TextView? = null
    var mRecycler: RecyclerView? = null
    var mProgressbarLayout: View? = null

    /**
     * Supplied by the subclass; installed on the recycler in initProductList and filled by
     * updateList.
     */
    abstract val mAdapter: BaseListAdapter?
    abstract fun providePresenter(arguments: Bundle?): T?

    override fun lastBatch(isLast: Boolean) {
        (mRecycler?.adapter as? BaseListAdapter)?.setShowProgressBar(!isLast)
    }

    override fun updateList(list: List<BaseListViewModel>) {
        // Updates are dropped while detached, so data arriving after onDetach does not touch the
        // adapter.
        if (mListener != null) {
            // Hiding the error layout lets a successful load replace an earlier error screen.
            mErrorLayout?.visibility = View.GONE
            mAdapter?.updateData(list)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host lacks the interface.
        mListener = context as? BaseListActivityInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created once per fragment instance, before any view exists, so it must
        // not touch views in onCreate.
        mPresenter = providePresenter(arguments)
        mPresenter?.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every subclass inflates this same layout, and each lookup below may return null if an id
        // is absent, so all later uses go through ?.
        mFragment = inflater.inflate(R.layout.fragment_products_sales, container, false)
        mErrorLayout = mFragment?.findViewById(R.id.error_layout)
        mErrorText = mFragment?.findViewById(R.id.error_text)
        mParentScroll = mFragment?.findViewById(R.id.parentScroll)
        mRecycler = mFragment?.findViewById(R.id.recycler)
        mProgressbarLayout = mFragment?.findViewById(R.id.progressbar_layout)
        return mFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProductList()
    }

    private fun initProductList() {
        mRecycler?.addItemDecoration(SimpleDecorator(context, 0))
        mParentScroll?.apply {
            isSmoothScrollingEnabled = true
            isNestedScrollingEnabled = true
            // Requests the next page once the scroll view reaches its bottom
            viewTreeObserver.addOnScrollChangedListener {
                // Example: height 800 and scrollY 1200 give 2000, which matches a last child
                // bottom of 2000 and triggers onListEnd.
                val scrollPosition = height + scrollY
                val childrenHeight = getChildAt(childCount - 1).bottom

                if (childrenHeight - scrollPosition == 0) {
                    mPresenter?.onListEnd()
                }
            }
        }
        mRecycler?.apply {
            // The recycler's own scrolling is turned off so the outer NestedScrollView scrolls,
            // which is the view the bottom check listens to.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Positions go to the presenter's onItemClick, which does nothing unless a subclass
        // overrides it.
        mAdapter?.setListener { mPresenter?.onItemClick(it) }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onStart() {
        super.onStart()
        mPresenter?.subscribe()
    }

    override fun onStop() {
        super.onStop()
        mPresenter?.unsubscribe()
    }

    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {
        mListener?.let {
            mFragment?.let {
                // A null message becomes an empty string, and the snackbar is anchored to the
                // fragment root.
                mSnackbar = Snackbar.make(mFragment!!, message ?: "", Snackbar.LENGTH_LONG)
                mSnackbar?.show()
            }
        }
    }

    override fun showErrorUi(errorMessage: String) {
        // The scroll container is hidden before the error text is shown, so the list and the error
        // never appear together.
        showMainUi(false)
        mErrorLayout?.visibility = View.VISIBLE
        mErrorText?.text = errorMessage
    }

    override fun openLoginScreen() {
        mListener?.openLoginScreen()
    }

    override fun showMainUi(show: Boolean) {
        mListener?.let { mParentScroll?.visibility = if (show) View.VISIBLE else View.GONE }
    }

    override fun showProgressUi(show: Boolean) {
        mListener?.let {
            mProgressbarLayout?.visibility = if (show) View.VISIBLE else View.GONE

            // The progress layout and the recycler always take opposite visibilities.
            mRecycler?.visibility = if (!show) View.VISIBLE else View.GONE
        }
    }
}
