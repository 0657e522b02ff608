/*
 * Parses a token list into a Rule by recursive descent over a cursor, pos, that every helper reads
 * and advances. parse resets tokens and pos, so one instance can parse several lists in turn, but
 * the calls must not overlap. Each binary precedence level parses its operands with the next
 * tighter level and loops, so operators of one level group to the left: a - b - c becomes
 * SubtractExpression(SubtractExpression(a, b), c). Every node gets a Ticket with the integration
 * name and its token's line, and every syntax error is an IllegalArgumentException that names the
 * token and quotes the whole source text.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the tokens of one rule text into a Rule built from the syntax-tree classes.
 *
 * <p>Grammar (recursive descent):
 * <pre>
 * rule       := 'function' [name] '(' [name {',' name}] ')' block | {statement}
 * statement  := ';' | block | 'if' '(' expr ')' statement ['else' statement]
 *             | 'while' '(' expr ')' statement | 'for' '(' [expr] ';' expr ';' [expr] ')' statement
 *             | 'return' [expr] ';' | 'break' ';' | 'continue' ';'
 *             | 'try' block 'catch' ['(' name ')'] block | expr ';'
 * expr       := name '=' expr | or
 * or, and    := and {'||' and}, equality {'&amp;&amp;' equality}
 * equality   := relational {('==' | '!=') relational}
 * relational := additive {('&lt;' | '&lt;=' | '&gt;' | '&gt;=') additive}
 * additive   := term {('+' | '-') term};  term := unary {('*' | '/' | '%') unary}
 * unary      := '!' unary | '-' unary | postfix
 * postfix    := primary {'.' name ['[' expr {',' expr} ']'] '(' args ')' | '[' expr ']'}
 * primary    := NUMBER | STRING | CHAR | 'true' | 'false' | 'null' | name '(' args ')' | name
 *             | NAME token (class literal) | '(' expr ')' | '[' args ']' | '{' [key ':' expr {',' key ':' expr}] '}'
 * </pre>
 * Names are FUNCTION tokens (the kind Tokenizer gives plain words); a NAME token is read as a
 * class name. Which words Tokenizer marks as KEYWORD or OPERATOR is hidden in its table; the
 * reserved words above are this parser's own and are recognised by their text on any word
 * token. A malformed token list throws IllegalArgumentException.
 */
public final class ExpressionParser {

    /**
     * These words are matched by their text on FUNCTION, KEYWORD or OPERATOR tokens (isWord), and
     * isReserved keeps each of them from being read as a name.
     */
    private static final String FUNCTION = "function";
    private static final String IF = "if";
    private static final String ELSE = "else";
    private static final String WHILE = "while";
    private static final String FOR = "for";
    private static final String RETURN = "return";
    private static final String BREAK = "break";
    private static final String CONTINUE = "continue";
    private static final String TRY = "try";
    private static final String CATCH = "catch";
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    private static final String NULL = "null";

    /**
     * integrationName goes into every Ticket and error message; sourceText is used only to quote
     * the rule in error messages.
     */
    private final String integrationName;
    private final String sourceText;
    /**
     * pos is the index of the next unread token and equals tokens.size() once all tokens are
     * consumed.
     */
    private List<Token> tokens;
    private int pos;

    public ExpressionParser(String integrationName, String sourceText) {
        this.integrationName = integrationName;
        this.sourceText = sourceText;
    }

