// Stand-in for Google's consent SDK (not served here; ads are not rebuilt). No form page is
// fetched: load() is done at once, and show() opens a plain dialog on the builder's context with
// the options the builder asked for. A choice closes it with that status, a cancel with UNKNOWN.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        builder.listener.onConsentFormLoaded();
    }

    /**
     * Nothing here checks that load() ran first, unlike the real consent SDK, whose show() reports
     * an error through onConsentFormError when the form is not loaded.
     */
    public void show() {
        final ConsentFormListener listener = builder.listener;
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads")
                .setMessage("Privacy policy: " + builder.privacyUrl)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onConsentFormClosed(ConsentStatus.UNKNOWN, false);
                    }
                });
        if (builder.personalized)
            dialog.setPositiveButton("Personalized ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // The ad-free flag is always false in this stub, while the real form can
                    // report true when it offers an ad-free option.
                    listener.onConsentFormClosed(ConsentStatus.PERSONALIZED, false);
                }
            });
        if (builder.nonPersonalized)
            dialog.setNegativeButton("Non-personalized ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    listener.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, false);
                }
            });
        dialog.show();
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
