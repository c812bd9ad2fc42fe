/*
 * Presents the terms screen: it sets up the view's labels, action bar, list and an accept button
 * that starts disabled, then fills separate client and event term lists from a repository. It
 * enables acceptance once no mandatory term is pending. The event id is read once from preferences
 * at construction and scopes both list requests. Repository results arrive through anonymous
 * callbacks that push data to the adapter and the view, while the presenter itself also serves as
 * a response callback that refreshes the list views. Call OnViewCreated before the list and button
 * methods, since it initialises the list view and button state.
 */
package com.jalnono.terms.presentation;

import android.content.Context;

import com.jalnono.eccore.interfaces.IBasePresenterAdapter;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.terms.domain.FetchTermsUseCase;
import com.jalnono.terms.domain.IsAnyTermMandatoryPendingUseCase;
import com.jalnono.terms.iview.ITermsContentView;
import com.jalnono.terms.platform.TermsListAdapter;

import java.util.ArrayList;

public class TermsContentPresenter implements IBasePresenterAdapter, IRepositoryResponse {

   private ITermsContentView itermsView;
   private String userId;
   private String eventId;
   private Context context;
   private IsAnyTermMandatoryPendingUseCase isAnyTermMandatoryPendingUseCase;
   private FetchTermsUseCase fetchTermsUseCase;

   public TermsContentPresenter(Context context, IsAnyTermMandatoryPendingUseCase isAnyTermMandatoryPendingUseCase, ITermsContentView itermsView , String userId, IPresenterView view) {
      this.userId = userId;
      this.itermsView = itermsView;
      this.context = context ;
      this.isAnyTermMandatoryPendingUseCase = isAnyTermMandatoryPendingUseCase;
      // Falls back to an empty string when no event id is stored, and that empty id is then used
      // in both list queries.
      this.eventId = Preferences.getString("eventId","",context);
   }

   public void OnViewCreated() {
      String label = this.context.getResources().getString(R.string.terms_lacel_terms_updated) ;
      this.itermsView.setUpGeneralLabel(label);
      this.itermsView.setUpActionBar();
      this.itermsView.initListView();
      // Starts disabled; only evaluateAppEntrance turns it on.
      this.itermsView.setUpAcceptButton(false);
   }

   public void setUpActivityHeader(){
      this.itermsView.setUpActionBar();
   }

   public void evaluateAppEntrance(){
      isAnyTermMandatoryPendingUseCase.execute(context, new IRepositoryResponse() {
         @Override
         public void onResponse(Object data, int position) {
            // The use case must deliver a non-null Boolean here, because unboxing null would
            // throw. The button is enabled only when nothing mandatory is pending, so a result of
            // false gives an enabled button.
            boolean isPendingAnyMandatoryTerm = (boolean)data;
            itermsView.setUpAcceptButton(!isPendingAnyMandatoryTerm);
         }
         @Override
         public void onError(String errorMsg) {

         }
      });
   }

   public void setClientTermsAdapter(final TermsListAdapter adapter, final ITermsRepository<Term> termsRepository){
      termsRepository.getListByType(this.eventId,"client", new IRepositoryResponse() {
         @Override
         public void onResponse(Object data, int position) {

            ArrayList<Term> termsList = (ArrayList<Term>) data ;
            adapter.refreshAdapter(termsList);

            // An empty list leaves the client heading blank, so no title appears over an empty
            // section.
            String label = "";
            if(termsList.size() > 0)
               label = TermsContentPresenter.this.context.getResources().getString(R.string.terms_label_client);
            itermsView.setUpClientLabel(label);

         }
         @Override
         public void onError(String errorMsg) {

         }
      });
   }

   public void setEventTermsAdapter(final TermsListAdapter adapter, final ITermsRepository<Term> termsRepository){
      termsRepository.getListByType(this.eventId,"event", new IRepositoryResponse() {
         @Override
         public void onResponse(Object data, int position) {

            // Same flow as the client list, but for "event" terms, and it updates the event
            // heading instead.
            ArrayList<Term> termsList = (ArrayList<Term>) data ;
            adapter.refreshAdapter(termsList);

            String label = "";
            if(termsList.size() > 0)
                label = TermsContentPresenter.this.context.getResources().getString(R.string.terms_label_event);
            itermsView.setUpeventLabel(label);
         }
         @Override
         public void onError(String errorMsg) {

         }
      });
   }

   public void onItemClick(int position){
   }

   @Override
   public void onResponse(Object data, int position) {
      // Used when this presenter is passed as the callback: any successful response redraws the
      // list views without reading the data.
      itermsView.refreshListViews();
   }

   @Override
   public void onError(String errorMsg) {

   }
}
