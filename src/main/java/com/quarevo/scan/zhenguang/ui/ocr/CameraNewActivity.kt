/*
 * Runs a CameraX back-camera session on a single activity, with preview, still capture and an
 * analysis stream that drops every frame. The user shoots photos up to maxPhotoCount or picks from
 * the album, and the collected paths then go either to PhotoPreviewActivity or back to the caller.
 * Intent extras read in initView choose between the two. A nonzero isagin returns a Photo with
 * result 601, otherwise a preview screen is started with request code 998. initView must create
 * backgroundExecutor before startCamera runs, and onPause and onResume together unbind and rebind
 * the camera through resumeCameraPending.
 */
package com.quarevo.scan.zhenguang.ui.ocr

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import app.ui.base.BaseActivity
import app.format.task.cameraPermissions
import app.format.task.checkPermission
import app.format.task.storagePermissions
import app.format.task.throttleClick
import app.ocr.common.ui.photo.preview.PhotoPickerLauncher
import app.ocr.photo.common.preview.task.CaptureRotationListener
import com.example.docreader.app.ocr.photo.RetryStartCameraAction
import com.example.docreader.app.ocr.photo.CameraPhotoSavedCallback
import app.ui.binding.ActivityCameraNewLightBinding
import app.permission.dialog.CommonTipDialog
import app.util.StatusBarHelper
import app.format.util.FileUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraNewActivity : BaseActivity() {

    /**
     * Single worker thread created in initView. bindCamera hands it to the analyzer and the
     * shutter hands it to takePicture, so it must exist before either runs; onDestroy shuts it
     * down.
     */
    lateinit var backgroundExecutor: ExecutorService
    lateinit var binding: ActivityCameraNewLightBinding
    /**
     * Stays null until the first provider future completes, so onPause only unbinds and flags a
     * resume when a session was actually obtained.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Plain Java field so code outside the class can reach it; each bind replaces it, and it stays
     * null until then, which makes the shutter click do nothing.
     */
    @JvmField
    var imageCapture: ImageCapture? = null
    private val displayManager by lazy {
        getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
    /**
     * Keeps capture rotation in step with the screen, for example ROTATION_90 after turning to
     * landscape, but only while the preview view is attached and has a display.
     */
    private val displayListener =
        object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {}
            override fun onDisplayChanged(displayId: Int) {
                val view = binding.previewView
                if (view.display != null) {
                    imageCapture?.targetRotation = view.display.rotation
                }
            }

            override fun onDisplayRemoved(displayId: Int) {}
        }
    private val orientationListener: CaptureRotationListener by lazy {
        CaptureRotationListener(this)
    }

    var previewUseCase: Preview? = null
    /**
     * Set only when onPause really released a bound provider, so onResume rebinds a camera that
     * was running and not one that never started.
     */
    var resumeCameraPending = false

    override fun onDestroy() {
        super.onDestroy()
        // Shut down our background executor
        backgroundExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
        orientationListener.disable()
    }

    override fun onStart() {
        super.onStart()
        orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the activity is in the background.
        cameraProvider?.let {
            resumeCameraPending = true
            it.unbindAll()
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked again because it can change while paused; the flag is cleared
        // whether or not the camera restarts.
        if (resumeCameraPending) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            }
            resumeCameraPending = false
        }
    }

    /**
     * Called on the main executor after the future has completed, so get() returns without
     * waiting; on either failure a toast is shown and nothing is bound.
     */
    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            cameraProvider = cameraProviderFuture.get()
        } catch (e: InterruptedException) {
            Toast.makeText(this@CameraNewActivity, "启动相机失败", Toast.LENGTH_SHORT).show()
            return
        } catch (e: ExecutionException) {
            Toast.makeText(this@CameraNewActivity, "启动相机失败", Toast.LENGTH_SHORT).show()
            return
        }

        // Falls back to ROTATION_0 when the view is not yet attached to a display.
        val rotation = if (binding.previewView.display != null) {
            binding.previewView.display.rotation
        } else Surface.ROTATION_0

        val cameraProvider = cameraProvider ?: throw IllegalStateException(
            "Camera initialization failed.")
        // All three use cases ask for the same 1080x1920 portrait target so their outputs share
        // one aspect ratio.
        previewUseCase = Preview.Builder()
            .setTargetRotation(rotation)
            .setTargetResolution(Size(1080, 1920))
            .build()
        val builder = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setFlashMode(ImageCapture.FLASH_MODE_OFF)
            .setTargetRotation(rotation)
            .setTargetResolution(Size(1080, 1920))
        imageCapture = builder.build()

        val analysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(1080, 1920))
            .setTargetRotation(rotation)
            .build()
        // Runs on the background thread, off the UI thread.
        analysis.setAnalyzer(backgroundExecutor) { image ->
            processImageProxy(image)
        }

        // Clearing earlier bindings first lets this run again from onResume or a retry without
        // binding the same kind of use case twice.
        cameraProvider.unbindAll()
        try {
            cameraProvider.bindToLifecycle(
                this, CameraSelector.DEFAULT_BACK_CAMERA,
                previewUseCase,
                imageCapture,
                analysis
            )
            // The surface provider is attached only after binding succeeded; a bind failure is
            // logged and leaves the preview blank.
            previewUseCase?.setSurfaceProvider(binding.previewView.surfaceProvider)
        } catch (ex: Exception) {
            Log.e("ComicCameraActivity", "Failed to bind use cases", ex)
        }
    }

    /**
     * Public entry point so code outside this class can start the camera again.
     */
    fun retryStartCamera() {
        startCamera()
    }

    /**
     * Closing is required: with CameraX's default keep-only-latest strategy, no further frame is
     * delivered until the current one is closed.
     */
    private fun processImageProxy(image: ImageProxy) {
        // 分析帧暂不处理，直接关闭图像释放资源
        image.close()
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun startCamera() {
        // getInstance is asynchronous; the listener on the main executor finishes binding once the
        // provider is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            Runnable { bindCamera(cameraProviderFuture) }, ContextCompat.getMainExecutor(
                this
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The base class inflates the view from getLayoutId, and the binding attaches to that
        // existing root.
        binding = ActivityCameraNewLightBinding.bind(contentRoot())
        StatusBarHelper.applyStatusBarPadding(this, binding.lyTopTitle.root)
        StatusBarHelper.setStatusBarDarkFont(this, false)
        getIntent()?.let {
            isagin = it.getIntExtra("isagin", 0)
            isSelectorqNumber = it.getIntExtra("isSelectorqNumber", 0)
            contentType = it.getIntExtra("contentType", 3)
        }
        backgroundExecutor = Executors.newSingleThreadExecutor()
        displayManager.registerDisplayListener(displayListener, null)
        binding.previewView.post {
            binding.previewView.display.displayId
            binding.previewView.display.displayId
        }

        // Repeat mode limits shots to the caller's isSelectorqNumber, for example 3. The later
        // contentType check runs afterwards, so types 8 and 10 always end at 1.
        if (isagin != 0) {
            maxPhotoCount = isSelectorqNumber
        }
        if (contentType == 8 || contentType == 10) { // 地标识别、车型识别只拍一张
            maxPhotoCount = 1
        }
        // Without permission the camera is not started here; the shutter button asks for it
        // instead.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        }
        binding.lyTopTitle.backButton.setOnClickListener { confirmDiscardOrFinish() }
        binding.albumButton.throttleClick {
            checkPermission(storagePermissions, 2) { PhotoPickerLauncher(this).invoke() }
        }
        binding.tvMoreNext.throttleClick { openPreview() }
        binding.takePhotoButton.throttleClick {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Equality, not >=, guards the limit. With maxPhotoCount 1 and one stored path a
                // toast appears, while a null list never matches and capture proceeds.
                if (photoPaths?.size == maxPhotoCount) {
                    val text = "最多支持拍摄" + maxPhotoCount + '张'
                    Toast.makeText(BaseApp.context, text, Toast.LENGTH_SHORT).show()
                } else {
                    val imageCapture = imageCapture ?: return@throttleClick
                    val metadata = ImageCapture.Metadata()
                    metadata.isReversedHorizontal = false
                    // The name comes from the current millisecond with a .png extension, and the
                    // metadata keeps the image unmirrored.
                    val file = FileUtils.createFile(this@CameraNewActivity,
                        "${System.currentTimeMillis()}.png")
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(file)
                        .setMetadata(metadata)
                        .build()
                    // The file is written on backgroundExecutor, and CameraPhotoSavedCallback
                    // receives both this activity and the target file.
                    imageCapture.takePicture(outputOptions, backgroundExecutor,
                        CameraPhotoSavedCallback(this@CameraNewActivity, file))
                }
            } else {
                checkPermission(cameraPermissions, 1) { RetryStartCameraAction(this).invoke() }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera_new_light
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        confirmDiscardOrFinish()
    }

    var backDialog: CommonTipDialog? = null
    /**
     * A null photoPaths counts as empty. The dialog is built once and reused, but its confirm
     * listener is set again on each call.
     */
    fun confirmDiscardOrFinish() {
        if ((photoPaths?.size ?: 0) > 0) {
            if (backDialog == null) {
                backDialog = CommonTipDialog(this,
                    "提示",
                    "返回将放弃已拍摄页面，确认返回吗？")
            }
            backDialog!!.setOnConfirmListener(object : CommonTipDialog.OnConfirmListener {
                override fun onClick() {
                    finish()
                }
            })
            backDialog!!.show()
            backDialog!!.setTip("返回将放弃已拍摄页面，确认返回吗？")
        } else {
            finish()
        }
    }

    var isagin: Int = 0

    var isSelectorqNumber: Int = 0
    var contentType = 3 // 3拍图识字 5拍图翻译 8地标识别 9添加水印 10车型识别 11图像拉伸恢复 12格式转换 23图片超分辨率

    /**
     * Request 700 with result 701 carries a picked Photo. In repeat mode it is forwarded as result
     * 601; otherwise it opens the preview with request 998 and clears the current captures.
     * Results 999 and 599 close the activity whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 700 && resultCode == 701 && data != null) {
                val photo: Photo? = data.getParcelableExtra("photos")
                if (isagin != 0) {
                    val intent = Intent()
                    intent.putExtra("photos", photo)
                    setResult(601, intent)
                    finish()
                } else {
                    startActivityForResult(
                        Intent(this, PhotoPreviewActivity::class.java).putExtra("photos",
                            photo).putExtra("contentType",
                            contentType), 998)
                    resetCapture()
                }
            }

            if (resultCode == 999) {
                finish()
            }
            if (resultCode == 599) {
                finish()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Exposed as a plain field for outside code. resetCapture swaps in a new list instead of
     * clearing this one, so anyone holding the old list still sees its paths.
     */
    @JvmField
    var photoPaths: ArrayList<String>? = ArrayList()
    /**
     * Default shot limit; initView lowers it for repeat mode and for types 8 and 10.
     */
    @JvmField
    var maxPhotoCount: Int = 20
    /**
     * Replaces the path list and hides overlayFrame.
     */
    fun resetCapture(
        reset: Boolean = false,
    ) {
        photoPaths = ArrayList()
        binding.overlayFrame.visibility = View.INVISIBLE
    }

    /**
     * In repeat mode the paths go back to the caller as result 601. Otherwise a Photo is built
     * whose label comes from contentType, and any unlisted type uses the document label. Its name
     * is that label followed by a yyyyMMddHHmmss timestamp.
     */
    fun openPreview() {
        if (isagin != 0) {
            val obtain = Photo(photoPaths)
            val intent = Intent()
            intent.putExtra("photos", obtain)
            setResult(601, intent)
            finish()
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            val desc = when (contentType) {
                3 -> {
                    "拍图识字"
                }

                5 -> {
                    "拍图翻译"
                }

                23 -> {
                    "图片超分辨率"
                }
                8 -> {
                    "地标识别"
                }
                9 -> {
                    "添加水印"
                }
                10 -> {
                    "车型识别"
                }
                11 -> {
                    "图像拉伸恢复"
                }
                12 -> {
                    "格式转换"
                }
                else -> {
                    "文档"
                }
            }
            val photo = Photo(photoPaths, desc, desc + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date(currentTimeMillis)), "", 0,
                currentTimeMillis)
            // Because resetCapture assigns a fresh list, the list already passed to Photo is not
            // emptied by this call.
            resetCapture()
            this.startActivityForResult(Intent(
                this,
                PhotoPreviewActivity::class.java).putExtra("photos",
                photo).putExtra("contentType",
                contentType), 998)
        }
    }
}
