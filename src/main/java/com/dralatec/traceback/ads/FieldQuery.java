/*
 * Holds the settings of a field search: the modifiers a field must have, the modifiers it must not
 * have, whether to include superclass fields and how many superclasses to climb. FieldMatcher and
 * addMatchingFields read these through the getters, and subclasses fill them with setValues or
 * reset. invoke returns the same four values to callers that name them as a method string.
 * decodeText builds those name strings from its numeric arguments and the static tables.
 */
package com.dralatec.traceback.ads;

import java.util.List;

/**
 * 字段查询条件的基类
 *
 */
public abstract class FieldQuery extends ReflectionBase implements Executable {
    private static int nextIndex = 1;
    private static int lastIndex = 0;

    private static short[] shortTable;
    private static byte[] byteTable = new byte[]{123, 105, -125, -125, 111, -97, 84, -107, 91, 123, -121, 118, 125,
            119, 127, 111, -100, 83, -119, 120, -75, -93, -67, -67, -97, -25, -118, -49, -107, -75, -63, -80, -73, -79,
            -71, -87, -42, -115, -61, -78, 72, 90, 61, 81, 57, 85, 61, 67, 106, 45, 109, 41, 77, 57, 89, 68, 90, 55, 64,
            63, 78, 79, 61, 48, 33, 41, 66, 5, 44, 20, 54, 62, -1, 50, 26, 32, 71, 4, 52, 35, 0, 0, 0, 0};
    /**
     * charBias, lengthBias and offset are the shared constants decodeText adds to its first char,
     * its length and its table positions.
     */
    private static int charBias = -1129809341;

    private static int lengthBias = 47;
    private static int offset = -1263449759;

    /** 字段必须具备的修饰符 */
    protected int kind;
    /** 字段不得具备的修饰符 */
    protected int intValue;
    /** 是否同时查找父类字段 */
    protected boolean flag;
    /** 向上查找的父类层数 */
    protected int extra;

    /**
     * 重置字段参数
     */
    protected void reset() {
        int index = nextIndex + 43;
        lastIndex = index % 128;
        if (index % 2 != 0) {
            kind = 1;
            intValue = 0;
            flag = false;
            extra = 1;
        } else {
            kind = 0;
            intValue = 0;
            flag = false;
            extra = 0;
        }
        int field_index = nextIndex + 11;
        lastIndex = field_index % 128;
        if (field_index % 2 != 0) {
            int unused = 60 / 0;
        }
    }

    /**
     * 字段必须具备的修饰符
     *
     * @return 修饰符
     */
    public final int getKind() {
        int field_index = lastIndex + 13;
        nextIndex = field_index % 128;
        if (field_index % 2 != 0) {}
        int result = kind;
        int value = nextIndex + 5;
        lastIndex = value % 128;
        if (value % 2 != 0) {
            ((FieldQuery) null).superHashCode();
        }
        return result;
    }

    /**
     * 字段不得具备的修饰符
     *
     * @return 修饰符
     */
    public final int getIntValue() {
        int  value = lastIndex + 9;
        nextIndex = value % 128;
        if (value % 2 != 0) {}
        int result = intValue;
        int field_index = nextIndex + 29;
        lastIndex = field_index % 128;
        return field_index % 2 != 0 ? result : result;
    }

    /**
     * 是否同时查找父类字段
     *
     * @return 是否查找父类字段
     */
    public final boolean isFlag() {
        int field_index = lastIndex + 67;
        nextIndex = field_index % 128;
        boolean result;
        if (field_index % 2 == 0) {
            result = flag;
            ((FieldQuery) null).superHashCode();
        } else {
            result = flag;
        }
        return result;
    }

    /**
     * 向上查找的父类层数
     *
     * @return 层数
     */
    public final int getExtra() {
        int  value = lastIndex + 105;
        nextIndex = value % 128;
        if (value % 2 != 0) {}
        int result = extra;
        int field_index = nextIndex + 71;
        lastIndex = field_index % 128;
        return field_index % 2 != 0 ? result : result;
    }

