package com.jalnono.eccore.useCases.meet;

import java.net.URI;

/**
 * Reads the meet id from a meet link, an http or https URL whose path has a "meet" segment
 * followed by the id, e.g. https://events.example/meet/vc101 gives "vc101". Links are checked
 * with it before they open, so a meet link opens the meet instead of the browser.
 */
public class GetMeetIdFromValidURL {

    /**
     * Throws IllegalArgumentException when the url is not a meet link, including text that is no
     * URL at all; callers treat the exception as "not a meet link".
     */
    public String execute(String url) {
        if (url == null) {
            throw new IllegalArgumentException("No url");
        }
        // URI.create throws IllegalArgumentException on malformed text, so a non-URL fails the
        // same way as a non-meet link.
        URI uri = URI.create(url.trim());
        String scheme = uri.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            throw new IllegalArgumentException("Not a web url: " + url);
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        // A leading slash makes segments[0] empty, e.g. "/a/meet/vc101" gives ["", "a", "meet",
        // "vc101"]. The loop stops one short so that i + 1 stays in range.
        String[] segments = path.split("/");
        for (int i = 0; i < segments.length - 1; i++) {
            if (segments[i].equals("meet") && !segments[i + 1].isEmpty()) {
                return segments[i + 1];
            }
        }
        throw new IllegalArgumentException("Not a meet url: " + url);
    }
}
