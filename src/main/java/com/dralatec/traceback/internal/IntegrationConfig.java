/*
 * Parses one integration's JSON text into named fields and builds further views of it on demand.
 * The constructor parses the text and reads name, title, description, category and url under keys
 * made by decodeString. If parsing fails, the error is logged with whatever name was read so far,
 * and the later fields stay null. getRules, getInfo, getEntries and getTags each build their
 * result from a member of the stored JSONObject on the first call and keep it in a field for later
 * calls. findMatch caches the value it picks for a version string in the same way.
 */
package com.dralatec.traceback.internal;

import com.dralatec.traceback.ads.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IntegrationConfig {
    // Call counters updated by the accessors.
    private static int cycleCounter = 1;
    private static int lastCycle;
    /**
     * Filled on the first getEntries call and keyed by the member names of one sub-object.
     */
    private Map<String, ConfigEntry> entries;
    /**
     * Built once by getRules, with parent passed in as its parent set.
     */
    private RuleSet rules;
    private JSONObject json;
    private String name;
    private String title;
    private String description;
    private String category;
    private String url;
    private RuleSet parent;
    private ConfigInfo info;
    private List<String> tags;
    /**
     * Once findMatch stores a non-null value here, every later call returns it whatever scrVersion
     * it is given.
     */
    private String cachedValue;
    private static char[] encodedChars = {};
    /**
     * Multiplied by each char's index and mixed into that char by decodeString.
     */
    private static long xorKey = -4623366261145859312L;

    public IntegrationConfig(String json, RuleSet parent) {
        try {
            this.json = new JSONObject(json);
            this.parent = parent;
            this.name = this.json.optString(decodeString(0, '\u74a2', 4).intern());
            this.title = this.json.optString(decodeString(4, '\000', 11).intern());
            this.description = this.json.optString(decodeString(15, '\000', 7).intern());
            this.category = this.json.optString(decodeString(22, '\u578c', 6).intern());
            this.url = this.json.optString(decodeString(28, '\u72d7', 6).intern());
        } catch (Throwable e) {
            // name is still null here when the text failed to parse as JSON.
            Logger.logError(this.name, decodeString(34, '\u7fcc', 31).intern(), e);
        }
    }

    public final String getName() {
        // Both branches read the same name; step only moves lastCycle.
        int step = cycleCounter + 109;
        lastCycle = step % 128;
        String s;
        if ((step % 2 != 0 ? 97 : 44) != 97) {
            s = name;
        } else {
            s = name;
            try {
                int trap = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    public final String getTitle() {
        int step = lastCycle + 67;
        cycleCounter = step % 128;
        String s;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            s = title;
        } else {
            s = title;
            try {
                ((IntegrationConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = cycleCounter + 51;
        lastCycle = nextStep % 128;
        int nextParity = nextStep % 2;
        return s;
    }

    public final String getDescription() {
        int step = cycleCounter + 43;
        lastCycle = step % 128;
        int parity = step % 2;
        String s = description;
        int nextStep = lastCycle + 125;
        cycleCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return s;
    }

    public final String getCategory() {
        int step = cycleCounter + 93;
        lastCycle = step % 128;
        String s;
        if ((step % 2 != 0 ? 22 : 70) != 22) {
            s = category;
        } else {
            s = category;
            try {
                ((IntegrationConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    public final String getUrl() {
        int step = cycleCounter + 93;
        lastCycle = step % 128;
        int parity = step % 2;
        String s = url;
        int nextStep = lastCycle + 115;
        cycleCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return s;
    }

    /**
     * On the first call, each member of one sub-object becomes a Rule, and the map of rules is
     * wrapped in a RuleSet with parent and true. The strings of one array are then declared on
     * that set.
     */
    public final RuleSet getRules() {
        if (this.rules == null) {
            final IntegrationConfig owner = this;
            this.rules = new RuleSet(JsonUtils.mapValues(this.json.optJSONObject(decodeString(65, '\000', 6).intern()),
                    new JsonUtils.ObjectValueReader<Object>() {
                // The anonymous reader has its own counters and table, which hide the outer
                // class's fields of the same names inside it.
                private static int lastCycle;
                private static int cycleCounter = 1;
                private static int charShift = 297;
                private static char[] encodedChars = {};
                private static boolean decodeFromChars = true;
                private static boolean decodeFromBytes = true;

                @Override
                public final Object read(JSONObject jsonObject, String key) {
                    Rule rule;
                    try {
                        String name = owner.name;
                        String ruleText = jsonObject.optString(key);
                        // The member's text is split into tokens, and a new ExpressionParser turns
                        // those tokens into the Rule.
                        List<Token> tokens = Tokenizer.tokenize(name, ruleText, ruleText);
                        rule = new ExpressionParser(name, ruleText).parse(tokens);
                    } catch (Throwable e) {
                        // A rule whose text fails to tokenize or parse is logged with its key and
                        // raw text, and read returns null for that key.
                        Logger.logError(owner.name, decodeText(null, 127, null, "").intern() + key + decodeText(null
                                    , 127, null, "").intern()
                                + jsonObject.optString(key), e);
                        return null;
                    }
                    int step = cycleCounter + 15;
                    lastCycle = step % 128;
                    if ((step % 2 != 0 ? 0 : 1) != 0) {
                        return rule;
                    }
                    try {
                        int trap = 99 / 0;
                        return rule;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                // The source is chosen by flags: the bytes of bytesText when decodeFromBytes is
                // set, else the chars of text when decodeFromChars is set, else codes. Elements
                // are taken from the last to the first, so the output reverses the input order.
                private static String decodeText(String text, int offset, int[] codes, String bytesText) {
                    try {
                        byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("") : bytesText);
                        int index = 0;
                        char[] chars = (char[]) ((text != null ? 0 : 1) != 1 ? text.toCharArray() : text);
                        char[] table = encodedChars;
                        int shift = charShift;
                        if (decodeFromBytes) {
                            int length = bytes.length;
                            char[] decoded = new char[length];
                            for (; (index < length ? 92 : 86) == 92; index++) {
                                int loopStep = cycleCounter + 35;
                                lastCycle = loopStep % 128;
                                int loopParity = loopStep % 2;
                                // Each byte plus offset indexes encodedChars, and charShift is
                                // subtracted from the char found there. In the other two paths,
                                // offset is subtracted from the index instead.
                                decoded[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                            }
                            String result = new String(decoded);
                            int nextStep = lastCycle + 23;
                            cycleCounter = nextStep % 128;
                            int nextParity = nextStep % 2;
                            return result;
                        }
                        if (decodeFromChars) {
                            int length = chars.length;
                            char[] decoded = new char[length];
                            for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
                                decoded[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
                            }
                            return new String(decoded);
                        }
                        int length = codes.length;
                        char[] decoded = new char[length];
                        for (; index < length; index++) {
                            decoded[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                        }
                        String result = new String(decoded);
                        int nextStep = cycleCounter + 7;
                        lastCycle = nextStep % 128;
                        int nextParity = nextStep % 2;
                        return result;
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                }

                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }), this.parent, true);
            // Runs only in the same first call that created the RuleSet, so the strings are
            // declared once per integration.
            this.rules.declareAll(JsonUtils.mapArray(this.json.optJSONArray(decodeString(71, '\000',
                    7).intern()), new JsonUtils.ArrayValueReader() {
                @Override
                public final Object itemAt(JSONArray jsonArray, int index) {
                    return StringPool.intern(jsonArray.optString(index));
                }
            }));
            int step = lastCycle + 35;
            cycleCounter = step % 128;
            if (step % 2 == 0) {}
        }
        RuleSet ruleSet = rules;
        int step = lastCycle + 13;
        cycleCounter = step % 128;
        if ((step % 2 == 0 ? 58 : 17) != 17) {
            try {
                int trap = 79 / 0;
                return ruleSet;
            } catch (Throwable e) {
                throw e;
            }
        }
        return ruleSet;
    }

    public final ConfigInfo getInfo() {
        int step = cycleCounter + 39;
        lastCycle = step % 128;
        int parity = step % 2;
        // The sub-object may be missing; ConfigInfo accepts null and then leaves its fields null.
        if (this.info == null) {
            this.info = new ConfigInfo(this.json.optJSONObject(decodeString(78, '\u2485', 9).intern()));
        }
        ConfigInfo configInfo = this.info;
        int nextStep = cycleCounter + 35;
        lastCycle = nextStep % 128;
        int nextParity = nextStep % 2;
        return configInfo;
    }

    public final Map<String, ConfigEntry> getEntries() {
        int step = cycleCounter + 47;
        lastCycle = step % 128;
        // In both branches an existing map is returned, so the build below runs only while entries
        // is null.
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            Map<String, ConfigEntry> map = entries;
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (map != null) {
                return entries;
            }
        } else if (entries != null) {
            return entries;
        }
        final IntegrationConfig owner = this;
        this.entries = JsonUtils.mapValues(this.json.optJSONObject(decodeString(87, '\ufac8', 9
                ).intern()), new JsonUtils.ObjectValueReader() {
            @Override
            public final Object read(JSONObject jsonObject, String key) {
                // Each entry gets this integration's name, its key and the member's value as an
                // object; optJSONObject gives null when the member is not an object.
                return new ConfigEntry(owner.name, key, jsonObject.optJSONObject(key));
            }
        });
        int nextStep = lastCycle + 119;
        cycleCounter = nextStep % 128;
        if (nextStep % 2 == 0) {}
        return entries;
    }

    public final List<String> getTags() {
        int step = lastCycle + 67;
        cycleCounter = step % 128;
        int parity = step % 2;
        // Tags are built once from one array, with each element taken as a string and interned.
        if (this.tags == null) {
            this.tags = JsonUtils.mapArray(this.json.optJSONArray(decodeString(96, '\u071d', 8).intern()), new JsonUtils.ArrayValueReader() {
                @Override
                public final Object itemAt(JSONArray jsonArray, int index) {
                    return StringPool.intern(jsonArray.optString(index));
                }
            });
            int nextStep = lastCycle + 81;
            cycleCounter = nextStep % 128;
            if (nextStep % 2 == 0) {}
        }
        return tags;
    }

    public final String findMatch(String scrVersion) {
        int step = cycleCounter + 123;
        lastCycle = step % 128;
        int parity = step % 2;
        // The search runs only while no value is cached, so a null result is searched again on the
        // next call.
        if ((this.cachedValue == null ? 1 : 0) != 0) {
            int mapStep = cycleCounter + 71;
            lastCycle = mapStep % 128;
            Map<String, String> versions;
            // The parity of mapStep picks which of two keys names the version map. A missing map
            // returns cachedValue, which is still null at this point.
            if (mapStep % 2 != 0) {
                versions = JsonUtils.toStringMap(this.json.optJSONObject(decodeString(80, '\ud25b', 32).intern()));
                if (versions == null) {
                    return this.cachedValue;
                }
            } else {
                versions = JsonUtils.toStringMap(this.json.optJSONObject(decodeString(104, '\ud25b', 18).intern()));
                if (versions == null) {
                    return this.cachedValue;
                }
            }
            List<String> keys = new ArrayList<String>(versions.keySet());
            // Keys are sorted with UrlHelper.compareVersions before the walk, so the last key that
            // passes the test below wins.
            Collections.sort(keys, new Comparator() {
                @Override
                public final int compare(Object o1, Object o2) {
                    return UrlHelper.compareVersions((String) o1, (String) o2);
                }
            });
            String deepLink = null;
            Iterator iterator = keys.iterator();
            while ((iterator.hasNext() ? 38 : 14) != 14) {
                int loopStep = lastCycle + 55;
                cycleCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                String versionKey = (String) iterator.next();
                // Each key at or below scrVersion replaces deepLink. For example, if
                // compareVersions orders dotted numbers numerically, keys 1.0, 2.0 and 3.0 with
                // scrVersion 2.5 keep the value of 2.0.
                if (UrlHelper.compareVersions(scrVersion, versionKey) >= 0) {
                    deepLink = versions.get(versionKey);
                }
            }
            // deepLink stays null when the map is empty or no key qualifies.
            this.cachedValue = deepLink;
        }
        return this.cachedValue;
    }

    // Decodes length chars of encodedChars from start with the given key.
    private static String decodeString(int start, char key, int length) {
        int step = lastCycle + 11;
        cycleCounter = step % 128;
        if (step % 2 == 0) {}
        char[] cArray = new char[length];
        for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
            // Each char is its table entry XOR i times xorKey XOR key, and the cast keeps only the
            // low 16 bits of that long. start plus length must stay within encodedChars.
            cArray[i] = (char) (encodedChars[start + i] ^ (long) i * xorKey ^ (long) key);
            int loopStep = lastCycle + 97;
            cycleCounter = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return new String(cArray);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