    /**
     * Overwrites all four settings at once without checks. If kind and intValue share a bit,
     * FieldMatcher can never accept a field, because that bit would have to be both present and
     * absent.
     */
    protected final void setValues(int kind, int intValue, boolean flag, int extra) {
        int field_index = lastIndex + 17;
        nextIndex = field_index % 128;
        if (field_index % 2 == 0) {}
        this.kind = kind;
        this.intValue = intValue;
        this.flag = flag;
        this.extra = extra;
        int value = lastIndex + 119;
        nextIndex = value % 128;
        if (value % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public Object invoke(String method, List<Object> parameters, EventCallback eventTracker, Scope2 scope) {
        int value = lastIndex + 123;
        nextIndex = value % 128;
        if (value % 2 != 0) {}
        // -1 stays when no name matched, which falls through to the default case and ends in null.
        int property = -1;
        switch(method.hashCode()) {
            case -1364618692:
                if (method.equals(decodeText(1129809444, -29, (short)-37, 1263449822, (byte)0).intern())) {
                    property = 3;
                }
                break;
            case 40343229:
                if (method.equals(decodeText(1129809456, -23, (short)-72, 1263449799, (byte)0).intern())) {
                    int value_init = nextIndex + 45;
                    lastIndex = value_init % 128;
                    if (value_init % 2 != 0) {}
                    property = 2;
                }
                break;
            case 624599687:
                if (method.equals(decodeText(1129809444, -26, (short)-122, 1263449759, (byte)0).intern())) {
                    int field_index = nextIndex + 87;
                    lastIndex = field_index % 128;
                    if (field_index % 2 != 0) {}
                    property = 0;
                }
                break;
            case 1655843769:
                if (method.equals(decodeText(1129809444, -26, (short)76, 1263449779, (byte)0).intern())) {
                    int value_index = nextIndex + 79;
                    lastIndex = value_index % 128;
                    if (value_index % 2 != 0) {}
                    property = 1;
                }
                break;
            default:
                break;
        }
        switch(property) {
            case 0:
                return Integer.valueOf(kind);
            case 1:
                Integer result = intValue;
                int index = lastIndex + 107;
                nextIndex = index % 128;
                if (index % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return result;
            case 2:
                return flag;
            case 3:
                return extra;
            default:
                break;
        }
        return null;
    }

    /**
     * The first char is charOffset + charBias, and each further char adds the next table entry to
     * the previous char, after add is applied and the result is xored with mask. Entries are read
     * backward from a start derived from position. The length is lengthDelta + lengthBias, so
     * lengthDelta -40 gives ibase 7 and seven chars; a sum of -1 takes the length from the table
     * instead, and any length of zero or less gives an empty string.
     */
    private static String decodeText(int charOffset, final int lengthDelta, final short add, final int position,
                                     final byte mask) {
        StringBuilder string = new StringBuilder();
        int ibase = lengthDelta + lengthBias;
        boolean local_;
        if (ibase == -1) {
            int local_index = nextIndex + 31;
            lastIndex = local_index % 128;
            if (local_index % 2 != 0) {}
            local_ = true;
        } else {
            local_ = false;
        }
        if (local_) {
            // 字节码数组不空
            if (byteTable != null) {
                ibase = (byte)(byteTable[offset + position] + lengthBias);
            } else {
                ibase = (short)(shortTable[offset + position] + lengthBias);
            }
        }
        int data;
        if (ibase > 0) {
            int flag_index = lastIndex + 115;
            nextIndex = flag_index % 128;
            if (flag_index % 2 == 0) {
                data = (position >> ibase) % 5 - offset;
            } else {
                data = position + ibase - 2 + offset;
            }
            if (local_) {
                data += 1;
            }
            char chr = (char)(charOffset + charBias);
            string.append(chr);
            for (int nextb = 1; nextb < ibase; nextb++) {
                if (byteTable != null) {
                    // += on a char narrows its result, so the running code wraps modulo 65536
                    // instead of overflowing into an int.
                    chr += (byte)(byteTable[data] + add) ^ mask;
                    int byte_index = nextIndex + 9;
                    lastIndex = byte_index % 128;
                } else {
                    chr += (short)(shortTable[data] + add) ^ mask;
                }
                data -= 1;
                string.append(chr);
            }
        }
        return string.toString();
    }

    /**
     * Abstract base for query results; it adds nothing to ReflectionBase.
     */
    public static abstract class Result extends ReflectionBase {
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
