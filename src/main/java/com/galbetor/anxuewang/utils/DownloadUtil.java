/*
 * Downloads a file over HTTP into a subfolder of external storage and reports progress to a
 * listener. get() lazily creates one shared instance, and its single OkHttpClient is reused for
 * every download. download() enqueues the request, so it returns at once, and the listener is
 * called later on OkHttp's background thread rather than on the caller's thread. A download ends
 * with a call to onDownloadFailed or, when it succeeds, to onDownloadSuccess, after any number of
 * onDownloading calls.
 */
package com.galbetor.anxuewang.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Root folder for every download. It ends in a slash so that dirName can be appended directly.
     */
    public static final String FILE_PATH =  Environment.getExternalStorageDirectory().getAbsolutePath() +  "/化危为安/";

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存的文件名
     * @param dirName  FILE_PATH 下的子目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final String dirName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //储存下载文件的目录
                File file = null;
                InputStream is = null;
                FileOutputStream os = null;
                byte[] buf = new byte[2048];
                int len = 0;
                try {
                    // For example, a dirName of "pdf" gives FILE_PATH + "pdf". The second argument
                    // is the file name inside that folder, and an existing file with that name is
                    // overwritten.
                    File dir = new File(FILE_PATH + dirName);
                    //保存指定文件夹
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    //保存指定文件名

                    file = new File(dir, saveDir);

                    is = response.body().byteStream(); //获取文件
                    // A non-2xx status goes to the catch below and is reported through
                    // onDownloadFailed before any output file is opened.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    long total = response.body().contentLength();//获取文件大小
                    os = new FileOutputStream(file);//写入目标文件

                    long count = 0;
                    while ((len = is.read(buf)) != -1){
                        os.write(buf,0,len);
                        count += len;
                        float num = (float) count / (float) total;
                        // Percentage of bytes received so far, truncated: 1024 of 4096 gives 0.25,
                        // which becomes 25. It is reported after every read, so the same value can
                        // repeat many times.
                        int pass = (int) (num * 100);  //转为百分比
                        listener.onDownloading(pass);  //返回进度给监听器
                    }

                    os.flush();
                    listener.onDownloadSuccess(file);
                }catch (Exception e) {
                    listener.onDownloadFailed(e);
                }finally {
                    // Each stream is closed in its own try, so a failing close on one does not
                    // skip the other. Errors from close are ignored.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (os != null) os.close();
                    } catch (IOException e) {
                    }
                }

            }
        });

    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
