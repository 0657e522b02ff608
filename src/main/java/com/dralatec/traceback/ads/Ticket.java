package com.dralatec.traceback.ads;

public final class Ticket {

	private int slot;
	private String tag;
	private static char keyB = '\u06a0';
	private static char keyA = '\u0cc8';
	private static char keyD = '\ue1b2';
	private static char keyC = '\u9f3d';

	/**
	 * @return A new ticket if the settings are enabled, otherwise null.
	 */
	public static Ticket create(String tag, int slot) {
		return AdSettings2.getInstance().isDebugEnabled() ? new Ticket(tag, slot) : null;
	}

	private Ticket(String tag, int slot) {
		this.tag = tag;
		this.slot = slot;
	}

	/**
	 * @return The slot given on creation.
	 */
	public final int getSlot() {
		return slot;
	}

	@Override
	public final String toString() {
		return tag + unscramble("").intern() + slot;
	}

	// decodes the chars pairwise; the first decoded char holds the length
	private static String unscramble(String pubKey) {
		char[] pub = pubKey != null ? pubKey.toCharArray() : null;
		char[] plain = new char[pub.length];
		for (int i = 0; i < pub.length; i++) {
			char[] chars = { pub[i], pub[i + 1] };
			PairCipher.transformPair(chars, keyD, keyC, keyB, keyA);
			plain[i] = chars[0];
			plain[(i += 1)] = chars[1];
		}
		return new String(plain, 1, plain[0]);
	}
}
