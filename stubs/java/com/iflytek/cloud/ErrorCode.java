/* Stand-in for iFlytek MSC's ErrorCode: only SUCCESS (not the real SDK). */
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
