package com.zalsaro.mobile.news.home.personCenter.qrcode

import androidx.annotation.Keep

/**
 * 登录二维码数据
 *
 * @property tenantCode 租户号
 * @property version 版本号
 * @property action 扫码登录方法名
 * @property mac 设备MAC地址
 * @property timestamp 时间戳
 */
@Keep
data class QrCodeBean(
    val action: String,
    val mac: String,
    val tenantCode: String,
    val timestamp: String,
    val version: String,
)
