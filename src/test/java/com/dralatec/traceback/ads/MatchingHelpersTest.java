/*
 * Pins JsonUtils.firstExistingKey, JsonUtils.matchesAny and UrlHelper.getFirstMatch with fixed
 * JSON and string inputs.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class MatchingHelpersTest {

    @Test
    public void firstExistingKeyFollowsTheOrderOfNames() throws Exception {
        JSONObject payload = new JSONObject().put("placement", "p1").put("zone", "z1");

        // unit is absent and zone comes before placement in the name list, so the list's order
        // decides and zone wins.
        assertEquals("zone", JsonUtils.firstExistingKey(payload, new JSONArray("[\"unit\",\"zone\",\"placement\"]")));
        assertNull(JsonUtils.firstExistingKey(payload, new JSONArray("[\"unit\",\"slot\"]")));
        // A null payload is expected to answer null rather than throw.
        assertNull(JsonUtils.firstExistingKey(null, new JSONArray("[\"zone\"]")));
    }

    @Test
    public void matchesAnyNeedsAWholeMatch() throws Exception {
        JSONArray patterns = new JSONArray("[\"com\\\\.example\\\\..*\",\"org\\\\.other\"]");

        assertTrue(JsonUtils.matchesAny("com.example.ads.Banner", patterns));
        assertFalse(JsonUtils.matchesAny("net.example.ads", patterns));
        // org\.other matches only the start of org.other.Sub, and a partial match counts as no
        // match.
        assertFalse(JsonUtils.matchesAny("org.other.Sub", patterns));
    }

    @Test
    public void firstMatchTakesTheFirstGroupOfTheFirstPatternThatMatches() throws Exception {
        String url = "https://ads.example.test/click?id=42&campaign=spring";

        assertEquals("spring", UrlHelper.getFirstMatch(url, new JSONArray("[\"creative=(\\\\w+)\",\"campaign=(\\\\w+)\"]")));
        // A pattern without a group is expected to yield the matched text itself.
        assertEquals("click", UrlHelper.getFirstMatch(url, new JSONArray("[\"click\"]")));
        assertNull(UrlHelper.getFirstMatch(url, new JSONArray("[\"nothing=(\\\\d+)\"]")));
    }
}
