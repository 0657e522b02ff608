/*
 * Finds fields by reflection and uses those lookups to put hook wrappers around click, touch,
 * completion and prepared listeners. A field can be found in three ways: a String field whose
 * value matches a regex, a field whose type name starts with a prefix, or a field accepted by a
 * Signature filter through FieldMatcher. The instance lookups share cachedFields, filter and
 * matcher and guard them with a lock on UrlHelper.class, so each lookup clears what the previous
 * one left. addMatchingFields gathers candidates from declared fields or from
 * collectHierarchyFields, keeps the fields the matcher accepts and makes them accessible. The wrap
 * methods leave an existing hook in place, and the two media wrappers log reflection failures
 * through TraceLogger instead of throwing.
 */
package com.dralatec.traceback.ads;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 通过反射查找字段，并为视图和媒体播放器包装监听器。
 * 持有一个 {@link Rect} 类型的成员变量。
 *
 */
public final class FieldFinder {

    private static int nextIndex = 1;
    private static int lastIndex = 0;
    /**
     * decodeString clones this key table before each call, so whatever BlockCipher.processBlock
     * does to its copy leaves this array unchanged for later calls.
     */
    private static int[] keyTable = {1536550198, 1238178584, 1263355276, 1878487999, -309855934, 430090297, 1718018739, 109403749, 1111678892, -812102488, -903110246, 311825551, -1849227848, -985088882, 983663439, -211248844, 2026729815, -652228436};

    /**
     * Signature reused by findFieldByParams. Every call reconfigures it, so it holds only the
     * parameters of the latest call.
     */
    private Signature filter;
    /**
     * Result buffer shared by findFieldByTypeName and findFieldByFilter. It is cleared at the
     * start of each lookup, and only its first entry is handed back.
     */
    private List<Field> cachedFields;
    /**
     * FieldMatcher reused by collectFields; setFilter restarts its skip countdown before each
     * scan.
     */
    private FieldMatcher matcher;
    /**
     * Scratch rect for isViewGloballyVisible, reused across calls so no Rect is allocated per
     * check.
     */
    private Rect hitRect = new Rect();


    /**
     * 在 {@code type} 声明的静态字符串字段中查找值匹配正则表达式的字段。
     *
     * @param type  要查找的类
     * @param expr  字段值的正则表达式
     * @return 匹配的字段值，未找到时为 null
     */
    public static String findStringField(Class type, String expr) {
        int index = lastIndex + 9;
        nextIndex = index % 128;
        // A null instance lets only static fields be read. Field.get(null) on an instance field
        // throws, and searchStringField catches that and skips the field.
        String value = searchStringField(null, type, expr);
        if (index % 2 == 0) {
            ((FieldFinder) null).superHashCode();
        }
        return value;
    }

