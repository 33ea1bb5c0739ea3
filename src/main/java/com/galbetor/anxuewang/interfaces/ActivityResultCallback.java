/*
 * Receives the result Intent on success. onFailure may be overridden and does nothing by default.
 */
package com.galbetor.anxuewang.interfaces;

import android.content.Intent;

public abstract class ActivityResultCallback {

    public abstract void onSuccess(Intent resultData);

    public void onFailure(){

    }
}
