/*
 * Saves a remote image into a folder on external storage. Glide first downloads the url to its own
 * cache file. On success, that file is copied under the folder named by ImagePreview, and a media
 * scan is started. The saved name comes from the url or a timestamp, plus the suffix detected from
 * the cached file. The callback fires once on load failure and once after the copy attempt,
 * whether or not the copy worked.
 */
package ai.ling.luka.app.utils;

import ai.ling.lib.imageviewpager.ImagePreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;

import filetype.FileTypeUtil;
import naming.FileNameUtil;
import storage.FileUtil;
import storage.MediaScanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ImageSaver {

    public static void saveImage(final Context context, String imageUrl, final OnCompleteCallback callback) {

        final String url = imageUrl;


        // Using the application context keeps the download from being tied to an activity
        // lifecycle.
        Glide.with(context.getApplicationContext()).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onLoadStarted(Drawable errorDrawable) {
                super.onLoadStarted(errorDrawable);
            }

            @Override
            public void onLoadFailed(Exception exception, Drawable errorDrawable) {
                super.onLoadFailed(exception, errorDrawable);
                callback.onComplete();
            }

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> transition) {
                String dir = ImagePreview.getInstance().getFolderName();
                // Example: if getFolderName() returns "Pictures", files go under external storage
                // "/Pictures/".
                String saveDir = Environment.getExternalStorageDirectory() + "/" + dir + "/";
                String filename;
                // 由 url 生成文件名，失败时使用时间戳
                try {
                    filename = FileNameUtil.fromUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure deriving a name from the url falls back to the current
                    // millisecond count.
                    filename = System.currentTimeMillis() + "";
                }
                // 获取文件后缀
                String suffix = FileTypeUtil.getSuffix(resource.getAbsolutePath());
                // Example: name 12345 and suffix jpg give 12345.jpg.
                filename = filename + "." + suffix;

                // 下载时，如果文件名已存在，替换文件
                FileUtil.deleteFile(saveDir + filename);
                boolean saved = FileUtil.copyFile(resource, saveDir, filename);
                if (saved) {
                    // The callback carries no result flag and runs before the media scan starts.
                    callback.onComplete();
                    new MediaScanner(context, saveDir + filename, new MediaScanner.ScanListener() {
                        @Override
                        public void onScanFinished() {
                        }
                    });
                } else {
                    callback.onComplete();
                }

            }
        });
    }
}
