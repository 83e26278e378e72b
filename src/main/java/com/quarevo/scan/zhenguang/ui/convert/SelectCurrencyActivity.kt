/*
 * Shows a searchable currency list loaded from a bundled JSON asset and returns the tapped item to
 * the caller as an activity result. initData parses the asset through getCityData and
 * CityData.getCurrencyList, then shows the full list below a header view. The search button
 * switches to search mode, where afterTextChanged filters cityList into searchResults and swaps in
 * a new adapter, removing the header while a query is present. onCityItemClick reads searchMode,
 * searchText and the current header count to decide which list a tapped position indexes.
 */
package com.quarevo.scan.zhenguang.ui.convert

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import app.util.StatusBarHelper
import app.ui.base.BaseActivity
import app.ui.binding.ActivitySelectCurrencyBinding
import ui.convert.unit.list.city.index.widget.CurrencyCityAdapter
import ui.convert.unit.list.city.index.type.CurrencyListType
import com.google.gson.Gson
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.convert.bean.CityData
import com.quarevo.scan.zhenguang.ui.convert.bean.CityItem
import com.quarevo.scan.zhenguang.ui.convert.bean.Currency
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

class SelectCurrencyActivity : BaseActivity(),TextWatcher {
    /**
     * Full list, built once in initData and reused whenever the unfiltered list is shown again;
     * null until initData runs.
     */
    private var cityList: List<CityItem>? = null
    /**
     * Kept so the same header instance can be removed during a search and added back afterwards.
     */
    private var headerView: View? = null
    private lateinit var binding : ActivitySelectCurrencyBinding
    private var searchResults: MutableList<CityItem>? = null
    /**
     * Set only by the search and cancel buttons; afterTextChanged does nothing while this is
     * false.
     */
    private var searchMode = false
    /**
     * Trimmed query from the last text change, or null before any typing.
     */
    private var searchText: String? = null

    override fun getLayoutId(): Int {
        return (R.layout.activity_select_currency)
    }

    override fun initView(bundle: Bundle?) {
        binding = ActivitySelectCurrencyBinding.bind(contentRoot())
    }

    override fun initData() {
        // Relies on initView having already assigned binding, because reading a lateinit property
        // before assignment throws.
        StatusBarHelper.applyStatusBarPadding(this, binding!!.rateTopLayout)
        StatusBarHelper.setFullScreen(this, true)
        binding!!.titleBarLayout.visibility = View.VISIBLE
        binding!!.searchBar.visibility = View.GONE
        binding!!.backButton.setOnClickListener { view -> this.onBackClick(view) }
        binding!!.searchButton.setOnClickListener { view -> this.onSearchClick(view) }
        binding!!.cancelSearchText.setOnClickListener { view -> this.onCancelSearchClick(view) }
        binding!!.clearSearchButton.setOnClickListener { view -> this.onClearTextClick(view) }

        this.headerView = LayoutInflater.from(this).inflate(R.layout.item_currency_hot_header, null)
        // The header occupies list position 0 and shifts every item down by one, which
        // onCityItemClick subtracts again.
        binding!!.contactList.addHeaderView(this.headerView)
        this.searchResults = ArrayList()
        this.cityList = CityData.getCurrencyList(getCityData())
        binding!!.contactList.setFastScrollEnabled(true)
        binding!!.contactList.adapter = CurrencyCityAdapter(this, R.layout.item_currency_city, this.cityList)
        binding!!.contactList
            .setOnItemClickListener { parent, view, position, id ->
                onCityItemClick(
                    parent,
                    view,
                    position,
                    id
                )
            }
        binding!!.searchInput.addTextChangedListener(this)

    }

