// Stand-in for the analytics SDK's network error.
package com.reyun.solar.engine.network;

public class VolleyError extends Exception {
}
