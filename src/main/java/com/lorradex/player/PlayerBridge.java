/*
 * Carries VideoPlayer calls across a generic Function channel in both directions. An instance
 * built around a channel turns each interface call into a SparseArray request holding an operation
 * code and its arguments, hands the request to the channel, and casts the reply back to the
 * declared return type. An instance built around a player does the reverse in apply: it decodes
 * the code, calls the player and returns the result. Both sides must use the same code for each
 * operation and the same boxed type for each argument and reply, or the casts fail. VideoInfo
 * values crossing the channel are wrapped in VideoInfoBridge on the sending side and rewrapped on
 * the receiving side, and null passes through unchanged.
 */
package com.lorradex.player;

import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.annotation.FeatureVersions;

import java.util.List;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Bridges a {@link VideoPlayer} across a {@link Function} channel. Each request is a
 * SparseArray whose slot 0 holds the operation code and whose later slots hold the arguments.
 */
@FeatureVersions(versions = {0, 1, 1059, 417})
@ATSKeep
public class PlayerBridge implements VideoPlayer, Function {
    // Target for outgoing requests, read by every interface method. Only the Function constructor
    // sets it, so an instance built from a player leaves it null. It is volatile so that a value
    // set on one thread is seen by calls on another.
    public volatile Function channel;
    // Player that apply dispatches to. Only the VideoPlayer constructor sets it, and it stays null
    // otherwise. It is volatile for the same cross-thread visibility as channel.
    public volatile VideoPlayer player;

    // Serving side: requests that arrive through apply are carried out on pl.
    public PlayerBridge(VideoPlayer pl) {
        this.player = pl;
    }

    // Calling side: every VideoPlayer method on this instance is forwarded to ch as a request.
    public PlayerBridge(Function ch) {
        this.channel = ch;
    }

    // Serves a request coming in over the channel by calling the wrapped player.
    @Override
    public Object apply(Object t) {
        // The cast throws ClassCastException if anything other than a SparseArray arrives.
        SparseArray request = (SparseArray) t;
        // Slot 0 is unboxed from Integer for the switch, so a request without slot 0 throws
        // NullPointerException and a non-Integer code throws ClassCastException. Setter cases
        // return null because their calling-side methods ignore the reply. Getter cases return the
        // player's value boxed, so an int width of 720 comes back as Integer 720.
        switch(((Integer) request.get(0))) {
            case 1: return this.player.getPassThroughJson();
            case 2: return this.player.getPitayaCacheSize();
            case 3: return this.player.getPitayaCode();
            case 4: return this.player.getPitayaErrorMsg();
            case 5: return this.player.getCacheParentDir();
            case 6: this.player.setCacheParentDir((String) request.get(1)); return null;
            case 7: this.player.setVideoSkipResult((Integer) request.get(1)); return null;
            case 8: return this.player.getVideoSkipResult();
            case 9: return this.player.getPreloadSize();
            case 10: return this.player.isAudio();
            case 11: this.player.setAudio((Boolean) request.get(1)); return null;
            case 12: return this.player.getCid();
            case 13: this.player.setCid((String) request.get(1)); return null;
            case 14: return this.player.getWidth();
            case 15: this.player.setWidth((Integer) request.get(1)); return null;
            case 16: return this.player.getHeight();
            case 17: this.player.setHeight((Integer) request.get(1)); return null;
            case 18: return this.player.getPlayTrackUrls();
            case 19: this.player.setPlayTrackUrls((List) request.get(1)); return null;
            case 20: return this.player.getLogExtra();
            case 21: this.player.setLogExtra((String) request.get(1)); return null;
            case 22: return this.player.getCurrent();
            // Slot 1 is cast to Long, which matches setCurrent because it boxes its long argument.
            // An Integer placed there instead would throw ClassCastException.
            case 23: this.player.setCurrent((Long) request.get(1)); return null;
            case 24: return this.player.isQuiet();
            case 25: this.player.setQuiet((Boolean) request.get(1)); return null;
            case 26: return this.player.getVideoSize();
            case 27: return this.player.isPreloadAll();
            case 28: return this.player.getCodeId();
            case 29: this.player.setCodeId((String) request.get(1)); return null;
            case 30: return this.player.getScene();
            case 31: this.player.setScene((Integer) request.get(1)); return null;
            case 32: return this.player.isH265();
            case 33: return this.player.getPlaySpeedRatio();
            case 34: return this.player.getUrl();
            case 35: return this.player.getFileNameKey();
            case 36: return this.player.getPlayerType();
            case 37: this.player.setPlayerType((Integer) request.get(1)); return null;
            // Slot 2 carries the value as any Object and is passed to the player without
            // conversion; a missing slot gives null.
            case 38: this.player.putExtra((String) request.get(1), request.get(2)); return null;
            case 39: return this.player.getExtra((String) request.get(1));
            case 40: return this.player.removeExtra((String) request.get(1));
            case 41: return this.player.getConnectTimeOutMills();
            case 42: this.player.setConnectTimeOutMills((Integer) request.get(1)); return null;
            case 43: return this.player.getReadTimeOutMills();
            case 44: this.player.setReadTimeOutMills((Integer) request.get(1)); return null;
            case 45: return this.player.getWriteTimeOutMills();
            case 46: this.player.setWriteTimeOutMills((Integer) request.get(1)); return null;
            case 47: return this.player.getSourceType();
            case 48: this.player.setSourceType((Integer) request.get(1)); return null;
            case 49: return this.player.getVideoEncodeType();
            case 50: this.player.setVideoEncodeType((Integer) request.get(1)); return null;
            case 51: {
                // The player's VideoInfo is wrapped in a VideoInfoBridge before it goes back
                // across the channel, and a null value is returned as null.
                VideoInfo vi = this.player.getVideoH264();
                return vi != null ? new VideoInfoBridge(vi) : vi;
            }
            case 52: {
                // The calling side sends a VideoInfoBridge in slot 1. Here it is treated as a
                // Function and passed to a new VideoInfoBridge, which gives the player a
                // VideoInfo; a null slot reaches the player as null.
                Object ref = request.get(1);
                VideoInfo vi;
                if (ref != null) vi = new VideoInfoBridge((Function) ref);
                else vi = (VideoInfo) ref;

                this.player.setVideoH264(vi);
                return null;
            }
            case 53: {
                VideoInfo vi = this.player.getVideoH265();
                return vi != null ? new VideoInfoBridge(vi) : vi;
            }
            case 54: {
                VideoInfo vi = this.player.getCurrentVideoInfo();
                return vi != null ? new VideoInfoBridge(vi) : vi;
            }
            case 55: {
                // Handled the same way as case 52, but the result goes to setVideoH265.
                Object ref = request.get(1);
                VideoInfo vi;
                if (ref != null) vi = new VideoInfoBridge((Function) ref);
                else vi = (VideoInfo) ref;

                this.player.setVideoH265(vi);
                return null;
            }
        }
        // Codes outside 1 to 55 fall through to here and get null, the same reply a setter gives,
        // so an unknown code is not reported as an error.
        return null;
    }

