package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.OnMTGMediaViewListener;

public final class AdEventDispatcher extends BaseAdAdapter
{

    class AppWallListenerWrapper implements AppWallTrackingListener, ValueProvider
    {
        private AdEventDispatcher owner = AdEventDispatcher.this;
        private AppWallTrackingListener delegate;
        private EventCallback tracker;

        AppWallListenerWrapper(AppWallTrackingListener delegate, EventCallback tracker)
        {
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public void gotoGooglePlay()
        {
            int step = lastState + 117;
            nextState = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0)
            {
                owner.sendEvent(this, tracker, decodeString(new int[]{}, 38).intern());
                if (delegate != null)
                {
                    delegate.gotoGooglePlay();
                }
            }
            else
            {
                owner.sendEvent(this, tracker, decodeString(new int[]{}, 54).intern(), new Object[1]);
                if ((delegate != null ? 43 : 11) != 11)
                {
                    delegate.gotoGooglePlay();
                }
            }
            int next = nextState + 29;
            lastState = next % 128;
            if (next % 2 == 0)
            {
                try
                {
                    int length = ((Object[]) null).length;
                    return;
                }
                catch (Throwable error)
                {
                    throw error;
                }
            }
        }

        @Override
        public final Object getValue()
        {
            int step = nextState + 55;
            lastState = step % 128;
            int parity = step % 2;
            AppWallTrackingListener listener = delegate;
            int next = lastState + 91;
            nextState = next % 128;
            int nextParity = next % 2;
            return listener;
        }

        // Decodes an obfuscated string from pairs of packed ints, four chars at a time.
        private static String decodeString(int[] data, int length)
        {
            int step = lastState + 73;
            nextState = step % 128;
            char[] result;
            int[] key;
            char[] block;
            int index;
            if ((step % 2 != 0 ? 81 : 94) != 81)
            {
                block = new char[4];
                result = new char[data.length << 1];
                key = keyInts.clone();
                index = 0;
            }
            else
            {
                block = new char[4];
                result = new char[data.length >>> 1];
                key = keyInts.clone();
                index = 1;
            }
            while ((index < data.length ? 0 : 1) == 0)
            {
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int second = index + 1;
                block[2] = (char) (data[second] >> 16);
                block[3] = (char) data[second];
                BlockCipher.process(block, key, false);
                int offset = index << 1;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                result[offset + 2] = block[2];
                result[offset + 3] = block[3];
                index += 2;
                int next = nextState + 97;
                lastState = next % 128;
                if (next % 2 == 0) {}
            }
            return new String(result, 0, length);
        }

        private static int[] keyInts = {};
        private static int lastState = 1;
        private static int nextState;
    }

    private static int charCursor;
    private static long keySeed;

    class MediaViewHandler implements OnMTGMediaViewListener, ValueProvider
    {
        private AdEventDispatcher owner = AdEventDispatcher.this;
        private OnMTGMediaViewListener delegate;
        private EventCallback tracker;