    /**
     * A leading function word makes the whole text one function: 'function f(a, b) { return a; }'
     * gives name f, parameters [a, b] and the block as body. Otherwise every token is read as a
     * top-level statement of an unnamed Rule with no parameters, and an empty token list gives an
     * empty statement list.
     */
    public Rule parse(List<Token> tokens) {
        this.tokens = tokens;
        this.pos = 0;
        Rule rule;
        if (isWord(FUNCTION)) {
            pos++;
            String name = null;
            // The name is optional: 'function (x) { }' leaves name null.
            if (isName()) {
                name = next().getText();
            }
            expect("(");
            List<String> parameters = new ArrayList<String>();
            // Names are read while a comma follows, so '(a,)' fails in expectName on the ')'.
            if (!is(")")) {
                do {
                    parameters.add(expectName());
                } while (accept(","));
            }
            expect(")");
            rule = new Rule(name, parameters, block());
        } else {
            List<Expression> statements = new ArrayList<Expression>();
            while (pos < tokens.size()) {
                statements.add(statement());
            }
            rule = new Rule(null, new ArrayList<String>(), new ExpressionList(statements));
        }
        // Only the function form can leave tokens here; text after its closing brace is rejected
        // rather than ignored.
        if (pos < tokens.size()) {
            throw error();
        }
        return rule;
    }

    // Statements

    private ExpressionList block() {
        // Reads statements up to the matching '}'. If the tokens run out first, is returns false
        // and the next statement reaches primary, which reports the end of the rule.
        expect("{");
        List<Expression> statements = new ArrayList<Expression>();
        while (!is("}")) {
            statements.add(statement());
        }
        // Steps past the '}' that ended the loop.
        pos++;
        return new ExpressionList(statements);
    }

    private Expression statement() {
        // A lone ';' is an empty statement: a WrapperExpression with a null value.
        if (accept(";")) {
            return new WrapperExpression(null);
        }
        if (is("{")) {
            return block();
        }
        // An else binds to the nearest if, because the inner statement call takes it first.
        if (acceptWord(IF)) {
            ChainedResolver condition = condition();
            Expression thenBranch = statement();
            Expression elseBranch = acceptWord(ELSE) ? statement() : null;
            return new ConditionalExpression(condition, thenBranch, elseBranch);
        }
        if (acceptWord(WHILE)) {
            ChainedResolver condition = condition();
            return new ConditionalStep(condition, statement());
        }
        if (acceptWord(FOR)) {
            expect("(");
            // Init and step may be left empty, but the condition is required: 'for (;;)' fails at
            // the second ';' in primary.
            ChainedResolver init = is(";") ? null : expression();
            expect(";");
            ChainedResolver condition = expression();
            expect(";");
            ChainedResolver step = is(")") ? null : expression();
            expect(")");
            return new LoopExpression(init, condition, step, statement());
        }
        if (acceptWord(RETURN)) {
            // A bare 'return;' passes null to SafeResponseFilter.
            ChainedResolver value = is(";") ? null : expression();
            expect(";");
            return new SafeResponseFilter(value);
        }
        if (acceptWord(BREAK)) {
            expect(";");
            return new Terminator();
        }
        if (acceptWord(CONTINUE)) {
            expect(";");
            return new NullLiteral();
        }
        if (acceptWord(TRY)) {
            ExpressionList body = block();
            // A try must be followed by catch; the '(name)' after it is optional and leaves
            // errorName null.
            if (!acceptWord(CATCH)) {
                throw error();
            }
            IdentifierExpression errorName = null;
            if (accept("(")) {
                // The token is read before expectName consumes it, so the ticket carries the line
                // of the caught name.
                Token token = current();
                errorName = new IdentifierExpression(expectName(), ticket(token));
                expect(")");
            }
            return new FallbackChain(body, block(), errorName);
        }
        // Any other statement is an expression that must end with ';'.
        ChainedResolver value = expression();
        expect(";");
        return new WrapperExpression(value);
    }

    private ChainedResolver condition() {
        expect("(");
        ChainedResolver condition = expression();
        expect(")");
        return condition;
    }

    // Expressions, lowest precedence first

    private ChainedResolver expression() {
        // One token of lookahead tells an assignment from an expression: a name directly followed
        // by '='. The recursive call makes it group to the right, so a = b = 1 becomes
        // Assignment(a, Assignment(b, 1)).
        if (isName() && pos + 1 < tokens.size() && symbolAt(pos + 1, "=")) {
            Token token = next();
            // Skips the '=' token.
            pos++;
            IdentifierExpression target = new IdentifierExpression(token.getText(), ticket(token));
            return new Assignment(target, expression(), ticket(token));
        }
        return or();
    }

