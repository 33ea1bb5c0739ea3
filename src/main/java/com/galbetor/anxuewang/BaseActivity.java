/*
 * Gives every screen the shared onCreate, a context field and one reused toast. onCreate only
 * inflates the layout named by getLayoutResId, so a subclass must call super.onCreate before any
 * findViewById and then run its own init methods.
 */
package com.galbetor.anxuewang;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 *  类作用:基础类Activity. Sets the layout from getLayoutResId before subclasses bind their views;
 *  subclasses call initView, initEvent and initDatas themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected abstract int getLayoutResId();
    public abstract void initDatas();
    public abstract void initEvent();
    public abstract void initView();
    public Context mContext;
    Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResId());
    }

    public void showTextToast(String msg){
        // One Toast is reused so repeated messages replace each other, as in BaseFragment.
        if(mToast == null){
            // Before the first toast exists, a null or empty message shows nothing; once it
            // exists, later messages go straight to setText.
            if(msg == null||msg.length()<=0)return;
            mToast = Toast.makeText(this,msg,Toast.LENGTH_SHORT);
        }else{
            mToast.setText(msg);
        }
        mToast.show();
    }
}
