/*
 * Wraps a Field, a Collection or a Map, together with an owner object and a parent accessor, as a
 * value that can be read and sometimes written. getValue reads the field from the owner, or
 * returns the owner itself for a collection- or map-backed value. setValue writes only through a
 * field. invoke maps a name to one of these operations by switching on the name's hash code and
 * then comparing the name with a string built by decode. A name that matches no case gets null.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveValue<T> extends ReflectionBase implements Executable, FieldAccessor<T> {

    // Placeholder key schedule used by decode().
    private static int[] keySchedule = new int[18];

    /**
     * Each constructor sets exactly one of field, collection and map, and the other two stay null.
     */
    private Field field;

    private Collection collection;

    private Map map;

    /**
     * The field is read from and written to this object. For a collection or map value, getValue
     * returns it.
     */
    private Object owner;

    private FieldAccessor parent;

    ReflectiveValue(Field field, Object owner, FieldAccessor parent) {
        this.field = field;
        this.owner = owner;
        this.parent = parent;
    }

    ReflectiveValue(Collection collection, Object owner, FieldAccessor parent) {
        this.collection = collection;
        this.owner = owner;
        this.parent = parent;
    }

    ReflectiveValue(Map map, Object owner, FieldAccessor parent) {
        this.map = map;
        this.owner = owner;
        this.parent = parent;
    }

    @Override
    public final T getValue() {
        // A failed read, such as an access or argument error, yields null, the same result as a
        // field that holds null.
        if (field != null) {
            try {
                return (T) field.get(owner);
            } catch (Exception exc) {
                return null;
            }
        } else if (collection != null || map != null) {
            return (T) owner;
        }
        return null;
    }

    @Override
    public final void setValue(T value) {
        // Only field-backed values can be written. For the others, and on any failure, the call
        // does nothing.
        if (field != null) {
            try {
                field.set(owner, value);
            } catch (Exception exc) {

            }
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    @Override
    public final Object invoke(String name, List<Object> args, EventCallback env, Scope2 tree) {
        // Switches on the name's hash first and then confirms with equals, so a different name
        // that shares a hash still falls through to null.
        switch (name.hashCode()) {
            case 1967798203:
                if (name.equals(decode(new int[]{1815567920, 590726977, 463915223, -37338522}, 8).intern())) {
                    return getValue();
                }
                break;
            case 1406685743:
                if (name.equals(decode(new int[]{1815735210, -704410018, 463915223, -37338522}, 8).intern())) {
                    // Writes the first argument the same way setValue does, and always returns
                    // null.
                    Object value = argumentOf(args, 0, Object.class);
                    if (field != null) {
                        try {
                            field.set(owner, value);
                        } catch (Exception exc) {
                        }
                    }
                    return null;
                }
                break;
            case 2058833392:
                if (name.equals(decode(new int[]{628151147, -1147076285, 233342630, -382943281}, 7).intern())) {
                    // The remaining cases report whether a field, collection or map is present,
                    // return it, or return the parent accessor.
                    return field != null;
                }
                break;
            case 1953253188:
                if (name.equals(decode(new int[]{-310234149, 1687743271, 292829874, -623607658}, 8).intern())) {
                    return field;
                }
                break;
            case 429960040:
                if (name.equals(decode(new int[]{1083974838, 1614012848, 817558707, 461350927, 2120329482,
                        -432222035}, 12).intern())) {
                    return collection != null;
                }
                break;
            case -2039060844:
                if (name.equals(decode(new int[]{1083433485, -1237462916, 722854474, 1885303201, 973753225,
                        417315430, -383814066, 535842603}, 13).intern())) {
                    return collection;
                }
                break;
            case 100472786:
                if (name.equals(decode(new int[]{-984010297, 713452168, 831006698, 1514914141}, 5).intern())) {
                    return map != null;
                }
                break;
            case -1249356250:
                if (name.equals(decode(new int[]{-419864020, 1506279624, -455948691, -849178597}, 6).intern())) {
                    return map;
                }
                break;
            case 700591008:
                if (name.equals(decode(new int[]{-2011525689, -1786707748, -517260102, 1025852580, 1151749386,
                        -1230294698}, 9).intern())) {
                    return parent;
                }
                break;
            default:
                break;
        }
        return null;
    }

    // Unpacks two chars per int, deciphers them in blocks of four and keeps the first length chars.
    private static String decode(int[] encoded, int length) {
        char[] block = new char[4];
        char[] chars = new char[encoded.length << 1];
        // Copies the schedule so that any change processBlock makes to the key stays within this
        // call.
        int[] key = (int[]) keySchedule.clone();
        int index = 0;
        // Each pass reads two ints, so the array length must be even; with an odd length the last
        // pass reads past the end and throws.
        while (index < encoded.length) {
            // The high 16 bits of each int give the first char of its pair, and the low 16 bits
            // give the second.
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            int next = index + 1;
            block[2] = (char) (encoded[next] >> 16);
            block[3] = (char) encoded[next];
            BlockCipher.processBlock(block, key, false);
            // Each pair of ints fills four chars, so index 2 writes chars 4 to 7.
            int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            index += 2;
        }
        // length must not exceed twice the int count: 6 ints give 12 chars, and a length of 9
        // keeps the first 9.
        return new String(chars, 0, length);
    }
}
