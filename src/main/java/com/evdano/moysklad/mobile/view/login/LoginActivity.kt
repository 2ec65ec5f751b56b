/*
 * Hosts the login screen: it restores the stored server choice, connects the login and password
 * fields, buttons and logo to an injected presenter, and displays whatever the presenter sends
 * back through the LoginView methods. The screen opens in a silent-login state and shows the
 * normal form only when showViews runs, either directly or from fillFields when a credential is
 * missing. Text edits go to the presenter field by field, and login attempts carry the
 * alternate-server flag read from secure preferences. Credentials returned from the registration
 * screen are filled into the fields and followed by an immediate login attempt.
 */
package com.evdano.moysklad.mobile.view.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import com.evdano.moysklad.mobile.MainActivity
import com.evdano.moysklad.mobile.MoySkladApp
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.SecurePreferences
import com.evdano.moysklad.mobile.common.ThrottleOnClickListenerImpl
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.registration.RegistrationActivity
import javax.inject.Inject

open class LoginActivity : BaseAppActivity(), LoginProtocol.LoginView {
    /**
     * Filled by field injection; every use goes through a safe call, so events are ignored while
     * it is null.
     */
    @Inject
    @JvmField
    var mPresenter: LoginProtocol.LoginPresenter? = null

    private var btnLogin: AppCompatButton? = null
    private var tvRegister: TextView? = null
    private var etLogin: AppCompatEditText? = null
    private var etPassword: AppCompatEditText? = null
    private var etServer: AppCompatEditText? = null
    private var toggleButton: SwitchCompat? = null
    private var ivLogo: ImageView? = null
    private var vNormalLogin: View? = null
    private var vSilentLogin: View? = null
    /**
     * Overwritten in onCreate with the stored server or the app base URL, so this initial value
     * applies only before that.
     */
    private var alternateServerUrl = "https://server.example/api/"
    /**
     * Set by loadServerUrl and passed with every login request this screen makes.
     */
    private var flagUseAlternateServer = false

