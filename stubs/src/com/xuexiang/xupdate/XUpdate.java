// Stand-in for the XUpdate SDK (not served by Maven Central): only the members the app calls.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks for a new app version: fetches the update info, lets the app's parser read it and, when
 * there is an update, offers it in a dialog whose button opens the download address.
 * The host of the update address is taken from the system property toxo.base.url when it is set.
 */
public class XUpdate {
    private static final String TAG = "XUpdate";

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser updateParser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        /**
         * A failed check is only logged here, and the offered update is opened by another app.
         * XUpdate reports failures to its own listener and downloads and installs the new package
         * itself.
         */
        public void update() {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    String json = get(resolve(updateUrl));
                    if (updateParser.isAsyncParser()) {
                        updateParser.parseJson(json, entity -> main.post(() -> show(entity)));
                    } else {
                        UpdateEntity entity = updateParser.parseJson(json);
                        main.post(() -> show(entity));
                    }
                } catch (Exception e) {
                    Log.w(TAG, "update check failed", e);
                }
            }, "xupdate-check").start();
        }

        private void show(UpdateEntity entity) {
            if (entity == null || !entity.isHasUpdate()) {
                return;
            }
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle("New version " + entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("Update", (d, which) -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    });
            if (!entity.isForce()) {
                dialog.setNegativeButton("Cancel", null);
            }
            dialog.show();
        }
    }

    static String resolve(String url) {
        String base = System.getProperty("toxo.base.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        int pathStart = schemeEnd < 0 ? -1 : url.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart + 1);
        return (base.endsWith("/") ? base : base + "/") + path;
    }

    static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