    @Override
    public String getCacheParentDir() {
        SparseArray request = new SparseArray();
        request.put(0, 5);
        // The reply is cast without conversion. A null reply gives null here, while a non-String
        // reply throws ClassCastException.
        return (String) this.channel.apply(request);
    }

    @Override
    public String getCid() {
        SparseArray request = new SparseArray();
        request.put(0, 12);
        return (String) this.channel.apply(request);
    }

    @Override
    public String getCodeId() {
        SparseArray request = new SparseArray();
        request.put(0, 28);
        return (String) this.channel.apply(request);
    }

    @Override
    public int getConnectTimeOutMills() {
        SparseArray request = new SparseArray();
        request.put(0, 41);
        // The reply is cast to Integer and unboxed to int, so a null reply throws
        // NullPointerException rather than returning 0.
        return (Integer) this.channel.apply(request);
    }

    @Override
    public long getCurrent() {
        SparseArray request = new SparseArray();
        request.put(0, 22);
        // Worked path: the request {0: 22} reaches apply on the serving side, case 22 returns the
        // player's long boxed as Long, and the cast here unboxes it. A reply boxed as Integer
        // would throw ClassCastException.
        return (Long) this.channel.apply(request);
    }

    @Override
    public VideoInfo getCurrentVideoInfo() {
        SparseArray request = new SparseArray();
        request.put(0, 54);
        // A non-null reply is treated as a Function and wrapped in VideoInfoBridge. This mirrors
        // case 54 on the serving side, which sends the player's VideoInfo wrapped in a bridge.
        // Null is returned as null.
        Object ref = this.channel.apply(request);
        if (ref != null) return new VideoInfoBridge((Function) ref);
        else return (VideoInfo) ref;
    }

    @Override
    public Object getExtra(String name) {
        SparseArray request = new SparseArray();
        request.put(0, 39);
        request.put(1, name);
        // The reply is returned as a plain Object with no cast, so whatever value the serving
        // player holds is passed on as is.
        return this.channel.apply(request);
    }

    @Override
    public String getFileNameKey() {
        SparseArray request = new SparseArray();
        request.put(0, 35);
        return (String) this.channel.apply(request);
    }

