/* Stand-in for GSYVideoPlayer's exo2 ExoPlayerCacheManager: the Exo cache marker, nothing cached (not the real library). */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ExoPlayerCacheManager implements ICacheManager {
}
