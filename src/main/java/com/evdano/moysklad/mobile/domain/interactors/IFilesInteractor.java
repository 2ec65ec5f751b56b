/*
 * Declares one download call that emits, as an RxJava Single, a String and File pair for a link.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import android.content.Context;

import androidx.core.util.Pair;

import io.reactivex.Single;

import java.io.File;

public interface IFilesInteractor extends IInteractor {

    Single<Pair<String, File>> downloadFile(Context context, String link);
}
