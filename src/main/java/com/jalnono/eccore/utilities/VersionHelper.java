/*
 * Compares dot-separated numeric version strings segment by segment, returning negative, zero or
 * positive like compareTo, and treats trailing zero segments as equal, so 1.2 matches 1.2.0.
 */
package com.jalnono.eccore.utilities;

import com.google.firebase.database.annotations.NotNull;

public class VersionHelper {

    /**
     * True if any character from start on is neither '0' nor '.', meaning the remaining segments
     * are not all zero.
     */
    private static boolean containsNonZeroValue(String value, int start) {
        for (int i = start; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '0' && c != '.')
                return true;
        }
        return false;
    }

    public static int compare(@NotNull String thisVersion, @NotNull String thatVersion) {

        if (thatVersion.equals(""))
            return 0;

        if (thisVersion.equals(thatVersion))
            return 0;

        int comp;
        int start1 = 0, start2 = 0;
        // compare dot-separated parts one by one until they differ or one version runs out
        do {
            int delim1Pos = thisVersion.indexOf('.', start1);
            int delim2Pos = thatVersion.indexOf('.', start2);
            // Each segment must parse as an int, or parseInt throws NumberFormatException.
            int num1 = Integer.parseInt(delim1Pos < 0 ? thisVersion.substring(start1) : thisVersion.substring(start1, delim1Pos));
            int num2 = Integer.parseInt(delim2Pos < 0 ? thatVersion.substring(start2) : thatVersion.substring(start2, delim2Pos));
            comp = Integer.valueOf(num1).compareTo(Integer.valueOf(num2));
            start1 = delim1Pos + 1;
            start2 = delim2Pos + 1;
        } while (comp == 0 && start1 > 0 && start2 > 0);
        // When the loop ends equal, the version that ran out has start 0; e.g. 1.2.1 vs 1.2 leaves
        // start1 4 and start2 0, and the leftover 1 gives 1.
        if (comp == 0) {
            if (start1 > start2) {
                return containsNonZeroValue(thisVersion, start1) ? 1 : 0;
            } else if (start1 < start2) {
                return containsNonZeroValue(thatVersion, start2) ? -1 : 0;
            }
        }
        return comp;
    }

}
