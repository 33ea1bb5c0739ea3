/*
 * Checks a version endpoint, compares the server's version code with the installed one, and shows
 * an update prompt only when the server's is higher. Otherwise it closes itself. On confirmation
 * it either downloads the APK in an AsyncTask with a progress dialog, or opens a web page when
 * storage permission is not known to be granted. The flag isWhite, set during start-up and in the
 * permission callback, makes that choice. A downloaded file is handed to the system installer only
 * after its package name and signing certificates match the running app.
 */
package com.galbetor.anxuewang.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.UpdateBean;
import com.galbetor.anxuewang.dialog.DownLoadApkDialog;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class UpdateAppActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "Update_log";
    private static final int INSTALL_TOKEN = 1;
    /**
     * Requested together under request code 111; the grant order follows this array, so
     * READ_EXTERNAL_STORAGE is the first result checked in onRequestPermissionsResult.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Evaluated once when the class loads. FILE_NAME is a fixed path, so each download overwrites
     * the file left by the previous one.
     */
    private static final String FILE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/galbetor/";
    private static final String FILE_NAME = FILE_PATH + "化危为安.apk";
    CApplication cApplication;
    private int update_versionCode;
    /**
     * Replaced by the server's link in success() before any download starts; the background task
     * reads this field.
     */
    private String apk_path = "http://10.3.3.239/PLAYBULBX.apk";
    private String update_versiondesc;
    private String desc;
    private ProgressDialog progressDialog;
    /**
     * True only after storage permission is seen as granted. On SDK 21 and below initView never
     * sets it, so confirming there opens the browser.
     */
    boolean isWhite = false;
    /**
     * Stays null until the first prompt is built; end() uses that null to know no prompt was
     * shown.
     */
    public DownLoadApkDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The permission request returns at once, so the version fetch may finish before the user
        // answers. isWhite is read only when the dialog is confirmed.
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_updataapp;
    }

    @Override
    public void initView() {

        if (Build.VERSION.SDK_INT > 21) {
            int permissionStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
                // The code 111 must match the check in onRequestPermissionsResult or the grant is
                // never recorded.
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 111);
            } else {
                isWhite = true;
            }
        }

    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initDatas() {
        getUpdateMsg();
    }

    public void getUpdateMsg() {
        Map<String, String> parm = new HashMap<String, String>();
        OkHttp.get(Config.versionCheck).add(parm).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                UpdateBean updateBean = new Gson().fromJson(response, UpdateBean.class);
                if (updateBean != null) {
                    if (updateBean.getCode() != null) {
                        // The server code is parsed as an integer and compared with the installed
                        // versionCode further down.
                        update_versionCode = Integer.parseInt(updateBean.getCode());
                        apk_path = updateBean.getLink();
                        update_versiondesc = updateBean.getVersion();
                        StringBuffer buffer = new StringBuffer();
                        if (updateBean.getInstructions() != null) {
                            // Entries separated by ';' each end up on their own line, e.g. "fix
                            // a;fix b" becomes "fix a\nfix b\n". With no instructions, desc is the
                            // empty string.
                            String s[] = updateBean.getInstructions().split(";");
                            for (int i = 0; i < s.length; i++) {
                                buffer.append(s[i] + "\n");
                            }
                        }
                        desc = buffer.toString();

                        // For example, server 12 against installed 11 prompts, while 11 or lower
                        // finishes. Because getCurrentVersion returns 0 on error, any positive
                        // server code then prompts.
                        if (update_versionCode > getCurrentVersion()) {
                            Log.e(TAG, "提示更新！");
                            showNoticeDialog(updateBean.isForceUpd()); //dialog 是否强制
                        } else {
                            Log.e(TAG, "已是最新版本！");
                            finish();
                        }
                    }
                }
            }

            @Override
            public void error(String error) {
                showTextToast(error);
                finish();
            }

            @Override
            public void end() {
                // A failed connection reports only end(); with no update dialog shown, leave.
                if (dialog == null) {
                    finish();
                }
            }
        });
    }


    /**
     * 提示更新
     *
     * @param aboolean dialog 是否强制
     */
    public void showNoticeDialog(final int aboolean) {
        // Text and title are read only when the dialog is first built. Later calls just reshow the
        // existing dialog with its original content.
        String fd = desc;
        if (dialog == null) {
            (dialog = new DownLoadApkDialog(this, R.style.dialog, fd,
                    new DownLoadApkDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean isConfirm) {
                            // On confirm with permission, the prompt closes and the download
                            // starts. Without permission, a store page opens and the prompt is
                            // left in place. Declining closes the activity.
                            if (isConfirm) {
                                if (isWhite) {
                                    dialog.dismiss();
                                    showDownloadDialog();

                                } else {
                                    showTextToast("存储权限被拒绝，跳转浏览器更新！");
                                    Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.galbetor.anxuewang");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }

                            } else {
                                finish();
                            }
                        }
                    })).setTitle(update_versiondesc).setVis(aboolean).setPositiveButton("立即更新").show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 显示下载进度
     */
    public void showDownloadDialog() {
        // Must exist before the task runs, because onPreExecute shows it. It cannot be dismissed
        // by touch or back, so only onInstallFailed closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);

        new downloadAsyncTask().execute();
    }


    /**
     * 获取当前版本号
     *
     * @return 当前版本号，出错时为0
     */
    private int getCurrentVersion() {
        // Stays 0 if the package lookup throws.
        int currentVersion = 0;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = info.versionCode;
            Log.e(TAG, "当前版本名和版本号" + info.versionName + "--" + info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "获取当前版本号出错");
        }
        return currentVersion;
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 监听返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back press so the screen cannot be left with back. Repeated key
        // events from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // Only the first result is checked, which is READ_EXTERNAL_STORAGE given the request
            // order.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isWhite = true;
            } else {
                isWhite = false;
            }
        }
    }

    /**
     * 异步更新进度
     */
    private class downloadAsyncTask extends AsyncTask<Void, Integer, Integer> {
        @Override
        protected void onPreExecute() {
            Log.e(TAG, "执行至--onPreExecute");
            // Runs on the UI thread before doInBackground starts.
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            HttpURLConnection connection = null;
            URL levelUrl = null;
            InputStream is = null;
            FileOutputStream fos = null;

            Log.e(TAG, "执行至--doInBackground");
            long fileLength = 0;
            long readLength = 0;
            try {
                levelUrl = new URL(apk_path);
                connection = (HttpURLConnection) levelUrl.openConnection();
                is = connection.getInputStream();
                // HttpURLConnection reports -1 when the server sends no length.
                fileLength = connection.getContentLength();
                File file = new File(FILE_PATH);
                if (!file.exists()) {
                    // mkdir creates only the last directory level, so the parent Documents
                    // directory must already exist.
                    file.mkdir();
                }
                fos = new FileOutputStream(new File(FILE_NAME));
                // Reads up to 1 MiB per call; each chunk is written and counted before the
                // progress is published.
                byte[] b = new byte[1024 * 1024];
                int len = 0;
                Log.e(TAG, "执行至--readLength = 0");
                while ((len = is.read(b)) != -1) {
                    fos.write(b, 0, len);
                    readLength += len;
                    Log.e(TAG, "当前下载进度：" + ((int) (((float) readLength / fileLength) * 100)));
                    // The percentage comes from bytes read against the declared length. For
                    // example, 524288 of 2097152 bytes gives 0.25 × 100 = 25.
                    publishProgress((int) (((float) readLength / fileLength) * 100));
                    // Stops as soon as the declared length is reached. With an unknown length the
                    // loop runs until the stream ends.
                    if (fileLength > 0 && readLength >= fileLength) {
                        Log.e(TAG, "执行至--readLength >= fileLength");
                        break;
                    }
                }
                fos.flush();
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both the success and exception paths, including after return 1, so
                // streams and connection are always released.
                if (fos != null)
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.e(TAG, "异步更新进度接收到的值：" + values[0]);
            // Runs on the UI thread with the percentage published from doInBackground.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // A failed download returns null; a file left by an earlier download is not installed then.
            if (integer == null) {
                onInstallFailed("下载失败");
                return;
            }
            installApp();
        }
    }


    //安装app
    private void installApp() {
        File appFile = new File(FILE_NAME);
        // Guards against the file having vanished between the download finishing and this check.
        if (!appFile.exists()) {
            onInstallFailed("下载失败");
            return;
        }
        if (!isSignedLikeInstalledApp(appFile)) {
            Log.e(TAG, "安装包校验失败");
            // A mismatched archive is removed so it is not left at the fixed path.
            appFile.delete();
            onInstallFailed("安装包校验失败");
            return;
        }
        // 跳转到新版本应用安装页面
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //临时授权
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri
            Uri uri = FileProvider.getUriForFile(this, "com.galbetor.anxuewang.fileprovider", appFile);
            // The content Uri comes from FileProvider and the authority string must match a
            // provider the app declares. The grant flag lets the installer read the file.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
            // On this older path setFlags sets NEW_TASK, while on the N and later path setFlags
            // leaves only the read-grant flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The installer is started only if some activity can handle the intent; otherwise the
        // method returns without further action.
        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            startActivity(intent);
        }

    }

    //下载或校验失败时关闭进度框并退出
    private void onInstallFailed(String msg) {
        // The progress dialog may not exist yet or may already be closed, so it is dismissed only
        // when showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showTextToast(msg);
        finish();
    }

    //校验安装包的包名和签名与当前应用一致
    private boolean isSignedLikeInstalledApp(File appFile) {
        try {
            PackageManager pm = getPackageManager();
            // Parses the downloaded archive with its signatures. A null result means it could not
            // be read as a package, and a different package name is rejected as well.
            PackageInfo archive = pm.getPackageArchiveInfo(appFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0 || installedSigs.length == 0) {
                return false;
            }
            // Certificates are compared as sets, so order is ignored but any extra or missing
            // certificate fails the check. Any exception during the lookups also returns false.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
