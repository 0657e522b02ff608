package com.dralatec.traceback.ads;

/**
 * Status record of one connector, kept by StatusRelay under the connector's key and turned into
 * one entry of its report. A page is dirty until the connector's outcome is known: a final mode
 * (OPEN or CLOSE), a failure kind (MISSING, ERROR or FAILED), or a connector that could not be
 * built.
 */
final class Page {

    /** How the connector ended up. */
    enum PageMode {
        STANDARD, OPEN, CLOSE
    }

    /** What the page reports. */
    enum PageKind {
        TEXT, LINK, LINK_EXTENDED, MISSING, ERROR, FAILED
    }

    private final String key;
    private final StatusRelay relay;
    private String title;
    private String content;
    private String label;
    private String link;
    private String extra;
    private boolean transientPage;
    private PageMode mode = PageMode.STANDARD;
    private PageKind kind = PageKind.TEXT;
    private final long start;
    private long end;
    private long expiry;
    private boolean dirty = true;

    Page(String key, StatusRelay relay) {
        this.key = key;
        this.relay = relay;
        this.start = System.currentTimeMillis();
    }

    /**
     * Copies the connector's name, version and key into the page.
     * @param ad connector, or <code>null</code> when none could be built
     * @param available <code>false</code> when the connector has no details; the page is then
     *                  final and transient (no duration is reported)
     */
    final void applyAd(AdConnector ad, boolean available) {
        if (ad != null) {
            title = ad.getName();
            content = ad.getUrl();
            label = ad.getKey();
        }
        if (!available) {
            transientPage = true;
            finish();
        }
    }

    final void setMode(PageMode mode) {
        this.mode = mode;
        if (mode != PageMode.STANDARD) {
            finish();
        }
    }

    final void setKind(PageKind kind) {
        this.kind = kind;
        if (kind == PageKind.MISSING || kind == PageKind.ERROR || kind == PageKind.FAILED) {
            finish();
        }
    }

    private void finish() {
        if (end == 0) {
            end = System.currentTimeMillis();
        }
        dirty = false;
    }

    final boolean isDirty() {
        return dirty;
    }

    /** @return the page content (the connector's version once applied) */
    final String getData() {
        return content;
    }

    final String getKey() {
        return key;
    }

    final String getTitle() {
        return title;
    }

    final boolean isTransient() {
        return transientPage;
    }

    final PageMode getMode() {
        return mode;
    }

    final String getContent() {
        return content;
    }

    final PageKind getKind() {
        return kind;
    }

    final String getLabel() {
        return label;
    }

    final String getLink() {
        return link;
    }

    final String getExtra() {
        return extra;
    }

    final long getStart() {
        return start;
    }

    final long getEnd() {
        return end;
    }

    final long getExpiry() {
        return expiry;
    }
}
