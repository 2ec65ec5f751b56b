/*
 * Lets the user choose the API server: one of the build-configured namespaces, or a custom host
 * typed into a text field, used only while the alternate-server switch is on. onCreate builds the
 * name-to-host map. onViewCreated then binds views, loads the stored URL and flag, and sets up the
 * switch and spinner in that order, because each reads the state getInitialData fills. The
 * selected option, the flag and the text field's visibility are shared state that the switch,
 * spinner and save button all update. Saving stores the host wrapped in the https prefix and api
 * suffix, then asks the application to prepare its server URL.
 */
package com.evdano.moysklad.mobile.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.evdano.moysklad.mobile.MoySkladApp
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.SecurePreferences
import com.evdano.moysklad.mobile2.BuildConfig

class ServerSettingsDialog : DialogFragment() {

    private lateinit var serverEt: EditText
    private lateinit var setServerBtn: Button
    private lateinit var discardSettingsBtn: Button
    private lateinit var chooseServerSpinner: Spinner
    private lateinit var switch_: SwitchCompat

    private lateinit var preferences: SecurePreferences

    private var alterUrl: String? = null
    private var isAlterUrlUsed = false
    private lateinit var namespacesMap: HashMap<String, String?>
    private var selectedServerOption: Pair<String, String?> = CUSTOM_SERVER_OPTION

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container; the DialogFragment
        // attaches the returned view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.dialog_server,
            container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = SecurePreferences(requireContext())
        // Each namespace entry holds the display name and the host, separated by the group separator character
        namespacesMap = BuildConfig.namespaces.associate {
            val parts = it.split("\u001d")
            parts.first() to parts.last()
        } as HashMap<String, String?>
        // The custom option goes last, so it is the final spinner item.
        namespacesMap[CUSTOM_SERVER_OPTION.first] = CUSTOM_SERVER_OPTION.second
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        getInitialData()
        initSwitch()
        initSpinner()
        // Only the custom option shows the text field, which is prefilled with the stored host.
        if (selectedServerOption == CUSTOM_SERVER_OPTION) {
            serverEt.visibility = if (isAlterUrlUsed) View.VISIBLE else View.GONE
            serverEt.setText(alterUrl)
        }
        setServerBtn.setOnClickListener {
            val serverUrl = if (selectedServerOption == CUSTOM_SERVER_OPTION) {
                // All whitespace is stripped, so " a.b " becomes "a.b".
                serverEt.text?.replace(Regex("\\s"), "").toString()
            } else {
                // Every non-custom entry has a host from split, so the non-null assertion holds.
                selectedServerOption.second!!
            }
            // The flag is re-read from the switch at click time.
            isAlterUrlUsed = switch_.isChecked
            saveServerUrl(serverUrl, isAlterUrlUsed)
            dialog?.dismiss()
        }
        discardSettingsBtn.setOnClickListener { dialog?.dismiss() }
        // The dialog closes only through its two buttons.
        dialog?.setCancelable(false)
    }

    private fun initViews(view: View) {
        serverEt = view.findViewById(R.id.et_server)
        setServerBtn = view.findViewById(R.id.btn_server_set)
        discardSettingsBtn = view.findViewById(R.id.btn_server_discard)
        chooseServerSpinner = view.findViewById(R.id.server_choose_spinner)
        switch_ = view.findViewById(R.id.Switch)
    }

    private fun getInitialData() {
        val initialUrl = preferences.getString("server", MoySkladApp.getBaseUrl())
        // A stored value of SERVER_PREFIX + host + SERVER_SUFFIX is reduced to the bare host.
        alterUrl = initialUrl?.removePrefix(SERVER_PREFIX)?.removeSuffix(SERVER_SUFFIX)
        isAlterUrlUsed = preferences.getBoolean("useAlternateServer", false)
        // A host equal to a namespace's host selects that namespace. Any other host falls back to
        // the custom option and shows in the text field.
        namespacesMap.entries.firstOrNull { it.value == alterUrl }?.also {
            selectedServerOption = it.toPair()
        } ?: run {
            selectedServerOption = CUSTOM_SERVER_OPTION
        }
    }

    private fun initSpinner() {
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(R.layout.spinner_server_settings_layout)
        adapter.addAll(namespacesMap.keys)
        // The spinner stays disabled while the switch is off.
        chooseServerSpinner.isEnabled = isAlterUrlUsed
        chooseServerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position maps back to an entry because the adapter was filled from the same
                // map's keys, in the same order.
                selectedServerOption = namespacesMap.entries.toList()[position].toPair()
                serverEt.visibility =
                    if (selectedServerOption == CUSTOM_SERVER_OPTION && isAlterUrlUsed) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        chooseServerSpinner.adapter = adapter
        // Setting the selection also fires onItemSelected, which recomputes the text field's
        // visibility.
        chooseServerSpinner.setSelection(namespacesMap.entries.map { it.toPair() }.indexOf(selectedServerOption))
    }

    private fun initSwitch() {
        switch_.isChecked = isAlterUrlUsed
        switch_.setOnCheckedChangeListener { _, _ ->
            isAlterUrlUsed = switch_.isChecked
            chooseServerSpinner.isEnabled = isAlterUrlUsed
            serverEt.visibility = when {
                !isAlterUrlUsed -> View.GONE
                selectedServerOption == CUSTOM_SERVER_OPTION -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun saveServerUrl(newUrl: String, flag: Boolean) {
        preferences.edit().apply {
            putString("server", SERVER_PREFIX + newUrl + SERVER_SUFFIX)
            putBoolean("useAlternateServer", flag)
            // commit writes synchronously, so the values are stored before prepareServerUrl is
            // called.
            commit()
        }
        (requireActivity().application as MoySkladApp).prepareServerUrl()
    }

    companion object {
        private const val SERVER_PREFIX = "https://"
        private const val SERVER_SUFFIX = "/api/"
        private const val CUSTOM_SERVER_OPTION_KEY = "Другой..."
        /**
         * Options are compared by Pair equality. The null host marks the custom entry.
         */
        private val CUSTOM_SERVER_OPTION = Pair<String, String?>(CUSTOM_SERVER_OPTION_KEY, null)
    }
}
