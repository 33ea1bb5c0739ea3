/*
 * Implementers must handle an image File result, a failure, and the beforeCamera hook.
 */
package com.galbetor.anxuewang.interfaces;

import java.io.File;

public interface ImageResultCallback {

    void onSuccess(File imageFile);

    void onFailure();

    void beforeCamera();
}
