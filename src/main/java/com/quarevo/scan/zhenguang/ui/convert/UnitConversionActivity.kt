/*
 * Shows a converter screen that turns a value typed on an on-screen keypad into another unit of
 * the same kind. The integer "type" extra picks the title and the default source and target
 * labels. Each edit from the keypad engine is split into integer and decimal parts, which limit
 * further digits, and then updateResult converts the shown value. Picking a unit in
 * UnitSelectActivity replaces one side's labels and recomputes. binding is lateinit, so initView
 * must run before initData or any click handler uses it.
 */
package com.quarevo.scan.zhenguang.ui.convert

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.base.BaseActivity
import app.ui.binding.LayoutConvertNumBinding
import app.ui.binding.ActivityUnitBinding
import app.ui.convert.unit.calculator.engine.CalculatorEngine
import ui.convert.unit.UnitConverter
import app.ui.convert.unit.calculator.engine.KeypadType
import app.lib.ui.common.format.task.UnitDefaults
import app.util.StatusBarHelper
import app.format.task.throttleClick
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.ui.convert.bean.UnitBean
import java.text.NumberFormat

class UnitConversionActivity : BaseActivity() {

    /**
     * Read from the "type" extra and also passed to UnitSelectActivity and to converter.convert.
     * It is 0 when the extra is absent.
     */
    private var unitType: Int = 0
    /**
     * Text before the first dot of the shown input, refreshed on each engine change and read only
     * by onDigitClick to limit length.
     */
    private var integerStr: String = ""
    private var decimalStr: String = ""
    private lateinit var binding: ActivityUnitBinding
    private var keypadEngine: CalculatorEngine? = null
    private val converter = UnitConverter()
    /**
     * Uses the default locale, so grouping separators and the decimal mark follow it; updateResult
     * sets its fraction limit before each use.
     */
    private val numberFormat = NumberFormat.getInstance()

    override fun getLayoutId() = R.layout.activity_unit

    override fun initView(savedInstanceState: Bundle?) {
        val root = contentRoot()
        // Looks up a view of the layout and fails with its resource name when it is missing
        fun <T : View> requiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        // The constructor arguments are positional, so their order must match
        // ActivityUnitBinding's parameters. The cast throws ClassCastException if the layout root
        // is not a LinearLayout.
        binding = ActivityUnitBinding(
            root as LinearLayout,
            requiredView<ImageView>(R.id.iv_back),
            LayoutConvertNumBinding.bind(requiredView<View>(R.id.layout_convert_num)),
            requiredView<RelativeLayout>(R.id.rl_top),
            requiredView<TextView>(R.id.tv_down_select),
            requiredView<TextView>(R.id.tv_down_unit),
            requiredView<TextView>(R.id.tv_down_value),
            requiredView<TextView>(R.id.tv_right),
            requiredView<TextView>(R.id.tv_title),
            requiredView<TextView>(R.id.tv_top_select),
            requiredView<TextView>(R.id.tv_top_unit),
            requiredView<TextView>(R.id.tv_top_value)
        )
    }

    override fun initData() {
        val rlTop = binding.topBarLayout
        StatusBarHelper.applyStatusBarPadding(this, rlTop)
        StatusBarHelper.setStatusBarDarkFont(this, true)
        binding.backImage.setOnClickListener(this::onBackClick)

        // Only types 4 and 6 to 12 have a branch. For any other value defaultUnits stays null and
        // the labels keep the layout's own text.
        unitType = intent.getIntExtra("type", 0)
        var defaultUnits :UnitDefaults?=null
        when (unitType) {
            4 ->{
                defaultUnits = UnitDefaults(
                    title = "存储换算",
                    sourceUnit = "字节（BYTE）",
                    sourceUnitTag = "B",
                    targetUnit = "千字节（KB）",
                    targetUnitTag = "KB"
                )
            }
            6 -> {
                defaultUnits = UnitDefaults(
                    title = "长度换算",
                    sourceUnit = "米",
                    sourceUnitTag = "m",
                    targetUnit = "千米",
                    targetUnitTag = "km"
                )
            }
            7 -> {
                defaultUnits = UnitDefaults(
                    title = "面积换算",
                    sourceUnit = "平方米",
                    sourceUnitTag = "m²",
                    targetUnit = "平方千米",
                    targetUnitTag = "km²"
                )
            }
            8 -> {
                defaultUnits = UnitDefaults(
                    title = "体积换算",
                    sourceUnit = "立方米",
                    sourceUnitTag = "m³",
                    targetUnit = "立方分米",
                    targetUnitTag = "dm³"
                )
            }
            9 -> {
                defaultUnits = UnitDefaults(
                    title = "温度换算",
                    sourceUnit = "摄氏度",
                    sourceUnitTag = "°C",
                    targetUnit = "华氏度",
                    targetUnitTag = "°F"
                )
            }
            10 -> {
                defaultUnits = UnitDefaults(
                    title = "速度换算",
                    sourceUnit = "米/秒",
                    sourceUnitTag = "m/s",
                    targetUnit = "千米/小时",
                    targetUnitTag = "km/h"
                )
            }
            11 -> {
                defaultUnits = UnitDefaults(
                    title = "时间换算",
                    sourceUnit = "秒",
                    sourceUnitTag = "s",
                    targetUnit = "分",
                    targetUnitTag = "min"
                )
            }
            12 -> {
                defaultUnits = UnitDefaults(
                    title = "重量换算",
                    sourceUnit = "千克",
                    sourceUnitTag = "kg",
                    targetUnit = "吨",
                    targetUnitTag = "t"
                )
            }
        }

        // The source and target names set here are the strings later handed to converter.convert,
        // not the short tags.
        defaultUnits?.let {
            binding.screenTitleText.text = it.title
            binding.topSelectText.text = it.sourceUnit
            binding.topUnitText.text = it.sourceUnitTag
            binding.downSelectText.text = it.targetUnit
            binding.downUnitText.text = it.targetUnitTag
        }

        // 进入单位选择页
        binding.topSelectText.throttleClick {
            // Request codes 0x1001 for the top unit and 0x1002 for the bottom unit are matched
            // again in onActivityResult.
            launchUnitSelect(0x1001)
        }
        binding.downSelectText.throttleClick {
            launchUnitSelect(0x1002)
        }

        // The keypad engine reports each edited input string through onValueChanged, which drives both
        // the display and the conversion.
        keypadEngine = CalculatorEngine().apply {
            listener = object : CalculatorEngine.Action {
                override fun onValueChanged(text: String?) {
                    text ?: return
                    // Commas are stripped so that the split and the converter see plain digits.
                    // For example, "1,234.5" becomes "1234.5", giving integerStr "1234" and
                    // decimalStr "5".
                    binding.topValueText.text = text.replace(",", "")
                    val text = binding.topValueText.text.toString()
                    val index = text.indexOf(".")
                    // A dot at index 0 fails this test, so ".5" is kept whole as integerStr with
                    // an empty decimalStr.
                    if (index > 0) {
                        integerStr = text.substring(0, index)
                        decimalStr = text.substring(index + 1)
                    } else {
                        integerStr = text
                        decimalStr = ""
                    }
                    // Every keypad change converts at once, so the bottom value tracks each
                    // keystroke.
                    updateResult()
                }

                // Formula updates are ignored because this screen only shows the current value.
                override fun onFormulaChanged(formula: String?) {
                }
            }
        }

        // The loop index is also the digit sent, so digitIds must be ordered from 0 to 9.
        for (i in 0 until 10) {
            findViewById<TextView>(KeypadType.CALCULATOR.digitIds[i]).setOnClickListener { onDigitClick(i, it) }
        }
        // Erase, dot and clear-all are all forwarded to the keypad engine; nothing happens before
        // it is created above.
        binding.keypadBinding.eraseButton.setOnEraseListener { onEraseClick() }
        binding.keypadBinding.calcBtnClear.setOnClickListener (this::onClearAllClick)
        binding.keypadBinding.calcBtnDecimal.setOnClickListener (this::onDotClick)
    }

