package com.fm.toxo.bean.body

import org.litepal.crud.LitePalSupport

/**
 * @desc:谷歌支付的数据类
 */
data class GooglePaymentVoucherBody(
    var RESPONSE_CODE: Int?,  //返回码 0成功
    var INAPP_PURCHASE_DATA: String? = "", //购买返回信息的详细信息（JSON字符串格式）
    var INAPP_DATA_SIGNATURE: String? = "",  //对INAPP_PURCHASE_DATA内容验证是否有效，的签名
    var ORDER_ID: String? = "", //货币交易唯一凭证
    var PURCHASE_TOKEN: String? = "", //购买的唯一标识
) :
    LitePalSupport()
