/*
 * Stand-in for Google Play services' API token, which is not served here: the type of the APIs a
 * GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {
}
