/*
 * Parses whitespace-separated token lists with ExpressionParser and runs the resulting Rules in
 * Scope2 scopes, checking returned values, writes to the root scope and parse errors. Because
 * tokens() splits on spaces, every token in the test scripts must stand apart, and a string
 * literal cannot contain a space.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The script VM from tokens to a result. Tokenizer cannot load here (its patterns are hidden
 * strings), so the tests build the token lists themselves. Calls by name (FunctionCall) stop at a
 * hidden name, so script functions reach each other through a ContextualExecutable held in a map.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptVmTest {

    /**
     * Only these words become KEYWORD; any other identifier, variable names such as total and i
     * included, becomes FUNCTION.
     */
    private static final List<String> KEYWORDS = Arrays.asList(
            "function", "if", "else", "for", "while", "return", "break", "continue", "try", "catch", "true", "false");

    /** One token per space-separated piece, classified the way Tokenizer's kinds read. */
    private static List<Token> tokens(String text) {
        List<Token> list = new ArrayList<>();
        // A quoted piece such as "twice" becomes a STRING with both quote characters cut off; each
        // token gets position 0.
        for (String piece : text.trim().split("\\s+")) {
            Token.TokenKind kind;
            if (piece.matches("\\d+(\\.\\d+)?")) {
                kind = Token.TokenKind.NUMBER;
            } else if (piece.startsWith("\"")) {
                kind = Token.TokenKind.STRING;
                piece = piece.substring(1, piece.length() - 1);
            } else if (KEYWORDS.contains(piece)) {
                kind = Token.TokenKind.KEYWORD;
            } else if (piece.matches("[A-Za-z_]\\w*")) {
                kind = Token.TokenKind.FUNCTION;
            } else {
                // Everything left, such as (, ==, && and [, is a SYMBOL.
                kind = Token.TokenKind.SYMBOL;
            }
            list.add(new Token(kind, piece, 0));
        }
        return list;
    }

    private static Rule parse(String text) {
        return new ExpressionParser("test", text).parse(tokens(text));
    }

    /** Lets a script call another script function as lib [ "name" ] . call ( args ). */
    private static ContextualExecutable callable(final ScriptFunction function) {
        // Runs the function in the caller's scope with the caller's manager and arguments, ignores
        // method, clears the flag on the returned Value and hands back the bare value; a rule's
        // own return is expected to stay flagged, as the getFlagged check shows.
        return (manager, method, args, scope) -> function.invoke(scope, manager, args).setFlagged(false).getValue();
    }

    @Test
    public void ruleFromTokensRunsLoopBranchesNestedCallAndReturn() {
        Rule twice = parse("function ( x ) { return x * 2 ; }");
        Rule rule = parse("function ( n , lib ) {"
                + " total = 0 ;"
                + " for ( i = 0 ; i < n ; i = i + 1 ) {"
                + "   if ( i % 2 == 0 ) { total = total + lib [ \"twice\" ] . call ( i ) ; }"
                + "   else { total = total - 1 ; }"
                + " }"
                + " calls = calls + 1 ;"
                + " return total ; }");
        Map<String, Object> lib = new HashMap<>();
        lib.put("twice", callable(twice));
        Scope2 root = new Scope2(null);
        // calls is defined only in root and the rule assigns it, yet root reads 1 afterwards, so
        // assignment to a name from an enclosing scope is expected to update that scope.
        root.define("calls", 0);

        Value result = rule.invoke(root, null, Arrays.<Object>asList(5, lib));

        // i = 0, 2, 4 add 0, 4, 8; i = 1, 3 take 1 each.
        assertEquals(10, result.getValue());
        assertTrue(result.getFlagged());
        assertEquals(1, root.lookup("calls"));

        try {
            parse("function ( n { return n ; }");
            fail("a missing ')' must be rejected");
        } catch (IllegalArgumentException expected) {
            // rejected
        }
    }

    @Test
    public void controlFlowTryCatchAndShortCircuit() {
        // Returns s * 10 + j = 8 * 10 + 3 = 83 from inside the while loop, two blocks deep, so
        // return must leave nested blocks and the loop; return - 1 is never reached.
        Rule flow = parse("function ( ) {"
                + " s = 0 ;"
                + " for ( i = 0 ; i < 10 ; i = i + 1 ) {"
                + "   if ( i == 2 ) { continue ; }"
                + "   if ( i == 5 ) { if ( true ) { break ; } }"
                + "   s = s + i ;"
                + " }"
                + " j = 0 ;"
                + " while ( true ) { j = j + 1 ; if ( j >= 3 ) { { return s * 10 + j ; } } }"
                + " return - 1 ; }");
        // s = 0 + 1 + 3 + 4 (2 skipped, stop at 5); j stops at 3.
        assertEquals(83, flow.invoke(new Scope2(null), null, new ArrayList<>()).getValue());

        // Integer division: 7 / 2 leaves x at 3, then x / 0 throws ArithmeticException, which
        // catch binds to e, so the list returns [3, that exception].
        Rule caught = parse("function ( ) { x = 0 ; try { x = 7 / 2 ; y = x / 0 ; } catch ( e ) { return [ x , e ] ; } }");
        List<?> pair = (List<?>) caught.invoke(new Scope2(null), null, new ArrayList<>()).getValue();
        assertEquals(3, pair.get(0));
        assertTrue(pair.get(1) instanceof ArithmeticException);

        final int[] calls = {0};
        Map<String, Object> lib = new HashMap<>();
        lib.put("count", (ContextualExecutable) (manager, method, args, scope) -> ++calls[0] > 0);
        // false && and true || must skip the call and only true && makes it, so calls ends at 1; !
        // a turns false into true.
        Rule logic = parse("function ( lib ) {"
                + " a = false && lib [ \"count\" ] . call ( ) ;"
                + " b = true || lib [ \"count\" ] . call ( ) ;"
                + " c = true && lib [ \"count\" ] . call ( ) ;"
                + " return [ a , b , c , ! a ] ; }");
        Object result = logic.invoke(new Scope2(null), null, Arrays.<Object>asList(lib)).getValue();
        assertEquals(Arrays.asList(false, true, true, true), result);
        assertEquals(1, calls[0]);
    }

    @Test
    public void classFilterBuilderAnswersNullForAnUnknownMethod() throws Exception {
        final Object[] result = {"not returned"};
        // A daemon thread joined for at most five seconds, so a hang fails at isAlive instead of
        // blocking, and a stuck thread cannot keep the JVM running.
        Thread call = new Thread(() -> result[0] = new ClassFilter.Builder().invoke("noSuchMethod", new ArrayList<>(), null, null));
        call.setDaemon(true);
        call.start();
        call.join(5000);
        assertFalse(call.isAlive());
        assertNull(result[0]);
    }
}
