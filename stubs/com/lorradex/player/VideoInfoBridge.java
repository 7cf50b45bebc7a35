// Stand-in for the video player plug-in's VideoInfo carrier across a Function channel, as PlayerBridge uses it.
package com.lorradex.player;

import java.util.function.Function;

public class VideoInfoBridge implements VideoInfo, Function {
    // Serving side: the VideoInfo whose calls arrive through apply.
    public final VideoInfo info;
    // Calling side: the channel the VideoInfo calls would go through.
    public final Function channel;

    public VideoInfoBridge(VideoInfo info) {
        this.info = info;
        this.channel = null;
    }

    public VideoInfoBridge(Function channel) {
        this.info = null;
        this.channel = channel;
    }

    // VideoInfo has no calls here, so no request names an operation; every request answers null.
    @Override
    public Object apply(Object request) {
        return null;
    }
}