    /**
     * 在 {@code instance} 的字符串字段中查找值匹配正则表达式的字段。
     *
     * @param instance          对象
     * @param valueRegex        字段值的正则表达式
     * @return 匹配的字段值，未找到时为 null
     */
    public static String findStringValue(Object instance, String valueRegex) {
        int index = nextIndex + 89;
        lastIndex = index % 128;
        // instance must be non-null because its runtime class is used. Only fields declared on
        // that exact class are searched, not inherited ones.
        String value = searchStringField(instance, instance.getClass(), valueRegex);
        int value_index = lastIndex + 109;
        nextIndex = value_index % 128;
        if (value_index % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * 遍历 {@code type} 声明的字符串字段，返回第一个值匹配正则表达式的字段值。
     *
     * @param instance          对象
     * @param type              类
     * @param expr              正则表达式
     * @return 字符串
     */
    private static String searchStringField(Object instance, Class type, String expr) {
        int field_index = lastIndex + 1;
        nextIndex = field_index % 128;
        // getDeclaredFields returns only the fields declared directly on type, never those of its
        // superclasses.
        Field[] fields = (field_index % 2 == 0 ? type.getDeclaredFields() : type.getDeclaredFields());
        for (int index = field_index % 2 == 0 ? 1 : 0; index < fields.length; index++) {
            int index1;
            // Only fields whose declared type is exactly String qualify; a field typed as
            // CharSequence or Object is never read, even if it holds a String.
            if (fields[index].getType().equals(String.class)) {
                fields[index].setAccessible(true);
                try {
                    String value = (String)fields[index].get(instance);
                    // matches() requires the whole value to fit expr, so "ad.*" accepts "ad123"
                    // but rejects "my ad". Null values are skipped, and the pattern is recompiled
                    // for each candidate.
                    if (value != null && Pattern.compile(expr).matcher(value).matches()) {
                        index1 = nextIndex + 117;
                        lastIndex = index1 % 128;
                        if (index1 % 2 != 0) {
                            int unused = 99 / 0;
                        }
                        return value;
                    }
                } catch (Exception e) {
                    // Fields that cannot be read, such as instance fields when instance is null,
                    // are ignored and the scan moves on.
                    continue;
                }
                index1 = nextIndex + 83;
                lastIndex = index1 % 128;
            }
        }
        // null when no String field of type has a value matching expr.
        return null;
    }

    /**
     * 查找 {@code type} 声明的字段中第一个类型名以 {@code fieldTypePrefix} 开头（忽略大小写）的字段。
     *
     * @param type             要查找的类
     * @param fieldTypePrefix  字段类型名前缀
     * @return 字段，未找到时为 null
     */
    public final Field findFieldByTypeName(final Class type, final String fieldTypePrefix) {
        // Compares against the fully qualified type name in lowercase, so the prefix
        // "android.media" matches a field of type android.media.MediaPlayer. This matcher has no
        // filter, so addMatchingFields scans only type's declared fields.
        FieldMatcher fieldMatcher = new FieldMatcher(){
            @Override
            public final boolean accepts(Field field) {
                return field.getType().getName().toLowerCase().startsWith(fieldTypePrefix.toLowerCase());
            }
        };
        // All lookups lock the same monitor, so two threads cannot clear or fill cachedFields
        // under each other.
        synchronized (UrlHelper.class) {
            if (cachedFields == null) {
                cachedFields = new ArrayList<>();
            }
            cachedFields.clear();
            addMatchingFields(type, fieldMatcher, cachedFields);
            // The first match comes back in the order getDeclaredFields reported. The Field object
            // stays usable, but the list holding it is cleared by the next lookup.
            return cachedFields.isEmpty()? null : cachedFields.get(0);
        }
    }

    /**
     * 用给定参数配置共享的过滤器，并查找第一个符合条件的字段。
     *
     * @param type                  要查找的类
     * @param fieldType             字段类型
     * @return 字段，未找到时为 null
     */
    public final <T> Field findFieldByParams(Class type, Class<T> fieldType, int requiredModifiers, boolean
            recursiveSuper, int followingFields, int index, boolean start, int countFields) {
        synchronized (UrlHelper.class) {
            if (filter == null) {
                filter = new Signature();
            }
            // Configuring the shared filter and searching with it inside one lock keeps another
            // thread from reconfiguring it in between. The nested lock in findFieldByFilter is
            // allowed because Java monitors are reentrant.
            filter.configure(fieldType, requiredModifiers, recursiveSuper, followingFields, index, start, countFields);
            return findFieldByFilter(type, filter);
        }
    }

    /**
     * 根据指定 {@code filter} 过滤器查找满足条件的第一个字段。
     *
     * @param type      要查找的类
     * @param filter    过滤器
     * @return 字段，未找到时为 null
     */
    public final Field findFieldByFilter(Class type, Signature filter) {
        synchronized (UrlHelper.class) {
            if (cachedFields == null) {
                cachedFields = new ArrayList<>();
            }
            cachedFields.clear();
            collectFields(type, filter, cachedFields);
            return cachedFields.isEmpty()? null : cachedFields.get(0);
        }
    }

    /**
     * 根据指定 {@code filter} 过滤器列出所有满足条件的字段。
     *
     * @param type      要查找的类
     * @param filter    过滤器
     * @return 字段列表
     */
    public final List<Field> listFieldsByFilter(Class type, Signature filter) {
        // Uses a fresh list instead of cachedFields, so the caller owns every match and later
        // lookups never clear it.
        List<Field> resultList = new ArrayList<>();
        collectFields(type, filter, resultList);
        int index = nextIndex + 5;
        lastIndex = index % 128;
        if (index % 2 != 0) {}
        return resultList;
    }

    /**
     * Points the shared matcher at filter and appends each accepted field to resultList. The lock
     * keeps concurrent scans from resetting each other's skip countdown.
     */
    private void collectFields(Class type, Signature filter, List<Field> resultList) {
        synchronized (UrlHelper.class) {
            if (matcher == null) {
                matcher = new FieldMatcher();
            }
            matcher.setFilter(filter);
            addMatchingFields(type, matcher, resultList);
        }
    }

    /**
     * 新建一个过滤器构建器
     *
     * @return 过滤器构建器
     */
    public static Signature.Builder newFilterBuilder() {
        Signature.Builder builder = new Signature.Builder();
        int field_index = nextIndex + 35;
        lastIndex = field_index % 128;
        if (field_index % 2 != 0) {
            ((FieldFinder) null).superHashCode();
        }
        return builder;
    }

    /**
     * Tells whether any part of view is visible on screen. getGlobalVisibleRect overwrites hitRect
     * with the visible area in root coordinates, replacing what getHitRect stored, and returns
     * false when the view is fully clipped or hidden.
     */
    public final boolean isViewGloballyVisible(View view) {
        int index = lastIndex + 33;
        nextIndex = index % 128;
        if (index % 2 != 0) {}
        view.getHitRect(hitRect);
        boolean isVisible_ = view.getGlobalVisibleRect(hitRect);
        int hit_index = nextIndex + 107;
        lastIndex = hit_index % 128;
        if (hit_index % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return isVisible_;
    }

    /**
     * Installs a ClickHook holding the view's current click listener and callback. A listener that
     * is already a ClickHook is left alone, so repeated calls wrap only once.
     */
    public static void wrapClickListener(View view, ClickHook.Listener callback) {
        View.OnClickListener listener = MediaListeners.getOnClickListener(view);
        if (!(listener instanceof ClickHook)) {
            view.setOnClickListener(new ClickHook(listener, callback));
            int index = lastIndex + 57;
            nextIndex = index % 128;
            if (index % 2 != 0) {}
        }
        int listener_index = nextIndex + 17;
        lastIndex = listener_index % 128;
        if (listener_index % 2 != 0) {}
    }

    /**
     * Same pattern for touch. A TouchHook wraps the current touch listener unless the listener
     * already is a TouchHook, which prevents nested hooks.
     */
    public static void wrapTouchListener(View view, TouchHook.Listener callback) {
        View.OnTouchListener onTouchListener = MediaListeners.getOnTouchListener(view);
        if (!(onTouchListener instanceof TouchHook)) {
            view.setOnTouchListener(new TouchHook(onTouchListener, callback));
            int touch_index = nextIndex + 59;
            lastIndex = touch_index % 128;
            if (touch_index % 2 != 0) {}
        }
        int viewIndex = lastIndex + 3;
        nextIndex = viewIndex % 128;
        if (viewIndex % 2 != 0) {}
    }

    /**
     * Finds a MediaPlayer.OnCompletionListener field on type, with recursiveSuper set to true, and
     * reads its value from instance. It then writes back a CompletionHook that keeps the old
     * listener and forwards completions to listener.
     */
    public final void wrapCompletionListener(Class type, Object instance, final MediaPlayer.OnCompletionListener
            listener) {
        MediaPlayer.OnCompletionListener completionListener;
        try {
            Field field = findFieldByParams(type, MediaPlayer.OnCompletionListener.class, 0, true, 0, 16, false, 0);
            if (field == null) {
                // No matching field means there is nothing to wrap, so the call ends quietly.
                return;
            }
            int file_index = nextIndex + 81;
            lastIndex = file_index % 128;
           MediaPlayer.OnCompletionListener wrapListener = (MediaPlayer.OnCompletionListener)field.get(instance);
            if (file_index % 2 != 0) {
                int unused = 40 / 0;
            }
           // Already wrapped; returning here keeps hooks from stacking when this is called again
           // for the same instance.
           if (wrapListener instanceof CompletionHook) {
               return;
           }
           completionListener = wrapListener;
           // The hook keeps the prior value, which may be null if the field was unset. The adapter
           // drops the wrapper argument and passes only the MediaPlayer to listener.
           field.set(instance, new CompletionHook(completionListener, new CompletionHook.Listener() {
               @Override
               public final void onCompletion(CompletionHook wrapper, MediaPlayer mediaPlayer) {
                   listener.onCompletion(mediaPlayer);
               }
           }));
           int playerIndex = nextIndex + 33;
           lastIndex = playerIndex % 128;
           if (playerIndex % 2 != 0) {

           }
        } catch (Exception e) {
            // Reflection errors such as IllegalAccessException or a mismatched instance are logged
            // together with the exception instead of being rethrown.
            TraceLogger.logError(
                    decodeString(new int[]{-766024377, 278749562, -249858683, 226219541, -1484621047, -906064780, 699582830, -576992964, 1021670550, -187836830}, 18).intern(),
                    decodeString(new int[]{-1640596952, 640908825, 887829434, -1078518410, -1017933602, 2118551325, -1172910396, 1039428172, 1807830909, -1639051450, 1662777107, 1432586580, 2131946422, -1709319605, -1133230825, 9890038, -191961791, -1635037876, 63894575, -1607680256, 1245315408, 1771046342}, 41)
                            .intern(), e, false);
        }
    }

    /**
     * Looks up the OnPreparedListener field through a Signature that targets
     * MediaPlayer.OnPreparedListener, scanning VideoView and the shared cachedFields. It replaces
     * the field's value on view with a PreparedHook around the prior listener. view must be a
     * VideoView or a subclass, otherwise field.get throws and the error is logged.
     */
    public final void wrapPreparedListener(View view, final MediaPlayer.OnPreparedListener listener) {
        try {
            Field field = findFieldByFilter(VideoView.class, new Signature.Builder()
                    .target(MediaPlayer.OnPreparedListener.class).build());
            if (field != null) {
                final MediaPlayer.OnPreparedListener onPreparedListener = (MediaPlayer.OnPreparedListener)field.get(view);
                // A listener that is already a PreparedHook is kept as is, so a second call does
                // not add a second layer.
                if (!(onPreparedListener instanceof PreparedHook)) {
                    field.set(view, new PreparedHook(onPreparedListener, new PreparedHook
                            .Listener() {
                        @Override
                        public final void onPrepared(PreparedHook preparedListenerWrapper, MediaPlayer mediaPlayer) {
                            listener.onPrepared(mediaPlayer);
                        }
                    }));
                    int field_index = lastIndex + 41;
                    nextIndex = field_index % 128;
                    if (field_index % 2 == 0) {}

                }
            }
            int index = lastIndex + 55;
            nextIndex = index % 128;
            if (index % 2 == 0) {

            }
        } catch (Exception e) {
            TraceLogger.logError(
            decodeString(new int[]{-766024377, 278749562, -249858683, 226219541, -1484621047, -906064780, 699582830
                    , -576992964, 1021670550, -187836830}, 18).intern(),
            decodeString(new int[]{-1640596952, 640908825, 887829434, -1078518410, -1017933602, 2118551325, -1172910396
                    , 1039428172, 1807830909, -1639051450, 1069432210, 1617812778, 1130339600, -1453423155, 1288402719,
                    -658011163, -878600612, -628275166, -1129969372, 2119824352}, 39).intern(), e, false);
        }
    }

    /**
     * Climbs from type to the first class that ReflectUtils.isInAllowedPackage accepts for list2
     * and collects that class's declared and public fields. When flag is true it also adds the
     * fields of up to extra superclasses above it. For C extends B extends A with C accepted, flag
     * true and extra 1 yields C's and B's fields but not A's.
     */
    public static Field[] collectHierarchyFields(Class type, boolean flag, int extra, List<String> list2) {
        while (type != null && !ReflectUtils.isInAllowedPackage(type, list2)) {
            int array_index = nextIndex + 51;
            lastIndex = array_index % 128;
            if (array_index % 2 != 0) {
            }
            type = type.getSuperclass();
        }

        // An empty array is returned when no class in the chain is accepted.
        Field[] fields = new Field[0];
        if (type != null) {
            fields = ReflectUtils.concatFields(type.getDeclaredFields(), type.getFields());
            if (flag) {
                type = type.getSuperclass();
                int i = 0;
                // i starts at 0 and only grows, so extra 0 adds no superclass and a negative extra
                // never stops the walk before the top of the hierarchy.
                while (type != null && i != extra) {
                    fields = ReflectUtils.concatFields(ReflectUtils.concatFields(fields, type.getDeclaredFields()), type.getFields());
                    type = type.getSuperclass();
                    int index__ = i + 1;
                    i = index__;
                }
            } else {
                int index_ = nextIndex + 97;
                lastIndex = index_ % 128;
                if (index_ % 2 == 0) {}

            }
        }
        return fields;
    }

    private static void addMatchingFields(Class type, FieldMatcher matcher, List<Field> resultList) {
        int field_index = nextIndex + 1;
        lastIndex = field_index % 128;
        if (field_index % 2 != 0) {}
        FieldQuery query = matcher.getFilter();
        Field[] fields;
        // The hierarchy walk is used only when the filter asks for superclass fields; otherwise
        // only type's declared fields are tested.
        if (query != null && query.isFlag()) {
            fields = FieldFinder.collectHierarchyFields(type, query.isFlag(), query.getExtra(), null);
        } else {
            fields = type.getDeclaredFields();
            int declared_index = lastIndex + 45;
            nextIndex = declared_index % 128;
        }
        // Order matters because FieldMatcher.accepts counts down skipped matches, so the order of
        // this array decides which match is accepted first.
        for (Field field : fields) {
            if (matcher.accepts(field)) {
                int bias = nextIndex + 67;
                lastIndex = bias % 128;
                if (bias % 2 != 0) {}
                // Accepted fields are made accessible so callers can get and set private fields
                // directly.
                field.setAccessible(true);
                resultList.add(field);
            }
        }

    }

    /**
     * Turns packed ints back into text. Each int gives two chars, high 16 bits first, and each
     * pair of ints forms a four-char block run through BlockCipher.processBlock with a fresh copy
     * of keyTable. The result is cut to its first bias chars, so data is read two ints at a time,
     * and a 10-int array yields 20 chars of which bias 18 keeps 18.
     */
    private static String decodeString(int[] data, int bias) {
        int decode_index = lastIndex + 43;
        nextIndex = decode_index % 128;
        char[] outputString;
        if (decode_index % 2 != 0) {
            outputString = new char[4];
        } else {
            outputString = new char[2];
        }
        char[] fieldTable = new char[data.length << 1];
        int[] table = (int[]) keyTable.clone();
        int fieldIndex = 0;
        while (fieldIndex < data.length) {
            // The right shift followed by the char cast keeps bits 16 to 31, and the plain cast on
            // the next line keeps bits 0 to 15.
            outputString[0] = (char)(data[fieldIndex] >> 16);
            outputString[1] = (char)data[fieldIndex];
            outputString[2] = (char)(data[fieldIndex + 1] >> 16);
            outputString[3] = (char)data[fieldIndex + 1];
            BlockCipher.processBlock(outputString, table, false);
            int inputIndex = fieldIndex << 1;
            int index__ = inputIndex + 1;
            fieldTable[inputIndex] = outputString[0];
            int index___ = index__ + 1;
            fieldTable[index__] = outputString[1];
            fieldTable[index___] = outputString[2];
            fieldTable[index___ + 1] = outputString[3];
            fieldIndex += 2;
            int field_index = lastIndex + 81;
            nextIndex = field_index % 128;
            if (field_index % 2 != 0) {}
        }
        return new String(fieldTable, 0, bias);
    }

    /**
     * Accepts a field when its modifiers contain every bit of getKind and none of getIntValue, and
     * its type is not listed in getClasses. Its type must also equal getTargetClass (isEnabled) or
     * be assignable to it. The first getPosition such matches are skipped, so position 2 accepts
     * the third match, and every later match is accepted as well.
     */
    class FieldMatcher {
        private Signature filter;
        private int remaining;

        public final void setFilter(Signature signature) {
            this.filter = signature;
            // Restarting the countdown here makes each scan skip from the filter's position again;
            // without it a previous scan's leftover count would carry over.
            remaining = this.filter.getPosition();
        }

        public final Signature getFilter() {
            return filter;
        }

        public boolean accepts(Field field) {
            if (filter != null && (field.getModifiers() & filter.getKind()) == filter.getKind() &&
                    (field.getModifiers() & filter.getIntValue()) == 0) {
                // The exclusion list takes precedence, so a listed type is rejected even when it
                // equals the target class.
                if (filter.getClasses().contains(field.getType()))
                    return false;
                // With target Object and isEnabled false, a String field matches; with isEnabled
                // true, only fields declared as Object match.
                boolean returnValue = filter.isEnabled() ? field.getType().equals(filter.getTargetClass())
                        : filter.getTargetClass().isAssignableFrom(field.getType());
                if (returnValue) {
                    if (remaining == 0) {
                        return true;
                    } else {
                        remaining = remaining - 1;
                    }
                }
            }
            return false;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
