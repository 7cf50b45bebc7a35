// Stand-in for the analytics SDK's event: only the type the callers pass around.
package com.reyun.solar.engine.core;

public class SolarEngineEvent {
}
