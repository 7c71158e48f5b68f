/*
 * Plain stand-in for the map SDK's exception type: an error message.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
