// Stand-in for the analytics SDK's network request: only the type the response listeners receive.
package com.reyun.solar.engine.network;

public class Request {
}
