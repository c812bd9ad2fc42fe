package com.jalnono.feed.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.model.FeedComments;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseMainListCommentRepository;
import com.jalnono.eccore.useCases.feed.GetAllFeedsCommentsUseCase;
import com.jalnono.eccore.useCases.feed.RemoveFeedCommentsListenerUseCase;
import com.jalnono.eccore.useCases.feed.SaveCommentFeedUseCase;
import com.jalnono.feed.Interface.FeedInterface;
import com.jalnono.feed.adapter.FeedCommentsRecyclerAdapter;
import com.jalnono.feed.presenter.MainCommentsFeedActivityPresenter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityMainCommentsBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * The comments of one feed post, kept up to date while open, and a field to add one. Opened from a
 * feed row's comments button with the post ("msg"), its place in the feed ("position") and the
 * event ("eventId"). Comments live under the post's key (the FeedMessage's comment reference),
 * which is what the presenter is built with.
 */
public class MainCommentsFeedActivity extends BaseActivity implements FeedInterface.IMainCommentsFeedActivityView {

    private ActivityMainCommentsBinding binding;
    private MainCommentsFeedActivityPresenter presenter;
    private FeedCommentsRecyclerAdapter adapter;
    private FeedMessage feedMessage;
    private String eventId;
    private int position;

    private TextView postAuthor;
    private TextView postMessage;
    private RecyclerView commentsList;
    private EditText commentText;
    private CustomImageView sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
            eventId = extras.getString("eventId");
            // "msg" is required: the presenter below is built from its comment reference.
            feedMessage = (FeedMessage) extras.getSerializable("msg");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_comments);

        // The three use cases share one repository.
        FirebaseMainListCommentRepository repository = new FirebaseMainListCommentRepository(this);
        presenter = new MainCommentsFeedActivityPresenter(feedMessage.getCommentReference(), this,
                new GetAllFeedsCommentsUseCase(repository),
                new SaveCommentFeedUseCase(repository),
                new RemoveFeedCommentsListenerUseCase(repository),
                this);
        presenter.OnViewCreated();
        // Starts the live reading; each update comes back through fillWithComments.
        presenter.readComments();
    }

    @Override
    public void setUpActionBar() {
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        setTitle("feeds", eventId);
    }

    /**
     * The post on top, its comments below and the field to write one at the bottom.
     */
    @Override
    public void bindingViews() {
        postAuthor = binding.commentsPostAuthor;
        postMessage = binding.commentsPostMessage;
        commentsList = binding.commentsList;
        commentText = binding.edittextFeedComment;
        sendButton = binding.buttonSend;

        postAuthor.setText(feedMessage.checkForNull(feedMessage.getUserFirstName()) + " "
                + feedMessage.checkForNull(feedMessage.getUserLastName()));
        postAuthor.setTextColor(Styles.getInstance().getPrimaryColor(eventId));
        postMessage.setText(feedMessage.checkForNull(feedMessage.getMessage()));
        binding.commentsDivider.setBackgroundColor(Styles.getInstance().getPrimaryColor(eventId));

        // Starts empty; fillWithComments replaces its data on each update.
        adapter = new FeedCommentsRecyclerAdapter(this, new ArrayList<FeedComments>(), eventId);
        commentsList.setLayoutManager(new LinearLayoutManager(this));
        commentsList.setAdapter(adapter);

        sendButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_send_message), eventId);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    /**
     * Comments are written in the name of the logged-in user; without one, the login alert shows.
     * The time is in seconds, as the comment rows read it.
     */
    private void sendComment() {
        User user = presenter.getuser();
        // Without a logged-in user, nothing is sent.
        if (user == null) {
            showUserAlertForLogin(RoutingManager.getInstance(), this);
            return;
        }
        String text = commentText.getText().toString();
        FeedComments comment = new FeedComments(text, Long.valueOf(user.getId()),
                System.currentTimeMillis() / 1000, false,
                user.getFirst_name(), user.getLast_name(), user.getPhoto_url());
        presenter.sendComment(feedMessage.getCommentReference(), comment, eventId);
        if (!text.replace(" ", "").equals("")) {
            commentText.setText("");
        }
    }

    /**
     * The whole list each time, oldest first; the newest comment is scrolled into view.
     */
    @Override
    public void fillWithComments(ArrayList<FeedComments> comments) {
        adapter.refreshdata(comments);
        // An empty list has no last position to scroll to.
        if (adapter.getItemCount() > 0) {
            // The list is oldest first, so the last position holds the newest comment.
            commentsList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the comment listener, so updates stop reaching this screen once it is destroyed.
        presenter.deleteListeners();
        super.onDestroy();
    }
}
