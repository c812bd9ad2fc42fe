/*
 * Lets a collaborator show or hide the fragment's empty-results placeholder.
 */
package com.jalnono.events.fragment;

public interface EventsView {
    void refreshNoView(boolean show);
}
