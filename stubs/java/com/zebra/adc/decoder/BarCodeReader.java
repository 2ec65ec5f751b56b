// Stand-in for com.zebra.adc.decoder.BarCodeReader, the scan engine of the terminal (a device, not
// served). It keeps its callbacks and parameters; a scan is fed in through feedDecodedData, which
// hands it to the decode callback of every open reader that is decoding, as the engine does
// between startDecode and stopDecode.
package com.zebra.adc.decoder;

import android.content.Context;
import android.graphics.SurfaceTexture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarCodeReader {

    public static final int BCR_SUCCESS = 0;

    private static final List<BarCodeReader> openReaders = new ArrayList<>();

    private final int cameraId;
    private final Map<Integer, Integer> parameters = new HashMap<>();
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private SurfaceTexture previewTexture;
    private boolean decoding = false;

    public interface DecodeCallback {
        void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader);

        void onEvent(int event, int info, byte[] data, BarCodeReader reader);
    }

    public interface ErrorCallback {
        void onError(int error, BarCodeReader reader);
    }

    private BarCodeReader(int cameraId) {
        this.cameraId = cameraId;
    }

    public static BarCodeReader open(int cameraId, Context context) {
        BarCodeReader reader = new BarCodeReader(cameraId);
        synchronized (openReaders) {
            openReaders.add(reader);
        }
        return reader;
    }

    public void release() {
        decoding = false;
        synchronized (openReaders) {
            openReaders.remove(this);
        }
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    /**
     * Always returns BCR_SUCCESS and just stores the value; the Zebra engine returns an error code
     * for a rejected parameter.
     */
    public int setParameter(int paramNum, int paramVal) {
        parameters.put(paramNum, paramVal);
        return BCR_SUCCESS;
    }

    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        previewTexture = surfaceTexture;
    }

    /**
     * Nothing scans here: callbacks fire only from feedDecodedData, which the Zebra class lacks,
     * and the error callback never fires.
     */
    public void startDecode() {
        decoding = true;
    }

    public void stopDecode() {
        decoding = false;
    }

    /** A scan read by the engine: symbology and raw bytes, as the decode callback receives them. */
    public static void feedDecodedData(int symbology, byte[] data) {
        List<BarCodeReader> readers;
        synchronized (openReaders) {
            readers = new ArrayList<>(openReaders);
        }
        for (BarCodeReader reader : readers) {
            DecodeCallback callback = reader.decodeCallback;
            if (reader.decoding && callback != null) {
                callback.onDecodeComplete(symbology, data.length, data, reader);
            }
        }
    }
}
