// Stand-in for com.google.firebase.installations.FirebaseInstallations (firebase-installations is
// served, but getInstance() throws while no FirebaseApp is configured from google-services, and it
// must not reach the network here). The id is made as the library makes its local one: 17 random
// bytes, URL-safe base64, 22 characters, the first 4 bits 0111; it lasts for the process.
package com.google.firebase.installations;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstallations {

    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private String fid;

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getId() {
        if (fid == null) {
            byte[] bytes = new byte[17];
            new SecureRandom().nextBytes(bytes);
            bytes[16] = bytes[0];
            bytes[0] = (byte) ((0b00001111 & bytes[0]) | 0b01110000);
            fid = new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)).substring(0, 22);
        }
        return Tasks.forResult(fid);
    }
}
