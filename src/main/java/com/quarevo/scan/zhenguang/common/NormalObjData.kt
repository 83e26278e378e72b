package com.quarevo.scan.zhenguang.common

/** The app server's reply envelope: code 200 means success, data is the payload. */
data class NormalObjData<T>(val code: Int, val msg: String?, val data: T?)
