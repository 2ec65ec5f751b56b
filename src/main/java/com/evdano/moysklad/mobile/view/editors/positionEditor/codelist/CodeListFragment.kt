/*
 * Shows the tracking codes stored for one position as a list, with the position's name and image
 * above it, and passes each user action to a presenter. The position travels in the fragment
 * arguments. onCreate injects dependencies, reads the position back, builds the presenter through
 * the injected factory and binds it to this fragment. onCreateView inflates and wires the widgets;
 * after that, onViewCreated makes the presenter subscribe and onDestroyView unsubscribes it, so
 * presenter output reaches the widgets only between those two points. A successful scanner result
 * comes back through onActivityResult and makes the presenter reload the list.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionCodeListModel
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerBundle
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters.AdapterModel
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters.CodeListRecyclerAdapter
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerActivity
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CodeListFragment : BaseFragment(), CodeListProtocol.CodeListView {

    /**
     * Holds the host cast on attach. It is null when the host does not implement TitleTextViewer
     * or after detach, and window titles are then dropped.
     */
    private var titleTextViewer: TitleTextViewer? = null

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before onCreate reads
     * this field.
     */
    @Inject
    lateinit var presenterBuilder: CodeListPresenterFabric

    private lateinit var positionTitle: DictionaryFieldWidget
    private lateinit var positionImage: MsImageWidget
    private lateinit var codeRecycler: RecyclerView
    private lateinit var addTcButton: Button
    private lateinit var deleteTcButton: Button

    private var listAdapter: CodeListRecyclerAdapter? = null
    /**
     * Stays null when the arguments hold no PositionCodeListModel. Every presenter?. call then
     * does nothing, and the screen shows only the inflated layout.
     */
    private var presenter: CodeListProtocol.CodeListPresenter? = null

    companion object {
        private const val ARG_POSITION_DATA = "position_data"

        /**
         * Stores the position as a Serializable argument, so the system can rebuild the fragment
         * with the same data after recreation.
         */
        fun newInstance(positionData: PositionCodeListModel) =
            CodeListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_POSITION_DATA, positionData)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        titleTextViewer = context as? TitleTextViewer
    }

    override fun onDetach() {
        super.onDetach()
        titleTextViewer = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterBuilder is already set when it is used
        // a few lines below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument gives null here, and no presenter is created.
        val data = arguments?.getSerializable(ARG_POSITION_DATA) as? PositionCodeListModel
        data?.let {
            presenter = presenterBuilder.create(it).apply {
                onCreate(this@CodeListFragment)
            }
        }
    }

    @Suppress("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_position_code_list, container, false)
            .apply {
                positionImage = findViewById(R.id.doc_position_img)
                positionTitle = findViewById(R.id.doc_position_name)
                codeRecycler = findViewById(R.id.tracking_code_recycler)
                // The adapter starts empty and is filled later through showList. Its click
                // callback passes on the position the adapter reports, and the presenter uses it
                // as an index into its own code list.
                listAdapter = CodeListRecyclerAdapter(mutableListOf(), object : CodeListRecyclerAdapter.OnPositionClickListener {
                    override fun onPositionClick(position: Int) {
                        presenter?.onItemDeleteClicked(position)
                    }
                })

                codeRecycler.addItemDecoration(SimpleDecorator(this@CodeListFragment.context, 0))
                codeRecycler.setLayoutManager(LinearLayoutManager(this@CodeListFragment.context))
                // The RecyclerView's size does not depend on its contents, so list updates do not
                // relayout the RecyclerView itself.
                codeRecycler.setHasFixedSize(true)
                codeRecycler.setAdapter(listAdapter)

                addTcButton = findViewById(R.id.btn_add_tc)
                addTcButton.setOnClickListener {
                    presenter?.onAddCodeClicked()
                }

                deleteTcButton = findViewById(R.id.btn_delete_tc)
                deleteTcButton.setOnClickListener {
                    presenter?.onDeleteCodeClicked()
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing only after onCreateView matters because the presenter pushes the title,
        // image and list into the lateinit widgets at once. Any earlier call would throw an
        // UninitializedPropertyAccessException.
        presenter?.subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with subscribe in onViewCreated, so each view lifecycle subscribes the presenter
        // once.
        presenter?.unsubscribe()
    }

    override fun openLoginScreen() {
    }

    override fun showMainUi(show: Boolean) {
    }

    override fun showParentProgressBar(show: Boolean) {
    }

    override fun showErrorUi(errorMessage: String?) {
    }

    override fun showErrorDialog(title: String?, error: String?) {
    }

    override fun showProgressUi(show: Boolean) {
    }

    override fun showWindowTitle(title: String) {
        // The title goes to the host activity, not to a widget in this fragment.
        titleTextViewer?.showTitle(title)
    }

    override fun showList(itemList: List<AdapterModel>) {
        listAdapter?.updateList(itemList)
    }

    override fun showPositionTitle(title: String) {
        positionTitle.setText(title)
    }

    override fun showPositionImage(miniatureHref: String?, placeholderText: String?) {
        positionImage.setData(miniatureHref, null, placeholderText)
    }

    override fun openTrackingCodeScanner(scannerBundle: TrackingScannerBundle) {
        // Request code 200 must match the check in onActivityResult, or the list will not reload
        // after scanning.
        TrackingCodeScannerActivity.startScannerForResult(this, scannerBundle, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result reloads the list; a cancelled scan leaves the shown codes as they are.
        if ((requestCode == 200) && (resultCode == Activity.RESULT_OK)) {
            presenter?.onReturnFromScanner()
        }
    }

    override fun showSnackbar(message: String, showButton: Boolean, buttonText: String?) {
        // Returns without showing anything if the view is already destroyed.
        val view = getView() ?: return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .apply {
                // Allows up to five lines of text so that longer messages are not cut to the
                // default line count.
                this.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
                show()
            }
    }
}
