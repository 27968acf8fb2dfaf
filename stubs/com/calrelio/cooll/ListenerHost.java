/*
 * Stand-in for part of the push-ad SDK that this package carries (an ad service, not served or
 * rebuilt): the owner that hands out its click listeners.
 */
package com.calrelio.cooll;

final class ListenerHost {
}
