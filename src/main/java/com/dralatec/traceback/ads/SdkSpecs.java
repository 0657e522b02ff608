package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.VungleApiClient;

/**
 * The three Vungle providers that CheckRegistry lists: each says whether its SDK generation is
 * present and creates the matching VungleBaseAdapter. The names, the identifier pair and the adapter
 * name of the neighbouring providers come from their encoded string tables; those tables are not part
 * of this tree, so the SDK name is the SDK class's own name and the other values are null.
 */
public final class SdkSpecs {

    private SdkSpecs() {
    }

    /** Vungle 5 (com.vungle.publisher): creates VunglePubAdapter. */
    public static final class FirstSpec implements SdkInfoProvider {
        @Override
        public Class getSdkClass() {
            return VunglePub.class;
        }

        @Override
        public String getSdkName() {
            return getSdkClass().getName();
        }

        @Override
        public CompositeKey.IdentifierPair getIdPair() {
            return null;
        }

        @Override
        public BaseAdAdapter createAdapter(IAgent agent) {
            return new VungleBaseAdapter.VunglePubAdapter(getAdapterName(), agent);
        }

        @Override
        public String getAdapterName() {
            return null;
        }
    }

    /** Vungle warren with com.vungle.warren.VungleApiClient: creates VungleCoreAdapter. */
    public static final class SecondSpec implements SdkInfoProvider {
        @Override
        public Class getSdkClass() {
            return VungleApiClient.class;
        }

        @Override
        public String getSdkName() {
            return getSdkClass().getName();
        }

        @Override
        public CompositeKey.IdentifierPair getIdPair() {
            return null;
        }

        @Override
        public BaseAdAdapter createAdapter(IAgent agent) {
            return new VungleBaseAdapter.VungleCoreAdapter(getAdapterName(), agent);
        }

        @Override
        public String getAdapterName() {
            return null;
        }
    }

    /** Vungle warren with com.vungle.warren.network.VungleApiClient: creates VungleStateAdapter. */
    public static final class ThirdSpec implements SdkInfoProvider {
        @Override
        public Class getSdkClass() {
            return com.vungle.warren.network.VungleApiClient.class;
        }

        @Override
        public String getSdkName() {
            return getSdkClass().getName();
        }

        @Override
        public CompositeKey.IdentifierPair getIdPair() {
            return null;
        }

        @Override
        public BaseAdAdapter createAdapter(IAgent agent) {
            return new VungleBaseAdapter.VungleStateAdapter(getAdapterName(), agent);
        }

        @Override
        public String getAdapterName() {
            return null;
        }
    }
}
