/*
 * Runs a translation camera screen. It binds a CameraX preview, a still-capture use case and a
 * frame analyzer to the back camera, then forwards a photo path to TranslationActivity together
 * with the current language pair. initView creates the analyzer executor and calls startCamera,
 * which waits on the provider future and calls bindCamera on the main thread. onPause unbinds
 * everything and onResume binds it again. onActivityResult turns the returned result codes into
 * either a translation launch or finishing this screen.
 */
package com.quarevo.scan.zhenguang.ui.translate

import android.annotation.SuppressLint
import android.content.Intent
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
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.quarevo.scan.zhenguang.R
import app.ui.base.BaseActivity
import app.ui.binding.ActivityTranslateCameraViewBinding
import app.format.task.throttleClick
import app.scanner.core.core.ui.translate.PermissionRequestAction
import app.ui.base.core.translate.dialog.ShowTranslationAction
import app.scanner.core.core.translate.actions.TakePictureAction
import app.util.StatusBarHelper
import app.feature.Action.Action.translate.common.language.TranslationLanguageDialog
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TranslateCameraActivity : BaseActivity() {


    /**
     * Assigned in initView before startCamera runs, because bindCamera reads binding.cameraView
     * for its display rotation and surface provider.
     */
    lateinit var binding: ActivityTranslateCameraViewBinding
    /**
     * The codes default to "auto" and "en", and each name field holds the matching display text.
     * All four are public and mutable, and openTranslation sends them as the "from", "to",
     * "fromTxt" and "toTxt" extras.
     */
    @JvmField var sourceLanguage: String = "auto"
    @JvmField var targetLanguage: String = "en"
    @JvmField var sourceLanguageName: String = "自动检测"
    @JvmField var targetLanguageName: String = "英语"


    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityTranslateCameraViewBinding.bind(contentRoot())
        StatusBarHelper.applyStatusBarPadding(this, binding.lyTranslationTitle.root)
        StatusBarHelper.setFullScreen(this, false)
        binding.lyTranslationTitle.backButton.setOnClickListener(::onBackClick)
        // Must exist before startCamera, since bindCamera hands this executor to setAnalyzer and
        // the lateinit would otherwise throw.
        backgroundExecutor = Executors.newSingleThreadExecutor()
        startCamera()
        binding.albumButton.throttleClick {
            PermissionRequestAction(this).invoke()
        }
        binding.takePhotoButton.throttleClick { TakePictureAction(this).invoke() }
        binding.lyTranslation.throttleClick { ShowTranslationAction(this).invoke() }

    }


    /**
     * A null or empty path returns without launching anything. Otherwise TranslationActivity
     * starts with request code 998, and onActivityResult checks that code.
     */
    private fun openTranslation(photos: String?) {
        if (photos.isNullOrEmpty()) {
            return
        }
        startActivityForResult(
            Intent(this, TranslationActivity::class.java).apply {
                putExtra("photos", photos)
                putExtra("from", sourceLanguage)
                putExtra("to", targetLanguage)
                putExtra("fromTxt", sourceLanguageName)
                putExtra("toTxt", targetLanguageName)
            },
            998
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 700 paired with result 701 forwards the "photos" extra. A missing extra, or
        // any other code pair, leaves the screen unchanged.
        if (requestCode == 700 && resultCode == 701) {
            val photos = data?.getStringExtra("photos")
            if (photos != null) {
                openTranslation(photos)
            }
        }
        // Independent of the check above. Result 996 from the translation screen also closes this
        // camera screen.
        if (requestCode == 998 && resultCode == 996) {
            finish()
        }
    }

    override fun onDestroy() {

        super.onDestroy()
        backgroundExecutor.shutdown()
    }

    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    /**
     * Stays null until bindCamera builds it, and each rebind replaces it with a new instance.
     */
    @JvmField var captureUseCase: ImageCapture? = null
    lateinit var backgroundExecutor: ExecutorService

    override fun getLayoutId() = R.layout.activity_translate_camera


    @SuppressLint("UnsafeOptInUsageError")
    private fun startCamera() {

        // Future that resolves to the camera provider
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main executor, so bindCamera can touch views and bind to this
        // activity's lifecycle from the main thread.
        cameraProviderFuture.addListener(
            {
                // Bind the camera once the provider is available
                bindCamera(cameraProviderFuture)
            },
            // Runs the listener on the main thread
            ContextCompat.getMainExecutor(this)
        )
    }

    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // The future is already complete when the listener fires, so get() returns or throws at
        // once. On failure a toast is shown and no use cases are bound.
        try {
            // Retrieve the camera provider from the future
            cameraProvider = cameraProviderFuture.get()
        } catch (e: InterruptedException) {
            Toast.makeText(this, "启动相机失败", Toast.LENGTH_SHORT).show()
            return
        } catch (e: ExecutionException) {
            Toast.makeText(this, "启动相机失败", Toast.LENGTH_SHORT).show()
            return
        }

        // The PreviewView's display is null until the view is attached, and in that case the
        // rotation falls back to ROTATION_0.
        val rotation = if (binding.cameraView.display != null) {
            binding.cameraView.display.rotation
        } else {
            Surface.ROTATION_0
        }

        // Make sure the camera provider is available from above
        val localCameraProvider =
            cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        // Preview renders the camera feed into the PreviewView at 1080x1920
        val previewBuilder = Preview.Builder()
        previewBuilder.setTargetRotation(rotation)
        // OPTIONAL priority makes 1080x1920 a preference only, so CameraX may choose another
        // supported size. The capture and analysis builders below insert the same preference.
        previewBuilder.mutableConfig.insertOption(
            ImageOutputConfig.OPTION_TARGET_RESOLUTION,
            Config.OptionPriority.OPTIONAL,
            Size(1080, 1920)
        )
        preview = previewBuilder.build()

        val imageBuilder = ImageCapture.Builder()
        imageBuilder.setTargetRotation(Surface.ROTATION_0)
        imageBuilder.setFlashMode(ImageCapture.FLASH_MODE_OFF)
        // This later setter call decides the capture rotation, matching the preview's rotation.
        imageBuilder.setTargetRotation(rotation)
        imageBuilder.mutableConfig.insertOption(
            ImageOutputConfig.OPTION_TARGET_RESOLUTION,
            Config.OptionPriority.OPTIONAL,
            Size(1080, 1920)
        )
        captureUseCase = imageBuilder.build()


        // ImageAnalysis
        val image = ImageAnalysis.Builder()
            .also {
                it.mutableConfig.insertOption(
                    ImageOutputConfig.OPTION_TARGET_RESOLUTION,
                    Config.OptionPriority.OPTIONAL,
                    Size(1080, 1920)
                )

                it.setTargetRotation(rotation)

            }
            .build()

        backgroundExecutor.let {
            // Frames are delivered on the single background thread, never on the main thread.
            image.setAnalyzer(it, ::analyzeImage)
        }

        // Must unbind the use-cases before rebinding them
        localCameraProvider.unbindAll()

        // A binding failure is only logged, so the preview stays blank. The surface provider is
        // attached only after a successful bind.
        try {
            // A variable number of use-cases can be passed here
            localCameraProvider.bindToLifecycle(
                this,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                captureUseCase, image
            )

            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(binding.cameraView.getSurfaceProvider())


        } catch (exc: Exception) {
            Log.e("ComicCameraActivity", "Failed to bind use cases", exc)
        }
    }

    /**
     * Each frame is closed at once without being examined. ImageAnalysis waits for the current
     * frame to be closed before it delivers the next one.
     */
    private fun analyzeImage(image: ImageProxy) {
        image.close()
    }

    /**
     * Stays false on first launch, so onResume does not start the camera a second time after
     * initView.
     */
    private var rebindOnResume: Boolean = false

    override fun onPause() {
        super.onPause()
        // The flag is set only once a provider has been obtained. A pause before the future
        // resolves leaves the flag false.
        if (cameraProvider != null) {
            rebindOnResume = true
            cameraProvider?.unbindAll()
        }
    }

    override fun onResume() {
        super.onResume()
        if (rebindOnResume) {
            // startCamera fetches the provider again and runs bindCamera in full, which unbinds
            // and rebuilds all three use cases.
            startCamera()
            rebindOnResume = false
        }
    }

    override fun onStop() {
        super.onStop()

    }


    private fun onBackClick(view: View) {
        finish()

    }


    /** The language dialog, made on first use by the language row's handler. */
    @JvmField var translationDialog: TranslationLanguageDialog? = null

    /**
     * Exposes the private openTranslation and startCamera as static calls that take the activity,
     * so code outside the class can trigger them.
     */
    companion object {
        /** A captured photo goes on to translation with the current language pair. */
        @JvmStatic
        fun onImageCaptured(activity: TranslateCameraActivity, path: String?) = activity.openTranslation(path)

        /** Once the camera permission is granted, the camera is started again. */
        @JvmStatic
        fun restartCamera(activity: TranslateCameraActivity) = activity.startCamera()
    }
}
