// Stand-in for the EasyGuide library: only the members this app calls.
package com.github.easyguide.client;

/** Handed to a guide layer's click listener: goNext() closes the shown layer and shows the next one. */
public interface ILayerController {
    void goNext();
}
