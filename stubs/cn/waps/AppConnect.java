/*
 * Stand-in for the waps ad-wall SDK (an ad and points service, not served). The points balance
 * starts at 0, only a test's own call to setPoints raises it, and a spend lowers it; answers reach
 * the notifier later on the main thread, as the real service's network replies do. The offers,
 * more-apps and feedback screens are the empty OffersWebView.
 */
package cn.waps;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class AppConnect {
	private static int points;
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private AppConnect(Context context) {
		this.context = context;
	}

	public static AppConnect getInstance(Context context) {
		return new AppConnect(context);
	}

	/** For tests only: the balance a later query reports. */
	public static void setPoints(int balance) {
		points = balance;
	}

	public void getPoints(final UpdatePointsNotifier notifier) {
		final int total = points;
		handler.post(new Runnable() {
			@Override
			public void run() {
				notifier.getUpdatePoints("积分", total);
			}
		});
	}

	public void spendPoints(final int amount, final UpdatePointsNotifier notifier) {
		final boolean enough = amount <= points;
		if (enough) {
			points -= amount;
		}
		final int total = points;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (enough) {
					notifier.getUpdatePoints("积分", total);
				} else {
					notifier.getUpdatePointsFailed("积分不足");
				}
			}
		});
	}

	public void showOffers(Context context) {
		open(context);
	}

	public void showMore(Context context) {
		open(context);
	}

	public void showFeedback() {
		open(context);
	}

	private void open(Context from) {
		from.startActivity(new Intent(from, OffersWebView.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
