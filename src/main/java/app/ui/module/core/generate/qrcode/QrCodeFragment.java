/*
 * Generates a QR code from one of four input kinds (plain text, URL, contact or WiFi) and offers
 * to save it to the device gallery. loadData binds the views, reads the starting kind from the
 * "type" argument, and wires up the kind selector and the generate button. The show*Layout methods
 * switch the visible form and record the kind in type. onGenerateClick reads type to validate the
 * form and build the string to encode, and createQrBitmap renders that string. A QrSaveTipDialog
 * then asks whether to save, and its confirm action calls saveBitmapToGallery. binding is only
 * assigned in loadData, so every instance method that touches views must run after it.
 */
package app.ui.module.core.generate.qrcode;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.base.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import app.util.CommonUtils;
import app.ui.base.LazyFragment;
import app.ui.binding.FragmentGenerateQrBinding;
import app.permission.dialog.QrSaveTipDialog;
import app.format.util.FileUtils;
import kotlin.Unit;

/**
 * 生成二维码
 */
public final class QrCodeFragment extends LazyFragment {
    // 生成二维码类型
    public int type = 1;

    /**
     * Shared instance of the empty nested Action class; it holds no state.
     */
    public static final Action Companion = new Action();
    /**
     * Created on the first successful generate and then reused; onGenerateClick replaces its
     * listener on each generate, so a confirm saves only the latest bitmap.
     */
    public QrSaveTipDialog saveTipDialog;


    /**
     * Stays null until loadData builds it from the inflated views; the show*Layout methods and
     * onGenerateClick dereference it without a check.
     */
    public FragmentGenerateQrBinding binding;

