/*
 * Builds one tall image out of the image paths passed in the intent's "imageUriList" extra, shows
 * it as a preview and saves it when the user asks. initView reads the paths and wires the buttons,
 * and initData stitches the images on a BackgroundTask, delivering the result to showPuzzleBitmap
 * or onProcessError. The stitched result is kept in puzzleBitmap: the save button reads it, and
 * onDestroy recycles it. Both tasks share one lazily created loading dialog, which every success
 * or error path dismisses.
 */
package com.quarevo.scan.zhenguang.ui.puzzle

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import app.ui.binding.ActivityPuzzleResultViewBinding
import app.format.task.throttleClick
import app.module.feature.scan.vision.task.async.BackgroundTask
import app.feature.common.common.ui.puzzle.PuzzleSavedListener
import app.feature.common.common.ui.puzzle.PuzzleSaveCallable
import app.ui.base.BaseActivity
import app.util.StatusBarHelper
import app.util.fitStatusBar
import app.util.setTranslucent
import app.permission.dialog.ProgressTipDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import kotlin.math.max

class PuzzleResultActivity : BaseActivity() {

    /**
     * Bound to contentRoot() in initView, so any method that touches the views must run after
     * initView.
     */
    private lateinit var binding: ActivityPuzzleResultViewBinding
    private var loadingDialog: ProgressTipDialog? = null
    /**
     * Holds the extra read in initView, or null when the intent lacks it; initData depends on
     * initView having filled it.
     */
    private var imageUris: ArrayList<String>? = null
    /**
     * Stays null until the stitching task succeeds, so a save tapped before then only shows the
     * retry toast.
     */
    private var puzzleBitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_puzzle_result
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityPuzzleResultViewBinding.bind(contentRoot())
        imageUris = intent?.getStringArrayListExtra("imageUriList")
        StatusBarHelper.fitStatusBar(this, binding.puzzleTitleRl)
        StatusBarHelper.setTranslucent(this, true)
        binding.puzzleClose.throttleClick { this.finish() }
        binding.puzzleSave.throttleClick {
            val bitmap = puzzleBitmap
            // This one guard covers two cases: no result yet, and a result already recycled in
            // onDestroy.
            if (bitmap != null && !bitmap.isRecycled) {
                showLoadingDialog()
                // The actual writing happens in PuzzleSaveCallable on a BackgroundTask, and its
                // result goes to PuzzleSavedListener; this activity only manages the dialog and
                // the error toast.
                val provider = PuzzleSaveCallable<Bitmap?>(this, bitmap)
                val future = BackgroundTask<Bitmap?>(provider)
                val savedListener = PuzzleSavedListener<Bitmap?>(this)
                future.addSuccessCallback(savedListener)
                val dismissRunnable = BackgroundTask.CompleteCallback { this.dismissLoadingDialog() }
                future.addRunnable(dismissRunnable)
                // Dismisses the dialog here as well, and the throwable is ignored in favour of a
                // fixed toast.
                val errorCb = BackgroundTask.ErrorCallback { throwable: Throwable ->
                    dismissLoadingDialog()
                    Toast.makeText(
                        BaseApp.context,
                        "图片过大，请重新选择图片",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                future.addErrorCallback(errorCb)
            } else {
                Toast.makeText(BaseApp.context, "图片未生成，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initData() {
        val paths = imageUris
        // A missing or empty list ends the activity before any dialog opens, so this path never
        // passes stitchBitmaps an empty list.
        if (paths == null || paths.isEmpty()) {
            Toast.makeText(BaseApp.context, "图片无效", Toast.LENGTH_SHORT).show()
            this.finish()
            return
        }
        showLoadingDialog()
        // stitchBitmaps throws when nothing decodes; that exception reaches errorCb, and
        // onProcessError then closes the screen.
        val provider: Callable<Bitmap?> = Callable<Bitmap?> { stitchBitmaps(paths) }
        val future = BackgroundTask<Bitmap?>(provider)
        val showCb = BackgroundTask.SuccessCallback<Bitmap?> { puzzleBitmap: Bitmap? ->
            this.showPuzzleBitmap(puzzleBitmap)
        }
        future.addSuccessCallback(showCb)
        val errorCb = BackgroundTask.ErrorCallback { throwable: Throwable ->
            this.onProcessError(
                throwable
            )
        }
        future.addErrorCallback(errorCb)
    }

    /**
     * Success path of the stitching task: it closes the dialog opened in initData and stores the
     * bitmap for the save button.
     */
    fun showPuzzleBitmap(bitmap: Bitmap?) {
        dismissLoadingDialog()
        puzzleBitmap = bitmap
        binding.puzzlePreview.setImageBitmap(bitmap)
    }

    /**
     * Writes a JPEG through MediaStore into DCIM/<folderName> under a name like
     * IMG_1700000000000.jpg; a null folderName is concatenated as the text "null".
     */
    fun saveToDcimWithMediaStore(activity: Activity, folderName: String?, bitmap: Bitmap) {
        val fileName = "IMG_" + System.currentTimeMillis() + ".jpg"
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + folderName)

        // Uses the external image collection while external storage is mounted, and the internal
        // one otherwise.
        val collectionUri =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.INTERNAL_CONTENT_URI

        // When insert returns null, nothing is written and no error is raised.
        val itemUri = activity.contentResolver.insert(collectionUri, contentValues)
        if (itemUri != null) {
            try {
                // If the resolver gives no stream, the method returns without writing anything.
                val out = activity.contentResolver.openOutputStream(itemUri) ?: return
                out.use {
                    // Compresses at maximum JPEG quality; use closes the stream even if compress
                    // or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                activity.contentResolver.delete(itemUri, null, null)
                throw e
            }
        }
    }

    /**
     * Ends the activity on any failure, so the user goes back to choose images again.
     */
    fun onProcessError(e: Throwable?) {
        dismissLoadingDialog()
        Toast.makeText(BaseApp.context, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show()
        this.finish()
    }

    /**
     * The dialog is created once and then reused by the stitching task and every save.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = ProgressTipDialog(
                this,
                ProgressTipDialog.ProgressStyle.CIRCLE_ONLY
            )
        }
        loadingDialog!!.show(supportFragmentManager)
    }

    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Dismisses the dialog before dropping it, then recycles and clears the bitmap so later checks
     * see it as gone.
     */
    override fun onDestroy() {
        dismissLoadingDialog()
        loadingDialog = null
        if (puzzleBitmap != null && !puzzleBitmap!!.isRecycled) {
            puzzleBitmap!!.recycle()
        }
        puzzleBitmap = null
        super.onDestroy()
    }

    companion object {
        // Decodes the images, applies their EXIF rotation and stacks them vertically, centered horizontally
        fun stitchBitmaps(list: List<String>): Bitmap? {
            // Stays null if no path decodes, which leads to the exception at the end.
            var resultBitmap: Bitmap? = null
            if (!list.isEmpty()) {
                val bitmaps: MutableList<Bitmap?> = ArrayList<Bitmap?>()
                for (pathname in list) {
                    // decodeFile yields null for a path it cannot read; that entry is then
                    // skipped.
                    val src = BitmapFactory.decodeFile(File(pathname).absolutePath)
                    var rotatedBitmap: Bitmap? = null
                    var exif: ExifInterface? = null
                    // If the EXIF data can't be read, the failure is logged and the image is used
                    // without rotation.
                    try {
                        exif = ExifInterface(File(pathname))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (exif != null && src != null) {
                        val orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED
                        )
                        val rotationDegrees: Int
                        // Mirrored orientations map to the same angle as their rotated
                        // counterparts; only rotation is applied, never a flip.
                        when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> rotationDegrees =
                                90

                            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> rotationDegrees =
                                180

                            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> rotationDegrees =
                                270

                            else -> rotationDegrees = 0
                        }
                        // With a 90 or 270 rotation, width and height swap, e.g. 4000x3000 becomes
                        // 3000x4000; the source is recycled because only the rotated copy is kept.
                        if (rotationDegrees != 0) {
                            val matrix = Matrix()
                            matrix.setRotate(rotationDegrees.toFloat())
                            rotatedBitmap = Bitmap.createBitmap(
                                src, 0, 0, src.width, src.height, matrix, true
                            )
                            if (!src.isRecycled) {
                                src.recycle()
                            }
                        }
                    }
                    val finalBitmap = if (rotatedBitmap != null) rotatedBitmap else src
                    if (finalBitmap != null) {
                        bitmaps.add(finalBitmap)
                    }
                }
                // Copies the non-null entries into the list that is measured and drawn below.
                if (!bitmaps.isEmpty()) {
                    val validImages: MutableList<Bitmap?> = ArrayList<Bitmap?>()
                    for (img in bitmaps) {
                        if (img != null) {
                            validImages.add(img)
                        }
                    }
                    if (!validImages.isEmpty()) {
                        // The canvas is as wide as the widest image and as tall as all heights
                        // added; e.g. 1000x500 and 800x300 give 1000x800.
                        var totalHeight = 0
                        var maxWidth = 0
                        for (img in validImages) {
                            // Takes the maximum in Double and converts back to Int; widths are
                            // whole numbers, so nothing is lost.
                            maxWidth = max(maxWidth.toDouble(), img!!.width.toDouble()).toInt()
                            totalHeight += img.height
                        }
                        resultBitmap =
                            Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(resultBitmap)
                        var currentHeight = 0
                        for (bitmap in validImages) {
                            // Centres each image; dividing by 2f allows half-pixel offsets, e.g.
                            // (1000-799)/2f = 100.5.
                            val left = (maxWidth - bitmap!!.width) / 2f
                            // Each image starts where the previous one ended; in the 1000x800
                            // example the second image is drawn at top 500.
                            val actualTop = currentHeight
                            canvas.drawBitmap(bitmap, left, actualTop.toFloat(), null)
                            currentHeight += bitmap.height
                        }
                    }
                }
            }
            // Converting an empty result into an exception sends it down the task's error path
            // rather than the success path.
            if (resultBitmap == null) {
                throw IllegalStateException("puzzle bitmap is null")
            }
            return resultBitmap
        }

        /**
         * File-path save into the public DCIM folder as a PNG; createTempFile inserts generated
         * characters between "IMG_" and ".png", so names don't collide.
         */
        @JvmStatic
        fun saveToDcim(context: PuzzleResultActivity, folderName: String?, bitmap: Bitmap) {
            val dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + folderName
            val dcimDir = File(dcimPath)

            // Continues when the folder already exists or can be created; otherwise it throws
            // IOException naming the path.
            if ((dcimDir.exists() && dcimDir.isDirectory()) || dcimDir.mkdirs()) {
                try {
                    val finalImageFile = File.createTempFile("IMG_", ".png", dcimDir)
                    FileOutputStream(finalImageFile).use { fileOut ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut)
                        fileOut.flush()
                    }

                    // Asks the media scanner to index the new file, with no MIME type and no
                    // completion callback.
                    MediaScannerConnection.scanFile(
                        context.applicationContext,
                        arrayOf<String>(finalImageFile.absolutePath),
                        null,
                        null
                    )
                } catch (e: IOException) {
                    throw e
                }
            }
            else throw IOException("cannot make $dcimPath")
        }
    }
}
