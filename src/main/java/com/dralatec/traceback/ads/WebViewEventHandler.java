/*
 * Forwards web view bridge callbacks to AdHandlerManager.handleAdRequest through a single private
 * dispatchEvent. The callbacks cover fired, started, paused, ended and stopped events, with and
 * without an extra argument. There are two families of overloads: one takes plain Object
 * parameters and casts them to WebView and Activity, the other is already typed. Each callback
 * gets its event name from decryptString, interns it and passes it to dispatchEvent along with the
 * JSON payload, web view, optional extra value and activity. dispatchEvent adds another
 * decryptString result in front and makes one synchronous handleAdRequest call carrying the
 * constructor's boolean. The static counters opSeq and opCount are shared by all instances and
 * rewritten on most calls.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventHandler extends WebViewBridge
{
    /**
     * Combined into every output character by decryptString, together with a position-dependent
     * multiple of the first input character.
     */
    private static long key = -8260769545859669009L;
    /**
     * Shared by all instances with no synchronization. Each write stores a value modulo 128, so
     * both counters stay within 0 to 127.
     */
    private static int opSeq = 1;
    private static int opCount;
    private AdHandlerManager connector;
    /**
     * Passed unchanged as the second argument of every handleAdRequest call this handler makes.
     */
    private boolean flag;

    WebViewEventHandler(AdHandlerManager paramAdHandlerManager, boolean paramBoolean)
    {
        this.connector = paramAdHandlerManager;
        this.flag = paramBoolean;
    }

    @Override
    public final void onEventFired(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
    {
        int i = 113 + opSeq;
        opCount = i % 128;
        int j = i % 2;
        // In the Object-typed overloads these casts run before anything is reported. A second
        // parameter that is not a WebView, or a third that is not an Activity, ends the call with
        // a ClassCastException.
        WebView localWebView = (WebView)paramObject1;
        Activity localActivity = (Activity)paramObject2;

        // This callback has no extra value, so null fills that slot in the list dispatchEvent
        // builds.
        dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, null, localActivity);

        int k = 1 + opCount;
        opSeq = k % 128;

        int m = k % 2;

        int n;
        if (m == 0)
            n = 63;
        else
            n = 31;

        if (n != 63)
            return;

        Object[] arrayOfObject = null;

        int i1 = arrayOfObject.length;
    }

    @Override
    public final void onEventFiredWithArg(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3)
    {
        int i = 69 + opSeq;
        opCount = i % 128;

        int j = i % 2;
        // In the with-argument variants the extra value comes third and the activity fourth,
        // matching the order of the list dispatchEvent creates.
        WebView localWebView = (WebView)paramObject1;

        Activity localActivity = (Activity)paramObject3;

        dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, paramObject2, localActivity);

        int k = 79 + opCount;
        opSeq = k % 128;

        int l = k % 2;

        if (l == 0)
        {
            ((WebViewEventHandler)null).superHashCode();
        }
    }

    @Override
    public final void onEventStarted(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
    {
        int i = 29 + opSeq;
        opCount = i % 128;

        int j = i % 2;

        // Both branches make the same dispatchEvent call, and the parity of 29 + opSeq only
        // decides which copy runs.
        if (j == 0)
        {
            WebView localWebView = (WebView)paramObject1;
            Activity localActivity = (Activity)paramObject2;

            dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, null, localActivity);
        }
        else
        {
            WebView localWebView = (WebView)paramObject1;
            Activity localActivity = (Activity)paramObject2;

            dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, null, localActivity);

            int n = 22 / 0;
        }

        int k = 53 + opSeq;
        opCount = k % 128;

        int m = k % 2;
    }

    @Override
    public final void onEventStartedWithArg(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3)
    {
        int i = 101 + opCount;
        opSeq = i % 128;
        i %= 2;
        WebView localWebView = (WebView)paramObject1;

        Activity localActivity = (Activity)paramObject3;

        // The extra value goes into the list as given, whatever its type, and it may be null.
        dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, paramObject2, localActivity);

        int j = 121 + opCount;
        opSeq = j % 128;

        int k = j % 2;

        if (k == 0)
            ((WebViewEventHandler)null).superHashCode();
    }

    @Override
    public final void onEventEnded(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
    {
        int i = 33 + opSeq;
        opCount = i % 128;

        int j = i % 2;
        WebView localWebView = (WebView)paramObject1;

        Activity localActivity = (Activity)paramObject2;

        // Ended events carry no extra value, so this sends the JSON payload, the web view, null
        // and the activity.
        dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, null, localActivity);

        int k = 73 + opSeq;
        opCount = k % 128;

        int l = k % 2;
    }

    @Override
    public final void onEventPaused(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
    {
        int i = 45 + opSeq;
        opCount = i % 128;

        int j = i % 2;

        if (j != 0)
        {
            WebView localWebView = (WebView)paramObject1;
            Activity localActivity = (Activity)paramObject2;

            dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, null, localActivity);

            Object[] arrayOfObject = null;

            int i3 = arrayOfObject.length;
        }
        else
        {
            WebView localWebView = (WebView)paramObject1;
            Activity localActivity = (Activity)paramObject2;

            dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, null, localActivity);
        }
    }

    @Override
    public final void onEventPausedWithArg(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3)
    {
        int i = 41 + opCount;
        opSeq = i % 128;
        int j = i % 2;
        WebView localWebView;
        Activity localActivity;
        if (j != 0)
        {
            localWebView = (WebView)paramObject1;

            localActivity = (Activity)paramObject3;

            dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, paramObject2, localActivity);
        }
        else
        {
            localWebView = (WebView)paramObject1;

            localActivity = (Activity)paramObject3;

            dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, paramObject2, localActivity);

            ((WebViewEventHandler)null).superHashCode();
        }

        int n = 43 + opCount;
        opSeq = n % 128;

        int i1 = n % 2;
    }

    @Override
    public final void onEventStopped(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
    {
        int i = 31 + opSeq;
        opCount = i % 128;

        int j = i % 2;
        WebView localWebView = (WebView)paramObject1;

        Activity localActivity = (Activity)paramObject2;

        dispatchEvent(decryptString("").intern(), paramJSONObject, localWebView, null, localActivity);

        int k = 113 + opCount;
        opSeq = k % 128;

        int l = k % 2;
    }

    /**
     * The typed overloads need no casts, because the compiler already guarantees a WebView and an
     * Activity. They end up in the same dispatchEvent as the Object-typed ones.
     */
    @Override
    public final void onEventStarted(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
    {
        int i = 57 + opCount;
        opSeq = i % 128;

        int j = i % 2;

        if (j == 0)
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, null, paramActivity);

            ((WebViewEventHandler)null).superHashCode();
        }
        else
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, null, paramActivity);
        }
    }

    @Override
    public final void onEventPaused(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
    {
        int i = 83 + opCount;
        opSeq = i % 128;

        int j = i % 2;

        int k;
        if (j == 0)
            k = 65;
        else
            k = 66;

        if (k != 65)
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, null, paramActivity);
        }
        else
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, null, paramActivity);

            ((WebViewEventHandler)null).superHashCode();
        }
    }

    @Override
    public final void onEventStopped(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
    {
        int i = 33 + opCount;
        opSeq = i % 128;

        int j = i % 2;
        int k;
        if (j == 0)
            k = 81;
        else
            k = 39;

        if (k != 81)
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, null, paramActivity);
        }
        else
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, null, paramActivity);

            Object[] arrayOfObject = null;

            int n = arrayOfObject.length;
        }
    }

    @Override
    public final void onEventFired(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
    {
        int i = 43 + opSeq;
        opCount = i % 128;

        int j = i % 2;

        if (j != 0)
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, null, paramActivity);

            ((WebViewEventHandler)null).superHashCode();
        }
        else
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, null, paramActivity);
        }
    }

    @Override
    public final void onEventPausedWithArg(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, Activity paramActivity)
    {
        int i = 13 + opCount;
        opSeq = i % 128;

        int j = i % 2;

        // The extra value is passed through untouched as the third list element. dispatchEvent
        // makes no assumptions about its type.
        dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, paramObject, paramActivity);

        int k = 55 + opSeq;
        opCount = k % 128;

        int l = k % 2;

        if (l != 0)
        {
            Object[] arrayOfObject = null;

            int m = arrayOfObject.length;
        }
    }

    @Override
    public final void onEventEnded(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
    {
        int i = 83 + opCount;
        opSeq = i % 128;
        int j = i % 2;

        dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, null, paramActivity);

        int k = 45 + opCount;
        opSeq = k % 128;

        k %= 2;
    }

    @Override
    public final void onEventFiredWithArg(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, Activity paramActivity)
    {
        int i = 123 + opSeq;
        opCount = i % 128;
        int j = i % 2;

        if (j != 0)
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, paramObject, paramActivity);

            int i1 = 10 / 0;
        }
        else
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, paramObject, paramActivity);
        }

        int k = 27 + opSeq;
        opCount = k % 128;

        int l = k % 2;
        int m;
        if (l != 0)
            m = 14;
        else
            m = 63;

        switch (m)
        {
        default:
            break;
        case 14:
            Object[] arrayOfObject = null;

            int n = arrayOfObject.length;
        }
    }

    @Override
    public final void onEventEndedWithArg(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, Activity paramActivity)
    {
        int i = 9 + opCount;
        opSeq = i % 128;
        int j = i % 2;

        if (j == 0)
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, paramObject, paramActivity);

            ((WebViewEventHandler)null).superHashCode();
        }
        else
        {
            dispatchEvent(decryptString("").intern(), paramJSONObject, paramWebView, paramObject, paramActivity);
        }

        int k = 79 + opSeq;
        opCount = k % 128;

        int l = k % 2;

        if (l != 0)
        {
            int m = 6 / 0;
        }
    }

    /**
     * Sends one request per callback. The argument list always has four entries in the order JSON
     * object, web view, extra value, activity, with null as the extra value when the callback has
     * none.
     */
    private void dispatchEvent(String paramString, JSONObject paramJSONObject, WebView paramWebView, Object paramObject, Activity paramActivity)
    {
        boolean bool = this.flag;

        // Arrays.asList returns a fixed-size list backed by the new array, so handleAdRequest can
        // read or replace entries but cannot add or remove them. The report runs on the caller's
        // thread and nothing is queued elsewhere.
        this.connector.handleAdRequest(new StringBuilder().append(decryptString("").intern()).append(paramString).toString(), bool, false, Arrays.asList(new Object[] { paramJSONObject, paramWebView, paramObject, paramActivity }));

        int i = 109 + opCount;
        opSeq = i % 128;

        i %= 2;

        if (i == 0)
        {
            Object[] arrayOfObject = null;

            int j = arrayOfObject.length;
        }
    }

    /**
     * Produces a string one character shorter than the input. The first input character is the
     * seed k, and each later character at position l is combined with l * k and with key.
     */
    private static String decryptString(String paramString)
    {
        Object localObject = paramString;

        if (paramString != null)
        {
            int i = 109 + opCount;
            opSeq = i % 128;
            int j = i % 2;

            int m;
            if (j == 0)
                m = 15;
            else
                m = 54;

            switch (m)
            {
            default:
                localObject = paramString.toCharArray();
                break;
            case 15:
                localObject = paramString.toCharArray();

                Object[] arrayOfObject = null;

                int i1 = arrayOfObject.length;
                break;
            }
        }

        char[] arrayOfChar1 = (char[])localObject;

        // The seed character is read as an int so that it can be multiplied by the position in the
        // loop below.
        int k = arrayOfChar1[0];

        // Output slot l - 1 receives the result for input position l, so position 0, which holds
        // only the seed, has no output of its own.
        char[] arrayOfChar2 = new char[arrayOfChar1.length - 1];

        int l = 1;

        while (l < arrayOfChar1.length)
        {
            int i2 = 59 + opCount;
            opSeq = i2 % 128;

            int n;
            if (i2 % 2 == 0)
                n = 60;
            else
                n = 31;

            switch (n)
            {
            default:
                // Multiplication binds tighter than XOR, so this computes (c ^ (l * k)) ^ key as a
                // long, and the casts keep its low 16 bits. For l = 3 and k = 5 the character is
                // XORed with 15 before key is applied, and the result lands at index 2.
                arrayOfChar2[(l - 1)] = (char)(int)(arrayOfChar1[l] ^ l * k ^ key);

                l++;

                break;
            case 60:
                arrayOfChar2[(l + 0)] = (char)(int)((arrayOfChar1[l] ^ l + k) + key);

                l += 72;
            }
        }

        // The characters are copied into a new String, so later changes to the array do not affect
        // the returned value.
        String str = new String(arrayOfChar2);

        int i1 = 105 + opSeq;
        opCount = i1 % 128;

        i1 %= 2;

        return str;
    }

    // invoked on a null reference to throw a NullPointerException
    private int superHashCode()
    {
        return super.hashCode();
    }
}