    /**
     * Reads the asset line by line, joining the lines with no separator, and parses the text with
     * Gson using the type from CurrencyListType. A failed read leaves the builder empty or
     * partial. Gson returns null for empty input and a parse error is caught, so either case ends
     * in an empty list rather than null.
     */
    private fun getCityData(): List<Currency.DataDTO> {
        var cityItems: List<Currency.DataDTO>?
        try {
            val type = CurrencyListType().type
            val stringBuilder = StringBuilder()
            try {
                val inputStreamReader =
                    InputStreamReader(BaseApp.context.assets.open("currency_list.json"))
                val bufferedReader = BufferedReader(inputStreamReader)
                try {
                    while (true) {
                        val str = bufferedReader.readLine()
                        if (str != null) {
                            stringBuilder.append(str)
                        } else {
                            break
                        }
                    }
                } finally {
                    bufferedReader.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cityItems = Gson().fromJson<List<Currency.DataDTO>>(stringBuilder.toString(), type)
        } catch (e: Exception) {
            cityItems = null
            e.printStackTrace()
        }

        return cityItems ?: listOf()
    }

    /**
     * Shows the unfiltered list again but keeps the header until text is typed.
     */
    fun onSearchClick(view: View?) {
        this.searchMode = true
        this.binding.titleBarLayout.visibility = View.GONE
        this.binding.searchBar.visibility = View.VISIBLE
        this.binding.contactList.setInSearchMode(true)
        this.binding.contactList.setAdapter(CurrencyCityAdapter(this, R.layout.item_currency_city, this.cityList))
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onClearTextClick(view: View?) {
        binding.searchInput.setText("")
    }

    /**
     * Clears searchMode before clearing the input, so the text watcher that fires on setText skips
     * its filtering branch. The header is added back only when absent, so it is never added twice.
     */
    @SuppressLint("WrongConstant")
    fun onCancelSearchClick(view: View?) {
        searchMode = false
        this.binding.titleBarLayout.setVisibility(View.VISIBLE)
        this.binding.searchBar.setVisibility(View.GONE)
        this.binding.searchInput.setText("")
        if (this.binding.contactList.headerViewsCount <= 0) {
            this.binding.contactList.addHeaderView(this.headerView)
        }
        this.searchResults?.clear()
        this.binding.contactList.setInSearchMode(false)
        this.binding.contactList
            .setAdapter(CurrencyCityAdapter(this, R.layout.item_currency_city, this.cityList))
        // peekDecorView can return null before the window's decor exists, in which case there is
        // no keyboard to hide.
        val peekDecorView: View? = window.peekDecorView()
        if (peekDecorView != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(peekDecorView.windowToken, 0)
        }
    }

    /**
     * With a header present, position 0 is the header itself and is ignored. For example, a header
     * count of 1 and position 3 give index 2. A non-empty query in search mode indexes
     * searchResults; every other case indexes cityList. The bounds check drops taps whose index
     * falls outside that list.
     */
    private fun onCityItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val headerViewsCount: Int = this.binding.contactList.headerViewsCount
        if (headerViewsCount <= 0 || position != 0) {
            val i = position - headerViewsCount
            val arrayList =
                if (this.searchMode) if (this.searchText == null || this.searchText!!.isEmpty()) this.cityList else searchResults else this.cityList
            if (arrayList != null && i in arrayList.indices) {
                val currencyBeanItem = arrayList[i]
                val intent = Intent()
                intent.putExtra("CurrencyBean", currencyBeanItem)
                // The chosen item goes back to the caller under the "CurrencyBean" extra.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Trims characters with codes up to 32 (space and control characters) from both ends before
     * filtering, so "  usd " becomes "usd".
     */
    override fun afterTextChanged(str:Editable?) {
        val text = binding.searchInput.text.toString()
        var start = 0
        // Empty input gives end = -1, the loop is skipped, and subSequence(0, 0) yields "".
        var end = text.length - 1
        var foundStart = false
        // trim characters <= ' ' from both ends
        while (start <= end) {
            val isWhitespace: Boolean =
                text.get(if (!foundStart) start else end).toInt() <= 32
            if (!foundStart) {
                if (!isWhitespace) {
                    foundStart = true
                } else {
                    start++
                }
            } else if (!isWhitespace) {
                break
            } else {
                end--
            }
        }
        this.searchText = text.subSequence(start, end + 1).toString()
        if (this.searchMode) {
            // An empty query restores the header and the full list.
            if (searchText.isNullOrEmpty()) {
                if(binding.contactList.headerViewsCount <= 0){
                    binding.contactList.addHeaderView(headerView)
                }
                binding.contactList.setInSearchMode(true)
                binding.contactList.setAdapter( CurrencyCityAdapter(this,R.layout.item_currency_city,cityList))
            }else{
                // Without the header, search results start at position 0, so onCityItemClick
                // subtracts nothing.
                if (binding.contactList.headerViewsCount > 0) {
                    this.binding.contactList.removeHeaderView(this.headerView)
                }
                val upperQuery = searchText!!.uppercase(Locale.ROOT)
                // Items whose nickName or fullName starts with "#" are excluded. The others match
                // when fullName or nickName contains the query ignoring case, for example "usd"
                // matching "USD", or when chinese contains the query exactly as typed.
                val arrayList : List<CityItem> = cityList.orEmpty().filter {
                    !it.nickName .startsWith("#") && !it.fullName .startsWith("#") &&
                            (it.fullName .uppercase(Locale.ROOT).contains(upperQuery) ||
                                    (it.nickName .uppercase(Locale.ROOT).contains(upperQuery) || it.chinese .contains(
                                        searchText!!
                                    )))
                }
                searchResults = arrayList as MutableList<CityItem>?
                this.binding.contactList.setInSearchMode(true)
                this.binding.contactList.setAdapter(CurrencyCityAdapter(this,R.layout.item_currency_city,searchResults))
            }
        }
    }
}
