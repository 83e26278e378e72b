/*
 * Lets the user pick one photo from a four-column grid of device photos, or take a new one with
 * the camera, then opens VisionStretchActivity with the chosen image location and the from_statu
 * value. Photos are loaded by the view model once storage permission is granted. Its state
 * LiveData refills the list that was handed to the adapter. Selection is single: the activity's
 * checkedPositions, the adapter's checkedPositions and selectedUrls are cleared and refilled
 * together. A camera result saves the image, keeps its path in pendingImagePath, and reloads the
 * photos so the new one can be preselected.
 */
package com.quarevo.scan.zhenguang.ui.vision

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.vision.bean.VisionChoosePicBean
import app.ui.base.BaseActivity
import app.format.task.cameraPermissions
import app.format.task.storagePermissions
import app.format.task.checkPermission
import app.format.task.throttleClick
import app.ui.binding.ActivityVisionChoosePictureBinding
import app.util.StatusBarHelper
import app.util.CommonUtils
import app.ui.vision.VisionSelectPictureViewModel
import com.app.core.ui.feature.vision.adapter.VisionChoosePicAdapter

class VisionSelectPictureActivity : BaseActivity() {
    /**
     * Passed to the adapter at construction and never reassigned; each PhotosLoaded clears and
     * refills it in place.
     */
    val pictures = mutableListOf<VisionChoosePicBean>()
    val checkedPositions = mutableMapOf<Int, Boolean>() // 用于记录每个位置是否被选中
    val selectedUrls = mutableListOf<String>() // 用于存储选中的图片 URL
    private var adapter: VisionChoosePicAdapter? = null
    private lateinit var viewModel: VisionSelectPictureViewModel
    /**
     * Set only by a successful camera result, and read and nulled by the next PhotosLoaded.
     */
    private var pendingImagePath: String? = null
    /**
     * Defaults to 11 when the extra is absent; it is passed to the adapter and to the next screen.
     */
    private var fromStatus: Int = 11
    private lateinit var binding: ActivityVisionChoosePictureBinding

    override fun getLayoutId(): Int = R.layout.activity_vision_choose_picture

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityVisionChoosePictureBinding.bind(contentRoot())
        viewModel = ViewModelProvider(this)[VisionSelectPictureViewModel::class.java]

        StatusBarHelper.applyStatusBarPadding(this, binding.rl)
        StatusBarHelper.setStatusBarDarkFont(this, true)

        fromStatus = intent.getIntExtra("from_statu", 11)

        binding.rv.layoutManager = GridLayoutManager(this, 4)
        binding.rv.itemAnimator = null
        adapter = VisionChoosePicAdapter(this, pictures, fromStatus)
        binding.rv.adapter = adapter

        // Each cell spans one of the four grid columns.
        adapter!!.setGridSpanSizeLookup { _, _, _ -> 1 }
        adapter!!.setOnItemChildClickListener { quickAdapter, view, position ->
            val item = quickAdapter.data[position] as VisionChoosePicBean
            when (view.id) {
                R.id.iv_choose_pic -> {
                    // Both maps and the URL list are cleared first, so one photo is selected at a
                    // time: tapping position 3 and then 7 leaves only {7: true} and item 7's URL.
                    checkedPositions.clear()
                    adapter!!.checkedPositions.clear()
                    selectedUrls.clear()

                    checkedPositions[position] = true
                    // A null URL is stored as an empty string, which the Next button's isBlank
                    // check reports as no photo chosen.
                    selectedUrls.add(item.url ?: "")
                    adapter!!.checkedPositions.put(position, true)

                    quickAdapter.notifyDataSetChanged()
                    binding.tvSure.text = "下一步"
                }
                R.id.iv_choose_camera -> {
                    // Request code 1 here matches the requestCode == 1 check in onActivityResult.
                    checkPermission(cameraPermissions, 1) {
                        val intent = Intent(this, VisionTakeCameraActivity::class.java)
                        startActivityForResult(intent, 1)
                    }
                }
            }
        }

        binding.ivClose.setOnClickListener { finish() }

        binding.tvSure.throttleClick {
            val selectedUrl = selectedUrls.firstOrNull()
            // Only the first stored URL is used; an empty list or a blank URL shows the toast
            // instead.
            if (selectedUrl == null || selectedUrl.isBlank()) {
                CommonUtils.showToast(BaseApp, "未选择照片", Toast.LENGTH_SHORT)
            } else {
                startActivity(
                    Intent(this, VisionStretchActivity::class.java)
                        .putExtra("from_statu", fromStatus)
                        .putExtra("imageUri", selectedUrl)
                )
                // The activity finishes, so going back from the stretch screen skips this picker.
                finish()
            }
        }

        viewModel.state.observe(this) { state ->
            when (state) {
                is VisionSelectPictureViewModel.Action.PhotosLoaded -> {
                    pictures.clear()
                    pictures.addAll(state.items)

                    // A selection is rebuilt only when a camera photo is pending; a plain reload
                    // keeps the maps as they were.
                    pendingImagePath?.let { targetUrl ->
                        pendingImagePath = null
                        adapter?.checkedPositions?.clear()
                        checkedPositions.clear()
                        selectedUrls.clear()

                        // Marks no cell when the new photo is not in the list yet
                        val targetIndex = pictures.indexOfFirst {
                            it.itemType == VisionChoosePicBean.LIST && it.url == targetUrl
                        }.takeIf { it >= 0 } ?: -1
                        // The path is added even when no grid cell matches, so Next still forwards
                        // the camera photo.
                        selectedUrls.add(targetUrl)
                        if (targetIndex >= 0 && targetIndex < pictures.size) {
                            checkedPositions[targetIndex] = true
                            adapter?.checkedPositions?.put(targetIndex, true)
                        }
                        binding.tvSure.text = "下一步"
                    }

                    adapter?.notifyDataSetChanged()
                }
                is VisionSelectPictureViewModel.Action.Toast -> {
                    Toast.makeText(
                        BaseApp.context,
                        state.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Photos load only after storage permission is granted (request code 2).
        checkPermission(storagePermissions, 2) {
            viewModel.loadSystemPhotos(contentResolver)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A result without an imageUri extra returns with no reload.
            val imagePath = data?.getStringExtra("imageUri") ?: return
            viewModel.repository.saveToMediaStore(this, imagePath)
            sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$imagePath"))
            )
            // It is set before the delayed reload, so the PhotosLoaded that reload produces can
            // mark the photo.
            pendingImagePath = imagePath
            // The reload is posted to the main looper to run 1000 ms later, after the save and the
            // scan broadcast have been issued.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.loadSystemPhotos(contentResolver)
            }, 1000)
        }
    }
}
