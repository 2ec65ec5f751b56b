/*
 * Presents a fixed list of document types for the user to pick one. The presenter produces the
 * items and the inner adapter renders them. A row click goes back to the presenter by position,
 * and the chosen type is returned through mListener under EntityType.DOCUMENT_TYPE. The presenter
 * must exist from onCreate before onCreateView attaches the adapter and calls subscribe.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.documenttype

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.DocumentType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener

class DocumentTypeSelectFragment : DictionaryBaseFragment<DocumentType>(), RecyclerViewOnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(documentType: DocumentType?): DocumentTypeSelectFragment {
            val scanSelectFragment = DocumentTypeSelectFragment()

            val args = Bundle().also {
                // The passed type, which may be null, is stored under the "entity" key of the
                // arguments.
                it.putSerializable("entity", documentType)
            }
            scanSelectFragment.arguments = args

            return scanSelectFragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = DocumentTypeSelectPresenter()

        // This attaches the view and context to the presenter. Its loadData needs that context and
        // throws if it is unset.
        mPresenter.onCreateChain(this)
            .withContext(context)
    }

    override fun finishDictionary() {
        mListener?.closeSelector()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The adapter starts empty and is filled later by the presenter. If the fragment has no
        // context, the !! throws NullPointerException.
        mAdapter = context?.let { DocumentTypeAdapter(it, ArrayList(), this) }!!
        mAdapter!!.setSelected(mEntity)
        // The progress row is turned off because the whole list arrives in one load with no
        // further pages.
        mAdapter!!.setShowProgressBar(false)
        mRecyclerView.adapter = mAdapter

        // Pull-to-refresh is disabled, and onSwipeRefresh does nothing, since the list never
        // changes.
        mSwipe.isEnabled = false
        // This runs only after the adapter is attached to the RecyclerView.
        mPresenter.subscribe()


        return view
    }

    override fun onSwipeRefresh() {}
    /**
     * Both overloads return the same result. The position is ignored.
     */
    override fun finishAndReturnResult(t: DocumentType, position: Int) {
        mListener?.closeSelectorWithResult(EntityType.DOCUMENT_TYPE, t)
    }

    override fun finishAndReturnResult(t: DocumentType) {
        mListener?.closeSelectorWithResult(EntityType.DOCUMENT_TYPE, t)
    }

    override fun OnItemClicked(position: Int) {
        // Only the index is passed on. The presenter resolves it to a DocumentType.
        mPresenter.onItemListClick(position)
    }

    inner class DocumentTypeAdapter(private val context: Context, list: MutableList<DocumentType>, listener: RecyclerViewOnClickListener) : DictionaryBaseAdapter<DocumentType>(list, listener) {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            0 -> DictionaryItem(LayoutInflater.from(parent.context).inflate(R.layout.dictionary_base_item, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Base binding runs for every view type first. Type 0 rows then get their title and
            // click handler.
            super.onBindViewHolder(holder, position)
            when (holder.itemViewType) {
                0 -> {
                    val entityType = mList[position]
                    (holder as? DictionaryItem)?.title?.text = DocumentHelper.provideFullNameNominative(entityType.type.value, context)
                    // The position is read at click time, so it stays current after rows move.
                    holder.itemView.setOnClickListener { mListener?.OnItemClicked(holder.adapterPosition) }
                }
            }
        }
    }
}
