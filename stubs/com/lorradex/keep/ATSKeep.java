// Stand-in for the video player plug-in's keep marker on PlayerBridge.
package com.lorradex.keep;

public @interface ATSKeep {
}
