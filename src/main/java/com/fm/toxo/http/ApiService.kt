/*
 * Declares the app server's HTTP calls as Retrofit suspend functions, grouped by area: sign-in and
 * SMS, system data, profile and album, follows and reports, home lists and matching, video calls,
 * gifts, recharge and payment, wallet history and agencies. Every call returns a BaseResponse
 * wrapping its typed data. Paged calls take page and limit query values and return a PagingBean.
 * The top-level getApiService() hands out the instance these calls run on.
 */
package com.fm.toxo.http

import com.fm.toxo.bean.*
import com.fm.toxo.bean.body.*
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The lazy apiService under the name IMManage and the quick-match pieces call (a function in this
 * file, as RetrofitManager's own getter already has that JVM name).
 */
fun getApiService() = apiService

/**
 * The app server's calls. Every answer is HTTP 200 with {code, message, data}; the session token
 * goes in the "token" header (HeaderInterceptor).
 */
interface ApiService {

    //登录 type 1 手机号 2 Google 3 Facebook
    @POST("api/v1/auth/login")
    suspend fun login(@Body body: LoginBody): BaseResponse<LoginBean>

    /**
     * All three values are non-null Strings, so each is always sent as a query parameter.
     */
    @GET("api/v1/auth/sms/preflight")
    suspend fun getSmsPreflight(@Query("action") action: String, @Query("phone") phone: String, @Query("areaCode") areaCode: String): BaseResponse<SmsPreflightBean>

    /**
     * Carries no typed result; BaseResponse<Any?> accepts a data field that is absent or holds any
     * JSON value.
     */
    @POST("api/v1/auth/sms/send")
    suspend fun sendSms(@Body body: SendSmsBody): BaseResponse<Any?>

    @POST("api/v1/auth/logout")
    suspend fun logout(): BaseResponse<Any?>

    @POST("api/v1/user/phone/sms/send")
    suspend fun sendBindPhoneSms(@Body body: SendSmsBody): BaseResponse<Any?>

    @POST("api/v1/user/phone/bind")
    suspend fun bindPhone(@Body body: BindPhoneBody): BaseResponse<Boolean>

    /**
     * Sends the same body as bindPhone but answers with a LoginBean instead of a Boolean.
     */
    @POST("api/v1/user/phone/bind-login")
    suspend fun bindPhoneLogin(@Body body: BindPhoneBody): BaseResponse<LoginBean>

    /**
     * Carries no body or query, so the server can tell who is calling only from the request
     * headers.
     */
    @POST("api/v1/user/heartbeat")
    suspend fun heartbeat(): BaseResponse<Boolean>

    //系统信息
    @GET("api/v1/system/info")
    suspend fun systemInfo(): BaseResponse<SystemInfoBean>

    @GET("api/v1/system/s3-config")
    suspend fun getAwsS3Config(): BaseResponse<AwsS3ConfigBean>

    @GET("api/v1/system/countries")
    suspend fun getCountryList(): BaseResponse<ArrayList<CountryBean>>

    @POST("api/v1/system/feedback")
    suspend fun feedback(@Body body: FeedbackBody): BaseResponse<Boolean>

    //用户信息
    @GET("api/v1/user/info")
    suspend fun getUserInfo(@Query("uid") uid: String): BaseResponse<UserInfoBean>

    /**
     * Takes the same uid and returns the same UserInfoBean type as getUserInfo, but from the
     * account path.
     */
    @GET("api/v1/user/account")
    suspend fun accountInfo(@Query("uid") uid: String): BaseResponse<UserInfoBean>

    @POST("api/v1/user/sex")
    suspend fun setSex(@Body body: SexBody): BaseResponse<Boolean>

    @POST("api/v1/user/perfect")
    suspend fun perfectUser(@Body body: PerfectInfoBody): BaseResponse<Boolean>

    /**
     * Sends the same PerfectInfoBody as perfectUser, but to the update path instead of the perfect
     * path.
     */
    @POST("api/v1/user/update")
    suspend fun updateUserInfo(@Body body: PerfectInfoBody): BaseResponse<Boolean>

    @GET("api/v1/user/album")
    suspend fun getAlbumList(@Query("uid") uid: String): BaseResponse<List<ImageBean>>

    //解锁相册（相册图片 id 或聊天媒体消息 id）
    @POST("api/v1/album/unlock")
    suspend fun unlockAlbum(@Body body: UnlockAlbumBody): BaseResponse<Boolean>

    /**
     * Three overloads post to one path: two send different JSON bodies, and the third sends
     * albumId as a query with no body.
     */
    @POST("api/v1/album/unlock")
    suspend fun unlockAlbum(@Body body: MediaUnLockConsumeBody): BaseResponse<Boolean>

    /**
     * With no body, this POST carries albumId only in the URL, for example
     * api/v1/album/unlock?albumId=42.
     */
    @POST("api/v1/album/unlock")
    suspend fun unlockAlbum(@Query("albumId") albumId: String): BaseResponse<Boolean>

    //关注
    @POST("api/v1/user/follow")
    suspend fun userFollow(@Body body: FollowBody): BaseResponse<Boolean>

    @POST("api/v1/user/unfollow")
    suspend fun userCancelFollow(@Body body: FollowBody): BaseResponse<Boolean>

    @GET("api/v1/user/follow/status")
    suspend fun isFollow(@Query("uid") uid: String): BaseResponse<FollowBean>

    @POST("api/v1/user/report")
    suspend fun report(@Body body: ReportedBody): BaseResponse<Boolean>

    @POST("api/v1/user/blacklist")
    suspend fun postBlacklist(@Body body: BlacklistBody): BaseResponse<Boolean>

    //首页
    @GET("api/v1/home/male/recommend")
    suspend fun getMaleRecommendList(): BaseResponse<List<UserInfoBean>>

    /**
     * page and limit go into the query string as given; nothing here sets a default or an upper
     * bound for either.
     */
    @GET("api/v1/home/male/online")
    suspend fun getMaleOnlineList(@Query("page") page: Int, @Query("limit") limit: Int): BaseResponse<PagingBean<UserInfoBean>>

    /**
     * Unlike the male recommend list, which returns a plain List, this one is paged.
     */
    @GET("api/v1/home/female/recommend")
    suspend fun getFemaleRecommendList(@Query("page") page: Int, @Query("limit") limit: Int): BaseResponse<PagingBean<UserInfoBean>>

    @GET("api/v1/message/recommend")
    suspend fun recommendList(): BaseResponse<List<RecommendBean>>

    @POST("api/v1/live/start")
    suspend fun startLive(): BaseResponse<Boolean>

    @POST("api/v1/live/stop")
    suspend fun stopLive(): BaseResponse<Boolean>

    @GET("api/v1/match/female-button")
    suspend fun getFemaleQuickMatchBtn(): BaseResponse<Boolean>

    /**
     * The male and female match calls each return a single UserInfoBean, not a list.
     */
    @GET("api/v1/match/male")
    suspend fun getQuickMatchMale(): BaseResponse<UserInfoBean>

    @GET("api/v1/match/female")
    suspend fun getQuickMatchFemale(): BaseResponse<UserInfoBean>

    //视频通话
    @GET("api/v1/call/check")
    suspend fun checkVideoChat(@Query("targetUid") targetUid: String): BaseResponse<Boolean>

    @POST("api/v1/call/build")
    suspend fun buildVideoChat(@Body body: VideoChatBuildBody): BaseResponse<VideoChatBuildBean>

    /**
     * getVideoChatToken and checkBalanceEnough both key on a roomId string rather than a user id.
     */
    @GET("api/v1/call/token")
    suspend fun getVideoChatToken(@Query("roomId") roomId: String): BaseResponse<VideoChatTokenBean>

    @GET("api/v1/call/balance-enough")
    suspend fun checkBalanceEnough(@Query("roomId") roomId: String): BaseResponse<Boolean>

    @POST("api/v1/call/state")
    suspend fun postVideoChatState(@Body body: VideoChatStateBody): BaseResponse<Boolean>

    /**
     * The start and report calls take the same MachineCallBody.
     */
    @POST("api/v1/call/machine/start")
    suspend fun postMachineCallStart(@Body body: MachineCallBody): BaseResponse<Boolean>

    @POST("api/v1/call/machine/report")
    suspend fun postMachineCallReport(@Body body: MachineCallBody): BaseResponse<Boolean>

    //消费 礼物
    @POST("api/v1/consume/check")
    suspend fun checkBefore(@Body body: CheckBeforeBody): BaseResponse<CheckBeforeBody>

    @GET("api/v1/gift/list")
    suspend fun getGiftList(@Query("type") type: Int): BaseResponse<ArrayList<GiftBean>>

    @POST("api/v1/gift/give")
    suspend fun giftGiving(@Body body: GiftGivingBody): BaseResponse<Boolean>

    //充值 支付
    @GET("api/v1/recharge/vip")
    suspend fun getRechargeVipList(@Query("type") type: Int): BaseResponse<List<RechargeVipBean>>

    @GET("api/v1/recharge/coins")
    suspend fun getRechargeCoinsList(@Query("type") type: Int): BaseResponse<List<RechargeCoinsBean>>

    /**
     * Answers with a bare Int from the pay/method path rather than an object.
     */
    @GET("api/v1/pay/method")
    suspend fun getGooglePay(): BaseResponse<Int>

    @POST("api/v1/pay/order")
    suspend fun payment(@Body body: PayBody): BaseResponse<PayBean>

    @POST("api/v1/pay/google/verify")
    suspend fun sendGooglePaymentVoucher(@Body body: GooglePaymentVoucherBody): BaseResponse<GooglePaymentVoucherBean>

    @GET("api/v1/wallet/coins")
    suspend fun getCoinsDetails(@Query("page") page: Int, @Query("limit") limit: Int): BaseResponse<PagingBean<CoinsDetailsBean>>

    /**
     * startTime and endTime are nullable, and Retrofit leaves a null query parameter out of the
     * URL, so passing null sends no time bound for that end.
     */
    @GET("api/v1/wallet/income")
    suspend fun getFemaleCoinsList(@Query("page") page: Int, @Query("limit") limit: Int, @Query("startTime") startTime: Long?, @Query("endTime") endTime: Long?): BaseResponse<PagingBean<CoinsDetailsBean>>

    //机构
    @GET("api/v1/agency/mine")
    suspend fun getMyAgency(): BaseResponse<AgencyBean>

    /**
     * orgId scopes the anchor list and is sent with the paging values as query parameters.
     */
    @GET("api/v1/agency/anchors")
    suspend fun getAnchorList(@Query("orgId") orgId: String, @Query("page") page: Int, @Query("limit") limit: Int): BaseResponse<PagingBean<AnchorBean>>

    /**
     * billType and billTimeStr are non-null and always sent, unlike the optional times of
     * getFemaleCoinsList.
     */
    @GET("api/v1/agency/anchor-income")
    suspend fun getAnchorIncomeList(@Query("orgId") orgId: String, @Query("page") page: Int, @Query("limit") limit: Int, @Query("billType") billType: Int, @Query("billTimeStr") billTimeStr: String): BaseResponse<PagingBean<AnchorBean>>
}
