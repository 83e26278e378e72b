/*
 * Lets the user pick one unit and hands it back to the calling screen. The caller passes an
 * integer under "unitType", and initData maps it to one of the UnitLists lists and shows that list
 * in a vertical RecyclerView. A tap sets RESULT_OK with the chosen entry under "UnitBean" and
 * closes the screen. The back arrow closes without setting a result, so the caller gets Android's
 * default RESULT_CANCELED.
 */
package com.quarevo.scan.zhenguang.ui.convert

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StatusBarHelper
import app.ui.base.BaseActivity
import app.ui.binding.ActivitySelectUnitBinding
import com.quarevo.scan.zhenguang.R
import ui.convert.unit.UnitLists
import ui.convert.unit.list.city.index.adapter.UnitListAdapter

class UnitSelectActivity : BaseActivity() {
    /**
     * Assigned in initView; initData reads it, so it must run after initView.
     */
    lateinit var binding: ActivitySelectUnitBinding
    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivitySelectUnitBinding.bind(contentRoot())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_unit
    }

    override fun initData() {
        StatusBarHelper.applyStatusBarPadding(this, binding.headerLayout)
        StatusBarHelper.setStatusBarDarkFont(this, false)
        binding.screenTitleText.text = "选择单位"
        binding.backImage.setOnClickListener {
            finish()
        }
        // A missing extra gives 0, which matches no branch, so the screen returns early with the
        // header but no list.
        val unitType = this@UnitSelectActivity.intent.getIntExtra("unitType", 0)
        val list = when (unitType) {
            4 -> UnitLists.dataSizeUnits
            6 -> UnitLists.lengthUnits
            7 -> UnitLists.areaUnits
            8 -> UnitLists.volumeUnits
            9 -> UnitLists.temperatureUnits
            10 -> UnitLists.speedUnits
            11 -> UnitLists.timeUnits
            12 -> UnitLists.weightUnits
            else -> null
        } ?: return
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@UnitSelectActivity, RecyclerView.VERTICAL, false)
            // Position indexes the same list given to setNewInstance, so tapping the third row
            // returns list[2].
            adapter = UnitListAdapter().let { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    setResult(
                        Activity.RESULT_OK, Intent().putExtra(
                            "UnitBean",
                            list[position]
                        )
                    )
                    finish()
                }
                adapter.setNewInstance(list)
                adapter
            }
        }
    }


}
