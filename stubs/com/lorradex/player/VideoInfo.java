// Stand-in for the video player plug-in's video description; PlayerBridge reads none of it.
package com.lorradex.player;

public interface VideoInfo {
}
