/*
 * Shows a currency converter with one source amount row and two target rows, driven by an
 * on-screen keypad. initData wires the keypad, pull-to-refresh and the three currency pickers,
 * then calls loadRates, which fetches rates for the source currency in a coroutine and passes them
 * to handleResult. handleResult caches the rate map, and convertAmount and convertWithCachedRates
 * fill the two target rows by parsing the displayed amount and multiplying it by the target
 * currency's rate. Picking a new source currency refetches, while picking a target only recomputes
 * that row from the cached map.
 */
package com.quarevo.scan.zhenguang.ui.convert

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import ui.convert.unit.ExchangeRateRepository
import app.ui.convert.unit.calculator.engine.CalculatorEngine
import app.ui.convert.unit.calculator.engine.KeypadType
import app.ui.binding.ActivityExchangeRateViewBinding
import app.format.task.throttleClick
import app.util.CommonUtils
import com.bumptech.glide.Glide
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.convert.bean.CityItem
import com.quarevo.scan.zhenguang.ui.convert.bean.CurrencyBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.StatusBarHelper

//汇率换算
class ExchangeRateActivity : BaseActivity() {
    private lateinit var binding: ActivityExchangeRateViewBinding
    /**
     * Created in initData; the click handlers reach it through safe calls, so taps before then are
     * ignored.
     */
    private var keypad: CalculatorEngine? = null;
    private val repository: ExchangeRateRepository = ExchangeRateRepository()
    /**
     * Null until the first successful fetch; keyed by the currency text shown in the second and
     * third rows, with rates relative to the source row's currency.
     */
    private var rates: Map<String, CurrencyBean>? = null
    /**
     * The latest rate fetch, kept so getRateList can cancel it before starting another.
     */
    private var job: Job? = null;

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_rate
    }

    override fun initView(bundle: Bundle?) {
        binding = ActivityExchangeRateViewBinding.bind(contentRoot())
    }

    override fun initData() {
        StatusBarHelper.applyStatusBarPadding(this, binding.topBarLayout)//设置高度补充
        StatusBarHelper.setStatusBarDarkFont(this, true)
        binding.screenTitleText.text = "汇率换算"

        binding.backImage.setOnClickListener { finish() }

        keypad = CalculatorEngine().apply {
            listener = object : CalculatorEngine.Action {
                override fun onValueChanged(data: String) {
                    // A keypad value of "0" is shown as "100", so both conversions then use 100 as
                    // the amount.
                    binding.firstAmountText.text = if (data == "0") "100" else data
                    // Both target rows are recomputed from the amount field on every keypad change; each
                    // parses the text shown here, not the raw keypad value.
                    convertAmount()
                    convertWithCachedRates()
                }

                override fun onFormulaChanged(formula: String) {
                }
            }
        }

        // A pull-to-refresh triggers the same network check and fetch as the initial load.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadRates()
            }
        });

        //源货币
        binding.firstCurrencyRow.throttleClick {
            // Each row uses its own request code, and onActivityResult uses that code to decide
            // which row the chosen currency fills.
            launchSelectCurrency(this, 0x1001)
        }
        //目标货币
        binding.secondCurrencyRow.throttleClick {
            launchSelectCurrency(this, 0x1002)
        }
        //目标货币
        binding.thirdCurrencyRow.throttleClick {
            launchSelectCurrency(this, 0x1003)
        }

        // Digit i maps to KeypadType.CALCULATOR.digitIds[i], so that array needs at least ten view
        // ids present in this layout.
        for (id in 0 until 10) {
            val numBtn = findViewById<TextView>(KeypadType.CALCULATOR.digitIds[id])
            numBtn.setOnClickListener {
                keypad?.appendDigit(id)
            }
        }
        binding.calculatorBinding.eraseButton.setOnEraseListener {
            keypad?.backspace()
        }
        //操作
        binding.calculatorBinding.calcBtnClear.setOnClickListener { keypad?.clearAll() }
        binding.calculatorBinding.calcBtnDecimal.setOnClickListener { keypad?.inputDot() }

        loadRates();
    }


    /**
     * When offline, the refresh indicator is still finished so a pull gesture does not spin
     * forever.
     */
    fun loadRates(){
       if (StatusBarHelper.isNetworkAvailable()){
           getRateList()
       } else {
           binding.refreshLayout.finishRefresh()
           CommonUtils.showToast(BaseApp, "请检查网络是否连接!", Toast.LENGTH_SHORT)
       }
    }

    companion object {
        private fun launchSelectCurrency(context: ExchangeRateActivity, requestCode: Int) {
            val intent = Intent(context, SelectCurrencyActivity::class.java)
            // The picked currency comes back through onActivityResult with this same request code.
            context.startActivityForResult(intent, requestCode)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The method returns if the result has no CityItem extra, and it does so before the result
        // code is checked.
        val item = data?.getSerializableExtra("CurrencyBean") as? CityItem ?: return
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            0x1001 -> {
                binding.firstCurrencyText.text = formatCurrencyName(item)
                binding.firstNameText.text = item.chinese
                loadCountryImage(item.imageUrl, binding.firstFlagImage)
                // Rates are relative to the source currency, so changing it needs a new fetch, not
                // just a recompute.
                getRateList()
            }
            0x1002 -> {
                binding.secondCurrencyText.text = formatCurrencyName(item)
                binding.secondNameText.text = item.chinese
                loadCountryImage(item.imageUrl, binding.secondFlagImage)
                convertAmount()
            }
            0x1003 -> {
                binding.thirdCurrencyText.text = formatCurrencyName(item)
                binding.thirdNameText.text = item.chinese
                loadCountryImage(item.imageUrl, binding.thirdFlagImage)
                convertWithCachedRates()
            }
        }
    }

    private fun convertAmount() {
        // Commas are removed before parsing, so "1,234.5" becomes 1234.5; text that still fails to
        // parse returns and leaves the second row unchanged.
        val amountDouble = binding.firstAmountText.text.toString().replace(",", "").toDoubleOrNull() ?: return
        val amount = amountDouble
        val fromCurrencyCode = binding.secondCurrencyText.text.toString()
        val toCurrencyCode = binding.firstCurrencyText.text.toString()
        // fromCurrencyCode holds the second row's code and toCurrencyCode the source row's; when
        // they match, the amount is copied with two decimals and no rate is needed.
        if (fromCurrencyCode == toCurrencyCode) {
            binding.secondAmountText.text = String.format("%.2f", amount)
        } else {
            val toRate = rates?.get(binding.secondCurrencyText.text.toString())
            val convertResult = toRate?.let {
                // For example, an amount of 100 with a rate of "0.14" gives "14.00"; a missing map
                // or code shows the unsupported message instead.
                String.format("%.2f", it.rate.toDouble() * amount)
            } ?: "汇率换算不支持"
            binding.secondAmountText.text = convertResult
        }
    }

    /**
     * 加载国旗
     */
    fun loadCountryImage(flagImageUrl: String?, imageView: ImageView) {
        // A null or blank URL returns early and leaves whatever image is already in the view.
        if (flagImageUrl.isNullOrBlank()) {
            return
        }
        Glide.with(this).load(flagImageUrl).placeholder(android.R.color.transparent)
            .error(android.R.color.transparent).into(imageView)
    }

    private fun formatCurrencyName(currencyBean: CityItem): String {
        // For ids below 5 the first character of nickName is dropped; every other id shows
        // nickName unchanged.
        val nickName =
            if (currencyBean.id < 5) currencyBean.nickName.substring(1) else currencyBean.nickName
        return nickName
    }


    private fun getRateList() {
        job?.cancel()
        job = lifecycleScope.launch {
            // The source currency is read from the displayed text, so the fetched map matches
            // whatever is in the first row at launch.
            val code = binding.firstCurrencyText.text.toString()
            val result = repository.fetchSingleRate(code, "YOUR_API_KEY")
            handleResult(result)
        }
    }

    /**
     * Every handled outcome finishes the refresh indicator; only Success changes the cached rates.
     */
    private fun handleResult(rateResult: ExchangeRateRepository.Action) {
        if (rateResult is ExchangeRateRepository.Action.Success) {
            binding.refreshLayout.finishRefresh()
            // The timestamp is the device's local time when the result arrived, not a time taken
            // from the response.
            binding.updateTimeText.text = "更新时间："+SimpleDateFormat("MM.dd HH:mm:ss").format(Date())
            rates = rateResult.data.result.list
            // Both target rows are recomputed so they reflect the new map at once.
            convertAmount()
            convertWithCachedRates()
        } else if (rateResult == ExchangeRateRepository.Action.Failure) {
            binding.refreshLayout.finishRefresh()
            CommonUtils.showToast(BaseApp, "请检查网络是否连接!", Toast.LENGTH_SHORT)
        } else if (rateResult == ExchangeRateRepository.Action.Loading
            || rateResult == ExchangeRateRepository.Action.Idle) {
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Does the same work as convertAmount, but for the third row: same-currency copy, rate
     * multiplication, or the unsupported message.
     */
    private fun convertWithCachedRates() {
        val amountDouble = binding.firstAmountText.text.toString().replace(",", "").toDoubleOrNull() ?: return
        val amount = amountDouble
        val fromCurrencyCode = binding.thirdCurrencyText.text.toString()
        val toCurrencyCode = binding.firstCurrencyText.text.toString()
        if (fromCurrencyCode == toCurrencyCode) {
            binding.thirdAmountText.text = String.format("%.2f", amount)
        } else {
            val toRate = rates?.get(binding.thirdCurrencyText.text.toString())
            val convertResult = toRate?.let {
                String.format("%.2f", it.rate.toDouble() * amount)
            } ?: "汇率换算不支持"
            binding.thirdAmountText.text = convertResult
        }
    }


}
