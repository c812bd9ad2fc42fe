/*
 * Repository of terms that lists them by type and event and checks for pending mandatory or user
 * terms; the user checks consult an IUserRepository. It saves either a Term.ListTerms or one
 * user's acceptance value for a term, and every call reports through a callback.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.Term;

public interface ITermsRepository<T> extends  IRepository<T>  {
    void getListByType(String type, String eventId, IRepositoryResponse response);
    void isAnyMandatoryPendingTerm(IRepositoryResponse callback);
    void isAnyUserPendingTerm(IUserRepository userRepository, IRepositoryResponse callback);
    void isAnyPendingTerm(IRepositoryResponse callback, IUserRepository userRepository);

    void saveList(Term.ListTerms terms, IRepositoryResponse response);
    void saveTerm(String userId, Term term, String accepted, IRepositoryResponse response);
}
