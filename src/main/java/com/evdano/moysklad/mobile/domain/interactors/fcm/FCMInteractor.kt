/*
 * Connects Firebase Installations and Firebase Messaging to RxJava and sends the device's push
 * token to the server. setRemoteApi must run before sendToken, because it builds mNewRemoteApi
 * from the current user's credentials, and sendToken emits AuthenticatorException while that field
 * is null. provideDeviceId waits for the installation ID on the subscribing thread.
 * provideDeviceToken and deleteDeviceToken wrap asynchronous Firebase tasks and report through
 * their emitters only while those emitters are not disposed.
 */
package com.evdano.moysklad.mobile.domain.interactors.fcm

import android.accounts.AuthenticatorException
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.evdano.moysklad.mobile.data.DataLayerUtils
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.data.api.dto.firebasetoken.TokenTO
import com.evdano.moysklad.mobile.domain.interactors.BaseInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

class FCMInteractor : BaseInteractor(), IFCMInteractor {

    /**
     * Holds the NewRemoteApiManager object itself, which setRemoteApi uses to build the API
     * interface.
     */
    private val remoteApiManager: NewRemoteApiManager = NewRemoteApiManager
    override fun sendToken(tokenTO: TokenTO): Single<Boolean> = mNewRemoteApi?.sendToken(tokenTO)
        ?.map { result: Result<Void> ->
            result.error()?.let {
                throw it
            }
            result.response()?.run {
                // Only 201 counts as success, so a 200 or 204 falls through to the error branches.
                if (code() == 201) {
                    true
                } else {
                    // For example, a 400 with a body becomes HttpException, so callers can read
                    // its status and body; a 200, which is successful but not 201, becomes a bare
                    // RuntimeException.
                    if (!isSuccessful && errorBody() != null) {
                        throw HttpException(this)
                    } else {
                        throw RuntimeException()
                    }
                }
            } ?: throw RuntimeException()
        }
        ?: Single.error(AuthenticatorException())

    /**
     * Returns this same instance, so the API set by setRemoteApi stays in place.
     */
    override fun create(): IFCMInteractor = this

    override fun setRemoteApi() {
        val userName = CurrentUser.auth?.user
        val password = CurrentUser.auth?.password
        // Both user and password must be present; if either is missing, the interface is built
        // with null credentials.
        mNewRemoteApi = if (userName != null && password != null) {
            remoteApiManager.getApiInterface(
                DataLayerUtils.getB64Auth(
                    userName,
                    password
                )
            )
        } else {
            remoteApiManager.getApiInterface(null)
        }
    }

    /**
     * defer holds off the Firebase call until subscription; Tasks.await blocks, and it throws when
     * called on the main thread, so subscribe on a background scheduler.
     */
    override fun provideDeviceId(context: Context): Single<String> = Single.defer {
        try {
            val instance = FirebaseInstallations.getInstance()
            val task = instance.id
            val result: String = Tasks.await(task)
            Single.just(result)
        } catch (e: Exception) {
            Log.e("Login error", "provideDeviceId::Error=${e.message}")
            Single.error(e)
        }
    }

    override fun provideDeviceToken(): Single<String> = Single.create<String> { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A successful task with a null token is reported as NullPointerException.
                    val result = task.result
                    if (result != null) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(result)
                        }
                    } else {
                        Log.d("Login error", "provideDeviceToken::Error=NullIdResult")
                        if (!emitter.isDisposed) {
                            emitter.onError(NullPointerException())
                        }
                    }
                } else {
                    if (!emitter.isDisposed) {
                        // A failed task with no exception attached is reported as
                        // IllegalArgumentException.
                        emitter.onError(task.exception ?: java.lang.IllegalArgumentException())
                    }
                }

            }
            .addOnFailureListener { error ->
                Log.e("Login error", "provideDeviceToken::Error=${error.message}")
                if (!emitter.isDisposed) {
                    emitter.onError(error)
                }
            }
    }

    /**
     * The complete listener runs for failed tasks too, so it completes only on success and the
     * failure listener reports the error. tryOnError does nothing once the emitter has finished.
     */
    override fun deleteDeviceToken(): Completable = Completable.create { emitter ->
        FirebaseMessaging.getInstance().deleteToken()
            .addOnCompleteListener {
                if (it.isSuccessful && !emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
            .addOnFailureListener {
                emitter.tryOnError(it)
            }
    }
}
