/* Stand-in for GSYVideoPlayer's ICacheManager: a marker for the cache class, nothing is cached here (not the real library). */
package com.shuyu.gsyvideoplayer.cache;

/**
 * Declares no methods here, while the library's interface carries the calls its players make to
 * cache media.
 */
public interface ICacheManager {
}
