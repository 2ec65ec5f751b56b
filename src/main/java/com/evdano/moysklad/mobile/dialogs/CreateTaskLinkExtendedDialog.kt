/*
 * Bottom sheet that lists entity types to link and reports the tapped one to a listener passed to
 * newInstance. The types travel through the argument Bundle and are restored into mTypes in
 * onCreate. onCreateView inflates the layout and finds the RecyclerView, and onViewCreated then
 * attaches EntityTypeListAdapter. Because of this order, mTypes and recyclerView must both be set
 * before onViewCreated runs. The listener is kept only in a field, not in the arguments.
 */
package com.evdano.moysklad.mobile.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import java.io.Serializable

/**
 * Top-level constant visible across the package; it holds the same key string as
 * CreateDocumentDialog's private ARG_TYPES.
 */
const val ARG_TYPES = "types"

class CreateTaskLinkExtendedDialog : BottomSheetDialogFragment() {

    interface OnTaskLinkListener {
        fun onLinkTypeSelected(linkEntityType: EntityType)
    }

    private var mListener: OnTaskLinkListener? = null
    private lateinit var mTypes: List<EntityType>
    private lateinit var recyclerView: RecyclerView

    private fun setListener(listener: OnTaskLinkListener) {
        mListener = listener
    }

    companion object {
        fun newInstance(types: List<EntityType>, listener: OnTaskLinkListener): CreateTaskLinkExtendedDialog {
            val fragment = CreateTaskLinkExtendedDialog()

            // add types list to arguments bundle
            val args = Bundle()
            // Requires the passed list instance to be Serializable, because the cast fails
            // otherwise.
            args.putSerializable(ARG_TYPES, types as Serializable)
            fragment.arguments = args

            fragment.setListener(listener)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is read twice: once for the type check and once for the cast that fills
        // mTypes.
        if (arguments?.getSerializable(ARG_TYPES) is List<*>) {
            mTypes = arguments?.getSerializable(ARG_TYPES) as List<EntityType>
        } else
            dialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_task_link, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(false)
        context?.let { context ->
            recyclerView.adapter = EntityTypeListAdapter(mTypes, context, object : RecyclerViewOnClickListener {
                override fun OnItemClicked(position: Int) {
                    // position is the adapter position of the tapped row, and the adapter was
                    // built from mTypes, so it indexes this list directly.
                    mListener?.onLinkTypeSelected(mTypes[position])
                    dialog?.dismiss()
                }
            })
        }
    }
}
