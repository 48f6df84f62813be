package com.fm.toxo.bean

/**
 * The server's answer to a Google purchase voucher.
 */
data class GooglePaymentVoucherBean(
    var isSuccess: Boolean? = false
)
