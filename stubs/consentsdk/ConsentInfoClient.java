/* Stand-in for Google's User Messaging Platform (consent; not served here): the consent information; consentStatus 0 is unknown, 1 not required. */
package consentsdk;

public class ConsentInfoClient {
    public final ConsentInfoLoader loader = new ConsentInfoLoader(this);
    public int consentStatus;
}
