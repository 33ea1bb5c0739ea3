/* Stand-in for GSYVideoPlayer's IPlayerManager: a marker for the kernel class, nothing decodes here (not the real library). */
package com.shuyu.gsyvideoplayer.player;

/**
 * Declares no methods here, while the library's interface carries the calls its players make to
 * decode media.
 */
public interface IPlayerManager {
}
