/*
 * Hosts a NineLuckPan view from the activity_choujiang layout and, when its animation ends, shows
 * a short toast with the stop position and the name the view passes. It extends AppCompatActivity
 * directly rather than BaseActivity and holds no other logic.
 */
package com.galbetor.anxuewang.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.view.NineLuckPan;

public class MainActivity1 extends AppCompatActivity
{
    private NineLuckPan luckpan;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choujiang);
        luckpan = findViewById(R.id.luckpan);
        // Attached in onCreate, so every stop after the view is created is reported through this
        // toast.
        luckpan.setOnLuckPanAnimEndListener(new NineLuckPan.OnLuckPanAnimEndListener()
        {
            @Override
            public void onAnimEnd(int position, String pName)
            {
                //当停下来的时候会响应这个监听，返回停下来的位置和提示信息
                Toast.makeText(MainActivity1.this, "位置：" + position + "提示信息：" + pName, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