    companion object {
        /**
         * Request codes for startActivityForResult; onActivityResult reacts only to
         * REQUEST_REGISTRATION.
         */
        protected const val REQUEST_REGISTRATION = 0
        protected const val REQUEST_WORKFLOW = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives onCreate before the brought-to-front check, so it is notified
        // even when the activity finishes at once; subscribe is reached only on the full path.
        mPresenter?.onCreate(this)
        // When the launch only brought an existing task to the front, this instance closes before
        // it inflates a layout or attaches any listener.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        setContentView(R.layout.activity_login)

        // Also sets flagUseAlternateServer as a side effect.
        alternateServerUrl = loadServerUrl()

        vSilentLogin = findViewById(R.id.silent_login)

        vNormalLogin = findViewById(R.id.normal_login)

        btnLogin = findViewById(R.id.btn_login)

        tvRegister = findViewById(R.id.login_btn_register)

        etLogin = findViewById(R.id.et_login)

        etPassword = findViewById(R.id.et_password)

        ivLogo = findViewById(R.id.logo)

        // Both fields are cleared before their watchers are added, so the reset does not reach the
        // presenter as a text change.
        etLogin?.apply {
            setText("")
        }
        etPassword?.apply {
            setText("")
            // One specific IME action id starts a login; returning false leaves the action
            // unconsumed, so the default keyboard handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == 6) {
                    mPresenter?.onLoginPressed(flagUseAlternateServer)
                }
                false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Sends the whole current text after every edit, not only the changed part.
                override fun afterTextChanged(mEdit: Editable) {
                    mPresenter?.onTextChanged(LoginFieldType.PASSWORD, mEdit.toString())
                }
            })
        }
        etLogin?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(mEdit: Editable) {
                    mPresenter?.onTextChanged(LoginFieldType.LOGIN, mEdit.toString());
                }
            })
        }
        btnLogin?.apply {
            // Clicks arrive through onThrottleClick of ThrottleOnClickListenerImpl rather than a
            // plain onClick.
            setOnClickListener(object : ThrottleOnClickListenerImpl() {
                override fun onThrottleClick(p0: View?) {
                    mPresenter?.onLoginPressed(flagUseAlternateServer)
                }
            })
        }
        tvRegister?.apply {
            setOnClickListener { mPresenter?.onRegistrationPressed() }
        }
        ivLogo?.run {
            setOnClickListener { mPresenter?.onLogoPressed() }
        }
        // Starts in the silent-login state; the form stays hidden until showViews swaps the two
        // containers.
        vSilentLogin?.run {
            visibility = View.VISIBLE
        }
        vNormalLogin?.run {
            visibility = View.GONE
        }
        // Subscribed last, so an immediate callback such as fillFields finds the views and
        // listeners already in place.
        mPresenter?.subscribe()
    }

    /**
     * Writes both keys that loadServerUrl reads back.
     */
    private fun saveServerUrl(newUrl: String, flag: Boolean) {
        val editor = SecurePreferences(this).edit()
        editor.putString("server", newUrl)
        editor.putBoolean("useAlternateServer", flag)
        editor.commit()
    }

    /**
     * Falls back to MoySkladApp.getBaseUrl() when no server is stored, and to false when no flag
     * is stored.
     */
    private fun loadServerUrl(): String {
        val preferences = SecurePreferences(this)
        flagUseAlternateServer = preferences.getBoolean("useAlternateServer", false)
        return preferences.getString("server", MoySkladApp.getBaseUrl())
    }

    override fun showErrorUi(errorMessage: String) {
        // TODO: not implemented
    }

    /**
     * Maps the parent progress request onto the base activity's progress dialog.
     */
    override fun showParentProgressBar(show: Boolean) {
        if (show) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    override fun enableLoginButton(isEnabled: Boolean) {
        btnLogin?.setEnabled(isEnabled)
    }

    override fun showSnackbar(message: String, showButton: Boolean, buttonText: String?) {
    }

    /**
     * The email may be null; REQUEST_REGISTRATION routes the returned credentials to
     * onActivityResult.
     */
    override fun openRegistrationScreen(email: String?) {
        val registrationIntent = Intent(applicationContext, RegistrationActivity::class.java).apply {
            putExtra("email", email)
        }
        startActivityForResult(registrationIntent, LoginActivity.REQUEST_REGISTRATION)
    }

    override fun openMainScreen() {
        // Inside apply, intent resolves to this activity's launching intent, so its extras are
        // copied onto the new one.
        val mainIntent = Intent(applicationContext, MainActivity::class.java).apply {
            intent.getExtras()?.let { extras ->
                putExtras(extras)
            }
        }
        startActivityForResult(mainIntent, LoginActivity.REQUEST_WORKFLOW)
        // The login screen finishes right after starting the main screen, so it is not left on the
        // back stack.
        finish()
    }

    override fun showErrorDialog(title: String?, error: String) {
        // Null is passed in place of the title, so the title argument is not forwarded.
        showMoySkladDialog(this, null, error)
    }

    override fun showServerDialog() {
        val dlg = ServerSettingsDialog()
        dlg.show(getSupportFragmentManager(), "ServerSettingsDialog")
    }

    override fun showMainUi(show: Boolean) {
        // TODO: not implemented
    }

    override fun showProgressUi(show: Boolean) {
        // TODO: not implemented
    }

    /**
     * Each setText fires the field watchers, so the presenter receives both values before any
     * login. If both are non-empty, for example "user" and "secret", a login starts automatically
     * while the silent view stays up. If either is empty, for example password "", the form is
     * shown instead.
     */
    override fun fillFields(login: String, password: String) {
        etLogin?.apply {
            setText(login)
        }
        etPassword?.apply {
            setText(password)
        }
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {
            mPresenter?.onLoginPressed(flagUseAlternateServer)
        } else {
            showViews()
        }
    }

    override fun showViews() {
        vSilentLogin?.run {
            visibility = View.GONE
        }
        vNormalLogin?.run {
            visibility = View.VISIBLE
        }
    }

    /**
     * After a successful registration, the returned uid and pwd extras fill the fields through the
     * watchers and a login starts at once; other request codes and results are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LoginActivity.REQUEST_REGISTRATION && resultCode == RESULT_OK) {
            etLogin?.apply {
                setText(data?.getStringExtra("uid"))
            }
            etPassword?.apply {
                setText(data?.getStringExtra("pwd"))
            }
            mPresenter?.onLoginPressed(flagUseAlternateServer)
        }
    }
}
