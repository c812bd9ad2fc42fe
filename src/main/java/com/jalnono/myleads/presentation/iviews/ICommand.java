/*
 * Zero-argument action a presenter runs once an earlier step finishes.
 */
package com.jalnono.myleads.presentation.iviews;

public interface ICommand {
    void execute();
}
