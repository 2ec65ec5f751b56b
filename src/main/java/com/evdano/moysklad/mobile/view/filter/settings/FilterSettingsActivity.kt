/*
 * Hosts the filter settings screen for one screen type. A fragment starts it for a result and
 * passes the type as an extra. The activity sets up a toolbar with a back arrow and puts a
 * settings fragment built for that type into its container.
 */
package com.evdano.moysklad.mobile.view.filter.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.UnknownFilters
import com.evdano.moysklad.mobile.view.base.BaseAppActivity

class FilterSettingsActivity : BaseAppActivity() {
    companion object {
        private const val FILTER_SCREEN_TYPE = "FILTER_SCREEN_TYPE"

        /**
         * The result comes back to the given fragment under requestCode. The screen type travels
         * as a Serializable extra.
         */
        @JvmStatic
        fun startFilterSettingsActivityFromFragment(fragment: Fragment,
                                                    requestCode: Int,
                                                    filterScreenType: FilterScreenType) {
            val intent = Intent(fragment.context, FilterSettingsActivity::class.java)

            intent.putExtras(Bundle().apply {
                putSerializable(FILTER_SCREEN_TYPE, filterScreenType)
            })

            fragment.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }

        // The back arrow always reports RESULT_CANCELED. The presenter saves settings as they
        // change, so no data goes back in the result.
        toolbar.setNavigationOnClickListener { _ ->
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // A missing extra, or one of another type, falls back to UnknownFilters instead of
        // failing.
        val type = intent.getSerializableExtra(FILTER_SCREEN_TYPE) as? FilterScreenType
                ?: UnknownFilters

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.filter_container,
                            FilterSettingsFragment.newInstance(type),
                            "filterSettings")
                    .commit()
        }

    }
}
