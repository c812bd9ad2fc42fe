package com.jalnono.main.domain;

import com.jalnono.eccore.interfaces.IBannerRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * Reads one stored banner by its id. The response gets the Banner, or null when no banner has
 * that id.
 */
public class UseCaseGetBanner {

    private IBannerRepository repository;

    public UseCaseGetBanner(IBannerRepository repository) {
        this.repository = repository;
    }

    /**
     * The result reaches response rather than being returned; bannerId is passed on unchecked.
     */
    public void execute(String bannerId, IRepositoryResponse response) {
        repository.getBannerById(bannerId, response);
    }
}
