/*
 * Holds the referral fragment, its pending challenge string and its cached Chrome package name,
 * shared across that fragment's callbacks.
 */
package app.referral;

import androidx.fragment.app.Fragment;

public final class ReferralState {

    public final Fragment fragment;
    public String challenge;
    public String chromePackage;

    public ReferralState(Fragment fragment) {
        this.fragment = fragment;
    }
}
