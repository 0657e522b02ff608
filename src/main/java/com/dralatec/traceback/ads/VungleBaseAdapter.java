package com.dralatec.traceback.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dralatec.traceback.IAgent;
import com.vungle.publisher.FlexViewAdActivity;
import com.vungle.publisher.MraidFullScreenAdActivity;
import com.vungle.publisher.VideoFullScreenAdActivity;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.presenter.WebAdPresenter;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.state.OptionsState;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import dagger.internal.Factory;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class VungleBaseAdapter extends BaseAdAdapter {
    private static char cipherKey = '\u0001';
    private static char[] cipherAlphabet = {'/'};
    private String cachedName;

    VungleBaseAdapter(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String defaultName() {
        String name2 = getName2();
        if (!((name2 != null ? '2' : 'V') == 'V')) {
            return name2.split(decodeString(1, "", (byte) 93).intern())[1];
        }
        return null;
    }

    public final String getName2() {
        if (this.cachedName == null) {
            this.cachedName = computeName();
            setName(this.cachedName);
        }
        return this.cachedName;
    }

    abstract String computeName();

    @Override
    final Map<String, Handler> createHandlers() {
        return createMethodMap();
    }

    abstract Map<String, Handler> createMethodMap();

    // Decodes an obfuscated string constant by digraph substitution over the alphabet grid.
    private static String decodeString(int length, String data, byte shift) {
        char[] source = data != null ? data.toCharArray() : null;
        char[] alphabet = cipherAlphabet;
        char key = cipherKey;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (source[length] - shift);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = source[index];
                char second = source[index + 1];
                if (first == second) {
                    result[index] = (char) (first - shift);
                    result[index + 1] = (char) (second - shift);
                } else {
                    int firstRow = GridCipher.rowOf(first, key);
                    int firstColumn = GridCipher.columnOf(first, key);
                    int secondRow = GridCipher.rowOf(second, key);
                    int secondColumn = GridCipher.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int firstShifted = GridCipher.shift(firstRow, key);
                        int secondShifted = GridCipher.shift(secondRow, key);
                        result[index] = alphabet[GridCipher.cellAt(firstShifted, firstColumn, key)];
                        result[index + 1] = alphabet[GridCipher.cellAt(secondShifted, secondColumn, key)];
                    } else if (firstRow == secondRow) {
                        int firstShifted = GridCipher.shift(firstColumn, key);
                        int secondShifted = GridCipher.shift(secondColumn, key);
                        result[index] = alphabet[GridCipher.cellAt(firstRow, firstShifted, key)];
                        result[index + 1] = alphabet[GridCipher.cellAt(secondRow, secondShifted, key)];
                    } else {
                        result[index] = alphabet[GridCipher.cellAt(firstRow, secondColumn, key)];
                        result[index + 1] = alphabet[GridCipher.cellAt(secondRow, firstColumn, key)];
                    }
                }
            }
        }
        return new String(result);
    }

    public static final class VunglePubAdapter extends VungleBaseAdapter {
        private static char[] stringTable = {};
        private static long stringKey = 6047362850790730435L;

        final class PubEventListenerWrapper implements ValueProvider, com.vungle.publisher.EventListener {
            private static char[] stringTable = {};
            private static long stringKey = -6042160090288368794L;
            private VunglePubAdapter adapter = VunglePubAdapter.this;
            private com.vungle.publisher.EventListener listener;
            private EventCallback tracker;

            PubEventListenerWrapper(com.vungle.publisher.EventListener eventListener, EventCallback eventTracker) {
                this.listener = eventListener;
                this.tracker = eventTracker;
            }

            @Override
            public final void onAdStart() {
                adapter.sendEvent(this, this.tracker, decodeString(21, '\0', 23).intern(), new Object[0]);
                if ((this.listener != null ? '`' : 2) == '`') {
                    this.listener.onAdStart();
                    return;
                }
            }

            @Override
            public final void onAdEnd(boolean z, boolean z2) {
                adapter.sendEvent(this, this.tracker, decodeString(0, '\0', 21).intern(), Boolean.valueOf(z), Boolean.valueOf(z2));
                if ((this.listener != null ? 'K' : ' ') == 'K') {
                    this.listener.onAdEnd(z, z2);
                    return;
                }
            }

            @Override
            public final void onVideoView(boolean z, int i, int i2) {
                adapter.sendEvent(this, this.tracker, decodeString(106, '\0', 25).intern(), Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2));
                if (this.listener != null) {
                    this.listener.onVideoView(z, i, i2);
                }
            }

            @Override
            public final void onAdPlayableChanged(boolean z) {
                adapter.sendEvent(this, this.tracker, decodeString(73, '\0', 33).intern(), Boolean.valueOf(z));
                if ((this.listener != null ? 'c' : '?') == '?') {
                    return;
                }
                this.listener.onAdPlayableChanged(z);
            }

            @Override
            public final void onAdUnavailable(String str) {
                adapter.sendEvent(this, this.tracker, decodeString(44, '\0', 29).intern(), str);
                if (this.listener != null) {
                    this.listener.onAdUnavailable(str);
                }
            }

            @Override
            public final Object getValue() {
                return this.listener;
            }

            // Decodes an obfuscated string constant from the table.
            private static String decodeString(int start, char seed, int length) {
                char[] chars = new char[length];
                for (int index = 0; index < length; index++) {
                    chars[index] = (char) (stringTable[start + index] ^ index * stringKey ^ seed);
                }
                return new String(chars);
            }
        }

        public VunglePubAdapter(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        final String computeName() {
            try {
                return (String) getAgent().getFirstFieldOfType(VunglePub.class, String.class).get(null);
            } catch (Throwable th) {
                return null;
            }
        }

        @Override
        final Map<String, Handler> createMethodMap() {
            Map<String, Handler> hashMap = new HashMap<>();
            final VunglePubAdapter vungleAdapter = this;
            hashMap.put(decodeString(0, '\0', 20).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    return VunglePub.getInstance();
                }
            });
            hashMap.put(decodeString(20, '\0', 16).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    VunglePub vunglePub = (VunglePub) list.get(0);
                    PubEventListenerWrapper pubEventListenerWrapper = (PubEventListenerWrapper) list.get(1);
                    vunglePub.addEventListeners(new com.vungle.publisher.EventListener[]{pubEventListenerWrapper});
                    return null;
                }
            });
            hashMap.put(decodeString(36, '\0', 21).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    com.vungle.publisher.EventListener eventListener = (com.vungle.publisher.EventListener) list.get(0);
                    return vungleAdapter.new PubEventListenerWrapper(eventListener, eventTracker);
                }
            });
            return hashMap;
        }

        @Override
        final Class findClass(String str) {
            char c;
            switch (str.hashCode()) {
                case -1586594172:
                    if (str.equals(decodeString(73, '\u582b', 25).intern())) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                case -1179092756:
                    if (str.equals(decodeString(64, '\u050f', 9).intern())) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case -1172071544:
                    if (str.equals(decodeString(144, '\u4de5', 25).intern())) {
                        c = 4;
                        break;
                    }
                    c = 65535;
                    break;
                case -994784974:
                    if (str.equals(decodeString(233, '\0', 39).intern())) {
                        c = 7;
                        break;
                    }
                    c = 65535;
                    break;
                case 236294478:
                    if (str.equals(decodeString(272, '\0', 13).intern())) {
                        c = 8;
                        break;
                    }
                    c = 65535;
                    break;
                case 572770538:
                    if (str.equals(decodeString(57, '\u0110', 7).intern())) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                case 1555624034:
                    if (str.equals(decodeString(98, '\0', 46).intern())) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case 1797258576:
                    if (str.equals(decodeString(215, '\u2697', 18).intern())) {
                        c = 6;
                        break;
                    }
                    c = 65535;
                    break;
                case 1970146662:
                    if (str.equals(decodeString(169, '\0', 46).intern())) {
                        c = 5;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            switch (c) {
                case 0:
                    return Factory.class;
                case 1:
                    return VunglePub.class;
                case 2:
                case 3:
                    return MraidFullScreenAdActivity.class;
                case 4:
                case 5:
                    return VideoFullScreenAdActivity.class;
                case 6:
                case 7:
                    return FlexViewAdActivity.class;
                case 8:
                    return com.vungle.publisher.EventListener.class;
                default:
                    return null;
            }
        }

        // Decodes an obfuscated string constant from the table.
        private static String decodeString(int start, char seed, int length) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (stringTable[start + index] ^ index * stringKey ^ seed);
            }
            return new String(chars);
        }
    }

    public static final class VungleCoreAdapter extends VungleAdapter {
        private static char[] stringTable = {};
        private static long stringKey = 2650875570385400641L;

        final class AdEventListenerWrapper implements ValueProvider, AdContract.AdvertisementPresenter.EventListener {
            private static char charMask;
            private static long longMask;
            private static int intMask = 684462146;
            private VungleCoreAdapter adapter = VungleCoreAdapter.this;
            private AdContract.AdvertisementPresenter.EventListener listener;
            private EventCallback tracker;

            AdEventListenerWrapper(AdContract.AdvertisementPresenter.EventListener eventListener, EventCallback eventTracker) {
                this.listener = eventListener;
                this.tracker = eventTracker;
            }

            @Override
            public final void onNext(String str, String str2, String str3) {
                adapter.sendEvent(this, this.tracker, decodeString("", "", '\uba80', "", -1473470464).intern(), str, str2, str3);
                if ((this.listener != null ? 'C' : '\'') != '\'') {
                    this.listener.onNext(str, str2, str3);
                }
            }

            public final void onError(Throwable th, String str) {
                adapter.sendEvent(this, this.tracker, decodeString("", "", '\ub4bd', "", 0).intern(), th.getMessage(), str);
                if (this.listener != null) {
                    this.listener.onError(th, str);
                }
            }

            @Override
            public final Object getValue() {
                return this.listener;
            }

            // Decodes an obfuscated string constant with a key stream derived from the given state.
            private static String decodeString(String keyData, String stateData, char seed, String data, int offset) {
                char[] source = data != null ? data.toCharArray() : null;
                char[] stateChars = stateData != null ? stateData.toCharArray() : null;
                char[] keyChars = keyData != null ? keyData.toCharArray() : null;
                char[] state = stateChars.clone();
                char[] key = keyChars.clone();
                state[0] = (char) (seed ^ state[0]);
                key[2] += (char) offset;
                int length = source.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    KeyStream.advance(state, key, index);
                    result[index] = (char) (source[index] ^ state[(index + 3) % 4] ^ longMask ^ intMask ^ charMask);
                }
                return new String(result);
            }
        }

        class LocalPresenterWrapper implements ValueProvider, LocalAdContract.LocalPresenter {
            private static char[] stringTable = {};
            private static long stringKey = -2685090517111727407L;
            private VungleCoreAdapter adapter = VungleCoreAdapter.this;
            private LocalAdContract.LocalPresenter presenter;
            private EventCallback tracker;

            LocalPresenterWrapper(LocalAdContract.LocalPresenter localPresenter, EventCallback eventTracker) {
                this.presenter = localPresenter;
                this.tracker = eventTracker;
            }

            @Override
            public void setEventListener(@Nullable AdContract.AdvertisementPresenter.EventListener eventListener) {
                adapter.sendEvent(this, this.tracker, decodeString(323, '\0', 31).intern(), eventListener);
                if ((this.presenter != null ? (char) 14 : 'K') != 'K') {
                    this.presenter.setEventListener(eventListener);
                    return;
                }
            }

            @Override
            public void attach(@NonNull AdContract.AdView adView, @Nullable OptionsState optionsState) {
                LocalAdContract.LocalView localView = (LocalAdContract.LocalView) adView;
                adapter.sendEvent(this, this.tracker, decodeString(155, '\0', 21).intern(), localView, optionsState);
                if ((this.presenter != null ? '\'' : 'V') != 'V') {
                    this.presenter.attach(localView, optionsState);
                }
            }

            @Override
            public void restoreFromSave(@Nullable OptionsState optionsState) {
                adapter.sendEvent(this, this.tracker, decodeString(293, '\u9464', 30).intern(), optionsState);
                if (this.presenter != null) {
                    this.presenter.restoreFromSave(optionsState);
                }
            }

            @Override
            public void generateSaveState(@Nullable OptionsState optionsState) {
                adapter.sendEvent(this, this.tracker, decodeString(261, '\0', 32).intern(), optionsState);
                if ((this.presenter != null ? 'L' : '!') == 'L') {
                    this.presenter.generateSaveState(optionsState);
                }
            }

            @Override
            public void detach(boolean z) {
                adapter.sendEvent(this, this.tracker, decodeString(176, '\0', 21).intern(), Boolean.valueOf(z));
                if ((this.presenter != null ? '<' : '8') == '8') {
                    return;
                }
                this.presenter.detach(z);
            }

            @Override
            public void start() {
                adapter.sendEvent(this, this.tracker, decodeString(222, '\u8653', 20).intern());
                if ((this.presenter != null ? 2 : '&') != '&') {
                    this.presenter.start();
                }
            }

            public void stop(boolean z, boolean z2) {
                adapter.sendEvent(this, this.tracker, decodeString(242, '\0', 19).intern(), Boolean.valueOf(z), Boolean.valueOf(z2));
                if (this.presenter != null) {
                    this.presenter.stop(z, z2);
                }
            }

            @Override
            public void onDownload() {
                adapter.sendEvent(this, this.tracker, decodeString(79, '\0', 25).intern());
                if (this.presenter == null) {
                    return;
                }
                this.presenter.onDownload();
            }

            @Override
            public void onVideoStart(int i, float f) {
                adapter.sendEvent(this, this.tracker, decodeString(31, '\ufb01', 27).intern(), Integer.valueOf(i), Double.valueOf((double) f));
                if (this.presenter != null) {
                    this.presenter.onVideoStart(i, f);
                }
            }

            @Override
            public void onMute(boolean z) {
                adapter.sendEvent(this, this.tracker, decodeString(58, '\0', 21).intern(), Boolean.valueOf(z));
                if (this.presenter != null) {
                    this.presenter.onMute(z);
                }
            }

            @Override
            public void onProgressUpdate(int i, float f) {
                adapter.sendEvent(this, this.tracker, decodeString(0, '\0', 31).intern(), Integer.valueOf(i), Double.valueOf((double) f));
                if ((this.presenter != null ? 18 : ':') == ':') {
                    return;
                }
                this.presenter.onProgressUpdate(i, f);
            }

            @Override
            public boolean onMediaError(String str) {
                adapter.sendEvent(this, this.tracker, decodeString(104, '\0', 27).intern(), str);
                if ((this.presenter != null ? 1 : 67) != 1) {
                    return false;
                }
                return this.presenter.onMediaError(str);
            }

            @Override
            public boolean handleExit(@Nullable String str) {
                adapter.sendEvent(this, this.tracker, decodeString(197, '\u7928', 25).intern(), str);
                if (this.presenter != null) {
                    return this.presenter.handleExit(str);
                }
                return false;
            }

            @Override
            public void onMraidAction(String str) {
                adapter.sendEvent(this, this.tracker, decodeString(395, '\u3b1e', 28).intern(), str);
                if (this.presenter == null) {
                    return;
                }
                this.presenter.onMraidAction(str);
            }

            @Override
            public void onViewConfigurationChanged() {
                adapter.sendEvent(this, this.tracker, decodeString(354, '\0', 41).intern());
                if (this.presenter != null) {
                    this.presenter.onViewConfigurationChanged();
                }
            }

            @Override
            public void onPrivacy() {
                adapter.sendEvent(this, this.tracker, decodeString(131, '\0', 24).intern());
                if (this.presenter != null) {
                    this.presenter.onPrivacy();
                }
            }

            @Override
            public final Object getValue() {
                return this.presenter;
            }

            // Decodes an obfuscated string constant from the table.
            private static String decodeString(int start, char seed, int length) {
                char[] chars = new char[length];
                for (int index = 0; index < length; index++) {
                    chars[index] = (char) (stringTable[start + index] ^ index * stringKey ^ seed);
                }
                return new String(chars);
            }
        }

        class WebViewDelegateWrapper implements ValueProvider, WebViewAPI.MRAIDDelegate {
            private static short[] shortTable;
            private static byte[] byteTable = {};
            private static int charBase = 2017443799;
            private static int lengthBias = 67;
            private static int tableBase = 938383106;
            private VungleCoreAdapter adapter = VungleCoreAdapter.this;
            private WebViewAPI.MRAIDDelegate delegate;
            private EventCallback tracker;

            WebViewDelegateWrapper(WebViewAPI.MRAIDDelegate mRAIDDelegate, EventCallback eventTracker) {
                this.delegate = mRAIDDelegate;
                this.tracker = eventTracker;
            }

            @Override
            public boolean processCommand(String str, JsonObject jsonObject) {
                adapter.sendEvent(this, this.tracker, decodeString(-2017443722, -39, (short) 0, -938383106, (byte) -50).intern(), str,
                        jsonObject.toString());
                if ((this.delegate != null ? '\f' : 25) == 25) {
                    return false;
                }
                return this.delegate.processCommand(str, jsonObject);
            }

            @Override
            public final Object getValue() {
                return this.delegate;
            }

            // Decodes an obfuscated string constant by accumulating deltas read backwards from the table.
            private static String decodeString(int start, int lengthSeed, short step, int offset, byte mask) {
                StringBuilder builder = new StringBuilder();
                int length = lengthSeed + lengthBias;
                boolean lengthFromTable = length == -1;
                if (lengthFromTable) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        length = (byte) (bytes[tableBase + offset] + lengthBias);
                    } else {
                        length = (short) (shortTable[tableBase + offset] + lengthBias);
                    }
                }
                if (length > 0) {
                    int position = offset + length - 2 + tableBase + (lengthFromTable ? 1 : 0);
                    char current = (char) (start + charBase);
                    builder.append(current);
                    for (int index = 1; index < length; index++) {
                        byte[] bytes = byteTable;
                        short delta;
                        if (bytes != null) {
                            delta = (byte) (bytes[position] + step);
                        } else {
                            delta = (short) (shortTable[position] + step);
                        }
                        position--;
                        current += delta ^ mask;
                        builder.append(current);
                    }
                }
                return builder.toString();
            }
        }

        public VungleCoreAdapter(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        final Class getApiClientClass() {
            return VungleApiClient.class;
        }

        @Override
        final Map<String, Handler> buildMethodMap() {
            Map<String, Handler> hashMap = new HashMap<>();
            final VungleCoreAdapter vungleAdapter = this;
            hashMap.put(decodeString(315, '\0', 12).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    Repository repository = (Repository) list.get(0);
                    String str = (String) list.get(1);
                    if (repository == null) {
                        return null;
                    }
                    return (Placement) repository.load(str, Placement.class).get();
                }
            });
            hashMap.put(decodeString(327, '\ub1f8', 22).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    LocalAdContract.LocalPresenter localPresenter = (LocalAdContract.LocalPresenter) list.get(0);
                    return vungleAdapter.new LocalPresenterWrapper(localPresenter, eventTracker);
                }
            });
            hashMap.put(decodeString(349, '\u9993', 43).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    AdContract.AdvertisementPresenter.EventListener eventListener = (AdContract.AdvertisementPresenter.EventListener) list.get(0);
                    return vungleAdapter.new AdEventListenerWrapper(eventListener, eventTracker);
                }
            });
            hashMap.put(decodeString(392, '\0', 21).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    WebViewAPI.MRAIDDelegate mRAIDDelegate = (WebViewAPI.MRAIDDelegate) list.get(0);
                    return vungleAdapter.new WebViewDelegateWrapper(mRAIDDelegate, eventTracker);
                }
            });
            return hashMap;
        }

        @Override
        final Class findClass(String str) {
            char c;
            switch (str.hashCode()) {
                case -2075872274:
                    if (str.equals(decodeString(85, '\0', 16).intern())) {
                        c = 7;
                        break;
                    }
                    c = 65535;
                    break;
                case -1836618638:
                    if (str.equals(decodeString(305, '\0', 10).intern())) {
                        c = 19;
                        break;
                    }
                    c = 65535;
                    break;
                case -1740904301:
                    if (str.equals(decodeString(35, '\0', 11).intern())) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case -1645989810:
                    if (str.equals(decodeString(254, '\0', 15).intern())) {
                        c = 17;
                        break;
                    }
                    c = 65535;
                    break;
                case -1057659822:
                    if (str.equals(decodeString(269, '\0', 36).intern())) {
                        c = 18;
                        break;
                    }
                    c = 65535;
                    break;
                case -965507231:
                    if (str.equals(decodeString(205, '\u01e7', 10).intern())) {
                        c = 13;
                        break;
                    }
                    c = 65535;
                    break;
                case -828205665:
                    if (str.equals(decodeString(230, '\u2d7a', 11).intern())) {
                        c = 15;
                        break;
                    }
                    c = 65535;
                    break;
                case -747599243:
                    if (str.equals(decodeString(10, '\ufb5f', 10).intern())) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case -350701718:
                    if (str.equals(decodeString(0, '\0', 10).intern())) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                case 332396988:
                    if (str.equals(decodeString(182, '\0', 9).intern())) {
                        c = 11;
                        break;
                    }
                    c = 65535;
                    break;
                case 746354589:
                    if (str.equals(decodeString(55, '\0', 14).intern())) {
                        c = 5;
                        break;
                    }
                    c = 65535;
                    break;
                case 798818448:
                    if (str.equals(decodeString(46, '\u482c', 9).intern())) {
                        c = 4;
                        break;
                    }
                    c = 65535;
                    break;
                case 1110462460:
                    if (str.equals(decodeString(241, '\ua253', 13).intern())) {
                        c = 16;
                        break;
                    }
                    c = 65535;
                    break;
                case 1208038126:
                    if (str.equals(decodeString(215, '\0', 15).intern())) {
                        c = 14;
                        break;
                    }
                    c = 65535;
                    break;
                case 1230133745:
                    if (str.equals(decodeString(191, '\ue128', 14).intern())) {
                        c = 12;
                        break;
                    }
                    c = 65535;
                    break;
                case 1461477995:
                    if (str.equals(decodeString(134, '\u6240', 32).intern())) {
                        c = 9;
                        break;
                    }
                    c = 65535;
                    break;
                case 1525328267:
                    if (str.equals(decodeString(166, '\u8e8a', 16).intern())) {
                        c = 10;
                        break;
                    }
                    c = 65535;
                    break;
                case 1611471226:
                    if (str.equals(decodeString(69, '\0', 16).intern())) {
                        c = 6;
                        break;
                    }
                    c = 65535;
                    break;
                case 1731532800:
                    if (str.equals(decodeString(20, '\0', 15).intern())) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                case 1861686093:
                    if (str.equals(decodeString(101, '\ud208', 33).intern())) {
                        c = 8;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            switch (c) {
                case 0:
                    return Repository.class;
                case 1:
                    return AdContract.class;
                case 2:
                    return LocalAdContract.class;
                case 3:
                    return LocalAdView.class;
                case 4:
                    return LocalAdContract.LocalView.class;
                case 5:
                    return LocalAdContract.LocalPresenter.class;
                case 6:
                    return LocalAdPresenter.class;
                case 7:
                    return MRAIDAdPresenter.class;
                case 8:
                    return AdContract.AdvertisementPresenter.class;
                case 9:
                    return AdvertisementPresentationFactory.class;
                case 10:
                    return LocalPresenterWrapper.class;
                case 11:
                    return WebAdContract.WebAdView.class;
                case 12:
                    return WebAdContract.WebAdPresenter.class;
                case 13:
                    return WebViewAPI.class;
                case 14:
                    return VungleWebClient.class;
                case 15:
                    return MRAIDAdView.class;
                case 16:
                    return WebViewAPI.MRAIDDelegate.class;
                case 17:
                    return WebViewDelegateWrapper.class;
                case 18:
                    return AdContract.AdvertisementPresenter.EventListener.class;
                case 19:
                    return AdActivity.class;
                default:
                    return super.findClass(str);
            }
        }

        // Decodes an obfuscated string constant from the table.
        private static String decodeString(int start, char seed, int length) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (stringTable[start + index] ^ index * stringKey ^ seed);
            }
            return new String(chars);
        }
    }

    public static final class VungleStateAdapter extends VungleAdapter {
        private static char cipherKey = '\u0004';
        private static char[] cipherAlphabet = {};

        public VungleStateAdapter(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        final Class getApiClientClass() {
            return com.vungle.warren.network.VungleApiClient.class;
        }

        @Override
        final Class findClass(String str) {
            if (str.hashCode() == -1807437245 && str.equals(decodeString(22, "", (byte) 8).intern())) {
                return AdvertisementPresenter.class;
            }
            return super.findClass(str);
        }

        @Override
        final Map<String, Handler> buildMethodMap() {
            return new HashMap<>();
        }

        // Decodes an obfuscated string constant by digraph substitution over the alphabet grid.
        private static String decodeString(int length, String data, byte shift) {
            char[] source = data != null ? data.toCharArray() : null;
            char[] alphabet = cipherAlphabet;
            char key = cipherKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                for (int index = 0; index < length; index += 2) {
                    char first = source[index];
                    char second = source[index + 1];
                    if (first == second) {
                        result[index] = (char) (first - shift);
                        result[index + 1] = (char) (second - shift);
                    } else {
                        int firstRow = GridCipher.rowOf(first, key);
                        int firstColumn = GridCipher.columnOf(first, key);
                        int secondRow = GridCipher.rowOf(second, key);
                        int secondColumn = GridCipher.columnOf(second, key);
                        if (firstColumn == secondColumn) {
                            int firstShifted = GridCipher.shift(firstRow, key);
                            int secondShifted = GridCipher.shift(secondRow, key);
                            result[index] = alphabet[GridCipher.cellAt(firstShifted, firstColumn, key)];
                            result[index + 1] = alphabet[GridCipher.cellAt(secondShifted, secondColumn, key)];
                        } else if (firstRow == secondRow) {
                            int firstShifted = GridCipher.shift(firstColumn, key);
                            int secondShifted = GridCipher.shift(secondColumn, key);
                            result[index] = alphabet[GridCipher.cellAt(firstRow, firstShifted, key)];
                            result[index + 1] = alphabet[GridCipher.cellAt(secondRow, secondShifted, key)];
                        } else {
                            result[index] = alphabet[GridCipher.cellAt(firstRow, secondColumn, key)];
                            result[index + 1] = alphabet[GridCipher.cellAt(secondRow, firstColumn, key)];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    abstract static class VungleAdapter extends VungleBaseAdapter {
        private static char[] stringTable = {};
        private static long stringKey = 3564411713911953211L;

        class PlayAdCallbackWrapper implements ValueProvider, PlayAdCallback {
            private static int charOffset = 56;
            private VungleAdapter adapter = VungleAdapter.this;
            private PlayAdCallback callback;
            private EventCallback tracker;

            PlayAdCallbackWrapper(PlayAdCallback playAdCallback, EventCallback eventTracker) {
                this.callback = playAdCallback;
                this.tracker = eventTracker;
            }

            @Override
            public void onAdStart(String str) {
                adapter.sendEvent(this, this.tracker, decodeString(true, 152, 24, "", 16).intern(), str);
                if ((this.callback != null ? 'N' : 1) == 1) {
                    return;
                }
                this.callback.onAdStart(str);
            }

            @Override
            public void onAdEnd(String str, boolean z, boolean z2) {
                adapter.sendEvent(this, this.tracker, decodeString(true, 149, 22, "", 19).intern(), str, Boolean.valueOf(z), Boolean.valueOf(z2));
                if ((this.callback != null ? 27 : 29) != 29) {
                    this.callback.onAdEnd(str, z, z2);
                }
            }

            public void onError(String str, Throwable th) {
                adapter.sendEvent(this, this.tracker, decodeString(true, 153, 22, "", 12).intern(), str, th);
                if (this.callback == null) {
                    return;
                }
                this.callback.onError(str, th);
            }

            @Override
            public final Object getValue() {
                return this.callback;
            }

            // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its characters.
            private static String decodeString(boolean reverse, int shift, int length, String data, int rotation) {
                char[] source = data != null ? data.toCharArray() : null;
                char[] shifted = new char[length];
                for (int index = 0; index < length; index++) {
                    shifted[index] = (char) (source[index] + shift);
                    shifted[index] -= charOffset;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(shifted, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, shifted, tail, rotation);
                    System.arraycopy(copy, rotation, shifted, 0, tail);
                }
                char[] result;
                if (reverse) {
                    result = new char[length];
                    for (int index = 0; index < length; index++) {
                        result[index] = shifted[length - index - 1];
                    }
                } else {
                    result = shifted;
                }
                return new String(result);
            }
        }

        abstract Map<String, Handler> buildMethodMap();

        abstract Class getApiClientClass();

        VungleAdapter(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        final String computeName() {
            Class apiClientClass = getApiClientClass();
            Signature fieldDef = getAgent().createFieldDefBuilder().target(String.class).markStatic().markPublic().build();
            List<Field> fields = getAgent().getFields(apiClientClass, fieldDef);
            try {
                Iterator iterator = fields.iterator();
                while (iterator.hasNext()) {
                    String str = (String) ((Field) iterator.next()).get(null);
                    if (str.startsWith(decodeString(0, '\0', 12).intern()) || str.startsWith(decodeString(12, '\u0f22', 11).intern())) {
                        return str;
                    }
                }
            } catch (Exception e) {
                // any unreadable field ends the search without a name
            }
            return null;
        }

        @Override
        Class findClass(String str) {
            char c;
            switch (str.hashCode()) {
                case -1850654380:
                    if (str.equals(decodeString(192, '\0', 6).intern())) {
                        c = 9;
                        break;
                    }
                    c = 65535;
                    break;
                case -1738296854:
                    if (str.equals(decodeString(212, '\0', 16).intern())) {
                        c = 11;
                        break;
                    }
                    c = 65535;
                    break;
                case -1721428911:
                    if (str.equals(decodeString(23, '\0', 6).intern())) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                case -899612152:
                    if (str.equals(decodeString(99, '\0', 42).intern())) {
                        c = 4;
                        break;
                    }
                    c = 65535;
                    break;
                case -498060603:
                    if (str.equals(decodeString(154, '\0', 9).intern())) {
                        c = 6;
                        break;
                    }
                    c = 65535;
                    break;
                case 505165239:
                    if (str.equals(decodeString(78, '\0', 21).intern())) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case 670892517:
                    if (str.equals(decodeString(141, '\0', 13).intern())) {
                        c = 5;
                        break;
                    }
                    c = 65535;
                    break;
                case 1033471823:
                    if (str.equals(decodeString(43, '\0', 35).intern())) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                case 1205766784:
                    if (str.equals(decodeString(29, '\0', 14).intern())) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case 1208038126:
                    if (str.equals(decodeString(163, '\u0bd8', 15).intern())) {
                        c = 7;
                        break;
                    }
                    c = 65535;
                    break;
                case 1230133745:
                    if (str.equals(decodeString(178, '\0', 14).intern())) {
                        c = 8;
                        break;
                    }
                    c = 65535;
                    break;
                case 1777696764:
                    if (str.equals(decodeString(198, '\uee92', 14).intern())) {
                        c = 10;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            switch (c) {
                case 0:
                    return Vungle.class;
                case 1:
                case 2:
                    return VungleActivity.class;
                case 3:
                case 4:
                    return VungleWebViewActivity.class;
                case 5:
                    return Advertisement.class;
                case 6:
                    return Placement.class;
                case 7:
                    return VungleWebClient.class;
                case 8:
                    return WebAdPresenter.class;
                case 9:
                    return Report.class;
                case 10:
                    return PlayAdCallback.class;
                case 11:
                    return PlayAdCallbackWrapper.class;
                default:
                    return null;
            }
        }

        @Override
        final Map<String, Handler> createMethodMap() {
            Map<String, Handler> buildMethodMap = buildMethodMap();
            final VungleAdapter vungleAdapter = this;
            buildMethodMap.put(decodeString(228, '\u2f5a', 14).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    return Boolean.valueOf(VungleAdapter.isIncentivized((Placement) list.get(0)));
                }
            });
            buildMethodMap.put(decodeString(242, '\0', 13).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    return VungleAdapter.getAdMarketId((Advertisement) list.get(0));
                }
            });
            buildMethodMap.put(decodeString(255, '\u00bd', 11).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    return VungleAdapter.getCampaign((Advertisement) list.get(0));
                }
            });
            buildMethodMap.put(decodeString(266, '\u53c3', 19).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    return VungleAdapter.getDownloadableUrls((Advertisement) list.get(0));
                }
            });
            buildMethodMap.put(decodeString(285, '\0', 22).intern(), new Handler() {
                @Override
                public final Object handle(List<Object> list, EventCallback eventTracker) {
                    return vungleAdapter.new PlayAdCallbackWrapper((PlayAdCallback) list.get(0), eventTracker);
                }
            });
            return buildMethodMap;
        }

        static boolean isIncentivized(Placement placement) {
            if (placement == null) {
                return false;
            }
            return placement.isIncentivized();
        }

        static String getAdMarketId(Advertisement advertisement) {
            if (advertisement == null) {
                return null;
            }
            return advertisement.getAdMarketId();
        }

        static String getCampaign(Advertisement advertisement) {
            if (advertisement == null) {
                return null;
            }
            return advertisement.getCampaign();
        }

        static Map getDownloadableUrls(Advertisement advertisement) {
            return (advertisement == null ? 'Z' : 'X') == 'Z' ? null : advertisement.getDownloadableUrls();
        }

        // Decodes an obfuscated string constant from the table.
        private static String decodeString(int start, char seed, int length) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (stringTable[start + index] ^ index * stringKey ^ seed);
            }
            return new String(chars);
        }
    }
}
