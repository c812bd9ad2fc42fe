/*
 * Lays out a video-call grid: one publisher card with id R.id.publisher_view_id and subscriber
 * cards whose ids come from the subscriber_view_ids array by index. The card builders wrap a video
 * or a placeholder in a CardView with a mute icon, a hidden focus border and a name label, and tag
 * it with its stream id, which the refresh and remove methods use to find and replace cards while
 * keeping their ids. recalculateLayout first calls setUpConstraint, which replaces the shared
 * ConstraintSet and stores the container id. It then picks a grid shape from the view count and
 * the sharing flag, fills the set through the layout helpers, and applies it with a transition.
 * The layout math reads getWidth() and fullScreenHeight, so the view must be measured and
 * setFullScreenHeight called before recalculating.
 */
package com.jalnono.eccore.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.jalnono.eccore.R;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IScreenSharing;
import com.jalnono.eccore.model.AudioLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.jalnono.eccore.Utils.convertDpToPx;

/**
 * Child lookups here compare each child's tag or id, and refreshAudioFocus casts every child to
 * CardView, so this layout is expected to hold only the cards built below.
 */
public class CustomConstraintLayout extends ConstraintLayout {

    /**
     * Corner radius in pixels given to CardView.setRadius by getCardViewForSuscriber,
     * getVideoOffCardView and refreshPublisherVideoOff.
     */
    private static final int BORDER_RADIUS = 22;
    /**
     * Used for all eight corner-radius values (an x and a y for each of the four corners) of the
     * focus border drawable.
     */
    private static final int BORDER_RADIUS_FOCUS = 15;
    /**
     * When true, recalculateLayout counts one view fewer and, with two or more views, puts them in
     * a horizontal strip. setScreenCaptureState and setSomeoneSharing both write this flag.
     */
    private boolean isSomeoneSharing = false;
    /**
     * Built again by setUpConstraint and written by every layout helper. It is null until
     * setUpConstraint first runs, so a helper called before that throws a NullPointerException.
     */
    private ConstraintSet set;
    /**
     * Called when the scale icon of a sharing card is clicked; it must be set through
     * setScreenSharingInterface before such a click happens.
     */
    private IScreenSharing iScreenSharing;
    /**
     * Read from ORMInfo by the first two constructors and passed to Styles.getPrimaryColor for the
     * label background and the focus-border stroke.
     */
    private String eventId;
    /**
     * Id of the view that bounds the grid, stored by setUpConstraint;
     * layoutTwoViewsOccupyingAllRow and layoutViewFullScreen read it instead of taking a bound
     * argument.
     */
    private int container;
    /**
     * Available height in pixels for the grid rows. It stays 0 until setFullScreenHeight is
     * called, and setHeightToView and the row heights in recalculateLayout divide it.
     */
    private int fullScreenHeight;

    /**
     * Constructor for creating the layout in code; it fetches the current event id from the
     * ORMInfo singleton for colour lookups.
     */
    public CustomConstraintLayout(Context context) {
        super(context);
        eventId = ORMInfo.getInstance(context).getEventActual();
    }

    /**
     * Constructor used when inflating from XML; it reads the event id the same way as the
     * one-argument constructor.
     */
    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        eventId = ORMInfo.getInstance(context).getEventActual();
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Metodo utilizado para obtener la vista ordenada
     *
     * @param i and index subsriber in the grid
     * @return the id its assign in the subsriber index in the grid
     */
    @SuppressLint("ResourceType")
    private int getResIdForSubscriberIndex(int i) {

        // Each call reads the array again and recycles it at once, so subscriber index i always
        // maps to the i-th entry of subscriber_view_ids. An entry that holds no resource gives the
        // default 0.
        TypedArray ta = getResources().obtainTypedArray(R.array.subscriber_view_ids);
        int result = ta.getResourceId(i, 0);
        ta.recycle();
        return result;
    }

    private void layoutOneViewInARowOfThree(int viewIdThatNeedOneRow, int bound) {
        // Centres the view between the bound's sides with a percent width: on a 900px container,
        // 0.33 gives a 297px view with about 301px on each side.
        set.centerHorizontally(viewIdThatNeedOneRow, bound);
        set.constrainPercentWidth(viewIdThatNeedOneRow, 0.33F);
    }

    /**
     * Metodo encargado de centrar una vista en su fila con el ancho indicado
     *
     * @param viewIdForOn the id of the view that need one row in spectific
     * @param bound       the id of the container
     * @param percent     the width as a percentage of the container
     */
    private void layoutOneViewInARowOfThreeWithWidth(int viewIdForOn, int bound, float percent) {
        // Same as the fixed one-third helper, but with the width fraction passed in; the
        // three-view case passes 0.7, so a 1080px container gives 756px-wide views.
        set.centerHorizontally(viewIdForOn, bound);
        set.constrainPercentWidth(viewIdForOn, percent);
    }

    private void layoutOneViewInARowOfTwo(int viewIdForOn, int bound) {
        // Centres the view at half the bound's width: 450px on a 900px container.
        set.centerHorizontally(viewIdForOn, bound);
        set.constrainPercentWidth(viewIdForOn, 0.50F);
    }

    /**
     * Metodo utilizado para colocar dos vistas una al lado de la otra en una fila de tres
     *
     * @param leftViewId  image left
     * @param rightViewId image right
     * @param bound   the id of the container
     */
    private void layoutTwoViewInARowOfThree(int leftViewId, int rightViewId, int bound) {
        // The connect calls that follow set the left and right anchors of both views again,
        // replacing what centerHorizontally wrote. The pair ends up linked to each other and to
        // the bound's outer sides, each at 33% of the width.
        set.centerHorizontally(rightViewId, bound);
        set.centerHorizontally(leftViewId, bound);
        set.connect(leftViewId, ConstraintSet.LEFT, bound, ConstraintSet.LEFT);
        set.connect(leftViewId, ConstraintSet.RIGHT, rightViewId, ConstraintSet.LEFT);
        set.connect(rightViewId, ConstraintSet.LEFT, leftViewId, ConstraintSet.RIGHT);
        set.connect(rightViewId, ConstraintSet.RIGHT, bound, ConstraintSet.RIGHT);
        set.constrainPercentWidth(leftViewId, 0.33F);
        set.constrainPercentWidth(rightViewId, 0.33F);
        // Each view is a third of the width, with a sixth of the width kept free on its outer
        // side. With a width of 900px: 300px views and 150px margins.
        set.setMargin(leftViewId, ConstraintSet.LEFT, getWidth() / 6);
        set.setMargin(rightViewId, ConstraintSet.RIGHT, getWidth() / 6);
    }

