/*
 * An activity that reuses the points SDK's offers web view as it is and adds no behavior of its
 * own.
 */
package com.daldania.voice.clock.view;

import cn.waps.OffersWebView;

public class ExternalActivity extends OffersWebView {

}
