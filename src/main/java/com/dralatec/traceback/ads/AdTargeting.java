/*
 * Gathers ad targeting values into seven string lists plus a creative type and renders them as a
 * JSONObject, all driven through the reflective invoke entry point. Each invoke call checks the
 * method name's hash and then its exact text, and then appends argument zero to one list, merges a
 * list argument into one, sets the creative type or returns the JSON. The lists keep insertion
 * order and refuse empty and repeated values, so every JSON array holds each value once. The log
 * tag and method names are built at runtime by decryptString from a static char table and key,
 * which the static initializer fills first.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects ad targeting values and serializes them to JSON.
 */
public final class AdTargeting extends ReflectionBase implements Executable {
    /**
     * Assigned once in the static block and used as the log tag on toJson's error path.
     */
    private static final String TAG;

    static {
        // Must run before the next line, because decryptString reads charTable and charKey; with
        // the order swapped the table would still be null.
        initTables();
        TAG = decryptString(253, '\0', 27).intern();
    }

    /**
     * {@link com.dralatec.traceback.Advertising.CreativeType} to target
     */
    private Advertising.CreativeType creativeType;

    /**
     * Targeted values
     */
    private List<String> keywords;
    /**
     * Written to JSON with the first item under a single key, and the whole list as an array as
     * well once there are two or more.
     */
    private List<String> categories;
    /**
     * Serialized the same way as categories: first item alone, full array only from two items up.
     */
    private List<String> platforms;

    /**
     * Excluded values
     */
    private List<String> excludedKeywords;
    private List<String> excludedCategories;
    private List<String> excludedPlatforms;
    private List<String> excludedTags;

    /**
     * Ctor. Initializes all the {@link List} items.
     */
    public AdTargeting() {
        super();

        // Every list is created here, so toJson can call size() and invoke can append without
        // first creating the lists.
        this.keywords = new ArrayList<String>();
        this.categories = new ArrayList<String>();
        this.platforms = new ArrayList<String>();

        this.excludedKeywords = new ArrayList<String>();
        this.excludedCategories = new ArrayList<String>();
        this.excludedPlatforms = new ArrayList<String>();
        this.excludedTags = new ArrayList<String>();
    }

    /**
     * Adds every non-empty value of additionValues that parentValues does not contain yet.
     *
     * @param additionValues values to add, may be null
     * @param parentValues   list to add to, may be null
     */
    private static void addAllUnique(List<String> additionValues, List<String> parentValues) {
        if (additionValues != null) {
            for (String addition : additionValues) {
                // A null target list or an empty or null value is skipped silently rather than
                // failing.
                if (parentValues != null && !TextUtils.isEmpty(addition) && !parentValues.contains(addition)) {
                    // contains checks the parent after each add, so repeats inside additionValues
                    // are dropped too; for example, merging ["a","","a"] into ["b"] gives
                    // ["b","a"].
                    parentValues.add(addition);
                }
            }
        }
    }

