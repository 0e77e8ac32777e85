package app.referral;

import androidx.fragment.app.n_2;

/**
 * Per-fragment state; challenge holds the pending request's random token until the reply is
 * checked.
 */
public final class ReferralState {

    public final n_2 fragment;
    public String challenge;
    public String chromePackage;

    public ReferralState(n_2 fragment) {
        this.fragment = fragment;
    }
}
