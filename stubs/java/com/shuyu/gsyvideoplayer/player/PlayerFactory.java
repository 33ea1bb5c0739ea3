/* Stand-in for GSYVideoPlayer's PlayerFactory: remembers the chosen kernel class (not the real library). */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    /**
     * Only stored: nothing here reads it, whereas the library creates its playing kernel from this
     * class.
     */
    private static Class<? extends IPlayerManager> sPlayManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }
}
