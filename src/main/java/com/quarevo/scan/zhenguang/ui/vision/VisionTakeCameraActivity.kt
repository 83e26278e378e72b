/*
 * Shows a full-screen CameraX preview and saves a JPEG photo each time the shutter is tapped.
 * Setup is queued on the preview view: it records the preview's display, requests camera
 * permission, and once permission is granted it fetches the camera provider and binds a preview
 * plus a capture use case to this activity's lifecycle. The lens and flash choices live in
 * activity fields; the companion helpers change them, and every later bind reads them again. A
 * display listener keeps the capture rotation matched to the screen, and photos are written on a
 * single background thread and passed to PhotoSaveCallback.
 */
package com.quarevo.scan.zhenguang.ui.vision

import android.hardware.display.DisplayManager
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.Toast

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.google.common.util.concurrent.ListenableFuture

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import com.quarevo.scan.zhenguang.R
import app.ui.base.BaseActivity
import app.ui.binding.ActivityVisionTakeCameraBinding
import app.format.task.cameraPermissions
import app.format.task.checkPermission
import app.format.task.throttleClick
import app.ui.vision.VisionImageRepository
import app.module.feature.scan.vision.helper.PhotoSaveCallback
import app.util.StatusBarHelper
import app.format.util.FileUtils

class VisionTakeCameraActivity : BaseActivity() {
    /**
     * Single-thread executor that runs takePicture's saving and callbacks, so captures run one at
     * a time off the main thread; it is shut down in onDestroy.
     */
    private lateinit var backgroundExecutor: ExecutorService
    private lateinit var binding: ActivityVisionTakeCameraBinding

    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var captureUseCase: ImageCapture? = null
    /**
     * Read on every bind, so switchCamera only has to flip this field and rebind.
     */
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Kept apart from the capture use case because each bind builds a new one and sets its flash
     * mode from this value.
     */
    private var flashOn = false
    /**
     * Stays -1 until requestCameraPermission stores the preview's display id.
     */
    private var previewDisplayId = -1
    @JvmField val visionRepository = VisionImageRepository()