    private ChainedResolver or() {
        ChainedResolver left = and();
        while (is("||")) {
            Ticket ticket = ticket(next());
            // The ticket is the operator's line: a || b || c becomes OrExpression(OrExpression(a,
            // b), c).
            left = new OrExpression(left, and(), ticket);
        }
        return left;
    }

    private ChainedResolver and() {
        ChainedResolver left = equality();
        while (is("&&")) {
            Ticket ticket = ticket(next());
            left = new AndExpression(left, equality(), ticket);
        }
        return left;
    }

    private ChainedResolver equality() {
        ChainedResolver left = relational();
        while (true) {
            if (is("==")) {
                Ticket ticket = ticket(next());
                // '==' builds a RotatingStringDecoder and '!=' builds a LongKeyStringDecoder, each
                // over two relational operands.
                left = new RotatingStringDecoder(left, relational(), ticket);
            } else if (is("!=")) {
                Ticket ticket = ticket(next());
                left = new LongKeyStringDecoder(left, relational(), ticket);
            } else {
                return left;
            }
        }
    }

    private ChainedResolver relational() {
        ChainedResolver left = additive();
        while (true) {
            if (is("<")) {
                Ticket ticket = ticket(next());
                // '<', '<=', '>' and '>=' build PairStringDecoder, LessEqualExpression,
                // ByteStringDecoder and KeyedStringDecoder. They chain, so a < b < c nests the
                // first comparison as the left operand.
                left = new PairStringDecoder(left, additive(), ticket);
            } else if (is("<=")) {
                Ticket ticket = ticket(next());
                left = new LessEqualExpression(left, additive(), ticket);
            } else if (is(">")) {
                Ticket ticket = ticket(next());
                left = new ByteStringDecoder(left, additive(), ticket);
            } else if (is(">=")) {
                Ticket ticket = ticket(next());
                left = new KeyedStringDecoder(left, additive(), ticket);
            } else {
                return left;
            }
        }
    }

    private ChainedResolver additive() {
        ChainedResolver left = term();
        while (true) {
            if (is("+")) {
                Ticket ticket = ticket(next());
                left = new AddExpression(left, term(), ticket);
            } else if (is("-")) {
                Ticket ticket = ticket(next());
                left = new SubtractExpression(left, term(), ticket);
            } else {
                return left;
            }
        }
    }

    private ChainedResolver term() {
        ChainedResolver left = unary();
        while (true) {
            if (is("*")) {
                Ticket ticket = ticket(next());
                left = new MultiplyExpression(left, unary(), ticket);
            } else if (is("/")) {
                Ticket ticket = ticket(next());
                // '/' builds a DivisionStringDecoder; '*' and '%' build MultiplyExpression and
                // ModuloExpression.
                left = new DivisionStringDecoder(left, unary(), ticket);
            } else if (is("%")) {
                Ticket ticket = ticket(next());
                left = new ModuloExpression(left, unary(), ticket);
            } else {
                return left;
            }
        }
    }

    private ChainedResolver unary() {
        // '!' and '-' recurse, so '!!x' and '- -x' nest one node per sign.
        if (is("!")) {
            Ticket ticket = ticket(next());
            return new NotExpression(unary(), ticket);
        }
        if (is("-")) {
            Token minus = next();
            // A minus directly before a number folds into one literal: '-5' gives Integer -5.
            // '-2147483648' still fits Integer, though '2147483648' alone becomes a Long. Postfix
            // then applies to the literal.
            if (pos < tokens.size() && current().getKind() == Token.TokenKind.NUMBER) {
                Token number = next();
                return postfix(new ValueExpression<Number>(number("-" + number.getText(), number), ticket(number)));
            }
            // No negation node exists: -x is 0 - x.
            Ticket ticket = ticket(minus);
            // The zero is an Integer literal sharing the minus sign's ticket.
            return new SubtractExpression(new ValueExpression<Number>(0, ticket), unary(), ticket);
        }
        return postfix(primary());
    }

