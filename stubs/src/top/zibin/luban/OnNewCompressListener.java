// Stand-in for the Luban image compressor (not served by Maven Central): only the members the app calls.
package top.zibin.luban;

import java.io.File;

/** Results of one launch, on the main thread: one onSuccess or onError per source. */
public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
