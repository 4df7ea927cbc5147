package com.facebook.ads;

/**
 * Stand-in for the ad SDK's listener type, whose presence AdUtils checks.
 */
public interface AdListener {
}
