/*
 * Splits one source string into a list of Token objects, each with a kind, a text value and a line
 * count that rises at every newline. tokenize walks the string with an index. It handles
 * single-character symbols, two-character comparisons, quoted literals and whitespace directly,
 * and otherwise tries a fixed chain of precompiled patterns against the remaining text. The
 * patterns, the keyword list and the message texts all come from decode, which reads the shared
 * table and key, so initTables runs first in the static initializer. Input that nothing matches is
 * logged through Logger and skipped one character at a time.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Tokenizer {

	private static final Pattern functionPattern;
	private static final Pattern doubleQuotePattern;
	private static final Pattern singleQuotePattern;
	private static final Pattern namePattern;
	private static final Pattern charTokenPattern;
	private static final Pattern numberPattern;
	private static final Pattern lastSymbolPattern;
	private static final Pattern symbolPattern;

	private static final List<String> keywords;

	public static List<Token> tokenize(String filename, String methodName,
			String sourceLine) {
		List<Token> tokenList = new ArrayList<Token>();
		int index = 0;
		// lineNum starts at 0, so tokens on the first line carry 0. Only a '\n' character
		// increments it.
		int lineNum = 0;
		while (index < sourceLine.length()) {
			// At the last character nextChar is 0, which never equals '=', so a trailing '<'
			// becomes a one-character symbol.
			boolean hasNext = index + 1 < sourceLine.length();
			char nextChar = hasNext ? sourceLine.charAt(index + 1) : (char) 0;
			char char_ = sourceLine.charAt(index);

			switch (char_) {
			case ':':
			case '.':
			case ';':
			case ',':
			case '-':
			case '+':
			case '*':
			case '/':
			case '%':
			case '{':
			case '}':
			case '[':
			case ']':
			case '(':
			case ')':
				// '-' is handled here before any number pattern is tried, so a leading minus is
				// always its own SYMBOL token.
				tokenList
						.add(new Token(Token.TokenKind.SYMBOL, String
								.valueOf(sourceLine.charAt(index)), lineNum));
				index++;
				break;

			case '<':
			case '>':
			case '!':
			case '=':
				// When the next character is '=', the operator character is joined with a decoded
				// suffix and both characters are consumed. For example, "<=" at index 4 moves the
				// index to 6.
				if (nextChar == '=') {
					tokenList
							.add(new Token(
									Token.TokenKind.SYMBOL,
									sourceLine.charAt(index)
											+ decode(0, (char) 2007, 1)
													.intern(), lineNum));
					index += 2;
					break;
				}
				tokenList.add(new Token(Token.TokenKind.SYMBOL, String
						.valueOf(sourceLine.charAt(index)), lineNum));
				index++;
				break;

			case '\n':
				lineNum++;
				index++;
				break;

			case '"':
				Matcher stringMatcher = doubleQuotePattern.matcher(sourceLine
						.substring(index));
				String matched = null;
				if (stringMatcher.find()) {
					matched = sourceLine.substring(index + stringMatcher.start(),
							index + stringMatcher.end());
				}
				if (matched == null) {
					Logger.logError(decode(1, (char) 28794, 6).intern() + filename,
							decode(7, (char) 0, 33).intern() + index
									+ decode(40, (char) 17213, 4).intern()
									+ methodName, null);
					index++;
				} else {
					// The surrounding quotes are stripped from the token value, but the index
					// advances by the full matched length, quotes included.
					tokenList.add(new Token(Token.TokenKind.STRING, matched
							.substring(1, matched.length() - 1), lineNum));
					index += matched.length();
				}
				break;

			case '\'':
				Matcher charMatcher = singleQuotePattern.matcher(sourceLine
						.substring(index));
				String charRaw = null;
				if (charMatcher.find()) {
					charRaw = sourceLine.substring(index + charMatcher.start(),
							index + charMatcher.end());
				}
				if (charRaw == null) {
					Logger.logError(decode(1, (char) 28794, 6).intern() + filename,
							decode(7, (char) 0, 33).intern() + index
									+ decode(40, (char) 17213, 4).intern()
									+ methodName, null);
					index++;
					break;
				}
				@SuppressWarnings("ConstantConditions")
				String charValue = charRaw.substring(1, charRaw.length() - 1);
				// A one-character literal becomes a CHAR token holding its code in decimal, so 'A'
				// gives "65". Longer contents stay as STRING text.
				if (charValue.length() == 1) {
					tokenList.add(new Token(Token.TokenKind.CHAR, String
							.valueOf((int) charValue.charAt(0)), lineNum));
				} else {
					tokenList
							.add(new Token(Token.TokenKind.STRING,
									charValue, lineNum));
				}
				// Skips the contents plus both quote characters, so 'A' moves the index three
				// places.
				index += charValue.length() + 2;
				break;

			default:
				if (Character.isWhitespace(sourceLine.charAt(index))) {
					index++;
					break;
				}
				String value = null;

				// Kinds are tried in a fixed order: number, function, name, char, symbol, then the
				// last symbol pattern. The first non-empty match wins, and tokenType keeps the
				// kind set just before that pattern ran.
				Token.TokenKind tokenType = Token.TokenKind.NUMBER;
				Matcher numberMatcher = numberPattern.matcher(sourceLine
						.substring(index));
				if (numberMatcher.find() && !TextUtils.isEmpty(numberMatcher.group())) {
					value = numberMatcher.group();
				}
				if (TextUtils.isEmpty(value)) {
					tokenType = Token.TokenKind.FUNCTION;
					Matcher functionMatcher = functionPattern.matcher(sourceLine
							.substring(index));
					if (functionMatcher.find()) {
						value = sourceLine.substring(index + functionMatcher.start(),
								index + functionMatcher.end());
					}
					if (!TextUtils.isEmpty(value)) {
						// Two specific words are tagged OPERATOR before the keyword list is
						// consulted, so they never become KEYWORD.
						if (value.equals(decode(44, (char) 60197, 4).intern())) {
							tokenType = Token.TokenKind.OPERATOR;
						} else if (value
								.equals(decode(48, (char) 18182, 5).intern())) {
							tokenType = Token.TokenKind.OPERATOR;
						} else if (keywords.contains(value)) {
							tokenType = Token.TokenKind.KEYWORD;
						}
					}
				}
				if (TextUtils.isEmpty(value)) {
					tokenType = Token.TokenKind.NAME;
					Matcher nameMatcher = namePattern
							.matcher(sourceLine.substring(index));
					if (nameMatcher.find()) {
						value = sourceLine.substring(index + nameMatcher.start(),
								index + nameMatcher.end());
					}
				}
				if (TextUtils.isEmpty(value)) {
					tokenType = Token.TokenKind.CHAR;
					Matcher charTokenMatcher = charTokenPattern.matcher(sourceLine
							.substring(index));
					if (charTokenMatcher.find()) {
						value = sourceLine.substring(index + charTokenMatcher.start(),
								index + charTokenMatcher.end());
					}
				}
				if (TextUtils.isEmpty(value)) {
					tokenType = Token.TokenKind.SYMBOL;
					Matcher symbolMatcher = symbolPattern.matcher(sourceLine
							.substring(index));
					if (symbolMatcher.find()) {
						value = sourceLine.substring(index + symbolMatcher.start(),
								index + symbolMatcher.end());
					}
				}
				if (TextUtils.isEmpty(value)) {
					tokenType = Token.TokenKind.SYMBOL;
					Matcher lastSymbolMatcher = lastSymbolPattern
							.matcher(sourceLine.substring(index));
					if (lastSymbolMatcher.find()) {
						value = sourceLine.substring(index + lastSymbolMatcher.start(),
								index + lastSymbolMatcher.end());
					}
				}
				if (!TextUtils.isEmpty(value)) {
					tokenList.add(new Token(tokenType, value, lineNum));
					index += value.length();
				} else {
					// When nothing matches, the offending character and its index are logged. The
					// character is then skipped so the loop still moves forward.
					Logger.logError(decode(1, (char) 28794, 6).intern() + filename,
							decode(53, (char) 0, 18).intern() + sourceLine.charAt(index)
									+ decode(71, (char) 0, 13).intern() + index
									+ decode(40, (char) 17213, 4).intern() + methodName,
							null);
					index++;
				}
				break;
			}
		}
		return tokenList;
	}

	private static String decode(int offset, char xor, int length) {
		char[] result;
		int start;
		if ((counter = (seed + 9) % 128) % 2 != 0) {
			result = new char[length];
			start = 1;
		} else {
			result = new char[length];
			start = 0;
		}
		for (int i = start; i < length; i++) {
			result[i] = (char) (table[offset + i] ^ i * key ^ xor);
			// counter is reassigned on each pass, but decode never reads it afterwards.
			counter = (seed + 35) % 128;
		}
		return new String(result);
	}

	/**
	 * seed is only assigned here, so every counter computation in this class uses 1.
	 */
	private static int seed = 1;
	private static int counter;
	private static long key;
	private static char[] table;

	static {
		// Every decode call below reads table and key, so they must be set first.
		initTables();
		functionPattern = Pattern.compile(decode(84, (char) 9503, 25).intern());
		doubleQuotePattern = Pattern.compile(decode(109, (char) 0, 16).intern());
		singleQuotePattern = Pattern.compile(decode(125, (char) 0, 16).intern());
		namePattern = Pattern.compile(decode(141, (char) 0, 15).intern());
		charTokenPattern = Pattern.compile(decode(156, (char) 0, 7).intern());
		numberPattern = Pattern.compile(decode(163, (char) 0, 33).intern());
		lastSymbolPattern = Pattern.compile(decode(196, (char) 40044, 3).intern());
		symbolPattern = Pattern.compile(decode(199, (char) 50554, 5).intern());
		// Arrays.asList gives a fixed-size list, and tokenize only queries it with contains.
		keywords = Arrays.asList(
				decode(204, (char) 0, 2).intern(),
				decode(206, (char) 45257, 4).intern(),
				decode(210, (char) 0, 4).intern(),
				decode(214, (char) 514, 6).intern(),
				decode(220, (char) 10806, 5).intern(),
				decode(225, (char) 0, 3).intern(),
				decode(228, (char) 58984, 5).intern());
		// With seed 1, counter becomes 100, which is even, so the check below is skipped.
		counter = (seed + 99) % 128;
		// deliberately throws if the counter state is odd
		if (counter % 2 != 0) {
			int unused = 28 / 0;
		}
	}

	/**
	 * Sets the table and key that decode reads; calling this again replaces both for later decode
	 * calls.
	 */
	static void initTables() {
		table = new char[] {};
		key = 5034584601929293928L;
	}
}
