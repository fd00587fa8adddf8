// Stand-in for Firebase Performance Monitoring's com.google.firebase.perf.metrics.HttpMetric,
// written for this project's callers. A plain stand-in: it keeps what it is told and reports it
// nowhere.
package com.google.firebase.perf.metrics;

/**
 * One timed HTTP request: its response code, payload size and duration.
 */
public class HttpMetric {

    private final String url;
    private final String httpMethod;
    private int httpResponseCode;
    private long responsePayloadSize;
    private long startTime;
    private long duration = -1;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void start() {
        startTime = System.nanoTime();
    }

    public void stop() {
        duration = System.nanoTime() - startTime;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public void setResponsePayloadSize(long responsePayloadSize) {
        this.responsePayloadSize = responsePayloadSize;
    }

    @Override
    public String toString() {
        return httpMethod + " " + url + " -> " + httpResponseCode + ", " + responsePayloadSize
                + " bytes, " + (duration < 0 ? "running" : duration / 1000000 + " ms");
    }
}
