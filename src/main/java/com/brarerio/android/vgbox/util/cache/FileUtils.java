/*
 * Provides the blocking file operations behind FileCacheManager: recursive folder deletion,
 * single-file deletion, reading a whole text file, and overwriting a file with one string. Reads
 * and writes use the platform default charset of FileReader and FileWriter. A write followed by a
 * read returns the string without its trailing line separator.
 */
package com.brarerio.android.vgbox.util.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.common.android.applib.components.util.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 用于文件读写，缓存计算等
 */
public class FileUtils
{
    public static final String TAG = "FileUtils";


    /**
     * 删除文件夹及其中所有文件
     * 该处不得在主线程中调用
     *
     * @param folder 要删除的文件夹
     */
    @WorkerThread
    public static void deleteAllFile(@NonNull File folder){

        // A null, missing or non-directory argument returns without doing anything.
        if(null == folder || !folder.exists() || !folder.isDirectory()){
            return;
        }

        File files[] = folder.listFiles();
        // Files are deleted and subdirectories are emptied recursively first, because File.delete
        // removes a directory only when it is empty.
        for (File f : files)
        {
            if (f.isFile())
            {
                f.delete();
            }else if(f.isDirectory()){
                deleteAllFile(f);
            }
        }
        Debug.w(TAG, "警告：删除缓存文件");
        // The folder itself is removed last, so callers lose the directory too, not just its
        // contents.
        folder.delete();
    }

    /**
     * 删除单个文件
     * 该处不得在主线程中调用
     *
     * @param filePath 文件路径
     */
    @WorkerThread
    public static void deleteFile(@NonNull String filePath){
        File file = new File(filePath);
        if(file.exists()){
            Debug.w(TAG, "警告：删除缓存文件");
            file.delete();
        }
    }


    /**
     * 返回文件中所有的字符串，null为空
     */
    @Nullable
    public static String getCache(@NonNull String filePath) throws IOException {

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));

            String content = null;
            String line;
            // readLine drops line breaks, so lines are rejoined with "\n" and "a\nb" reads back as
            // "a\nb". The trailing newline from writeIntoFile is dropped.
            while ((line = bufferedReader.readLine()) != null) {
                content = content == null ? line : content + "\n" + line;
            }

            // A file that exists but has no lines reads as an empty string, which keeps it
            // distinct from the null returned for a missing file.
            return content == null ? "" : content;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } finally {//一定要加finally（最后）
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 将字符串写入文件
     * 该处不得在主线程中调用
     */
    @WorkerThread
    public static void writeIntoFile(@NonNull String filePath, @NonNull String data) throws IOException {
        File file = new File(filePath);
        if(file.exists()){
            Debug.w(TAG, "警告：原文件已存在，覆盖原文件");
            Debug.w(TAG, "原文件删除，结果：" + file.delete());
        }
        PrintWriter pw = null;
        try{
            pw = new PrintWriter(new FileWriter(file));
            pw.println(data);
            pw.flush();
            // PrintWriter swallows its own IOExceptions, so checkError is the only sign that
            // writing or flushing failed; the failure is turned into an IOException for the
            // caller.
            if (pw.checkError()) {
                throw new IOException("写入缓存文件失败：" + filePath);
            }
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }
}
