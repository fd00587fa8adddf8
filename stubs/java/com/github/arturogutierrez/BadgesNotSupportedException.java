// Stand-in for Badges (com.github.arturogutierrez) BadgesNotSupportedException, written for this
// project's callers. A launcher badge is a device feature: this is a plain stand-in.
package com.github.arturogutierrez;

/**
 * Thrown by {@link Badges#setBadge} when no supported launcher is found.
 */
public class BadgesNotSupportedException extends Exception {

    public BadgesNotSupportedException(String message) {
        super(message);
    }
}
