/*
 * Bottom sheet that lists the document types it is given and reports the tapped one to its parent
 * fragment before closing. newInstance packs the list into the argument Bundle. onCreateView reads
 * it back, keeps only EntityType items and hands them to EntityTypeListAdapter. The adapter's
 * click callback returns a row position, which indexes that same filtered list.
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

class CreateDocumentDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_TYPES = "types"

        @JvmStatic
        fun newInstance(typeList: List<EntityType>): CreateDocumentDialog {
            val fragment = CreateDocumentDialog()

            val args = Bundle()
            (typeList as? Serializable)?.let { args.putSerializable(ARG_TYPES, it) }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_create_documents, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val typeList = (arguments?.getSerializable(ARG_TYPES) as? List<*>)?.filterIsInstance<EntityType>() ?: listOf()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(false)
        context?.let { context ->
            recyclerView.adapter = EntityTypeListAdapter(typeList, context, RecyclerViewOnClickListener { position ->
                (parentFragment as? CreateDocumentDialogListener)?.onCreateDocumentTypeSelect(typeList[position])
                dismiss()
            })
        }

        return view
    }
}
