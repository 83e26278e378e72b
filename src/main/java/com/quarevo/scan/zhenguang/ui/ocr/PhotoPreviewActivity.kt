/*
 * State shared with separate action objects: photo, secondPhoto, tempPhoto and displayPhoto hold
 * page lists and currentIndex the page on show, and those actions read and write these public
 * fields directly. initView reads the photos, contentType and isEdit extras, wires buttons to
 * actions and observes PhotoPreviewViewModel events, which drive dialogs, the landmark result
 * screen and result codes. Page edits go through replacePath into secondPhoto when present, else
 * photo, and into the adapter. The companion functions are static entry points for the actions and
 * the pager.
 */
package com.quarevo.scan.zhenguang.ui.ocr

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.format.task.throttleClick
import app.main.core.feature.ocr.photo.adapter.PhotoPreviewAdapter
import app.ocr.common.ui.databinding.ActivityPhotoPreviewDrawstepBinding
import app.ocr.common.ui.photo.preview.PreviewPageChangeCallback
import app.ocr.photo.IdentifyTextDialog
import app.ocr.photo.PhotoPreviewViewModel
import app.ocr.photo.common.preview.task.ShowWatermarkPreviewAction
import app.ocr.photo.preview.edit.actions.ShowWatermarkDialogAction
import app.ocr.photo.preview.edit.actions.PreviewMenuActionListener
import app.permission.dialog.CommonTipDialog
import app.permission.dialog.ProgressTipDialog
import app.scan.common.core.ocr.photo.ExitCropModeAction
import app.scan.common.core.ocr.photo.ApplyCropAction
import app.scan.common.core.ocr.photo.SetupPhotoListAction
import app.scan.common.core.ocr.photo.HandlePhotoAction
import app.ui.Action.Action.document.app.DocumentInsertCoroutine
import app.ui.base.BaseActivity
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog
import app.util.StatusBarHelper
import app.util.CommonUtils
import com.bumptech.glide.Glide
import com.example.docreader.app.ocr.photo.RotatePhotoAction
import com.example.docreader.app.ocr.photo.RefreshPreviewAction
import com.example.docreader.app.ocr.photo.ShowPreviewRetakeDialogAction
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import com.quarevo.scan.zhenguang.ui.ocr.crop.CropView
import com.quarevo.scan.zhenguang.ui.ocr.crop.FrameOverlayView
import kotlinx.coroutines.launch

/**
 * Preview of the pages just taken or picked (or of a document being edited): pages in a pager with
 * previous/next, rotate, crop to the overlay frame, retake a page, a watermark, and the main action
 * of the content type (text recognition, landmark recognition, watermark save).
 */
class PhotoPreviewActivity : BaseActivity() {

    /**
     * Pages from the "photos" extra.
     */
    @JvmField var photo: Photo? = null
    /** The watermarked copy of photo, shown and saved instead of it once made. */
    @JvmField var secondPhoto: Photo? = null
    /**
     * Pages that ApplyTempPhotoAction writes onto the photo on show; set to the watermarked copy
     * on WatermarkApplied.
     */
    @JvmField var tempPhoto: Photo? = null
    /**
     * Source of the pager list; starts as photo and switches to the watermarked copy.
     */
    @JvmField var displayPhoto: Photo? = null
    /**
     * Picks the main action label, shows the watermark button for 9 and lets saveDocument store
     * only 3, 8 and 10.
     */
    @JvmField var contentType = 0
    @JvmField var isEdit = false
    /**
     * Zero-based page on show; read by getCurrentPath, replacePath, the previous/next buttons and
     * the indicator.
     */
    @JvmField var currentIndex = 0
    @JvmField var currentPosition = 0
    /**
     * Page a retake was asked for; copied into currentIndex when the retake returns.
     */
    @JvmField var clickedIndex = 0
    @JvmField var watermarkDialog: EditContentDialog? = null
    @JvmField var dialog: CommonTipDialog? = null
    /**
     * Lazy so that binding, set in initView, is read on first use only; reading it before initView
     * throws because binding is lateinit.
     */
    @JvmField val cropFrameOverlay: Lazy<FrameOverlayView> = lazy { binding.frameOverlay }

    lateinit var binding: ActivityPhotoPreviewDrawstepBinding
    lateinit var viewModel: PhotoPreviewViewModel
    private var progressDialog: ProgressTipDialog? = null

    val adapter by lazy { PhotoPreviewAdapter(this) }

    override fun getLayoutId(): Int = R.layout.activity_photo_preview_drawstep

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityPhotoPreviewDrawstepBinding.bind(contentRoot())
        viewModel = ViewModelProvider(this).get(PhotoPreviewViewModel::class.java)
        StatusBarHelper.applyStatusBarPadding(this, binding.lyTopTitle.container)

        // A missing extra leaves photo and displayPhoto null; the title is then empty and the
        // pager shows no pages.
        photo = intent.getParcelableExtra("photos")
        contentType = intent.getIntExtra("contentType", 0)
        isEdit = intent.getBooleanExtra("isEdit", false)
        // Same object as photo until a watermark is applied.
        displayPhoto = photo

