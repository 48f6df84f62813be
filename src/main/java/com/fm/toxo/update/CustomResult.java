/*
 * Shape of the update-check response that CustomUpdateParser reads: one data object holding
 * version number and name, change log, download link, size and flags.
 */
package com.fm.toxo.update;

import java.io.Serializable;

public class CustomResult implements Serializable {
    public Data data;

    public class Data {
        public boolean force;

        public String versionName;

        public String updateLog;

        public int versionCode;

        public String apkUrl;

        public long apkSize;

        public boolean hasUpdate;

        public boolean isIgnorable;
    }

}
