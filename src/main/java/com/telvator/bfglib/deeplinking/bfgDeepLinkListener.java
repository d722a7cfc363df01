package com.telvator.bfglib.deeplinking;

import android.support.annotation.Nullable;

/**
 * Callbacks only fire while the app's activities are resumed. Results that arrive otherwise are
 * held and delivered on a later resume.
 */
public interface bfgDeepLinkListener {
	/**
	 * Listener to get deep link and status.
	 *
	 * @param deepLink   -- deep link string, can be null if error encountered.
	 * @param errMessage -- error message, null by default, only set if error occurs when getting deep link.
	 * @param providerId -- provider id holding the code snippet which was used to get deep link.
	 */
	void onDeepLinkReceived(@Nullable String deepLink, @Nullable String errMessage, int providerId);
}
