/*
 * Forwards activity resume and pause callbacks to an AdHandlerManager, but only for activities
 * that AdHandlerManager.isTrackedActivity accepts against the list given at construction. Each
 * callback gets an event name from decryptString, interns it and passes it to dispatchEvent.
 * dispatchEvent adds a prefix and reports the event twice: once on the calling thread with true,
 * then on the manager's connector thread with false, each time passing the activity as a
 * one-element list. The static counters opSeq and opCount are shared by every instance and
 * rewritten on most calls, and their parity picks which branch or which decode arguments a call
 * uses.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

import java.util.Collections;
import java.util.List;

final class ActivityEventListener implements ActivityListener {
    /**
     * Shared by all instances with no synchronization. Each update stores a small positive
     * constant plus the other counter, modulo 128, so both counters stay within 0 to 127.
     */
    private static int opSeq = 1;
    private static int opCount;
    private static char offset = 4;
    private static char[] charTable;
    final AdHandlerManager manager;
    /**
     * The list of criteria given to isTrackedActivity on each dispatch. It is stored without a
     * copy, so later edits by the list's owner change which activities get reported.
     */
    private List names;

    static
    {
        charTable = new char[0];
    }

    ActivityEventListener(AdHandlerManager paramAdHandlerManager, List paramList)
    {
        manager = paramAdHandlerManager;
        names = paramList;
    }

    // activity监听器
    @Override
    public final void onResumed(Activity paramActivity)
    {
        // The parity of 113 + opCount picks the decode length. With opCount 0 the sum 113 is odd,
        // k becomes 62, the default branch runs and decryptString builds 11 characters. An even
        // sum takes case 43 and builds 125.
        int i = 113 + opCount;
        opSeq = i % 128;
        int j = i % 2;

        int k;
        if (j == 0)
            k = 43;
        else
            k = 62;

        String str1;
        switch (k)
        {
            default:
                str1 = decryptString(11, "", (byte)4);
                break;
            case 43:
                str1 = decryptString(125, "", (byte)4);
        }

        dispatchEvent(str1.intern(), paramActivity, names);
    }

    @Override
    public final void onPaused(Activity paramActivity)
    {
        int i = 17 + opCount;
        opSeq = i % 128;
        int j = i % 2;

        int k;
        if (j == 0)
            k = 52;
        else
            k = 37;

        int l;
        int i1;
        if (k != 37)
        {
            l = 101;
            i1 = 90;
        }
        else
        {
            l = 15;
            i1 = 112;
        }

        String str1 = decryptString(l, "", (byte)i1);

        dispatchEvent(str1.intern(), paramActivity, names);
    }

    private void dispatchEvent(String paramString, final Activity paramActivity, List<String> paramList)
    {
        int i = 103 + opCount;
        opSeq = i % 128;
        int j = i % 2;

        if (j == 0)
        {
            boolean bool = AdHandlerManager.isTrackedActivity(paramActivity, paramList);

            ((ActivityEventListener)null).superHashCode();

            if (!bool)
                return;
        }
        else if (!AdHandlerManager.isTrackedActivity(paramActivity, paramList))
            return;

        // Only activities that pass the tracking check reach this point. The request name is the
        // result of decryptString(17, ...) followed by the event name passed in.
        final String str1 = new StringBuilder().append(decryptString(17, "", (byte)80).intern()).append(paramString).toString();

        this.manager.handleAdRequest(str1, true, false, Collections.singletonList(paramActivity));

        // The second report is queued only after the synchronous one has returned. str1 and
        // paramActivity are final so the anonymous SafeRunnable can capture them.
        this.manager.runOnConnectorThread(new SafeRunnable()
        {
            @Override
            public final void safeRun()
                throws Exception
            {
                ActivityEventListener.this.manager.handleAdRequest(str1, false, false, Collections.singletonList(paramActivity));
            }
        });

        int l = 63 + opSeq;
        opCount = l % 128;
        int i1 = l % 2;
    }

    /**
     * Returns exactly paramInt characters built from the first paramInt characters of paramString,
     * taken two at a time. paramString must therefore be non-null and at least paramInt long.
     */
    private static String decryptString(int paramInt, String paramString, byte paramByte)
    {
        Object localObject1 = paramString;

        int i = 97 + opCount;
        opSeq = i % 128;
        int k = i % 2;

        int m;
        if (paramString != null)
            m = 47;
        else
            m = 4;

        if (m == 47)
        {
            int i1 = 57 + opCount;
            opSeq = i1 % 128;
            i1 %= 2;

            localObject1 = paramString.toCharArray();
        }

        char[] arrayOfChar1 = (char[])localObject1;
        char[] arrayOfChar2 = charTable;
        char c = offset;
        char[] arrayOfChar3 = new char[paramInt];
        int j = paramInt % 2;
        int i6 = 0;

        // an odd length leaves the last character outside the pairs
        if (j != 0)
        {
            // Making the count even stops the pair loop before the slot filled here. For paramInt
            // 5, index 4 is filled by subtraction and the loop then handles pairs 0-1 and 2-3.
            paramInt--;
            arrayOfChar3[paramInt] = (char)(arrayOfChar1[paramInt] - paramByte);
        }

        int i5;
        if (paramInt > 1)
            i5 = 75;
        else
            i5 = 70;

        if (i5 != 70)
        {
            for (; i6 < paramInt; i6 += 2)
            {
                int i7 = 61 + opCount;
                opSeq = i7 % 128;

                i7 = i7 % 2;

                char c1 = arrayOfChar1[i6];

                i7 = i6 + 1;

                char c2 = arrayOfChar1[i7];

                // A pair of identical characters skips charTable, and each character just has
                // paramByte subtracted.
                if (c1 == c2)
                {
                    int i8 = 97 + opCount;
                    opSeq = i8 % 128;

                    i8 %= 2;

                    arrayOfChar3[i6] = (char)(c1 - paramByte);

                    arrayOfChar3[i7] = (char)(c2 - paramByte);
                }
                else
                {
                    int i8 = CharMath.rowOf(c1, c);

                    int i9 = CharMath.colOf(c1, c);

                    int i10 = CharMath.rowOf(c2, c);

                    int i11 = CharMath.colOf(c2, c);

                    // When the two characters share a column, each row is passed through
                    // CharMath.inverse and the column is kept.
                    if (i9 == i11)
                    {
                        int i12 = CharMath.inverse(i8, c);

                        i10 = CharMath.inverse(i10, c);

                        int i13 = CharMath.cellAt(i12, i9, c);

                        i10 = CharMath.cellAt(i10, i11, c);

                        arrayOfChar3[i6] = arrayOfChar2[i13];

                        arrayOfChar3[i7] = arrayOfChar2[i10];
                    }
                    else if (i8 == i10)
                    {
                        int i12 = 61 + opSeq;
                        opCount = i12 % 128;

                        i12 %= 2;

                        i9 = CharMath.inverse(i9, c);

                        i11 = CharMath.inverse(i11, c);

                        i9 = CharMath.cellAt(i8, i9, c);

                        i10 = CharMath.cellAt(i10, i11, c);

                        arrayOfChar3[i6] = arrayOfChar2[i9];

                        arrayOfChar3[i7] = arrayOfChar2[i10];
                    }
                    else
                    {
                        // When they share neither, each character keeps its own row and takes the
                        // other character's column.
                        i8 = CharMath.cellAt(i8, i11, c);

                        i10 = CharMath.cellAt(i10, i9, c);

                        arrayOfChar3[i6] = arrayOfChar2[i8];

                        arrayOfChar3[i7] = arrayOfChar2[i10];
                    }
                }
            }
        }

        String str = new String(arrayOfChar3);

        int i2 = 113 + opCount;
        opSeq = i2 % 128;

        int i3 = i2 % 2;

        return str;
    }

    // invoked on a null reference to throw a NullPointerException
    private int superHashCode()
    {
        return super.hashCode();
    }
}
