/*
 * Base fragment that injects itself on attach, owns a ViewBinding from onCreateView to
 * onDestroyView, and turns runtime permission requests into Completables. Subclasses supply
 * inflateLayout; the binding it returns is stored, and its root becomes the fragment's view.
 * requestPermissions issues a platform request when subscribed. onRequestPermissionsResult pushes
 * each result into a shared subject, and pending requests filter that subject by request code.
 */
package com.evdano.moysklad.mobile.view.base

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.evdano.moysklad.mobile.common.exception.PermissionDenied
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

/**
 * Base class for fragments. Must be used only with a ViewBinding class.
 */
abstract class BaseFragment2<Binding : ViewBinding> : Fragment() {

    /**
     * Carries (request code, denied permissions) from onRequestPermissionsResult to waiting
     * requests; a null list means the result arrays were unusable. Emissions made while nothing is
     * subscribed are lost.
     */
    private val permissionsSubject: PublishSubject<Pair<Int, List<String>?>> = PublishSubject.create()

    private var bindingImpl: Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val binding: Binding get() = bindingImpl!!

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateLayout(inflater, container)
            .also { bindingImpl = it }
            .root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep views past their destruction.
        bindingImpl = null
        super.onDestroyView()
    }

    fun requestPermissions(requestCode: Int, permissions: List<String>): Completable {
        val notPermitted = mutableListOf<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notPermitted.add(permission)
            }
        }
        // Nothing to ask for, so this completes without touching the subject.
        if (notPermitted.isEmpty()) return Completable.complete()

        return permissionsSubject
            .filter { result -> result.first?.equals(requestCode) ?: false }
            .firstOrError()
            .flatMapCompletable { result ->
                result.second?.let { list ->
                    if (list.isEmpty()) {
                        Completable.complete()
                    } else {
                        Completable.error(PermissionDenied(list))
                    }
                } ?: run {
                    Completable.error(PermissionDenied(null))
                }
            }
            .doOnSubscribe {
                // Resolves to the Fragment overload that takes an array, and asks only for the
                // missing permissions on each subscription.
                requestPermissions(notPermitted.toTypedArray(), requestCode)
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (permissions.isEmpty() || permissions.size != grantResults.size) {
            permissionsSubject.onNext(Pair(requestCode, null))
            return
        }
        val list = mutableListOf<String>()
        // E.g. [A, B] with [GRANTED, DENIED] emits [B], which fails the waiting request with
        // PermissionDenied.
        permissions.forEachIndexed { i, perm ->
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                list.add(perm)
            }
        }
        permissionsSubject.onNext(Pair(requestCode, list))
    }

    protected abstract fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): Binding
}
