/*
 * Single callback reporting whether an operation succeeded, as a Boolean.
 */
package com.jalnono.eccore.interfaces;

public interface ICompletion {

    void completion(Boolean success);

}
