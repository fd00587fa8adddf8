// Stand-in for Firebase Performance Monitoring's com.google.firebase.perf.FirebasePerformance,
// written for this project's callers. A plain stand-in: the served firebase-perf needs a newer
// firebase-common than the served Firebase set has, so it can't load here, and the monitoring
// service is not rebuilt.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;

/**
 * Hands out HTTP metrics; nothing is reported anywhere.
 */
public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public HttpMetric newHttpMetric(String url, String httpMethod) {
        return new HttpMetric(url, httpMethod);
    }
}
