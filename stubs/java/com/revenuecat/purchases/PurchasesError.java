// Stand-in for RevenueCat (com.revenuecat.purchases) PurchasesError, written for this project's
// callers. Billing is not rebuilt here: this is a plain stand-in.
package com.revenuecat.purchases;

/**
 * Why a purchases call failed.
 */
public final class PurchasesError {

    private final String message;

    PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PurchasesError{message='" + message + "'}";
    }
}
