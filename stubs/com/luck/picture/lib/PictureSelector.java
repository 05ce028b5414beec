// Stand-in for PictureSelector (com.luck.picture.lib): hands on to the system picker (see PictureSelectionModel)
// and reads its result Intent back as LocalMedia: a file path for each Uri, and for images, when compression
// was asked for, a JPEG copy in the compress folder (small images keep their own file).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.lib.common.host.HostHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** 最近一次打开选择器时的压缩设置，读结果时按它压缩 */
    static boolean sCompress;
    static String sCompressSavePath;
    static int sMinimumCompressSize;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** PictureMimeType.ofAll()：图片和视频；ofImage()：只有图片 */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    /** 拍照：系统相机在结果的 "data" 里带回照片，存成文件 */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
            File photo = save(data.<Bitmap>getParcelableExtra("data"), HostHelper.getInstance().getAppContext().getCacheDir());
            if (photo != null) uris.add(Uri.fromFile(photo));
        }
        Context context = HostHelper.getInstance().getAppContext();
        List<LocalMedia> list = new ArrayList<>();
        for (Uri uri : uris) {
            String path;
            String type;
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                type = context.getContentResolver().getType(uri);
                path = queryPath(context, uri);
            } else {
                path = uri.getPath();
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
            }
            String compressPath = null;
            if (path != null && type != null && type.startsWith("image/") && sCompress) {
                compressPath = compress(path);
            }
            list.add(new LocalMedia(path, type, compressPath));
        }
        return list;
    }

    private static String queryPath(Context context, Uri uri) {
        Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (c == null) return null;
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /** 返回压缩后的文件；不到最小压缩大小的原样用；失败返回 null */
    private static String compress(String path) {
        if (new File(path).length() <= sMinimumCompressSize * 1024L) return path;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        File out = save(bitmap, new File(sCompressSavePath != null ? sCompressSavePath : new File(path).getParent()));
        return out == null ? null : out.getPath();
    }

    private static File save(Bitmap bitmap, File dir) {
        dir.mkdirs();
        File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
