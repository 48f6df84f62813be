/*
 * Turns update-check JSON into an UpdateEntity for the XUpdate library by mapping the text onto
 * CustomResult and copying its data fields across. isAsyncParser returns false, so both parseJson
 * forms run getParseResult directly, the callback form handing its result straight on.
 */
package com.fm.toxo.update;

import com.fm.toxo.utils.GsonUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * 自定义更新结果解析
     */
    private UpdateEntity getParseResult(String json) {
        CustomResult result = GsonUtils.fromJson(json, CustomResult.class);
        if (result != null) {
            // hasUpdate comes from comparing versionCode with 17, so 18 gives true and 17 gives
            // false; the response's own hasUpdate and isIgnorable fields are not read, and
            // ignoring is always switched off.
            return new UpdateEntity()
                    .setForce(result.data.force)
                    .setHasUpdate(17 < result.data.versionCode)
                    .setIsIgnorable(false)
                    .setVersionCode(result.data.versionCode)
                    .setVersionName(result.data.versionName)
                    .setUpdateContent(result.data.updateLog)
                    .setDownloadUrl(result.data.apkUrl)
                    .setSize(result.data.apkSize);
        }
        return null;
    }


    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
