package com.dralatec.traceback.ads;

public class AdEventForwarder extends com.dralatec.traceback.ads.BaseAdAdapter {
    private static int branchCount;
    private static int branchPhase = 1;

    public static final class HandlerRegistry extends com.dralatec.traceback.ads.AdEventForwarder {
        private static int INT_KEY = 496598102;
        private static long registrySeed;
        private static int registryState;

        final class ListenerWrapper implements com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2, com.dralatec.traceback.ads.ValueProvider {
            private static int dispatchCount;
            private static int dispatchPhase = 1;
            private static char[] DATA = {};
            private static long LONG_KEY = 4380956037406422089L;
            private final HandlerRegistry owner;
            private final com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2 listener;
            private final com.dralatec.traceback.ads.EventCallback sink;

            ListenerWrapper(com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2 listener, com.dralatec.traceback.ads.EventCallback sink) {
                this.owner = HandlerRegistry.this;
                this.listener = listener;
                this.sink = sink;
            }

            @Override
            public final void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial source, com.inmobi.ads.InMobiAdRequestStatus status) {
                int i = dispatchCount + 27;
                dispatchPhase = i % 128;
                int i1 = i % 2 == 0 ? 17 : 23;
                int i2 = 1;
                if (i1 != 17) {
                    owner.sendEvent(this, sink, decodeString(0, '\ud109', 38).intern(), source, status);
                    if ((listener == null ? 0 : i2) == 0) {
                        return;
                    }
                } else {
                    HandlerRegistry registry = owner;
                    com.dralatec.traceback.ads.EventCallback callback = this.sink;
                    String s = decodeString(0, '\ud109', 92).intern();
                    Object[] os = new Object[3];
                    os[1] = source;
                    os[0] = status;
                    registry.sendEvent(this, callback, s, os);
                    if ((listener == null ? 0 : i2) == 0) {
                        return;
                    }
                }
                int i3 = dispatchCount + 15;
                dispatchPhase = i3 % 128;
                int i4 = i3 % 2;
                listener.onAdLoadFailed(source, status);
            }

