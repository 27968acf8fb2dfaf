/*
 * Stand-in for iFlytek's speech SDK (a cloud recognizer, not served): the error a recognition
 * session ends with.
 */
package com.iflytek.speech;

public class SpeechError {
	private final String errorDesc;

	public SpeechError(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public String getErrorDesc() {
		return errorDesc;
	}
}