    @Override
    public int getHeight() {
        SparseArray request = new SparseArray();
        request.put(0, 16);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public String getLogExtra() {
        SparseArray request = new SparseArray();
        request.put(0, 20);
        return (String) this.channel.apply(request);
    }

    @Override
    public JSONObject getPassThroughJson() {
        SparseArray request = new SparseArray();
        request.put(0, 1);
        return (JSONObject) this.channel.apply(request);
    }

    @Override
    public int getPitayaCacheSize() {
        SparseArray request = new SparseArray();
        request.put(0, 2);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public int getPitayaCode() {
        SparseArray request = new SparseArray();
        request.put(0, 3);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public String getPitayaErrorMsg() {
        SparseArray request = new SparseArray();
        request.put(0, 4);
        return (String) this.channel.apply(request);
    }

    @Override
    public float getPlaySpeedRatio() {
        SparseArray request = new SparseArray();
        request.put(0, 33);
        // The reply must be a Float, not a Double, for this cast. Case 33 boxes the player's float
        // return, which yields a Float.
        return (Float) this.channel.apply(request);
    }

    @Override
    public List getPlayTrackUrls() {
        SparseArray request = new SparseArray();
        request.put(0, 18);
        return (List) this.channel.apply(request);
    }

    @Override
    public int getPlayerType() {
        SparseArray request = new SparseArray();
        request.put(0, 36);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public int getPreloadSize() {
        SparseArray request = new SparseArray();
        request.put(0, 9);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public int getReadTimeOutMills() {
        SparseArray request = new SparseArray();
        request.put(0, 43);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public int getScene() {
        SparseArray request = new SparseArray();
        request.put(0, 30);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public int getSourceType() {
        SparseArray request = new SparseArray();
        request.put(0, 47);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public String getUrl() {
        SparseArray request = new SparseArray();
        request.put(0, 34);
        return (String) this.channel.apply(request);
    }

    @Override
    public int getVideoEncodeType() {
        SparseArray request = new SparseArray();
        request.put(0, 49);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public VideoInfo getVideoH264() {
        SparseArray request = new SparseArray();
        request.put(0, 51);
        Object ref = this.channel.apply(request);
        // Same conversion as getCurrentVideoInfo, applied to the reply of case 51.
        if (ref != null) return new VideoInfoBridge((Function) ref);
        else return (VideoInfo) ref;
    }

    @Override
    public VideoInfo getVideoH265() {
        SparseArray request = new SparseArray();
        request.put(0, 53);
        Object ref = this.channel.apply(request);
        if (ref != null) return new VideoInfoBridge((Function) ref);
        else return (VideoInfo) ref;
    }

    @Override
    public long getVideoSize() {
        SparseArray request = new SparseArray();
        request.put(0, 26);
        return (Long) this.channel.apply(request);
    }

    @Override
    public int getVideoSkipResult() {
        SparseArray request = new SparseArray();
        request.put(0, 8);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public int getWidth() {
        SparseArray request = new SparseArray();
        request.put(0, 14);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public int getWriteTimeOutMills() {
        SparseArray request = new SparseArray();
        request.put(0, 45);
        return (Integer) this.channel.apply(request);
    }

    @Override
    public boolean isAudio() {
        SparseArray request = new SparseArray();
        request.put(0, 10);
        // Boolean replies unbox the same way, so a null reply throws NullPointerException.
        return (Boolean) this.channel.apply(request);
    }

    @Override
    public boolean isH265() {
        SparseArray request = new SparseArray();
        request.put(0, 32);
        return (Boolean) this.channel.apply(request);
    }

    @Override
    public boolean isPreloadAll() {
        SparseArray request = new SparseArray();
        request.put(0, 27);
        return (Boolean) this.channel.apply(request);
    }

    @Override
    public boolean isQuiet() {
        SparseArray request = new SparseArray();
        request.put(0, 24);
        return (Boolean) this.channel.apply(request);
    }

    @Override
    public void putExtra(String name, Object value) {
        SparseArray request = new SparseArray();
        request.put(0, 38);
        request.put(1, name);
        request.put(2, value);
        // The request is {0: 38, 1: name, 2: value}. The reply from case 38 is always null and is
        // dropped.
        this.channel.apply(request);
    }

    @Override
    public Object removeExtra(String name) {
        SparseArray request = new SparseArray();
        request.put(0, 40);
        request.put(1, name);
        // Returns whatever case 40 gets from the player's removeExtra, without a cast.
        return this.channel.apply(request);
    }

    @Override
    public void setAudio(boolean audio) {
        SparseArray request = new SparseArray();
        request.put(0, 11);
        // The boolean is autoboxed to Boolean, which case 11 casts back before calling setAudio.
        request.put(1, audio);
        this.channel.apply(request);
    }

    @Override
    public void setCacheParentDir(String cacheParentDir) {
        SparseArray request = new SparseArray();
        request.put(0, 6);
        request.put(1, cacheParentDir);
        this.channel.apply(request);
    }

    @Override
    public void setCid(String cid) {
        SparseArray request = new SparseArray();
        request.put(0, 13);
        request.put(1, cid);
        this.channel.apply(request);
    }

    @Override
    public void setCodeId(String codeId) {
        SparseArray request = new SparseArray();
        request.put(0, 29);
        request.put(1, codeId);
        this.channel.apply(request);
    }

    @Override
    public void setConnectTimeOutMills(int connectTimeOutMills) {
        SparseArray request = new SparseArray();
        request.put(0, 42);
        request.put(1, connectTimeOutMills);
        this.channel.apply(request);
    }

    @Override
    public void setCurrent(long current) {
        SparseArray request = new SparseArray();
        request.put(0, 23);
        // The long is autoboxed to Long, the type case 23 expects in slot 1.
        request.put(1, current);
        this.channel.apply(request);
    }

    @Override
    public void setHeight(int height) {
        SparseArray request = new SparseArray();
        request.put(0, 17);
        request.put(1, height);
        this.channel.apply(request);
    }

    @Override
    public void setLogExtra(String logExtra) {
        SparseArray request = new SparseArray();
        request.put(0, 21);
        request.put(1, logExtra);
        this.channel.apply(request);
    }

    @Override
    public void setPlayTrackUrls(List playTrackUrls) {
        SparseArray request = new SparseArray();
        request.put(0, 19);
        request.put(1, playTrackUrls);
        this.channel.apply(request);
    }

    @Override
    public void setPlayerType(int playerType) {
        SparseArray request = new SparseArray();
        request.put(0, 37);
        request.put(1, playerType);
        this.channel.apply(request);
    }

    @Override
    public void setQuiet(boolean quiet) {
        SparseArray request = new SparseArray();
        request.put(0, 25);
        request.put(1, quiet);
        this.channel.apply(request);
    }

    @Override
    public void setReadTimeOutMills(int readTimeOutMills) {
        SparseArray request = new SparseArray();
        request.put(0, 44);
        request.put(1, readTimeOutMills);
        this.channel.apply(request);
    }

    @Override
    public void setScene(int scene) {
        SparseArray request = new SparseArray();
        request.put(0, 31);
        request.put(1, scene);
        this.channel.apply(request);
    }

    @Override
    public void setSourceType(int type) {
        SparseArray request = new SparseArray();
        request.put(0, 48);
        request.put(1, type);
        this.channel.apply(request);
    }

    @Override
    public void setVideoEncodeType(int encodeType) {
        SparseArray request = new SparseArray();
        request.put(0, 50);
        request.put(1, encodeType);
        this.channel.apply(request);
    }

    @Override
    public void setVideoH264(VideoInfo ref) {
        SparseArray request = new SparseArray();
        request.put(0, 52);
        VideoInfo vi;
        // The outgoing VideoInfo is wrapped in VideoInfoBridge so the receiving side can treat
        // slot 1 as a Function in case 52. Null goes through unchanged and reaches the player as
        // null.
        if (ref != null) vi = new VideoInfoBridge(ref);
        else vi = ref;

        request.put(1, vi);
        this.channel.apply(request);
    }

    @Override
    public void setVideoH265(VideoInfo ref) {
        SparseArray request = new SparseArray();
        request.put(0, 55);
        VideoInfo vi;
        // Same wrapping as setVideoH264; the request is received by case 55.
        if (ref != null) vi = new VideoInfoBridge(ref);
        else vi = ref;

        request.put(1, vi);
        this.channel.apply(request);
    }

    @Override
    public void setVideoSkipResult(int videoSkipResult) {
        SparseArray request = new SparseArray();
        request.put(0, 7);
        request.put(1, videoSkipResult);
        this.channel.apply(request);
    }

    @Override
    public void setWidth(int width) {
        SparseArray request = new SparseArray();
        request.put(0, 15);
        // Worked example: setWidth(720) sends {0: 15, 1: 720 as Integer}. Case 15 on the serving
        // side calls the player's setWidth(720) and returns null, which is ignored here.
        request.put(1, width);
        this.channel.apply(request);
    }

    @Override
    public void setWriteTimeOutMills(int writeTimeOutMills) {
        SparseArray request = new SparseArray();
        request.put(0, 46);
        request.put(1, writeTimeOutMills);
        // The channel's reply is discarded, so setters pass nothing back to their caller; case 46
        // returns null in any case.
        this.channel.apply(request);
    }
}
