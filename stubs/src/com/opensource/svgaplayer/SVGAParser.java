// Stand-in for the SVGA player (not served by Maven Central): only the members the app calls.
// Downloads the movie file over URLConnection (so an installed HttpResponseCache applies) and answers on the main
// thread: onComplete with the file's bytes, onError when the download fails or the file is empty.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored here; the library keeps it to read assets and to cache downloaded
     * movies.
     */
    public SVGAParser(Context context) {
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            byte[] data;
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                data = out.toByteArray();
            } catch (Exception e) {
                data = null;
            }
            byte[] movie = data;
            main.post(() -> {
                if (callback == null) return;
                if (movie == null || movie.length == 0) callback.onError();
                else callback.onComplete(new SVGAVideoEntity(movie));
            });
        }, "svga-decode").start();
    }
}