        MediaViewHandler(OnMTGMediaViewListener delegate, EventCallback tracker)
        {
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public void onEnterFullscreen()
        {
            int current = lastState;
            int fallback = 31;
            int step = current + 31;
            nextState = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1)
            {
                owner.sendEvent(this, tracker, decodeString(0, '\0', 40).intern());
                if ((delegate != null ? 58 : 24) == 24)
                {
                    int next = lastState + 119;
                    nextState = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
            else
            {
                owner.sendEvent(this, tracker, decodeString(1, '\0', 25).intern(), new Object[1]);
                if ((delegate != null ? 26 : fallback) != 26)
                {
                    int next = lastState + 119;
                    nextState = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
            int next = nextState + 121;
            lastState = next % 128;
            int parity = next % 2;
            delegate.onEnterFullscreen();
            int after = lastState + 119;
            nextState = after % 128;
            int afterParity = after % 2;
        }


        @Override
        public void onExitFullscreen()
        {
            int step = nextState + 15;
            lastState = step % 128;
            int marker = step % 2 == 0 ? 57 : 54;
            int zero = 0;
            if (marker != 54)
            {
                owner.sendEvent(this, tracker, decodeString(43, '\0', 23).intern(), new Object[1]);
                if ((delegate == null ? 1 : zero) != 1)
                {
                    delegate.onExitFullscreen();
                }
            }
            else
            {
                owner.sendEvent(this, tracker, decodeString(40, '\0', 39).intern());
                if (delegate != null)
                {
                    delegate.onExitFullscreen();
                }
            }
            int next = lastState + 43;
            nextState = next % 128;
            int parity = next % 2;
        }


        @Override
        public void onStartRedirection(Campaign campaign, String url)
        {
            int step = nextState + 87;
            lastState = step % 128;
            if ((step % 2 == 0 ? 19 : 66) != 19)
            {
                this.owner.sendEvent(this, tracker, decodeString(79, '\0', 41).intern(), campaign, url);
                if ((delegate != null ? 25 : 54) == 54)
                {
                    return;
                }
            }
            else
            {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback eventTracker = tracker;
                String event = decodeString(77, '\0', 121).intern();
                Object[] args = new Object[5];
                args[1] = campaign;
                args[0] = url;
                dispatcher.sendEvent(this, eventTracker, event, args);
                if (delegate == null)
                {
                    return;
                }
            }
            delegate.onStartRedirection(campaign, url);
            int next = lastState + 105;
            nextState = next % 128;
            int parity = next % 2;
        }


        @Override
        public void onFinishRedirection(Campaign campaign, String url)
        {
            int step = lastState + 93;
            nextState = step % 128;
            int parity = step % 2;
            owner.sendEvent(this, tracker, decodeString(120, '\ub0e9', 42).intern(), campaign, url);
            if ((delegate == null ? 1 : 0) != 1)
            {
                delegate.onFinishRedirection(campaign, url);
                int next = nextState + 105;
                lastState = next % 128;
                int nextParity = next % 2;
            }
        }


        @Override
        public void onRedirectionFailed(Campaign campaign, String url)
        {
            int step = nextState + 57;
            lastState = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0)
            {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback eventTracker = tracker;
                String event = decodeString(7630, '\0', 62).intern();
                Object[] args = new Object[4];
                args[0] = campaign;
                args[1] = url;
                dispatcher.sendEvent(this, eventTracker, event, args);
                if ((delegate == null ? 0 : one) == 0)
                {
                    int next = nextState + 9;
                    lastState = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            }
            else
            {
                this.owner.sendEvent(this, tracker, decodeString(162, '\0', 42).intern(), campaign, url);
                if ((delegate == null ? 38 : one) == 38)
                {
                    int next = nextState + 9;
                    lastState = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            }
            int next = lastState + 55;
            nextState = next % 128;
            if ((next % 2 != 0 ? 92 : 15) != 92)
            {
                delegate.onRedirectionFailed(campaign, url);
            }
            else
            {
                delegate.onRedirectionFailed(campaign, url);
                try
                {
                    int length = ((Object[]) null).length;
                }
                catch (Throwable error)
                {
                    throw error;
                }
            }
            int after = nextState + 9;
            lastState = after % 128;
            int afterParity = after % 2;
        }


        @Override
        public void onVideoAdClicked(Campaign campaign)
        {
            int step = nextState + 27;
            lastState = step % 128;
            int parity = step % 2;
            owner.sendEvent(this, tracker, decodeString(204, '\u3672', 39).intern(), campaign);
            if ((delegate == null ? 0 : 1) != 0)
            {
                int next = nextState + 115;
                lastState = next % 128;
                int nextParity = next % 2;
                delegate.onVideoAdClicked(campaign);
            }
            int after = lastState + 11;
            nextState = after % 128;
            if ((after % 2 != 0 ? 98 : 4) != 98)
            {
                return;
            }
            try
            {
                int trap = 91 / 0;
                return;
            }
            catch (Throwable error)
            {
                throw error;
            }
        }


        @Override
        public void onVideoStart()
        {
            int step = lastState + 109;
            nextState = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1)
            {
                owner.sendEvent(this, tracker, decodeString(23070, '\0', 0).intern());
                if ((delegate != null ? 86 : 69) != 69)
                {
                    delegate.onVideoStart();
                }
            }
            else
            {
                owner.sendEvent(this, tracker, decodeString(243, '\0', 35).intern());
                if ((delegate != null ? 29 : 2) == 29)
                {
                    delegate.onVideoStart();
                }
            }
            int next = lastState + 31;
            nextState = next % 128;
            int parity = next % 2;
        }


        @Override
        public final Object getValue()
        {
            int step = nextState + 73;
            lastState = step % 128;
            OnMTGMediaViewListener listener;
            if ((step % 2 == 0 ? 1 : 0) != 0)
            {
                listener = delegate;
                try
                {
                    int trap = 45 / 0;
                }
                catch (Throwable error)
                {
                    throw error;
                }
            }
            else
            {
                listener = delegate;
            }
            return listener;
        }

        // Decodes an obfuscated string from the key table, starting at the given offset.
        private static String decodeString(int offset, char mask, int length)
        {
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 42 : 85) != 85)
            {
                int step = lastState + 119;
                nextState = step % 128;
                int parity = step % 2;
                chars[index] = (char) (int) (keyChars[offset + index] ^ index * keyMask ^ mask);
                index++;
                int next = lastState + 71;
                nextState = next % 128;
                int nextParity = next % 2;
            }
            return new String(chars);
        }


        private static char[] keyChars = {};
        private static int lastState = 1;
        private static long keyMask = -6595984384241739379L;
        private static int nextState;
    }

}