    private ChainedResolver postfix(ChainedResolver target) {
        while (true) {
            // '.name(args)' builds a MethodInvoker2 and '[key]' builds a JsonAccessExpression. The
            // loop chains them left to right, as in a.b()[0].c().
            if (is(".")) {
                pos++;
                Token name = current();
                String method = expectName();
                List<ChainedResolver> parameterTypes = null;
                // parameterTypes stays null without brackets. Brackets need at least one
                // expression, because '[]' fails in primary, so an empty list never arises.
                if (accept("[")) {
                    parameterTypes = new ArrayList<ChainedResolver>();
                    do {
                        parameterTypes.add(expression());
                    } while (accept(","));
                    expect("]");
                }
                expect("(");
                // The node's ticket is the method name's line, not the dot's.
                target = new MethodInvoker2(target, method, parameterTypes, arguments(")"), ticket(name));
            } else if (is("[")) {
                Ticket ticket = ticket(next());
                ChainedResolver key = expression();
                expect("]");
                target = new JsonAccessExpression(target, key, ticket);
            } else {
                return target;
            }
        }
    }

    private ChainedResolver primary() {
        // Gives the 'unexpected end of rule' message when an operand is missing at the end.
        if (pos >= tokens.size()) {
            throw error();
        }
        Token token = next();
        Ticket ticket = ticket(token);
        String text = token.getText();
        switch (token.getKind()) {
            case NUMBER:
                return new ValueExpression<Number>(number(text, token), ticket);
            case STRING:
                return new StringLiteral(text, ticket);
            case CHAR:
                // Tokenizer gives a one-character quote as its decimal code.
                return new ValueExpression<Number>(number(text, token), ticket);
            case NAME:
                return new ClassResolver(text, ticket);
            case SYMBOL:
                // Parentheses only group and add no node. '[' starts a ListLiteral and '{' starts
                // an object literal.
                if ("(".equals(text)) {
                    ChainedResolver inner = expression();
                    expect(")");
                    return inner;
                }
                if ("[".equals(text)) {
                    return new ListLiteral(arguments("]"), ticket);
                }
                if ("{".equals(text)) {
                    return object(ticket);
                }
                // Any other symbol, such as ')' or ';', is not an operand and reaches the error
                // below.
                break;
            default:
                // Word tokens are checked for true, false and null before being read as names.
                if (TRUE.equals(text) || FALSE.equals(text)) {
                    return new ValueExpression<Boolean>(Boolean.valueOf(text), ticket);
                }
                if (NULL.equals(text)) {
                    return NullSingleton.getInstance();
                }
                // A reserved word reaching here, such as 'while' inside an expression, is not a
                // name and fails.
                if (isNameToken(token)) {
                    // A name directly followed by '(' is a function call. Without it, the name is
                    // an identifier.
                    if (accept("(")) {
                        return new FunctionCall(text, arguments(")"), ticket);
                    }
                    return new IdentifierExpression(text, ticket);
                }
                break;
        }
        // Steps back so the error reports the offending token rather than the one after it.
        pos--;
        throw error();
    }

    private ChainedResolver object(Ticket ticket) {
        // Keys are STRING tokens or plain names, and '{}' gives an empty map. In the LinkedHashMap
        // a repeated key keeps its first position but takes the last value. A trailing comma fails
        // because '}' is not a key.
        Map<String, ChainedResolver> members = new LinkedHashMap<String, ChainedResolver>();
        if (!accept("}")) {
            do {
                Token key = current();
                if (key.getKind() != Token.TokenKind.STRING && !isNameToken(key)) {
                    throw error();
                }
                pos++;
                expect(":");
                members.put(key.getText(), expression());
            } while (accept(","));
            expect("}");
        }
        return new JsonObjectNode(members, ticket);
    }