            @Override
            public final void onAdReceived(com.inmobi.ads.InMobiInterstitial source) {
                HandlerRegistry registry = owner;
                com.dralatec.traceback.ads.EventCallback callback = this.sink;
                String s = decodeString(38, '\u14b3', 36).intern();
                Object[] os = new Object[1];
                int i = 0;
                os[0] = source;
                registry.sendEvent(this, callback, s, os);
                if ((listener != null ? 40 : 10) == 40) {
                    int i1 = dispatchCount + 117;
                    dispatchPhase = i1 % 128;
                    if ((i1 % 2 != 0 ? 1 : i) != 1) {
                        listener.onAdReceived(source);
                        try {
                            ((ListenerWrapper) null).super$hashCode();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    } else {
                        listener.onAdReceived(source);
                    }
                }
                int i1 = dispatchCount + 95;
                dispatchPhase = i1 % 128;
                if ((i1 % 2 == 0 ? 82 : 81) != 82) {
                    return;
                }
                try {
                    ((ListenerWrapper) null).super$hashCode();
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }

            @Override
            public final void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchCount + 103;
                dispatchPhase = i % 128;
                if ((i % 2 == 0 ? 0 : 1) != 0) {
                    owner.sendEvent(this, sink, decodeString(74, '\u3f99', 41).intern(), source);
                    if ((listener != null ? 1 : 0) != 0) {
                        listener.onAdLoadSucceeded(source);
                    }
                } else {
                    HandlerRegistry registry = owner;
                    com.dralatec.traceback.ads.EventCallback callback = this.sink;
                    String s = decodeString(8, '\u3f99', 46).intern();
                    Object[] os = new Object[0];
                    os[0] = source;
                    registry.sendEvent(this, callback, s, os);
                    if ((listener != null ? 1 : 0) != 0) {
                        listener.onAdLoadSucceeded(source);
                    }
                }
                int i1 = dispatchPhase + 11;
                dispatchCount = i1 % 128;
                if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int i2 = 68 / 0;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }

            @Override
            public final void onAdRewardActionCompleted(com.inmobi.ads.InMobiInterstitial source, java.util.Map<Object, Object> payload) {
                int i = dispatchPhase + 63;
                dispatchCount = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                if ((i1 != 0 ? 0 : 1) != 1) {
                    HandlerRegistry registry = owner;
                    com.dralatec.traceback.ads.EventCallback callback = this.sink;
                    String s = decodeString(30, '\uf8c0', 84).intern();
                    Object[] os = new Object[4];
                    os[1] = source;
                    os[1] = payload;
                    registry.sendEvent(this, callback, s, os);
                    if ((listener == null ? 0 : i2) != 0) {
                        listener.onAdRewardActionCompleted(source, payload);
                    }
                } else {
                    owner.sendEvent(this, sink, decodeString(115, '\uf8c0', 49).intern(), source, payload);
                    if ((listener != null ? 72 : 17) != 17) {
                        listener.onAdRewardActionCompleted(source, payload);
                    }
                }
                int i3 = dispatchPhase + 63;
                dispatchCount = i3 % 128;
                if ((i3 % 2 != 0 ? 4 : 45) != 4) {
                    return;
                }
                try {
                    int i4 = 92 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }

            @Override
            public final void onAdDisplayFailed(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchCount + 21;
                dispatchPhase = i % 128;
                int i1 = i % 2;
                owner.sendEvent(this, sink, decodeString(164, '\u6471', 41).intern(), source);
                if ((listener != null ? 1 : 0) == 1) {
                    listener.onAdDisplayFailed(source);
                    int i2 = dispatchCount + 35;
                    dispatchPhase = i2 % 128;
                    int i3 = i2 % 2;
                }
            }

            @Override
            public final void onAdWillDisplay(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchPhase + 75;
                dispatchCount = i % 128;
                int i1 = i % 2;
                owner.sendEvent(this, sink, decodeString(205, '\u3e56', 39).intern(), source);
                if ((listener == null ? 0 : 1) != 0) {
                    listener.onAdWillDisplay(source);
                }
                int i2 = dispatchCount + 23;
                dispatchPhase = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public final void onAdDisplayed(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchPhase + 113;
                dispatchCount = i % 128;
                int i1 = i % 2;
                owner.sendEvent(this, sink, decodeString(244, '\u83ce', 37).intern(), source);
                if ((listener != null ? 1 : 0) == 1) {
                    int i2 = dispatchCount + 79;
                    dispatchPhase = i2 % 128;
                    if ((i2 % 2 == 0 ? 37 : 60) != 37) {
                        listener.onAdDisplayed(source);
                    } else {
                        listener.onAdDisplayed(source);
                        try {
                            ((ListenerWrapper) null).super$hashCode();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                }
            }

            @Override
            public final void onAdInteraction(com.inmobi.ads.InMobiInterstitial source, java.util.Map<Object, Object> payload) {
                int i = dispatchPhase + 107;
                dispatchCount = i % 128;
                int i1 = i % 2;
                owner.sendEvent(this, sink, decodeString(281, '\ud2f4', 39).intern(), source, payload);
                if ((listener != null ? 70 : 57) == 70) {
                    int i2 = dispatchCount + 31;
                    dispatchPhase = i2 % 128;
                    if ((i2 % 2 == 0 ? 56 : 38) != 56) {
                        listener.onAdInteraction(source, payload);
                    } else {
                        listener.onAdInteraction(source, payload);
                        try {
                            ((ListenerWrapper) null).super$hashCode();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                }
            }

            @Override
            public final void onAdDismissed(com.inmobi.ads.InMobiInterstitial source) {
                owner.sendEvent(this, sink, decodeString(320, '\0', 37).intern(), source);
                if ((listener != null ? 50 : 18) != 18) {
                    int i = dispatchPhase + 103;
                    dispatchCount = i % 128;
                    int i1 = i % 2;
                    listener.onAdDismissed(source);
                    int i2 = dispatchCount + 3;
                    dispatchPhase = i2 % 128;
                    int i3 = i2 % 2;
                }
            }

            @Override
            public final void onUserLeftApplication(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchPhase + 69;
                dispatchCount = i % 128;
                int i1 = i % 2;
                int i2 = 0;
                if (i1 != 0) {
                    HandlerRegistry registry = owner;
                    com.dralatec.traceback.ads.EventCallback callback = this.sink;
                    String s = decodeString(24358, '\u9da1', 8).intern();
                    Object[] os = new Object[0];
                    os[1] = source;
                    registry.sendEvent(this, callback, s, os);
                    if ((listener == null ? 1 : i2) != 0) {
                        return;
                    }
                } else {
                    owner.sendEvent(this, sink, decodeString(357, '\u9da1', 45).intern(), source);
                    if (listener == null) {
                        return;
                    }
                }
                int i3 = dispatchPhase + 17;
                dispatchCount = i3 % 128;
                if ((i3 % 2 != 0 ? 93 : 40) != 40) {
                    listener.onUserLeftApplication(source);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    listener.onUserLeftApplication(source);
                }
            }

            @Override
            public final Object getValue() {
                int i = dispatchCount + 39;
                dispatchPhase = i % 128;
                int i1 = i % 2;
                com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2 current = listener;
                int i2 = dispatchCount + 49;
                dispatchPhase = i2 % 128;
                int i3 = i2 % 2;
                return current;
            }

            /**
             * Literal String reconstructor; XOR-decodes bundled char[] data.
             */
            private static String decodeString(int off, char key, int len) {
                int i2 = dispatchPhase + 125;
                dispatchCount = i2 % 128;
                int i3 = i2 % 2;
                char[] chars = new char[len];
                for (int i = 0; (i < len ? 34 : 81) == 34; i++) {
                    int i5 = dispatchCount + 105;
                    dispatchPhase = i5 % 128;
                    int i6 = i5 % 2;
                    chars[i] = (char) (int) (DATA[off + i] ^ i * LONG_KEY ^ key);
                }
                return new String(chars);
            }

            private int super$hashCode() {
                return super.hashCode();
            }
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