    private val displayService by lazy {
        getSystemService(DISPLAY_SERVICE) as DisplayManager
    }
    private val rotationListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
        }

        override fun onDisplayChanged(displayId: Int) {
            // Only the display recorded in requestCameraPermission counts; previewDisplayId stays -1
            // until then, so no display matches before that point.
            if (displayId == previewDisplayId) {
                captureUseCase?.let {
                    // Updates the existing capture use case in place, so later photos follow the
                    // current screen rotation without a rebind.
                    it.targetRotation = binding.previewView.display.rotation
                }
            }
        }

        override fun onDisplayRemoved(displayId: Int) {
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_vision_take_camera


    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityVisionTakeCameraBinding.bind(contentRoot())
        StatusBarHelper.applyStatusBarPadding(this, binding.topBarLayout)
        StatusBarHelper.setFullScreen(this, false)
        backgroundExecutor = Executors.newSingleThreadExecutor()
        // A null handler means the listener is called on this thread's looper, here the main
        // thread.
        displayService.registerDisplayListener(rotationListener, null)
        // Posting delays the permission request until the view has run its queue;
        // requestCameraPermission reads previewView.display, which is null while the view is
        // detached.
        binding.previewView.post {
            requestCameraPermission(this@VisionTakeCameraActivity)
        }

        binding.backImage.setOnClickListener {
            closeActivity(this, it)
        }
        binding.switchCameraButton.setOnClickListener {
            switchCamera(this, it)
        }
        binding.flashIcon.setOnClickListener {
            toggleFlash(this, it)
        }
        binding.cancelIcon.setOnClickListener {
            cancelCapture(this, it)
        }
        binding.takePictureButton.throttleClick {
            // captureUseCase is set only inside bindCameraUseCases, so a tap before the first bind
            // does nothing.
            captureUseCase?.let {
                val saveDir = File(
                    FileUtils.getExternalDir().path + "/" + getString(
                        R.string.app_name
                    )
                )
                if (!saveDir.exists()) {
                    saveDir.mkdirs()
                }
                // The name comes from the current time in milliseconds, so two captures in the
                // same millisecond would share a file name.
                val photoFile = File(
                    saveDir,
                    System.currentTimeMillis().toString() + ".jpg"
                )
                val outputOptions: ImageCapture.OutputFileOptions =
                    ImageCapture.OutputFileOptions.Builder(photoFile)
                        .build()

                // 执行拍照
                it.takePicture(outputOptions, backgroundExecutor, PhotoSaveCallback(this, photoFile))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        displayService.unregisterDisplayListener(rotationListener)
        // The check covers an activity that is destroyed before initView has assigned the
        // executor.
        if (::backgroundExecutor.isInitialized) {
            backgroundExecutor.shutdown()
        }
    }

    /**
     * Called on permission grant and on each lens switch; every call fetches the provider and
     * rebuilds all use cases.
     */
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor after the future completes, so get() inside the
        // bind returns at once.
        cameraProviderFuture.addListener({
            bindCameraUseCases(this, cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    companion object {

        private fun requestCameraPermission(activity: VisionTakeCameraActivity) {
            // Stored before the permission request so the rotation listener can match display
            // changes from this point on.
            activity.previewDisplayId = activity.binding.previewView.display.displayId
            activity.checkPermission(
                cameraPermissions,
                1
            ) {
                refreshCamera(activity)
            }
        }


        private fun toggleFlash(activity: VisionTakeCameraActivity, view: View) {
            activity.flashOn = !activity.flashOn
            val enabled = activity.flashOn
            // Before the first bind there is no use case to update; only the field and icon
            // change, and the next bind applies the field.
            activity.captureUseCase?.let {
                val mode = if (enabled) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
                it.flashMode = mode
            }
            activity.binding.flashIcon.setImageResource(if (activity.flashOn) R.mipmap.ic_camera_title_light_on else R.mipmap.ic_camera_title_light)
        }


        private fun bindCameraUseCases(
            activity: VisionTakeCameraActivity,
            cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
        ) {
            try {
                activity.cameraProvider = cameraProviderFuture.get()
                val rotation = activity.binding.previewView.display.rotation // 默认预览方向
                // 创建预览
                activity.preview = Preview.Builder()
                    .setTargetRotation(rotation)
                    .build()
                    .also {
                        it.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
                    }

                // A new capture use case is built on every bind, with the flash the user chose, at
                // roughly 1080x1920 in the current rotation.
                activity.captureUseCase = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setFlashMode(if (activity.flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
                    .setTargetRotation(rotation)
                    .setTargetResolution(Size(1080, 1920))   // 分辨率
                    .build()
                // Unbinding first means a lens switch replaces the old preview and capture use
                // cases and does not add to them.
                activity.cameraProvider?.unbindAll()
                // 绑定相机
                activity.cameraProvider?.bindToLifecycle(
                    activity,
                    activity.cameraSelector,
                    activity.preview,
                    activity.captureUseCase,
                )

            } catch (e: Exception) {
                // Any failure in getting the provider or binding, such as a device without the
                // chosen lens, ends up here as a short toast.
                Toast.makeText(
                    activity,
                    "启动相机失败",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        private fun refreshCamera(activity: VisionTakeCameraActivity) {
            activity.startCamera()
        }

        private fun switchCamera(activity: VisionTakeCameraActivity, view: View) {
            activity.cameraSelector =
                if (activity.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
            activity.startCamera()
        }

        private fun cancelCapture(activity: VisionTakeCameraActivity, view: View) {
            // 取消并关闭页面
            activity.setResult(RESULT_CANCELED)
            // Unlike closeActivity, which sets no result, this sets the cancel result explicitly.
            // An activity that finishes with no result set also reports canceled, so both paths
            // return the same code.
            activity.finish()
        }

        private fun closeActivity(activity: VisionTakeCameraActivity, view: View) {
            activity.finish()
        }


    }
}
