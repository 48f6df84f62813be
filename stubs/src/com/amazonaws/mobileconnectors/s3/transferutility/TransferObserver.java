// Stand-in for the AWS Android S3 SDK (not served by Maven Central): only the members the app calls.
// Objects live in the backend stand-in (PUT/GET <toxo.base.url>objects/<key>).
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

/** Reports one transfer's state on the main thread; a listener set late gets the current state. */
public class TransferObserver {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final int id;
    private TransferListener listener;
    private TransferState state = TransferState.WAITING;
    private Exception error;
    private long bytesTransferred;
    private long bytesTotal;

    TransferObserver(int id, long bytesTotal) {
        this.id = id;
        this.bytesTotal = bytesTotal;
    }

    public int getId() {
        return id;
    }

    public synchronized TransferState getState() {
        return state;
    }

    public synchronized void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (listener != null && state != TransferState.WAITING) deliver(listener, state, error, bytesTransferred);
    }

    synchronized void update(TransferState newState, long transferred, Exception e) {
        state = newState;
        error = e;
        bytesTransferred = transferred;
        if (listener != null) deliver(listener, newState, e, transferred);
    }

    private void deliver(TransferListener l, TransferState s, Exception e, long transferred) {
        long total = bytesTotal;
        MAIN.post(() -> {
            if (s == TransferState.FAILED) {
                l.onStateChanged(id, s);
                l.onError(id, e);
            } else {
                l.onProgressChanged(id, transferred, total);
                l.onStateChanged(id, s);
            }
        });
    }
}
