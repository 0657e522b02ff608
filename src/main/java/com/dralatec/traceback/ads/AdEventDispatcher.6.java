package com.dralatec.traceback.ads;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class AdEventDispatcher extends BaseAdAdapter {
    private static int flowCounter = 1;
    private static int flowState;
    private static char[] charTable;
    private static long charKey;

    // Reports each interstitial video callback to the owner, then forwards it to the wrapped listener.
    class InterstitialVideoAdapter implements InterstitialVideoListener, ValueProvider {
        private static int branchState;
        private static int branchCounter = 1;
        private static char[] stringTable;
        private static long stringKey;
        private InterstitialVideoListener listener;
        private AdEventDispatcher owner = AdEventDispatcher.this;
        private EventCallback adEvent;

        // Encoded string table and key used when decoding event names.
        static {
            char[] chars = new char[668];
            ByteBuffer.wrap(""
                    .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 668);
            stringTable = chars;
            stringKey = 1343684220881038063L;
        }

        InterstitialVideoAdapter(InterstitialVideoListener listener, EventCallback adEvent) {
            this.listener = listener;
            this.adEvent = adEvent;
        }

        @Override
        public void onAdShow() {
            int step = branchCounter + 3;
            branchState = step % 128;
            int parity = step % 2;
            this.owner.sendEvent(this, this.adEvent, decodeString(233, '\u9827', 34).intern());
            if ((this.listener != null ? 2 : 93) != 93) {
                this.listener.onAdShow();
            }
            int nextStep = branchState + 59;
            branchCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 32 : 5) != 32) {
                return;
            }
            try {
                int quotient = 81 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoAdClicked(String campaignId) {
            int step = branchCounter + 67;
            branchState = step % 128;
            int parity = step % 2;
            this.owner.sendEvent(this, this.adEvent, decodeString(338, '\uab27', 42).intern(), campaignId);
            if ((this.listener != null ? 54 : 60) == 54) {
                int innerStep = branchState + 45;
                branchCounter = innerStep % 128;
                if ((innerStep % 2 == 0 ? 18 : 95) != 95) {
                    this.listener.onVideoAdClicked(campaignId);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    this.listener.onVideoAdClicked(campaignId);
                }
            }
            int nextStep = branchCounter + 95;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onAdClose(boolean isCompleteView) {
            int step = branchState + 107;
            branchCounter = step % 128;
            int choice = step % 2 == 0 ? 61 : 56;
            int zero = 0;
            if (choice != 61) {
                this.owner.sendEvent(this, this.adEvent, decodeString(267, '\0', 35).intern(), Boolean.valueOf(isCompleteView));
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.adEvent, decodeString(11986, '\0', 58).intern(), Boolean.valueOf(isCompleteView));
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            this.listener.onAdClose(isCompleteView);
            int nextStep = branchCounter + 13;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onVideoComplete(String campaignId) {
            this.owner.sendEvent(this, this.adEvent, decodeString(435, '\ue490', 41).intern(), campaignId);
            if ((this.listener != null ? 0 : 1) == 0) {
                int step = branchState + 115;
                branchCounter = step % 128;
                int parity = step % 2;
                this.listener.onVideoComplete(campaignId);
                int nextStep = branchCounter + 65;
                branchState = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onLoadSuccess(String campaignId) {
            int step = branchCounter + 25;
            branchState = step % 128;
            int parity = step % 2;
            int zero = 0;
            this.owner.sendEvent(this, this.adEvent, decodeString(0, '\u8bb1', 39).intern(), campaignId);
            if ((this.listener != null ? 1 : 0) != 0) {
                int nextStep = branchState + 23;
                branchCounter = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                    this.listener.onLoadSuccess(campaignId);
                } else {
                    this.listener.onLoadSuccess(campaignId);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onVideoLoadSuccess(String campaignId) {
            int step = branchCounter + 35;
            branchState = step % 128;
            int parity = step % 2;
            this.owner.sendEvent(this, this.adEvent, decodeString(91, '\u0988', 44).intern(), campaignId);
            if ((this.listener != null ? 28 : 41) != 41) {
                int nextStep = branchState + 81;
                branchCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                this.listener.onVideoLoadSuccess(campaignId);
            }
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            int step = branchState + 37;
            branchCounter = step % 128;
            int choice = step % 2 == 0 ? 41 : 27;
            int one = 1;
            if (choice != 41) {
                this.owner.sendEvent(this, this.adEvent, decodeString(39, '\uc49f', 52).intern(), placementId, unitId);
                if (this.listener == null) {
                    return;
                }
            } else {
                String name = decodeString(113, '\uc49f', 61).intern();
                Object[] args = new Object[3];
                args[1] = placementId;
                args[0] = unitId;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if (this.listener == null) {
                    return;
                }
            }
            int nextStep = branchCounter + 49;
            branchState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : one) != 0) {
                this.listener.onLoadSuccess(placementId, unitId);
                try {
                    int quotient = 8 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.listener.onLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadFail(String error) {
            int step = branchState + 97;
            branchCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 1) {
                String name = decodeString(7796, '\0', 16).intern();
                Object[] args = new Object[0];
                args[1] = error;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.adEvent, decodeString(192, '\0', 41).intern(), error);
                if (this.listener == null) {
                    return;
                }
            }
            int nextStep = branchCounter + 97;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                this.listener.onVideoLoadFail(error);
                try {
                    ((InterstitialVideoAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.listener.onVideoLoadFail(error);
            }
        }

        @Override
        public void onShowFail(String error) {
            int step = branchCounter + 11;
            branchState = step % 128;
            int parity = step % 2;
            this.owner.sendEvent(this, this.adEvent, decodeString(302, '\u523c', 36).intern(), error);
            if ((this.listener != null ? 1 : 0) == 1) {
                int innerStep = branchState + 13;
                branchCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                this.listener.onShowFail(error);
            }
            int nextStep = branchState + 99;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onVideoLoadSuccess(String placementId, String unitId) {
            int step = branchCounter + 41;
            branchState = step % 128;
            if ((step % 2 != 0 ? 89 : 45) != 45) {
                String name = decodeString(31589, '\0', 5).intern();
                Object[] args = new Object[2];
                args[1] = placementId;
                args[0] = unitId;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.adEvent, decodeString(135, '\0', 57).intern(), placementId, unitId);
                if ((this.listener != null ? 47 : 87) == 87) {
                    return;
                }
            }
            this.listener.onVideoLoadSuccess(placementId, unitId);
            int nextStep = branchState + 87;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onEndcardShow(String unitId) {
            this.owner.sendEvent(this, this.adEvent, decodeString(530, '\u512c', 39).intern(), unitId);
            if ((this.listener == null ? 0 : 1) != 0) {
                int step = branchCounter + 29;
                branchState = step % 128;
                int parity = step % 2;
                this.listener.onEndcardShow(unitId);
                int nextStep = branchState + 25;
                branchCounter = nextStep % 128;
                if (nextStep % 2 == 0) {}
            }
        }

        @Override
        public void onVideoAdClicked(String placementId, String unitId) {
            int step = branchState + 57;
            branchCounter = step % 128;
            int parity = step % 2;
            int fallback = 84;
            if ((parity == 0 ? 64 : 84) != 64) {
                this.owner.sendEvent(this, this.adEvent, decodeString(380, '\u86dd', 55).intern(), placementId, unitId);
                if (this.listener != null) {
                    this.listener.onVideoAdClicked(placementId, unitId);
                }
            } else {
                String name = decodeString(25807, '\u86dd', 57).intern();
                Object[] args = new Object[5];
                args[1] = placementId;
                args[1] = unitId;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if ((this.listener == null ? 52 : fallback) != 52) {
                    this.listener.onVideoAdClicked(placementId, unitId);
                }
            }
            int nextStep = branchState + 111;
            branchCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 37 : 45) != 37) {
                return;
            }
            try {
                ((InterstitialVideoAdapter) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoComplete(String placementId, String unitId) {
            int step = branchState + 107;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                String name = decodeString(29926, '\0', 28).intern();
                Object[] args = new Object[3];
                args[1] = placementId;
                args[0] = unitId;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if ((this.listener != null ? 50 : 35) == 35) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.adEvent, decodeString(476, '\0', 54).intern(), placementId, unitId);
                if ((this.listener != null ? 65 : 70) != 65) {
                    return;
                }
            }
            this.listener.onVideoComplete(placementId, unitId);
            int nextStep = branchState + 101;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }
}
