/*
 * Full-screen image viewer that loads the URL passed in the "img" intent extra with Glide. A tap
 * on the image closes the screen.
 */
package com.galbetor.anxuewang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.BaseActivity;
import com.galbetor.anxuewang.R;

public class ImageLoadActivity extends BaseActivity {
    @BindView(R.id.img_logo)
    ImageView img_logo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_imageloader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses img_logo.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }


    @Override
    public void initView() {
        // The caller supplies the image location under the extra key "img".
        String url = getIntent().getStringExtra("img");
        Glide.with(this).load(url).into(img_logo);
    }

    @Override
    public void initEvent() {
        // The whole image acts as a close button.
        img_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

    }
}
