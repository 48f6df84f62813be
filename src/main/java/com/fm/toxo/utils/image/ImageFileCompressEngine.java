/*
 * Compresses a batch of picked image URIs with Luban and reports each result through the picker's
 * key-value callback. The callback pairs the source string with the compressed file's absolute
 * path, or with null when that source fails. Output files get a CMP_-prefixed, date-based name and
 * keep the source's extension.
 */
package com.fm.toxo.utils.image;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) makes Luban leave files under 100 KB uncompressed. launch() starts the
        // work, so both listeners must be set before it.
        Luban.with(context).load(source).ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        int indexOf = filePath.lastIndexOf(".");
                        // A path ending in photo.png yields .png, and a path with no dot falls
                        // back to .jpg.
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                }).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // The callback is optional, so a null listener just drops results.
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // A null path tells the caller that compression failed for this
                            // source.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}
