/* Stand-in for Google's User Messaging Platform (consent; not served here): the request parameters. */
package consent;

public class RequestParameters {
    public final boolean tagForUnderAge;

    public RequestParameters(Builder builder) {
        tagForUnderAge = builder.tagForUnderAge;
    }

    public static class Builder {
        public boolean tagForUnderAge;
    }
}
