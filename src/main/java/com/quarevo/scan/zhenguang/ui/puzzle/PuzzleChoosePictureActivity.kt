/*
 * Lets the user pick photos from the device gallery and sends two to six of their paths to
 * PuzzleResultActivity. initView sets up the four-column grid, the horizontal checked strip and
 * the buttons. initData attaches the grid adapter over allPictures and loads photos in the
 * background. Both click handlers keep each bean's isChecked flag in step with selectedUrls, which
 * the strip displays in pick order. When the result screen returns RESULT_OK for request code 2,
 * this screen closes as well.
 */
package com.quarevo.scan.zhenguang.ui.puzzle

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.puzzle.bean.PuzzleChoosePicBean
import app.feature.common.common.ui.puzzle.adapter.PuzzleCheckedPictureAdapter
import app.feature.common.common.ui.puzzle.adapter.PuzzlePictureGridAdapter
import app.format.task.throttleClick
import app.format.util.PhotoRepository
import app.ui.base.BaseActivity
import app.ui.binding.ActivityPuzzleChoosePictureBinding
import app.util.StatusBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PuzzleChoosePictureActivity : BaseActivity() {
    private lateinit var binding: ActivityPuzzleChoosePictureBinding
    var chooseAdapter: PuzzlePictureGridAdapter? = null
    private val pictureAdapter = PuzzleCheckedPictureAdapter()
    private val allPictures = mutableListOf<PuzzleChoosePicBean>()
    /**
     * Paths in the order they were picked; strip positions index into this list, and it is sent as
     * the "imageUriList" extra.
     */
    private val selectedUrls = arrayListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityPuzzleChoosePictureBinding.bind(contentRoot())
        StatusBarHelper.applyStatusBarPadding(this, binding.headerLayout)
        StatusBarHelper.setStatusBarDarkFont(this, true)

        // 初始化 RecyclerView 布局
        binding.candidatePictureList.layoutManager = GridLayoutManager(this, 4)
        binding.candidatePictureList.itemAnimator = null
        binding.checkedList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.checkedList.itemAnimator = null
        binding.checkedList.adapter = pictureAdapter

        // 设置按钮点击事件
        binding.closeIcon.throttleClick { finish() }
        binding.nextStepText.throttleClick {
            // One pick shows the minimum toast, two to six launch the result screen, and seven or
            // more show the maximum toast.
            if (selectedUrls.size < 2) {
                BaseApp.showToast("请选择至少2张图片")
                return@throttleClick
            }
            if (selectedUrls.size <= 6) {
                startActivityForResult(
                    Intent(this, PuzzleResultActivity::class.java)
                        .putStringArrayListExtra("imageUriList", selectedUrls), 2
                )
            } else BaseApp.showToast("图片不能超过6张")
        }
        // 从已选列表中移除图片，并取消其在图片列表中的选中状态
        pictureAdapter.listener = PuzzleCheckedPictureAdapter.OnConfirmListener { position ->
            if (position in selectedUrls.indices) {
                // The path is read before removeAt, because removal shifts later entries; the
                // indices check ignores positions the strip no longer holds.
                val tempPath = selectedUrls[position]
                // Only the first bean with that path is unchecked, and its grid position is
                // unknown, so the whole grid is refreshed.
                allPictures.firstOrNull { it.url == tempPath }?.isChecked = false
                chooseAdapter?.notifyDataSetChanged()
                selectedUrls.removeAt(position)
                pictureAdapter.setList(selectedUrls)
                binding.checkedCountText.text = selectedUrls.size.toString()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_puzzle_choose_picture
    }

    override fun initData() {
        // 初始化适配器
        chooseAdapter = PuzzlePictureGridAdapter(allPictures)
        chooseAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            // 获取点击的图片实体类
            val chooseBean = adapter.data[position] as PuzzleChoosePicBean
            // 验证图片是否可用
            BitmapFactory.decodeFile(chooseBean.url)?.let {
                // 图片过大则跳过
                if (it.height > 3000) {
                    // A height of 3001 is rejected and 3000 is accepted; width is never checked.
                    BaseApp.showToast("该图片过大，请选择其他图片")
                    return@setOnItemChildClickListener
                }
                if (view.id == R.id.item_choose_picture_pic) {
                    // 设置状态
                    chooseBean.isChecked = !chooseBean.isChecked
                    // A null url is stored as an empty string.
                    if (chooseBean.isChecked) selectedUrls.add(chooseBean.url ?: "")
                    else selectedUrls.remove(chooseBean.url)
                    // 刷新布局
                    chooseAdapter!!.notifyItemChanged(position)
                    pictureAdapter.setList(selectedUrls)
                    // Keeps the newest pick, the last entry, visible in the strip.
                    if (selectedUrls.isNotEmpty()) binding.checkedList.scrollToPosition(
                        selectedUrls.size - 1
                    )
                    binding.checkedCountText.text = selectedUrls.size.toString()
                }
            } ?: BaseApp.showToast("该图片显示错误，请选择其他图片")
        }
        binding.candidatePictureList.adapter = chooseAdapter
        // 读取图片
        lifecycleScope.launch {
            // The media query runs on the IO dispatcher, and the list is updated back on the main
            // thread.
            val photos = withContext(Dispatchers.IO) {
                PhotoRepository.query(contentResolver, PhotoRepository.QueryOptions())
            }
            // allPictures is the list the adapter was built with, so it is refilled in place
            // before setList.
            allPictures.clear()
            allPictures.addAll(photos.map { PuzzleChoosePicBean(it.path) })
            chooseAdapter?.setList(allPictures)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 matches the launch from nextStepText.
        if (resultCode == RESULT_OK && requestCode == 2) finish()
    }
}
