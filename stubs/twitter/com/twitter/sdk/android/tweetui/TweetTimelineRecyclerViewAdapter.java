// Plain stand-in for Twitter Kit's TweetTimelineRecyclerViewAdapter: Twitter's server cannot be
// reached here, so the adapter shows no tweets.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter over a timeline that never loads; it always has 0 items. */
public class TweetTimelineRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final SearchTimeline timeline;
    final int styleResId;

    TweetTimelineRecyclerViewAdapter(SearchTimeline timeline, int styleResId) {
        this.timeline = timeline;
        this.styleResId = styleResId;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public static class Builder {
        private SearchTimeline timeline;
        private int styleResId;

        /**
         * The context is dropped, whereas Twitter Kit's builder keeps it for the adapter.
         */
        public Builder(Context context) {
        }

        public Builder setTimeline(SearchTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public Builder setViewStyle(int styleResId) {
            this.styleResId = styleResId;
            return this;
        }

        public TweetTimelineRecyclerViewAdapter build() {
            return new TweetTimelineRecyclerViewAdapter(timeline, styleResId);
        }
    }
}
