/*
 * Keeps the profile screen in step with the user detail endpoint. getData runs on every resume and
 * after each avatar change, fills the views, and compares a fingerprint of avatar, name and phone
 * with the first load to set the activity result. A new avatar goes through pick, copyToCache,
 * upload, updateAvatar and then getData. Name, phone and password are edited in their own screens,
 * and the reload on returning shows the changes.
 */
package com.galbetor.anxuewang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.bean.UserBean;
import com.galbetor.anxuewang.http.HttpCallBack;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.galbetor.anxuewang.utils.OnClickFastListener;
import com.galbetor.anxuewang.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits the user's profile: shows avatar, name, phone, company and post, uploads a picked image
 * as the new avatar, and opens the name, phone and password screens. The profile is reloaded on
 * every resume; once anything differs from what was first shown, the result becomes RESULT_OK.
 */
public class InforMationActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult to recognise the image chooser's reply.
     */
    private static final int PICK_IMAGE = 1;

    CApplication cApplication;
    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_head;
    RoundedImageView img_head;
    LinearLayout ll_name;
    TextView tv_name;
    LinearLayout ll_phone;
    TextView tv_phone;
    TextView tv_company;
    TextView tv_post;
    LinearLayout ll_password;
    /**
     * Last loaded name, passed to NameActivity as the "name" extra; null until the first reply
     * arrives.
     */
    String name;
    // The profile as first loaded, to tell whether anything changed since.
    String firstShown;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        ll_head = findViewById(R.id.ll_head);
        img_head = findViewById(R.id.img_head);
        ll_name = findViewById(R.id.ll_name);
        tv_name = findViewById(R.id.tv_name);
        ll_phone = findViewById(R.id.ll_phone);
        tv_phone = findViewById(R.id.tv_phone);
        tv_company = findViewById(R.id.tv_company);
        tv_post = findViewById(R.id.tv_post);
        ll_password = findViewById(R.id.ll_password);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tv_title.setText("个人信息");
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        ll_head.setOnClickListener(listener);
        ll_name.setOnClickListener(listener);
        ll_phone.setOnClickListener(listener);
        ll_password.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also the first load; returning from the name or phone screen shows their changes.
        initDatas();
    }

    @Override
    public void initDatas() {
        getData();
    }

    OnClickFastListener listener = new OnClickFastListener() {
        @Override
        public void onFastClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.ll_head:
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "选择头像"), PICK_IMAGE);
                    break;
                case R.id.ll_name:
                    // name is still null if the profile has not loaded yet.
                    startActivity(new Intent(InforMationActivity.this, NameActivity.class).putExtra("name", name));
                    break;
                case R.id.ll_phone:
                    startActivity(new Intent(InforMationActivity.this, BindPhoneActivity.class));
                    break;
                case R.id.ll_password:
                    startActivity(new Intent(InforMationActivity.this, PasswordActivity.class));
                    break;
            }
        }
    };

    public void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkHttp.get(Config.userDetail).add(map).add(cApplication.getAuthorization()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String t) {
                // Gson returns null for an empty body, and a null bean ends the callback without
                // touching the views.
                UserBean userBean = new Gson().fromJson(t, UserBean.class);
                // The screen may be gone by the time the reply lands; Glide would throw then.
                if (userBean == null || Util.isDestroy(InforMationActivity.this)) {
                    return;
                }
                if (userBean.getAvatar() != null && userBean.getAvatar().length() > 0) {
                    // A null or empty avatar leaves the image that is already shown.
                    Glide.with(InforMationActivity.this).load(userBean.getAvatar()).into(img_head);
                }
                name = userBean.getName();
                tv_name.setText(name != null ? name : "");
                tv_phone.setText(userBean.getPhone() != null ? userBean.getPhone() : "");
                if (userBean.getCompanyName() != null && userBean.getCompanyName().length() > 0) {
                    tv_company.setText(userBean.getCompanyName());
                } else {
                    tv_company.setText("尚未加入公司");
                }
                if (userBean.getWorkPostName() != null && userBean.getWorkPostName().length() > 0) {
                    tv_post.setText(userBean.getWorkPostName());
                } else {
                    tv_post.setText("尚未分配岗位");
                }
                // Fingerprint of the three fields the other screens can change; a null field
                // becomes "null" in the string, so "x.jpg|A|null" compares the same way on every
                // reload.
                String shown = userBean.getAvatar() + "|" + name + "|" + userBean.getPhone();
                // The first reply only records the fingerprint. Any later reply that differs sets
                // RESULT_OK, and nothing resets it, so it stays OK even if the values change back.
                if (firstShown == null) {
                    firstShown = shown;
                } else if (!firstShown.equals(shown)) {
                    // setResult does not close the screen; it only sets what the caller receives
                    // when this screen finishes.
                    setResult(RESULT_OK);
                }
            }

            @Override
            public void error(String message) {
                showTextToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without a Uri, is ignored silently.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                upload(file);
            } else {
                showTextToast("图片读取失败");
            }
        }
    }

    /**
     * Copies the picked image into the cache directory, since the upload needs a real file.
     */
    private File copyToCache(Uri uri) {
        // The file name is always the same, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "avatar.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; the output file was already created by then, so it
            // is left empty and null is returned.
            if (in == null) {
                return null;
            }
            // Copies in 4096-byte chunks; len is the number of bytes actually read, so the last
            // chunk writes only that many.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uploads the file as multipart field "file"; the reply's data is the file's url, which then
     * becomes the avatar.
     */
    public void upload(File file) {
        HttpCallBack<String> callBack = new HttpCallBack<String>() {
            @Override
            public void success(String url) {
                // An empty url counts as a failed upload.
                if (url != null && url.length() > 0) {
                    updateAvatar(url);
                } else {
                    showTextToast("上传失败");
                }
            }

            @Override
            public void error(String message) {
                showTextToast(message);
            }
        };
        OkHttp okHttp = OkHttp.post(Config.uploadPublicFile)
                .add("file", file)
                .add(cApplication.getAuthorization());
        // buidByFile only prepares the multipart body; build sends it.
        okHttp.buidByFile(callBack);
        okHttp.build(callBack);
    }

    public void updateAvatar(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("avatar", url);
        // Only the avatar field is sent in this update.
        OkHttp.post(Config.updateBaseInfo)
                .add(params)
                .add(cApplication.getAuthorization())
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        showTextToast("修改成功");
                        // Set here directly because the avatar has changed; the fingerprint check
                        // in getData would also catch it.
                        setResult(RESULT_OK);
                        // Reloads so the avatar is drawn from the url the server now holds.
                        getData();
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }
}
