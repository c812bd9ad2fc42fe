/*
 * Feeds a leaderboard list where row 0 is a three-place podium and every later row is one ranked
 * attendee. The constructor resolves the signed-in user's attendee id and calls refresh, which
 * loads either the user-centred or the full classification from ORMLeaderBoard depending on the
 * type. getView then turns each row into a freshly inflated layout, handing row 0 to
 * bindViewsPodium. bindViewsPodium reads its own top-three list rather than the adapter's rows.
 * The user-registration callback routes to the main activity so the user can log in.
 */
package com.jalnono.leaderboard.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.CustomTextView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMLeaderBoard;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.helper.DrawableHelper;
import com.jalnono.eccore.interfaces.IRefreshToPosition;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.LeaderboardAttendee;
import com.jalnono.eccore.model.User;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LeaderboardAdapter extends BaseAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {
    /**
     * Rows backing the list; index 0 is always an empty placeholder for the podium, so ranked
     * attendees start at index 1.
     */
    ArrayList<LeaderboardAttendee> attendees;
    private Context mContext;
    private LayoutInflater mInflater;
    private int offset=0;
    private VolleyResponseListenerLike listener;
    private IUserRegistrationBack mListenerUserback;
    private String mEventID="";
    private IRefreshToPosition refreshBack;
    /**
     * 0 selects the user-centred classification and own-row highlighting; any other value selects
     * the full classification.
     */
    private int mType;
    /**
     * Attendee id of the signed-in user, compared against each row's id to highlight that row.
     */
    private String myAttendeAsString;

    public LeaderboardAdapter(Context context, String mEventID, int type, IRefreshToPosition back) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mEventID=mEventID;
        refreshBack=back;
        mListenerUserback=this;
        this.mType = type;
        // Both lookups are dereferenced directly, so construction needs a stored user and an
        // attendee record for that user.
        User use = ORMUser.getInstance(mContext).getUser();
        myAttendeAsString=  ORMAttendee.getInstance(mContext).getAttendeeInfoFromEvent(use.getId()).getId();
        // Fills attendees before the list first asks for getCount, which would otherwise
        // dereference a null list.
        refresh();
    }

    static class AttendeeHolder {
        CustomImageView image;
        TextView position;
        TextView name;
        CustomTextView points;
        LinearLayout container;

    }

    @Override
    public int getCount() {
        return attendees.size();
    }

    @Override
    public LeaderboardAttendee getItem(int position) {
        return attendees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's hashCode, so its stability depends on how
        // LeaderboardAttendee defines hashCode.
        return  attendees.get(position).hashCode();
    }

    /**
     * No-op; response and error callbacks are accepted but ignored here.
     */
    @Override
    public void onResponse(Object response, int requestCode, String reference) {

    }

    @Override
    public void onError(String requestCode) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         // For position 0 this is the placeholder item, which the podium branch never reads.
         LeaderboardAttendee attendee = getItem(position);
        // Every call inflates a new layout instead of reusing convertView, so the holder is
        // created, tagged and read back in the same call.
        if(position==0) {
            convertView = mInflater.inflate(R.layout.item_leaderboard_classification, null);
            bindViewsPodium(convertView);
        } else {

            convertView = mInflater.inflate(R.layout.item_leaderboard_attendee_view, null);
            AttendeeHolder viewHolder = new AttendeeHolder();
           // appearance
            viewHolder.image = (CustomImageView)convertView.findViewById(R.id.item_leaderboard_list_image);
            viewHolder.position = (TextView)convertView.findViewById(R.id.item_leaderboard_list_position);
            viewHolder.name = (TextView)convertView.findViewById(R.id.item_leaderboard_list_name);
            viewHolder.points =  (CustomTextView) convertView.findViewById(R.id.item_leaderboard_list_points);
            viewHolder.container= (LinearLayout)convertView.findViewById(R.id.cw_ll);
            convertView.setTag(viewHolder);

            final AttendeeHolder holder = (AttendeeHolder) convertView.getTag();
            // Highlighting applies only in the user-centred list (type 0) and only to the row
            // whose id matches the signed-in attendee; others get a transparent background so the
            // row never shows another row's tint.
            if(mType==0 && attendee.getId().equals(myAttendeAsString)){
                holder.container.setBackgroundColor(Styles.getInstance().getPrimaryColorWithAlpha(mEventID,"20",mContext));
            } else {
                holder.container.setBackgroundColor(0);
            }

            holder.position.setText(""+attendee.getRank());
            holder.name.setText(attendee.getFirst_name() + " " + attendee.getLast_name());
            holder.points.setText(attendee.getPoints()+" "+mContext.getString(R.string.pointsLabel));
            holder.points.setTextColorEvent(mEventID);

            holder.name.setMaxLines(2);
            holder.position.setMaxLines(1);
            holder.points.setMaxLines(1);

            // Dimension is rounded to whole pixels because the avatar generator takes integer
            // width and height.
            int widthHeight = Math.round(convertView.getResources().getDimension(R.dimen.leaderboard_view_height));
            // Prefixing with an empty string turns a null photo URL into the text "null" rather
            // than passing null to Glide; the generated initials avatar shows while loading or on
            // failure.
            Glide.with(mContext).load(""+attendee.getPhoto_url())
                    .placeholder(Styles.getInstance().generateAvatar(attendee.getInitials(), widthHeight, widthHeight, mEventID))
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(holder.image);

            getCount();
        }
        return convertView;
    }
    /**
     * Styles the three podium slots inside the row-0 layout, in order gold (first), silver
     * (second), bronze (third), using a separately fetched top list.
     */
    public void bindViewsPodium(View convertView) {
        int podiumColor = 0;
        int colorBack = 0;
        LeaderboardAttendee attendee;
        View view = null;
        // Captured as final so the click listeners can read it later; it may be null or hold fewer
        // than three entries.
        final ArrayList<LeaderboardAttendee> topAttendees = ORMLeaderBoard.getInstance(mContext).getTopClassificationList(mEventID);

        int widthHeight = Math.round(convertView.getResources().getDimension(R.dimen.lists_image_podium));
        // Each pass picks one slot's view, colours and click handler by index, then applies the
        // shared styling below.
        for (int i = 0; i<3; i++){
            switch(i){
                case(2):
                    colorBack = R.drawable.bg_round_corners_bronze;
                    podiumColor = R.color.bronze;
                    view = convertView.findViewById(R.id.leaderboard_podium_third);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // an empty podium place has no attendee to open
                            if (topAttendees == null || topAttendees.size() <= 2) {
                                return;
                            }
                            RoutingManager.getInstance().openAttendeeDetailActivity(mContext, mEventID, ORMAttendee.getInstance(mContext).getAttendeeById(topAttendees.get(2).getId(), mEventID), 11);
                        }
                    });
                    break;
                case(1):
                    colorBack = R.drawable.bg_round_corners_silver;
                    podiumColor = R.color.silver;
                    view = convertView.findViewById(R.id.leaderboard_podium_second);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (topAttendees == null || topAttendees.size() <= 1) {
                                return;
                            }
                            RoutingManager.getInstance().openAttendeeDetailActivity(mContext, mEventID, ORMAttendee.getInstance(mContext).getAttendeeById(topAttendees.get(1).getId(), mEventID), 11);
                        }
                    });
                    break;
                case(0):
                    colorBack = R.drawable.bg_round_corners_gold;
                    podiumColor = R.color.gold;
                    view = convertView.findViewById(R.id.leaderboard_podium_first);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (topAttendees == null || topAttendees.isEmpty()) {
                                return;
                            }
                            RoutingManager.getInstance().openAttendeeDetailActivity(mContext, mEventID, ORMAttendee.getInstance(mContext).getAttendeeById(topAttendees.get(0).getId(), mEventID), 11);
                        }
                    });
                    break;
            }
            // Reset to the base shape before reading it back, so the cast below gets a
            // GradientDrawable from this resource.
            view.setBackgroundResource(R.drawable.bg_round_corners);
            CustomImageView border = (CustomImageView)view.findViewById(R.id.border);
            TextView starText= (TextView)view.findViewById(R.id.item_leaderboard_star_text);
            ImageView star = (ImageView)view.findViewById(R.id.item_leaderboard_star);

            // mutate() gives this view its own drawable copy, so setting colour and stroke does
            // not tint other views that share the same resource.
            GradientDrawable bgShape = (GradientDrawable)view.getBackground().mutate();
            bgShape.setColor(Styles.getInstance().getPrimaryColorWithAlpha(mEventID,"09", mContext));

            RelativeLayout points_ll = (RelativeLayout)view.findViewById(R.id.item_leaderboard_ll_point);
            TextView name = (TextView)view.findViewById(R.id.item_leaderboard_name);
            TextView point = (TextView)view.findViewById(R.id.item_leaderboard_point);
            TextView points = (TextView)view.findViewById(R.id.item_leaderboard_point_label);
            CircleImageView imageView = (CircleImageView)view.findViewById(R.id.item_leaderboard_image);

            // The switch sets both values for indices 0 to 2, so this styling runs for each slot.
            if(colorBack!=0&&podiumColor!=0){
                DrawableHelper
                        .withContext(mContext)
                        .withColor(podiumColor)
                        .withDrawable(R.drawable.ic_podium_star)
                        .tint()
                        .applyTo(star);

                points_ll.setBackgroundResource(colorBack);
                starText.setTextColor(mContext.getResources().getColor(podiumColor));
                point.setTextColor(mContext.getResources().getColor(podiumColor));
                points.setTextColor(mContext.getResources().getColor(podiumColor));
                imageView.setPadding(8,8,8,8);
                // Slot number shown on the star is one-based, e.g. i = 0 displays "1".
                starText.setText(""+(1+i));

                bgShape.setStroke(5,mContext.getResources().getColor(podiumColor));
                border.setShapeCustomBorder(mContext.getResources().getColor(podiumColor), 5);
                // img
                if (topAttendees != null && topAttendees.size() > i) {
                    attendee = topAttendees.get(i);
                    Glide.with(mContext).load("" + attendee.getPhoto_url())
                            .placeholder(Styles.getInstance().generateAvatar(attendee.getInitials(), widthHeight, widthHeight, mContext.getResources().getColor(podiumColor)))
                            .into(imageView);
                    // First and last names go on separate lines to fit the narrow podium column.
                    name.setText(attendee.getFirst_name()+"\n"+attendee.getLast_name());
                    point.setText(attendee.getPointsAsString());
                } else {
                    Glide.with(mContext).load("https").placeholder(Styles.getInstance().generateAvatar("", widthHeight, widthHeight, mContext.getResources().getColor(podiumColor))).into(imageView);
                }
            }
        }
    }

    /**
     * Reloads rows from the local leaderboard store and notifies the list, always keeping the
     * podium placeholder first.
     */
    public void refresh(){

        ArrayList<LeaderboardAttendee> list = new ArrayList<>();

        if(mType==0){
            list.addAll(ORMLeaderBoard.getInstance(mContext).getMyClassificationList(mEventID));
        } else {
            list.addAll(ORMLeaderBoard.getInstance(mContext).getClassificationList(mEventID));
        }

        // The list object is created once and then cleared and refilled, so the adapter keeps the
        // same instance across refreshes.
        if(attendees==null){
            attendees = new ArrayList<>();
        }

        attendees.clear();
        // The placeholder keeps the count one above the ranked rows, e.g. five ranked attendees
        // give a count of 6 and position 1 shows the first of them.
        attendees.add(new LeaderboardAttendee());
        attendees.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onUserRegistrationRequest(Context mContext) {
        // Uses the adapter's own context field, not the parameter that shadows it.
        RoutingManager.getInstance().openMainActivityAndLogin(this.mContext);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context mContext, String startingEvent) {

    }
}
