/*
 * Builds the event's main menu as a grid of tappable tiles and turns taps on those tiles into
 * calls on the menu view. A menu comes from getMenuUseCase. If its item list is empty, refreshMenu
 * clears the cached menu, fetches it again and reads it back. Either way the menu goes through
 * getMenuLayout(Menu, ...), and the built layout is handed to menuView.addItemsToMenuLayout. The
 * user snapshot taken in the constructor and the userStatus computed by initUser decide whether
 * private items open; until initUser runs, userStatus stays at the no-user value. Feed and chat
 * listeners started by lookForFirebaseUpdates rebuild the menu when news arrives.
 */
package com.jalnono.main.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.banner.BannerUtils;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.MenuItemImageView;
import com.jalnono.eccore.customviews.MenuRowLayout;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMStatus;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.DialogueResponseButton;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.manager.FirebaseMessagingManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Item;
import com.jalnono.eccore.model.Menu;
import com.jalnono.eccore.model.Row;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.services.MeetingsService;
import com.jalnono.eccore.useCases.chat.DeleteListenerMainListRoomUseCase;
import com.jalnono.eccore.useCases.chat.GetPendingToReadUseCase;
import com.jalnono.eccore.useCases.feed.GetLastFeedUseCase;
import com.jalnono.eccore.useCases.feed.RemoveGetLastFeedsListenerUseCase;
import com.jalnono.eccore.useCases.menu.FetchMenuUseCase;
import com.jalnono.eccore.useCases.menu.GetMenuUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.DoRouting;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.domain.UseCaseGetBanner;
import com.jalnono.main.fragment.RoutingManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter half of the menu screen: it holds the views the menu is drawn into and the use cases
 * that load data, and every result ends up as a call on menuView.
 */
public class MenuPresenter implements MenuInterface.IMenuctivityPresenter {

    public Context context;
    public String eventId;
    /**
     * Snapshot of the stored user, read once in the constructor; later logins or logouts are not
     * reflected here until a new presenter is built.
     */
    public User user;
    /**
     * Reads the stored menu for an event; used both for the first build and after refreshMenu has
     * fetched a new copy.
     */
    public GetMenuUseCase getMenuUseCase;
    private Activity activity;
    private View.OnClickListener clicklistener;
    private ScrollView scrollview;
    private ImageView imageback;
    private ImageView imageViewMore;
    private ImageView menuheaderRow;
    private RelativeLayout mainview;

    private GetLastFeedUseCase getLastFeedUseCase;
    private RemoveGetLastFeedsListenerUseCase removeGetLastFeedsListenerUseCase;
    private GetPendingToReadUseCase pendingToReadUseCase;
    private DeleteListenerMainListRoomUseCase deleteListenerMainListRoomUseCase;
    private FetchMenuUseCase fetchMenuUseCase;
    private UseCaseGetBanner getBannerUseCase;
    private MenuInterface.IMenuView menuView;
    /**
     * Starts as no-user and is raised to attendee only by initUser, either directly or after the
     * attendee list has been downloaded. onClick and lookForMeetings both read it.
     */
    private int userStatus = StaticResources.USER_STATUS_NO_USER;

    /**
     * Only stores its arguments, apart from reading the current user, so nothing is loaded or
     * drawn until a caller invokes onViewCreated, getMenuLayout() or lookForFirebaseUpdates. The
     * scroll view, image views and main layout passed here are the ones every later rebuild draws
     * into.
     */
    public MenuPresenter(MenuInterface.IMenuView menuView,
                         Context context,
                         String eventId,
                         GetMenuUseCase getMenuUseCase,
                         GetLastFeedUseCase getLastFeedUseCase,
                         RemoveGetLastFeedsListenerUseCase removeGetLastFeedsListenerUseCase,
                         GetPendingToReadUseCase pendingToReadUseCase,
                         DeleteListenerMainListRoomUseCase deleteListenerMainListRoomUseCase,
                         FetchMenuUseCase fetchMenuUseCase,
                         UseCaseGetBanner getBannerUseCase,
                         View.OnClickListener clickListener,
                         ScrollView scrollView,
                         ImageView imageBack,
                         ImageView imageViewMore,
                         ImageView menuHeaderRow,
                         RelativeLayout mainLayout,
                         Activity activity) {

        // Read before the other fields are assigned, using the passed context; a null result means
        // no logged-in user and makes initUser set the no-user status.
        this.user = ORMUser.getInstance(context).getUser();
        this.getMenuUseCase = getMenuUseCase;
        this.eventId = eventId;
        this.context = context;
        this.clicklistener = clickListener;
        this.scrollview = scrollView;
        this.imageback = imageBack;
        this.imageViewMore = imageViewMore;
        this.menuheaderRow = menuHeaderRow;
        this.mainview = mainLayout;
        this.menuView = menuView;
        this.getLastFeedUseCase = getLastFeedUseCase;
        this.removeGetLastFeedsListenerUseCase = removeGetLastFeedsListenerUseCase;
        this.pendingToReadUseCase = pendingToReadUseCase;
        this.deleteListenerMainListRoomUseCase = deleteListenerMainListRoomUseCase;
        this.fetchMenuUseCase = fetchMenuUseCase;
        this.getBannerUseCase = getBannerUseCase;
        this.activity = activity;
    }

