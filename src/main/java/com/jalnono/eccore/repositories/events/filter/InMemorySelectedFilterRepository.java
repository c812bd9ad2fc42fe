/*
 * Holds the selected filter in one static field shared by all instances; it reads 2 until save
 * replaces it.
 */
package com.jalnono.eccore.repositories.events.filter;

public final class InMemorySelectedFilterRepository implements SelectedFilterRepository {

    private static int selectedFilter = 2;

    @Override
    public int get() {
        return selectedFilter;
    }

    @Override
    public void save(int filter) {
        selectedFilter = filter;
    }
}
