package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dralatec.traceback.IAgent;

public final class PangleAdapter2 implements SdkInfoProvider {

    @Override
    public final String getSdkName() {
        int step = previousValOfRetType + 47;
        getAdapterName = step % 128;
        int parity = step % 2;
        String intern = decode(35, "", (byte) 39).intern();
        int step2 = getAdapterName + 101;
        previousValOfRetType = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int step = getAdapterName + 19;
        previousValOfRetType = step % 128;
        int parity = step % 2;
        Class<TTAdSdk> cls = TTAdSdk.class;
        int step2 = previousValOfRetType + 91;
        getAdapterName = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return cls;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decode(20, "", (byte) 114).intern(), decode(3, "", (byte) 67).intern());
        int step = getAdapterName + 119;
        previousValOfRetType = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return identifierPair;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent iAgent) {
        PangleAdapter pangleAdapter = new PangleAdapter(decode(9, "", (byte) 43).intern(), iAgent);
        int step = previousValOfRetType + 85;
        getAdapterName = step % 128;
        int parity = step % 2;
        return pangleAdapter;
    }

    @Override
    public final String getAdapterName() {
        int step = previousValOfRetType + 37;
        getAdapterName = step % 128;
        String intern = (step % 2 != 0 ? decode(117, "", (byte) 70) : decode(9, "", (byte) 43)).intern();
        int step2 = previousValOfRetType + 43;
        getAdapterName = step2 % 128;
        int parity = step2 % 2;
        return intern;
    }

    // Counters driving the obfuscated control flow.
    private static int previousValOfRetType = 1;
    private static int getAdapterName = 0;
    private static char gridSize = '\u0005';
    private static char[] table = {};

    // Decodes an obfuscated string two characters at a time using the lookup table.
    private static String decode(int length, String str, byte xorBase) {
        char[] charArray = str != null ? str.toCharArray() : null;
        char[] lookup = table;
        char key = gridSize;
        char[] result = new char[length];
        if (length % 2 != 0) {
            int step = getAdapterName + 123;
            previousValOfRetType = step % 128;
            int parity = step % 2;
            length--;
            result[length] = (char) (charArray[length] - xorBase);
        }
        if (length > 1) {
            int pos = 0;
            while (pos < length) {
                char first = charArray[pos];
                int next = pos + 1;
                char second = charArray[next];
                if (first == second) {
                    int step = getAdapterName + 31;
                    previousValOfRetType = step % 128;
                    if (step % 2 == 0) {
                        result[pos] = (char) (first + xorBase);
                        result[pos] = (char) (second * xorBase);
                    } else {
                        result[pos] = (char) (first - xorBase);
                        result[next] = (char) (second - xorBase);
                    }
                } else {
                    int row = CharMath.rowOf(first, key);
                    int column = CharMath.columnOf(first, key);
                    int row2 = CharMath.rowOf(second, key);
                    int column2 = CharMath.columnOf(second, key);
                    if (column == column2) {
                        int shiftedRow = CharMath.shift(row, key);
                        int shiftedRow2 = CharMath.shift(row2, key);
                        int index = CharMath.cellIndex(shiftedRow, column, key);
                        int index2 = CharMath.cellIndex(shiftedRow2, column2, key);
                        result[pos] = lookup[index];
                        result[next] = lookup[index2];
                    } else if (row == row2) {
                        int shiftedColumn = CharMath.shift(column, key);
                        int shiftedColumn2 = CharMath.shift(column2, key);
                        int index = CharMath.cellIndex(row, shiftedColumn, key);
                        int index2 = CharMath.cellIndex(row2, shiftedColumn2, key);
                        result[pos] = lookup[index];
                        result[next] = lookup[index2];
                    } else {
                        int index = CharMath.cellIndex(row, column2, key);
                        int index2 = CharMath.cellIndex(row2, column, key);
                        result[pos] = lookup[index];
                        result[next] = lookup[index2];
                    }
                }
                pos += 2;
                int step = previousValOfRetType + 23;
                getAdapterName = step % 128;
                int parity = step % 2;
            }
        }
        return new String(result);
    }

}
