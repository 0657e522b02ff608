/*
 * Signature stores a target class, a position, an enabled switch and a list of classes on top of
 * the values it inherits from FieldQuery. reset restores the defaults, and configure resets before
 * it sets everything. invoke compares the call name with decoded constant strings. One name
 * configures the object from seven positional arguments, other names return single fields, and
 * every unmatched name goes to FieldQuery. Builder edits one Signature in place, either through
 * fluent methods or through its own name-based invoke.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class Signature extends FieldQuery {
    private Class targetClass = null;
    /**
     * Defaults to 0, and reset puts it back to 0.
     */
    private int position = 0;
    private boolean enabled = true;
    /**
     * The list is created once and only ever cleared, never replaced, so getClasses always hands
     * out the same live list.
     */
    private List<Class> classes = new ArrayList<Class>();

    public Signature() {
        reset();
    }

    /**
     * This method is final because the constructor calls it, so a subclass override cannot run
     * before that subclass's own fields are initialised.
     */
    @Override
    protected final void reset() {
        // The parent class resets first so that its inherited values are restored along with this
        // class's fields.
        super.reset();
        targetClass = null;
        position = 0;
        enabled = true;
        classes.clear();
    }

    public final void configure(Class targetClass, int position, boolean enabled, int flags, int format,
                          boolean flag, int extra) {
        // Because reset runs first and nothing below refills the list, classes is always empty
        // after configure.
        reset();
        super.setValues(flags, format, flag, extra);
        this.targetClass = targetClass;
        this.position = position;
        this.enabled = enabled;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<Class> getClasses() {
        return classes;
    }

    @Override
    public final Object invoke(String signatureName, List<Object> signatureArgs,
                         EventCallback callback, Scope2 scope) {
        // value stays null on the configure branch, so that call returns null.
        Object value = null;
        if (signatureName.equals(decrypt("")
                .intern())) {
            // argumentOf returns Integer and Boolean objects that are unboxed into configure's
            // primitive parameters, so a null from argumentOf throws NullPointerException here.
            configure(argumentOf(signatureArgs, 0, Class.class),
                    argumentOf(signatureArgs, 1, Integer.class),
                    argumentOf(signatureArgs, 2, Boolean.class),
                    argumentOf(signatureArgs, 3, Integer.class),
                    argumentOf(signatureArgs, 4, Integer.class),
                    argumentOf(signatureArgs, 5, Boolean.class),
                    argumentOf(signatureArgs, 6, Integer.class));
        } else if (signatureName.equals(decrypt("")
                .intern())) {
            value = targetClass;
        } else if (signatureName.equals(decrypt("")
                .intern())) {
            value = position;
        } else if (signatureName.equals(decrypt("")
                .intern())) {
            value = enabled;
        } else if (signatureName.equals(decrypt("")
                .intern())) {
            value = classes;
        } else {
            // Any name not matched above is handled by FieldQuery's invoke.
            value = super.invoke(signatureName, signatureArgs, callback, scope);
        }
        return value;
    }

    /*
     * Builder.
     */

    public static class Builder extends Result implements Executable {
        /**
         * The builder keeps a single instance for its whole life, so calls made after build still
         * change the Signature that was returned.
         */
        private Signature signature;

        public Builder() {
            signature = new Signature();
        }

        public final Builder target(Class targetClass) {
            signature.targetClass = targetClass;
            return this;
        }

        public final Builder disable() {
            signature.enabled = false;
            return this;
        }

        public final Builder markStatic() {
            // The OR adds bit 8 and keeps the existing bits, so a kind of 0x2 becomes 0xA.
            signature.kind |= 8;
            return this;
        }

        public final Builder markPublic() {
            // For example, an intValue of 0x3 becomes 0x13.
            signature.intValue |= 0x10;
            return this;
        }

        public final Builder addClass(Class cls) {
            signature.getClasses().add(cls);
            return this;
        }

        public final Signature build() {
            return signature;
        }

        @Override
        public final Object invoke(String signatureName, List<Object> signatureArgs,
                             EventCallback callback, Scope2 scope) {
            if (signatureName.equals(decrypt(new int[]{}, 13)
                    .intern())) {
                signature.targetClass = argumentOf(signatureArgs, 0, Class.class);
            } else if (signatureName.equals(decrypt(new int[]{}, 10)
                    .intern())) {
                signature.position = argumentOf(signatureArgs, 0, Integer.class);
            } else if (signatureName.equals(decrypt(new int[]{}, 18)
                    .intern())) {
                signature.enabled = argumentOf(signatureArgs, 0, Boolean.class);
            } else if (signatureName.equals(decrypt(new int[]{}, 21)
                    .intern())) {
                // The OR can only add bits, so within the builder the reset branch is the only way
                // to clear them.
                signature.kind |= argumentOf(signatureArgs, 0, Integer.class);
            } else if (signatureName.equals(decrypt(new int[]{}, 21)
                    .intern())) {
                signature.intValue |= argumentOf(signatureArgs, 0, Integer.class);
            } else if (signatureName.equals(decrypt(new int[]{}, 18)
                    .intern())) {
                boolean option = argumentOf(signatureArgs, 0, Boolean.class);
                // With arguments [true], flag is true and extra is -1. With [true, 4], extra is 4.
                int optionIndex = signatureArgs.size() <= 1 ? -1 :
                        argumentOf(signatureArgs, 1, Integer.class);
                signature.flag = option;
                signature.extra = optionIndex;
            } else if (signatureName.equals(decrypt(new int[]{}, 15)
                    .intern())) {
                signature.getClasses()
                        .add(argumentOf(signatureArgs, 0, Class.class));
            } else if (signatureName.equals(decrypt(new int[]{}, 5)
                    .intern())) {
                // The signature is cleared in place and the builder itself is returned.
                signature.reset();
            } else if (signatureName.equals(decrypt(new int[]{}, 5)
                    .intern())) {
                return signature;
            } else {
                // Unknown names return null, while the setter branches return the builder so calls
                // can be chained.
                return null;
            }
            return this;
        }

        /* Decryptor */

        private static String decrypt(final int[] src, final int l) {
            // Each pair of ints is split into four chars, taking the high 16 bits and then the low
            // 16 bits of each int. BlockCipher.processBlock decodes those four chars, and the
            // result is cut down to l chars. For example, four ints give eight chars.
            char[] block = new char[4];
            char[] str = new char[src.length << 1];
            // The key is cloned so that anything processBlock does to the array leaves keyWords
            // the same for the next call.
            int[] key = keyWords.clone();
            for (int i = 0; i < src.length; i += 2) {
                block[0] = (char) (src[i] >> 16);
                block[1] = (char) src[i];
                block[2] = (char) (src[i + 1] >> 16);
                block[3] = (char) src[i + 1];
                BlockCipher.processBlock(block, key, false);
                int start = i << 1;
                str[start] = block[0];
                str[start + 1] = block[1];
                str[start + 2] = block[2];
                str[start + 3] = block[3];
            }
            // l must be no greater than twice src.length, otherwise the String constructor throws.
            return new String(str, 0, l);
        }

        private static int[] keyWords = {};

    }

    /* Decryptor */

    private static char cipherKeyA = '\uf6ef', cipherKeyB = '\u5f8a', cipherKeyC = '\u4cba', cipherKeyD = '\u777b';

    private static String decrypt(final String str) {
        char[] cipher = str != null ? str.toCharArray() : null;
        char[] clear = new char[cipher.length];
        char[] block = new char[2];
        // The loop reads chars two at a time, so the input length must be even.
        for (int i = 0; i < cipher.length; i += 2) {
            block[0] = cipher[i];
            block[1] = cipher[i + 1];
            PairCipher.decodePair(block, cipherKeyC, cipherKeyD, cipherKeyA, cipherKeyB);
            clear[i] = block[0];
            clear[i + 1] = block[1];
        }
        // The first decoded char holds the length of the string. For example, decoded chars
        // [3,'a','b','c'] give "abc".
        return new String(clear, 1, clear[0]);
    }
}
