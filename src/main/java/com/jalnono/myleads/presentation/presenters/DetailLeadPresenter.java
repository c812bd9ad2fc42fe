/*
 * Drives the lead detail screen. Each navigation entry point wraps its view call in an ICommand,
 * which runs last. Before it runs, the user may be asked whether to save the lead and whether to
 * share their contact, and the lead may be posted through SaveLeadRemotellyUseCase. The isSaved
 * flag, fixed at construction, decides whether those dialogs appear at all. Separately,
 * onViewCreated asks GetUserOnlineUseCase whether the attendee's user is online and passes the
 * answer to the view.
 */
package com.jalnono.myleads.presentation.presenters;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.LeadDTO;
import com.jalnono.eccore.useCases.useronline.GetUserOnlineUseCase;
import com.jalnono.main.R;
import com.jalnono.myleads.presentation.iviews.ICommand;
import com.jalnono.myleads.presentation.iviews.IDetailLeadView;
import com.jalnono.myleads.useCases.SaveLeadRemotellyUseCase;

public class DetailLeadPresenter {
    private IDetailLeadView view;
    private Context context;
    /**
     * When true, navigation skips both dialogs and posts nothing.
     */
    private boolean isSaved = false;
    private SaveLeadRemotellyUseCase saveLeadRemotelly;
    private GetUserOnlineUseCase userOnlineUseCase;

    public DetailLeadPresenter(GetUserOnlineUseCase userOnlineUseCaseParam, Context contextParam, IDetailLeadView viewParam, boolean isSaved) {
        context = contextParam;
        view = viewParam;
        this.isSaved = isSaved;
        saveLeadRemotelly = new SaveLeadRemotellyUseCase(context);
        userOnlineUseCase = userOnlineUseCaseParam;
    }

    private void closeView() {
        view.dismissView();
    }

    private void showChatView() {
        view.showChat();
    }

    /**
     * Example: isSaved is false and the user confirms the save but declines sharing. A copy of the
     * lead with shareMyContact false is posted, then saveCommand runs. Declining the save runs
     * saveCommand at once without posting.
     */
    private void doWithSaveConfirmation(LeadDTO lead, ICommand saveCommand) {
        if (isSaved) {
            saveCommand.execute();
        } else {
            view.showSaveConfirmationDialog(save -> {
                if (save) {
                    view.showShareMyContactDialog(shareWithContact -> {
                        // Copies every field of lead and adds the answer from the share dialog.
                        LeadDTO leadDTO = new LeadDTO(lead.getEventId(), lead.getUserId(),  lead.getAttendeeId(), lead.getNote(), lead.getRate(), shareWithContact.booleanValue());
                        saveRemotelly(leadDTO, saveCommand);
                    });
                } else {
                    saveCommand.execute();
                }
            });
        }
    }

    private void showMenuView() {
        view.showMenu();
    }

    private void showMoreView() {
        view.showMore();
    }

    /**
     * The command runs once the request reports back, whether it succeeded or not, so a failed
     * save still navigates after the no-connection toast.
     */
    private void saveRemotelly(LeadDTO lead, ICommand saveCommand) {
        view.showProgress(context.getString(R.string.please_wait), context.getString(R.string.retrieving_info));
        saveLeadRemotelly.execute(lead, success -> {
            view.dismissProgress();
            if(!success) {
                view.showToast(context.getString(R.string.error_no_connection));
            }
            saveCommand.execute();
        });
    }

    public void doDismissView(LeadDTO lead) {
        doWithSaveConfirmation(lead, () -> closeView());
    }

    public void doShowChat(LeadDTO lead) {
        doWithSaveConfirmation(lead, () -> showChatView());
    }

    public void doShowMenu(LeadDTO lead) {
        doWithSaveConfirmation(lead, () -> showMenuView());
    }

    public void doShowMore(LeadDTO lead) {
        doWithSaveConfirmation(lead, () -> showMoreView());
    }

    /**
     * The result is cast to Boolean, so the use case must deliver a Boolean or this callback
     * throws.
     */
    public void onViewCreated(Attendee attendee) {
        userOnlineUseCase.execute(attendee.getUser_id(), new IRepositoryResponse() {
            @Override
            public void onResponse(Object result, int requestcode) {
                Boolean isOnline = (Boolean) result;
                view.refreshOnlineUX(isOnline);
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    /**
     * Posts the DTO as given, with no dialogs, and closes the view once the request reports back.
     */
    public void saveRemotelly(LeadDTO lead) {
        saveRemotelly(lead, () -> dismissViewAfterSave());
    }

    private void dismissViewAfterSave() {
        view.dismissView();
    }
}
