/*
 * Hosts the code list fragment in the base layout, under a toolbar whose title the fragment can
 * set through showTitle. startCodeListForResult puts a serializable model into the intent.
 * onCreate reads it back and hands it to a new fragment in content_frame. Leaving by the up arrow
 * or by back both finish with RESULT_OK.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionCodeListModel
import com.evdano.moysklad.mobile.view.base.BaseAppActivity

import kotlin.jvm.JvmStatic

class CodeListActivity : BaseAppActivity(), TitleTextViewer {

    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp))
        toolbar?.setNavigationOnClickListener { closeSuccessfully() }

        val positionData = intent?.getSerializableExtra(ARG_POSITION_DATA)
        // The `is` check also rejects a null extra, so the activity closes before any fragment is
        // created.
        if (positionData !is PositionCodeListModel) {
            finish()
            return
        }

        supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, CodeListFragment.newInstance(positionData))
                .commit()
    }

    override fun showTitle(title: String) {
        toolbar?.title = title
    }

    /**
     * Overridden so that system back reports the same RESULT_OK as the up arrow, instead of the
     * default finish.
     */
    override fun onBackPressed() {
        closeSuccessfully()
    }

    private fun closeSuccessfully() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val ARG_POSITION_DATA = "position_data"

        const val REQUEST_TRACKING_LIST = 205

        /**
         * Starting through the fragment sends the result back to that fragment with the given
         * requestCode.
         */
        @JvmStatic
        fun startCodeListForResult(fragment: Fragment, positionData: PositionCodeListModel, requestCode: Int) {
            fragment.startActivityForResult(
                    Intent(fragment.context, CodeListActivity::class.java)
                            .putExtra(ARG_POSITION_DATA, positionData),
                    requestCode
            )
        }
    }

}
