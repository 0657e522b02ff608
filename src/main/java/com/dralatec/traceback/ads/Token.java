package com.dralatec.traceback.ads;

/**
 * One token of a rule text, as Tokenizer makes it and ExpressionParser reads it.
 */
public final class Token {

    /**
     * The kinds Tokenizer gives its tokens.
     */
    public enum TokenKind {
        SYMBOL, STRING, CHAR, NUMBER, FUNCTION, OPERATOR, KEYWORD, NAME
    }

    private final TokenKind kind;
    private final String text;
    private final int line;

    public Token(TokenKind kind, String text, int line) {
        this.kind = kind;
        this.text = text;
        this.line = line;
    }

    public TokenKind getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    public int getLine() {
        return line;
    }
}
