// Stand-in for the analytics SDK's report message: only the type the callers pass around.
package com.reyun.solar.engine.report;

public class ReportMessage {
}
