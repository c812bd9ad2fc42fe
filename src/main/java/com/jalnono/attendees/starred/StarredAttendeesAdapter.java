/*
 * Feeds StarredAttendeeData rows into a RecyclerView using the item_user_view layout, and sends
 * taps to a single listener. The constructor's color tints the favourite, star and "here" icons
 * once per holder. The same color is the background of the initials placeholder shown while Glide
 * loads the photo. setAttendees replaces the whole list and redraws every row. bindData resets
 * text, visibility and click handlers on each bind, because holders are recycled between rows.
 */
package com.jalnono.attendees.starred;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.TextDrawable;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.List;

public class StarredAttendeesAdapter extends RecyclerView.Adapter {
    /**
     * Implemented by the hosting fragment. It receives favourite-icon taps and whole-row taps,
     * each with the data of the row that is currently bound.
     */
    public interface OnClickListener {
        void onFavouriteClicked(StarredAttendeeData attendee);
        void onItemClicked(StarredAttendeeData attendee);
    }

    /**
     * Starts empty, so getItemCount returns 0 before the first setAttendees call. After that it
     * refers to the caller's list object directly.
     */
    private List<StarredAttendeeData> attendees = new ArrayList<>();
    private StarredAttendeesAdapter.OnClickListener listener;
    private final int primaryColor;

    private class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomImageView photoImageView;
        private final TextView nameTextView;
        private final TextView roleTextView;
        private final TextView companyTextView;
        private final CustomImageView favouriteImageView;
        private final CustomImageView starredImageView;
        private final CustomImageView hereImageView;
        private final ImageView onlineImageView;

        ViewHolder(View view) {
            super(view);

            this.photoImageView = view.findViewById(R.id.item_image);
            this.nameTextView = view.findViewById(R.id.item_text1);
            this.roleTextView = view.findViewById(R.id.item_text2);
            this.companyTextView = view.findViewById(R.id.item_text3);
            this.favouriteImageView = view.findViewById(R.id.item_favourite);
            this.starredImageView = view.findViewById(R.id.item_has_notes);
            this.hereImageView = view.findViewById(R.id.item_ishere);
            this.onlineImageView = view.findViewById(R.id.flag_user_online);

            this.setAppearance();
        }

        /**
         * When no listener is set, the tap is ignored. The check happens at tap time, so a
         * listener set after binding still receives taps.
         */
        private void handleFavouriteClick(StarredAttendeeData attendee, View view) {
            if (listener != null) {
                listener.onFavouriteClicked(attendee);
            }
        }

        private void handleItemClick(StarredAttendeeData attendee, View view) {
            if (listener != null) {
                listener.onItemClicked(attendee);
            }
        }

        /**
         * Builds a round badge whose width and height both equal the lists_image_size dimension,
         * rounded to whole pixels. It shows the upper-cased initials on the primary color, and
         * initials must not be null because toUpperCase is called on them.
         */
        private Drawable getPlaceholder(String initials, int primaryColor) {
            int itemSize = Math.round(photoImageView.getResources().getDimension(R.dimen.lists_image_size));
            return TextDrawable.builder()
                    .beginConfig()
                    .height(itemSize)
                    .width(itemSize)
                    .endConfig()
                    .buildRound(initials.toUpperCase(), primaryColor);
        }

        /**
         * Called once from the constructor, since none of these settings depend on the row. The
         * star icon is always visible because every row in this list is a starred attendee.
         */
        private void setAppearance() {
            this.favouriteImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.favouriteImageView.setColorFilter(primaryColor);

            this.nameTextView.setMaxLines(2);
            this.roleTextView.setMaxLines(2);
            this.companyTextView.setMaxLines(2);

            this.starredImageView.setVisibility(View.VISIBLE);
            this.starredImageView.setImageResource(R.drawable.abc_ic_star_black_16dp);
            this.starredImageView.setColorFilter(primaryColor);

            this.hereImageView.setColorFilter(primaryColor);
        }

        void bindData(StarredAttendeeData attendee) {
            this.nameTextView.setText(attendee.getName());
            this.roleTextView.setText(attendee.getRole());
            this.companyTextView.setText(attendee.getCompany());

            Glide.with(this.photoImageView.getContext())
                    .load(attendee.getPhotoUrl())
                    .placeholder(getPlaceholder(attendee.getInitials(), primaryColor))
                    .bitmapTransform(new CropCircleTransformation(this.photoImageView.getContext()))
                    .into(this.photoImageView);

            // Visibility is set to either state on every bind, because a recycled holder may still
            // show the previous row's flags.
            this.hereImageView.setVisibility(attendee.isHere() ? View.VISIBLE : View.GONE);

            this.onlineImageView.setVisibility(attendee.isOnline() ? View.VISIBLE : View.GONE);

            this.favouriteImageView.setImageResource(
                    attendee.isFavourite()
                            ? R.drawable.ic_favorite_colorprimary_24dp
                            : R.drawable.ic_favorite_border_colorprimary_24dp
            );
            // Both click listeners are replaced on each bind, so the attendee they capture is
            // always the row currently displayed.
            this.favouriteImageView.setOnClickListener(view -> handleFavouriteClick(attendee, view));

            this.itemView.setOnClickListener(view -> handleItemClick(attendee, view));
        }
    }

    public StarredAttendeesAdapter(int appearanceColor) {
        this.primaryColor = appearanceColor;
    }

    @Override
    public int getItemCount() {
        return this.attendees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // The cast depends on onCreateViewHolder only ever creating this ViewHolder type.
        holder.bindData(this.attendees.get(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root element's layout_ attributes from the XML
        // are not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_view, null, false);

        return new ViewHolder(view);
    }

    /**
     * Redraws every row rather than reporting individual item changes.
     */
    public void setAttendees(List<StarredAttendeeData> newAttendees) {
        this.attendees = newAttendees;
        this.notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener newListener) {
        this.listener = newListener;
    }
}