    /**
     * Converts internal state to {@link org.json.JSONObject}
     * @return JSON from current packaged ad targeting
     */
    private JSONObject toJson() {
        JSONObject jsonAdTargeting = new JSONObject();
        try {
            if (creativeType != null) {
                // Only written when a creative type was set; invoke never stores null, so once set
                // the key is present on every later call.
                jsonAdTargeting.put(StringTable.creativeTypeKey, creativeType.getValue());
            }

            // Empty lists are left out entirely, so the JSON never has a key holding an empty
            // array.
            if (this.keywords.size() > 0) {
                jsonAdTargeting.put(StringTable.keywordsKey, new JSONArray(this.keywords));
            }

            // The first item is put on its own; with more than one item the whole list
            // is put as an array as well
            if (this.categories.size() <= 0) {
                // no-op
            } else {
                // With categories ["news","sport"] this puts "news" here and the array
                // ["news","sport"] below; with only ["news"] the array key is absent.
                jsonAdTargeting.put(StringTable.categoryKey, this.categories.get(0));

                if (this.categories.size() > 1) {
                    jsonAdTargeting.put(StringTable.categoriesKey, new JSONArray(this.categories));
                }
            }

            if (this.platforms.size() <= 0) {
                // no-op
            } else {
                jsonAdTargeting.put(StringTable.platformKey, this.platforms.get(0));

                if (this.platforms.size() > 1) {
                    jsonAdTargeting.put(StringTable.platformsKey, new JSONArray(this.platforms));
                }
            }

            // Unlike categories and platforms, each excluded list is always written as an array,
            // even when it holds a single value.
            if (this.excludedKeywords.size() > 0) {
                jsonAdTargeting.put(StringTable.excludedKeywordsKey, new JSONArray(this.excludedKeywords));
            }

            if (this.excludedCategories.size() > 0) {
                jsonAdTargeting.put(StringTable.excludedCategoriesKey, new JSONArray(this.excludedCategories));
            }

            if (this.excludedPlatforms.size() > 0) {
                jsonAdTargeting.put(StringTable.excludedPlatformsKey, new JSONArray(this.excludedPlatforms));
            }

            if (this.excludedTags.size() > 0) {
                jsonAdTargeting.put(StringTable.excludedTagsKey, new JSONArray(this.excludedTags));
            }
        } catch (JSONException ex) {
            // On failure the error is logged and the object is still returned, keeping whatever
            // keys were put before the exception.
            LogUtils.LogError(TAG, decryptString(0, '\uc4e2', 32).intern(), ex);
        }

        return jsonAdTargeting;
    }

