package com.jalnono.meet.users;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.model.MeetUser;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users online in a meeting, tinted with the event's primary colour.
 */
public class MeetUsersAdapter extends RecyclerView.Adapter<MeetUsersAdapter.ViewHolder> {

    private int primaryColor;
    private List<MeetUser> users = new ArrayList<>();
    private final int alpha = 20;
    private String dividerColor ="#e3e3e3";
    private String eventId;

    public MeetUsersAdapter(int primaryColor, List<MeetUser> users, String eventId) {
        this.primaryColor = primaryColor;
        this.eventId = eventId;
        refreshData(users);
    }

    /**
     * Tints the drawable with the primary colour; alpha 20 out of 255 leaves it about 8% opaque.
     */
    private Drawable getDrawable(Context context, int id) {
        Drawable background = context.getDrawable(id);
        background.setColorFilter(new PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_IN));
        background.setAlpha(alpha);
        return background;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeetUser user = users.get(position);
        holder.getUsernameTextView().setTextColor(primaryColor);
        holder.getDivider().setBackgroundColor(Color.parseColor(dividerColor));
        holder.getUsernameTextView().setText(user.getName());
        holder.getCompanyTextView().setText(user.getCompany());
        // Views are recycled, so the field is hidden or shown again on every bind.
        if (user.getCompany().isEmpty()){
            holder.getCompanyTextView().setVisibility(View.GONE);
        } else {
            holder.getCompanyTextView().setVisibility(View.VISIBLE);
        }
        holder.getJobTextView().setText(user.getRole());
        if (user.getRole().isEmpty()){
            holder.getJobTextView().setVisibility(View.GONE);
        } else {
            holder.getJobTextView().setVisibility(View.VISIBLE);
        }
        // The placeholder is coloured per event while the photo loads, and the image is cropped to
        // a circle.
        Glide.with(holder.getUserImage().getContext()).load(user.getPhoto())
                .placeholder(Styles.getInstance().getDrawableColorEvent(holder.getUserImage().getContext().getResources().getDrawable(R.drawable.ic_meet_user_placeholder),eventId))
                .bitmapTransform(new CropCircleTransformation(holder.getUserImage().getContext()))
                .into(holder.getUserImage());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meet_user,parent,false);
        return new ViewHolder(view);
    }

    /**
     * A null list is ignored and the current data is kept; a non-null list is held by reference,
     * not copied.
     */
    public void refreshData(List<MeetUser> users) {
        if (users==null)return;
        this.users = users;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView usernameTextView;
        private final CustomImageView userImage;
        private final View divider;
        private final TextView companyTextView;
        private final TextView jobTextView;

        ViewHolder(View itemView) {
            super(itemView);
            usernameTextView = itemView.findViewById(R.id.item_user_name);
            userImage = itemView.findViewById(R.id.item_image_user);
            divider = itemView.findViewById(R.id.meet_user_footer_divider);
            companyTextView = itemView.findViewById(R.id.item_user_company);
            jobTextView = itemView.findViewById(R.id.item_user_job);
        }

        public TextView getCompanyTextView() {
            return companyTextView;
        }

        public View getDivider() {
            return divider;
        }

        public TextView getJobTextView() {
            return jobTextView;
        }

        public CustomImageView getUserImage() {
            return userImage;
        }

        public TextView getUsernameTextView() {
            return usernameTextView;
        }

    }

}
