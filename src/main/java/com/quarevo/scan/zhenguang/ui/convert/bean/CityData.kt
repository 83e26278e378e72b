/*
 * Turns a fetched currency list into CityItem rows with flag image URLs and pinyin keys.
 * getCurrencyList puts the first five currencies on top with a '#' prefix, then repeats the whole
 * list, so those five appear twice.
 */
package com.quarevo.scan.zhenguang.ui.convert.bean

object CityData {


    // Read on each use, so runs and tests can point it elsewhere (System property zhenguang.flag.url).
    val FLAG_ICON_BASE: String
        get() = System.getProperty("zhenguang.flag.url", "https://wise.com/public-resources/assets/flags/rectangle/")

    /**
     * Null or blank codes give an empty string; "USD" becomes FLAG_ICON_BASE + "usd.png".
     */
    private fun flagUrl(currency: String?): String {
        if (currency == null || currency.isBlank())
            return ""

        return "$FLAG_ICON_BASE${currency.lowercase()}.png"

    }

    fun getCurrencyList(currencyList: List<Currency.DataDTO>): List<CityItem> {

        val mCityList = mutableListOf<CityItem>()

        // Needs at least five entries, or currencyList[i] throws; these rows get ids 0 to 4.
        for (i in 0..4) {
            mCityList.add(
                CityItem(
                    i,
                    "#${currencyList[i].currency?.uppercase()}",
                    PinYin.getPinYin("#${currencyList[i].currency}"),
                    flagUrl(currencyList[i].currency),
                    currencyList[i].currencyName
                )
            )
        }

        // Ids continue from 5, so six inputs yield eleven rows with ids 0 to 10.
        for (i in 0 until currencyList.size) {
            mCityList.add(
                CityItem(
                    i + 5,
                    currencyList[i].currency?.uppercase(),
                    PinYin.getPinYin(currencyList[i].currency),
                    flagUrl(currencyList[i].currency),
                    currencyList[i].currencyName
                )
            )
        }
        return mCityList

    }
}
