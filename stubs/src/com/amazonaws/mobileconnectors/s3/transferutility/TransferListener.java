// Stand-in for the AWS Android S3 SDK (not served by Maven Central): only the members the app calls.
// Objects live in the backend stand-in (PUT/GET <toxo.base.url>objects/<key>).
package com.amazonaws.mobileconnectors.s3.transferutility;

public interface TransferListener {
    void onStateChanged(int id, TransferState state);

    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onError(int id, Exception ex);
}
