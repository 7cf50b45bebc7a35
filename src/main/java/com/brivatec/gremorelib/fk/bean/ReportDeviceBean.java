package com.brivatec.gremorelib.fk.bean;

/**
 * Device report body, written as JSON by z.i.
 */
public class ReportDeviceBean {
}
