/*
 * Support check for a ShareActionProvider: supported only when the provider has an availability
 * check that reports ready; a missing check counts as unsupported.
 */
package com.norvetra.news.tamil;

final class ShareProviderCheck implements SupportCheck {

    final ShareActionProvider provider;

    ShareProviderCheck(ShareActionProvider provider) {
        this.provider = provider;
    }


    @Override
    public final boolean isSupported() {
        if (this.provider.availabilityCheck != null) {
            return this.provider.availabilityCheck.isReady();
        } else {
            return false;
        }
    }
}
