/*
 * Stand-in for the waps ad-wall SDK (an ad and points service, not served): receives the answer of
 * a points query or spend.
 */
package cn.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
