/*
 * Base fragment offering a Completable wrapper around runtime permission requests, plus a few
 * deprecated helpers. requestPermissions sends the system request and then waits on a subject that
 * onRequestPermissionsResult feeds with the request code and the list of permissions left
 * ungranted.
 */
package com.evdano.moysklad.mobile.view.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evdano.moysklad.mobile.common.exception.PermissionDenied;

import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    protected static final String ARG_FRAGMENT_PAYLOAD = "fragment_payload";

    /**
     * A PublishSubject does not replay, so only results that arrive while a Completable is
     * subscribed are seen.
     */
    private final PublishSubject<Pair<Integer, List<String>>> permissionsSubject = PublishSubject.create();

    @Deprecated
    protected BaseAppActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        // Null when the fragment is detached or its activity is of another kind.
        if(activity instanceof BaseAppActivity) {
            return (BaseAppActivity) activity;
        }
        return null;
    }

    @Deprecated
    protected void hideKeyboard() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                final InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    public final Completable requestPermissions(final int requestCode, final List<String> permissions) {
        // Only permissions not yet granted are requested; e.g. with CAMERA granted, asking for
        // CAMERA and RECORD_AUDIO sends just RECORD_AUDIO.
        final List<String> permissionsToRequest = new ArrayList<>(permissions.size());
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (permissionsToRequest.isEmpty()) {
            return Completable.complete();
        }
        // The system request is made in doOnSubscribe, so nothing happens until subscription and
        // each subscription asks again; the first result with the same request code completes on
        // an empty list and fails with PermissionDenied otherwise, including on a null list.
        return permissionsSubject.filter(pair -> pair.first == requestCode)
                .firstOrError()
                .flatMapCompletable(pair -> pair.second != null && pair.second.isEmpty() ?
                        Completable.complete() : Completable.error(new PermissionDenied(pair.second)))
                .doOnSubscribe(ignore -> requestPermissions(permissionsToRequest.toArray(new String[0]), requestCode));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissions.length == 0 || permissions.length != grantResults.length) {
            permissionsSubject.onNext(new Pair<>(requestCode, null));
        }
        // Collects the permissions whose result is not PERMISSION_GRANTED; an empty list means all
        // were granted.
        final List<String> grantedPermissions = new ArrayList<>(permissions.length);
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i]);
            }
        }
        permissionsSubject.onNext(new Pair<>(requestCode, grantedPermissions));
    }

    @Deprecated
    public boolean onSearchRequested() {
        return false;
    }

}
