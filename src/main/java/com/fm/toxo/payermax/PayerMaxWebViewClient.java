/*
 * Keeps payment-page navigation inside the WebView for http and https, and hands every other
 * scheme to an outside app. Both shouldOverrideUrlLoading overloads pass their URL to one shared
 * check, and a true result stops the WebView from loading that URL. An intent: URL is parsed and
 * narrowed to browsable activities, then launched if some activity can take it. If none can, its
 * browser_fallback_url extra opens either the store or this same WebView. Any other non-web scheme
 * is sent out through a plain ACTION_VIEW in a new task, using the static helpers, which other
 * code can also call.
 */
package com.fm.toxo.payermax;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

public class PayerMaxWebViewClient extends WebViewClient {
    private static final String TAG = "PayerMaxWebViewClient";
    /**
     * Activity used for package-manager lookups and for starting outside apps from the shared
     * check.
     */
    private Activity mContext;
    /**
     * Schemes the WebView loads itself. A URL whose scheme is null is not in this list either, so
     * it is also sent out through startUrl.
     */
    private List<String> HTTP_SCHEMES = Arrays.asList("http", "https");

    public PayerMaxWebViewClient(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // An empty string is used when the request or its URL is missing, and the shared check
        // treats that as not handled.
        String url = request != null && request.getUrl() != null ? request.getUrl().toString() : "";
        Log.d(TAG, "shouldOverrideUrlLoading url=" + (request != null ? request.getUrl().toString() : ""));
        // Returning true tells the WebView that the URL was dealt with here and must not be
        // loaded.
        if (shouldOverrideUrlLoadingInner(view, url)) return true;
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(TAG, "shouldOverrideUrlLoading url=" + url);
        if (shouldOverrideUrlLoadingInner(view, url)) return true;
        return super.shouldOverrideUrlLoading(view, url);
    }

    private boolean shouldOverrideUrlLoadingInner(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                if ("intent".equals(uri.getScheme())) {
                    try {
                        Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            // Adding BROWSABLE and clearing the component and selector stop the
                            // page from naming an exact target. Only activities that accept
                            // browsable links can then resolve the intent.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            // MATCH_DEFAULT_ONLY needs the DEFAULT category, the same rule
                            // startActivity uses, so a non-null result means the launch can find a
                            // target.
                            if (mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                mContext.startActivity(intent);
                                return true;
                            } else {
                                // Reached only when no activity handles the intent. Without a
                                // fallback extra, control falls out of this block to the scheme
                                // check below.
                                String fallUrl = intent.getStringExtra("browser_fallback_url");
                                if (!TextUtils.isEmpty(fallUrl)) {
                                    // Store links open through startAppMarketWithUrl, and any
                                    // other fallback replaces the page in this WebView.
                                    if (fallUrl.startsWith("market://")) {
                                        startAppMarketWithUrl(mContext, fallUrl, false);
                                    } else {
                                        view.loadUrl(fallUrl);
                                    }
                                    return true;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Also catches intent: URLs that failed to parse, had no handler or had no
                // fallback, because "intent" is not http or https. Those URLs go to startUrl as a
                // raw ACTION_VIEW.
                if (!HTTP_SCHEMES.contains(uri.getScheme())) {
                    startUrl(mContext, url, true);
                    return true;
                }
            }
        }
        // Empty URLs, unparsable input and http(s) URLs return false, so the WebView loads them
        // normally.
        return false;
    }

    /**
     * Does nothing when the context is null or the URL is empty, and swallows launch exceptions
     * such as a missing handler. The new-task flag lets a non-Activity context start the activity.
     */
    public static void startUrl(Context context, String url, boolean startNewTask) {
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (startNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * True when any DEFAULT-category activity that matches the intent belongs to exactly
     * packageName, by string equality.
     */
    public static boolean hasActivity(Context context, Intent intent, String packageName) {
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : infos) {
            if (info.activityInfo.packageName.equals(packageName)) return true;
        }
        return false;
    }

    /**
     * Sends the intent to the Play Store package when toMarket is set or when the store can handle
     * the URL; otherwise any handler may take it. Example: called from the shared check with
     * toMarket false on a device without the store, the intent stays unpinned. If startActivity
     * throws, the same URL is tried again through startUrl.
     */
    public static void startAppMarketWithUrl(Context context, String url, boolean toMarket) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            String marketPackageName = "com.android.vending";
            if (toMarket || hasActivity(context, intent, marketPackageName)) intent.setPackage(marketPackageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                startUrl(context, url, true);
            } catch (Exception ex) {
            }
        }
    }
}
