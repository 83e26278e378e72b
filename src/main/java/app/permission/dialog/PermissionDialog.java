/*
 * Shows a dialog pinned to the top of the screen that explains why the app asks for one
 * permission. The constructor only stores the requested type. onCreate then inflates the layout,
 * finds the title, content and image views and stores them in the fields, and makes the window
 * transparent, full-width and top-anchored. Last, it fills those three views with the title,
 * explanation and icon that match the type. The view fields are set only in onCreate, so they stay
 * null until the dialog is first created.
 */
package app.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarevo.scan.zhenguang.R;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends Dialog {

    // 1 = camera, 2 and 5 = storage, 3 = location
    public int permissionType;

    @Nullable
    public ImageView imageView;
    @Nullable
    public TextView tvContent;
    @Nullable
    public TextView tvTitle;

     /**
      * The type is read only later in onCreate, so changing permissionType after construction but
      * before the dialog is first shown still takes effect.
      */
     public PermissionDialog(@NonNull Context context, int permissionType) {
        super(context);
        this.permissionType = permissionType;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_top_permission);
        // Each lookup is null-checked before the cast, so a layout missing any of these ids fails
        // here rather than later when text is set.
        View view = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_title)");
        this.tvTitle = (TextView) view;
        view = findViewById(R.id.tv_content);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_content)");
        this.tvContent = (TextView) view;
        view = findViewById(R.id.im_image);
        Intrinsics.checkNotNullExpressionValue(view,"findViewById(R.id.im_image)");
        this.imageView = (ImageView) view;
        Window window = this.getWindow();
        // getWindow can return null, and then the default window styling is kept.
        if (window != null) {
            // A ColorDrawable of 0 is fully transparent, which removes the default window
            // background behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the
            // screen width and is only as tall as its content.
            window.setLayout(-1, -2);
            // 48 is Gravity.TOP, which places the dialog at the top of the screen instead of the
            // center.
            window.setGravity(48);
        }

        TextView textView;
        ImageView icon;
        // The nested checks pick one branch: 1 goes to the last else, 2 or 5 to the middle else,
        // and 3 to the innermost block. Any other value, such as 0 or 4, matches no branch and
        // leaves the layout's own title, text and image.
        int type = this.permissionType;
        if (type != 1) {
            if (type != 2 && type != 5) {
                if (type == 3) {
                    textView = this.tvTitle;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                        throw (RuntimeException) null;
                     }

                    textView.setText((CharSequence)"位置权限使用说明");
                    textView = this.tvContent;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                        throw (RuntimeException) null;
                     }

                    textView.setText((CharSequence)"基于您的位置信息提供附近WiFi信息，请开启权限");


                    icon = this.imageView;
                    if (icon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imImage");
                        throw (RuntimeException) null;
                     }

                    // In the location branch, the strings above are the location title and
                    // explanation.
                    icon.setImageResource(R.mipmap.im_permission_location);
                 }
             } else {
                textView = this.tvTitle;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                    throw (RuntimeException) null;
                 }

                // Types 2 and 5 get the same storage title, explanation and icon, so they show an
                // identical dialog.
                textView.setText((CharSequence)"存储权限使用说明");
                textView = this.tvContent;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                    throw (RuntimeException) null;
                 }

                textView.setText((CharSequence)"用于读取和写入相册内容，请开启权限");


                icon = this.imageView;
                if (icon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imImage");
                    throw (RuntimeException) null;
                 }

                icon.setImageResource(R.mipmap.im_permission_external);
             }
         } else {
            textView = this.tvTitle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                throw (RuntimeException) null;
             }

            // The camera branch sets the camera title, explanation and icon.
            textView.setText((CharSequence)"相机权限使用说明");
            textView = this.tvContent;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                throw (RuntimeException) null;
             }

            textView.setText((CharSequence)"用于拍摄图片和视频，请开启权限，方便您继续使用功能");


            icon = this.imageView;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imImage");
                throw (RuntimeException) null;
             }

            icon.setImageResource(R.mipmap.im_permission_carme);
         }

     }
 }
