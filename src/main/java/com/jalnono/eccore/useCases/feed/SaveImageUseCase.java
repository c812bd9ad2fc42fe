/*
 * Saves the image bytes under the given name by delegating to the storage repository, which
 * reports the outcome through the supplied response callback.
 */
package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IStorageRepository;

public class SaveImageUseCase {

    private String eventId;
    private IStorageRepository repository;

    public SaveImageUseCase(IStorageRepository storageRepository) {
        this.repository = storageRepository;
    }

    public void execute(String name, byte[] data, IRepositoryResponse repositoryResponse) {
        this.repository.saveImage(name, data, repositoryResponse);
    }
}
