package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MethodInvoker2 extends FunctionCall {
    private static int seed7 = 1;
    private static int counter;
    private static char[] encodedChars = {};
    private ChainedResolver target;
    private ChainedResolver[] paramNodes;

    public MethodInvoker2(ChainedResolver expr, String methodName, List<ChainedResolver> paramTypeNodes, List<ChainedResolver> args, Ticket ticket) {
        super(methodName, args, ticket);
        this.target = expr;
        if (paramTypeNodes != null) {
            this.paramNodes = new ChainedResolver[paramTypeNodes.size()];
            paramTypeNodes.toArray(this.paramNodes);
        }
    }

    @Override
    public final Value resolveWith(Scope2 scope, AdHandlerManager adHandlerManager) {
        List<Object> arguments = evaluateArgs(scope, adHandlerManager);
        if ((this.target instanceof IdentifierExpression ? 36 : 70) != 70 && ((IdentifierExpression) this.target).getText().equals(decodeString("", new int[0], false).intern())) {
            int i = (counter + 23) % 128;
            seed7 = i;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                return adHandlerManager.getAdConfig().getRegistry().lookup(getName()).invoke(scope, adHandlerManager, arguments).setFlagged(true);
            }
            return adHandlerManager.getAdConfig().getRegistry().lookup(getName()).invoke(scope, adHandlerManager, arguments).setFlagged(false);
        }
        Value objectVal = this.target.resolve(scope, adHandlerManager);
        Object object = objectVal.getValue();
        if (object instanceof Executable) {
            return new Value(((Executable) object).invoke(getName(), arguments, adHandlerManager.getCallbackHandler(), scope));
        }
        if (object instanceof ContextualExecutable) {
            return new Value(((ContextualExecutable) object).invokeWithInterpreter(adHandlerManager, getName(), arguments, scope));
        }
        try {
            Method method;
            if (this.paramNodes != null) {
                ChainedResolver[] nodes = this.paramNodes;
                ArrayList<Class> params = new ArrayList<>();
                int index = 0;
                while (index < nodes.length) {
                    int i1 = counter + 111;
                    seed7 = i1 % 128;
                    if (i1 % 2 == 0) {
                        params.add((Class) nodes[index].resolve(scope, adHandlerManager).getValue());
                        index += 51;
                        continue;
                    }
                    params.add((Class) nodes[index].resolve(scope, adHandlerManager).getValue());
                    index++;
                }
                method = ReflectUtils.resolveMethod(object, getName(), params);
            } else {
                method = ReflectUtils.findMethod(object, getName(), arguments);
                int i2 = counter + 119;
                seed7 = i2 % 128;
            }
            if (method == null) {
                Logger.logError(adHandlerManager.getLogTag(), decodeString("", new int[0], true).intern() + getName() + paramsString() + decodeString("", new int[0], false).intern() + arguments, null);
                throw new NoSuchMethodException(decodeString("", new int[0], true).intern() + getName() + paramsString() + decodeString("", new int[0], false).intern() + arguments);
            }
            return new Value(method.invoke(object, arguments.toArray()));
        } catch (IllegalAccessException e) {
            Logger.logError(adHandlerManager.getLogTag(), decodeString("", new int[0], true).intern() + toString(), e);
            return null;
        } catch (IllegalArgumentException e) {
            Logger.logError(adHandlerManager.getLogTag(), decodeString("", new int[0], true).intern() + toString(), e);
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final String toString() {
        String formatCall;
        int i = counter + 77;
        seed7 = i % 128;
        if ((i % 2 == 0 ? 60 : 95) != 60) {
            formatCall = formatCall(getOperands());
        } else {
            formatCall = formatCall(getOperands());
            int i2 = 88 / 0;
        }
        int i3 = counter + 37;
        seed7 = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return formatCall;
    }

    @Override
    final String formatCall(Object[] objects) {
        String format = this.target + decodeString("", new int[0], true).intern() + getName() + paramsString() + decodeString(null, new int[0], true).intern() + joinParts(objects) + decodeString("", new int[0], true).intern();
        int i = (counter + 33) % 128;
        seed7 = i;
        if ((i % 2 == 0 ? 89 : 40) != 89) {
            return format;
        }
        int length = ((Object[]) null).length;
        return format;
    }

    private String paramsString() {
        if (this.paramNodes != null) {
            String str = decodeString("", new int[0], false).intern() + joinParts(this.paramNodes) + decodeString("", new int[0], false).intern();
            int i = (seed7 + 55) % 128;
            counter = i;
            if ((i % 2 != 0 ? 37 : 55) == 55) {
                return str;
            }
            int length = ((Object[]) null).length;
            return str;
        }
        int i2 = (seed7 + 125) % 128;
        counter = i2;
        if ((i2 % 2 != 0 ? 78 : 47) != 78) {
            return "";
        }
        int length2 = ((Object[]) null).length;
        return "";
    }

    @Override
    public final boolean equals(Object o) {
        int i = (seed7 + 5) % 128;
        counter = i;
        if (this == o) {
            return true;
        }
        if (o != null) {
            int i2 = (counter + 63) % 128;
            seed7 = i2;
            if ((i2 % 2 == 0 ? 97 : 84) != 97) {
                if (getClass() != o.getClass()) {
                    return false;
                }
            } else {
                Class<?> ownClass = getClass();
                Class<?> otherClass = o.getClass();
                int i3 = 65 / 0;
                if (ownClass != otherClass) {
                    return false;
                }
            }
            if (!super.equals(o)) {
                return false;
            }
            MethodInvoker2 methodInvoker2 = (MethodInvoker2) o;
            if (this.target != null ? !this.target.equals(methodInvoker2.target) : methodInvoker2.target != null) {
                return false;
            }
            if (this.paramNodes != null) {
                int i4 = (seed7 + 45) % 128;
                counter = i4;
                if (i4 % 2 != 0) {
                    boolean equals = this.paramNodes.equals(methodInvoker2.paramNodes);
                    int i5 = 94 / 0;
                    return equals;
                }
                return this.paramNodes.equals(methodInvoker2.paramNodes);
            }
            if (methodInvoker2.paramNodes == null) {
                return true;
            }
            int i6 = (counter + 11) % 128;
            seed7 = i6;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = (seed7 + 35) % 128;
        counter = i;
        int hashCode = ((super.hashCode() * 31) + ((this.target != null ? 1 : 0) != 1 ? 0 : this.target.hashCode())) * 31;
        int paramsHash = 0;
        ChainedResolver[] nodes = this.paramNodes;
        if (nodes != null) {
            int i5 = seed7 + 67;
            counter = i5 % 128;
            if (i5 % 2 != 0) {
                paramsHash = nodes.hashCode();
                int i6 = 70 / 0;
            } else {
                paramsHash = nodes.hashCode();
            }
        } else {
            int i5 = seed7 + 123;
            counter = i5 % 128;
        }
        return hashCode + paramsHash;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decodeString(String encoded, int[] params, boolean reverse) {
        try {
            Object source = encoded;
            int i = counter + 99;
            seed7 = i % 128;
            if ((i % 2 == 0 ? 80 : 78) != 80) {
                if (encoded != null) {
                    source = encoded.getBytes("");
                }
            } else {
                int length = ((Object[]) null).length;
                if (encoded != null) {
                    source = encoded.getBytes("");
                }
            }
            byte[] flags = (byte[]) source;
            int index = 0;
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            char[] decoded;
            if (flags != null) {
                int i9 = counter + 81;
                seed7 = i9 % 128;
                int j;
                char previous;
                if ((i9 % 2 == 0 ? 10 : 35) != 10) {
                    decoded = new char[length];
                    j = 0;
                    previous = '\0';
                } else {
                    decoded = new char[length];
                    j = 1;
                    previous = '\u0001';
                }
                for (; j < length; j++) {
                    if (flags[j] == 1) {
                        decoded[j] = (char) ((chars[j] << 1) + 1 - previous);
                    } else {
                        decoded[j] = (char) ((chars[j] << 1) - previous);
                    }
                    previous = decoded[j];
                }
            } else {
                decoded = chars;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                int i9 = counter + 27;
                seed7 = i9 % 128;
                for (int k = 0; k < length; k++) {
                    int i12 = seed7 + 125;
                    counter = i12 % 128;
                    result[k] = decoded[length - k - 1];
                }
                int i11 = counter + 61;
                seed7 = i11 % 128;
            } else {
                result = decoded;
            }
            if (delta > 0) {
                while (index < length) {
                    int i9 = seed7 + 95;
                    counter = i9 % 128;
                    if (i9 % 2 != 0) {
                        result[index] %= params[4];
                        index += 127;
                        continue;
                    }
                    result[index] -= params[2];
                    index++;
                }
            }
            return new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
