/*
 * Callback for file transfers. It has optional start and end hooks, integer progress updates, and
 * either the File or an error message.
 */
package com.galbetor.anxuewang.http;

import java.io.File;

public  abstract class HttpFileCallBack
{
    public void  start()
    {
    
    }
    
    public void end()
    {
    
    }
    public abstract void success(File response);
    public abstract void progress(int progress);
    public  abstract void error(String message);

}
