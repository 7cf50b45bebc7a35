package com.brivatec.gremorelib.fk.bean;

/**
 * Device report body, written as JSON by AdHelper.i.
 */
public class ReportDeviceBean {
}
