// Stand-in for the ent.oneweone.cn.update library's FileUtil: the one file helper the app calls.
package ent.oneweone.cn.update;

import java.io.File;

public class FileUtil {

    /** 删除文件夹里的所有文件；deleteThisPath 为 true 时连同 path 本身（文件或文件夹）一起删 */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFolderFile(child.getAbsolutePath(), true);
        }
        if (deleteThisPath) file.delete();
    }
}
