/*
 * Runs a one-product Google Play in-app purchase and reports it to the app's server for
 * verification. initBillingClient must run first, because billingClient and its listener are
 * lateinit. startConnection then connects, queries the given product ID as INAPP and opens the
 * purchase screen on the activity. Purchase results reach the listener, which sends the first
 * purchase to the server as a voucher body. When the server confirms it, the purchase is consumed
 * and the locally saved body is deleted. Failures at each stage post text to error, while payment
 * and getGooglePay are separate server calls that feed their own LiveData.
 */
package com.fm.toxo.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.PayBean
import com.fm.toxo.bean.body.GooglePaymentVoucherBody
import com.fm.toxo.bean.body.PayBody
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import com.fm.toxo.utils.AdjustUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class GooglePlayViewModel @Inject constructor()  : BaseViewModel() {
    /**
     * User-facing failure text from every stage, set with postValue so that billing callbacks and
     * background coroutines can write it from any thread.
     */
    var error: MutableLiveData<String> = MutableLiveData()
    var payment: MutableLiveData<PayBean> = MutableLiveData()
    var googlePay: MutableLiveData<Int> = MutableLiveData()
    val googlePaymentVoucher: MutableLiveData<Any> = MutableLiveData()

    /**
     * Reading either lateinit property before initBillingClient has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient : BillingClient
    lateinit var purchasesUpdatedListener : PurchasesUpdatedListener
    fun initBillingClient(){

        purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult,  purchases ->
                Log.d(TAG, "支付回调 ${billingResult.responseCode} ${billingResult.debugMessage}")
                // Only the first purchase in the list is forwarded. A result of OK with a null
                // list fails this check and falls through to the last branch, which posts "Failure
                // to pay".
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && purchases!=null
                ) {
                    Log.e(TAG, "支付成功")
                    if(purchases.size >=1 ){
                        val purchase: Purchase = purchases[0]
                        sendGooglePaymentVoucher(purchase)
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    Log.e(TAG, "支付取消")
                    error.postValue("Cancel the payment")
                    // Handle an error caused by a user cancelling the purchase flow.
                } else {
                    Log.e(TAG, "支付失败")
                    error.postValue("Failure to pay")
                    // Handle any other error codes.
                }
            }

        // Built on the application context, while the activity is passed only when a flow is
        // launched. The billing library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(BaseApplication.context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()


    }

    /**
     * Each call starts its own connection. The activity and productId are captured by the listener
     * and carried through the product query to launchBillingFlow.
     */
    fun startConnection(activity: Activity,productId: String){
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "onBillingSetupFinished ${billingResult.responseCode} ${billingResult.debugMessage}")
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.

                    queryProductDetailsAsync(activity,productId)

                }else{
                    error.postValue("google play connection failed")
                }
            }
            // A lost connection is reported the same way as a failed setup, and nothing here
            // reconnects.
            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected")
                error.postValue("google play connection failed")
            }
        })
    }
    fun queryProductDetailsAsync(activity: Activity,productId:String) {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()

        // The callback runs after the query finishes, so the flow is launched from inside it and
        // not after this method returns.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams){
                billingResult,
                productDetailsList ->
            Log.d(TAG, "queryProductDetailsAsync Code:${billingResult.responseCode} List:${productDetailsList.size} debug: ${billingResult.debugMessage}")
            if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                // The query names a single product, so only element 0 matters. An empty list means
                // Play returned no INAPP product for that ID.
                if(productDetailsList.size>=1){
                    val  productDetails :  ProductDetails = productDetailsList[0]
                    launchBillingFlow(activity,productDetails)
                }else{
                    error.postValue("Can't find the product")
                }
            }else{
                error.postValue(billingResult.debugMessage)
            }
        }
    }

    private fun  launchBillingFlow(activity: Activity,productDetails: ProductDetails){
        // When the product has subscription offers, only the first offer's token is used.
        val offerToken = productDetails.subscriptionOfferDetails?.let {
            if(it.size>=1){
                return@let it[0].offerToken;
            }
            return@let "";
        }?:""

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )
        // An activity reference from which the billing flow will be launched.

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // This result only says whether the purchase screen could open. The purchase outcome
        // arrives later through purchasesUpdatedListener.
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        Log.d(TAG, "launchBillingFlow Code:${billingResult.responseCode} ${billingResult.debugMessage}")
        // The loading dialog is cleared once the launch returns, whatever its response code.
        postLoadingDialog(false)
    }

    /**
     * Consuming the purchase lets the same INAPP product be bought again. Both voucher paths call
     * this only after the server answers with code 0.
     */
    suspend fun handlePurchase(purchaseToken: String) {
        val consumePurchaseParams  = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val consumeResult = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumePurchaseParams)
        }

    }
    /**
     * Sends owned INAPP purchases to the server again, but only those already acknowledged.
     */
    fun queryPurchasesAsync(){
        viewModelScope.launch {
            val queryPurchasesParams: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            val purchasesResult: PurchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParams)
            if(purchasesResult.purchasesList.isNotEmpty()){
                for(element in purchasesResult.purchasesList){
                    if(element.isAcknowledged){
                        sendGooglePaymentVoucher(element)
                    }
                }
            }

        }

    }
    /**
     * Copies the fields the server needs to verify the purchase. The constructor takes them in the
     * order state, JSON, signature, order ID, token.
     */
    private fun purchaseToGooglePaymentVoucherBody(purchase: Purchase) : GooglePaymentVoucherBody{
        val ORDER_ID: String? = purchase.orderId
        val PURCHASE_TOKEN: String? = purchase.purchaseToken
        val PURCHASE_STATE: Int = purchase.purchaseState
        val ORIGINAL_JSON: String? =  purchase.originalJson
        val SIGNATURE: String? = purchase.signature

        return GooglePaymentVoucherBody(
            PURCHASE_STATE,
            ORIGINAL_JSON,
            SIGNATURE,
            ORDER_ID,
            PURCHASE_TOKEN
        )
    }

    private fun  sendGooglePaymentVoucher(purchase: Purchase){
        val  googlePaymentVoucherBody : GooglePaymentVoucherBody = purchaseToGooglePaymentVoucherBody(purchase)
        // The body is stored before the network call, so it remains if the request fails. It is
        // deleted only after the server confirms, and the overload that takes a body can resend
        // it.
        googlePaymentVoucherBody.save()
        Log.e(TAG, "sendGooglePaymentVoucher $googlePaymentVoucherBody")
        GlobalScope.launch {
            launchFlow(loadingDialog = true) {
                it.sendGooglePaymentVoucher(googlePaymentVoucherBody)
            }.next {
                // A non-zero code is a server-level error. With code 0, only data.isSuccess ==
                // true counts as a verified order.
                if(it.code != 0){
                    error.postValue("The server has an error verifying the order")
                }else{
                    if(it.data?.isSuccess == true){
                        handlePurchase(purchase.purchaseToken)
                        googlePaymentVoucherBody.delete()

                        AdjustUtils.trackEvent("21fynj")


                    }else{
                        // When code is 0 but isSuccess is not true, the same purchase goes through
                        // this method again, and the body is saved again.
                        sendGooglePaymentVoucher(purchase)
                    }

                }
                // Posted in every branch, including error codes, so observers can receive null
                // data.
                googlePaymentVoucher.postValue(it.data)
            }

        }

    }


    /**
     * Resends a stored voucher body. Unlike the Purchase overload, it shows no loading dialog and
     * posts nothing to error or googlePaymentVoucher. On code 0 it consumes the purchase and
     * deletes the body without checking data.isSuccess.
     */
    fun sendGooglePaymentVoucher(body : GooglePaymentVoucherBody) {
        Log.e(TAG, "sendGooglePaymentVoucher $body")
        viewModelScope.launch {
            launchFlow {
                it.sendGooglePaymentVoucher(body)
            }.next {
                if(it.code == 0){
                    handlePurchase(body.PURCHASE_TOKEN!!)
                    body.delete()

                    AdjustUtils.trackEvent("21fynj")
                }

            }

        }

    }

    /**
     * The PayBean is posted only when code is 0 and data is non-null. Otherwise the server's
     * message goes to error.
     */
    fun payment(body: PayBody) {
        viewModelScope.launch {
            launchFlow(loadingDialog = true) {
                it.payment(body)
            }.next {
                if(it.code == 0 && it.data != null){
                    payment.postValue(it.data)
                }else{
                    error.postValue(it.message)
                }

            }

        }
    }

    /**
     * Follows the same rule as payment: the Int reaches googlePay only on code 0 with non-null
     * data, and otherwise the message goes to error.
     */
    fun getGooglePay() {
        viewModelScope.launch {
            launchFlow(loadingDialog = true) {
                it.getGooglePay()
            }.next {
                if(it.code == 0 && it.data != null){
                    googlePay.postValue(it.data)
                } else{
                    error.postValue(it.message)
                }

            }

        }
    }
}
