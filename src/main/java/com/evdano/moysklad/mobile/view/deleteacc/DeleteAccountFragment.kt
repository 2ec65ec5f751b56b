/*
 * Shows the account deletion screen through a view binding and wires its web view so that an SSL
 * error closes the hosting activity.
 */
package com.evdano.moysklad.mobile.view.deleteacc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdano.moysklad.mobile.view.base.BaseFragment2
import com.evdano.moysklad.mobile2.databinding.FragmentDeleteAccountBinding

class DeleteAccountFragment : BaseFragment2<FragmentDeleteAccountBinding>() {

    companion object {

        @JvmStatic
        fun newInstance() = DeleteAccountFragment()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root view itself.
     */
    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeleteAccountBinding =
        FragmentDeleteAccountBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a DeleteAccountActivity, or the cast throws ClassCastException;
        // requireActivity throws if the fragment is detached when the error fires.
        binding.webView.setOnSslErrorAction {
            (requireActivity() as DeleteAccountActivity).close()
        }
    }
}
