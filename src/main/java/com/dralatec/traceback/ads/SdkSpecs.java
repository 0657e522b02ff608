package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.VungleApiClient;

/**
 * The three Vungle providers that CheckRegistry lists: each says whether its SDK generation is
 * present and creates the matching VungleBaseAdapter, named by its adapter name. The SDK name is the
 * SDK class's own name. The identifier pair and the adapter name are hidden strings in the other
 * providers; here, as in the library's constant classes, each holds its own field name.
 */
public final class SdkSpecs {
    static final String FIRST_ID_HEAD = "FIRST_ID_HEAD";
    static final String FIRST_ID_TAIL = "FIRST_ID_TAIL";
    static final String FIRST_ADAPTER_NAME = "FIRST_ADAPTER_NAME";
    static final String SECOND_ID_HEAD = "SECOND_ID_HEAD";
    static final String SECOND_ID_TAIL = "SECOND_ID_TAIL";
    static final String SECOND_ADAPTER_NAME = "SECOND_ADAPTER_NAME";
    static final String THIRD_ID_HEAD = "THIRD_ID_HEAD";
    static final String THIRD_ID_TAIL = "THIRD_ID_TAIL";
    static final String THIRD_ADAPTER_NAME = "THIRD_ADAPTER_NAME";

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
            return new CompositeKey.IdentifierPair(FIRST_ID_HEAD, FIRST_ID_TAIL);
        }

        @Override
        public BaseAdAdapter createAdapter(IAgent agent) {
            return new VungleBaseAdapter.VunglePubAdapter(getAdapterName(), agent);
        }

        @Override
        public String getAdapterName() {
            return FIRST_ADAPTER_NAME;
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
            return new CompositeKey.IdentifierPair(SECOND_ID_HEAD, SECOND_ID_TAIL);
        }

        @Override
        public BaseAdAdapter createAdapter(IAgent agent) {
            return new VungleBaseAdapter.VungleCoreAdapter(getAdapterName(), agent);
        }

        @Override
        public String getAdapterName() {
            return SECOND_ADAPTER_NAME;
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
            return new CompositeKey.IdentifierPair(THIRD_ID_HEAD, THIRD_ID_TAIL);
        }

        @Override
        public BaseAdAdapter createAdapter(IAgent agent) {
            return new VungleBaseAdapter.VungleStateAdapter(getAdapterName(), agent);
        }

        @Override
        public String getAdapterName() {
            return THIRD_ADAPTER_NAME;
        }
    }
}
