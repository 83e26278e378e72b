/*
 * Static file helpers for app-private and external storage: creating a file under the app's files
 * directory, choosing a storage root, reading a file into memory, copying by channel transfer,
 * saving a bitmap as JPEG and decoding bytes into a bitmap. saveBitmap builds its folder under
 * getExternalDir, and tryCopyFile wraps copyFile so that an IOException becomes a false result.
 * readBytes rethrows I/O failures unchecked through sneakyThrow, so its callers need no throws
 * clause.
 */
package app.format.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.quarevo.scan.zhenguang.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;

public class FileUtils {


    private static SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSS");

    /**
     * Makes sure the files directory exists, then creates an empty file of that name there if none
     * exists. An existing file is returned as it is, not truncated. Failures are only logged, so
     * the returned File may not exist on disk.
     */
    public static File createFile(Context context, String fileName) {
        String path = context.getFilesDir().getPath();
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
        File file = null;
        try {
            file = new File(path, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;


    }

    /**
     * The file itself when nothing stands there yet, else the first free "<millis>_<n>.<ext>" in
     * its folder, so copies named by the same millisecond do not land on each other.
     */
    public static File untaken(File file) {
        // A name without a dot gives lastIndexOf -1, so ext becomes the whole name, e.g. "photo"
        // leads to "<millis>_1.photo".
        String ext = file.getName().substring(file.getName().lastIndexOf('.') + 1);
        // Each pass takes a fresh timestamp and a higher counter: if "123.jpg" is taken it tries
        // "<t>_1.jpg", then "<t'>_2.jpg" if that is also taken. The loop ends only on a free name.
        for (int n = 1; file.exists(); n++) {
            file = new File(file.getParentFile(), System.currentTimeMillis() + "_" + n + "." + ext);
        }
        return file;
    }

    /**
     * Returns the external storage root only when it is mounted and its root reports canWrite;
     * otherwise it falls back to Environment.getDataDirectory, the system data directory.
     */
    public static File getExternalDir() {
        String state = Environment.getExternalStorageState();// 获取SDCard状态，如果SDCard插入了手机且为非写保护状态
        boolean sdCardExist = state.equals(Environment.MEDIA_MOUNTED);
        boolean writableCard = false;
        if (sdCardExist) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();// 获取SDCard根目录
            File externalStorageDirectoryTest = new File(externalStorageDirectory.getPath());
            writableCard = externalStorageDirectoryTest.canWrite();// 判断sd卡是否可以写
        }

        File file = writableCard ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();

        return file;
    }


    /**
     * 获取文件的二进制数据
     */
    public static byte[] readBytes(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                throw new FileNotFoundException(path);
            }
            // Presizes the output to the file length, cast to int, so a file read whole rarely
            // needs the buffer to grow.
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream((int) file.length());
            BufferedInputStream in = null;
            try {
                int BUFFER_SIZE = 1024;
                in = new BufferedInputStream(new FileInputStream(file));
                int buf_size = BUFFER_SIZE;
                byte[] buffer = new byte[buf_size];
                int len = 0;
                // read returns -1 at end of stream, and each chunk of up to 1024 bytes is appended
                // as it arrives; a 2500-byte file usually arrives as 1024, 1024 and 452 bytes.
                while (-1 != (len = in.read(buffer, 0, buf_size))) {
                    byteStream.write(buffer, 0, len);
                }
                // The finally block still closes both streams after this return.
                return byteStream.toByteArray();
            } catch (IOException e) {
                throw e;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                byteStream.close();
            }
        } catch (IOException e) {
            // A missing file or read failure reaches the caller as the original IOException,
            // thrown unchecked and not wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * 将文件复制到目标文件路径
     *
     * @param sourcePath 原始文件路径
     * @param targetPath 目标文件路径
     * @throws IOException
     */
    public static void copyFile(String sourcePath, String targetPath) throws IOException {

        // 相同文件路径忽略
        if (sourcePath.equalsIgnoreCase(targetPath)) {
            // The check ignores case, so paths that differ only in letter case count as one file
            // and nothing is copied.
            return;
        }

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(new File(sourcePath)).getChannel();
            // FileOutputStream creates or truncates the target, so an existing file at targetPath
            // is overwritten; its parent folder must already exist.
            outputChannel = new FileOutputStream(new File(targetPath)).getChannel();
            // Copies the source from position 0 up to its current size straight from one channel
            // to the other.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            // Closing again in finally does no harm, since closing a closed channel has no effect.
            inputChannel.close();
        } finally {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }

    }

    /**
     * Writes the bitmap as a JPEG named by the current millis into a folder named by the app_name
     * string under getExternalDir, making the folder if needed. Returns the absolute path, or an
     * empty string when opening or writing fails.
     */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        String path = "/" + context.getString(R.string.app_name);
        String pictureName = System.currentTimeMillis() + ".jpg";
        //创建文件夹
        if (!new File(getExternalDir().getPath() + path).exists()) {
            new File(getExternalDir().getPath() + path).mkdirs();

        }
        String fileName = getExternalDir().getPath() + path + "/" + pictureName;
        File file = new File(fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes JPEG data into a file named ".jpg", at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns true whenever copyFile ends without an IOException, which includes equal paths where
     * nothing is copied.
     */
    public static boolean tryCopyFile(String sourcePath, String targetPath) {
        try {
            FileUtils.copyFile(sourcePath, targetPath);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * BitmapFactory returns null when the bytes are not a decodable image; a null array throws on
     * data.length.
     */
    public static Bitmap decodeBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)" so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}
