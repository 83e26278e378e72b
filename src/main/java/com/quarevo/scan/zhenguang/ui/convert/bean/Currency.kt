/*
 * Serializable wrapper whose data list of DataDTO rows feeds CityData.getCurrencyList, which reads
 * currency and currencyName.
 */
package com.quarevo.scan.zhenguang.ui.convert.bean

import java.io.Serializable

class Currency : Serializable {
    var code: Int? = null
    var obj: Any? = null
    var message: String? = null
    var data: List<DataDTO>? = null


    class DataDTO : Serializable {
        var currency: String? = null
        var currencyName: String? = null
        var flagIcon: String? = null
    }
}
