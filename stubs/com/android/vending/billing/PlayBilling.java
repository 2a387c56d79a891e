/*
 * Stand-in for Google Play billing, which is not served here. There is no store: every purchase
 * is unpaid, unless a test's own call has set it paid.
 */
package com.android.vending.billing;

public final class PlayBilling {
    private static boolean paid;

    /** For tests only: the answer the store gives from now on. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Asks the store for the purchase; true when it went through. */
    public static boolean purchase() {
        return paid;
    }
}
