/*
 * Drives the detail screen for a single term. It shows that term's content, gates the accept
 * button on whether the reader has scrolled to the bottom, and saves the acceptance remotely. Two
 * scroll checks exist, one using the view's scroll capability and one using measured positions,
 * and the caller picks which to run.
 */
package com.jalnono.terms.presentation;

import android.content.Context;
import android.widget.ScrollView;

import com.jalnono.eccore.interfaces.IBasePresenterAdapter;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.terms.domain.SaveRemotelyTermsUseCase;
import com.jalnono.terms.iview.ITermsDetailView;

public class TermsDetailPresenter implements IBasePresenterAdapter, IRepositoryResponse {

   private ITermsDetailView itermsView;

   private Term term;
   private String userId;
   private String eventId;

   private Context context;
   SaveRemotelyTermsUseCase saveRemotelyTermsUseCase;

   public TermsDetailPresenter(Term term, Context context, SaveRemotelyTermsUseCase saveRemotelyTermsUseCase, ITermsDetailView itermsView , String userId) {
      this.userId = userId;
      this.itermsView = itermsView;
      this.context = context ;
      this.saveRemotelyTermsUseCase = saveRemotelyTermsUseCase;
      this.eventId = Preferences.getString("eventId","",context);
      this.term = term;
   }

   public void OnViewCreated(){
      this.itermsView.setUpActionBar();
      this.itermsView.initListView();
      this.itermsView.initAcceptButton();
      // The term must be non-null here, since its content is read straight away.
      this.itermsView.setContentView(this.term.getContent());
   }

   public void setUpActivityHeader(){
      this.itermsView.setUpActionBar();
   }

   public void onItemClick(int position){
   }

   @Override
   public void onResponse(Object data, int position) {
   }

   @Override
   public void onError(String errorMsg) {

   }

   public void acceptTerm(){
      // Only the context and user id go to the use case. On success the view refreshes, and a
      // failure leaves the view as it was.
      saveRemotelyTermsUseCase.execute(context, this.userId, new IRepositoryResponse() {
         @Override
         public void onResponse(Object data, int position) {
            itermsView.refreshView();
         }
         @Override
         public void onError(String errorMsg) {
         }
      });
   }

   public void scrollingUp23(ScrollView scrollView){
      // Direction 1 asks whether the view can still scroll down, so any unseen content below keeps
      // the button disabled.
      boolean isScrollable = scrollView.canScrollVertically(1);
      if(isScrollable){
         itermsView.disableAcceptButton();
      }else{
         itermsView.enableAcceptButton();
      }
   }

   public void scrollingUnder23(ScrollView scrollView){
      // The accept button is enabled once the content bottom is visible
      int contentHeight = scrollView.getChildAt(0).getBottom();
      int scrollViewHeight = scrollView.getHeight();
      int scrollY = scrollView.getScrollY();
      // Example: a child bottom of 1500, a view height of 800 and a scrollY of 700 give 1500 <=
      // 1500, so the button is enabled; at a scrollY of 600 it stays disabled.
      boolean isEnabled = (contentHeight <= scrollViewHeight + scrollY);
      if(isEnabled){
         itermsView.enableAcceptButton();
      }else{
         itermsView.disableAcceptButton();
      }
   }

   public void setIfScrollable(boolean isScrollable){
      // This only ever enables the button; content that does scroll keeps whatever state the
      // scroll checks set.
      if(!isScrollable){
         itermsView.enableAcceptButton();
      }
   }
}
