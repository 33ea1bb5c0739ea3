/*
 * Base for typed HTTP callbacks. The constructor records the subclass's type argument in mType,
 * and results arrive through success or error, between optional start and end hooks.
 */
package com.galbetor.anxuewang.http;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallBack<T>
{
    public Type mType;
     
    public HttpCallBack()
    {
        Type   superClass = getClass().getGenericSuperclass();   
        // A raw subclass gives a plain Class here, so mType stays null. For new
        // HttpCallBack<User>(){}, the superclass is a ParameterizedType, and its first argument,
        // User, is stored.
        if (superClass instanceof Class)    
        {             
            mType=null;
        }
        else{
            mType  = (($Gson$Types.canonicalize(((ParameterizedType)   superClass).getActualTypeArguments()[0])));
        }
    } 
    public void start()
    {
        
    }
    public void end()
    {
       
    }
    public abstract void success(T response);  
    public  abstract void error(String message);

}
