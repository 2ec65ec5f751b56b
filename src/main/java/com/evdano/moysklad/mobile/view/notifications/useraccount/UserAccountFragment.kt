/*
 * Shows the account screen: the account name and app version labels, logout and notifications
 * buttons, and a delete-account link. The presenter is injected before super.onCreate and receives
 * this fragment as its view. Its subscribe is called at the end of onCreateView, after the views
 * are found, so setLabels has something to write to. Logout and navigation go to the hosting
 * activity through MainActivityInterface, which is captured in onAttach. Most of the generic IView
 * callbacks are empty here.
 */
package com.evdano.moysklad.mobile.view.notifications.useraccount

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.evdano.moysklad.mobile.MainActivityInterface
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class UserAccountFragment : BaseFragment(), UserAccountProtocol.UserAccountView {

    @Inject lateinit var userAccountPresenter: UserAccountProtocol.UserAccountPresenter

    private var listener: MainActivityInterface? = null
    private var textViewAccountName: TextView? = null
    private var textViewAppVersion: TextView? = null
    private var buttonLogout: Button? = null
    private var buttonNotifications: Button? = null
    private var deleteAccountText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so userAccountPresenter is set before it is used below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so onCreate is not repeated, but
        // onCreateView is, which rebinds the views and calls subscribe again.
        setRetainInstance(true)
        userAccountPresenter.onCreate(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_useraccount, container, false)

        textViewAccountName = view.findViewById(R.id.useraccount_label_account_name)
        textViewAppVersion = view.findViewById(R.id.useraccount_label_app_version)

        buttonLogout = view.findViewById(R.id.useraccount_btn_logout)
        buttonLogout?.setOnClickListener { userAccountPresenter.onLogoutButtonPressed() }

        buttonNotifications = view.findViewById(R.id.useraccount_button_notifications)
        buttonNotifications?.setOnClickListener { userAccountPresenter.onNotificationsButtonPressed() }

        deleteAccountText = view.findViewById(R.id.useraccount_label_delete_account)
        initDeleteAccountView()

        // Called only after the views are found, so setLabels writes into the newly inflated
        // views.
        userAccountPresenter.subscribe()

        return view
    }

    private fun initDeleteAccountView() {
        val spannableString = SpannableString(getString(R.string.user_account_delete_account_text))

        // Tapping the link opens DeleteAccountActivity; updateDrawState keeps the link text
        // without an underline.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(requireContext(), DeleteAccountActivity::class.java)
                requireActivity().startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // The link part of the text starts at a zero-width space marker
        val firstLinkSymbolIndex = spannableString.indexOfFirst { it == '\u200B' }
        // The span runs from the marker to the end of the text. The string resource must contain
        // the marker: indexOfFirst returns -1 otherwise, and setSpan rejects a negative start.
        spannableString.setSpan(
            clickableSpan, firstLinkSymbolIndex, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        deleteAccountText?.apply {
            text = spannableString
            // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time, not at the first
        // click.
        if (context is MainActivityInterface) {
            listener = context
        } else {
            throw ClassCastException("$context must implement MainActivityInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so logout or navigation requests that arrive after detach do nothing.
        listener = null
    }

    override fun setLabels(userAccount: String?, appVersion: String?) {
        textViewAccountName?.text = userAccount
        textViewAppVersion?.text = appVersion
    }

    override fun openNotificationsSettingsScreen() {
        listener?.openNotificationsSettingsScreen()
    }

    override fun logout() {
        listener?.logout()
    }

    override fun showErrorDialog(title: String?, error: String?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(error)
            .create()
            .show()
    }

    /**
     * These IView callbacks are deliberately no-ops on this screen, including openLoginScreen.
     */
    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {}

    override fun showParentProgressBar(show: Boolean) {}

    override fun showErrorUi(errorMessage: String?) {}

    override fun showMainUi(show: Boolean) {}

    override fun openLoginScreen() {}

    override fun showProgressUi(show: Boolean) {}

    companion object {
        fun newInstance(): UserAccountFragment {
            return UserAccountFragment()
        }
    }
}