    /**
     * 生成二维码的方法
     * @param fragment 调用方
     * @param content 二维码内容
     * @param size 二维码尺寸（像素）
     * @param backgroundColor 背景颜色
     * @param foregroundColor 前景颜色
     * @param defaults 默认值标记：含 4 时背景取白色，含 8 时前景取黑色
     * @return Bitmap
     */
    public static Bitmap createQrBitmap(QrCodeFragment fragment, String content, int size,
                                        int backgroundColor,
                                        int foregroundColor,
                                        int defaults) {
        // The flags can be combined: every caller here passes 12 (4 | 8), so both defaults apply
        // and the 0 colours passed in are ignored. -1 is 0xFFFFFFFF, opaque white.
        if ((defaults & 4) != 0) {
            backgroundColor = -1;
        }
        // -16777216 is 0xFF000000, opaque black, used for the dark modules.
        if ((defaults & 8) != 0) {
            foregroundColor = -16777216;
        }

        // Stays null if encoding or bitmap creation throws, so callers must null-check the result.
        Bitmap qrBitmap = null;
        try {
            // UTF-8 lets Chinese text, such as the contact labels, encode correctly. Level H is
            // the highest ZXing error correction (about 30% of codewords recoverable). A margin of
            // 1 keeps the quiet zone around the symbol small.
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);

            MultiFormatWriter writer = new MultiFormatWriter();
            // The matrix is asked for size by size pixels, so each true cell maps straight to one
            // output pixel, with no scaling in the loop below.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Row-major ARGB buffer; for size 500 that is 250000 ints. The pixel at column x, row
            // y sits at y * size + x, which matches the stride passed to setPixels.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = bitMatrix.get(x, y) ? foregroundColor : backgroundColor;
                }
            }
            // ARGB_8888 keeps the full 32-bit colour values written into the buffer.
            qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (Exception e) {
            // Any failure, for example ZXing rejecting the content, is only logged; the null
            // return is the caller's signal.
            Log.e("QRCode", "生成二维码失败", e);
        }
        return qrBitmap;
    }




    /**
     * Runs in two passes over type: first it validates the current form and returns early with a
     * toast if a required field is empty, then it builds the content string and renders it. A type
     * outside 1 to 4 passes validation but leaves the bitmap null, so nothing happens.
     */
    public static final void onGenerateClick(QrCodeFragment this$0, View it) {
        int valid;
        boolean isEmpty;


        // Flags used by the second pass: 0 means a toast was shown and generation stops, 1 means
        // continue.
        switch (this$0.type) {
            case 1:{
                String plainText = this$0.binding.plainTextInput.getText().toString();
                isEmpty = plainText != null && plainText.length() != 0 ? false : true;

                if (isEmpty) {
                    valid = 0;
                    CommonUtils.showToast(BaseApp.Companion, "请输入文本", Toast.LENGTH_SHORT);
                } else {
                    valid = 1;
                }


                break;
            }
            case 2: {
                String urlText = this$0.binding.urlInput.getText().toString();
                isEmpty = urlText != null && urlText.length() != 0 ? false : true;

                if (isEmpty) {

                    valid = 0;
                    CommonUtils.showToast(BaseApp.Companion, "请输入网址", Toast.LENGTH_SHORT);
                } else {
                    valid = 1;
                }

                break;

            }
            // Contact: the name and the first phone are required; the second phone may be left
            // empty.
            case 3: {
                String contactName = this$0.binding.contactNameInput.getText().toString();
                isEmpty = contactName != null && contactName.length() != 0 ? false : true;

                if (isEmpty) {

                    valid = 0;
                    CommonUtils.showToast(BaseApp.Companion, "姓名", Toast.LENGTH_SHORT);
                } else {
                    String phoneOne = this$0.binding.contactOneInput.getText().toString();

                    isEmpty = phoneOne != null && phoneOne.length() != 0 ? false : true;


                    if (isEmpty) {

                        valid = 0;

                        CommonUtils.showToast(BaseApp.Companion, "联系电话1", Toast.LENGTH_SHORT);
                    } else {
                        valid = 1;
                    }
                }

                break;

            }

            case 4: {
                String wifiName = this$0.binding.wifiNameInput.getText().toString();
                isEmpty = wifiName != null && wifiName.length() != 0 ? false : true;
                // The WiFi type requires both the name field and the password field, whatever
                // encryption (WPA or WEP) is selected.
                if (isEmpty) {
                    valid = 0;
                    CommonUtils.showToast(BaseApp.Companion, "名称", Toast.LENGTH_SHORT);
                } else {
                    String wifiPassword = this$0.binding.wifiPasswordInput.getText().toString();
                    isEmpty = wifiPassword != null && wifiPassword.length() != 0 ? false : true;
                    // An empty password is accepted only when the "none" encryption button
                    // (rb_none) is checked; with any other choice it shows the 密码 toast.
                    if (isEmpty && this$0.binding.encryptionGroup.getCheckedRadioButtonId() != R.id.rb_none) {
                        valid = 0;
                        CommonUtils.showToast(BaseApp.Companion, "密码", Toast.LENGTH_SHORT);
                    } else {
                        valid = 1;
                    }

                }

                break;
            }

            // Any other type needs no input check here, and the second switch has no branch for
            // it.
            default:

                valid = 1;

        }



        if (valid == 0) {

            return;
        }


        Bitmap bitmap = null;
        switch (this$0.type) {

            case 1:{
                // Plain text and URL are encoded unchanged at 500 px; flag 12 selects white
                // background and black foreground.
                bitmap = createQrBitmap(this$0, this$0.binding.plainTextInput.getText().toString(), 500, 0, 0, 12);

                break;
            }

            case 2:{
                bitmap = createQrBitmap(this$0, this$0.binding.urlInput.getText().toString(), 500, 0, 0, 12);

                break;
            }

            case 3:{
                StringBuilder builderResult = new StringBuilder();

                String input = this$0.binding.contactNameInput.getText().toString();
                String phoneOne = this$0.binding.contactOneInput.getText().toString();
                String phoneTwo = this$0.binding.contactTwoInput.getText().toString();

                // Produces three labelled lines, each ending in a newline. For name A, phone 1
                // "123" and an empty phone 2 the content is "姓名:A\n联系电话1:123\n联系电话2:\n".
                builderResult.append("姓名:" +input+ "\n联系电话1:"+ phoneOne+"\n联系电话2:"+ phoneTwo + "\n");

                String  qrContent = builderResult.toString();

                bitmap = createQrBitmap(this$0, qrContent, 500, 0, 0, 12);
    
                break;
            }


            // Builds the WiFi network string "WIFI:S:<ssid>;T:<type>;P:<password>;;" that many
            // phone camera apps read as a join-network code.
            case 4:{
                WifiEncryption encryption;
                // rb_wap maps to WPA and rb_web to WEP. Any other checked id, including rb_none,
                // maps to NONE, so WPA3 is never chosen here.
                switch (this$0.binding.encryptionGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_wap: encryption = WifiEncryption.WPA;
                    break;
                    case R.id.rb_web: encryption = WifiEncryption.WEP;
                    break;
                    default: encryption = WifiEncryption.NONE;
                    break;
                }


                String ssid = this$0.binding.wifiNameInput.getText().toString();
                String password = this$0.binding.wifiPasswordInput.getText().toString();
                // Puts a backslash before each backslash, semicolon, comma, colon and double
                // quote, so these characters cannot end a field early; "a;b" becomes "a\;b".
                ssid = ssid.replaceAll("([\\\\;,:\"])", "\\\\$1");
                password = password.replaceAll("([\\\\;,:\"])", "\\\\$1");
                StringBuilder builder = new StringBuilder();


                builder.append("WIFI:");

                builder.append("S:").append(ssid).append(";");
                String typeStr = null;
                switch (encryption) {
                    // NONE is written as "nopass", the marker for an open network in this format.
                    case NONE: typeStr = "nopass";
                    break;

                    case WEP: typeStr = "WEP";
                    break;
                    case WPA: typeStr = "WPA";
                    break;

                    case WPA3: typeStr = "WPA3";
                    break;
                }
                builder.append("T:").append(typeStr).append(";");
                // The P field is left out for an empty password, which validation allows only when
                // no encryption is selected.
                if (password.length() > 0) {
                    builder.append("P:").append(password).append(";");
                }

                // The extra ';' closes the whole record. For SSID "Home", WPA and password "p:1"
                // the result is "WIFI:S:Home;T:WPA;P:p\:1;;".
                builder.append(";");
                String qrData = builder.toString();
                // The WiFi code is rendered at 100 px, unlike the 500 px used for the other three
                // types.
                bitmap = createQrBitmap(this$0, qrData, 100, 0, 0, 12);
                break;

            }


        }

        // A null bitmap means encoding failed; in that case no dialog is shown and no message is
        // given.
        if (bitmap != null) {
            if (this$0.saveTipDialog == null) {
                Context context = this$0.requireContext();

                this$0.saveTipDialog = new QrSaveTipDialog(context);
            }



            QrSaveTipDialog dialog = this$0.saveTipDialog;
    
            if (dialog != null) {
                Bitmap qrBitmap = bitmap;
                // The anonymous listener captures the bitmap just produced. Save errors rethrown
                // by saveBitmapToGallery are caught here and shown as the 保存失败 (save failed)
                // toast.
                dialog.listener = new QrSaveTipDialog.Action() {
                    public void onConfirm() {
                        try {
                            saveBitmapToGallery(this$0, qrBitmap);
                        } catch (Exception e) {
                            CommonUtils.showToast(BaseApp.Companion, "保存失败", Toast.LENGTH_SHORT);
                        }
                    }

                    // Cancel only closes the dialog; the bitmap is neither saved nor recycled.
                    public void onCancel() {
                    }
                };
            }

            // isAdded comes first because requireActivity throws if the fragment is detached; the
            // finishing check avoids showing a dialog over an activity that is closing.
            if (this$0.isAdded() && !this$0.requireActivity().isFinishing() && this$0.saveTipDialog != null) {

                this$0.saveTipDialog.show();
            }
        }
    }

    /**
     * Writes the bitmap as a PNG under the app-named folder in FileUtils.getExternalDir(), then
     * registers it with MediaStore so it shows up in the gallery. On API 29 and up it also copies
     * the bytes into the MediaStore entry. The bitmap is recycled afterwards, so it must not be
     * drawn again. Any exception is logged and rethrown unchecked.
     */
    public static final void saveBitmapToGallery(QrCodeFragment this$0, Bitmap bitmap) {
        try {
            String folderName = "/" + this$0.getString(R.string.app_name);

            // The millisecond timestamp gives each save its own name; two saves in the same
            // millisecond would write to the same path.
            String fileName = System.currentTimeMillis() + ".png";
            File directory = new File(FileUtils.getExternalDir().getPath() + folderName);
            // mkdirs result is not checked; if it fails, the FileOutputStream below throws and the
            // outer catch handles it.
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File file = new File(FileUtils.getExternalDir().getPath() + folderName, fileName);

            // try-with-resources closes the stream even if compress throws. The quality argument
            // 100 has no effect on PNG, which is lossless.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }

            ContentValues values = new ContentValues();

            // 取文件扩展名，没有 '.' 时为空串
            String name = file.getName();
            int dotIndex = name.lastIndexOf('.');
            String fileExtension = dotIndex == -1 ? "" : name.substring(dotIndex + 1);


            // The MIME type comes from the file's own extension, so "123.png" gives "image/png".
            values.put("mime_type", "image/" + fileExtension);

            values.put("title", file.getName());
            values.put("_display_name", file.getName());
            // MediaStore date columns hold seconds, hence the division of millisecond values by
            // 1000.
            values.put("date_added", System.currentTimeMillis() / 1000L);
            values.put("date_modified", file.lastModified() / 1000L);
            values.put("_size", file.length());
            // From API 29 the row is placed under Pictures through relative_path and hidden with
            // is_pending 1 until its bytes are written; older versions point the row at the
            // existing file through _data.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put("relative_path", Environment.DIRECTORY_PICTURES);
                values.put("is_pending", 1);
            } else {
                values.put("_data", file.getAbsolutePath());
            }

            Uri insertedUri = this$0.requireContext().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Only on API 29 and up is the content copied into the new MediaStore entry; a null
            // insert result skips the copy and the pending reset.
            if (Build.VERSION.SDK_INT >= 29 && insertedUri != null) {
                OutputStream output = this$0.requireContext().getContentResolver().openOutputStream(insertedUri);
                if (output != null) {
                    // Both streams close even if a read or write throws; read returns -1 at end of
                    // file, which ends the loop.
                    try (OutputStream out = output; InputStream input = new FileInputStream(file)) {
                        byte[] buffer = new byte[8192];

                        int bytesRead;
                        while ((bytesRead = input.read(buffer)) >= 0) {
                            out.write(buffer, 0, bytesRead);
                        }
                    }
                }

                // Clearing first means the update changes only is_pending, which makes the image
                // visible to other apps.
                values.clear();
                values.put("is_pending", 0);
                this$0.requireContext().getContentResolver().update(insertedUri, values, null, null);
            }

            // Recycled only after all writes succeed; on failure the bitmap stays alive and the
            // exception goes to the dialog's onConfirm.
            bitmap.recycle();
        } catch (Exception e) {
            Log.e("MediaScanner", "Gallery update error", e);
            // sneakyThrow lets checked exceptions such as IOException pass through unwrapped
            // without a throws clause. The throw keyword tells the compiler this path ends.
            throw sneakyThrow(e);
        }

    }


    /**
     * Listener for the kind selector. Each known radio id switches the form, and any other id is
     * ignored, leaving type unchanged.
     */
    public static final void onTypeChanged(QrCodeFragment this$0, RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.rb_text:
                this$0.showTextLayout();
                break;
            case R.id.rb_url:
                this$0.showUrlLayout();
                break;
            case R.id.rb_contact:
                this$0.showContactLayout();
                break;
            case R.id.rb_wifi:
                this$0.showWifiLayout();
                break;

        }

    }

    /**
     * Unlike the other show methods, this one keeps the WiFi fields and the encryption choice, and
     * clears only the text, URL and contact inputs.
     */
    public final void showWifiLayout() {

        this.type = 4;
        this.binding.plainTextLayout.setVisibility(View.GONE);
        this.binding.urlLayout.setVisibility(View.GONE);
        this.binding.contactLayout.setVisibility(View.GONE);
        this.binding.wifiLayout.setVisibility(View.VISIBLE);
        this.binding.plainTextInput.setText("");
        this.binding.urlInput.setText("");
        this.binding.contactNameInput.setText("");
        this.binding.contactOneInput.setText("");
        this.binding.contactTwoInput.setText("");
        // Focus goes to the new form's first field, and the cursor is placed after any text it
        // still holds.
        this.binding.wifiNameInput.requestFocus();

        this.binding.wifiNameInput.setSelection(this.binding.wifiNameInput.getText().toString().length());

        this.binding.plainTextRadio.setChecked(false);
        this.binding.urlRadio.setChecked(false);
        this.binding.contactRadio.setChecked(false);
        this.binding.wifiRadio.setChecked(true);

    }

    /**
     * Clears every field except the URL input and resets encryption to WPA, so a later switch to
     * WiFi starts from WPA with empty name and password.
     */
    public final void showUrlLayout() {

        this.type = 2;

        this.binding.plainTextLayout.setVisibility(View.GONE);
        this.binding.urlLayout.setVisibility(View.VISIBLE);
        this.binding.contactLayout.setVisibility(View.GONE);
        this.binding.wifiLayout.setVisibility(View.GONE);
        this.binding.plainTextInput.setText("");
        this.binding.urlInput.requestFocus();

        this.binding.urlInput.setSelection(this.binding.urlInput.getText().toString().length());

        this.binding.contactNameInput.setText("");
        this.binding.contactOneInput.setText("");
        this.binding.contactTwoInput.setText("");
        this.binding.wifiNameInput.setText("");
        this.binding.wifiPasswordInput.setText("");

        // The type radios are set by hand so the selector matches type even when this method is
        // called from loadData rather than from a tap.
        this.binding.wpaRadio.setChecked(true);
        this.binding.plainTextRadio.setChecked(false);
        this.binding.urlRadio.setChecked(true);
        this.binding.contactRadio.setChecked(false);
        this.binding.wifiRadio.setChecked(false);

    }

    /**
     * Clears every field except the three contact inputs, which keep their text.
     */
    public final void showContactLayout() {

        this.type = 3;

        this.binding.plainTextLayout.setVisibility(View.GONE);
        this.binding.urlLayout.setVisibility(View.GONE);
        this.binding.contactLayout.setVisibility(View.VISIBLE);
        this.binding.wifiLayout.setVisibility(View.GONE);
        this.binding.plainTextInput.setText("");
        this.binding.urlInput.setText("");
        this.binding.contactNameInput.requestFocus();

        this.binding.contactNameInput.setSelection(this.binding.contactNameInput.getText().toString().length());

        this.binding.wifiNameInput.setText("");
        this.binding.wifiPasswordInput.setText("");
        this.binding.wpaRadio.setChecked(true);
        this.binding.plainTextRadio.setChecked(false);
        this.binding.urlRadio.setChecked(false);
        this.binding.contactRadio.setChecked(true);
        this.binding.wifiRadio.setChecked(false);

    }

    /**
     * Default form, also used when the "type" argument is missing; clears every field except the
     * plain-text input.
     */
    public final void showTextLayout() {

        this.type = 1;
        this.binding.plainTextLayout.setVisibility(View.VISIBLE);
        this.binding.urlLayout.setVisibility(View.GONE);
        this.binding.contactLayout.setVisibility(View.GONE);
        this.binding.wifiLayout.setVisibility(View.GONE);
        this.binding.plainTextInput.requestFocus();

        this.binding.plainTextInput.setSelection(this.binding.plainTextInput.getText().toString().length());

        this.binding.urlInput.setText("");
        this.binding.contactNameInput.setText("");
        this.binding.contactOneInput.setText("");
        this.binding.contactTwoInput.setText("");
        this.binding.wifiNameInput.setText("");
        this.binding.wifiPasswordInput.setText("");
        this.binding.wpaRadio.setChecked(true);
        this.binding.plainTextRadio.setChecked(true);
        this.binding.urlRadio.setChecked(false);
        this.binding.contactRadio.setChecked(false);
        this.binding.wifiRadio.setChecked(false);

    }


    /**
     * Layout whose root loadData casts to LinearLayout when it builds the binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_generate_qr;
    }

    /**
     * Binds views by hand, then applies the starting type and attaches listeners. It needs the
     * fragment's view to exist, since requireView throws otherwise.
     */
    @Override
    public void loadData() {

        // Before each lookup, id is set to the view about to be found, so when a lookup returns
        // null the exception at the end names that exact view.
        View rootView = requireView();
        int id = R.id.btn_generate;
        TextView btnGenerate = rootView.findViewById(R.id.btn_generate);
        if (btnGenerate != null) {
            id = R.id.et_contact_one;
            EditText etContactOne = rootView.findViewById(R.id.et_contact_one);
            if (etContactOne != null) {
                id = R.id.et_contact_two;
                EditText etContactTwo = rootView.findViewById(R.id.et_contact_two);
                if (etContactTwo != null) {
                    id = R.id.et_name;
                    EditText etName = rootView.findViewById(R.id.et_name);
                    if (etName != null) {
                        id = R.id.et_password;
                        EditText etPassword = rootView.findViewById(R.id.et_password);
                        if (etPassword != null) {
                            id = R.id.et_title;
                            EditText etTitle = rootView.findViewById(R.id.et_title);
                            if (etTitle != null) {
                                id = R.id.et_wangzhi;
                                EditText etWangzhi = rootView.findViewById(R.id.et_wangzhi);
                                if (etWangzhi != null) {
                                    id = R.id.et_wenben;
                                    EditText etWenben = rootView.findViewById(R.id.et_wenben);
                                    if (etWenben != null) {
                                        id = R.id.ll_lianxiren;
                                        LinearLayout llLianxiren = rootView.findViewById(R.id.ll_lianxiren);
                                        if (llLianxiren != null) {
                                            id = R.id.ll_wangzhi;
                                            LinearLayout llWangzhi = rootView.findViewById(R.id.ll_wangzhi);
                                            if (llWangzhi != null) {
                                                id = R.id.ll_wenben;
                                                LinearLayout llWenben = rootView.findViewById(R.id.ll_wenben);
                                                if (llWenben != null) {
                                                    id = R.id.ll_wifi;
                                                    LinearLayout llWifi = rootView.findViewById(R.id.ll_wifi);
                                                    if (llWifi != null) {
                                                        id = R.id.rb_contact;
                                                        RadioButton rbContact = rootView.findViewById(R.id.rb_contact);
                                                        if (rbContact != null) {
                                                            id = R.id.rb_none;
                                                            RadioButton rbNone = rootView.findViewById(R.id.rb_none);
                                                            if (rbNone != null) {
                                                                id = R.id.rb_text;
                                                                RadioButton rbText = rootView.findViewById(R.id.rb_text);
                                                                if (rbText != null) {
                                                                    id = R.id.rb_url;
                                                                    RadioButton rbUrl = rootView.findViewById(R.id.rb_url);
                                                                    if (rbUrl != null) {
                                                                        id = R.id.rb_wap;
                                                                        RadioButton rbWap = rootView.findViewById(R.id.rb_wap);
                                                                        if (rbWap != null) {
                                                                            id = R.id.rb_web;
                                                                            RadioButton rbWeb = rootView.findViewById(R.id.rb_web);
                                                                            if (rbWeb != null) {
                                                                                id = R.id.rb_wifi;
                                                                                RadioButton rbWifi = rootView.findViewById(R.id.rb_wifi);
                                                                                if (rbWifi != null) {
                                                                                    id = R.id.rg_encryption;
                                                                                    RadioGroup rgEncryption = rootView.findViewById(R.id.rg_encryption);
                                                                                    if (rgEncryption != null) {
                                                                                        id = R.id.rg_type;
                                                                                        RadioGroup rgType = rootView.findViewById(R.id.rg_type);
                                                                                        if (rgType != null) {
                                                                                            // The argument order must match the
                                                                                            // FragmentGenerateQrBinding constructor; a swapped
                                                                                            // pair of same-typed views would compile but bind
                                                                                            // the wrong widgets.
                                                                                            binding = new FragmentGenerateQrBinding((LinearLayout)
                                                                                                    rootView, btnGenerate, etContactOne, etContactTwo, etName,
                                                                                                    etPassword, etTitle, etWangzhi, etWenben, llLianxiren,
                                                                                                    llWangzhi, llWenben, llWifi, rbContact, rbNone, rbText,
                                                                                                    rbUrl, rbWap, rbWeb, rbWifi, rgEncryption, rgType);

                                                                                            Bundle arguments = getArguments();
                                                                                            // Falls back to 1 (plain text) when the fragment has
                                                                                            // no arguments or no "type" key.
                                                                                            this.type = arguments == null ? 1 : arguments.getInt("type", 1);

                                                                                            // The listener is attached before the starting
                                                                                            // layout is chosen, and every later selector change
                                                                                            // goes through onTypeChanged.
                                                                                            this.binding.qrTypeGroup.setOnCheckedChangeListener((group1, checkedId2) -> onTypeChanged(this, group1, checkedId2));

                                                                                            // An argument outside 1 to 4 matches no case: no
                                                                                            // form is made visible and type keeps that value, so
                                                                                            // generate does nothing.
                                                                                            switch (type) {
                                                                                                case 1: showTextLayout();
                                                                                                break;
                                                                                                case 2: showUrlLayout();
                                                                                                break;
                                                                                                case 3: showContactLayout();
                                                                                                break;
                                                                                                case 4: showWifiLayout();
                                                                                                break;
                                                                                            }


                                                                                            this.binding.generateQrButton.setOnClickListener(v -> onGenerateClick(QrCodeFragment.this, v));
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast is never checked at runtime and the original
        // throwable is rethrown unchanged. The RuntimeException return type exists only so callers
        // can write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /**
     * WiFi加密类型
     */
    public enum WifiEncryption {
        /**
         * Written as "nopass" in the WiFi string.
         */
        NONE,
        WEP,
        WPA,
        /**
         * Written as "WPA3", but onGenerateClick never maps a radio button to it.
         */
        WPA3;
    }


    /*伴生类*/
    public static final class Action {

    }



}
