/*
 * Stand-in for part of the push-ad SDK that this package carries (an ad service, not served or
 * rebuilt): where download reports would go. Nothing is sent there.
 */
package com.calrelio.cooll;

final class DownloadConfig {
	static final String REPORT_URL = "http://localhost/report";
}
