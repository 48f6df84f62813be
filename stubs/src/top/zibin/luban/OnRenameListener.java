// Stand-in for the Luban image compressor (not served by Maven Central): only the members the app calls.
package top.zibin.luban;

/** Gives the file name of a compressed image, from the source path. */
public interface OnRenameListener {
    String rename(String filePath);
}
