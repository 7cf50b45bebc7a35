package com.brivatec.gremorelib;

/**
 * Slot type of the ads z keeps between load and show.
 */
public class AdHolder {
}
