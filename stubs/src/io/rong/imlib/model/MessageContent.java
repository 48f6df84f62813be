// Stand-in for the RongCloud IM SDK (not served by Maven Central): only the members the app calls.
package io.rong.imlib.model;

import android.os.Parcelable;

/** Base of every message body; the SDK encodes it to JSON bytes for sending and rebuilds it with the (byte[]) constructor. */
public abstract class MessageContent implements Parcelable {
    private transient boolean destruct;

    public MessageContent() {
    }

    public abstract byte[] encode();

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }
}