    /**
     * Metodo encargado de extender una vista a lo ancho de toda la fila
     *
     * @param viewId      the view to stretch
     * @param leftBound   the view its left side is attached to
     * @param rightBound  the view its right side is attached to
     */
    private void layoutViewOccupyingAllRow(int viewId, int leftBound, int rightBound) {
        // A width of 0 means match-constraint, so the view stretches between the leftBound and
        // rightBound anchors connected next.
        set.constrainWidth(viewId, 0);
        set.connect(viewId, ConstraintSet.LEFT, leftBound, ConstraintSet.LEFT);
        set.connect(viewId, ConstraintSet.RIGHT, rightBound, ConstraintSet.RIGHT);
        // The maximum width is set on rightBound, which is the container when called from
        // layoutViewAllContainerWide.
        set.constrainMaxWidth(rightBound, this.getWidth() / 2);
    }

    private void setHeightToView(int id, int cells) {
        // Integer division of the full height minus one pixel per cell: 1000px with 2 cells gives
        // (1000-2)/2 = 499px per view, and 1200px with 3 cells gives 399px.
        int result = (getFullScreenHeight() - cells) / cells;
        set.constrainHeight(id, result);
    }

    private void setScaleToViews(float scale, int total) {

        // The scale is a drawing transform, so it shrinks each view inside its unchanged layout
        // bounds and leaves a gap around it. At 0.97 a 500px cell draws about 485px, with roughly
        // 7.5px free on each side. The loop covers subscriber indices 0 to total-1.
        ConstraintSet set = this.set;
        int view = R.id.publisher_view_id;
        set.setScaleX(view, scale);
        set.setScaleY(view, scale);
        for (int i = 0; i < total; i++) {
            set.setScaleX(getResIdForSubscriberIndex(i), scale);
            set.setScaleY(getResIdForSubscriberIndex(i), scale);
        }
    }

    public void applyToLayout(ConstraintLayout cl, boolean withEffect) {
        // beginDelayedTransition must run before applyTo so that the transition records the
        // current positions and animates the change; without withEffect the constraints jump
        // straight to their new values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && withEffect) {
            TransitionManager.beginDelayedTransition(cl);
        }

