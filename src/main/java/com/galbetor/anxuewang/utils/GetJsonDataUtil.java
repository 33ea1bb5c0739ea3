/*
 * Reads a text file from the app's assets into a single string.
 */
package com.galbetor.anxuewang.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String jsonFile) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(jsonFile)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line endings and none are added back, so the lines are joined
                // directly. If the open or a read fails, the method returns whatever was read
                // before the failure, which may be an empty string.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
