package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.services.ECTermsService;

import java.util.ArrayList;

/**
 * Reads and accepts terms through ECTermsService, passing along the stored context. Term lists are
 * fetched by user id, an acceptance is posted per term, and isAnyPendingTerm asks the service
 * which terms the current user still has to accept. The other overrides have empty bodies and do
 * not call their listener.
 */
public class DefaultTermRepository implements ITermsRepository<Term> {

	private Context context;

	public DefaultTermRepository(Context context) {
		this.context = context;
	}

	@Override
	public void saveList(Term.ListTerms terms, IRepositoryResponse response) {

	}

	@Override
	public void getList(String userId, IRepositoryResponse listener) {
		// The interface names the parameter eventId, but it is sent to the service as a user id.
		ECTermsService.getTermsListsRequest(context, userId, listener);
	}

	@Override
	public void saveList(ArrayList<Term> list, IRepositoryResponse listener) {

	}

	@Override
	public void getListBySearchword(String searchWord, IRepositoryResponse listener) {

	}

	@Override
	public void getListByType(String termType, String eventId, IRepositoryResponse listener) {

	}

	@Override
	public void getObjectById(String termId, IRepositoryResponse listener) {

	}

	@Override
	public void getListBySearchwordAndEventid(String searchWord, String eventId, IRepositoryResponse listener) {

	}

	@Override
	public void saveTerm(String userId, Term term, String accepted, IRepositoryResponse listener) {
		// The accepted value is passed through as a string exactly as given.
		ECTermsService.postAcceptTermRequest(context, userId, term, accepted, listener);
	}

	@Override
	public void isAnyPendingTerm(IRepositoryResponse response, IUserRepository userRepository) {
		// The user is read twice, so the null check protects the second call.
		// DefaultUserRepository.getUser always returns null, so with that repository this method
		// always ends here with 'no user found'.
		if (userRepository.getUser() == null) {
			response.onError("no user found");
			return;
		}
		ECTermsService.getTermsNeedToAccepRequest(context,
				userRepository.getUser().getId(),
				response);
	}

	@Override
	public void isAnyUserPendingTerm(IUserRepository userRepository, IRepositoryResponse response) {

	}

	@Override
	public void isAnyMandatoryPendingTerm(IRepositoryResponse response) {

	}
}
