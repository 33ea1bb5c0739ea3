/* Stand-in for GSYVideoPlayer's exo2 Exo2PlayerManager: the ExoPlayer kernel marker, no decoding (not the real library). */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
