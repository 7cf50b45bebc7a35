package com.brivatec.gremorelib;

/**
 * Slot type of the ads AdHelper keeps between load and show.
 */
public class AdHolder {
}
