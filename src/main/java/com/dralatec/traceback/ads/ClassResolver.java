package com.dralatec.traceback.ads;

public final class ClassResolver extends ChainedResolver {
    private static int streak;
    private static int iterator = 1;
    private static char BY = '\u0003';
    private static char[] ALPHABET = {'.', 'c', 'l', 'a', 's', '/', '0', '1', '2'};

    private String className;

    /**
     * Initializes a class resolver.
     *
     * @param className The fully-qualified class name
     * @param source The ticket tracking this resolver
     */
    public ClassResolver(String className, Ticket source) {
        super(source);
        this.className = StringPool.intern(className);
    }

    // Loads the named class through the environment.
    @Override
    public final Value resolveWith(Scope2 frame, AdHandlerManager env) {
        String name = UrlHelper.trimSuffix(this.className, decryptString(6, "\u0001\u0002\0\u0005\u009e\u009e", (byte) 43).intern());
        Value result = new Value(env.getClassLoader().loadClass(name));
        int next = iterator + 61;
        streak = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    @Override
    public final String toString() {
        int next = streak + 13;
        iterator = next % 128;
        String name = className;
        next = streak + 113;
        iterator = next % 128;
        if (next % 2 == 0) {
            int trap = 58 / 0;
            return name;
        }
        return name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj != null && getClass() == obj.getClass()) {
            ClassResolver that = (ClassResolver) obj;
            if (className != null) {
                int next = iterator + 11;
                streak = next % 128;
                return className.equals(that.className);
            }
            if (that.className == null) {
                int next = streak + 99;
                iterator = next % 128;
                return true;
            }
            int next = iterator + 117;
            streak = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
                return false;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int next = streak + 101;
        iterator = next % 128;
        if (next % 2 == 0) {
            String name = className;
            int length = ((Object[]) null).length;
            if (name != null) {
                return className.hashCode();
            }
        } else if (className != null) {
            return className.hashCode();
        }
        next = iterator + 103;
        streak = next % 128;
        if (next % 2 != 0) {
            ((ClassResolver) null).superHashCode();
            return 0;
        }
        return 0;
    }

    private static String decryptString(int length, String encrypted, byte key) {
        char[] input = null;
        if (encrypted != null) {
            int next = streak + 9;
            iterator = next % 128;
            input = encrypted.toCharArray();
        }
        char[] alphabet = ALPHABET;
        char by = BY;

        char[] decrypted = new char[length];
        if (length % 2 != 0) {
            length--;
            decrypted[length] = (char) (input[length] - key);
        }

        if (length > 1) {
            int next = iterator + 109;
            streak = next % 128;
            for (int i = 0; i < length; i += 2) {
                char x = input[i];
                int j = i + 1;
                char y = input[j];
                if (x == y) {
                    int step = streak + 43;
                    iterator = step % 128;
                    if (step % 2 == 0) {
                        decrypted[i] = (char) (x >> key);
                        decrypted[i << 1] = (char) (y + key);
                    } else {
                        decrypted[i] = (char) (x - key);
                        decrypted[j] = (char) (y - key);
                    }
                } else {
                    int r1 = CharMath.rowOf(x, by), c1 = CharMath.colOf(x, by);
                    int r2 = CharMath.rowOf(y, by), c2 = CharMath.colOf(y, by);
                    if (c1 == c2) {
                        // same column
                        r1 = CharMath.wrapIndex(r1, by);
                        r2 = CharMath.wrapIndex(r2, by);
                        int nX = CharMath.combine(r1, c1, by);
                        int nY = CharMath.combine(r2, c2, by);
                        decrypted[i] = alphabet[nX];
                        decrypted[j] = alphabet[nY];
                    } else if (r1 == r2) {
                        // same row
                        int step = iterator + 55;
                        streak = step % 128;
                        c1 = CharMath.wrapIndex(c1, by);
                        c2 = CharMath.wrapIndex(c2, by);
                        int nX = CharMath.combine(r1, c1, by);
                        int nY = CharMath.combine(r2, c2, by);
                        decrypted[i] = alphabet[nX];
                        decrypted[j] = alphabet[nY];
                        step = iterator + 39;
                        streak = step % 128;
                    } else {
                        // rectangle swap
                        int nX = CharMath.combine(r1, c2, by);
                        int nY = CharMath.combine(r2, c1, by);
                        decrypted[i] = alphabet[nX];
                        decrypted[j] = alphabet[nY];
                    }
                }
                int step = iterator + 3;
                streak = step % 128;
            }
        }

        return new String(decrypted);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
