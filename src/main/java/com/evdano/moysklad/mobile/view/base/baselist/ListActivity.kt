/*
 * Hosts one list screen per launch, picked by the extras that the companion helpers pack into the
 * starting Intent. onCreate reads a ListType, the InitData and up to two SimpleListType values
 * back out. It finishes when required data is missing, and otherwise swaps a single fragment into
 * content_frame and sets the toolbar title. The BaseListActivityInterface callbacks below change
 * the title, close the screen, return to login, or turn a ScreenBundle into an Intent for a
 * document or good screen.
 */
package com.evdano.moysklad.mobile.view.base.baselist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity
import com.evdano.moysklad.mobile.view.document.DocumentOperation
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity
import com.evdano.moysklad.mobile.view.good.GoodOperation
import com.evdano.moysklad.mobile.view.login.LoginActivity
import com.evdano.moysklad.mobile.view.simplelist.SimpleListFragment
import com.evdano.moysklad.mobile.view.simplelist.SimpleListType
import com.evdano.moysklad.mobile.view.statistics.moneyonaccounts.MoneyOnAccountsFragment
import com.evdano.moysklad.mobile.view.statistics.productsales.ProductsSalesFragment
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.RetailScreenBundle
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.SalesReturnProductBundle
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.SalesReturnsTabFragment

class ListActivity : BaseAppActivity(), BaseListActivityInterface {

