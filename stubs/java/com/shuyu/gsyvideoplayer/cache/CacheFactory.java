/* Stand-in for GSYVideoPlayer's CacheFactory: remembers the chosen cache class (not the real library). */
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    /**
     * Only stored: nothing here reads it, whereas the library builds its cache manager from this
     * class.
     */
    private static Class<? extends ICacheManager> sCacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }
}
