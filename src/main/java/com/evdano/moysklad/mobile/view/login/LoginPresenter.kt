/*
 * Runs the login screen: it stores the text typed into the login and password fields, turns the
 * login button on and off, and fills the fields from saved credentials when the view subscribes. A
 * login stores the credentials through the auth interactor, then runs one Rx chain: company
 * settings and context employee, currencies, entity metadata (which also saves the credentials and
 * sends the push token), and the employee's group. After that chain it resets the scanner output
 * and opens the main screen. Every failure of that chain goes through handleError to the error
 * dialogs. onCreate must run first, because it sets the view that every other method reports to.
 */
package com.evdano.moysklad.mobile.view.login

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.evdano.mobile.atolsmart.DeviceType
import com.evdano.mobile.atolsmart.lite.SmartLiteDeviceImpl
import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.AppPreferences
import com.evdano.moysklad.mobile.common.toString
import com.evdano.moysklad.mobile.common.ErrorType
import com.evdano.moysklad.mobile.common.SecurePreferences
import com.evdano.moysklad.mobile.common.exception.CurrencyPermissionException
import com.evdano.moysklad.mobile.common.utils.recordDangerousException
import com.evdano.moysklad.mobile.common.utils.Traces
import com.evdano.moysklad.mobile.common.validate.Validator
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.data.api.dto.firebasetoken.TokenTO
import com.evdano.moysklad.mobile.data.firebasemessaging.FCMService
import com.evdano.moysklad.mobile.data.managers.hostmanager.applyHostManager
import com.evdano.moysklad.mobile.data.managers.hostmanager.IHostManager
import com.evdano.moysklad.mobile.domain.interactors.IAuthInteractor
import com.evdano.moysklad.mobile.domain.interactors.fcm.IFCMInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.Settings
import com.evdano.moysklad.mobile.domain.model.common.Authorization
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.providers.checkViewPermission
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginPresenter(private val context: Context,
                     private val currentUser: CurrentUser,
                     private var preference: AppPreferences,
                     private var authInteractor: IAuthInteractor,
                     private var fcmInteractor: IFCMInteractor,
                     private var firebasePerformance: FirebasePerformance,
                     private var hostManager: IHostManager) : BasePresenter(), LoginProtocol.LoginPresenter {

    /**
     * Stays null until onCreate, so the safe calls on it do nothing before then.
     */
    private var mView: LoginProtocol.LoginView? = null

    /**
     * Hold the latest field text from onTextChanged; validation, setAuth, Authorization and
     * saveAuth all read them.
     */
    private var mLogin = ""
    private var mPassword = ""

    /**
     * Counts down from LOGO_CLICKS_FOR_SERVER_SETUP and is reset each time the server dialog is
     * shown.
     */
    private var mLogoClickCounter = LOGO_CLICKS_FOR_SERVER_SETUP

    override fun onCreate(view: IView) {
        super.onCreate(view)
        mView = view as LoginProtocol.LoginView
    }

    override fun subscribe() {
        super.subscribe()
        val authorization = loadAuth()
        if (authorization != null) {
            mView?.fillFields(authorization.user, authorization.password)
        } else {
            mView?.showViews()
        }
    }

    override fun onLoginPressed(flagUseAlternateServer: Boolean) {
        tryLogin(flagUseAlternateServer)
    }

    // The server dialog opens after several taps on the logo
    override fun onLogoPressed() {
        // With 3: the first tap leaves 2 and returns, the second leaves 1 and returns, the third
        // reaches 0, resets the counter to 3 and shows the dialog.
        if (--mLogoClickCounter > 0)
            return
        mLogoClickCounter = LOGO_CLICKS_FOR_SERVER_SETUP
        mView?.showServerDialog()

    }

    override fun onRegistrationPressed() {
        var login: String? = mLogin

        // The typed login is passed on only when it validates as an email; otherwise registration
        // gets null.
        if (!Validator(mLogin).isEmail().isValid()) {
            login = null
        }

        mView?.openRegistrationScreen(login)
    }

    override fun onTextChanged(type: LoginFieldType, text: String) {
        when (type) {
            LoginFieldType.LOGIN -> mLogin = text
            LoginFieldType.PASSWORD -> mPassword = text
        }
        // The button is enabled only while both fields are non-empty.
        mView?.enableLoginButton(!TextUtils.isEmpty(mLogin) && !TextUtils.isEmpty(mPassword))
    }

    private fun tryLogin(flagUseAlternateServer: Boolean) {
        // Repeats the button's non-empty check, so a login with an empty field does nothing and
        // shows no progress.
        if (validate()) {
            mView?.showParentProgressBar(true)
            getEmployeeAndCompanySettings(flagUseAlternateServer)
        }
    }

    private fun getEmployeeAndCompanySettings(flagUseAlternateServer: Boolean) {
        val trace = firebasePerformance.newTrace(Traces.LOGIN.trace)
        // setAuth must complete before doLogin subscribes, so the later requests run with the new
        // credentials.
        var doLoginOnSuccess = authInteractor.setAuth(mLogin, mPassword)
                .andThen(doLogin(trace))

        // The host manager wrapper is added only when the alternate server flag is false.
        if (!flagUseAlternateServer) {
            doLoginOnSuccess = doLoginOnSuccess.applyHostManager(
                    hostManager,
                    AnalyticConstants.AuthorizationEvent.LOGIN
            )
        }

        // The scanner reset runs only after the whole login chain succeeds. The trace is stopped
        // only on completion, and an error goes to handleError instead.
        mSubscription.add(doLoginOnSuccess
                .andThen(resetPDTScanner())
                .doOnComplete({ trace.stop() })
                .subscribe({
                    mView?.openMainScreen()
                    // Notification channels exist only from Android O (API 26), so the channel is
                    // created only there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        FCMService.initNotificationChannel(context)
                    }
                }, ::handleError))
    }

    private fun doLogin(trace: Trace): Completable {
        // Deferred so the interactor calls are made at subscription, after setAuth. Settings are
        // fetched first, then the employee, and both are applied. The trace starts when this inner
        // chain is subscribed.
        return Completable.defer { authInteractor.companySettings
                .flatMap { settings -> authInteractor.contextEmployee.map { employee ->
                    applySettingAndEmployee(settings, employee) } }
                .doOnSubscribe { trace.start() }
                .flatMapCompletable { loadCurrenciesList() }
                .andThen(collectMetadata())
                .andThen(Completable.defer { employeeGroup })
        }
    }

    private fun applySettingAndEmployee(settings: Settings, employee: Employee): Boolean {
        // Metadata and authorization are null here; the metadata step fills them in later.
        currentUser.setLogged(employee, settings, null, null)
        // Runs after setLogged has stored the employee and settings. Without currency view
        // permission the chain fails with CurrencyPermissionException.
        if (!checkViewPermission(EntityType.CURRENCY)) {
            throw CurrencyPermissionException()
        }
        return true
    }

    private fun loadCurrenciesList(): Completable {
        // An empty list throws, but onErrorComplete turns that and any request error into
        // completion, so a currency problem is only logged and the login goes on.
        return authInteractor.currencies
                .flatMapCompletable { currencyTOS ->
                    if (currencyTOS.isEmpty()) {
                        throw CurrencyPermissionException()
                    } else {
                        // The currencies are stored only when an employee is already set.
                        if (currentUser.employee != null)
                            currentUser.employee?.currencies = currencyTOS
                        return@flatMapCompletable Completable.complete()
                    }
                }.doOnError { throwable -> Log.e(ETAG, throwable.message.orEmpty()) }
                .onErrorComplete()
    }

    /**
     * Runs the metadata step for its side effects and drops its Boolean result.
     */
    private fun collectMetadata(): Completable = metadata.flatMapCompletable { Completable.complete() }

    /**
     * A getter, so it is built again on each access. doLogin reads it inside defer, after the
     * employee has been applied. A missing group or a failed load is only logged and never fails
     * the login.
     */
    private val employeeGroup: Completable
        get() {
            val group: Completable
            if (currentUser.employee?.group != null) {
                // Asks for the employee's current group by its msId, then replaces the group with
                // the loaded one when it is not null.
                group = authInteractor.getContextEmployeeGroup(currentUser.employee?.group!!.id.msId.toString())
                        .flatMapCompletable { groupTO ->
                            if (groupTO == null) {
                                Log.e(ETAG, "Не удалось загрузить отдел по-умолчанию")
                            } else {
                                currentUser.employee?.group = groupTO
                            }
                            Completable.complete()
                        }
                        .doOnError { Log.e(ETAG, "Не удалось загрузить отдел по-умолчанию") }
                        .onErrorComplete()
            } else {
                Log.e(ETAG, "У пользователя не указан отдел по-умолчанию")
                group = Completable.complete()
            }
            return group
        }

    private val metadata: Single<Boolean>
        get() {
            // SERVICE and BUNDLE get the same metadata entry as PRODUCT. The user is then set
            // again with the map and the credentials, the credentials are saved, and the token is
            // sent. Token failures become true, so they cannot fail the login. Later steps observe
            // on the main thread.
            return authInteractor.getEntitiesMetadata(EntityType.TYPES_WITH_METADATA)
                    .flatMap { map ->
                        map.put(EntityType.SERVICE.toString(), map[EntityType.PRODUCT.toString()])
                        map.put(EntityType.BUNDLE.toString(), map[EntityType.PRODUCT.toString()])

                        currentUser.setLogged(currentUser.employee, currentUser.settings, map,
                                Authorization(mLogin, mPassword))
                        saveAuth()
                        fcmInteractor.setRemoteApi()
                        return@flatMap provideSendTokenSingle()
                                .onErrorReturnItem(true)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
        }

    // Sends the device token only when it differs from the stored one
    private fun provideSendTokenSingle(): Single<Boolean> {
        return fcmInteractor.provideDeviceToken()
            .flatMap { token ->
                val tokenFromPreference = preference.getToken()
                // A null, empty or different stored token leads to a send. The stored token is
                // updated only after sendToken succeeds, and that request chain is subscribed on
                // the io scheduler.
                if (tokenFromPreference == null || tokenFromPreference == "" || tokenFromPreference != token) {
                    fcmInteractor.provideDeviceId(context)
                        .flatMap { id -> fcmInteractor.sendToken(TokenTO(id, token)) }
                        .doOnSuccess { preference.setToken(token) }
                        .subscribeOn(Schedulers.io())
                } else {
                    Single.just(true)
                }
            }
    }

    private fun saveAuth() {
        // Uses the same "user" and "password" keys that loadAuth reads.
        SecurePreferences(context)
                .edit()
                .putString("user", mLogin)
                .putString("password", mPassword)
                .apply()
    }

    private fun loadAuth(): Authorization? {
        val securePreferences = SecurePreferences(context)
        // A missing or null value reads as empty. An Authorization is returned only when the user
        // is non-empty, and its password may still be empty.
        val user = securePreferences.getString("user", "") ?: ""
        val password = securePreferences.getString("password", "") ?: ""
        return if (!TextUtils.isEmpty(user)) Authorization(user, password) else null
    }

    private fun resetPDTScanner(): Completable {
        return Completable.fromAction {
            // Acts only on the ATOL_SMART_LITE device type. Errors are recorded and swallowed, so
            // a scanner failure does not stop the main screen from opening.
            if (DeviceUtils.getDEVICE_TYPE() == DeviceType.ATOL_SMART_LITE)
                SmartLiteDeviceImpl(context).changeToDefaultOutputType()
        }.onErrorComplete {
            this.recordDangerousException(it)
            true }
    }

    override fun handleError(t: Throwable) {
        // Brings the views back and hides the progress bar around the base class handling.
        mView?.showViews()
        super.handleError(t)
        mView?.showParentProgressBar(false)
    }

    override fun onAuthError() {
        mView?.showErrorDialog("", context.getString(R.string.error_incorrect_credentials))
    }

    override fun onCommonError(type: ErrorType, errors: Errors?) {
        when(type) {
            // Connection and timeout errors show the text for their type. PERMISSION shows the
            // first server error, or the type text when there is none. CONDITION shows a dialog
            // only when a server error exists. Every other type shows nothing.
            ErrorType.INTERNET_CONNECTION,
            ErrorType.TIMEOUT_EXCEPTION -> mView?.showErrorDialog("", type.toString(context))
            ErrorType.PERMISSION -> {
                if (errors?.errorList?.isNotEmpty() == true) {
                    mView?.showErrorDialog("", errors.errorList[0].error)
                } else {
                    mView?.showErrorDialog("", type.toString(context))
                }
            }
            ErrorType.CONDITION -> if (errors?.errorList?.isNotEmpty() == true) mView?.showErrorDialog("", errors.errorList[0].error)
            else -> Unit
        }
    }

    override fun onUnknownError(t: Throwable) {
        this.recordDangerousException(t)

        // A null or empty message shows the no-server-connection text; any other message is put
        // into the unknown-authorization text.
        val message = if (t.message.isNullOrEmpty()) {
            context.getString(R.string.error_no_server_connection)
        } else {
            context.getString(R.string.error_unknown_authorization, t.message)
        }

        mView?.showErrorDialog("", message)
    }

    private fun validate() = mLogin.isNotEmpty() && mPassword.isNotEmpty()

    companion object {
        const val ETAG = "Login error"

        const val LOGO_CLICKS_FOR_SERVER_SETUP = 3


    }
}
