package com.quarevo.scan.zhenguang.network

/** Baidu AI's image-classify/v1/landmark reply. */
data class BaiduLandmarkResponse(val result: Result?) {
    data class Result(val landmark: String?)
}
