// Stand-in for the XUpdate SDK (not served by Maven Central): only the members the app calls.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Receives the result of an asynchronous parser.
 */
public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
