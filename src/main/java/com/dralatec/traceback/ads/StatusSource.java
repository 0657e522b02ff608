package com.dralatec.traceback.ads;

/**
* Source of service details.
*
*/
public interface StatusSource {
    /**
     * Retrieves the service name.
     *
     * @return name
     */
    String getName();

    /**
     * Fetches the service URL.
     *
     * @return URL string
     */
    String getUrl();

    /**
     * Obtains the service key.
     *
     * @return key
     */
    String getKey();

    /**
     * Obtains the service secret.
     *
     * @return secret
     */
    String getSecret();

    /**
     * Resets the source.
     */
    void reset();

    /**
     * Shuts the source down.
     */
    void shutdown();

    /**
     * Get the user identifier.
     *
     * @return user identifier
     */
    String getUserId();

    /**
     * Get the service token.
     *
     * @return token
     */
    String getToken();

    /**
     * Get a service session identifier.
     *
     * @return session identifier
     */
    String getSessionId();
}