    /**
     * Extra keys shared by every launcher helper and by onCreate. The string values are what the
     * Bundle stores, so the keys on both sides must stay identical.
     */
    companion object {
        const val ARG_TYPE = "Type"
        const val ARG_INIT_DATA = "Period"
        const val ARG_SIMPLE_LIST_TYPE = "ARG_SIMPLE_LIST_TYPE"
        const val ARG_ANOTHER_LIST_TYPE = "ARG_ANOTHER_LIST_TYPE"
        const val ARG_ANOTHER_DATA = "STORE_AND_SHIFT"

        @JvmStatic
        fun showSimpleScreens(context: Context, initData: InitData, simpleListType: SimpleListType) {
            val intent = Intent(context, ListActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(ARG_TYPE, ListType.SIMPLE_LIST)
            bundle.putSerializable(ARG_SIMPLE_LIST_TYPE, simpleListType)
            bundle.putSerializable(ARG_INIT_DATA, initData)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showTabScreens(context: Context, initData: InitData,
                           anotherData: InitData, firstListType: SimpleListType, secondListType: SimpleListType) {
            val intent = Intent(context, ListActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(ARG_TYPE, ListType.TAB_LIST)
            bundle.putSerializable(ARG_SIMPLE_LIST_TYPE, firstListType)
            bundle.putSerializable(ARG_ANOTHER_LIST_TYPE, secondListType)
            bundle.putSerializable(ARG_INIT_DATA, initData)
            bundle.putSerializable(ARG_ANOTHER_DATA, anotherData)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showScreens(context: Context, initData: InitData, simpleListType: SimpleListType?, list: ListType) {
            val intent = Intent(context, ListActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(ARG_TYPE, list)
            bundle.putSerializable(ARG_SIMPLE_LIST_TYPE, simpleListType)
            bundle.putSerializable(ARG_INIT_DATA, initData)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }


        @JvmStatic
        fun showScreensForResult(fragment: Fragment, initData: InitData, simpleListType: SimpleListType?, list: ListType, requestCode: Int) {
            // A fragment that is not attached has no context; then nothing is launched and no
            // result comes back for requestCode.
            val context = fragment.context
            if (context != null) {
                val intent = Intent(context, ListActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable(ARG_TYPE, list)
                bundle.putSerializable(ARG_SIMPLE_LIST_TYPE, simpleListType)
                bundle.putSerializable(ARG_INIT_DATA, initData)
                intent.putExtras(bundle)
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Selects which fragment onCreate puts into content_frame; it travels in the extras under
     * ARG_TYPE.
     */
    enum class ListType {
        PRODUCT_SALES,
        MONEY_ACCOUNTS,
        SIMPLE_LIST,
        TAB_LIST
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_list)

        val toolbar = findViewById<Toolbar>(com.evdano.moysklad.mobile2.R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // If there are no extras, all three values are null and the initData check below finishes
        // the activity. A value of the wrong type also becomes null through the safe cast.
        val extras = intent.extras
        val listType = extras?.getSerializable(ARG_TYPE) as? ListType
        val initData = extras?.getSerializable(ARG_INIT_DATA) as? InitData
        val simpleListType = extras?.getSerializable(ARG_SIMPLE_LIST_TYPE) as? SimpleListType

        // Runs before the ListType dispatch, so every type needs InitData, including PRODUCT_SALES
        // and MONEY_ACCOUNTS, whose fragments are created without it.
        if(initData == null) {
            finish()
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        // The animations must be set before replace so they apply to that replace.
        transaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out)

        when (listType) {
            ListType.PRODUCT_SALES -> {
                transaction.replace(R.id.content_frame, ProductsSalesFragment.newInstance())
                transaction.commit()
            }
            ListType.MONEY_ACCOUNTS -> {
                supportActionBar?.title = getString(R.string.title_activity_accounts_money)
                transaction.replace(R.id.content_frame, MoneyOnAccountsFragment.newInstance())
                transaction.commit()
            }
            ListType.SIMPLE_LIST -> {
                // A null type leaves the frame empty but keeps the activity open.
                if(simpleListType != null) {
                    supportActionBar?.title = fetchTitle(simpleListType)
                    transaction.replace(R.id.content_frame, SimpleListFragment.newInstance(simpleListType, initData))
                    transaction.commit()
                }
            }
            ListType.TAB_LIST -> {
                // Here the title is optional. A null simpleListType is still handed to
                // SalesReturnsTabFragment.
                if(simpleListType != null) {
                    supportActionBar?.title = fetchTitle(simpleListType)
                }
                val secondListType = extras?.getSerializable(ARG_ANOTHER_LIST_TYPE) as? SimpleListType
                val anotherData = extras?.getSerializable(ARG_ANOTHER_DATA) as? InitData

                // Only the second InitData is required; secondListType may still be null when it
                // reaches the fragment.
                if(anotherData == null) {
                    finish()
                    return
                }

                transaction.replace(R.id.content_frame, SalesReturnsTabFragment.newInstance(simpleListType, secondListType, initData, anotherData))
                transaction.commit()
            }
            // Reached when ARG_TYPE is absent or not a ListType.
            null -> {
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button, shown as up in onCreate, acts as back; every other item goes to the
        // superclass, whose answer is returned.
        var handled = true

        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun openLoginScreen() {
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TOP removes any activities above an existing LoginActivity in its
        // task. finish then also removes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun showScreen(screenBundle: ScreenBundle) {
        // Maps each known ScreenBundle subtype to a target activity. Any other implementation
        // yields null, and the call does nothing.
        val intent = when (screenBundle) {
            is RetailScreenBundle -> {
                Intent(this, DocumentBaseActivity::class.java)
                    .putExtras(Bundle().apply {
                        putSerializable("baseDocument", screenBundle.doc)
                        // The document screen is opened with DocumentOperation.READ.
                        putSerializable("operation", DocumentOperation.READ)
                    })
            }
            is SalesReturnProductBundle -> {
                Intent(this, GoodBaseActivity::class.java)
                        .putExtras(Bundle().apply {
                            putSerializable("operation", GoodOperation.VIEW)
                            putSerializable("assortment_id", screenBundle.doc.id)
                            // If doc.id is null, the safe call gives null and toString() produces
                            // the literal text "null" for productType.
                            putString("productType",
                                    screenBundle.doc.id?.type.toString())
                        })
            }
            else -> null
        }

        if(intent != null) {
            startActivity(intent)
        }
    }

    override fun showProgressDialog() {

    }

    override fun hideProgressDialog() {

    }

    override fun setTitle(title: String) {
        // Has no effect when there is no support action bar.
        supportActionBar?.title = title
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * The when is an expression over SimpleListType with no else, so adding a value to that enum
     * requires a branch here. For example, RETAIL_DEMAND_PRODUCTS shares the all_sales_title
     * string with RETAIL_DEMAND.
     */
    private fun fetchTitle(simpleListType: SimpleListType): String {
        return when(simpleListType) {
            SimpleListType.CASH_IN -> getString(R.string.retail_store_cashin_title)
            SimpleListType.CASH_OUT -> getString(R.string.retail_store_cashout_title)
            SimpleListType.RETAIL_DEMAND, SimpleListType.RETAIL_DEMAND_PRODUCTS -> getString(R.string.all_sales_title)
            SimpleListType.RETAIL_SALES_RETURN, SimpleListType.RETAIL_SALES_RETURN_PRODUCTS -> getString(R.string.retail_store_return_title)
            SimpleListType.RETAIL_PREPAYMENT -> getString(R.string.retail_store_prepayment_title)
            SimpleListType.RETAIL_PREPAYMENT_RETURN -> getString(R.string.retail_store_prepayment_return_title)
        }
    }
}
