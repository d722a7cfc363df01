/*
 * Carries one deep-link outcome, which is the link or an error message (either may be null), plus
 * the provider id. It has value equality, so the tracker can keep these in its cached list and
 * later pass the three values to the listener.
 */
package com.telvator.bfglib.deeplinking;

public class bfgDeepLinkHolder {
	private String mDeepLink;
	private String mErrorMessage;
	private int mProviderId;

	public bfgDeepLinkHolder(String deepLink, String errorMessage, int providerId) {
		this.mDeepLink = deepLink;
		this.mErrorMessage = errorMessage;
		this.mProviderId = providerId;
	}

	public String getDeepLink() {
		return mDeepLink;
	}

	public void setDeepLink(String mDeepLink) {
		this.mDeepLink = mDeepLink;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public void setErrorMessage(String mErrorMessage) {
		this.mErrorMessage = mErrorMessage;
	}

	public int getProviderId() {
		return mProviderId;
	}

	public void setProviderId(int mProviderId) {
		this.mProviderId = mProviderId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		bfgDeepLinkHolder holder = (bfgDeepLinkHolder) o;

		// Holders are equal only when the provider id, link and error all match, and two nulls
		// count as a match.
		if (mProviderId != holder.mProviderId) return false;
		if (mDeepLink != null ? !mDeepLink.equals(holder.mDeepLink) : holder.mDeepLink != null)
			return false;
		return mErrorMessage != null ? mErrorMessage.equals(holder.mErrorMessage) : holder.mErrorMessage == null;

	}

	@Override
	public int hashCode() {
		// A null string hashes as 0, and each field is folded in with multiplier 31; for example,
		// a null link, a null error and provider 5 give 31*(31*0+0)+5 = 5.
		int result = mDeepLink != null ? mDeepLink.hashCode() : 0;
		result = 31 * result + (mErrorMessage != null ? mErrorMessage.hashCode() : 0);
		result = 31 * result + mProviderId;
		return result;
	}

}
