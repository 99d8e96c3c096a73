/*
 * Same consent form handling as the activity listener, but saving goes through the DateCamera
 * instance given to the constructor instead of the static DateCamera.activity. Loading shows the
 * shared DateCamera.consentForm. Closing copies the chosen status name into
 * DateCamera.consentStatus before saving all settings.
 */
package elnofen.blog.fc2.com.e17;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class ConsentFormCameraListener extends ConsentFormListener {

    /**
     * Used as the Context for saveSettings, so settings are written through this instance.
     */
    public final DateCamera camera;


    public ConsentFormCameraListener(DateCamera dateCamera) {
        this.camera = dateCamera;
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
                PreferencesManager.saveSettings(camera);
                break;
            case NON_PERSONALIZED:
                DateCamera.consentStatus = "NON_PERSONALIZED";
                PreferencesManager.saveSettings(camera);
                break;
            case UNKNOWN:
                DateCamera.consentStatus = "UNKNOWN";
                PreferencesManager.saveSettings(camera);
                break;

        }

    }

    @Override
    public void onConsentFormError(String errorDescription) {

    }

}
