// Stand-in for the Google Play Billing library (not served by Maven Central): only the members the app calls.
package com.android.billingclient.api

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

/** Marks the owned purchase consumed, so the product can be bought again. */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val removed = BillingClient.OWNED.removeIf { it.purchaseToken == params.purchaseToken }
    val code = if (removed) BillingClient.BillingResponseCode.OK else BillingClient.BillingResponseCode.ITEM_NOT_OWNED
    return ConsumeResult(BillingResult(code, ""), params.purchaseToken)
}

/** The owned purchases that are not consumed yet (all in-app here). */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val list = synchronized(BillingClient.OWNED) { BillingClient.OWNED.toList() }
    return PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), list)
}