    /** Reads comma-separated expressions up to the closing symbol, which it consumes. */
    private List<ChainedResolver> arguments(String close) {
        List<ChainedResolver> arguments = new ArrayList<ChainedResolver>();
        // A close symbol right after the opener gives an empty list; '(a,)' fails because ')' is
        // no operand.
        if (!accept(close)) {
            do {
                arguments.add(expression());
            } while (accept(","));
            expect(close);
        }
        return arguments;
    }

    /**
     * Tries Integer, then Long, then Double: 42 gives Integer, 3000000000 gives Long, 1.5 gives
     * Double. Text that none accept fails with the token's own line.
     */
    private Number number(String text, Token token) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException notInt) {
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException notLong) {
                try {
                    return Double.valueOf(text);
                } catch (NumberFormatException notDouble) {
                    throw error(token);
                }
            }
        }
    }

    // Token helpers

    private Token current() {
        // Every read through current or next throws at the end of the list, so running short
        // reports 'unexpected end of rule'.
        if (pos >= tokens.size()) {
            throw error();
        }
        return tokens.get(pos);
    }

    private Token next() {
        Token token = current();
        pos++;
        return token;
    }

    private boolean symbolAt(int index, String symbol) {
        // No bounds check here; callers check pos or index against tokens.size() first.
        Token token = tokens.get(index);
        return token.getKind() == Token.TokenKind.SYMBOL && symbol.equals(token.getText());
    }

    private boolean is(String symbol) {
        return pos < tokens.size() && symbolAt(pos, symbol);
    }

    private boolean accept(String symbol) {
        if (is(symbol)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String symbol) {
        if (!accept(symbol)) {
            throw error();
        }
    }

    /**
     * A reserved word may arrive as any of these three kinds, depending on how Tokenizer marked
     * it.
     */
    private static boolean isWordKind(Token token) {
        Token.TokenKind kind = token.getKind();
        return kind == Token.TokenKind.FUNCTION || kind == Token.TokenKind.KEYWORD
                || kind == Token.TokenKind.OPERATOR;
    }

    private boolean isWord(String word) {
        return pos < tokens.size() && isWordKind(tokens.get(pos)) && word.equals(tokens.get(pos).getText());
    }

    private boolean acceptWord(String word) {
        if (isWord(word)) {
            pos++;
            return true;
        }
        return false;
    }

    private static boolean isReserved(String text) {
        return FUNCTION.equals(text) || IF.equals(text) || ELSE.equals(text) || WHILE.equals(text)
                || FOR.equals(text) || RETURN.equals(text) || BREAK.equals(text)
                || CONTINUE.equals(text) || TRY.equals(text) || CATCH.equals(text)
                || TRUE.equals(text) || FALSE.equals(text) || NULL.equals(text);
    }

    private static boolean isNameToken(Token token) {
        // Only FUNCTION tokens can be names, so KEYWORD and OPERATOR words are never read as
        // identifiers.
        return token.getKind() == Token.TokenKind.FUNCTION && !isReserved(token.getText());
    }

    private boolean isName() {
        return pos < tokens.size() && isNameToken(tokens.get(pos));
    }

    private String expectName() {
        if (!isName()) {
            throw error();
        }
        return next().getText();
    }

    private Ticket ticket(Token token) {
        // Every node's ticket ties it to the integration and to its token's source line.
        return Ticket.create(integrationName, token.getLine());
    }

    private IllegalArgumentException error() {
        // At the end of the list there is no token, so the message says the rule ended.
        return error(pos < tokens.size() ? tokens.get(pos) : null);
    }

    private IllegalArgumentException error(Token token) {
        StringBuilder message = new StringBuilder().append(integrationName).append(": ");
        if (token == null) {
            message.append("unexpected end of rule");
        } else {
            message.append("unexpected token '").append(token.getText()).append("' at line ")
                    .append(token.getLine());
        }
        return new IllegalArgumentException(message.append(" in: ").append(sourceText).toString());
    }
}
