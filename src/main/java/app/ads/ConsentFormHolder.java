/*
 * Holds a ConsentFormManager reference and adds no behaviour of its own.
 */
package app.ads;

public final class ConsentFormHolder implements a8.d_2 {

    public final ConsentFormManager consentManager;

    public ConsentFormHolder(ConsentFormManager consentManager) {
        this.consentManager = consentManager;
    }

}
