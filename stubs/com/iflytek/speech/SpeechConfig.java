/*
 * Stand-in for iFlytek's speech SDK (a cloud recognizer, not served): recording settings.
 */
package com.iflytek.speech;

public class SpeechConfig {
	public enum RATE {
		rate16k
	}
}