    /**
     * Guards link-based menu actions: a null or empty link cannot be opened. The user is shown the
     * no-data alert instead, and the caller skips the navigation when this returns false.
     */
    private boolean checkForMalformedMenuItem(String link) {

        if (link == null || link.equals("")) {

            Utils.showAlert(context.getString(R.string.no_data_available), context, new DialogueResponseButton() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOK() {
                    // Confirming the alert sends the user to the login screen; cancelling does
                    // nothing and leaves the menu as it is.
                    RoutingManager.getInstance().openEmptyActivityAndLoginFragment(context);
                }
            });


            // Returned right after the alert is queued, without waiting for the user's answer, so
            // the caller never opens the link in this case.
            return false;
        }
        return true;
    }

    /**
     * Tells whether any part of the given view is currently on screen, used to decide which scroll
     * arrow to show.
     */
    private boolean isViewVisible(View view, ScrollView scrollView) {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);

        View customView = view;
        Rect outRect = new Rect();
        customView.getHitRect(outRect);

        // getLocalVisibleRect overwrites scrollBounds with the view's visible part and returns
        // false when none of the view is visible, so the earlier contents of scrollBounds do not
        // affect the result.
        return customView.getLocalVisibleRect(scrollBounds);
    }

    /**
     * In multi-event mode, back goes to the event list; otherwise the menu screen just closes. The
     * flag is read from preferences, defaulting to single-event.
     */
    public void clickOnBack() {
        if (Boolean.TRUE.equals(Preferences.getBoolean("ismultievent", false, context))) {
            menuView.exitToEvents();
        } else {
            menuView.exit();
        }
    }

    /**
     * Delegates to the view, which owns the bindings; the presenter keeps no binding state.
     */
    public void doBinding() {
        menuView.doBinding();
    }

    /**
     * Logs the user out in a fixed order: drop topic subscriptions, clear local data for this
     * event, sign out of Firebase, then let DoRouting pick the next screen. Routing comes last so
     * the destination is chosen after the user has been removed.
     */
    public void doLogout(){
        FirebaseMessagingManager.getInstance().unSubscribreToAllEvents(context);
        // The multi-event flag from the application decides how much the database handler clears,
        // along with the current event id.
        new DatabaseHandler(context).dologout(context, MainApplication.getCurrent().isMultievent(), eventId);
        FirebaseManager.getInstance().signOut();
        context.getSharedPreferences("", 0);
        // DoRouting works from the activity passed to the constructor, so that activity must still
        // be alive when logout runs.
        DoRouting router = new DoRouting(activity);
        router.getDestiny();

    }

    @Override
    public String getEventId() {
        return this.eventId;
    }

    /**
     * Builds the whole tile grid for one menu and returns it without attaching it; the caller
     * hands it to menuView. The grid is a vertical MenuRowLayout of horizontal rows with up to
     * three tiles each. The method also installs the scroll listener that drives the more-items
     * arrow in imageViewMore. If the menu, its item list or its config is null, an empty layout
     * with only its minimum width set is returned.
     */
    public MenuRowLayout getMenuLayout(final Menu menu, final View.OnClickListener listener, final ScrollView scrollView, ImageView imageBack, final ImageView imageViewMore, ImageView menuHeaderRow, RelativeLayout mainLayout) {


        // Marker views used to judge scroll position. Index 0 is the start marker of the first
        // tile and the last index is the end marker of the last tile, so together they tell
        // whether the top and bottom of the grid are visible.
        final ArrayList<View> itemViews = new ArrayList<>();
        // Maps icon keys to bundled drawables; every tile that sets its image passes this map to
        // MenuItemImageView.setItemImageDrawable.
        final HashMap<String, Drawable> map = new HashMap<>();

        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);

        // If any drawable is missing, the exception stops the puts at that line. The map keeps
        // only the entries added before it, and the menu is still built.
        try {
            map.put(StaticResources.ic_attendees, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_atendees));
            map.put(StaticResources.ic_chats, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_chat));
            map.put(StaticResources.ic_twitter_feeds, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_tweetfeed));
            map.put(StaticResources.ic_my_favourites, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favourites));
            map.put(StaticResources.ic_feeds, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_feed));
            map.put(StaticResources.ic_floor_map, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_floorplan));
            map.put(StaticResources.ic_my_profile, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_profile));
            map.put(StaticResources.ic_speakers,context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_speakers));
            map.put(StaticResources.ic_sponsors, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_sponsors));
            map.put(StaticResources.ic_login, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_login));
            map.put(StaticResources.ic_logout, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_logout));
            map.put(StaticResources.ic_my_schedule, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_myagenda));
            map.put(StaticResources.ic_other, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_info));
            map.put(StaticResources.ic_exhibitors, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_exhibitors));
            map.put(StaticResources.ic_qr, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_qr));
            map.put(StaticResources.ic_qa, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_qa));
            map.put(StaticResources.ic_one_to_one, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_onetwoone));
            map.put(StaticResources.ic_postsurvey, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_postsurvey));
            map.put(StaticResources.ic_leads, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_leads));
            map.put(StaticResources.ic_agenda, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_schedule));
            map.put(StaticResources.ic_events, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_events));
            map.put(StaticResources.ic_bus, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_bus));
            map.put(StaticResources.ic_airplane, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_departures));
            map.put(StaticResources.ic_building, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_building));
            map.put(StaticResources.ic_weather, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_weather));
            map.put(StaticResources.ic_faro, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_faro));
            map.put(StaticResources.ic_web, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_web));
            map.put(StaticResources.ic_running, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_running));
            map.put(StaticResources.ic_exhibitors_game, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_exhibitors_game));
            map.put(StaticResources.ic_leaderboard, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_leaderboard));
            map.put(StaticResources.ic_game, context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_game));

        } catch (Resources.NotFoundException e) {
            Utils.printMessage(e.getMessage());
        }
        // The per-view scroll listener is set on SDK versions above 23. Older versions get the
        // same arrow logic through the view tree observer. Setting it again on a later rebuild
        // replaces the previous per-view listener.
        if (Build.VERSION.SDK_INT > 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    Rect scrollBounds = new Rect();
                    scrollView.getHitRect(scrollBounds);
                    // At least two markers must exist, meaning at least two tiles, before the
                    // arrow is updated; with a single tile or none, the arrow keeps whatever state
                    // it had.
                    if (itemViews.size() > 1 && itemViews.size() - 1 > 0 && itemViews.size() > 0 && scrollView != null ) {
                        Rect outRect = new Rect();
                        scrollView.getHitRect(outRect);

                        View firstVisiblechild = itemViews.get(0);
                        boolean isFirstVisisble  = firstVisiblechild.getLocalVisibleRect(outRect);

                        View lastVisibleChild = itemViews.get(itemViews.size() - 1) ;
                        boolean isLastchildVisible = lastVisibleChild.getLocalVisibleRect(outRect);

                        // Arrow rule: if the last tile's end marker is hidden, show a down arrow.
                        // If the end is visible but the first tile's start marker is hidden, show
                        // an up arrow. If both are visible, the whole grid fits and the arrow is
                        // hidden. Both arrows are tinted with the menu's tint color.
                        if (!isLastchildVisible ){
                            imageViewMore.setVisibility(View.VISIBLE);
                            Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_down_black_24dp);
                            imageViewMore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                        }
                        else if (isLastchildVisible && !isFirstVisisble ){
                            Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_up_black_24dp);
                            imageViewMore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                            imageViewMore.setVisibility(View.VISIBLE);
                        } else {
                            imageViewMore.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }else {

            // Same rule as the branch above, for older SDK versions; the condition again requires
            // at least two markers.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (itemViews.size() > 0 && itemViews.size() - 1 > 0 && itemViews.size() > 0 && scrollView != null ) {
                        Rect outRect = new Rect();
                        scrollView.getHitRect(outRect);

                        View firstVisiblechild = itemViews.get(0);
                        boolean isFirstVisisble  = firstVisiblechild.getLocalVisibleRect(outRect);

                        View lastVisibleChild = itemViews.get(itemViews.size() - 1) ;
                        boolean isLastchildVisible = lastVisibleChild.getLocalVisibleRect(outRect);

                        if (!isLastchildVisible ){
                            imageViewMore.setVisibility(View.VISIBLE);
                            Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_down_black_24dp);
                            imageViewMore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                        }
                        else if (isLastchildVisible && !isFirstVisisble ){
                            Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_up_black_24dp);
                            imageViewMore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                            imageViewMore.setVisibility(View.VISIBLE);
                        } else {
                            imageViewMore.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Utils.convertPxToDp(context, metrics.heightPixels);
        Utils.convertPxToDp(context, metrics.widthPixels);
        Utils.convertPxToDp(context, 25);
        // Default tile width: a third of the screen, e.g. 1080 px wide gives 360 px tiles. A
        // "main" item widens its own tile to the full screen.
        int row3Width = metrics.widthPixels / 3;
        MenuRowLayout menuLayout = new MenuRowLayout(context);
        menuLayout.setMinimumWidth(metrics.widthPixels);
        // Rows are built first as model objects and only turned into views in the second loop
        // below.
        ArrayList<Row> rowlist = new ArrayList<>();
        Row row = null;
        ArrayList<Item> items = new ArrayList<>();
        if (menu != null) {
            if (menu.getItemList() != null) {
                if (menu.getConfig() != null) {
                    // Copies the items, so grouping them into rows never changes the menu's own
                    // list.
                    items.addAll(menu.getItemList());
                    ArrayList<Item> rowItems = new ArrayList<>();
                    row = new Row("", rowItems);
                    // The header item only feeds the header image below; it is not added to any
                    // row.
                    Item header = new Item(menu.getConfig().getBackgorundColor(),
                            menu.getConfig().getHeaderImage(), "",
                            "", "30", "main", "", false, 100,
                            menu.getConfig().getTintColor(), "", "", "", "", "-1");
                    // The bundled ic_main drawable gives the aspect ratio for the header and for
                    // every row height.
                    Drawable menuTopImage = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_main);
                    int menuTopImageWidth = menuTopImage.getIntrinsicWidth();
                    int menuTopImageHeight = menuTopImage.getIntrinsicHeight();
                    // Scales the drawable's height to the screen width. The multiplication and
                    // division are done in integers before the cast to float. Example: a 1080 px
                    // screen and a 360 x 120 drawable give 1080 * 120 / 360 = 360 px.
                    float f = (metrics.widthPixels * menuTopImageHeight) / menuTopImageWidth;
                    menuTopImageHeight = (int) f;
                    // The header row matches the parent's width and uses the scaled height, so it
                    // keeps the drawable's proportions.
                    menuHeaderRow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, menuTopImageHeight));
                    // A non-empty value is loaded through Glide as an image into the header,
                    // center-cropped; an empty one leaves the header transparent.
                    if (!header.getBackgorundColor().equals("")) {
                        Glide.with(MainApplication.getCurrent().getBaseContext()).load(header.getBackgorundColor()).centerCrop().into(menuHeaderRow);
                    } else {
                        menuHeaderRow.setBackgroundColor(0x00000000);
                    }
                    // Group the items into rows of three
                    int count = 3;
                    for (Item i : items) {
                        // count starts at 3, so the first item gives 3 % 3 = 0 and opens a new
                        // row. The next two give 1 and 2 and join it, and the fourth gives 0
                        // again. Seven items become rows of 3, 3 and 1.
                        int add = count++%3;
                        if (add == 0 ){
                            rowItems = new ArrayList<>();
                            row = new Row("", rowItems);
                            rowItems.add(i);
                            rowlist.add(row);
                        }
                        if (add !=0){
                            rowItems.add(i);
                        }
                    }

                    // The outer layout stacks the rows vertically and fills its parent.
                    menuLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams vLayPars = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    menuLayout.setLayoutParams(vLayPars);
                    // The color string must be one Color.parseColor accepts, such as #RRGGBB, or
                    // parsing throws. It paints the grid, the scroll view and a color filter on
                    // the back image.
                    if (menu.getConfig().getBackgorundColor() != null && !menu.getConfig().getBackgorundColor().equals("")) {
                        menuLayout.setBackgroundColor(Color.parseColor(menu.getConfig().getBackgorundColor()));
                        scrollView.setBackgroundColor(Color.parseColor(menu.getConfig().getBackgorundColor()));
                        imageBack.setColorFilter(Color.parseColor(menu.getConfig().getBackgorundColor()));
                    }
                    // A background image wins over the color: Picasso loads it into imageBack and
                    // the color fills and filter set above are reset to 0, which is transparent,
                    // so the image shows through.
                    if (menu.getConfig().getBackgroundImage() != null && !menu.getConfig().getBackgroundImage().equals("")) {
                        Picasso.with(context).load(menu.getConfig().getBackgroundImage()).into(imageBack);
                        menuLayout.setBackgroundColor(0);
                        scrollView.setBackgroundColor(0);
                        imageBack.setColorFilter(0);
                    }
                    // Counts tiles across all rows so that only the very first tile contributes
                    // its start marker.
                    int addedItems = 0;
                    for (Row r : rowlist) {
                        MenuRowLayout rowLay = new MenuRowLayout(context);
                        // Row height is read when each row is created. A "main" item that
                        // recalculates menuTopImageHeight therefore changes the height of the rows
                        // created after it, and of the tiles after it in its own row.
                        RelativeLayout.LayoutParams rLayPars = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, menuTopImageHeight);
                        rowLay.setOrientation(LinearLayout.HORIZONTAL);
                        rowLay.setLayoutParams(rLayPars);
                        // A weight sum of 100 is set on each row; the tiles themselves get fixed
                        // pixel widths below.
                        rowLay.setWeightSum(100);
                        rowLay.setBackgroundColor(0);

                        // The true argument is passed to Row.getItemlist for every row.
                        for (final Item i : r.getItemlist(true)) {

                            LayoutInflater inflater = (LayoutInflater) context
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Each tile is inflated fresh with no parent, so its size comes only
                            // from the layout params set further down.
                            View itemView = inflater.inflate(com.jalnono.eccore.R.layout.item_menu_view, null);

                            MenuItemImageView imageViewLayer = itemView.findViewById(com.jalnono.eccore.R.id.menu_btn);
                            TextView textView = itemView.findViewById(com.jalnono.eccore.R.id.menu_txt);
                            CustomImageView alert = itemView.findViewById(com.jalnono.eccore.R.id.ic_alert);
                            // The unread alert badge starts hidden; only the chats and feeds
                            // branches can make it visible.
                            alert.setVisibility(View.GONE);
                            View start = itemView.findViewById(com.jalnono.eccore.R.id.start_context);
                            View end = itemView.findViewById(com.jalnono.eccore.R.id.end_context);
                            ProgressBar progress = itemView.findViewById(com.jalnono.eccore.R.id.progressbar);

                            // The first item contributes its start marker, every later one its end marker
                            if (addedItems == 0){
                                itemViews.add(start);
                            }
                            else {
                                itemViews.add(end);
                            }
                            // Incremented after the marker choice, so every tile after the first
                            // adds its end marker and the last one added belongs to the last tile.
                            addedItems++;
                            LinearLayout.LayoutParams vPars;
                            Drawable d = null;
                            // A "main" tile spans the full width, has no title and shows its image
                            // at the ic_main aspect ratio. The new height also becomes the height
                            // for later tiles and rows.
                            if (i.getAction().equals("main")) {
                                row3Width = metrics.widthPixels;
                                d = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_main);
                                int w = d.getIntrinsicWidth();
                                int h = d.getIntrinsicHeight();
                                // Same scaling as the header: screen width times drawable height
                                // over drawable width, computed in integers.
                                f = (metrics.widthPixels * h) / w;
                                h = (int) f;
                                menuTopImageHeight = h;
                                imageViewLayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, menuTopImageHeight));
                                textView.setVisibility(View.GONE);
                                if (!i.getBackgorundColor().equals("")) {
                                    // The item's background-color value is loaded by Picasso as an
                                    // image when non-empty; otherwise the tile stays transparent.
                                    Picasso.with(context).load(i.getBackgorundColor()).into(imageViewLayer);
                                } else {
                                    imageViewLayer.setBackgroundColor(0x00000000);
                                }

                            } else {
                                // Reset for every non-main tile, so a full-width main tile does
                                // not widen the tiles that follow it.
                                row3Width = (metrics.widthPixels / 3);
                            }
                            // Margins are zero so three tiles of a third of the screen width each
                            // fill the row exactly.
                            vPars = new LinearLayout.LayoutParams(row3Width, menuTopImageHeight);
                            vPars.setMargins(0, 0, 0, 0);
                            itemView.setLayoutParams(vPars);
                            // A non-empty icon value is loaded into the tile by Picasso; the
                            // action branches below may set the image again through
                            // setItemImageDrawable.
                            if (!i.getIcon().equals("")) {

                                Picasso.with(context).load(i.getIcon()).into(imageViewLayer);
                            }
                            // Titles use the item's color when one is given, otherwise white; a
                            // non-empty color must be parseable or Color.parseColor throws.
                            if (i.getTitleColor() != null && !i.getTitleColor().equals("")) {
                                textView.setTextColor(Color.parseColor(i.getTitleColor()));
                            } else {
                                textView.setTextColor(Color.WHITE);
                            }
                            // Translation picks the title for the action, with the item's own
                            // title passed as the fallback argument; the tabs branch later
                            // overrides this with the raw title.
                            String title = Translation.getMenuString(i.getAction(), context, i.getTitle());
                            textView.setText(title);
                            // Keyed tags hold the privacy flag and item id on the view. Most
                            // branches below also set the untagged tag to the action name and set
                            // a fixed view id.
                            itemView.setTag(com.jalnono.eccore.R.id.tag_private, i.isPrivate());
                            itemView.setTag(com.jalnono.eccore.R.id.tag_menu_id, i.getId());
                            // All tiles share one click listener; it tells them apart by the ids
                            // and tags set here.
                            itemView.setOnClickListener(listener);
                            // "none" tiles clear their background and get no id or action tag.
                            // Actions matched by no branch, including "main", also get neither.
                            if (i.getAction().equals("none")) {
                                imageViewLayer.setBackground(null);
                            } else if (i.getAction().equals("attendees")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_attendees);
                                itemView.setTag("attendees");
                            } else if (i.getAction().equals("game")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_game);
                                itemView.setTag("game");

                            }
                            else if (i.getAction().equals("speakers")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_ponents);
                                itemView.setTag("speakers");
                            } else if (i.getAction().equals("sponsors")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_sponsors);
                                itemView.setTag("sponsors");
                            } else if (i.getAction().equals("qr")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_qr);
                                itemView.setTag("qr");
                            } else if (i.getAction().equals("agenda")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_schedule);
                                itemView.setTag("agenda");
                            }  else if (i.getAction().equals("my_profile")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_myprofile);
                                itemView.setTag("my_profile");
                            }else if (i.getAction().equals("my_schedule")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_myschedule);
                                itemView.setTag("my_schedule");
                            } else if (i.getAction().equals("events")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_events);
                                itemView.setTag("events");
                            } else if (i.getAction().equals("tabs")) {
                                // Tabs carry their target in the tag_web tag and show the item's
                                // raw title instead of the translated one.
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_tabs);
                                textView.setText(i.getTitle());
                                itemView.setTag(com.jalnono.eccore.R.id.tag_web, i.getObject());
                                itemView.setTag("tabs");
                            } else if (i.getAction().equals("my_favourites")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_myfavorites);
                                itemView.setTag("my_favourites");
                            }  else if (i.getAction().equals("chats")) {
                                // The chat badge appears when either the chat alert or the
                                // organizer alert preference is set, tinted with the item's title
                                // color.
                                itemView.setTag("chats");
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                User user = ORMUser.getInstance(context).getUser();
                                if (user != null) {
                                    ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId);
                                }
                                boolean alertPr = Preferences.getBoolean("chatalert", false, context);
                                boolean organizerAlert = Preferences.getBoolean("chatOrganizerAlert", false, context);
                                if (alertPr || organizerAlert){
                                    alert.setImageDrawable(Styles.getInstance().getDrawableSetColor(context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_icon_alert_menu), i.getTitleColor()));
                                    alert.setVisibility(View.VISIBLE);
                                }
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_chat);
                            } else if (i.getAction().equals("leads")) {
                                itemView.setTag("leads");
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_leads);
                            } else if (i.getAction().equals("feeds")) {
                                // The feeds badge follows the "feed" preference. When it is off,
                                // the else branch sets the tile image a second time instead.
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_feed);
                                itemView.setTag("feeds");
                                if (Preferences.getBoolean("feed", false, context)) {
                                    alert.setImageDrawable(Styles.getInstance().getDrawableSetColor(context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_icon_alert_menu), i.getTitleColor()));
                                    alert.setVisibility(View.VISIBLE);
                                }else {
                                    imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                }
                            } else if (i.getAction().equals("floor_map")) {
                                // floor_map and floor_plan share one view id and differ only in
                                // their action tag; onClick sends both to the same map screen.
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_maps);
                                itemView.setTag("floor_map");
                            }  else if (i.getAction().equals("floor_plan")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_maps);
                                itemView.setTag("floor_plan");
                            } else if (i.getAction().equals("embed_web")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_web);
                                itemView.setTag(com.jalnono.eccore.R.id.tag_web, i.getObject());
                                itemView.setTag("embed_web");
                            }  else if (i.getAction().equals("twitter_feeds")) {
                                itemView.setTag("twitter_feeds");
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_twitter);
                                itemView.setTag(com.jalnono.eccore.R.id.tag_web, i.getObject());
                            }  else if (i.getAction().equals("exhibitors")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_exhibitors);
                                itemView.setTag("exhibitors");
                            } else if (i.getAction().equals("web")) {
                                itemView.setTag("web");
                                // A web item titled exactly "Q&A" gets the Q&A button id; any
                                // other web item gets the external-web id. Its action tag stays
                                // "web" in both cases.
                                itemView.setId(i.getTitle().equals("Q&A")?com.jalnono.eccore.R.id.btn_menu_qa: com.jalnono.eccore.R.id.btn_menu_extweb);
                                itemView.setTag(com.jalnono.eccore.R.id.tag_web, i.getObject());
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                            } else if (i.getAction().equals("qa")) {
                                // qa tiles carry their target in tag_web like web tiles, but
                                // onClick opens them without the online check or the link check.
                                itemView.setTag("qa");
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_qa);
                                itemView.setTag(com.jalnono.eccore.R.id.tag_web, i.getObject());
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                            } else if (i.getAction().equals("121")) {
                                itemView.setTag("121");
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_onetwoone);
                                itemView.setTag(com.jalnono.eccore.R.id.tag_web, i.getObject());
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                            } else if (i.getAction().equals("exhibitor_game")) {
                                itemView.setTag("exhibitor_game");
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_exhibitor_game);
                            } else if (i.getAction().equals("post_survey")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_postsurvey);
                                itemView.setTag(com.jalnono.eccore.R.id.tag_web, i.getObject());
                                itemView.setTag("post_survey");
                            } else if (i.getAction().equals("leaderboard")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_leaderboard);
                                itemView.setTag("leaderboard");
                            }else if (i.getAction().equals("meet")) {
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_meet);
                                itemView.setTag("meet");
                                itemView.setTag(com.jalnono.eccore.R.id.tag_web, i.getObject());
                            } else if (i.getAction().equals("login")) {
                                itemView.setTag("login");
                                imageViewLayer.setItemImageDrawable(context, i, map, progress, false);
                                itemView.setTag(com.jalnono.eccore.R.id.tag_web, i.getObject());
                                itemView.setId(com.jalnono.eccore.R.id.btn_menu_login);
                                // When the database holds a user, the login tile switches to its
                                // second title and redraws its image with the true flag.
                                DatabaseHandler db = new DatabaseHandler(context);
                                if (db.getUser() != null) {
                                    textView.setText(i.getSecondTitle());
                                    imageViewLayer.setItemImageDrawable(context, i, map, progress, true);
                                }
                            }
                            // Only exhibitor game, meet and login items keep their progress bar visible
                            if (!i.getAction().equals("exhibitor_game") && !i.getAction().equals("meet") && !i.getAction().equals("login")) {
                                progress.setVisibility(View.INVISIBLE);
                            }
                            // Tiles are transparent so the row, scroll view or background image
                            // shows behind them.
                            itemView.setBackgroundColor(0x00000000);
                            rowLay.addView(itemView);
                            // Posted once per tile, so the arrow state is checked again after
                            // layout, when visibility can actually be measured. The scroll
                            // listeners only react to scrolling and would leave the arrow unset on
                            // first display.
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the list when the runnable runs, not when it was
                                    // posted, so it uses the last marker added by then. With a
                                    // single tile, index 0 serves as both first and last.
                                    int size = itemViews.size() - 1;
                                    boolean isLastchildVisible = isViewVisible(itemViews.get(size), scrollView);
                                    boolean isFirstVisisble = isViewVisible(itemViews.get(0), scrollView);
                                    Rect scrollBounds = new Rect();
                                    scrollView.getHitRect(scrollBounds);
                                    // Same arrow rule as the scroll listeners: down when the end
                                    // is hidden, up when only the start is hidden, none when both
                                    // are visible.
                                    if (!isLastchildVisible) {
                                        imageViewMore.setVisibility(View.VISIBLE);
                                        Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_down_black_24dp);
                                        imageViewMore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                                    } else if (isLastchildVisible && !isFirstVisisble) {
                                        Drawable drawable = context.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_arrow_drop_up_black_24dp);
                                        imageViewMore.setImageDrawable(Styles.getInstance().getDrawableSetColor(drawable, menu.getConfig().getTintColor()));
                                        imageViewMore.setVisibility(View.VISIBLE);
                                    } else {
                                        imageViewMore.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });
                        }
                        // A row is added to the grid only after all its tiles, so row order
                        // matches the grouping order above.
                        menuLayout.addView(rowLay);
                    }
                }
            }
        }
        // The caller attaches this layout; nothing here adds it to the screen or removes an
        // earlier grid.
        return menuLayout;
    }

    /**
     * Builds the menu from the stored copy. When that copy has no items, refreshMenu is called
     * instead, and it builds the grid itself after fetching. The callback casts its result to Menu
     * and reads getItemList() directly, so it expects a menu with a list.
     */
    public void getMenuLayout(){
        getMenuUseCase.execute(eventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int tag) {
                Menu auxMenu = (Menu) object;
                // An empty stored menu triggers a single fetch. refreshMenu renders whatever it
                // gets back, even if it is still empty, so this does not loop.
                if (auxMenu.getItemList().size() == 0 ){
                    refreshMenu();
                } else {
                    // Passes the views captured in the constructor, so every rebuild draws into
                    // the same scroll view, header and arrow.
                    menuView.addItemsToMenuLayout(getMenuLayout(auxMenu, clicklistener, scrollview, imageback, imageViewMore, menuheaderRow, mainview));
                }
            }

            // Load errors are ignored and the current grid stays as it is.
            @Override
            public void onError(String error) { }
        });
    }

    /**
     * Returns the snapshot taken in the constructor, not a fresh read from storage.
     */
    @Override
    public User getUser() {
        return this.user;
    }

    /**
     * Sets userStatus from local data. A logged-in user who is not yet a known attendee causes an
     * uncached download of the attendee list and a second check. Only a positive second check
     * upgrades the status, then requests meetings and rebuilds the menu.
     */
    public void initUser() {
        if (this.user == null) {
            this.userStatus = StaticResources.USER_STATUS_NO_USER;
        }
        else if (this.user != null) {
            // A local hit upgrades immediately, with no network call, menu refresh or meeting
            // request in this method.
            boolean userIsAttendee = ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId);
            if(userIsAttendee){
                this.userStatus = StaticResources.USER_STATUS_USER_ATTENDEE;
            } else {
                // On failure the status stays at its earlier value, which is no-user from the
                // field initializer, so private items stay locked.
                ECAttendeesService.handleRequestAttendeeListWithNoCache(context, eventId, new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onResponse(Object response, int tag) {
                        // Runs after the response arrives, so userStatus may still be the default
                        // when onClick runs earlier.
                        boolean newUserIsAttendee = ORMAttendee.getInstance(context).isUserAttendee(user.getId(), eventId);
                        if (newUserIsAttendee) {
                            userStatus = StaticResources.USER_STATUS_USER_ATTENDEE;
                            lookForMeetings();
                            // The attendee's private items are shown by a menu stored now.
                            refreshMenu();
                        }
                    }
                });
            }
        }
    }

    /**
     * Topic subscription happens only with a user snapshot. Then the earlier listeners are removed
     * before the unread-chat and latest-feed use cases run again, and both results can rebuild the
     * menu.
     */
    public void lookForFirebaseUpdates(){
        //Subscribe to topics only when a user is logged in
        if(this.getUser() != null){
            this.menuView.subscribeToTopics();
        }

        this.removeFirebaseListeners();
        // Unread chat messages trigger a rebuild so the chats badge can be drawn; no unread
        // messages leaves the grid as it is.
        this.pendingToReadUseCase.execute(this.eventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int tag) {
                Boolean hasUnreadMessages = (Boolean)object;
                if(hasUnreadMessages){
                    getMenuLayout();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        // Every feed result rebuilds the menu, whether or not there is new content, after the flag
        // has been stored for this event.
        getLastFeedUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int tag) {
                Boolean isNewFeed = (Boolean)object;
                // Boolean.TRUE.equals treats a null result as no new feed, so the status stored is
                // "false" in that case.
                if(Boolean.TRUE.equals(isNewFeed)){
                    ORMStatus.getInstance(context).insertFeedStatus(eventId, "true");
                } else {
                    ORMStatus.getInstance(context).insertFeedStatus(eventId, "false");
                }
                getMenuLayout();

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Queues a meetings request only for a user who is already an attendee; it is called from
     * initUser once attendance is confirmed.
     */
    public void lookForMeetings(){
        if(this.user != null && this.userStatus == StaticResources.USER_STATUS_USER_ATTENDEE){
            // The null argument is passed as is; a null request means nothing is queued.
            CustomJsonArrayRequestContext meetingRequest = MeetingsService.getCachedRequest(context, null, this.eventId, this.user);
            if(meetingRequest != null){
                VolleyConnector.getInstance(context).getRequestQueue().add(meetingRequest);
            }
        }
    }

    /**
     * Central click handling for tiles: action is the tile's action tag, itemObject its tag_web
     * value and itemId the menu id. Null or empty actions are ignored, and actions the switch does
     * not list do nothing.
     */
    public void onClick(String action, boolean isPrivate, String itemObject, String itemId){
        if(null!=action&&!action.equals("")){
            // Login is handled before the privacy check, so it works for every user status.
            if(action == "login"){
                this.menuView.clickOnLogin(this.user);
            }else {
                // Evaluates to true exactly when the item is private and the user is not a
                // confirmed attendee; such taps show the registration alert, whose OK opens the
                // login screen.
                if(isPrivate&&(!isPrivate||this.userStatus != StaticResources.USER_STATUS_USER_ATTENDEE)){
                    Utils.showAlert(context.getString(R.string.user_registration_required), context, new DialogueResponseButton() {
                        @Override
                        public void onCancel() {
                        }
                        @Override
                        public void onOK() {
                            RoutingManager.getInstance().openEmptyActivityAndLoginFragment(context);
                        }
                    });
                } else {
                    // Most cases just forward to the view. twitter_feeds, embed_web, tabs, web and
                    // 121 also require a connection and a non-empty link, post_survey requires
                    // only a connection, and qa and meet forward their link with no checks.
                    switch (action){
                        case "attendees":
                            this.menuView.clickOnAttendees();
                            break;
                        case "speakers":
                            this.menuView.clickOnSpeakers();
                            break;
                        case "sponsors":
                            this.menuView.clickOnSponsors();
                            break;
                        case "my_profile":
                            this.menuView.clickOnMyProfile();
                            break;
                        case "leads":
                                this.menuView.clickOnLeads();
                            break;
                        case "feeds":
                            this.menuView.clickOnFeed();
                            break;
                        case "my_favourites":
                            this.menuView.clickOnMyFavs();
                            break;
                        case "chats":
                            this.menuView.clickOnChat();
                            break;
                        case "twitter_feeds":
                            if (Utils.isOnline(context)) {
                                if(this.checkForMalformedMenuItem(itemObject)){
                                    this.menuView.clickOnTwitter(itemObject);
                                }
                            }else {
                                this.menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                            }
                            break;
                        // Both map actions open the same screen, matching the shared view id given
                        // to their tiles.
                        case "floor_map":
                        case "floor_plan":
                            this.menuView.clickOnMaps();
                            break;
                        case "qr":
                            this.menuView.clickOnQR();
                            break;
                        case "agenda":
                            this.menuView.clickOnAgenda();
                            break;
                        case "my_schedule":
                            this.menuView.clickOnMySchedule();
                            break;
                        case "embed_web":
                            if (Utils.isOnline(context)) {
                                if(this.checkForMalformedMenuItem(itemObject)){
                                    // The title shown above embedded web content is looked up from
                                    // the stored menu by event, action and item id.
                                    String title = ORMMenu.getInstance(context).getTabTitleByItemId(this.eventId, "embed_web", itemId);
                                    this.menuView.clickOnEmbedWeb(itemObject, title);
                                }
                            }else {
                                this.menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                            }
                            break;
                        case "game":
                            this.menuView.clickOnGame();
                            break;
                        case "leaderboard":
                            this.menuView.clickOnLeaderBoard();
                            break;
                        case "events":
                            this.menuView.clickOnEvents();
                            break;
                        case "tabs":
                            if (Utils.isOnline(context)) {
                                if(this.checkForMalformedMenuItem(itemObject)){
                                    this.menuView.clickOnTabs(itemObject);
                                }
                            } else {
                                this.menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                            }
                            break;
                        case "exhibitors":
                            this.menuView.clickOnExhibitors();
                            break;
                        case "post_survey":
                            // post_survey needs a connection but takes no link from the tile.
                            if (Utils.isOnline(context)) {
                                this.menuView.clickOnPostSurvey();
                            } else {
                                this.menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                            }
                            break;
                        case "exhibitor_game":
                            this.menuView.clickOnExhibitorGame();
                            break;
                        case "web":
                            if (Utils.isOnline(context)) {
                                if(this.checkForMalformedMenuItem(itemObject)){
                                    this.menuView.clickOnWeb(itemObject);
                                }
                            } else {
                                this.menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                            }
                            break;
                        case "qa":
                            this.menuView.clickOnQA(itemObject);
                            break;
                        case "121":
                            if (Utils.isOnline(context)) {
                                if(this.checkForMalformedMenuItem(itemObject)){
                                    this.menuView.clickOn121(itemObject);
                                }
                            } else {
                                this.menuView.showAlert(context.getResources().getString(R.string.error_no_connection));
                            }
                            break;
                        case "meet":
                            this.menuView.clickOnMeet(itemObject);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Setup order after the view exists: action bar, language buttons hidden, user status
     * resolved, and the leaderboard preference reset to 0.
     */
    public void onViewCreated(){
        this.menuView.setUpActionBar();
        this.refreshLanguageButtons();
        this.initUser();
        this.resetartLeaderBoard();
    }

    /**
     * Sets up and registers the banner, then asks the view to sign in to Firebase.
     */
    public void prepareBanner(){
        this.menuView.setUpBanner();
        this.menuView.registerBanner();
        this.menuView.singToFirebase();
    }

    /**
     * Loads the banner whose id is in the intent's "banner" extra and paints its image into the
     * given header. A null banner or a load error leaves the header unchanged.
     */
    public void refreshBannerContent(final Intent data, final ImageView headerImage, final Activity activity){
        String bannerId = data.getStringExtra("banner");
        this.getBannerUseCase.execute(bannerId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int tag) {
                Banner banner = (Banner)object;
                if (banner != null) {
                    BannerUtils.uploadColoredbanner(activity, headerImage, banner.getImagePath());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Always hides the language buttons.
     */
    public void refreshLanguageButtons(){
        this.menuView.setVisibilityIfLanguageButtons(false);
    }

    /**
     * Deletes the cached "C_MENU" entry for this event, fetches the menu again, then reads the
     * stored copy and builds the grid from it. If either step fails, nothing is redrawn.
     */
    public void refreshMenu(){
        // The cache is dropped first so the fetch does not return the cached copy.
        ORMCache.getInstance(context).deleteCache("C_MENU", eventId);
        this.fetchMenuUseCase.execute(eventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object object, int tag) {
                getMenuUseCase.execute(eventId, new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object object, int tag) {
                        // Built even when the fetched menu is still empty, which yields an empty
                        // grid.
                        Menu newAuxMenu = (Menu) object;
                        menuView.addItemsToMenuLayout(getMenuLayout(newAuxMenu, clicklistener, scrollview, imageback, imageViewMore, menuheaderRow, mainview));
                    }

                    @Override
                    public void onError(String error) { }
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Removes the latest-feed listener and the main chat room listener.
     */
    public void removeFirebaseListeners(){
        this.removeGetLastFeedsListenerUseCase.execute();
        this.deleteListenerMainListRoomUseCase.execute();
    }

    /**
     * Stores 0 under "leaderclassification" each time the view is created.
     */
    public void resetartLeaderBoard(){
        Preferences.put("leaderclassification", 0, context);
    }

    /**
     * Logs an analytics event named after this class, with the event id and an empty third value.
     */
    public void setFirebaseAnalitics(){
        FirebaseAnalyticsManager.getInstance(context).logEvent(this.getClass().getName(), this.eventId, "");
    }

    /**
     * Starts favourite synchronisation for this event through FavoriteManager.
     */
    public void syncFavs(){
        FavoriteManager.getInstance(context).getAllSincroFavs(context, eventId);
    }
}
