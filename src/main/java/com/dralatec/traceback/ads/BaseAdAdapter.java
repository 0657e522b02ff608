package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Base adapter that dispatches named methods to registered handlers.
 */
public abstract class BaseAdAdapter extends ReflectionBase implements Executable {
    /**
     * Event handler function.
     */
    interface Handler {
        /**
         * Handle event specified by params.
         *
         * @param params   event input parameters.
         * @param callback callback passed along with the request.
         * @return return value from handler.
         */
        Object handle(List<Object> params, EventCallback callback);
    }

    /**
     * Encoded string data.
     */
    private static char[] stringData = {};

    /**
     * Mask used when decoding strings.
     */
    private static long stringMask = 57261383453226890L;

    /**
     * Adapter name.
     */
    private String name;

    /**
     * Event handlers.
     */
    private Map<String, Handler> handlers;

    /**
     * Tag for logging.
     */
    private String tag;

    /**
     * Agent reference.
     */
    private IAgent agent;

    /**
     * Constructor.
     *
     * @param tag    tag for logging.
     * @param agent  agent reference.
     */
    public BaseAdAdapter(String tag, IAgent agent) {
        this.tag = tag;
        this.agent = agent;
    }

    /**
     * set adapter name
     *
     * @param name adapter name.
     */
    public final void setName(String name) {
        this.name = name;
    }


    /**
     * retrieve adapter name.
     *
     * @return adapter name, or the default name when none was set.
     */
    public String getName() {
        return (name == null) ? defaultName() : name;
    }

    /**
     * Query if the name was explicitly specified.
     *
     * @return true if the name was explicitly specified, false otherwise.
     */
    public final boolean hasName() {
        return name != null;
    }

    /**
     * Name used when none was set.
     *
     * @return default name.
     */
    public abstract String defaultName();

    /**
     * Register all event handlers.
     */
    public final void registerHandlers() {
        handlers = createHandlers();
        final BaseAdAdapter instance = this;
        handlers.put(decode(0, '\uc2b9', 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, EventCallback callback) {
                instance.setName((String) argumentOf(params, 0, String.class));
                return instance.name;
            }
        });
        handlers.put(decode(17, '\0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, EventCallback callback) {
                return instance.hasName();
            }
        });
        handlers.put(decode(36, '\u8c9f', 8).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> params, EventCallback callback) {
                return instance.resolveClassOrPrimitive((String) params.get(0), false);
            }
        });
    }

    /**
     * Creates event handlers  map.
     */
    abstract Map<String, Handler> createHandlers();

    /**
     * Executes the handler registered for the given method.
     *
     * @param method   name of the method to execute.
     * @param params   request parameters.
     * @param callback callback passed to the handler.
     * @param self     scope argument (unused).
     * @return handler result, or null when no handler exists or it failed.
     */
    @Override
    public final Object invoke(String method, List<Object> params, EventCallback callback, Scope2 self) {
        Handler handler = handlers.get(method);
        try {
            if (handler != null) {
                return handler.handle(params, callback);
            }
            Logger.logError(tag, decode(44, '\u11ed', 31).intern() + method + decode(75, '\u99fb', 23).intern(), null);
            return null;
        }
        catch (Exception e) {
            Logger.logError(tag, decode(44, '\u11ed', 31).intern() + method + decode(98, '\0', 1).intern(), e);
            return null;
        }
    }

    /**
     * retrieve class with given name without throwing an exception.
     *
     * @param className name of the class to retrieve.
     * @return class object when class exists, null otherwise.
     */
    public final Class findClassSafely(String className) {
        try {
            if (!Prode.isEnabled()) {
                return resolveClassOrPrimitive(className, false);
            }
            return findClass(className);
        }
        catch (Throwable e) {
            return null;
        }
    }

    /**
     * resolve class by name.
     *
     * @param clsName class name
     * @return class or null when class not found
     */
    public final Class resolveClass(String clsName) {
        return resolveClassOrPrimitive(clsName, true);
    }

    /**
     * resolve class by name, mapping some names to primitive classes.
     *
     * @param clsName    class name
     * @param logFailure whether to produce error logs upon failure
     * @return class or null when not found
     */
    private Class resolveClassOrPrimitive(String clsName, boolean logFailure) {
        try {
            if (clsName.contains(decode(99, '\0', 1).intern())) {
                return ReflectUtils.loadClass(clsName, logFailure);
            }
            if (clsName.equals(decode(100, '\u1ef8', 3).intern())) {
                return int.class;
            }
            if (clsName.equals(decode(118, '\0', 4).intern())) {
                return boolean.class;
            }
            if (clsName.equals(decode(103, '\0', 4).intern())) {
                return long.class;
            }
            if (clsName.equals(decode(113, '\0', 5).intern())) {
                return float.class;
            }
            if (clsName.equals(decode(107, '\0', 6).intern())) {
                return double.class;
            }
            if (clsName.equals(decode(126, '\0', 4).intern())) {
                return byte.class;
            }
            if (clsName.equals(decode(122, '\0', 4).intern())) {
                return char.class;
            }
            if (clsName.equals(decode(134, '\u0fd0', 5).intern())) {
                return short.class;
            }
            if (clsName.equals(decode(130, '\0', 4).intern())) {
                return void.class;
            }
            return findClass(clsName);
        }
        catch (Throwable e) {
            if (logFailure) {
                Logger.logError(tag, decode(139, '\ub0ea', 6).intern() + clsName + decode(145, '\u20c8', 10).intern(), e);
            }
            return null;
        }
    }

    /**
     * retrieve class with given name.
     *
     * @param className name of the class to retrieve.
     * @return class object.
     */
    abstract Class findClass(String className);

    /**
     * Sends an event through the callback, with the sink prepended to the values.
     *
     * @param adapter  sink passed as the first event value.
     * @param callback callback that receives the event.
     * @param event    event name.
     * @param values   event values.
     */
    final void sendEvent(ValueProvider adapter, EventCallback callback, String event, Object... values) {
        try {
            List<Object> params = new ArrayList<>(Arrays.asList(values));
            params.add(0, adapter);
            callback.onEvent(event, params);
        }
        catch (Throwable e) {
            Logger.logError(tag, decode(155, '\0', 9).intern() + this, e);
        }
    }

    /**
     * Retrieves the agent passed to the constructor.
     *
     * @return agent.
     */
    final IAgent getAgent() {
        return agent;
    }

    /**
     * Decodes a string from the encoded string data.
     */
    private static String decode(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (stringData[offset + index] ^ index * stringMask ^ key);
        }
        return new String(chars);
    }
}
