/*
 * Copies bundled asset files into the app's external files directory. copyAssetsFileList starts
 * one background thread that copies each listed name in turn, and copyAssetsFile streams one asset
 * into a file of the same name there. A file already present is left as it is, so repeat calls
 * cost only an existence check.
 */
package com.fm.toxo.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetsUtils {

    public static void copyAssetsFileList(Context context) {
        List<String> fileNames = new ArrayList<>();
        fileNames.add("call_ring.mp3");
        // The copy runs off the calling thread, so this returns at once and the file may not exist
        // yet when the caller carries on.
        new Thread() {
            @Override
            public void run() {
                for (String fileName : fileNames) {
                    copyAssetsFile(context, fileName);
                }
            }
        }.start();
    }

    /**
     * 将assets文件夹中的资源文件拷贝到内存卡中
     */
    public static void copyAssetsFile(Context context, String fileName) {
        //要从assets目录下面复制的文件名字
        //将要拷贝到内存卡对应目录下的文件名称
        File file = new File(context.getExternalFilesDir(""), fileName);
        System.out.println("File Path---->" + file.getAbsolutePath());
        if (file.exists()) {
            System.out.println("File exists.");
            return;
        }
        // Any I/O error is printed and swallowed, and a partly written file is removed; the caller
        // gets no signal.
        try (InputStream is = context.getAssets().open(fileName);
             FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            // The 1024-byte buffer is refilled until read returns -1 at end of stream, and only
            // the byteCount bytes actually read are written each pass.
            while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }
}
