/*
 * Abstract base for fragments that asks subclasses for initDatas, initEvent and initView, and
 * gives them a reused toast, handling of server result codes, and a runtime permission flow.
 * onCreate stores the CApplication instance, which setCode and setCode1 use when they clear the
 * authorization and close registered activities. requestPermissions stores a callback and either
 * reports granted at once or asks the system with request code 1024. The system's answer comes
 * back through onRequestPermissionsResult, which reports granted or denied to that same stored
 * callback, so requestPermissions must run before a result for that code can be handled.
 */
package com.galbetor.anxuewang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 *  类作用:基础类Fragment
 */
public abstract class BaseFragment extends Fragment {
    public abstract void initDatas();
    public abstract void initEvent();
    public abstract void initView();
    /**
     * One toast is kept so that a new message replaces the shown text instead of queueing another
     * toast.
     */
    Toast mToast;
    CApplication cApplication;
    /**
     * Request code 1024; onRequestPermissionsResult handles only results that carry this code.
     */
    private final int mRequestCode = 1024; //权限请求码
    /**
     * Set by each requestPermissions call, so a later request replaces the callback of an earlier
     * one.
     */
    private RequestPermissionCallBack mRequestPermissionCallBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity's application to be a CApplication.
        cApplication = (CApplication) getActivity().getApplication();
    }

    /**
     * The null, empty and detached checks run only when the toast is first created; after that
     * every call just sets the text and shows it again.
     */
    public void showTextToast(String msg){
        if(mToast == null){
            if(msg == null||msg.length()<=0||getActivity()==null)return;
            mToast = Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT);
        }else{
            mToast.setText(msg);
        }
        mToast.show();
    }
    /**
     * code must be non-null because equals is called on it. "40006" shows a fixed no-access text
     * and finishes the host activity. 40001, 40002, 40005 and 40007 show msg, store an empty
     * authorization and finish every activity registered through addActivity. Any other code only
     * shows msg.
     */
    public void setCode(String code,String msg){
        if (code.equals("40006")){
            showTextToast("没有访问权限");
            getActivity().finish();
        }else if (code.equals("40001")||code.equals("40002")||code.equals("40005")||code.equals("40007")){
            showTextToast(msg);
            cApplication.setAuthorization("");
            cApplication.removeALLActivity_();
        }else if (code.equals("-100")||code.equals("-1")){
            showTextToast(msg);
        }else{
            showTextToast(msg);
        }
    }
    /**
     * Like setCode, except that "401" shows msg, "206" shows nothing, and there is no "40006"
     * branch.
     */
    public void setCode1(String code,String msg,String msg1,String msg2){
        if (code.equals("401")){
            showTextToast(msg);
        }else if (code.equals("206")){
            // 206 不做提示
        }else if (code.equals("40001")||code.equals("40002")||code.equals("40005")||code.equals("40007")){
            showTextToast(msg);
            cApplication.setAuthorization("");
            cApplication.removeALLActivity_();
        }else if (code.equals("-100")||code.equals("-1")){
            showTextToast(msg);
        }else{
            showTextToast(msg);
        }
    }
    /**
     * 了解:
     * 0 表示已经有权限
     * -1 表示没有权限
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Joins the permissions with CRLF for the dialog text, e.g. two entries A and B give
        // "A\r\nB\r\n".
        String permissionString = "";
        StringBuilder sb = new StringBuilder();
        for (String permission:permissions ) {
            sb.append(permission+"\r\n");
        }
        permissionString = sb.toString();
        //只处理本类发起的权限请求
        switch (requestCode){
            case mRequestCode:
                boolean allGranted = true;
                // 通过判断grantResults的值来分别做出相应的权限判断;
                for (int index = 0;index < grantResults.length;index++){
                    int grantResult = grantResults[index];
                    if (grantResult == PackageManager.PERMISSION_DENIED) {   //用户没有授权
                        //判断是否需要向用户解释，为什么需要申请该权限
                        if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[index])) {
                            //进入到这里代表点击了拒绝但是没有点击不再提示按钮
                            allGranted = false;
                            mRequestPermissionCallBack.denied();
                        }else{
                            //用户选择了不再提示按钮时，或者系统默认不在提示（如MIUI）。
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("PermissionTest")
                                    .setMessage("【用户选择了不再提示按钮，或者系统默认不在提示（如MIUI）。引导用户到应用设置页去手动授权,注意提示用户具体需要哪些权限】"
                                            + "获取相关权限失败:" + permissionString
                                            + "将导致部分功能无法正常使用，需要到设置页面手动授权")
                                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //引导用户到设置中去进行设置
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A "package" URI with this app's package name opens
                                            // its details page in system settings.
                                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        public void onCancel(DialogInterface dialog) {
                                            mRequestPermissionCallBack.denied();
                                        }
                                    })
                                    .show();
                        }
                        allGranted = false;
                        break;
                    }
                }
                // granted is called only when no entry was denied. An empty grantResults array
                // also leaves allGranted true.
                if(allGranted){
                    mRequestPermissionCallBack.granted();
                }
                break;
        }
    }

    public interface RequestPermissionCallBack {
        //通过授予的回调
        void granted();
        //被拒绝的回调
        void denied();
    }
    /**
     * 申请权限
     * @param context  上下文
     * @param permissions  一组需要提供权限的字符串
     * @param requestPermissionCallBack 权限授予后的回调
     */
    public void requestPermissions(final Context context, final String[] permissions, RequestPermissionCallBack requestPermissionCallBack) {
        // This three-argument method sits beside Fragment's own requestPermissions(String[], int),
        // which it calls to start the system request.
        mRequestPermissionCallBack = requestPermissionCallBack;
        String permissionString = "";
        StringBuilder sb = new StringBuilder();
        for (String permission:permissions ) {
            sb.append(permission+"\r\n");
        }
        permissionString = sb.toString();
        boolean allGranted = true;
        // context must be an Activity because of the cast below. The loop stops at the first
        // permission that is not granted.
        for(String permission:permissions){
            //检查当前的权限
            if(ContextCompat.checkSelfPermission(context,permission) != PackageManager.PERMISSION_GRANTED){
                //用户曾经拒绝过时，先向用户解释为什么要申请该权限
                if(ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,permission)){
                    // For a permission the user has denied before, an explanation dialog is shown
                    // first. The system request starts only after its confirm button is pressed,
                    // and closing the dialog any other way calls no callback.
                    allGranted = false;
                    new AlertDialog.Builder(getActivity())
                            .setTitle("PermissionTest")
                            .setMessage("【用户曾经拒绝过你的请求，所以这次发起请求时解释一下】" + "您好，需要如下权限："
                                    + permissionString +  " 请允许，否则将影响部分功能的正常使用。"
                            )
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //发起请求
                                    BaseFragment.this.requestPermissions(permissions, mRequestCode);

                                }
                            })
                            .show();
                }else{
                    allGranted = false;
                    //直接进行请求.
                    requestPermissions(permissions, mRequestCode);
                }
                break;
            }
        }
        // When every permission is already granted, or the array is empty, granted is called right
        // away and no system dialog appears.
        if(allGranted){
            mRequestPermissionCallBack.granted();
        }
    }

    /**
     * Returns true only for the MEDIA_MOUNTED state, so storage mounted read-only counts as
     * absent.
     */
    public boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

}