    private fun onDigitClick(
        digit: Int,
        view: View,
    ) {
        Log.e("digitBtn ", "integerStr=" + integerStr + "--decimalStr=" + decimalStr)
        // The limit is checked before the digit is appended. Without a dot, ten integer characters
        // block more digits. With a dot, ten decimal characters block more when the integer part
        // has at most ten, so "1.1234567890" accepts no further digit.
        val index = binding.topValueText.text.toString().indexOf(".")
        if (index > 0) {
            if (integerStr.length <= 10 && decimalStr.length > 9) {
                return
            }
        } else if (integerStr.length > 9) {
            return
        }
        // The engine is null only before initData creates it, and in that case the click does
        // nothing.
        keypadEngine?.appendDigit(digit)
    }

    private fun onDotClick(view: View) {
        keypadEngine?.inputDot()
    }
    /**
     * Leaves the screen without returning a result.
     */
    private fun onBackClick(view: View) = finish()
    private fun onClearAllClick(view: View) {
        keypadEngine?.clearAll()
    }
    private fun onEraseClick() {
        keypadEngine?.backspace()
    }

    private fun launchUnitSelect(requestCode: Int) {
        val intent = Intent(this, UnitSelectActivity::class.java)
            .putExtra("unitType", unitType)
        startActivityForResult(intent, requestCode)
    }

    /**
     * A null data Intent, as from a cancelled picker, exits before the result code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        if (resultCode == Activity.RESULT_OK) {
            // The as? cast returns early when the extra is missing or is not a UnitBean.
            val bean = data.getSerializableExtra("UnitBean") as? UnitBean ?: return
            if (requestCode == 0x1001) {
                binding.topSelectText.text = bean.name
                binding.topUnitText.text = bean.unit
            } else if (requestCode == 0x1002) {
                binding.downSelectText.text = bean.name
                binding.downUnitText.text = bean.unit
            }
            // Recomputes with the new unit pair against the value already shown.
            updateResult()
        }
    }

    /**
     * Reads the value and unit names from the views rather than from fields, so it gives the same
     * result whether called after a keypad edit or after a unit pick.
     */
    private fun updateResult() {
        val inputValue = binding.topValueText.text.toString()
        val sourceUnit = binding.topSelectText.text.toString()
        val targetUnit = binding.downSelectText.text.toString()
        // A null result returns early, so the bottom field keeps its previous text.
        val result = converter.convert(unitType, sourceUnit, targetUnit,inputValue)?:return
        var str = result.toString()
        str = str.replace(",", "")
        // These locals shadow the fields of the same names, so this split never changes the
        // keypad's digit limits.
        var integerStr = ""
        var decimalStr = ""
        var index = str.indexOf(".")
        if (index > 0) {
            integerStr = str.substring(0, index)
            decimalStr = str.substring(index + 1)
        } else {
            integerStr = str
        }
        if (integerStr.length > 8 || decimalStr.length > 10) {
            binding.downValueText.text = result.toDouble().toString()
        } else {

            numberFormat.maximumFractionDigits = 10
            str = numberFormat.format(result)
            binding.downValueText.text = str
        }
    }
}
