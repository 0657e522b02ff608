package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridge extends BaseAdAdapter {
    // Rolling counters that steer the branch choices throughout this class.
    private static int stateSeed = 1;
    private static int stateCursor = 0;
    private static long stringKey = 8727340072316294582L;
    private static char[] stringTable = null;
    static {
        try {
            char[] table = new char[927];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(table, 0, 927);
            stringTable = table;
        }catch(Throwable e){
            throw rethrow(e);
        }
    }

    public TapjoyBridge(String bridgeName, IAgent agent) {
        super(bridgeName, agent);
    }

    // Resolves a class by its encoded name.
    @Override
    final Class findClass(String name) {
        int hashCode = name.hashCode();
        int index;
        lookup: {
            switch (hashCode) {
                case -2068051531:
                    if (name.equals(decodeString13(441, '\0', 21).intern())) {
                        index = 24;
                        break lookup;
                    }
                    break;
                case -1983375197:
                    if (name.equals(decodeString13(403, '\0', 15).intern())) {
                        index = 22;
                        break lookup;
                    }
                    break;
                case -1982331486:
                    if (name.equals(decodeString13(518, '\u7792', 25).intern())) {
                        index = 28;
                        break lookup;
                    }
                    break;
                case -1687314074:
                    if (name.equals(decodeString13(158, '\uff0e', 29).intern())) {
                        int counter = stateSeed + 5;
                        stateCursor = counter % 128;
                        int parity = counter % 2;
                        index = 8;
                        break lookup;
                    }
                    break;
                case -1640254126:
                    if (name.equals(decodeString13(43, '\0', 17).intern())) {
                        index = 2;
                        break lookup;
                    }
                    break;
                case -1628534628:
                    if (name.equals(decodeString13(187, '\0', 9).intern())) {
                        index = 9;
                        break lookup;
                    }
                    break;
                case -1429063965:
                    if (name.equals(decodeString13(264, '\0', 19).intern())) {
                        int counter = stateCursor + 25;
                        stateSeed = counter % 128;
                        index = counter % 2 == 0 ? 41 : 14;
                        break lookup;
                    }
                    break;
                case -1414965228:
                    if (name.equals(decodeString13(103, '\u1e09', 13).intern())) {
                        index = 5;
                        break lookup;
                    }
                    break;
                case -1147119309:
                    if (name.equals(decodeString13(236, '\u60cc', 20).intern())) {
                        int counter = stateSeed + 99;
                        stateCursor = counter % 128;
                        index = counter % 2 != 0 ? 72 : 12;
                        break lookup;
                    }
                    break;
                case -1018346002:
                    if (name.equals(decodeString13(566, '\0', 26).intern())) {
                        int counter = stateCursor + 55;
                        stateSeed = counter % 128;
                        int parity = counter % 2;
                        index = 30;
                        break lookup;
                    }
                    break;
                case -872754855:
                    if (name.equals(decodeString13(88, '\udd3d', 15).intern())) {
                        index = 4;
                        break lookup;
                    }
                    break;
                case -721136035:
                    if (name.equals(decodeString13(256, '\u280d', 8).intern())) {
                        index = 13;
                        break lookup;
                    }
                    break;
                case -714673333:
                    if (name.equals(decodeString13(501, '\u96f4', 17).intern())) {
                        index = 27;
                        break lookup;
                    }
                    break;
                case -668579974:
                    if (name.equals(decodeString13(196, '\u5b15', 31).intern())) {
                        index = 10;
                        break lookup;
                    }
                    break;
                case -593336436:
                    if (name.equals(decodeString13(418, '\ud5bd', 23).intern())) {
                        index = 23;
                        break lookup;
                    }
                    break;
                case -217417742:
                    if (name.equals(decodeString13(116, '\0', 35).intern())) {
                        int counter = stateSeed + 61;
                        stateCursor = counter % 128;
                        int parity = counter % 2;
                        index = 6;
                        break lookup;
                    }
                    break;
                case 178410181:
                    if (name.equals(decodeString13(476, '\0', 25).intern())) {
                        index = 26;
                        break lookup;
                    }
                    break;
                case 206635148:
                    if (name.equals(decodeString13(0, '\0', 16).intern())) {
                        int counter = stateSeed + 3;
                        stateCursor = counter % 128;
                        int parity = counter % 2;
                        index = 0;
                        break lookup;
                    }
                    break;
                case 268330895:
                    if (name.equals(decodeString13(366, '\0', 16).intern())) {
                        index = 19;
                        break lookup;
                    }
                    break;
                case 327820672:
                    if (name.equals(decodeString13(342, '\0', 24).intern())) {
                        int counter = stateSeed + 13;
                        stateCursor = counter % 128;
                        index = counter % 2 != 0 ? 127 : 18;
                        break lookup;
                    }
                    break;
                case 689972341:
                    if (name.equals(decodeString13(592, '\u8a4b', 17).intern())) {
                        index = 31;
                        break lookup;
                    }
                    break;
                case 705136807:
                    if (name.equals(decodeString13(382, '\u0dc5', 10).intern())) {
                        index = 20;
                        break lookup;
                    }
                    break;
                case 741045788:
                    if (name.equals(decodeString13(16, '\0', 27).intern())) {
                        int counter = stateCursor + 17;
                        stateSeed = counter % 128;
                        int parity = counter % 2;
                        index = 1;
                        break lookup;
                    }
                    break;
                case 832039888:
                    if (name.equals(decodeString13(298, '\ua719', 23).intern())) {
                        index = 16;
                        break lookup;
                    }
                    break;
                case 887259486:
                    if (name.equals(decodeString13(609, '\0', 25).intern())) {
                        index = 32;
                        break lookup;
                    }
                    break;
                case 906946425:
                    if (name.equals(decodeString13(283, '\ue089', 15).intern())) {
                        index = 15;
                        break lookup;
                    }
                    break;
                case 1317517621:
                    if (name.equals(decodeString13(462, '\u820e', 14).intern())) {
                        int counter = stateCursor + 87;
                        stateSeed = counter % 128;
                        int parity = counter % 2;
                        index = 25;
                        break lookup;
                    }
                    break;
                case 1504750787:
                    if (name.equals(decodeString13(227, '\0', 9).intern())) {
                        index = 11;
                        break lookup;
                    }
                    break;
                case 1519750415:
                    if (name.equals(decodeString13(392, '\u64ef', 11).intern())) {
                        index = 21;
                        break lookup;
                    }
                    break;
                case 1815593736:
                    if (name.equals(decodeString13(151, '\ub403', 7).intern())) {
                        index = 7;
                        break lookup;
                    }
                    break;
                case 1891461874:
                    if (name.equals(decodeString13(321, '\u390f', 21).intern())) {
                        index = 17;
                        break lookup;
                    }
                    break;
                case 2004734276:
                    if (name.equals(decodeString13(543, '\u74c1', 23).intern())) {
                        index = 29;
                        break lookup;
                    }
                    break;
                case 2041573826:
                    if (name.equals(decodeString13(60, '\u0d09', 28).intern())) {
                        index = 3;
                        break lookup;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15: {
                Class<TJVideoListener> listenerClass = TJVideoListener.class;
                int counter = stateCursor + 99;
                stateSeed = counter % 128;
                if (counter % 2 == 0) {
                    int zero = 89 / 0;
                }
                return listenerClass;
            }
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
                return PlacementProxy.class;
            case 25:
            case 26:
                return TJSplitWebView.class;
            case 27:
                return VideoProxy.class;
            case 28:
                return AdUnitWebViewProxy.class;
            case 29:
                return AdUnitVideoProxy.class;
            case 30:
                return PlacementVideoProxy.class;
            case 31:
                return ActionRequestProxy.class;
            case 32:
                return AwardCurrencyProxy.class;
            default:
                return null;
        }
    }

    @Override
    public final String defaultName() {
        int counter = stateSeed + 119;
        stateCursor = counter % 128;
        String name;
        if (counter % 2 == 0) {
            name = Tapjoy.getVersion();
        } else {
            name = Tapjoy.getVersion();
            Object[] tmp = null;
            int length = tmp.length;
        }
        int next = stateCursor + 109;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            Object[] tmp = null;
            int length = tmp.length;
        }
        return name;
    }

    @Override
    final Map<String, BaseAdAdapter.Handler> createHandlers() {
        Map<String, Handler> handlers = new HashMap();
        final TapjoyBridge bridge = this;
        handlers.put(decodeString13(634, (char) 0, 16).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                        TJPlacementData data = (TJPlacementData) parameters.get(0);
                        return placementDataName(data);
                    }
                });

        handlers.put(decodeString13(650, '\u2cd9', 6).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                        TJPlacementData data = (TJPlacementData) parameters.get(0);
                        return placementDataUrl(data);
                    }
                });

        handlers.put(decodeString13(656, '\u1f4b', 15).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                        TJPlacementData data = (TJPlacementData) parameters.get(0);
                        return placementDataResponse(data);
                    }
                });


        handlers.put(decodeString13(671, (char) 0, 7).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                        TJPlacement data = (TJPlacement) parameters.get(0);
                        return placementName(data);
                    }
                });

        handlers.put(decodeString13(678, '\u7265', 11).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                        TJPlacement data = (TJPlacement) parameters.get(0);
                        return placementListener(data);
                    }
                });

        handlers.put(decodeString13(689, (char) 0, 16).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                        TJPlacement data = (TJPlacement) parameters.get(0);
                        return placementVideoListener(data);
                    }
                });

        handlers.put(decodeString13(705, (char) 0, 16).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                        TJPlacement data = (TJPlacement) parameters.get(0);
                        TJPlacementVideoListener listener = (TJPlacementVideoListener) parameters.get(1);
                        setPlacementVideoListener(data, listener);
                        return null;
                    }
                });

        handlers.put(decodeString13(721, (char) 0, 10).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                        TJSplitWebView data = (TJSplitWebView) parameters.get(0);
                        return lastUrl(data);
                    }
                });


        handlers.put(decodeString13(731, (char) 0, 27).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                return newPlacementProxy(bridge, (TJPlacementListener) parameters.get(0), eventCallback);
            }
        });

        handlers.put(decodeString13(758, '\u3a4f', 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                return newVideoProxy(bridge, (TJVideoListener) parameters.get(0), eventCallback);
            }
        });

        handlers.put(decodeString13(781, (char) 0, 31).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                return newAdUnitWebViewProxy(bridge, (TJAdUnit.TJAdUnitWebViewListener) parameters.get(0), eventCallback);
            }
        });

        handlers.put(decodeString13(812, (char) 0, 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                return newAdUnitVideoProxy(bridge, (TJAdUnit.TJAdUnitVideoListener) parameters.get(0), eventCallback);
            }
        });

        handlers.put(decodeString13(841, '\u343e', 32).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                return newPlacementVideoProxy(bridge, (TJPlacementVideoListener) parameters.get(0), eventCallback);
            }
        });

        handlers.put(decodeString13(873, '\u4394', 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                return newActionRequestProxy(bridge, (TJActionRequest) parameters.get(0), eventCallback);
            }
        });

        handlers.put(decodeString13(896, '\u9faa', 31).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback eventCallback) {
                return newAwardCurrencyProxy(bridge, (TJAwardCurrencyListener) parameters.get(0), eventCallback);
            }
        });

        int counter = stateSeed + 71;
        stateCursor = counter % 128;
        if (counter % 2 == 0) {
            return handlers;
        }
        Object tmp = null;
        tmp.hashCode();
        return handlers;
    }

    static String placementDataName(TJPlacementData data) {
        int counter = stateCursor + 37;
        stateSeed = counter % 128;
        int parity = counter % 2;
        String placementName = data.getPlacementName();
        int next = stateCursor + 11;
        stateSeed = next % 128;
        int nextParity = next % 2;
        return placementName;
    }

    static String placementDataUrl(TJPlacementData data) {
        int counter = stateSeed + 5;
        stateCursor = counter % 128;
        String url;
        if (counter % 2 == 0) {
            url = data.getUrl();
        } else {
            url = data.getUrl();
            Object tmp = null;
            tmp.hashCode();
        }
        return url;
    }

    static String placementDataResponse(TJPlacementData data) {
        int counter = stateSeed + 43;
        stateCursor = counter % 128;
        String httpResponse;
        if (counter % 2 != 0) {
            httpResponse = data.getHttpResponse();
            Object[] tmp = null;
            int length = tmp.length;
        } else {
            httpResponse = data.getHttpResponse();
        }
        int next = stateCursor + 15;
        stateSeed = next % 128;
        int nextParity = next % 2;
        return httpResponse;
    }

    static String placementName(TJPlacement placement) {
        int counter = stateCursor + 35;
        stateSeed = counter % 128;
        String name;
        if (counter % 2 != 0) {
            name = placement.getName();
        } else {
            name = placement.getName();
            Object[] tmp = null;
            int length = tmp.length;
        }
        int next = stateSeed + 17;
        stateCursor = next % 128;
        if (next % 2 != 0) {
            Object[] tmp = null;
            int length = tmp.length;
        }
        return name;
    }

    static TJPlacementListener placementListener(TJPlacement placement) {
        int counter = stateCursor + 103;
        stateSeed = counter % 128;
        TJPlacementListener listener;
        if (counter % 2 != 0) {
            listener = placement.getListener();
        } else {
            listener = placement.getListener();
            int zero = 86 / 0;
        }
        return listener;
    }

    static TJPlacementVideoListener placementVideoListener(TJPlacement placement) {
        int counter = stateSeed + 15;
        stateCursor = counter % 128;
        TJPlacementVideoListener videoListener;
        if (counter % 2 == 0) {
            videoListener = placement.getVideoListener();
        } else {
            videoListener = placement.getVideoListener();
            int zero = 77 / 0;
        }
        int next = stateSeed + 81;
        stateCursor = next % 128;
        if (next % 2 == 0) {
            return videoListener;
        }
        Object tmp = null;
        tmp.hashCode();
        return videoListener;
    }

    static void setPlacementVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        int counter = stateSeed + 45;
        stateCursor = counter % 128;
        int parity = counter % 2;
        placement.setVideoListener(listener);
        int next = stateCursor + 11;
        stateSeed = next % 128;
        int nextParity = next % 2;
    }

    static String lastUrl(TJSplitWebView view) {
        int counter = stateCursor + 27;
        stateSeed = counter % 128;
        String lastUrl;
        if (counter % 2 != 0) {
            lastUrl = view.getLastUrl();
        } else {
            lastUrl = view.getLastUrl();
            Object[] tmp = null;
            int length = tmp.length;
        }
        return lastUrl;
    }

    static PlacementProxy newPlacementProxy(TapjoyBridge bridge, TJPlacementListener listener, EventCallback callback) {
        PlacementProxy proxy = bridge.new PlacementProxy(listener, callback);
        int counter = stateCursor + 45;
        stateSeed = counter % 128;
        int parity = counter % 2;
        return proxy;
    }

    static VideoProxy newVideoProxy(TapjoyBridge bridge, TJVideoListener listener, EventCallback callback) {
        VideoProxy proxy = bridge.new VideoProxy(listener, callback);
        int counter = stateCursor + 87;
        stateSeed = counter % 128;
        if (counter % 2 == 0) {
            int zero = 11 / 0;
        }
        return proxy;
    }

    static AdUnitWebViewProxy newAdUnitWebViewProxy(TapjoyBridge bridge, TJAdUnit.TJAdUnitWebViewListener listener, EventCallback callback) {
        AdUnitWebViewProxy proxy = bridge.new AdUnitWebViewProxy(listener, callback);
        int counter = stateCursor + 85;
        stateSeed = counter % 128;
        if (counter % 2 == 0) {
            int zero = 76 / 0;
        }
        return proxy;
    }

    static AdUnitVideoProxy newAdUnitVideoProxy(TapjoyBridge bridge, TJAdUnit.TJAdUnitVideoListener listener, EventCallback callback) {
        AdUnitVideoProxy proxy = bridge.new AdUnitVideoProxy(listener, callback);
        int counter = stateCursor + 117;
        stateSeed = counter % 128;
        if (counter % 2 == 0) {
            Object[] tmp = null;
            int length = tmp.length;
        }
        return proxy;
    }

    static PlacementVideoProxy newPlacementVideoProxy(TapjoyBridge bridge, TJPlacementVideoListener listener, EventCallback callback) {
        PlacementVideoProxy proxy = bridge.new PlacementVideoProxy(listener, callback);
        int counter = stateSeed + 105;
        stateCursor = counter % 128;
        int parity = counter % 2;
        return proxy;
    }

    static ActionRequestProxy newActionRequestProxy(TapjoyBridge bridge, TJActionRequest request, EventCallback callback) {
        ActionRequestProxy proxy = bridge.new ActionRequestProxy(request, callback);
        int counter = stateCursor + 89;
        stateSeed = counter % 128;
        int parity = counter % 2;
        return proxy;
    }

    static AwardCurrencyProxy newAwardCurrencyProxy(TapjoyBridge bridge, TJAwardCurrencyListener listener, EventCallback callback) {
        AwardCurrencyProxy proxy = bridge.new AwardCurrencyProxy(listener, callback);
        int counter = stateCursor + 81;
        stateSeed = counter % 128;
        if (counter % 2 == 0) {
            Object[] tmp = null;
            int length = tmp.length;
        }
        return proxy;
    }

    // Decodes a slice of the embedded string table.
    private static String decodeString13(int __fromIdx, char __mask, int __size) {
        int counter = stateCursor + 15;
        stateSeed = counter % 128;
        int fragment4 = counter % 2;
        char[] zipChars = new char[__size];
        int index = 0;
        while (index < __size) {
            int step = stateSeed + 95;
            stateCursor = step % 128;
            if (step % 2 != 0) {
                zipChars[index] = ((char) ((int) (stringTable[__fromIdx + index] | (index | stringKey) | __mask)));
                index = index + 117;
                continue;
            }
            zipChars[index] = ((char) ((int) (stringTable[__fromIdx + index] ^ index * stringKey ^ __mask)));
            index++;
        }

        return new String(zipChars);
    }

    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable t) throws T
    {
        throw (T) t;
    }

    // Reports each callback through the owning bridge, then forwards it to the wrapped listener.
    class AwardCurrencyProxy implements ValueProvider, TJAwardCurrencyListener {
        private static int cursorA = 1;
        private static char keyCharA = '\udc63';
        private static int seedA = 0;
        private static int scratchA = 0;
        private static long keyLongA = 0l;
        private TJAwardCurrencyListener delegate;
        private TapjoyBridge owner = TapjoyBridge.this;
        private EventCallback context;


        public AwardCurrencyProxy(TJAwardCurrencyListener listener, EventCallback callback) {

            this.delegate = listener;
            this.context = callback;
        }

        @Override
        public void onAwardCurrencyResponse(String str, int amount) {
            int counter = seedA + 75;
            cursorA = counter % 128;
            int fragment3 = counter % 2;
            owner.sendEvent(this, this.context, decodeText("", "", '\u0000', "", -1329599897).intern(), str, Integer.valueOf(amount));
            if (this.delegate != null) {
                int branch = cursorA + 29;
                seedA = branch % 128;
                if (branch % 2 == 0) {
                    this.delegate.onAwardCurrencyResponse(str, amount);
                } else {
                    this.delegate.onAwardCurrencyResponse(str, amount);
                    Object tmp = null;
                    tmp.hashCode();
                }
            }
            int tail = cursorA + 9;
            seedA = tail % 128;
            int fragment5 = tail % 2;
        }

        @Override
        public void onAwardCurrencyResponseFailure(String str) {
            int counter = cursorA + 41;
            seedA = counter % 128;
            if (counter % 2 == 0) {
                owner.sendEvent(this, this.context, decodeText("", "", '\uea67', "", 0).intern(), str);
                if (this.delegate == null) {
                    int skip = seedA + 115;
                    cursorA = skip % 128;
                    int skipParity = skip % 2;
                    return;
                }
            } else {
                String event = decodeText("", "", '\uea67', "", 0).intern();
                Object[] args = new Object[0];
                args[0] = str;
                owner.sendEvent(this, this.context, event, args);
                if (this.delegate == null) {
                    int skip = seedA + 115;
                    cursorA = skip % 128;
                    int skipParity = skip % 2;
                    return;
                }
            }
            int branch = cursorA + 115;
            seedA = branch % 128;
            if (branch % 2 != 0) {
                this.delegate.onAwardCurrencyResponseFailure(str);
                Object tmp = null;
                tmp.hashCode();
            } else {
                this.delegate.onAwardCurrencyResponseFailure(str);
            }
            int tail = seedA + 115;
            cursorA = tail % 128;
            int fragment7 = tail % 2;
        }

        @Override
        public final Object getValue() {
            int counter = seedA + 109;
            cursorA = counter % 128;
            TJAwardCurrencyListener listener;
            if (counter % 2 != 0) {
                listener = this.delegate;
            } else {
                listener = this.delegate;
                int zero = 24 / 0;
            }
            return listener;
        }

        private static String decodeText(String zipText, String key, char keyChar, String toSkip, int prefix) {
            char[] encoded = toSkip != null ? toSkip.toCharArray() : null;
            char[] keyCharArr = null;
            if (key != null) {
                int counter = seedA + 81;
                cursorA = counter % 128;
                if (counter % 2 != 0) {
                    keyCharArr = key.toCharArray();
                } else {
                    keyCharArr = key.toCharArray();
                    int zero = 46 / 0;
                }
                int tail = seedA + 25;
                cursorA = tail % 128;
                int fragment8 = tail % 2;
            }
            char[] zipCharArr = zipText != null ? zipText.toCharArray() : null;
            char[] keyCharArr2 = keyCharArr.clone();
            char[] zipCharArr2 = zipCharArr.clone();
            keyCharArr2[0] = (char) (keyChar ^ keyCharArr2[0]);
            zipCharArr2[2] += (char) prefix;
            int len = encoded.length;
            char[] decoded = new char[len];
            for (int i = 0; i < len; i++) {
                CharMixer.mixChars(keyCharArr2, zipCharArr2, i);
                decoded[i] = ((char) ((int) (encoded[i] ^ keyCharArr2[(i + 3) % 4] ^ keyLongA ^ scratchA ^ keyCharA)));
            }
            return new String(decoded);
        }

    }

    class ActionRequestProxy implements ValueProvider, TJActionRequest {
        private static int cursorD = 1;
        private static char keyCharD = '\u539b';
        private static int seedD = 0;
        private static int scratchD = 0;
        private static long keyLongD = 0l;
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJActionRequest delegate;
        private EventCallback context;

        public ActionRequestProxy(TJActionRequest request, EventCallback callback) {
            this.delegate = request;
            this.context = callback;
        }

        @Override
        public String getRequestId() {
            int counter = cursorD + 107;
            seedD = counter % 128;
            int fragment4 = counter % 2;
            owner.sendEvent(this, this.context, decodeText("", "", '\udf52', "", 0).intern());
            if (this.delegate == null) {
                return null;
            }
            int branch = seedD + 19;
            cursorD = branch % 128;
            String requestId;
            if (branch % 2 == 0) {
                requestId = this.delegate.getRequestId();
                Object tmp = null;
                tmp.hashCode();
            } else {
                requestId = this.delegate.getRequestId();
            }
            int tail = seedD + 19;
            cursorD = tail % 128;
            int fragment6 = tail % 2;
            return requestId;
        }

        @Override
        public String getToken() {
            owner.sendEvent(this, this.context, decodeText("", "", '\u0000', "", 0).intern());
            if (this.delegate != null) {
                int counter = cursorD + 27;
                seedD = counter % 128;
                String token;
                if (counter % 2 == 0) {
                    token = this.delegate.getToken();
                } else {
                    token = this.delegate.getToken();
                    int zero = 32 / 0;
                }
                int next = cursorD + 35;
                seedD = next % 128;
                if (next % 2 == 0) {
                    return token;
                }
                Object tmp = null;
                tmp.hashCode();
                return token;
            }
            return null;
        }

        @Override
        public void completed() {
            int counter = cursorD + 35;
            seedD = counter % 128;
            int fragment4 = counter % 2;
            owner.sendEvent(this, this.context, decodeText("", "", '\0', "", 927384154).intern());
            if (this.delegate != null) {
                this.delegate.completed();
            }
            int tail = cursorD + 111;
            seedD = tail % 128;
            int fragment5 = tail % 2;
        }

        @Override
        public void cancelled() {
            int counter = seedD + 91;
            cursorD = counter % 128;
            if (counter % 2 == 0) {
                owner.sendEvent(this, this.context, decodeText("", "", '\0', "", 1558631348).intern());
                if (this.delegate == null) {
                    return;
                }
            } else {
                owner.sendEvent(this, this.context, decodeText("", "", '\0', "", 1558631348).intern());
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.cancelled();
            int tail = cursorD + 101;
            seedD = tail % 128;
            int fragment7 = tail % 2;
        }

        @Override
        public final Object getValue() {
            int counter = seedD + 37;
            cursorD = counter % 128;
            TJActionRequest request;
            if (counter % 2 == 0) {
                request = this.delegate;
                Object[] tmp = null;
                int length = tmp.length;
            } else {
                request = this.delegate;
            }
            return request;
        }

        private static String decodeText(String src, String data, char n, String result, int tag) {
            char[] buf = null;
            if (result != null) {
                int counter = seedD + 17;
                cursorD = counter % 128;
                int parity = counter % 2;
                buf = result.toCharArray();
            }
            final char[] tmp = (data != null ? data.toCharArray() : null);
            final char[] source = (src != null ? src.toCharArray() : null);
            final char[] fallback = (tmp).clone();
            final char[] context = source.clone();
            fallback[0] = (char) (n ^ fallback[0]);
            context[2] += (char) tag;
            int size = buf.length;
            char[] out = new char[size];
            for (int i = 0; i < size; i++) {
                int counter = cursorD + 81;
                seedD = counter % 128;
                int fragment8 = counter % 2;
                CharMixer.mixChars(fallback, context, i);
                out[i] = ((char) ((int) ((buf[i] ^ fallback[((i + 3) % 4)]) ^ keyLongD ^ scratchD ^ keyCharD)));
            }
            return new String(out);
        }

    }

    class PlacementVideoProxy implements ValueProvider, TJPlacementVideoListener {
        private static char[] charTable = {};
        private static int cursorI = 1;
        private static int scratchI = 277;
        private static boolean useChars = true;
        private static boolean useBytes = true;
        private static int seedI = 0;
        private TJPlacementVideoListener delegate;
        private TapjoyBridge owner = TapjoyBridge.this;
        private EventCallback context;

        public PlacementVideoProxy(TJPlacementVideoListener listener, EventCallback callback) {

            this.delegate = listener;
            this.context = callback;
        }

        @Override
        public void onVideoStart(TJPlacement placement) {
            int counter = cursorI + 123;
            seedI = counter % 128;
            int fragment6 = counter % 2;
            if (fragment6 != 0) {
                owner.sendEvent(this, this.context, decodeBytes(null, 105, null, "").intern(), placement);
                if (this.delegate == null) {
                    return;
                }
            } else {
                owner.sendEvent(this, this.context, decodeBytes(null, 127, null, "").intern(), placement);
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onVideoStart(placement);
            int tail = seedI + 59;
            cursorI = tail % 128;
            int fragment7 = tail % 2;
        }

        @Override
        public void onVideoError(TJPlacement placement, String str) {
            int counter = cursorI + 37;
            seedI = counter % 128;
            int fragment8 = counter % 2;
            String event = decodeBytes(null, 127, null, "").intern();
            Object[] args = new Object[2];
            args[0] = placement;
            args[1] = str;
            owner.sendEvent(this, this.context, event, args);
            if (this.delegate != null) {
                this.delegate.onVideoError(placement, str);
            }
            int tail = seedI + 19;
            cursorI = tail % 128;
            if (tail % 2 != 0) {
                return;
            }
            Object tmp = null;
            tmp.hashCode();
        }

        @Override
        public void onVideoComplete(TJPlacement placement) {
            int counter = seedI + 43;
            cursorI = counter % 128;
            if (counter % 2 == 0) {
                owner.sendEvent(this, this.context, decodeBytes(null, 94, null, "").intern(), placement);
                if (this.delegate != null) {
                    this.delegate.onVideoComplete(placement);
                }
            } else {
                owner.sendEvent(this, this.context, decodeBytes(null, 127, null, "").intern(), placement);
                if (this.delegate != null) {
                    this.delegate.onVideoComplete(placement);
                }
            }
            int tail = seedI + 11;
            cursorI = tail % 128;
            if (tail % 2 == 0) {
                Object tmp = null;
                tmp.hashCode();
            }
        }

        @Override
        public final Object getValue() {
            int counter = seedI + 109;
            cursorI = counter % 128;
            TJPlacementVideoListener listener;
            if (counter % 2 != 0) {
                listener = this.delegate;
            } else {
                listener = this.delegate;
                Object[] tmp = null;
                int length = tmp.length;
            }
            int fragment12 = seedI + 9;
            cursorI = fragment12 % 128;
            int fragment10 = fragment12 % 2;
            return listener;
        }

        private static String decodeBytes(String src, int adjacentIndex, int[] imageData, String data) {
            byte[] tmp = null;
            if (data != null) {
                int counter = seedI + 107;
                cursorI = counter % 128;
                int parity = counter % 2;
                try {
                    tmp = data.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
            }
            char[] chars = src != null ? src.toCharArray() : null;
            char[] table = charTable;
            int offset = scratchI;
            if (useBytes) {
                int size = tmp.length;
                char[] out = new char[size];
                for (int i = 0; i < size; i++) {
                    out[i] = (char) (table[tmp[size - 1 - i] + adjacentIndex] - offset);
                }
                return new String(out);
            }
            if (useChars) {
                int size = chars.length;
                char[] out = new char[size];
                for (int i = 0; i < size; i++) {
                    out[i] = (char) (table[chars[size - 1 - i] - adjacentIndex] - offset);
                }
                return new String(out);
            }
            int size = imageData.length;
            char[] result = new char[size];
            int j = 0;
            while (j < size) {
                int counter = cursorI + 25;
                seedI = counter % 128;
                if (counter % 2 != 0) {
                    result[j] = (char) (table[imageData[(size >> 1) / j] + adjacentIndex] + offset);
                    j += 69;
                    continue;
                }
                result[j] = (char) (table[imageData[size - 1 - j] - adjacentIndex] - offset);
                j++;
            }
            return new String(result);
        }
    }

    class AdUnitVideoProxy implements ValueProvider, TJAdUnit.TJAdUnitVideoListener {
        private static char[] charTable = {};
        private static int cursorC = 1;
        private static int seedC = 0;
        private TJAdUnit.TJAdUnitVideoListener delegate;
        private TapjoyBridge owner = TapjoyBridge.this;
        private EventCallback context;

        public AdUnitVideoProxy(TJAdUnit.TJAdUnitVideoListener listener, EventCallback callback) {

            this.delegate = listener;
            this.context = callback;
        }

        @Override
        public void onVideoStart() {
            int counter = seedC + 95;
            cursorC = counter % 128;
            int fragment1 = counter % 2;
            if (fragment1 == 0) {
                owner.sendEvent(this, this.context, decodeChars(null, new int[]{}, false).intern(), new Object[1]);
                if (this.delegate != null) {
                    this.delegate.onVideoStart();
                }
            } else {
                owner.sendEvent(this, this.context, decodeChars(null, new int[]{}, true).intern());
                if (this.delegate != null) {
                    this.delegate.onVideoStart();
                }
            }
            int tail = seedC + 5;
            cursorC = tail % 128;
            int fragment2 = tail % 2;
        }

        @Override
        public void onVideoCompleted() {
            int counter = cursorC + 73;
            seedC = counter % 128;
            int fragment1 = counter % 2;
            owner.sendEvent(this, this.context, decodeChars(null, new int[]{}, true).intern());
            if (this.delegate != null) {
                int branch = seedC + 103;
                cursorC = branch % 128;
                if (branch % 2 == 0) {
                    this.delegate.onVideoCompleted();
                    Object[] empty = null;
                    int length = empty.length;
                } else {
                    this.delegate.onVideoCompleted();
                }
            }
        }

        @Override
        public void onVideoError(String str) {
            int counter = cursorC + 113;
            seedC = counter % 128;
            if (counter % 2 == 0) {
                owner.sendEvent(this, this.context, decodeChars("", new int[]{}, false).intern(), str);
                if (this.delegate == null) {
                    return;
                }
            } else {
                String event = decodeChars("", new int[]{}, true).intern();
                Object[] args = new Object[1];
                args[1] = str;
                owner.sendEvent(this, this.context, event, args);
                if (this.delegate == null) {
                    return;
                }
            }
            int branch = cursorC + 103;
            seedC = branch % 128;
            int fragment2 = branch % 2;
            this.delegate.onVideoError(str);
            int tail = seedC + 77;
            cursorC = tail % 128;
            int fragment3 = tail % 2;
        }

        @Override
        public final Object getValue() {
            int counter = seedC + 83;
            cursorC = counter % 128;
            int fragment1 = counter % 2;

            TJAdUnit.TJAdUnitVideoListener listener = this.delegate;
            int next = cursorC + 25;
            seedC = next % 128;
            if (next % 2 == 0) {
                return listener;
            }
            Object tmp = null;
            tmp.hashCode();
            return listener;
        }

        private static String decodeChars(String src, int[] info, boolean shuffled) {
            byte[] tmp = null;
            if (src != null) {
                try {
                    tmp = src.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
            }
            int start = info[0];
            int size = info[1];
            int shift = info[2];
            int rotation = info[3];
            char[] chars = charTable;
            char[] head = new char[size];
            System.arraycopy(chars, start, head, 0, size);
            char[] base;
            if (tmp != null) {
                int counter = cursorC + 85;
                seedC = counter % 128;
                int i;
                char key;
                if (counter % 2 != 0) {
                    base = new char[size];
                    i = 1;
                    key = 1;
                } else {
                    base = new char[size];
                    i = 0;
                    key = 0;
                }
                for (; i < size; i++) {
                    if (tmp[i] == 1) {
                        int branch = cursorC + 35;
                        seedC = branch % 128;
                        if (branch % 2 != 0) {
                            base[i] = ((char) (head[i] >>> key));
                        } else {
                            base[i] = ((char) (((head[i] << 1) + 1) - key));
                        }
                    } else {
                        base[i] = ((char) ((head[i] << 1) - key));
                    }
                    key = base[i];
                }
            } else {
                base = head;
            }
            if (rotation > 0) {
                int counter = seedC + 115;
                cursorC = counter % 128;
                char[] copy;
                int split;
                if (counter % 2 == 0) {
                    copy = new char[size];
                    System.arraycopy(base, 0, copy, 1, size);
                    split = size - rotation;
                    System.arraycopy(copy, 1, base, split, rotation);
                } else {
                    copy = new char[size];
                    System.arraycopy(base, 0, copy, 0, size);
                    split = size - rotation;
                    System.arraycopy(copy, 0, base, split, rotation);
                }
                System.arraycopy(copy, rotation, base, 0, split);
            }
            char[] result;

            if (shuffled) {
                int counter = seedC + 79;
                cursorC = counter % 128;
                int fragment2 = counter % 2;
                result = new char[size];
                for (int i = 0; i < size; i++) {
                    result[i] = base[size - i - 1];
                }
            } else {
                result = base;
            }
            if (shift > 0) {
                for (int i = 0; i < size; i++) {
                    result[i] -= info[2];
                }
            }
            return new String(result);
        }
    }

    class AdUnitWebViewProxy implements ValueProvider, TJAdUnit.TJAdUnitWebViewListener {
        private static int cursorA = 1;
        private static int seedA = 0;
        private static char[] charTable = {};
        private TJAdUnit.TJAdUnitWebViewListener delegate;
        private TapjoyBridge owner = TapjoyBridge.this;
        private EventCallback context;


        public AdUnitWebViewProxy(TJAdUnit.TJAdUnitWebViewListener listener, EventCallback callback) {

            this.delegate = listener;
            this.context = callback;
        }

        @Override
        public void onContentReady() {
            int counter = seedA + 41;
            cursorA = counter % 128;
            if (counter % 2 != 0) {
                owner.sendEvent(this, this.context, decodeChars("", new int[]{}, false).intern());
                if (this.delegate != null) {
                    this.delegate.onContentReady();
                }
            } else {
                owner.sendEvent(this, this.context, decodeChars("", new int[]{}, false).intern(), new Object[1]);
                if (this.delegate != null) {
                    this.delegate.onContentReady();
                }
            }
            int tail = cursorA + 95;
            seedA = tail % 128;
            int fragment4 = tail % 2;
        }

        @Override
        public void onClosed() {
            int counter = cursorA + 119;
            seedA = counter % 128;
            int fragment4 = counter % 2;
            owner.sendEvent(this, this.context, decodeChars("", new int[]{}, true).intern());
            if (this.delegate != null) {
                int branch = seedA + 67;
                cursorA = branch % 128;
                if (branch % 2 == 0) {
                    this.delegate.onClosed();
                    int zero = 0 / 0;
                } else {
                    this.delegate.onClosed();
                }
            }
        }

        @Override
        public final Object getValue() {
            int counter = cursorA + 123;
            seedA = counter % 128;
            TJAdUnit.TJAdUnitWebViewListener listener;
            if (counter % 2 == 0) {
                listener = this.delegate;
            } else {
                listener = this.delegate;
                Object[] tmp = null;
                int length = tmp.length;
            }
            return listener;
        }

        private static String decodeChars(String src, int[] info, boolean shuffled) {
            byte[] tmp = null;
            if (src != null) {
                try {
                    tmp = src.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
            }
            int start = info[0];
            int size = info[1];
            int shift = info[2];
            int rotation = info[3];
            char[] chars = charTable;
            char[] head = new char[size];
            System.arraycopy(chars, start, head, 0, size);
            char[] base;
            if (tmp != null) {
                int counter = seedA + 89;
                cursorA = counter % 128;
                char key;
                int i;
                if (counter % 2 == 0) {
                    base = new char[size];
                    key = 1;
                    i = 1;
                } else {
                    base = new char[size];
                    key = 0;
                    i = 0;
                }
                for (; i < size; i++) {
                    if (tmp[i] != 1) {
                        base[i] = ((char) ((head[i] << 1) - key));
                    } else {
                        base[i] = ((char) (((head[i] << 1) + 1) - key));
                    }
                    key = base[i];
                }
            } else {
                base = head;
            }
            if (rotation > 0) {
                int counter = cursorA + 85;
                seedA = counter % 128;
                int parity = counter % 2;
                char[] tmp2 = new char[size];
                System.arraycopy(base, 0, tmp2, 0, size);
                int split = size - rotation;
                System.arraycopy(tmp2, 0, base, split, rotation);
                System.arraycopy(tmp2, rotation, base, 0, split);
                int tail = cursorA + 43;
                seedA = tail % 128;
                int fragment6 = tail % 2;
            }
            char[] tmp3;
            if (shuffled) {
                int counter = seedA + 17;
                cursorA = counter % 128;
                int i;
                if (counter % 2 == 0) {
                    tmp3 = new char[size];
                    i = 1;
                } else {
                    tmp3 = new char[size];
                    i = 0;
                }
                while (i < size) {
                    int step = cursorA + 99;
                    seedA = step % 128;
                    if (step % 2 != 0) {
                        tmp3[i] = base[size - i >> 1];
                        i += 29;
                        continue;
                    }
                    tmp3[i] = base[size - i - 1];
                    i++;
                }
            } else {
                tmp3 = base;
            }
            if (shift > 0) {
                int i = 0;
                while (i < size) {
                    tmp3[i] -= info[2];
                    i++;
                }
            }
            return new String(tmp3);
        }
    }

    class VideoProxy implements ValueProvider, TJVideoListener {
        private static byte[] byteTable = {};
        private TJVideoListener delegate;
        private TapjoyBridge owner = TapjoyBridge.this;
        private static int keyH = 1275809123;
        private static int baseH = 2041164288;
        private static int offsetH = 93;
        private EventCallback context;
        private static int cursorH = 1;
        private static int seedH = 0;
        private static short[] shortTable;

        public VideoProxy(TJVideoListener listener, EventCallback callback) {

            this.delegate = listener;
            this.context = callback;
        }

        @Override
        public void onVideoStart() {
            int counter = cursorH + 3;
            seedH = counter % 128;
            int fragment5 = counter % 2;
            owner.sendEvent(this, this.context, decodeSequence(-2041164204, -65, (short) 50, -1275809123, (byte) -71).intern());
            if (this.delegate != null) {
                int branch = cursorH + 5;
                seedH = branch % 128;
                if (branch % 2 == 0) {
                    this.delegate.onVideoStart();
                } else {
                    this.delegate.onVideoStart();
                    Object[] tmp = null;
                    int length = tmp.length;
                }
                int after = cursorH + 57;
                seedH = after % 128;
                int fragment7 = after % 2;
            }
            int tail = cursorH + 51;
            seedH = tail % 128;
            int fragment8 = tail % 2;
        }

        @Override
        public void onVideoError(int errorCode) {
            int counter = cursorH + 63;
            seedH = counter % 128;
            int fragment4 = counter % 2;
            owner.sendEvent(this, this.context, decodeSequence(-2041164204, -65, (short) 23, -1275809096, (byte) -98).intern(), Integer.valueOf(errorCode));
            if (this.delegate != null) {
                this.delegate.onVideoError(errorCode);
                int tail = seedH + 1;
                cursorH = tail % 128;
                int fragment5 = tail % 2;
            }
        }

        @Override
        public void onVideoComplete() {
            int counter = cursorH + 35;
            seedH = counter % 128;
            if (counter % 2 != 0) {
                owner.sendEvent(this, this.context, decodeSequence(-2041164204, 71, (short) 99, -1275809069, (byte) 92).intern(), new Object[1]);
                if (this.delegate == null) {
                    return;
                }
            } else {
                owner.sendEvent(this, this.context, decodeSequence(-2041164204, -62, (short) 9, -1275809069, (byte) 120).intern());
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onVideoComplete();
            int tail = seedH + 13;
            cursorH = tail % 128;
            int fragment4 = tail % 2;
        }

        @Override
        public final Object getValue() {
            int counter = cursorH + 3;
            seedH = counter % 128;
            int fragment4 = counter % 2;
            TJVideoListener listener = this.delegate;
            int next = seedH + 15;
            cursorH = next % 128;
            if (next % 2 != 0) {
                return listener;
            }
            Object tmp = null;
            tmp.hashCode();
            return listener;
        }

        // A length of -1 is replaced by one read from the table.
        private static String decodeSequence(int start, int lengthBase, short step, int tableIndex, byte mask) {
            StringBuilder builder = new StringBuilder();
            int size = lengthBase + offsetH;
            boolean fromTable = size == -1;
            if (fromTable) {
                int counter = cursorH + 29;
                seedH = counter % 128;
                if (counter % 2 != 0) {
                    byte[] bytes = byteTable;
                    Object tmp = null;
                    tmp.hashCode();
                    if (bytes == null) {
                        size = (short) (shortTable[keyH + tableIndex] + offsetH);
                    } else {
                        size = (byte) (byteTable[keyH + tableIndex] + offsetH);
                    }
                } else if (byteTable == null) {
                    size = (short) (shortTable[keyH + tableIndex] + offsetH);
                } else {
                    size = (byte) (byteTable[keyH + tableIndex] + offsetH);
                }
            }
            if (size > 0) {
                int counter = seedH + 23;
                cursorH = counter % 128;
                int fragment4 = counter % 2;
                int index = tableIndex + size - 2 + keyH + (fromTable ? 1 : 0);
                char current = (char) (start + baseH);
                builder.append(current);
                for (int i = 1; i < size; i++) {
                    int loopCounter = cursorH + 35;
                    seedH = loopCounter % 128;
                    int fragment6 = loopCounter % 2;
                    byte[] bytes = byteTable;
                    int nextIndex;
                    short next;
                    if (bytes != null) {
                        nextIndex = index - 1;
                        next = (byte) (bytes[index] + step);
                    } else {
                        short[] shorts = shortTable;
                        nextIndex = index - 1;
                        next = (short) (shorts[index] + step);
                    }
                    current += next ^ mask;
                    index = nextIndex;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

    }

    class PlacementProxy implements ValueProvider, TJPlacementListener {
        private static char[] charTable = {};
        private TJPlacementListener delegate;
        private static int cursorE = 0;
        private EventCallback context;
        private TapjoyBridge owner = TapjoyBridge.this;
        private static int seedE = 1;
        private static char keyCharE = '\u0006';

        PlacementProxy(TJPlacementListener listener, EventCallback callback) {
            this.delegate = listener;
            this.context = callback;
        }

        @Override
        public void onRequestSuccess(TJPlacement placement) {
            String event = decodeFromTable(36, "", (byte) 7).intern();
            owner.sendEvent(this, this.context, event, placement);
            if (this.delegate != null) {
                int branch = cursorE + 19;
                seedE = branch % 128;
                if (branch % 2 != 0) {
                    this.delegate.onRequestSuccess(placement);
                } else {
                    this.delegate.onRequestSuccess(placement);
                    Object[] empty = null;
                    int length = empty.length;
                }
            }
            int tail = seedE + 77;
            cursorE = tail % 128;
            int fragment6 = tail % 2;
        }

        @Override
        public void onRequestFailure(TJPlacement placement, TJError error) {
            int counter = cursorE + 15;
            seedE = counter % 128;
            int fragment3 = counter % 2;
            owner.sendEvent(this, this.context, decodeFromTable(36, "", (byte) 43).intern(), placement, error);
            if (this.delegate != null) {
                int branch = cursorE + 113;
                seedE = branch % 128;
                if (branch % 2 == 0) {
                    this.delegate.onRequestFailure(placement, error);
                    Object[] empty = null;
                    int length = empty.length;
                } else {
                    this.delegate.onRequestFailure(placement, error);
                }
            }
            int tail = seedE + 19;
            cursorE = tail % 128;
            if (tail % 2 == 0) {
                return;
            }
            Object tmp = null;
            tmp.hashCode();
        }

        @Override
        public void onContentReady(TJPlacement placement) {

            owner.sendEvent(this, this.context, decodeFromTable(34, "", (byte) 58).intern(), placement);
            if (this.delegate != null) {
                int branch = seedE + 103;
                cursorE = branch % 128;
                int fragment4 = branch % 2;
                this.delegate.onContentReady(placement);
            }
            int tail = seedE + 75;
            cursorE = tail % 128;
            int fragment5 = tail % 2;
        }

        @Override
        public void onContentShow(TJPlacement placement) {
            String event = decodeFromTable(33, "", (byte) 9).intern();
            owner.sendEvent(this, this.context, event, placement);
            if (this.delegate != null) {
                this.delegate.onContentShow(placement);
                int branch = seedE + 37;
                cursorE = branch % 128;
                int fragment4 = branch % 2;
            }
            int tail = cursorE + 39;
            seedE = tail % 128;
            if (tail % 2 == 0) {
                Object tmp = null;
                tmp.hashCode();
            }
        }

        @Override
        public void onContentDismiss(TJPlacement placement) {
            int counter = seedE + 103;
            cursorE = counter % 128;
            int fragment3 = counter % 2;
            if (fragment3 != 0) {
                String event = decodeFromTable(80, "", (byte) 113).intern();
                Object[] args = new Object[0];
                args[0] = placement;
                owner.sendEvent(this, this.context, event, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                owner.sendEvent(this, this.context, decodeFromTable(36, "", (byte) 40).intern(), placement);
                if (this.delegate == null) {
                    return;
                }
            }
            int branch = cursorE + 63;
            seedE = branch % 128;
            if (branch % 2 == 0) {
                this.delegate.onContentDismiss(placement);
                Object[] empty = null;
                int length = empty.length;
            } else {
                this.delegate.onContentDismiss(placement);
            }
        }

        @Override
        public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String str) {
            int counter = seedE + 125;
            cursorE = counter % 128;
            int fragment4 = counter % 2;
            if (fragment4 != 0) {
                String event = decodeFromTable(110, "", (byte) 103).intern();
                Object[] args = new Object[5];
                args[1] = placement;
                args[1] = request;
                args[5] = str;
                owner.sendEvent(this, this.context, event, args);
                if (this.delegate == null) {
                    int skip = seedE + 61;
                    cursorE = skip % 128;
                    int fragment5 = skip % 2;
                    return;
                }
            } else {
                owner.sendEvent(this, this.context, decodeFromTable(37, "", (byte) 125).intern(), placement, request, str);
                if (this.delegate == null) {
                    int skip = seedE + 61;
                    cursorE = skip % 128;
                    int fragment6 = skip % 2;
                    return;
                }
            }
            int branch = cursorE + 73;
            seedE = branch % 128;
            int fragment7 = branch % 2;
            this.delegate.onPurchaseRequest(placement, request, str);
            int tail = seedE + 61;
            cursorE = tail % 128;
            int fragment8 = tail % 2;
        }

        @Override
        public void onRewardRequest(TJPlacement placement, TJActionRequest request, String str, int amount) {
            int counter = cursorE + 33;
            seedE = counter % 128;
            int fragment4 = counter % 2;
            owner.sendEvent(this, this.context, decodeFromTable(35, "", (byte) 13).intern(), placement, request, str, Integer.valueOf(amount));
            if (this.delegate != null) {
                this.delegate.onRewardRequest(placement, request, str, amount);
                int tail = cursorE + 115;
                seedE = tail % 128;
                int fragment5 = tail % 2;
            }
        }

        @Override
        public final Object getValue() {
            int counter = seedE + 37;
            cursorE = counter % 128;
            int fragment4 = counter % 2;
            TJPlacementListener listener = this.delegate;
            int next = seedE + 25;
            cursorE = next % 128;
            if (next % 2 != 0) {
                int tmp = 27 / 0;
            }
            return listener;
        }

        // Decodes character pairs through a key-dependent grid.
        private static String decodeFromTable(int refd, String data, byte mark) {
            char[] tmp = null;
            if (data != null) {
                int counter = seedE + 63;
                cursorE = counter % 128;
                int parity = counter % 2;
                tmp = data.toCharArray();
            }
            char[] table = charTable;
            char key = keyCharE;
            char[] buf = new char[refd];
            int length = refd;
            if (length % 2 != 0) {
                length--;
                buf[length] = ((char) (tmp[length] - mark));
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    int counter = seedE + 53;
                    cursorE = counter % 128;
                    char first;
                    char second;
                    if (counter % 2 == 0) {
                        first = tmp[i];
                        second = tmp[i + 1];
                        if (first == second) {
                            buf[i] = ((char) (first - mark));
                            buf[i + 1] = ((char) (second - mark));
                            continue;
                        }
                    } else {
                        first = tmp[i];
                        second = tmp[i << 0];
                        if (first == second) {
                            buf[i] = ((char) (first - mark));
                            buf[i + 1] = ((char) (second - mark));
                            continue;
                        }
                    }
                    int firstRow = CharMath.rowOf(first, key);
                    int firstCol = CharMath.colOf(first, key);
                    int secondRow = CharMath.rowOf(second, key);
                    int secondCol = CharMath.colOf(second, key);
                    if (firstCol == secondCol) {
                        int branch = seedE + 45;
                        cursorE = branch % 128;
                        int fragment7 = branch % 2;
                        int firstShifted = CharMath.inverse(firstRow, key);
                        int secondShifted = CharMath.inverse(secondRow, key);
                        int firstIndex = CharMath.combine(firstShifted, firstCol, key);
                        int secondIndex = CharMath.combine(secondShifted, secondCol, key);
                        buf[i] = table[firstIndex];
                        buf[i + 1] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        int firstShifted = CharMath.inverse(firstCol, key);
                        int secondShifted = CharMath.inverse(secondCol, key);
                        int firstIndex = CharMath.combine(firstRow, firstShifted, key);
                        int secondIndex = CharMath.combine(secondRow, secondShifted, key);
                        buf[i] = table[firstIndex];
                        buf[i + 1] = table[secondIndex];
                        int branch = seedE + 11;
                        cursorE = branch % 128;
                        int parity = branch % 2;
                    } else {
                        int firstIndex = CharMath.combine(firstRow, secondCol, key);
                        int secondIndex = CharMath.combine(secondRow, firstCol, key);
                        buf[i] = table[firstIndex];
                        buf[i + 1] = table[secondIndex];
                    }
                }
            }
            return new String(buf);
        }

    }
}
