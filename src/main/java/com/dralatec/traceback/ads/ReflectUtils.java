/*
 * Finds classes, constructors and methods by reflection so that callers can name them at run time
 * and pass their arguments as plain object lists. findMethod works out the runtime class of each
 * argument, searches the public methods of the target for one whose parameters accept those
 * arguments, and caches each hit in a shared concurrent map keyed by MethodKey. isAssignable lets
 * boxed numbers fill primitive parameters, and argumentsMatch applies it to every argument. Log
 * messages and one package prefix are built at run time by decodeString, which reads the static
 * tables that initConstants fills. isInAllowedPackage checks a class against a list of package
 * prefixes.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectUtils {

    /**
     * These five values are set by initConstants and read only by decodeString; the shortTable
     * branch there is taken only when byteTable is null.
     */
    private static int offset;
    private static int keyBase;
    private static int keyShift;
    private static byte[] byteTable;
    private static short[] shortTable;

    /**
     * Shared across all threads, hence a ConcurrentHashMap; entries are only added, never removed.
     */
    private static Map<MethodKey, Method> methodCache;

    static {
        // This must run before anything that calls decodeString, including the first use of the
        // methodCache below, because decodeString depends on the tables being set.
        initConstants();
        methodCache = new ConcurrentHashMap<>();
    }

    /**
     * Catches Throwable rather than only ClassNotFoundException, so linkage and initializer errors
     * also end in null instead of being thrown.
     */
    public static Class loadClass(String className, boolean logNotFound) {
        try {
            return Class.forName(className);
        } catch (Throwable t) {
            if (logNotFound) {
                Logger.logError(
                        decodeString(812473448, 4, (short) -83, 2002205299, (byte) -15).intern(),
                        decodeString(812473433, -5, (short) 100, 2002205313, (byte) 26).intern() + className +
                                decodeString(812473398, -1, (short) 28, 2002205318, (byte) -64).intern(),
                        t);
            }
        }
        return null;
    }

    /**
     * Needs an exact match on the public constructor's types; getConstructor throws
     * NoSuchMethodException otherwise, and params must be in constructor order.
     */
    public static Object createInstance(Class clazz, List<Object> params, Class... constructorTypes) throws Exception {
        Constructor constructor = clazz.getConstructor(constructorTypes);
        return constructor.newInstance(params.toArray());
    }

    /**
     * Takes the first public constructor with the same arity whose types accept every argument;
     * getConstructors returns them in no set order, so overloads that all accept the arguments may
     * resolve differently.
     */
    public static Object createMatchingInstance(Class clazz, List<Object> args) throws Exception {
        Constructor<?> match = null;
        for (Constructor<?> constructor : clazz.getConstructors()) {
            if (constructor.getParameterTypes().length == args.size() && argumentsMatch(constructor.getParameterTypes(), args)) {
                match = constructor;
                break;
            }
        }
        return match.newInstance(args.toArray());
    }

    public static Method findMethod(Object target, String methodName, List<Object> arguments) {
        // The key holds the owner class, the name and each argument's runtime class, with null
        // counted as Object, so calls with the same shapes share one entry.
        MethodKey key = new MethodKey(target, methodName, toClassList(arguments));
        Method cached = methodCache.get(key);
        if (cached != null) {
            // A cached method is checked again against the actual values; if it no longer accepts
            // them, the mismatch is logged and a fresh search follows.
            if (!argumentsMatch(cached.getParameterTypes(), arguments)) {
                Logger.logError(
                        decodeString(812473448, 4, (short) -83, 2002205299, (byte) -15).intern(),
                        decodeString(812473435, 17, (short) 52, 2002205327, (byte) -79).intern() + key,
                        null);
            } else {
                return cached;
            }
        }

        Method result;
        // For a Class target, the static methods of that class are tried first and then the
        // instance methods of java.lang.Class itself, so a call such as getName on a Class object
        // still resolves; any other target gets only the instance methods of its runtime class.
        if (target instanceof Class)
        {
            Class clazz = (Class) target;
            result = findMethodIn(clazz, methodName, arguments, true);
            if (result == null) {
                // fall back to the instance methods of java.lang.Class
                result = findMethodIn(Class.class, methodName, arguments, false);
            }
        }
        else
        {
            result = findInstanceMethod(target, methodName, arguments);
        }
        // Failed lookups are not cached, so each later call repeats the search.
        if (result != null) {
            methodCache.put(key, result);
        }
        return result;
    }

    /**
     * Null entries become Object.class because a null value has no class of its own.
     */
    private static List<Class> toClassList(List<Object> objects) {
        List<Class> cs = new ArrayList<>();
        for (Object x : objects) {
            if (x != null) {
                cs.add(x.getClass());
            }
            else
            {
                cs.add(Object.class);
            }
        }

        return cs;
    }

    private static Method findInstanceMethod(Object target, String methodName, List<Object> arguments) {
        return findMethodIn(target.getClass(), methodName, arguments, false);
    }

    /**
     * Keeps the first public method, inherited ones included, whose name, arity and static flag
     * match and whose parameters accept the arguments.
     */
    private static Method findMethodIn(Class clazz, String methodName, List<Object> arguments, boolean findStatic) {
        for (Method method : clazz.getMethods()) {
            if ((method.getName().equals(methodName) &&
                    method.getParameterTypes().length == arguments.size()) &&
                    (Modifier.isStatic(method.getModifiers()) == findStatic)) {
                if (argumentsMatch(method.getParameterTypes(), arguments)) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * The caller must already have checked that the arity matches, since arguments.get(i) is
     * indexed by parameter position. A null argument fits only a reference parameter, because
     * Object is not assignable from any primitive class.
     */
    private static boolean argumentsMatch(Class[] parameterTypes, List<Object> arguments) {
        for (int i = 0; i < parameterTypes.length; i++) {
            Object argument = arguments.get(i);
            if (argument == null) {
                if (!Object.class.isAssignableFrom(parameterTypes[i])) {
                    return false;
                }
            } else {
                if (!isAssignable(parameterTypes[i], argument)) {
                    return false;
                }
            }
        }
        return true;
    }

    // Accepts boxed arguments for primitive parameters, including widening conversions.
    private static boolean isAssignable(Class parameterType, Object argument) {
        Class argumentClass = argument.getClass();
        return (parameterType.isAssignableFrom(byte.class) && argumentClass.isAssignableFrom(Byte.class)) ||
                (parameterType.isAssignableFrom(short.class) && argumentClass.isAssignableFrom(Short.class)) ||
                (parameterType.isAssignableFrom(short.class) && argumentClass.isAssignableFrom(Byte.class)) ||
                (parameterType.isAssignableFrom(int.class) && argumentClass.isAssignableFrom(Integer.class)) ||
                (parameterType.isAssignableFrom(int.class) && argumentClass.isAssignableFrom(Short.class)) ||
                (parameterType.isAssignableFrom(int.class) && argumentClass.isAssignableFrom(Byte.class)) ||
                (parameterType.isAssignableFrom(long.class) && argumentClass.isAssignableFrom(Long.class)) ||
                (parameterType.isAssignableFrom(long.class) && argumentClass.isAssignableFrom(Integer.class)) ||
                (parameterType.isAssignableFrom(long.class) && argumentClass.isAssignableFrom(Short.class)) ||
                (parameterType.isAssignableFrom(long.class) && argumentClass.isAssignableFrom(Byte.class)) ||
                (parameterType.isAssignableFrom(float.class) && argumentClass.isAssignableFrom(Float.class)) ||
                (parameterType.isAssignableFrom(float.class) && argumentClass.isAssignableFrom(Long.class)) ||
                (parameterType.isAssignableFrom(float.class) && argumentClass.isAssignableFrom(Integer.class)) ||
                (parameterType.isAssignableFrom(float.class) && argumentClass.isAssignableFrom(Short.class)) ||
                (parameterType.isAssignableFrom(float.class) && argumentClass.isAssignableFrom(Byte.class)) ||
                (parameterType.isAssignableFrom(double.class) && argumentClass.isAssignableFrom(Double.class)) ||
                (parameterType.isAssignableFrom(double.class) && argumentClass.isAssignableFrom(Float.class)) ||
                (parameterType.isAssignableFrom(double.class) && argumentClass.isAssignableFrom(Long.class)) ||
                (parameterType.isAssignableFrom(double.class) && argumentClass.isAssignableFrom(Integer.class)) ||
                (parameterType.isAssignableFrom(double.class) && argumentClass.isAssignableFrom(Short.class)) ||
                (parameterType.isAssignableFrom(double.class) && argumentClass.isAssignableFrom(Byte.class)) ||
                (parameterType.isAssignableFrom(boolean.class) && argumentClass.isAssignableFrom(Boolean.class)) ||
                (parameterType != null && parameterType.isAssignableFrom(argumentClass));
    }

    /**
     * Unlike findMethod, this needs exact declared parameter types and uses no cache. On failure
     * it logs the error and returns null.
     */
    public static Method resolveMethod(Object target, String methodName, List<Class> parameterTypes)
    {
        try
        {
            Class[] parameterClasses = new Class[parameterTypes.size()];
            for (int i = 0; i < parameterTypes.size(); i++)
            {
                parameterClasses[i] = parameterTypes.get(i);
            }
            if (!(target instanceof Class))
            {
                // For a non-Class target, NoSuchMethodException goes straight to the outer catch.
                return target.getClass().getMethod(methodName, parameterClasses);
            }
            try
            {
                return ((Class) target).getMethod(methodName, parameterClasses);
            }
            catch (NoSuchMethodException nsme)
            {
                // fall through
            }

            // try java.lang.Class methods
            return Class.class.getMethod(methodName, parameterClasses);
        }
        catch (NoSuchMethodException e)
        {
            Logger.logError(
                    decodeString(812473448, 4, (short) -83, 2002205299, (byte) -15).intern(),
                    decodeString(812473444, -7, (short) 104, 2002205354, (byte) 5).intern() + methodName
                            + decodeString(812473405, 8, (short) -6, 2002205357, (byte) 21).intern() + target,
                    e);
        }
        return null;
    }

    /**
     * The result holds all of a followed by all of b, so lengths 2 and 3 give an array of 5 whose
     * entries 2 to 4 come from b.
     */
    public static Field[] concatFields(Field[] a, Field[] b)
    {
        int la = a.length;
        int lb = b.length;
        Field[] c = new Field[la + lb];
        System.arraycopy(a, 0, c, 0, la);
        System.arraycopy(b, 0, c, la, lb);
        return c;
    }

    public static Method[] concatMethods(Method[] a, Method[] b)
    {
        int la = a.length;
        int lb = b.length;
        Method[] c = new Method[la + lb];
        System.arraycopy(a, 0, c, 0, la);
        System.arraycopy(b, 0, c, la, lb);
        return c;
    }

    /**
     * A null class is refused, and a null or empty list allows every class.
     */
    public static boolean isInAllowedPackage(Class obj, List<String> allowedPackages)
    {
        if (obj == null) {
            return false;
        }

        if (allowedPackages == null) {
            return true;
        }

        if (allowedPackages.isEmpty()) {
            return true;
        }

        for (String allowedPackage : allowedPackages) {
            // An empty entry is checked against the package itself, whether that package is null
            // or has an empty name.
            if (allowedPackage.equals("")) {
                // an empty entry allows classes in the default package
                if (obj.getPackage() == null) {
                    return true;
                }
                if (obj.getPackage().getName().equals(""))
                {
                    return true;
                }
            }
            if (!allowedPackage.equals(""))
            {
                // This is a plain string prefix test on the full class name, so the entry "com.a"
                // also matches "com.ab.X".
                if (!obj.getName().startsWith(allowedPackage)) {
                    continue;
                }
                return true;
            }
        }

        // When no entry matches, a class is allowed only if it shares this utility's package,
        // unless this class's own name starts with the decoded prefix, in which case it is
        // refused.
        if (ReflectUtils.class.getName().startsWith(decodeString(812473465, -1, (short) -58, 2002205375, (byte) 73).intern())) {
            return false;
        }
        if (ReflectUtils.class.getPackage() == null && obj.getPackage() == null) {
            return true;
        }
        if (ReflectUtils.class.getPackage() == null || !ReflectUtils.class.getPackage().equals(obj.getPackage())) {
            return false;
        }
        return true;
    }

    /**
     * Builds a string one char at a time. The first char is baseChar plus keyBase, and each later
     * char adds a table entry, shifted by keyShort and xored with dataKey, to the char before it.
     */
    private static String decodeString(int baseChar, int length, short keyShort, int dataOffset, byte dataKey)
    {
        StringBuilder result = new StringBuilder();
        // If keyShift plus length is -1, the count is read from the table entry at dataOffset plus
        // offset, and the chars are read from the entries above it.
        int xLen = keyShift + length;
        // a length of -1 means the real length is read from the table
        boolean lengthInTable = xLen == -1;
        if (lengthInTable) {
            if (byteTable != null) {
                // The byte cast wraps the stored count into -128..127, and any count at or below
                // zero gives an empty string.
                xLen = (byte) (byteTable[dataOffset + offset] + keyShift);
            } else {
                xLen = (short) (shortTable[dataOffset + offset] + keyShift);
            }
        }

        if (xLen > 0) {
            // Reading starts at the top entry and moves downward. With dataOffset plus offset
            // equal to 0 and a count of 3, entries 1 and then 0 are read, or entries 2 and then 1
            // when the count came from entry 0.
            int i = dataOffset + xLen - 2 + offset + (lengthInTable ? 1 : 0);
            char c = (char) (baseChar + keyBase);

            result.append(c);
            for (int k = 1; k < xLen; k++)
            {
                if (byteTable != null) {
                    c = (char) (c + ((byte) (byteTable[i--] + keyShort) ^ dataKey));
                } else {
                    c += (short) (shortTable[i--] + keyShort) ^ dataKey;
                }

                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * This leaves shortTable unset, so decodeString always takes its byteTable branches.
     */
    static void initConstants()
    {
        byteTable = new byte[]{};
        keyBase = -812473366;
        keyShift = 11;
        offset = -2002205299;
    }

    /**
     * Identifies one cached lookup: owner class, method name and argument classes.
     */
    static final class MethodKey
    {

        private Class owner;
        private String methodName;
        private List<Class> paramTypes;

        private static int multiplier;
        private static char xorKey = '<';
        private static long seed;

        public MethodKey(Object target, String methodName, List<Class> paramTypes)
        {
            if (target instanceof Class)
            {
                owner = (Class) target;
            }
            else
            {
                // Instances are reduced to their class, so every object of one class shares cache
                // entries.
                owner = target.getClass();
            }
            this.methodName = methodName;
            this.paramTypes = paramTypes;
        }

        @Override
        public final boolean equals(Object obj)
        {

            // The nested conditionals amount to four tests: the same reference is equal; otherwise
            // obj must be non-null and of exactly this class, and the owner, name and type list
            // must all be equal.
            if ((this == obj ? 0 : 1) != 0) {
                if ((obj != null ? 0 : 1) != 1 && (getClass() != obj.getClass() ? 0 : 1) == 1)
                {
                    MethodKey other = (MethodKey) obj;
                    return ((!owner.equals(other.owner) ? 31 : 23) != 31) &&
                            methodName.equals(other.methodName) &&
                            paramTypes.equals(other.paramTypes);
                }
                return false;
            }

            return true;
        }
        @Override
        public final int hashCode()
        {
            // Combines the same three fields that equals compares, so equal keys always hash
            // alike, as the map lookup requires.
            int result = owner.hashCode();
            result = 31 * result + methodName.hashCode();
            result = 31 * result + paramTypes.hashCode();
            return result;
        }

        @Override
        public final String toString()
        {

            // Writes owner, methodName and paramTypes between decoded labels, with a quote after
            // the name and a closing brace.
            String buf = new StringBuilder(decodeText("\0\0\0\0", "", '\u61ee', "", 1288862807).intern()).append
                    (decodeText("\0\0\0\0", "", '\u24cb', "", -804622236).intern()).append(owner).append
                    (decodeText("\0\0\0\0", "", '\u502a', "", -1597943629).intern()).append(methodName).append
                    ('\'').append(decodeText("\0\0\0\0", "", '\u40e4', "", 0).intern())
                    .append(paramTypes).append('}').toString();

            return buf;
        }

        /**
         * Each output char is the matching char of p3 xored with an entry of hash1 chosen by index
         * plus three modulo four, then with seed, multiplier and xorKey. CharMixer.mix is called
         * on both working arrays before each char.
         */
        private static String decodeText(String p0, String p1, char p2, String p3, int
                p4) {
            char[] base = p3 != null ? p3.toCharArray() : null;

            char[] hash1 = p1 != null ? p1.toCharArray() : null;
            char[] hash0 = p0 != null ? p0.toCharArray() : null;

            // The arrays are cloned before being changed, which leaves the caller's strings
            // untouched.
            hash1 = hash1.clone();
            hash0 = hash0.clone();
            hash1[0] = (char) (hash1[0] ^ p2);
            hash0[2] += p4;

            int c = base.length;
            char[] decoded = new char[c];

            for (int i = 0; i < c; i++) {
                CharMixer.mix(hash1, hash0, i);
                decoded[i] = (char) (((base[i] ^ hash1[(i + 3) % 4])) ^ seed ^ multiplier ^ xorKey);
            }
            return new String(decoded);
        }


    }

}