        // Copies the accumulated constraints onto the children of cl, matching them by view id.
        set.applyTo(cl);
    }

    public View getAudioFocusView(Context context) {
        // The border uses the fixed id meet_focus_image so that refreshAudioFocus can find it
        // inside a card. It starts GONE, and the drawable sets only an 11px stroke in the event's
        // primary colour with no fill colour.
        View viewFocus = new View(context);
        viewFocus.setId(R.id.meet_focus_image);
        viewFocus.setVisibility(View.GONE);
        GradientDrawable gdInside = new GradientDrawable();
        gdInside.setShape(GradientDrawable.RECTANGLE);
        gdInside.setStroke(11, Styles.getInstance().getPrimaryColor(eventId));
        gdInside.setCornerRadii(new float[]{BORDER_RADIUS_FOCUS, BORDER_RADIUS_FOCUS, BORDER_RADIUS_FOCUS, BORDER_RADIUS_FOCUS, BORDER_RADIUS_FOCUS, BORDER_RADIUS_FOCUS, BORDER_RADIUS_FOCUS, BORDER_RADIUS_FOCUS});
        viewFocus.setBackground(gdInside);
        return viewFocus;

    }

    public View getBackGroundShowView(Context context) {
        View backgroundFrame = new View(context);
        // Vertical gradient from transparent at the top to black at the bottom, 100px tall, placed
        // at the bottom edge through FrameLayout gravity; it takes effect inside a CardView
        // because CardView is a FrameLayout.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.TRANSPARENT, Color.BLACK});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 100);
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        backgroundFrame.setLayoutParams(lp);
        backgroundFrame.setBackground(gd);
        return backgroundFrame;
    }

    /**
     * method to get a new card for a suscriber
     *
     * @param name       of the suscriber
     * @param view       that will contain the Video
     * @param textView   End Decription of the video feed
     * @param streamId   identifier of this video feed
     * @param id         id for the cards
     * @param sharing    if the video feed is a screen share
     * @param isFullView true when is showed in full size
     * @return a new card with the corresponding video feed
     */
    public CardView getCardViewForSuscriber(String name, View view, TextView textView, String streamId, int id, boolean sharing, boolean isFullView) {

        CardView cardView = new CardView(getContext());
        // Children are added in drawing order: the video first, then the focus border, the mute
        // icon and any sharing extras, with the label added last so it draws on top.
        cardView.addView(view);
        cardView.addView(getAudioFocusView(getContext()));
        cardView.setId(id);
        // The stream id tag is the key that getIdFromStream, refreshAudio, refreshAudioFocus and
        // the refresh and remove methods compare against.
        cardView.setTag(streamId);
        cardView.addView(getMuteView(getContext()));
        if (sharing) {
            // Sharing cards also get the bottom gradient and the scale icon, and the label's end
            // margin is set to 120px, leaving room at the bottom end where the scale icon sits.
            cardView.addView(getBackGroundShowView(getContext()));
            cardView.addView(getScaleView(isFullView));

            HashMap<Integer, String> tagMap = new HashMap<>();
            // The cast requires the label to already carry FrameLayout.LayoutParams, as
            // getTextView provides; other params would throw a ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
            params.setMarginEnd(120);
            textView.setText(name + " " + this.getResources().getString(R.string.meet_is_sharing));
            textView.setLayoutParams(params);
            cardView.addView(getAudioFocusView(getContext()));
            // The map stores the stream id, the card id as a string and the name under three fixed
            // integer keys; any code reading this tag has to use the same keys.
            tagMap.put(12324, streamId);
            tagMap.put(1234, String.valueOf(id));
            tagMap.put(1233, name);
            // Replacing the string tag with a map means that tag-to-stream-id comparisons
            // elsewhere in this class no longer match a sharing card, because a HashMap never
            // equals a String.
            cardView.setTag(tagMap);
        }
        cardView.addView(textView);
        cardView.setRadius(BORDER_RADIUS);
        return cardView;
    }

    public int getFullScreenHeight() {
        // Returns 0 until setFullScreenHeight has been called.
        return fullScreenHeight;
    }

    @SuppressLint("ResourceType")
    public int getIdFromStream(String streamId) {
        // Scans every child and keeps overwriting the result, so it returns the id of the last
        // child tagged with streamId, or 0 when none matches.
        int id = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            if (this.getChildAt(i).getTag() != null && this.getChildAt(i).getTag().equals(streamId)) {
                id = this.getChildAt(i).getId();
            }
        }
        return id;
    }

    public ImageView getMuteView(Context context) {
        // The icon is built from this layout's context. The fixed id meet_mute_image is what
        // refreshAudio searches for to show or hide it, and it sits at the top end with 16px
        // margins.
        ImageView muteImage = new ImageView(getContext());
        muteImage.setId(R.id.meet_mute_image);
        FrameLayout.LayoutParams imageLP = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLP.gravity = Gravity.TOP | Gravity.END;
        imageLP.setMargins(16, 16, 16, 16);
        muteImage.setBackground(getContext().getResources().getDrawable(R.drawable.ic_circle_mute_mic));
        muteImage.setLayoutParams(imageLP);
        return muteImage;
    }

    public ImageView getScaleView(boolean isFullSizedShown) {
        // Bottom-right icon whose drawable shows the current mode: the close-full-view image when
        // the feed is shown at full size and the full-view image otherwise.
        ImageView scaleImage = new ImageView(getContext());
        scaleImage.setId(R.id.meet_screen_sharing_scale_image);

        FrameLayout.LayoutParams imageLP = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLP.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        imageLP.setMargins(16, 16, 16, 16);
        scaleImage.setPadding(10, 10, 10, 10);
        System.out.println("isFullSizedShown " + isFullSizedShown);
        if (Boolean.TRUE.equals(isFullSizedShown)) {
            scaleImage.setBackground(getContext().getResources().getDrawable(R.drawable.ic_meet_close_full_view));
        } else {
            scaleImage.setBackground(getContext().getResources().getDrawable(R.drawable.ic_meet_full_view));
        }

        scaleImage.setLayoutParams(imageLP);
        // The click only forwards to iScreenSharing; with no interface set, the click throws a
        // NullPointerException.
        scaleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iScreenSharing.onScreenSharingClicked();
            }
        });
        return scaleImage;
    }

    public TextView getTextView(String name) {
        // Single-line label with the end ellipsized and at most 40 ems wide, placed at the bottom
        // start of its FrameLayout parent with a 10dp end margin.
        TextView textView = new TextView(getContext());
        textView.setText(name);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(1);
        textView.setTextSize(14);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxEms(40);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.setMarginEnd(convertDpToPx(getContext(), 10));
        textView.setLayoutParams(params);
        textView.setPadding(convertDpToPx(getContext(), 8), convertDpToPx(getContext(), 2), convertDpToPx(getContext(), 8), convertDpToPx(getContext(), 2));
        GradientDrawable gdInside = new GradientDrawable();
        gdInside.setShape(GradientDrawable.RECTANGLE);
        gdInside.setColor(Styles.getInstance().getPrimaryColor(eventId));
        // The radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the top-right corner is rounded, by 10dp.
        gdInside.setCornerRadii(new float[]{0, 0, convertDpToPx(getContext(), 10), convertDpToPx(getContext(), 10), 0, 0, 0, 0});
        textView.setBackgroundDrawable(gdInside);
        return textView;
    }

    public CardView getVideoOffCardView(String name, String streamId, int enableVideoButtonId, boolean enableAudio) {
        // Builds a placeholder card for a subscriber whose video is off: the background colour, a
        // padded placeholder image, the label, the focus border and the mute icon, tagged with
        // streamId.
        TextView textView = getTextView(name);

        CardView cardView = new CardView(getContext());
        cardView.setCardBackgroundColor(getContext().getColor(R.color.meet_item_background));
        if ((ViewGroup) textView.getParent() != null)
            ((ViewGroup) textView.getParent()).removeView(textView);
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(getContext().getDrawable(R.drawable.ic_meet_placeholder));
        // 20dp padding on every side keeps the placeholder drawable inset from the card edges.
        image.setPadding(convertDpToPx(getContext(), 20), convertDpToPx(getContext(), 20), convertDpToPx(getContext(), 20), convertDpToPx(getContext(), 20));
        LinearLayout.LayoutParams paramsElement =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        paramsElement.setMargins(50, 50, 50, 50);

        cardView.addView(getAudioFocusView(getContext()));
        cardView.addView(image);
        cardView.addView(textView);
        cardView.setTag(streamId);
        cardView.setRadius(BORDER_RADIUS);
        cardView.addView(getMuteView(getContext()));
        // refreshAudio only searches cards already attached to this layout, so it cannot reach the
        // card built here. refreshSuscriberVideoOff calls it again after adding the card.
        refreshAudio(enableAudio, streamId);
        return cardView;
    }

    public boolean isSomeoneSharing() {
        return isSomeoneSharing;
    }

    public void layoutThreeViewsOccupyingAllRow(int leftView, int centerView, int rightView,
                                                int topBound) {
        set.connect(leftView, ConstraintSet.LEFT, topBound, ConstraintSet.LEFT);
        set.connect(centerView, ConstraintSet.LEFT, leftView, ConstraintSet.RIGHT);
        set.connect(rightView, ConstraintSet.LEFT, centerView, ConstraintSet.RIGHT);
        set.connect(rightView, ConstraintSet.RIGHT, topBound, ConstraintSet.RIGHT);
        set.constrainWidth(centerView, this.getWidth() / 3);
        set.constrainWidth(leftView, this.getWidth() / 3);
        set.constrainWidth(rightView, this.getWidth() / 3);
        // setMaxWidth here acts on this ConstraintLayout itself, not on the ConstraintSet, so it
        // takes effect at once and caps the layout at its current width.
        setMaxWidth(this.getWidth());
    }

    /**
     * Metodo encargado de colocar dos vistas una al lado de la otra ocupando toda la fila
     *
     * @param leftView  left View or image view
     * @param rightView right View or image View
     */
    public void layoutTwoViewsOccupyingAllRow(int leftView, int rightView) {

        // Uses the container field, so setUpConstraint must have run. Both views are chained
        // between the container's sides at half this layout's width, for example 540px each on
        // 1080px.
        set.connect(leftView, ConstraintSet.LEFT, container, ConstraintSet.LEFT);
        set.connect(leftView, ConstraintSet.RIGHT, rightView, ConstraintSet.LEFT);
        set.connect(rightView, ConstraintSet.RIGHT, container, ConstraintSet.RIGHT);
        set.connect(rightView, ConstraintSet.LEFT, leftView, ConstraintSet.RIGHT);

        set.constrainWidth(rightView, this.getWidth() / 2);
        set.constrainWidth(leftView, this.getWidth() / 2);
        setMaxWidth(this.getWidth());

    }

    public void layoutViewAboveView(int topView, int bottomView) {
        // Both heights become 0 (match-constraint) and the two views form a vertical chain. A
        // fixed height set earlier on either view is lost, so heights must be set after this call.
        set.constrainHeight(topView, 0);
        set.constrainHeight(bottomView, 0);
        set.connect(topView, ConstraintSet.BOTTOM, bottomView, ConstraintSet.TOP);
        set.connect(bottomView, ConstraintSet.TOP, topView, ConstraintSet.BOTTOM);
    }

    public void layoutViewAllContainerWide(int viewId, int bound) {
        // Uses the same id for both anchors, so the view spans the full width of bound;
        // layoutViewOccupyingAllRow also caps bound's maximum width.
        layoutViewOccupyingAllRow(viewId, bound, bound);
    }

    public void layoutViewFullScreen(int viewId) {
        // Anchors all four sides to the container, so the single view fills the grid area.
        layoutViewAllContainerWide(viewId, container);
        layoutViewWithTopBound(viewId, container);
        layoutViewWithBottomBound(viewId, container);
    }

    public void layoutViewHeightCalculatedWithMargin(int viewId, float size) {
        // size is taken as a fraction of the parent height: 0.25 makes the view a quarter of it.
        set.constrainPercentHeight(viewId, size);
    }

    public void layoutViewHeightPercent(int viewId, float percent) {
        // Fraction of the parent height, for example 0.33 for one of three rows.
        set.constrainPercentHeight(viewId, percent);
    }

    public void layoutViewWidthPercent(int viewId, float percent) {
        // Fraction of the parent width, for example 0.5 for half of it.
        set.constrainPercentWidth(viewId, percent);
    }

    public void layoutViewWithBottomBound(int viewId, int bottomBound) {
        // Pins the view's bottom to the bottom of bottomBound; the grids use it to close a
        // vertical chain at the container edge.
        set.connect(viewId, ConstraintSet.BOTTOM, bottomBound, ConstraintSet.BOTTOM);
    }

    public void layoutViewWithTopBound(int viewId, int topBound) {
        // Pins the view's top to the top of topBound; the grids use it for the first row.
        set.connect(viewId, ConstraintSet.TOP, topBound, ConstraintSet.TOP);
    }

    /**
     * Recalculates the grid constraints for the publisher and subscriber views
     *
     * @param container        is the same container
     * @param numberofSuscribe is the number of subscribers
     */
    public void recalculateLayout(int container, int numberofSuscribe) {

        // Counts the publisher plus every subscriber: three subscribers give four views, or three
        // when someone is sharing.
        int numberOfViews = numberofSuscribe + 1;

        if (isSomeoneSharing == true) {
            numberOfViews -= 1;
        }
        // Every branch builds the constraints from an empty set, so nothing from the previous
        // layout carries over; this also stores container for the helpers.
        setUpConstraint(container);

        // 100dp, used as the width of each card in the sharing strip.
        int heightSharing = convertDpToPx(this.getContext(), 100);

        if (isSomeoneSharing == true && numberOfViews == 2) {
            // Strip with two views: the publisher sits at the left edge at full height and 100dp
            // wide, drawn at 90%. The first tagged subscriber goes just to its right with the same
            // size.
            set.connect(R.id.publisher_view_id, ConstraintSet.TOP, container, ConstraintSet.TOP);
            set.connect(R.id.publisher_view_id, ConstraintSet.BOTTOM, container, ConstraintSet.BOTTOM);
            set.connect(R.id.publisher_view_id, ConstraintSet.LEFT, container, ConstraintSet.LEFT);
            set.constrainWidth(R.id.publisher_view_id, heightSharing);
            set.setScaleX(R.id.publisher_view_id, 0.9f);
            set.setScaleY(R.id.publisher_view_id, 0.9f);
            List<Integer> subsripers = new ArrayList<>();
            // Collects, in index order, the subscriber ids among the first numberOfViews indices
            // that are attached and tagged. If none qualifies, get(0) below throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < numberOfViews; i++) {
                if (findViewById(getResIdForSubscriberIndex(i)) != null && findViewById(getResIdForSubscriberIndex(i)).getTag() != null) {
                    subsripers.add(getResIdForSubscriberIndex(i));
                }
            }
            set.connect(subsripers.get(0), ConstraintSet.TOP, container, ConstraintSet.TOP);
            set.connect(subsripers.get(0), ConstraintSet.BOTTOM, container, ConstraintSet.BOTTOM);
            set.connect(subsripers.get(0), ConstraintSet.LEFT, R.id.publisher_view_id, ConstraintSet.RIGHT);
            set.constrainWidth(subsripers.get(0), heightSharing);
            set.setScaleX((subsripers.get(0)), 0.9f);
            set.setScaleY((subsripers.get(0)), 0.9f);
        } else if (isSomeoneSharing == true && numberOfViews > 2) {
            //PUBLISHER
            set.connect(R.id.publisher_view_id, ConstraintSet.TOP, container, ConstraintSet.TOP);
            set.connect(R.id.publisher_view_id, ConstraintSet.BOTTOM, container, ConstraintSet.BOTTOM);
            set.connect(R.id.publisher_view_id, ConstraintSet.LEFT, container, ConstraintSet.LEFT);
            set.constrainWidth(R.id.publisher_view_id, heightSharing);
            set.setScaleX(R.id.publisher_view_id, 0.9f);
            set.setScaleY(R.id.publisher_view_id, 0.9f);

            set.connect(getResIdForSubscriberIndex(0), ConstraintSet.TOP, container, ConstraintSet.TOP);
            set.connect(getResIdForSubscriberIndex(0), ConstraintSet.BOTTOM, container, ConstraintSet.BOTTOM);
            set.connect(getResIdForSubscriberIndex(0), ConstraintSet.LEFT, R.id.publisher_view_id, ConstraintSet.RIGHT);
            set.constrainWidth(getResIdForSubscriberIndex(0), heightSharing);
            set.setScaleX((getResIdForSubscriberIndex(0)), 0.9f);
            set.setScaleY((getResIdForSubscriberIndex(0)), 0.9f);
            findViewById(R.id.publisher_view_id).setVisibility(View.GONE);
            List<Integer> subsripers = new ArrayList<>();
            for (int i = 0; i < numberOfViews; i++) {
                if (findViewById(getResIdForSubscriberIndex(i)) != null && findViewById(getResIdForSubscriberIndex(i)).getTag() != null) {
                    subsripers.add(getResIdForSubscriberIndex(i));
                }
            }
            // Each tagged subscriber after the first is linked to the right of the previous list
            // entry, so gaps in the indices do not leave empty slots.
            for (int i = 1; i < subsripers.size(); i++) {
                set.connect(subsripers.get(i), ConstraintSet.TOP, container, ConstraintSet.TOP);
                set.connect(subsripers.get(i), ConstraintSet.BOTTOM, container, ConstraintSet.BOTTOM);
                set.connect(subsripers.get(i), ConstraintSet.LEFT, subsripers.get(i - 1), ConstraintSet.RIGHT);
                set.constrainWidth(subsripers.get(i), heightSharing);
                set.setScaleX((subsripers.get(i)), 0.9f);
                set.setScaleY((subsripers.get(i)), 0.9f);
            }
            // This branch applies and returns itself, so the shared applyToLayout at the end is
            // not reached.
            applyToLayout(this, true);
            return;
        } else if (numberOfViews == 1) {
            // if the type is only one we take the complete screen
            layoutViewFullScreen(R.id.publisher_view_id);

        } else if (numberOfViews == 2) {


            int fistSub = R.id.publisher_view_id;
            int secondSub = getResIdForSubscriberIndex(0);

            // all views will be spread over an even height
            int cells = 2;
            layoutViewAboveView(fistSub, secondSub);
            layoutViewWithTopBound(fistSub, container);
            layoutViewWithBottomBound(secondSub, container);
            layoutViewAllContainerWide(fistSub, container);
            layoutViewAllContainerWide(secondSub, container);

            // set the maximum layout height
            setHeightToView(fistSub, cells);
            setHeightToView(secondSub, cells);
            setMaxHeight(getFullScreenHeight());
            setScaleToViews(0.97f, numberofSuscribe);
        } else if (numberOfViews == 3) {
            // Three views stacked, each centred at 70% width. setHeightToView then fixes each
            // height: a 1200px full height gives (1200-3)/3 = 399px.
            int fistSub = R.id.publisher_view_id;
            int secondSub = getResIdForSubscriberIndex(0);
            int thirdSub = getResIdForSubscriberIndex(1);
            //layout one above the other
            layoutViewWithTopBound(R.id.publisher_view_id, container);
            layoutViewAboveView(R.id.publisher_view_id, getResIdForSubscriberIndex(0));
            layoutViewAboveView(getResIdForSubscriberIndex(0), getResIdForSubscriberIndex(1));
            layoutViewHeightPercent(fistSub, 0.33f);
            layoutViewHeightPercent(getResIdForSubscriberIndex(0), 0.33f);
            layoutViewHeightPercent(getResIdForSubscriberIndex(1), 0.33f);

            layoutOneViewInARowOfThreeWithWidth(fistSub, container, 0.7f);
            layoutOneViewInARowOfThreeWithWidth(secondSub, container, 0.7f);
            layoutOneViewInARowOfThreeWithWidth(thirdSub, container, 0.7f);
            //layout the bottom view last
            layoutViewWithBottomBound(getResIdForSubscriberIndex(1), container);
            setScaleToViews(0.97f, numberofSuscribe);
            // set the maximum layout height
            int cells = 3;
            setHeightToView(fistSub, cells);
            setHeightToView(secondSub, cells);
            setHeightToView(thirdSub, cells);
            setMaxHeight(getFullScreenHeight());
        } else if (numberOfViews > 1 && numberOfViews % 2 == 0 & numberOfViews < 9) {
            int heightPublisher = getFullScreenHeight() / (numberOfViews / 2);
            //Layout first two views over an even screen space
            int subscriber0 = R.id.publisher_view_id;
            int subscriber1 = getResIdForSubscriberIndex(0);
            layoutViewWithTopBound(subscriber0, container);
            layoutViewWithTopBound(subscriber1, container);
            layoutTwoViewsOccupyingAllRow(subscriber0, subscriber1);
            //layout remainig views over an even screen space
            setScaleToViews(0.95f, numberofSuscribe);

            // Example with 4 views (3 subscribers): the loop runs once with i = 1. Subscriber 1
            // goes under the publisher and subscriber 2 under subscriber 0, and they share the
            // second row. The lines after the loop pin subscribers 2 and 1 to the container
            // bottom.
            for (int i = 1; i < numberOfViews; i += 2) {
                if (i == 1) {
                    layoutViewAboveView(R.id.publisher_view_id, getResIdForSubscriberIndex(1));
                    layoutViewAboveView(getResIdForSubscriberIndex(0), getResIdForSubscriberIndex(2));

                    set.constrainHeight(R.id.publisher_view_id, heightPublisher);
                    set.constrainHeight(getResIdForSubscriberIndex(0), heightPublisher);
                } else {
                    layoutViewAboveView(getResIdForSubscriberIndex(i - 2), getResIdForSubscriberIndex(i));
                    layoutViewHeightCalculatedWithMargin(getResIdForSubscriberIndex(i), heightPublisher);

                    set.constrainHeight(getResIdForSubscriberIndex(i), heightPublisher);

                    layoutViewAboveView(getResIdForSubscriberIndex(i - 1), getResIdForSubscriberIndex(i + 1));

                    set.constrainHeight(getResIdForSubscriberIndex(i + 1), heightPublisher);
                }

                subscriber0 = getResIdForSubscriberIndex(i);
                subscriber1 = getResIdForSubscriberIndex(i + 1);
                layoutTwoViewsOccupyingAllRow(subscriber0, subscriber1);
            }
            //push last view to the bottom
            layoutViewWithBottomBound(getResIdForSubscriberIndex(numberofSuscribe - 1), container);
            layoutViewWithBottomBound(getResIdForSubscriberIndex(numberofSuscribe - 2), container);
        } else if (numberOfViews > 1 && numberOfViews % 2 == 1 & numberOfViews < 9) {
            // Holds the row count, numberOfViews / 2 + 1: 5 views give 3 rows, so a 1200px full
            // height gives 400px rows.
            int screenWidth = (numberOfViews / 2) + 1;
            int heightPublisher = getFullScreenHeight() / screenWidth;

            setScaleToViews(0.95f, numberofSuscribe);

            // layout top two views, each with 50% of the width
            int subscriber0 = R.id.publisher_view_id;
            int subscriber1 = getResIdForSubscriberIndex(0);
            layoutViewWithTopBound(subscriber0, container);
            layoutViewWithTopBound(subscriber1, container);
            layoutTwoViewsOccupyingAllRow(subscriber0, subscriber1);

            //layout subsequent vies
            for (int i = 1; i < numberOfViews - 1; i += 2) {
                if (i == 1) {
                    layoutViewAboveView(R.id.publisher_view_id, getResIdForSubscriberIndex(1));
                    layoutViewAboveView(getResIdForSubscriberIndex(0), getResIdForSubscriberIndex(2));

                    set.constrainHeight(R.id.publisher_view_id, heightPublisher);
                    set.constrainHeight(getResIdForSubscriberIndex(0), heightPublisher);
                } else {
                    layoutViewAboveView(getResIdForSubscriberIndex(i - 2), getResIdForSubscriberIndex(i));
                    layoutViewHeightCalculatedWithMargin(getResIdForSubscriberIndex(i), heightPublisher);

                    set.constrainHeight(getResIdForSubscriberIndex(i), heightPublisher);

                    layoutViewAboveView(getResIdForSubscriberIndex(i - 1), getResIdForSubscriberIndex(i + 1));

                    set.constrainHeight(getResIdForSubscriberIndex(i + 1), heightPublisher);
                }

                subscriber0 = getResIdForSubscriberIndex(i);
                subscriber1 = getResIdForSubscriberIndex(i + 1);
                layoutTwoViewsOccupyingAllRow(subscriber0, subscriber1);
            }

            // layout bottom view wie 33% x mWidth
            layoutViewWithBottomBound(getResIdForSubscriberIndex(numberofSuscribe - 1), container);
            layoutViewAboveView(getResIdForSubscriberIndex(numberofSuscribe - 2), getResIdForSubscriberIndex(numberofSuscribe - 1));
            layoutOneViewInARowOfThree(getResIdForSubscriberIndex(numberofSuscribe - 1), container);
        } else if (numberOfViews > 7 && numberOfViews % 3 == 0) {

            // The integer division happens before the float division: 9 views give 1.0/(10/3) =
            // 1/3 and 12 views give 1.0/(13/3) = 0.25, the height fraction of each row.
            float scaleZoom = 1.0f / ((numberOfViews + 1) / 3);
            int widgetSubscriber0 = R.id.publisher_view_id;
            int widgetSubscriber1 = getResIdForSubscriberIndex(0);
            int widgetSubscriber2 = getResIdForSubscriberIndex(1);
            layoutViewWithTopBound(widgetSubscriber0, container);
            layoutViewWithTopBound(widgetSubscriber1, container);
            layoutViewWithTopBound(widgetSubscriber2, container);

            layoutViewHeightCalculatedWithMargin(widgetSubscriber0, scaleZoom);
            layoutViewHeightCalculatedWithMargin(widgetSubscriber1, scaleZoom);
            layoutViewHeightCalculatedWithMargin(widgetSubscriber2, scaleZoom);

            layoutThreeViewsOccupyingAllRow(widgetSubscriber0, widgetSubscriber1,
                    widgetSubscriber2, container);

            setScaleToViews(0.95f, numberofSuscribe);

            // Each pass places the row whose first subscriber index is i. With i = 2, indices 2, 3
            // and 4 go under the publisher and subscribers 0 and 1. Later passes chain indices i,
            // i+1 and i+2 under i-3, i-2 and i-1, then lay the three side by side at a third of
            // the width.
            for (int i = 2; i < numberOfViews; i += 3) {

                int numberMeSubView;
                int numberYouSubView0;
                int numberYouSubView1;

                if (i == 2) {
                    numberMeSubView = R.id.publisher_view_id;
                    numberYouSubView0 = 0;
                    numberYouSubView1 = 1;
                    layoutViewAboveView(numberMeSubView, getResIdForSubscriberIndex(i));
                    layoutViewHeightCalculatedWithMargin(numberMeSubView, scaleZoom);
                    layoutViewAboveView(getResIdForSubscriberIndex(numberYouSubView0), getResIdForSubscriberIndex(i + 1));
                    layoutViewHeightCalculatedWithMargin(getResIdForSubscriberIndex(numberYouSubView0), scaleZoom);
                    layoutViewAboveView(getResIdForSubscriberIndex(numberYouSubView1), getResIdForSubscriberIndex(i + 2));
                    layoutViewHeightCalculatedWithMargin(getResIdForSubscriberIndex(numberYouSubView1), scaleZoom);
                } else {
                    numberMeSubView = getResIdForSubscriberIndex(i - 3);
                    numberYouSubView0 = getResIdForSubscriberIndex(i - 2);
                    numberYouSubView1 = getResIdForSubscriberIndex(i - 1);
                    layoutViewAboveView(numberMeSubView, getResIdForSubscriberIndex(i));
                    layoutViewHeightCalculatedWithMargin(numberMeSubView, scaleZoom);
                    layoutViewAboveView(numberYouSubView0, getResIdForSubscriberIndex(i + 1));
                    layoutViewHeightCalculatedWithMargin(numberYouSubView0, scaleZoom);
                    layoutViewAboveView(numberYouSubView1, getResIdForSubscriberIndex(i + 2));
                    layoutViewHeightCalculatedWithMargin(numberYouSubView1, scaleZoom);
                }

                widgetSubscriber0 = getResIdForSubscriberIndex(i);
                widgetSubscriber1 = getResIdForSubscriberIndex(i + 1);
                widgetSubscriber2 = getResIdForSubscriberIndex(i + 2);
                layoutThreeViewsOccupyingAllRow(widgetSubscriber0, widgetSubscriber1,
                        widgetSubscriber2, container);

            }
            setMaxHeight(getFullScreenHeight());
        } else if (numberOfViews > 7 && numberOfViews % 3 == 1) {
            float scaleZoom = 1.0f / ((numberOfViews / 3) + 1);

            layoutViewWithTopBound(R.id.publisher_view_id, container);
            layoutViewHeightCalculatedWithMargin(R.id.publisher_view_id, scaleZoom);
            int widgetSubscriber0 = getResIdForSubscriberIndex(0);
            layoutViewWithTopBound(widgetSubscriber0, container);
            layoutViewHeightCalculatedWithMargin(widgetSubscriber0, scaleZoom);
            int viewId = getResIdForSubscriberIndex(1);
            layoutViewWithTopBound(viewId, container);
            layoutViewHeightCalculatedWithMargin(viewId, scaleZoom);

            setScaleToViews(0.95f, numberofSuscribe);

            int widgetMySubscriber0 = R.id.publisher_view_id;
            int widgetYouSubscriber0 = getResIdForSubscriberIndex(0);
            int widgetYouSubscriber1 = getResIdForSubscriberIndex(1);
            layoutThreeViewsOccupyingAllRow(widgetMySubscriber0, widgetYouSubscriber0, widgetYouSubscriber1,
                    container);

            for (int i = 2; i < numberOfViews; i += 3) {

                int numberMeSubView;
                int numberYouSubView0;
                int numberYouSubView1;

                if (i == 2) {
                    numberMeSubView = R.id.publisher_view_id;
                    numberYouSubView0 = 0;
                    numberYouSubView1 = 1;
                    layoutViewAboveView(numberMeSubView, getResIdForSubscriberIndex(i));
                    layoutViewHeightCalculatedWithMargin(numberMeSubView, scaleZoom);
                    layoutViewAboveView(getResIdForSubscriberIndex(numberYouSubView0), getResIdForSubscriberIndex(i + 1));
                    layoutViewHeightCalculatedWithMargin(getResIdForSubscriberIndex(numberYouSubView0), scaleZoom);
                    layoutViewAboveView(getResIdForSubscriberIndex(numberYouSubView1), getResIdForSubscriberIndex(i + 2));
                    layoutViewHeightCalculatedWithMargin(getResIdForSubscriberIndex(numberYouSubView1), scaleZoom);
                } else {
                    numberMeSubView = getResIdForSubscriberIndex(i - 3);
                    numberYouSubView0 = getResIdForSubscriberIndex(i - 2);
                    numberYouSubView1 = getResIdForSubscriberIndex(i - 1);
                    layoutViewAboveView(numberMeSubView, getResIdForSubscriberIndex(i));
                    layoutViewHeightCalculatedWithMargin(numberMeSubView, scaleZoom);
                    layoutViewAboveView(numberYouSubView0, getResIdForSubscriberIndex(i + 1));
                    layoutViewHeightCalculatedWithMargin(numberYouSubView0, scaleZoom);
                    layoutViewAboveView(numberYouSubView1, getResIdForSubscriberIndex(i + 2));
                    layoutViewHeightCalculatedWithMargin(numberYouSubView1, scaleZoom);
                }

                widgetSubscriber0 = getResIdForSubscriberIndex(i);
                int widgetSubscriber1 = getResIdForSubscriberIndex(i + 1);
                viewId = getResIdForSubscriberIndex(i + 2);
                layoutThreeViewsOccupyingAllRow(widgetSubscriber0, widgetSubscriber1, viewId, container);
            }

            // The last subscriber, index 8 when there are 10 views, is pinned to the bottom and
            // centred at one third of the width.
            int bottomView = getResIdForSubscriberIndex(numberofSuscribe - 1);
            layoutViewWithBottomBound(bottomView, container);
            layoutOneViewInARowOfThree(bottomView, container);
        } else if (numberOfViews > 7 && numberOfViews % 3 == 2) {

            float scaleZoom = 1.0f / ((numberOfViews / 3) + 1);

            int widgetMySubscriber0 = R.id.publisher_view_id;
            layoutViewWithTopBound(widgetMySubscriber0, container);
            layoutViewHeightPercent(widgetMySubscriber0, scaleZoom);

            int widgetYouSubscriber0 = getResIdForSubscriberIndex(0);
            layoutViewWithTopBound(widgetYouSubscriber0, container);
            layoutViewHeightPercent(widgetYouSubscriber0, scaleZoom);

            int widgetYouSubscriber1 = getResIdForSubscriberIndex(1);
            layoutViewWithTopBound(widgetYouSubscriber1, container);
            layoutViewHeightPercent(widgetYouSubscriber1, scaleZoom);

            setScaleToViews(0.92f, numberofSuscribe);

            int subscriber0 = R.id.publisher_view_id;
            int subscriber1 = getResIdForSubscriberIndex(0);
            int subscriber2 = getResIdForSubscriberIndex(1);
            layoutThreeViewsOccupyingAllRow(subscriber0, subscriber1, subscriber2, container);

            for (int i = 2; i < numberOfViews; i += 3) {

                int numberOfSubView0;
                int numberOfSubView1;
                int numberOfSubView2;

                if (i == 2) {

                    numberOfSubView0 = R.id.publisher_view_id;
                    numberOfSubView1 = 0;
                    numberOfSubView2 = 1;

                    layoutViewAboveView(numberOfSubView0, getResIdForSubscriberIndex(i));
                    layoutViewHeightPercent(numberOfSubView0, scaleZoom);

                    layoutViewAboveView(getResIdForSubscriberIndex(numberOfSubView1), getResIdForSubscriberIndex(i + 1));
                    layoutViewHeightPercent(getResIdForSubscriberIndex(numberOfSubView1), scaleZoom);

                    layoutViewAboveView(getResIdForSubscriberIndex(numberOfSubView2), getResIdForSubscriberIndex(i + 2));
                    layoutViewHeightPercent(getResIdForSubscriberIndex(numberOfSubView2), scaleZoom);
                } else {
                    numberOfSubView0 = getResIdForSubscriberIndex(i - 3);
                    numberOfSubView1 = getResIdForSubscriberIndex(i - 2);
                    numberOfSubView2 = getResIdForSubscriberIndex(i - 1);

                    layoutViewAboveView(numberOfSubView0, getResIdForSubscriberIndex(i));
                    layoutViewHeightPercent(numberOfSubView0, scaleZoom);

                    layoutViewAboveView(numberOfSubView1, getResIdForSubscriberIndex(i + 1));
                    layoutViewHeightPercent(numberOfSubView1, scaleZoom);

                    layoutViewAboveView(numberOfSubView2, getResIdForSubscriberIndex(i + 2));
                    layoutViewHeightPercent(numberOfSubView2, scaleZoom);
                }

                subscriber0 = getResIdForSubscriberIndex(i);
                subscriber1 = getResIdForSubscriberIndex(i + 1);
                subscriber2 = getResIdForSubscriberIndex(i + 2);
                layoutThreeViewsOccupyingAllRow(subscriber0, subscriber1, subscriber2, container);
            }

            //push last view to the bottom
            subscriber2 = getResIdForSubscriberIndex(numberOfViews - 2);
            layoutViewWithBottomBound(subscriber2, container);
            subscriber1 = getResIdForSubscriberIndex(numberOfViews - 3);
            layoutViewWithBottomBound(subscriber1, container);
            layoutTwoViewInARowOfThree(subscriber2, subscriber1, container);

        } else {
            // Reached only when no view is counted, which happens when sharing is on with no
            // subscribers. The new set is never applied, so the layout from the previous call
            // stays on screen.
            return;
        }
        // Commits the whole grid at once with an animated transition.
        applyToLayout(this, true);
    }

    @SuppressLint("ResourceType")
    public void refreshAudio(boolean isOnAudio, String stream) {
        // The mute icon is shown when isOnAudio is false and hidden when it is true, on every card
        // tagged with stream. A matching card must contain a meet_mute_image child, as all the
        // cards built in this class do.
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view.getTag() != null && view.getTag().equals(stream)) {
                ImageView micMute = getMuteView(getContext());
                if ((ViewGroup) micMute.getParent() != null)
                    ((ViewGroup) micMute.getParent()).removeView(micMute);
                View imageMicView = view.findViewById(R.id.meet_mute_image);
                if (isOnAudio) {
                    imageMicView.setVisibility(GONE);
                } else {
                    imageMicView.setVisibility(VISIBLE);
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    public void refreshAudioFocus(AudioLevel audioLevel, boolean isPublisher) {
        // Every child is cast to CardView, so a child of any other type throws a
        // ClassCastException.
        for (int i = 0; i < this.getChildCount(); i++) {
            CardView cardView = (CardView) this.getChildAt(i);
            View focus = cardView.findViewById(R.id.meet_focus_image);
            // A border is shown on the card whose stream speaks above a level of 0.02 and hidden
            // on the other tagged cards. A level that comes from the publisher is shown only when
            // isPublisher is true; otherwise it falls through and is hidden. For example, a
            // subscriber level of 0.05 on stream "a" shows the border of card "a" and hides the
            // rest.
            if (cardView.getTag() != null && cardView.getTag().equals(audioLevel.getStreamId()) && audioLevel.getValue() > (float) 0.02) {
                if (audioLevel.isFromPublisher() && !isPublisher) {
                    if (focus == null) {
                        continue;
                    }
                } else {
                    if (focus != null)
                        focus.setVisibility(VISIBLE);
                    continue;
                }
            } else if (!(cardView.getTag() != null && focus != null)) {
                continue;
            }
            focus.setVisibility(GONE);
        }
    }

    @SuppressLint("ResourceType")
    public void refreshPublisherVideoOff(String name, boolean isOnAudio,
                                         boolean isOnVideo, int enableVideoButtonId) {

        int publisherId = R.id.publisher_view_id;

        // Removes the current publisher card by id before building the replacement, so only one
        // child carries the publisher id.
        removeView(publisherId);
        TextView textView = getTextView(name);
        CardView publisherView = new CardView(getContext());
        publisherView.setCardBackgroundColor(getContext().getColor(R.color.meet_item_background));
        if ((ViewGroup) textView.getParent() != null)
            ((ViewGroup) textView.getParent()).removeView(textView);

        View viewFrame = new View(getContext());
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(getContext().getDrawable(R.drawable.ic_meet_placeholder));
        image.setPadding(convertDpToPx(getContext(), 20), convertDpToPx(getContext(), 20), convertDpToPx(getContext(), 20), convertDpToPx(getContext(), 20));

        publisherView.addView(viewFrame);
        publisherView.addView(image);
        publisherView.addView(textView);
        // The empty tag keeps this card out of the stream-id matches used by the refresh and
        // remove methods.
        publisherView.setTag("");
        publisherView.setRadius(BORDER_RADIUS);
        publisherView.addView(getMuteView(getContext()));
        publisherView.setId(publisherId);
        publisherView.addView(getAudioFocusView(getContext()));
        // The new card starts with default layout params and is appended at the end of the child
        // list; it takes its grid position only when a ConstraintSet is applied again, for example
        // by recalculateLayout.
        addView(publisherView);
    }

    public void refreshPublisherVideoOn(View view) {
        // The incoming view is added as it is, so it must already carry R.id.publisher_view_id for
        // the id-based lookups and constraints to find it.
        removeView(R.id.publisher_view_id);
        addView(view);
    }

    public void refreshSuscriberVideoOff(String name, boolean sharing, boolean isOnAudio, String streamId, int enableVideoButtonId) {
        for (int i = 0; i < this.getChildCount(); i++) {
            // Each matching card is swapped for a placeholder card that keeps the old id, so it
            // stays in the same grid slot; the new card is appended at the end of the child list.
            if (this.getChildAt(i).getTag() != null && streamId.equals(this.getChildAt(i).getTag())) {
                View v = this.getChildAt(i);
                int id = v.getId();
                if ((ViewGroup) v.getParent() != null)
                    ((ViewGroup) v.getParent()).removeView(v);
                FrameLayout view = getVideoOffCardView(name, streamId, enableVideoButtonId, isOnAudio);
                view.setId(id);
                this.addView(view);
                // This call runs after addView, so it reaches the new card and sets its mute icon
                // from isOnAudio.
                refreshAudio(isOnAudio, streamId);
            }
        }
    }

    public void refreshSuscriberVideoOn(String name, View view, String streamId, boolean sharing, boolean isSizeFullShown) {
        for (int i = 0; i < this.getChildCount(); i++) {
            // Swaps the matching card for a video card that keeps the old id.
            if (this.getChildAt(i).getTag() != null && streamId.equals(this.getChildAt(i).getTag())) {
                View v = this.getChildAt(i);
                int id = v.getId();
                TextView textView = getTextView("");

                if ((ViewGroup) v.getParent() != null)
                    ((ViewGroup) v.getParent()).removeView(v);
                if ((ViewGroup) textView.getParent() != null)
                    ((ViewGroup) textView.getParent()).removeView(textView);
                // A view can only have one parent, and adding it while it still has one throws
                // IllegalStateException, so the video view is first detached from any previous
                // card.
                if ((ViewGroup) view.getParent() != null)
                    ((ViewGroup) view.getParent()).removeView(view);
                addView(getCardViewForSuscriber(name, view, textView, streamId, id, sharing, isSizeFullShown));
            }
        }
    }

    @SuppressLint("ResourceType")
    public void removeView(int publisher_view_id) {
        // Overload that removes children by view id rather than by index, as
        // ViewGroup.removeViewAt does.
        for (int i = 0; i < this.getChildCount(); i++) {
            if (getChildAt(i).getId() == publisher_view_id) {
                removeView(this.getChildAt(i));
            }
        }
    }

    public void removeView(View view, String streamId) {
        for (int i = 0; i < this.getChildCount(); i++) {
            // Removes the cards tagged with streamId, then renumbers the others so subscriber
            // indices stay contiguous.
            if (this.getChildAt(i).getTag() != null && this.getChildAt(i).getTag().equals(streamId)) {
                removeView(this.getChildAt(i));
            }
        }
        int count = 0;
        // Non-publisher children get subscriber ids 0, 1, 2 in child order. For example, if sub0,
        // sub1 and sub2 remain after sub1's stream is removed, sub2 becomes sub1, so
        // recalculateLayout's index-based ids still point at existing cards.
        for (int j = 0; j < this.getChildCount(); j++) {
            if (getChildAt(j).getId() != R.id.publisher_view_id) {
                getChildAt(j).setId(getResIdForSubscriberIndex(count));
                count++;
            }
        }
    }

    public void setFullScreenHeight(int fullScreenHeight) {
        // Must be set before recalculateLayout, because row heights and setHeightToView divide
        // this value.
        this.fullScreenHeight = fullScreenHeight;
    }

    public void setScreenCaptureState(boolean screenCaptureState) {
        // Writes the same flag as setSomeoneSharing; recalculateLayout reads it on its next run.
        this.isSomeoneSharing = screenCaptureState;
    }

    public void setScreenSharingInterface(IScreenSharing iScreenSharing) {
        this.iScreenSharing = iScreenSharing;
    }

    public void setSomeoneSharing(boolean someoneSharing) {
        isSomeoneSharing = someoneSharing;
    }

    public void setUpConstraint(int container) {
        // Starts an empty ConstraintSet and stores the container id. recalculateLayout calls this
        // itself; anyone using the layout helpers directly must call it first.
        set = new ConstraintSet();
        this.container = container;
    }
}