        binding.lyTopTitle.screenTitleText.text = photo?.title ?: ""
        // back leaves crop mode first
        binding.lyTopTitle.backButton.setOnClickListener {
            if (binding.cropLayout.visibility == View.VISIBLE) ExitCropModeAction(this).invoke() else finish()
        }
        // Runs after displayPhoto is set, since preview reads it to fill the pager.
        SetupPhotoListAction(this).invoke()
        // backButton steps to the previous page and helpButton to the next, both counted from
        // currentIndex; ViewPager2 clamps an index past either end.
        binding.backButton.setOnClickListener { binding.vpPhoto.currentItem = currentIndex - 1 }
        binding.helpButton.setOnClickListener { binding.vpPhoto.currentItem = currentIndex + 1 }

        binding.ivRotate.throttleClick { RotatePhotoAction(this).invoke() }
        binding.ivRetake.throttleClick { ShowPreviewRetakeDialogAction(this).invoke() }
        binding.ivWatermark.throttleClick { ShowWatermarkDialogAction(this).invoke() }
        binding.ivWatermark.visibility = if (contentType == 9) View.VISIBLE else View.GONE

        // Each label is paired with the int code PreviewMenuActionListener receives; only the
        // first label depends on contentType.
        binding.previewMenu.setItems(
            listOf(
                mainActionLabel() to 0,
                "裁剪" to 3,
                "确认裁剪" to 7,
                "完成" to 1
            )
        )
        binding.previewMenu.action = PreviewMenuActionListener(this)

