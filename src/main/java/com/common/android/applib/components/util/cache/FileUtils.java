/*
 * Static helpers that do the actual file I/O for the cache: write a string to a path, read it
 * back, delete one file, or delete a directory tree. writeIntoFile ends the content with a line
 * terminator and getCache drops it while rejoining lines with "\n", so content using "\n" breaks
 * comes back unchanged. Read and write errors are printed and rethrown as IOException. The delete
 * helpers ignore what File.delete returns.
 */
package com.common.android.applib.components.util.cache;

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

public class FileUtils {
    public static final String TAG = "FileUtils";

    /**
     * 删除文件夹及其中的文件
     *
     * @param file 文件夹
     */
    @WorkerThread
    public static void deleteAllFile(@NonNull File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            File[] subFiles = file.listFiles();
            // Plain files are deleted directly and subdirectories are emptied by recursion first.
            for (final File subFile : subFiles) {
                if (subFile.isFile()) {
                    subFile.delete();
                } else if (subFile.isDirectory()) {
                    deleteAllFile(subFile);
                }
            }

            Debug.w(TAG, "警告：删除缓存文件");
            // This runs only after the directory's contents are gone, because File.delete removes
            // only an empty directory.
            file.delete();
        }
    }


    /**
     * 从文件名中读取缓存
     *
     * @param fileName 缓存文件名
     */
    @Nullable
    public static String getCache(@NonNull String fileName) throws IOException {
        File cacheFile = new File(fileName);
        if (!cacheFile.exists()) {
            // A missing file gives null, while an existing empty file gives "" (see below), so
            // callers can tell the two apart.
            return null;
        }

        //读取数据
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new FileReader(cacheFile));
            String str;
            String result = null;

            // readLine strips line terminators, so lines are rejoined with "\n" between them. The
            // newline that writeIntoFile appends is dropped: "{\"a\":1}" plus a newline reads back
            // as "{\"a\":1}". Content spanning several lines keeps its breaks.
            while ((str = bufferedReader.readLine()) != null) {
                result = result == null ? str : result + "\n" + str;
            }

            return result == null ? "" : result;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Rethrown after printing so the caller still sees the failure, and the finally block
            // closes the reader either way.
            throw e;
        } finally {
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    // A failure while closing is only printed and does not replace the value
                    // already returned.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 把数据缓存到文件
     *
     * @param targetFileName 文件名
     * @param cacheObj       要缓存的数据
     */
    @WorkerThread
    public static void writeIntoFile(@NonNull String targetFileName, @NonNull String cacheObj) throws IOException {
        File file = new File(targetFileName);

        if (file.exists()) {
            Debug.w(TAG, "警告：原文件已存在，覆盖原文件");
            // The outcome of the delete is only logged, and writing goes ahead whether or not it
            // succeeded.
            boolean deleteResult = file.delete();
            Debug.w(TAG, "原文件删除，结果：" + deleteResult);
        }

        PrintWriter printWriter = null;

        try {
            printWriter = new PrintWriter(new FileWriter(file));
            // PrintWriter swallows IOExceptions, so after flushing, checkError is the only way to
            // detect a failed write, and it is turned into an IOException.
            printWriter.println(cacheObj);
            printWriter.flush();
            if (printWriter.checkError()) {
                throw new IOException("写入缓存文件失败：" + targetFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing the caught Exception compiles with only IOException declared, because the
            // try block can otherwise throw only unchecked exceptions.
            throw e;
        } finally {
            if (null != printWriter) {
                printWriter.close();
            }
        }
    }

    /**
     * 删除文件
     *
     * @param targetFileName 目标文件
     */
    @WorkerThread
    public static void deleteFile(@NonNull String targetFileName) {
        File file = new File(targetFileName);

        // Nonexistent targets are silently skipped.
        if (file.exists()) {
            Debug.w(TAG, "警告：删除缓存文件");
            file.delete();
        }
    }
}
