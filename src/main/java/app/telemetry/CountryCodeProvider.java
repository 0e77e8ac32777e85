/*
 * Derives an upper-case two-letter country code from the telephony service, trying the SIM country
 * first and the network country second. A missing service, a rejected phone type or a code without
 * exactly two characters yields an empty string.
 */
package app.telemetry;

import util.StringDecoder;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class CountryCodeProvider {
    static {
        StringDecoder.decode("");
    }

    public static String getCountryCode(Context context) {
        String countryCode = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager == null) {
                return countryCode;
            }
            countryCode = telephonyManager.getSimCountryIso();
            // A SIM code counts only with exactly two characters, e.g. "us" becomes "US"; any
            // other length falls through to the network lookup.
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode.toUpperCase(Locale.US);
            }
            // the network country is not used for phone type 2
            int phoneType = telephonyManager.getPhoneType();
            if (phoneType == 2) {
                return "";
            }
            countryCode = telephonyManager.getNetworkCountryIso();
            if (countryCode == null || countryCode.length() != 2) {
                return "";
            }
            return countryCode.toUpperCase(Locale.US);
        } catch (Exception e) {
            // Returns the last value read, which is the empty start value only if the failure came
            // before the SIM lookup returned.
            return countryCode;
        }
    }
}
