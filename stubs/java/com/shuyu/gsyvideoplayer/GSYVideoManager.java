/* Stand-in for GSYVideoPlayer's GSYVideoManager: keeps the option list and the one player playing;
   releaseAllVideos stops it (not the real library). */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    /**
     * Only stored: nothing here reads the list, whereas the library hands these options to its
     * player kernel when a video is prepared.
     */
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private GSYBaseVideoPlayer currentPlayer;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = instance().currentPlayer;
        instance().currentPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /** The player now playing; a player that starts releases the one before it. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        this.currentPlayer = player;
    }
}
