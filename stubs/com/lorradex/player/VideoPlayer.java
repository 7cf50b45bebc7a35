// Stand-in for the video player plug-in's player interface: the calls PlayerBridge carries.
package com.lorradex.player;

import java.util.List;

import org.json.JSONObject;

public interface VideoPlayer {
    String getCacheParentDir();
    String getCid();
    String getCodeId();
    int getConnectTimeOutMills();
    long getCurrent();
    VideoInfo getCurrentVideoInfo();
    Object getExtra(String name);
    String getFileNameKey();
    int getHeight();
    String getLogExtra();
    JSONObject getPassThroughJson();
    int getPitayaCacheSize();
    int getPitayaCode();
    String getPitayaErrorMsg();
    float getPlaySpeedRatio();
    List getPlayTrackUrls();
    int getPlayerType();
    int getPreloadSize();
    int getReadTimeOutMills();
    int getScene();
    int getSourceType();
    String getUrl();
    int getVideoEncodeType();
    VideoInfo getVideoH264();
    VideoInfo getVideoH265();
    long getVideoSize();
    int getVideoSkipResult();
    int getWidth();
    int getWriteTimeOutMills();
    boolean isAudio();
    boolean isH265();
    boolean isPreloadAll();
    boolean isQuiet();
    void putExtra(String name, Object value);
    Object removeExtra(String name);
    void setAudio(boolean audio);
    void setCacheParentDir(String cacheParentDir);
    void setCid(String cid);
    void setCodeId(String codeId);
    void setConnectTimeOutMills(int connectTimeOutMills);
    void setCurrent(long current);
    void setHeight(int height);
    void setLogExtra(String logExtra);
    void setPlayTrackUrls(List playTrackUrls);
    void setPlayerType(int playerType);
    void setQuiet(boolean quiet);
    void setReadTimeOutMills(int readTimeOutMills);
    void setScene(int scene);
    void setSourceType(int type);
    void setVideoEncodeType(int encodeType);
    void setVideoH264(VideoInfo ref);
    void setVideoH265(VideoInfo ref);
    void setVideoSkipResult(int videoSkipResult);
    void setWidth(int width);
    void setWriteTimeOutMills(int writeTimeOutMills);
}
