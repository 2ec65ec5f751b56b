/*
 * Downloads a remote file into the app's external files directory and reports its name and
 * location. downloadFile uses mNewRemoteApi, which create() builds from the current user's
 * credentials, so create() must run first. The name comes from the Content-Disposition header. The
 * body is streamed into that file, and the result is a pair of name and File, or an error if
 * reading or writing fails.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import android.content.Context;

import androidx.core.util.Pair;

import com.evdano.moysklad.mobile.data.DataLayerUtils;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.common.Authorization;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.BufferedSink;
import okio.Okio;

public class FilesInteractor extends BaseInteractor implements IFilesInteractor {

    private final NewRemoteApiManager newRemoteApiManager;

    /**
     * Uses the shared manager singleton. Credentials are read later, in create().
     */
    public FilesInteractor() {
        this.newRemoteApiManager = NewRemoteApiManager.INSTANCE;
    }

    @Override
    public Single<Pair<String, File>> downloadFile(Context context,
                                                   String downloadHref) {
        return mNewRemoteApi.downloadFile(downloadHref)
                .flatMap(response -> {
                    try {
                        String contentDisposition = response.headers().get("Content-Disposition");
                        // Stays empty when the header holds no matching quoted filename.
                        String filename = "";
                        // Needs filename="..." followed by a semicolon or the end of the header.
                        // The lazy group stops at the first quote followed by either of them.
                        Pattern pattern = Pattern.compile("filename=\"(.*?)\"(?:;|$)");
                        Matcher m = pattern.matcher(contentDisposition);
                        // Example: filename="a%20b.pdf" captures a%20b.pdf, which URL decoding
                        // turns into "a b.pdf".
                        if (m.find()){
                            // keep only the last path segment so the file stays inside the app directory
                            filename = new File(URLDecoder.decode(m.group(1), "UTF-8")).getName();
                        }
                        // The file sits inside Context.getExternalFilesDir(null). Okio.sink opens
                        // it for writing from the start, so an existing file of that name is
                        // replaced.
                        File storageDir = new File(context.getExternalFilesDir(null), filename);
                        BufferedSink sink = Okio.buffer(Okio.sink(storageDir));
                        // writeAll drains the whole response body, and close then flushes the
                        // buffer.
                        sink.writeAll(response.body().source());
                        sink.close();

                        Single<Pair<String, File>> stringFileMap = Single.just(
                                new Pair<>(filename, storageDir)
                        );
                        return stringFileMap;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An IOException from decoding or writing becomes an error signal rather
                        // than a thrown exception.
                        return Single.error(e);
                    }
                }).compose(applySingleSchedulers(SchedulerType.IO));
    }

    @Override
    public FilesInteractor create() {
        // Auth is read at call time. A null Authorization yields a client built with null
        // credentials.
        Authorization auth = CurrentUser.INSTANCE.getAuth();
        if (auth != null) {
            mNewRemoteApi = newRemoteApiManager.getApiInterface(DataLayerUtils.getB64Auth(
                    auth.user,
                    auth.password
            ));
        } else {
            mNewRemoteApi = newRemoteApiManager.getApiInterface(null);
        }
        return this;
    }
}