        // A null action falls to the else branch and does nothing.
        viewModel.actions.observe(this) { event -> onViewModelAction(event.value) }
    }

    /**
     * Types 8 and 9 get their own labels; every other type, 0 included, gets the default.
     */
    private fun mainActionLabel(): String = when (contentType) {
        8 -> "地标识别"
        9 -> "保存"
        else -> "识别文字"
    }

    private fun onViewModelAction(action: PhotoPreviewViewModel.Action?) {
        when (action) {
            is PhotoPreviewViewModel.Action.ShowLoading -> {
                // Built on the first ShowLoading and reused after.
                progressDialog = progressDialog ?: ProgressTipDialog(this, ProgressTipDialog.ProgressStyle.CIRCLE_ONLY)
                progressDialog?.show(supportFragmentManager)
            }
            is PhotoPreviewViewModel.Action.HideLoading -> progressDialog?.dismiss()
            is PhotoPreviewViewModel.Action.Progress -> progressDialog?.update(action.index, action.total)
            is PhotoPreviewViewModel.Action.Toast -> CommonUtils.showToast(BaseApp, action.message, Toast.LENGTH_SHORT)
            is PhotoPreviewViewModel.Action.RecognitionDone ->
                IdentifyTextDialog(this, action.texts.toMutableList()).show(supportFragmentManager)
            is PhotoPreviewViewModel.Action.LandmarkSuccess ->
                startActivityForResult(
                    Intent(this, LandmarkResultActivity::class.java)
                        .putExtra("image", action.imagePath)
                        .putExtra("landmarkResult", action.landmark),
                    777
                )
            is PhotoPreviewViewModel.Action.WatermarkApplied -> {
                // All three fields point at the same marked photo, so the pager, the crop view and
                // ApplyTempPhotoAction all work on the watermarked pages.
                secondPhoto = action.markedPhoto
                tempPhoto = action.markedPhoto
                displayPhoto = action.markedPhoto
                RefreshPreviewAction(this).invoke()
                ShowWatermarkPreviewAction(this).invoke()
            }
            is PhotoPreviewViewModel.Action.RotateDone -> replacePath(action.path)
            is PhotoPreviewViewModel.Action.Saved -> {
                // The opener receives 999 here and after a confirmed landmark result.
                setResult(999, Intent())
                finish()
            }
            else -> Unit
        }
    }

    /**
     * page is one-based; e.g. currentIndex 0 of 3 pages shows 1/3.
     */
    fun updatePageIndicator(page: Int, count: Int) {
        binding.tvIndicator.text = "$page/$count"
    }

    /** Path of the page on show, from the watermarked copy when there is one. */
    fun getCurrentPath(): String? = (secondPhoto ?: photo)?.paths?.getOrNull(currentIndex)

    fun getCropView(): CropView = binding.cropView

    /** Puts path in place of the page on show. */
    fun replacePath(path: String) {
        // Edits the watermarked copy when there is one, else the original; with neither, nothing
        // changes.
        val target = secondPhoto ?: photo ?: return
        // Works on a new list and writes it back whole; null paths become an empty list, which the
        // index check then rejects.
        val paths = target.paths.orEmpty().toMutableList()
        // An out-of-range index, e.g. 3 with three pages, leaves the model and the pager
        // unchanged.
        if (currentIndex !in paths.indices) return
        paths[currentIndex] = path
        target.paths = paths
        // Keeps the pager item in step with the model list.
        adapter.setData(currentIndex, path)
    }

    fun setCropMode(crop: Boolean) = setCropLayerVisible(this, crop)

    /**
     * With no current path the crop view keeps its previous file, but crop mode still opens.
     */
    fun showCropLayout() {
        getCurrentPath()?.let { binding.cropView.setFilePath(it) }
        setCropMode(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // a retaken page replaces the page the retake was asked for
            requestCode == 600 && resultCode == 601 -> {
                // Only the first path of the returned photo is used; with none, the result is
                // ignored.
                val path = data?.getParcelableExtra<Photo>("photos")?.paths?.firstOrNull() ?: return
                // The replacement lands on the page the retake was asked for, even when
                // currentIndex has changed since.
                currentIndex = clickedIndex
                replacePath(path)
            }
            requestCode == 777 && resultCode == 778 -> {
                // The landmark result screen was confirmed, so the pages are stored before the
                // activity closes.
                saveDocument()
                setResult(999, Intent())
                finish()
            }
        }
    }

    /** Stores the pages of a finished scan as a document of the screen's content type, titled by the type. */
    fun saveDocument() {
        // Other content types return without storing anything.
        if (contentType != 3 && contentType != 8 && contentType != 10) return
        // Same secondPhoto-before-photo choice as getCurrentPath, so a watermarked copy is stored
        // in place of the original.
        val pages = (secondPhoto ?: photo)?.paths.orEmpty().toMutableList()
        // The insert runs as a coroutine, so saveDocument returns before it completes.
        lifecycleScope.launch { DocumentInsertCoroutine(null, contentType, pages).execute() }
    }

    companion object {
        /** Puts the pager to the pages and follows its paging. */
        @JvmStatic
        fun setupPhotoList(activity: PhotoPreviewActivity) {
            // The adapter must be set before preview pushes the list into it.
            activity.binding.vpPhoto.adapter = activity.adapter
            // Each call registers another callback, so this runs once per screen.
            activity.binding.vpPhoto.registerOnPageChangeCallback(PreviewPageChangeCallback(activity))
            preview(activity)
        }

        /** Shows the pages on show (the watermarked copy once made) in the pager. */
        @JvmStatic
        fun preview(activity: PhotoPreviewActivity) {
            val paths = activity.displayPhoto?.paths.orEmpty()
            // Replaces the whole list; the indicator shows currentIndex + 1 over the new count,
            // e.g. index 2 of 5 pages gives 3/5.
            activity.adapter.setNewInstance(paths.toMutableList())
            activity.updatePageIndicator(activity.currentIndex + 1, paths.size)
        }

        /** Shows (or hides) the first two pages of the watermarked copy under the pager. */
        @JvmStatic
        fun setSecondPhoto(activity: PhotoPreviewActivity, show: Boolean) {
            val binding = activity.binding
            // show false gives an empty list, which hides the strip and both thumbnails.
            val paths = if (show) activity.secondPhoto?.paths.orEmpty() else emptyList()
            // The strip shows with at least one path; e.g. a single path loads ivOne and hides
            // ivTwo.
            binding.lyWatermark.visibility = if (paths.isEmpty()) View.GONE else View.VISIBLE
            paths.getOrNull(0)?.let { Glide.with(activity).load(it).into(binding.ivOne) }
            binding.ivTwo.visibility = if (paths.size >= 2) View.VISIBLE else View.GONE
            paths.getOrNull(1)?.let { Glide.with(activity).load(it).into(binding.ivTwo) }
        }

        /** Crop mode: the crop layer over the page in place of the pager. */
        @JvmStatic
        fun setCropLayerVisible(activity: PhotoPreviewActivity, crop: Boolean) {
            // The crop layer and the pager are always set opposite, so exactly one of them is
            // visible.
            activity.binding.cropLayout.visibility = if (crop) View.VISIBLE else View.GONE
            activity.binding.vpPhoto.visibility = if (crop) View.GONE else View.VISIBLE
        }

        /** The main action of the content type. */
        @JvmStatic
        fun handlePhoto(activity: PhotoPreviewActivity) {
            HandlePhotoAction(activity).invoke()
        }

        /** Shows the crop frame over the page on show. */
        @JvmStatic
        fun showCropFrame(activity: PhotoPreviewActivity) {
            activity.showCropLayout()
        }

        /** Crops the page to the frame and puts the cut in its place. */
        @JvmStatic
        fun cropToFrame(activity: PhotoPreviewActivity) {
            // The crop is applied only while crop mode is on; otherwise the call does nothing.
            if (activity.binding.cropLayout.visibility == View.VISIBLE) ApplyCropAction(activity).invoke()
        }

        /**
         * Static access to getCurrentPath for callers that hold only the activity.
         */
        @JvmStatic
        fun getPhotoPath(activity: PhotoPreviewActivity): String? = activity.getCurrentPath()
    }
}
