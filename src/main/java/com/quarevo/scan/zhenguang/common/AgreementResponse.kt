package com.quarevo.scan.zhenguang.common

/** One agreement page address: protocolType 1 is the privacy policy, 2 the user agreement. */
data class AgreementResponse(val protocolType: Int, val protocolUrl: String)
