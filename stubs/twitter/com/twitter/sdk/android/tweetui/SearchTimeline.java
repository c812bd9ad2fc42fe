// Plain stand-in for Twitter Kit's SearchTimeline: Twitter's server cannot be reached here, so it
// only records the search and loads no tweets.
package com.twitter.sdk.android.tweetui;

/** A search for tweets; never fetched. */
public class SearchTimeline {

    public enum ResultType { RECENT }

    final String query;
    final int maxItemsPerRequest;
    final ResultType resultType;

    SearchTimeline(String query, int maxItemsPerRequest, ResultType resultType) {
        this.query = query;
        this.maxItemsPerRequest = maxItemsPerRequest;
        this.resultType = resultType;
    }

    /**
     * A null query still builds here, while Twitter Kit's builder throws on it.
     */
    public static class Builder {
        private String query;
        private int maxItemsPerRequest;
        private ResultType resultType;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder maxItemsPerRequest(int maxItemsPerRequest) {
            this.maxItemsPerRequest = maxItemsPerRequest;
            return this;
        }

        public Builder resultType(ResultType resultType) {
            this.resultType = resultType;
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline(query, maxItemsPerRequest, resultType);
        }
    }
}
