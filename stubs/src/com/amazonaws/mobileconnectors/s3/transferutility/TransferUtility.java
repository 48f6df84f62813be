// Stand-in for the AWS Android S3 SDK (not served by Maven Central): only the members the app calls.
// Objects live in the backend stand-in (PUT/GET <toxo.base.url>objects/<key>).
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import com.amazonaws.services.s3.AmazonS3Client;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "TransferUtility");
        t.setDaemon(true);
        return t;
    });

    private final AmazonS3Client s3;
    private final Context context;

    private TransferUtility(AmazonS3Client s3, Context context) {
        this.s3 = s3;
        this.context = context;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Uploads the file in the background: WAITING, IN_PROGRESS, then COMPLETED or FAILED. */
    public TransferObserver upload(String bucket, String key, File file) {
        // A missing file gives FAILED through the listener here, while the AWS SDK's upload throws
        // IllegalArgumentException at once.
        TransferObserver observer = new TransferObserver(IDS.incrementAndGet(), file.length());
        POOL.execute(() -> {
            observer.update(TransferState.IN_PROGRESS, 0, null);
            try {
                s3.putObject(bucket, key, file);
                observer.update(TransferState.COMPLETED, file.length(), null);
            } catch (Exception e) {
                observer.update(TransferState.FAILED, 0, e);
            }
        });
        return observer;
    }

    public static class Builder {
        private AmazonS3Client s3;
        private Context context;

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3 = s3Client;
            return this;
        }

        public Builder context(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
            return this;
        }

        public TransferUtility build() {
            if (s3 == null) throw new IllegalArgumentException("AmazonS3Client has not been set");
            if (context == null) throw new IllegalArgumentException("Context has not been set");
            return new TransferUtility(s3, context);
        }
    }
}