    @Override
    public final Object invoke(String methodName, List<Object> params,
                               EventCallback tracker, Scope2 callback) {
        // Dispatches on the hash code first, then confirms the exact method name
        switch (methodName.hashCode()) {
            // Each case label is the hash of one expected name; the equals check below rejects
            // other names with the same hash, which then fall through to return null.
            case -1836320845: {
                if (!methodName.equals(decryptString(32, '\u18fb', 12).intern())) {
                    break;
                }
                // Reads position zero of params as a String; only that first argument is used.
                String keyword = this.<String>argumentOf(params, 0, String.class);
                List<String> keywords = this.keywords;
                // Same acceptance rule as addAllUnique: no nulls, no empty strings, no duplicates.
                if (keywords != null && !TextUtils.isEmpty(keyword) && !keywords.contains(keyword)) {
                    keywords.add(keyword);
                }
                break;
            }

            case -138999055: {
                if (!methodName.equals(decryptString(44, '\0', 16).intern())) {
                    break;
                }
                // A null argument list leaves keywords unchanged, since addAllUnique skips the
                // loop.
                addAllUnique(this.argumentOf(params, 0, List.class), this.keywords);
                break;
            }

            case -829387892: {
                if (!methodName.equals(decryptString(60, '\0', 10).intern())) {
                    break;
                }
                String category = this.<String>argumentOf(params, 0, String.class);
                List<String> categories = this.categories;
                if (categories != null && !TextUtils.isEmpty(category) && !categories.contains(category)) {
                    categories.add(category);
                }
                break;
            }

            case -1255404982: {
                if (!methodName.equals(decryptString(70, '\u4aa5', 14).intern())) {
                    break;
                }
                addAllUnique(this.argumentOf(params, 0, List.class), this.categories);
                break;
            }

            case -1655555110: {
                if (!methodName.equals(decryptString(84, '\0', 11).intern())) {
                    break;
                }
                String platform = this.<String>argumentOf(params, 0, String.class);
                List<String> platforms = this.platforms;
                if (platforms != null && !TextUtils.isEmpty(platform) && !platforms.contains(platform)) {
                    platforms.add(platform);
                }
                break;
            }

            case -270474344: {
                if (!methodName.equals(decryptString(95, '\u8728', 15).intern())) {
                    break;
                }
                addAllUnique(this.argumentOf(params, 0, List.class), this.platforms);
                break;
            }

            case -1833890347: {
                if (!methodName.equals(decryptString(110, '\0', 11).intern())) {
                    break;
                }
                String keyword = this.<String>argumentOf(params, 0, String.class);
                // Excluded keywords are stored apart from targeted ones, so the same word may
                // appear in both lists.
                List<String> keywords = this.excludedKeywords;
                if (keywords != null && !TextUtils.isEmpty(keyword) && !keywords.contains(keyword)) {
                    keywords.add(keyword);
                }
                break;
            }

            case -1790951405: {
                if (!methodName.equals(decryptString(121, '\u5ffa', 15).intern())) {
                    break;
                }
                addAllUnique(this.argumentOf(params, 0, List.class), this.excludedKeywords);
                break;
            }

            case 2104387294: {
                if (!methodName.equals(decryptString(136, '\ue084', 18).intern())) {
                    break;
                }
                String category = this.<String>argumentOf(params, 0, String.class);
                List<String> categories = this.excludedCategories;
                if (categories != null && !TextUtils.isEmpty(category) && !categories.contains(category)) {
                    categories.add(category);
                }
                break;
            }

            case -1071125348: {
                if (!methodName.equals(decryptString(154, '\u2ab5', 22).intern())) {
                    break;
                }
                addAllUnique(this.argumentOf(params, 0, List.class), this.excludedCategories);
                break;
            }

            case -747967915: {
                if (!methodName.equals(decryptString(176, '\u8058', 10).intern())) {
                    break;
                }
                String platform = this.<String>argumentOf(params, 0, String.class);
                List<String> platforms = this.excludedPlatforms;
                if ((platforms != null) && !TextUtils.isEmpty(platform) && !platforms.contains(platform)) {
                    platforms.add(platform);
                }
                break;
            }

            case -189277037: {
                if (!methodName.equals(decryptString(186, '\0', 14).intern())) {
                    break;
                }
                addAllUnique(this.argumentOf(params, 0, List.class), this.excludedPlatforms);
                break;
            }

            case 177098421: {
                if (!methodName.equals(decryptString(200, '\uadce', 11).intern())) {
                    break;
                }
                String tag = this.<String>argumentOf(params, 0, String.class);
                List<String> tags = this.excludedTags;
                if (tags != null && !TextUtils.isEmpty(tag) && !tags.contains(tag)) {
                    tags.add(tag);
                }
                break;
            }

            case 1758597363: {
                if (!methodName.equals(decryptString(211, '\ua57b', 15).intern())) {
                    break;
                }
                addAllUnique(this.argumentOf(params, 0, List.class), this.excludedTags);
                break;
            }

            case 20418827: {
                if (!methodName.equals(decryptString(226, '\0', 15).intern())) {
                    break;
                }
                // A null value is ignored, so a creative type cannot be cleared once it has been
                // set.
                Advertising.CreativeType creativeType = this.<Advertising.CreativeType>argumentOf(params, 0, Advertising.CreativeType.class);
                if (creativeType != null) {
                    this.creativeType = creativeType;
                }
                break;
            }
            case 1947965186: {
                if (!methodName.equals(decryptString(241, '\0', 12).intern())) {
                    break;
                }
                // The only case that returns a value; the JSON is rebuilt from the current state
                // on every call, so later additions show up in the next result.
                return this.toJson();
            }
        }

        // Reached after every mutating case and for any name that matches no case, so callers get
        // null from those.
        return null;
    }

    /**
     * Has no initializer, so the value set by initTables is kept even though this declaration
     * comes after the static block.
     */
    private static long charKey;

    /**
     * Builds a String of the given length from charTable starting at offset, with each char
     * unmasked by its position, the shared key and the seed char c.
     */
    private static String decryptString(int offset, char c, int length) {
        char[] cloneOfCharTable = new char[length];
        int index = 0;
        while (true) {
            boolean done = index >= length;
            if (!done) {
                // index * charKey is a long; it is XORed with c, and the cast keeps only the low
                // 16 bits. At index 0 the mask is just c, so with c as '\0' the first output char
                // equals the table char.
                cloneOfCharTable[index] = (char) (charTable[offset + index] ^ ((index * charKey) ^ c));
                index++;
            } else {
                return new String(cloneOfCharTable);
            }
        }
    }

    private static void initTables() {
        charTable = new char[]{};
        // This key is multiplied by the char position in decryptString, so each position gets a
        // different mask.
        charKey = 5697177336151444220L;
    }

    /**
     * Also declared without an initializer, so the array assigned in initTables is not overwritten
     * when this declaration is reached.
     */
    private static char[] charTable;
}
