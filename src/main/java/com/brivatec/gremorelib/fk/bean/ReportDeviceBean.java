package com.brivatec.gremorelib.fk.bean;

/**
 * Device report body, written as JSON by AdHelper.toJsonBody.
 */
public class ReportDeviceBean {
}
