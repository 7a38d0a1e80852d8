// Stand-in for the EasyGuide library: only the members this app calls.
package com.github.easyguide.layer;

/** Where an extra view sits against its highlight target. */
public enum Location {
    /** Below the target. */
    TO_BOTTOM,
    /** Above the target. */
    TO_TOP,
    /** Its right edge on the target's right edge (otherwise the left edges line up). */
    ALIGN_RIGHT
}
