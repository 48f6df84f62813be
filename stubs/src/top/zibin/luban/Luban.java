// Stand-in for the Luban image compressor (not served by Maven Central): only the members the app calls.
package top.zibin.luban;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images off the main thread: files up to ignoreBy KB are passed back as they are
 * (copied to the cache when they are not plain files); larger ones are downsampled so that the
 * longer side is at most MAX_SIDE pixels and re-encoded (PNG stays PNG, everything else JPEG).
 */
public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private Luban() {
    }

    public static final class Builder {
        private final Context context;
        private final List<Uri> sources = new ArrayList<>();
        private int ignoreKb = 100;
        private OnRenameListener renameListener;
        private OnNewCompressListener compressListener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(List<Uri> uris) {
            sources.addAll(uris);
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<Uri> uris = new ArrayList<>(sources);
            if (compressListener != null) {
                // Here onStart is posted once for the whole launch, whereas Luban sends it before
                // each source is compressed.
                main.post(compressListener::onStart);
            }
            new Thread(() -> {
                for (Uri uri : uris) {
                    final String key = uri.toString();
                    try {
                        final File out = compress(uri);
                        if (compressListener != null) {
                            main.post(() -> compressListener.onSuccess(key, out));
                        }
                    } catch (Throwable e) {
                        if (compressListener != null) {
                            main.post(() -> compressListener.onError(key, e));
                        }
                    }
                }
            }, "luban").start();
        }

        private InputStream open(Uri uri) throws IOException {
            if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return new java.io.FileInputStream(uri.getPath());
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        }

        private File compress(Uri uri) throws IOException {
            String path = uri.getPath() == null ? uri.toString() : uri.getPath();
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = renameListener != null ? renameListener.rename(path) : System.currentTimeMillis() + ".jpg";
            File out = new File(dir, name);

            byte[] bytes;
            try (InputStream in = open(uri)) {
                java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                bytes = buffer.toByteArray();
            }
            if (bytes.length <= ignoreKb * 1024L) {
                if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                    return new File(path);
                }
                write(out, bytes);
                return out;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + uri);
            }
            int sample = 1;
            // The sample size here only doubles until the longer side is at most MAX_SIDE. For
            // example, a 4000 px side gives 4, which decodes to 1000 px. Luban instead derives its
            // sample size from the image's aspect ratio.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // This stub never rotates the bitmap by EXIF orientation, unlike Luban, which reads
            // the JPEG orientation and rotates the image before encoding.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            boolean png = "image/png".equals(bounds.outMimeType);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private static void write(File out, byte[] bytes) throws IOException {
            try (OutputStream os = new FileOutputStream(out)) {
                os.write(bytes);
            }
        }
    }
}
