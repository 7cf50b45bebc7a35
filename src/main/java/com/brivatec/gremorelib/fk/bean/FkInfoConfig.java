/*
 * AdHelper reads adInfo field by field. A null adInfo or an empty code id falls back to the
 * StepProcessor default.
 */
package com.brivatec.gremorelib.fk.bean;

/**
 * Remote ad configuration: code ids that replace StepProcessor's defaults when set.
 */
public class FkInfoConfig {
    public AdInfo adInfo;

    public static class AdInfo {
        public String nativeCodeId;
        public String intCodeId1;
        public String intCodeId2;
        public String intCodeIdR;
    }
}
