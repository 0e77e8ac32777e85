/*
 * Opens a share-referral page in a Chrome custom tab and hands its outcome back to the hosting
 * activity. onResume checks for the INTERNET permission and a Chrome package, then builds a
 * redirect URI, the app id and a fresh random state string, and starts the custom tab activity
 * with request code 1. If either check fails, it finishes the host with a canceled result and an
 * error message. onActivityResult accepts a returned URL only if it starts with the same redirect
 * URI and carries the stored state. It then copies the URL's query values into the result and
 * finishes the host. onCreate must run first, because it creates the shared ReferralState.
 */
package app.referral;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookSdk;
import com.facebook.internal.CustomTabUtils;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.facebook.login.CustomTabPrefetchHelper;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ReferralFragment extends Fragment {

	/**
	 * Created in onCreate and read by both other callbacks; it holds this fragment along with the
	 * pending challenge and the cached Chrome package.
	 */
	public ReferralState state;

	@Override
	public final void onResume() {
		boolean success = false;
		super.onResume();

		ReferralState currentState = this.state;
		// Both a host activity and the INTERNET permission are required; otherwise success stays
		// false and the failure branch below runs.
		if (currentState.fragment.getActivity() != null && 
				currentState.fragment.getActivity().checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
			if (currentState.chromePackage == null) {
				// Looked up once and cached in the state, so later resumes reuse the stored
				// package name.
				currentState.chromePackage = CustomTabUtils.getChromePackage();
			}
			success = currentState.chromePackage != null;
			if (success) {
				Bundle extras = new Bundle();
				SecureRandom rand = new SecureRandom();
				// 100 random bits written in base 32 give at most 20 characters, fewer when the
				// leading digits are zero; each successful resume replaces any earlier challenge.
				this.state.challenge = new BigInteger(100, rand).toString(32);
				Validate.sdkInitialized();
				extras.putString("redirect_uri",
						CustomTabUtils.getValidRedirectURI("fb" + FacebookSdk.applicationId + "://authorize"));
				Validate.sdkInitialized();
				extras.putString("app_id",
						FacebookSdk.applicationId);
				extras.putString("state",
						currentState.challenge);

				// Prefetching is only requested when the SDK flag enables it; the launch below
				// happens either way.
				if (FacebookSdk.hasCustomTabsPrefetching) {
					CustomTabPrefetchHelper.mayLaunchUrl("share_referral", extras);
				}

				Intent intent = new Intent(this.state.fragment.getActivity(), CustomTabMainActivity.class);
				intent.putExtra("CustomTabMainActivity.extra_action", "share_referral");
				intent.putExtra("CustomTabMainActivity.extra_params", extras);
				if (this.state.chromePackage == null) {
					this.state.chromePackage = CustomTabUtils.getChromePackage();
				}
				intent.putExtra("CustomTabMainActivity.extra_chromePackage", this.state.chromePackage);

				// Request code 1 is the only one onActivityResult handles.
				this.state.fragment.startActivityForResult(intent, 1);
			}
		}
		if (!success) {
			Intent intent = new Intent();
			intent.putExtra(
					"error_message",
					"Failed to open Referral dialog: Chrome custom tab could not be started. Please make sure internet permission is granted and Chrome is installed");

			Fragment fragment = this.state.fragment;
			// The host is finished only while this fragment is still attached and has an activity.
			if (fragment.isAdded()) {
				Activity activity = fragment.getActivity();
				if (activity != null) {
					activity.setResult(Activity.RESULT_CANCELED, intent);
					activity.finish();
				}
			}
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		ReferralState currentState = this.state;

		// Other request codes leave the host activity running with its result unset.
		if (requestCode != 1) {
			return; // Not handled here
		}

		// Handle the response to the referral request.
		boolean validResponse = false;
		if (data != null) {
			String url = data.getStringExtra("CustomTabMainActivity.extra_url");
			if (url != null) {
				Validate.sdkInitialized();
				// If there is no URL, or the URL lies outside the redirect prefix, validation is
				// skipped and data and resultCode pass through unchanged.
				if (url.startsWith(CustomTabUtils.getValidRedirectURI("fb" + FacebookSdk.applicationId + "://authorize"))) {
					validResponse = true;
					Bundle values = Utility.parseUrlQueryString(Uri.parse(url).getQuery());
					// With no stored challenge, any URL under the redirect prefix is accepted;
					// with one, the state query value must match it exactly.
					if (currentState.challenge != null) {
						String state = values.getString("state");
						validResponse = currentState.challenge.equals(state);
						// Cleared after a single check so the same challenge cannot validate a
						// second response.
						currentState.challenge = null;
					}
					if (validResponse) {
						// Query values are merged into the returned intent, where the host can
						// read them.
						data.putExtras(values);
					} else {
						data.putExtra("error_message",
								"The referral response was missing a valid challenge string.");
						// A mismatch overrides whatever result code the custom tab reported.
						resultCode = Activity.RESULT_CANCELED;
					}
				}
			}
		}

		Fragment fragment = currentState.fragment;
		if (fragment.isAdded()) {
			Activity activity = fragment.getActivity();
			if (activity != null) {
				activity.setResult(resultCode, data);
				activity.finish();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before onResume, which reads it without a null check.
		this.state = new ReferralState(this);
	}

}
