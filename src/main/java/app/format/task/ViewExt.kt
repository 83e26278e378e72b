/*
 * Helpers for views, bitmaps and runtime permissions. Click listeners are built on RxView and drop
 * repeat clicks within a time window. addWatermark tiles slanted text over a copy of a bitmap.
 * checkPermission either runs an action directly, requests permissions behind dialogs, or sends
 * the user to the all-files-access settings on Android 11 and later. saveBitmap writes a JPEG
 * file.
 */
package app.format.task

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxbinding.view.RxView
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.tbruyelle.rxpermissions2.RxPermissions
import rx.android.schedulers.AndroidSchedulers
import app.permission.dialog.NoPermissionTipDialog
import app.permission.dialog.PermissionDialog
import app.permission.dialog.PermissionTipsDialog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The window is fixed at two seconds: the first click passes and any further click within the next
 * two seconds is dropped.
 */
fun View.throttleClick(action: () -> Unit) {
    RxView.clicks(this).throttleFirst(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { action() }
}

/**
 * The interval is in milliseconds; with a null action, clicks are still throttled but nothing
 * runs.
 */
fun View.throttleClick(interval: Long = 2000 , action: (() -> Unit)? = null){
    RxView.clicks(this).throttleFirst(interval ,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { action?.invoke() }
}

/** Throttled click running a handler written as a Java lambda class. */
fun View.setOnClick(action: () -> Any?) = throttleClick { action() }

/**
 * The original bitmap is recycled, so callers must use only the returned copy afterwards.
 */
fun addWatermark(context: Context, mbitmap: Bitmap, text: String): Bitmap {
    val mbitmapWidth = mbitmap.width
    var mbitmapHeight = mbitmap.height
    val bitmapConfig = mbitmap.config ?: Bitmap.Config.ARGB_8888

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 设置颜色
    paint.color = context.resources.getColor(R.color.color_BFBFBF)
    // 设置文字大小
    paint.textSize = (14 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
    paint.isAntiAlias = true

    // Canvas needs a mutable bitmap, hence the mutable copy.
    val bitmap = mbitmap.copy(bitmapConfig, true)
    val canvas = Canvas(bitmap)
    canvas.save()
    // The canvas rotates about the origin, so rows start at x = -width and continue down to the
    // larger side to cover the tilted area.
    canvas.rotate(-30f)

    // 计算文本宽度
    val measureText = paint.measureText(text)

    // 平铺水印
    var j = 0
    // Example: for a 1000x600 bitmap, lineGap is 60 and rows fall at y = 60, 200, 340 … up to
    // 1000; odd rows shift right by one text width.
    val lineGap = mbitmapHeight / 10
    var contentHeight = lineGap
    // 取宽高中较大的一个作为绘制高度的上限
    mbitmapHeight = if (mbitmapHeight > mbitmapWidth) mbitmapHeight else mbitmapWidth

    while (contentHeight <= mbitmapHeight) {
        var x = -mbitmapWidth.toFloat()

        // 计算当前行应该向右偏移的宽度
        val currentOffset = measureText * (j++ % 2)

        // 从当前偏移宽度开始绘制水印
        x += currentOffset

        // 当前已画宽度小于图片宽度时就继续画
        while (x < mbitmapWidth) {
            canvas.drawText(text, x, contentHeight.toFloat(), paint)

            // 设置间隔间距，2倍文本宽
            x += measureText * 2
        }
        // 水印已绘制高度小于图片高度就继续往下画
        contentHeight += 80 + lineGap  // 每行绘制完成后，跳到下一行
    }
    mbitmap.recycle()
    canvas.restore()
    return bitmap
}

val storagePermissions = arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)

val cameraPermissions = arrayOf(CAMERA)



/**
 * Cases are checked in order. With requestCode 2 on API 30 and later, only all-files access
 * counts, and settings open with request code 1111. In that branch and in the else branch,
 * onAction must be non-null.
 */
fun FragmentActivity.checkPermission(permissions: Array<String>, requestCode: Int, onAction: (() -> Unit)?){
    when{
        requestCode == 2 && Build.VERSION.SDK_INT >= 30 -> if(!Environment.isExternalStorageManager()){
                PermissionTipsDialog(this, requestCode).apply {
                    confirmCallback = object : PermissionTipsDialog.OnConfirmListener {
                        override fun onConfirm() {
                            startActivityForResult(
                                    Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"),
                                    1111
                            )
                        }
                    }
                }.show()
            }else onAction!!()
        // This case applies if any permission in the array is not yet granted to the app context.
        permissions.run { BaseApp.context.let { p -> any { ContextCompat.checkSelfPermission(p , it) != PERMISSION_GRANTED }} } ->{
            val topPermissionDialog = PermissionDialog(this, requestCode)
            topPermissionDialog.show()
            // The combined result is granted only when every requested permission is granted; the
            // top dialog closes before either outcome.
            RxPermissions(this).requestEachCombined(*permissions)
                    .subscribe {
                        topPermissionDialog.dismiss()
                        if (it.granted) {
                            onAction?.invoke()
                        } else {
                            NoPermissionTipDialog(this, requestCode).show()
                        }
                    }
        }
        else -> onAction!!()
    }
}

/**
 * Saves at JPEG quality 100 and returns true only when compress, flush and close all finish
 * without an exception.
 */
fun saveBitmap(bm: Bitmap, file: File): Boolean {
    try {
        val out = FileOutputStream(file)
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        } finally {
            out.close()
        }
        return true
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        return false
    }
    return false
}

// 点击时将被点击的视图以原类型回传
@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(clickBlock: (T) -> Unit) {
    // The listener receives a plain View, so it is cast back to the receiver's own type.
    setOnClickListener { clickBlock(it as T) }
}
