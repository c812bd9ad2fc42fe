/*
 * Contract for reading and storing one selected filter value as an int.
 */
package com.jalnono.eccore.repositories.events.filter;

public interface SelectedFilterRepository {
    int get();
    void save(int filter);
}
