/*
 * Handles consent form events for the form built from TranslucentActivity. Once the form has
 * loaded, it is shown through the shared DateCamera.consentForm. When it closes, the chosen status
 * is written as its enum name into DateCamera.consentStatus, and every setting is saved through
 * PreferencesManager.saveSettings with DateCamera.activity as the context. The constructor
 * argument is not kept, and the opened and error events do nothing.
 */
package elnofen.blog.fc2.com.e17;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class ConsentFormActivityListener extends ConsentFormListener {

    public ConsentFormActivityListener(TranslucentActivity translucentActivity) {
    }

    @Override
    public void onConsentFormLoaded() {
        DateCamera.consentForm.show();
    }
    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormClosed(
            ConsentStatus consentStatus, Boolean userPrefersAdFree) {

        switch (consentStatus) {

            case PERSONALIZED:
                DateCamera.consentStatus = "PERSONALIZED";
                PreferencesManager.saveSettings(DateCamera.activity);
                break;
            case NON_PERSONALIZED:
                DateCamera.consentStatus = "NON_PERSONALIZED";
                PreferencesManager.saveSettings(DateCamera.activity);
                break;
            case UNKNOWN:
                DateCamera.consentStatus = "UNKNOWN";
                PreferencesManager.saveSettings(DateCamera.activity);
                break;

        }

    }

    @Override
    public void onConsentFormError(String errorDescription) {

    }

}
