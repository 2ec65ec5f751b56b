/*
 * Binds MoneyOnAccountsVM rows into RecyclerView items inflated from the money_by_account_item
 * layout. onCreateViewHolder builds a LeftRightHolder that looks up its three text views once, and
 * onBind fills them from the row and passes clicks to the list listener by position.
 */
package com.evdano.moysklad.mobile.view.statistics.moneyonaccounts.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.statistics.moneyonaccounts.viewmodel.MoneyOnAccountsVM

class MoneyOnAccountsVHBinder : ViewHolderBinder {
    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: BaseListViewModel,
        position: Int,
        listener: RecyclerViewOnClickListener?,
        longClickListener: ((Int) -> Unit)?
    ) {
        // Rows of any other type leave the holder unchanged.
        if (item !is MoneyOnAccountsVM) return
        // The cast relies on the holder having been created by onCreateViewHolder here.
        with((holder as LeftRightHolder)) {
            // The account line is made visible only when the name is non-empty. Otherwise its text
            // and visibility stay as they were.
            if (!TextUtils.isEmpty(item.accountName)) {
                accountValue.text = item.accountName
                accountValue.visibility = View.VISIBLE
            }

            balanceValue.text = item.balance
            orgValue.text = item.orgName

            // The click reports the position captured at bind time.
            itemView.setOnClickListener { listener?.OnItemClicked(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.money_by_account_item, parent, false)
        return LeftRightHolder(v)
    }

    /**
     * Looks up the text views once per inflated item so that rebinding skips findViewById.
     */
    class LeftRightHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val accountValue: TextView = convertView.findViewById(R.id.accountname)
        val orgValue: TextView = convertView.findViewById(R.id.orgname)
        val balanceValue: TextView = convertView.findViewById(R.id.balance)
    }
}
