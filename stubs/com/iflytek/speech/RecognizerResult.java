/*
 * Stand-in for iFlytek's speech SDK (a cloud recognizer, not served): one recognised text.
 */
package com.iflytek.speech;

public class RecognizerResult {
	public String text;

	public RecognizerResult(String text) {
		this.text = text;
	}
}
