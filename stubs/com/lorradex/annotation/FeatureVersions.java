// Stand-in for the video player plug-in's feature-version marker on PlayerBridge.
package com.lorradex.annotation;

public @interface FeatureVersions {
    int[] versions();
}
