package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * Sdk information interface: describes an ad SDK and creates the adapter for it.
 *
 */
public interface SdkInfoProvider {

    /**
     * @return a sdk class
     * */
    Class getSdkClass();

    /**
     * @return the service name
     * */
    String getSdkName();

    /**
     * @return an identifier pair
     * */
    CompositeKey.IdentifierPair getIdPair();

    /**
     * Create the ad adapter for this SDK
     *
     * @param agent an agent
     * @return an ad adapter
     * */
    BaseAdAdapter createAdapter(IAgent agent);

    /**
     * Get the ad adapter name
     *
     * @return an adapter name
     * */
    String getAdapterName();
}
