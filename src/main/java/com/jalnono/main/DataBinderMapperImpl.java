/*
 * Turns Android layout resource ids and root-view tags into binding objects for the 29 layouts of
 * this module, and turns small property ids into names. In getDataBinder, a resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 29. The root view's
 * tag must then equal the expected "layout/<name>_0" string before the matching binding class is
 * built. getLayoutId goes the other way, from a tag string to a resource id, using
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are static, filled
 * once when their class is first initialized and only read afterwards, and collectDependencies
 * lists the mappers of four other modules.
 */
package com.jalnono.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.databinding.ActivityChatroomBindingImpl;
import com.jalnono.main.databinding.ActivityCvMainRoomChatBindingImpl;
import com.jalnono.main.databinding.ActivityFeedMessageBindingImpl;
import com.jalnono.main.databinding.ActivityFilterAttendeeBindingImpl;
import com.jalnono.main.databinding.ActivityFilterCategoriesBindingImpl;
import com.jalnono.main.databinding.ActivityMainCommentsBindingImpl;
import com.jalnono.main.databinding.ActivityMainFeedBindingImpl;
import com.jalnono.main.databinding.ActivityMeetErrorBindingImpl;
import com.jalnono.main.databinding.ActivityMeetHomescreenBindingImpl;
import com.jalnono.main.databinding.ActivityMeetMainscreenBindingImpl;
import com.jalnono.main.databinding.ActivityRegistrationWebBindingImpl;
import com.jalnono.main.databinding.ActivitySessionDetailBindingImpl;
import com.jalnono.main.databinding.ActivityTermsBindingImpl;
import com.jalnono.main.databinding.ActivityTermsDetailBindingImpl;
import com.jalnono.main.databinding.DialogFragmentUsersBindingImpl;
import com.jalnono.main.databinding.DialogMeetChatBindingImpl;
import com.jalnono.main.databinding.FragmentEcattendeesBindingImpl;
import com.jalnono.main.databinding.FragmentLoginBindingImpl;
import com.jalnono.main.databinding.FragmentMyfavAttendeesBindingImpl;
import com.jalnono.main.databinding.FragmentMyprofileBindingImpl;
import com.jalnono.main.databinding.FragmentOneTwoOneBindingImpl;
import com.jalnono.main.databinding.FragmentStarredAttendeesBindingImpl;
import com.jalnono.main.databinding.ItemChatConversationListBindingImpl;
import com.jalnono.main.databinding.ItemChatConversationListMeBindingImpl;
import com.jalnono.main.databinding.ItemChatConversationListNoneBindingImpl;
import com.jalnono.main.databinding.ItemChatConversationListOtherBindingImpl;
import com.jalnono.main.databinding.ItemFeedBindingImpl;
import com.jalnono.main.databinding.ItemTermsBindingImpl;
import com.jalnono.main.databinding.MainActivityMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every lookup reads static tables, so a single instance can answer any
 * number of calls and separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run consecutively from 1 to 29. Zero is deliberately unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_ACTIVITYCHATROOM = 1;

  private static final int LAYOUT_ACTIVITYCVMAINROOMCHAT = 2;

  private static final int LAYOUT_ACTIVITYFEEDMESSAGE = 3;

  private static final int LAYOUT_ACTIVITYFILTERATTENDEE = 4;

  private static final int LAYOUT_ACTIVITYFILTERCATEGORIES = 5;

  private static final int LAYOUT_ACTIVITYMAINCOMMENTS = 6;

  private static final int LAYOUT_ACTIVITYMAINFEED = 7;

  private static final int LAYOUT_ACTIVITYMEETERROR = 8;

  private static final int LAYOUT_ACTIVITYMEETHOMESCREEN = 9;

  private static final int LAYOUT_ACTIVITYMEETMAINSCREEN = 10;

  private static final int LAYOUT_ACTIVITYREGISTRATIONWEB = 11;

  private static final int LAYOUT_ACTIVITYSESSIONDETAIL = 12;

  private static final int LAYOUT_ACTIVITYTERMS = 13;

  private static final int LAYOUT_ACTIVITYTERMSDETAIL = 14;

  private static final int LAYOUT_DIALOGFRAGMENTUSERS = 15;

  private static final int LAYOUT_DIALOGMEETCHAT = 16;

  private static final int LAYOUT_FRAGMENTECATTENDEES = 17;

  private static final int LAYOUT_FRAGMENTLOGIN = 18;

  private static final int LAYOUT_FRAGMENTMYFAVATTENDEES = 19;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 20;

  private static final int LAYOUT_FRAGMENTONETWOONE = 21;

  private static final int LAYOUT_FRAGMENTSTARREDATTENDEES = 22;

  private static final int LAYOUT_ITEMCHATCONVERSATIONLIST = 23;

  private static final int LAYOUT_ITEMCHATCONVERSATIONLISTME = 24;

  private static final int LAYOUT_ITEMCHATCONVERSATIONLISTNONE = 25;

  private static final int LAYOUT_ITEMCHATCONVERSATIONLISTOTHER = 26;

  private static final int LAYOUT_ITEMFEED = 27;

  private static final int LAYOUT_ITEMTERMS = 28;

  private static final int LAYOUT_MAINACTIVITYMENU = 29;

  /**
   * Keyed by R.layout resource ids, valued by the local indexes above; the initial capacity of 29
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Adding or removing a layout means keeping four places in step: this table, its LAYOUT_
    // constant, its case in getDataBinder and its tag entry in InnerLayoutIdLookup. A layout
    // present here but without a case would fall through the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chatroom, LAYOUT_ACTIVITYCHATROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cv_main_room_chat, LAYOUT_ACTIVITYCVMAINROOMCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_message, LAYOUT_ACTIVITYFEEDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_attendee, LAYOUT_ACTIVITYFILTERATTENDEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_categories, LAYOUT_ACTIVITYFILTERCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_comments, LAYOUT_ACTIVITYMAINCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_feed, LAYOUT_ACTIVITYMAINFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_error, LAYOUT_ACTIVITYMEETERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_homescreen, LAYOUT_ACTIVITYMEETHOMESCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_mainscreen, LAYOUT_ACTIVITYMEETMAINSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_web, LAYOUT_ACTIVITYREGISTRATIONWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_detail, LAYOUT_ACTIVITYSESSIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_detail, LAYOUT_ACTIVITYTERMSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_users, LAYOUT_DIALOGFRAGMENTUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meet_chat, LAYOUT_DIALOGMEETCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ecattendees, LAYOUT_FRAGMENTECATTENDEES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myfav_attendees, LAYOUT_FRAGMENTMYFAVATTENDEES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myprofile, LAYOUT_FRAGMENTMYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_two_one, LAYOUT_FRAGMENTONETWOONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_starred_attendees, LAYOUT_FRAGMENTSTARREDATTENDEES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_conversation_list, LAYOUT_ITEMCHATCONVERSATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_conversation_list_me, LAYOUT_ITEMCHATCONVERSATIONLISTME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_conversation_list_none, LAYOUT_ITEMCHATCONVERSATIONLISTNONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_conversation_list_other, LAYOUT_ITEMCHATCONVERSATIONLISTOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, LAYOUT_ITEMFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_terms, LAYOUT_ITEMTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_menu, LAYOUT_MAINACTIVITYMENU);
      }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below; the list is freshly built on each call, so
    // callers may keep or change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper comes first, followed by the mappers of three other com.jalnono
    // modules whose layouts this class does not map itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalnono.components.DataBinderMapperImpl());
    result.add(new com.jalnono.eccore.DataBinderMapperImpl());
    result.add(new com.jalnono.ecstaticresources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so only ids 0 to 5 yield a name;
    // for example 5 gives "viewModel" and 6 gives null.
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id belonging to another module is absent from the table, so get returns 0, the
    // guard below fails and the method ends by returning null rather than throwing. For a known
    // id, say R.layout.item_feed, the result is 27 and control continues to the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules
      // are never required to carry a tag by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is treated as a hard error rather than a miss:
        // a RuntimeException is thrown and no other mapper gets a chance.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 29 has a case that either returns a new binding or throws, so the
      // switch never falls through for a value this table can produce. equals is called on the
      // string literal, so a tag that is not a String simply fails the comparison and leads to the
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        // Trace for this case: layoutId R.layout.activity_chatroom maps to 1. If the tag is
        // "layout/activity_chatroom_0", an ActivityChatroomBindingImpl is built on the same
        // component and view; any other tag, such as "layout/activity_chatroom_1", throws with
        // that tag in the message.
        case  LAYOUT_ACTIVITYCHATROOM: {
          if ("layout/activity_chatroom_0".equals(tag)) {
            return new ActivityChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCVMAINROOMCHAT: {
          if ("layout/activity_cv_main_room_chat_0".equals(tag)) {
            return new ActivityCvMainRoomChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cv_main_room_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDMESSAGE: {
          if ("layout/activity_feed_message_0".equals(tag)) {
            return new ActivityFeedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERATTENDEE: {
          if ("layout/activity_filter_attendee_0".equals(tag)) {
            return new ActivityFilterAttendeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_attendee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERCATEGORIES: {
          if ("layout/activity_filter_categories_0".equals(tag)) {
            return new ActivityFilterCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINCOMMENTS: {
          if ("layout/activity_main_comments_0".equals(tag)) {
            return new ActivityMainCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINFEED: {
          if ("layout/activity_main_feed_0".equals(tag)) {
            return new ActivityMainFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETERROR: {
          if ("layout/activity_meet_error_0".equals(tag)) {
            return new ActivityMeetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETHOMESCREEN: {
          if ("layout/activity_meet_homescreen_0".equals(tag)) {
            return new ActivityMeetHomescreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_homescreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETMAINSCREEN: {
          if ("layout/activity_meet_mainscreen_0".equals(tag)) {
            return new ActivityMeetMainscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_mainscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONWEB: {
          if ("layout/activity_registration_web_0".equals(tag)) {
            return new ActivityRegistrationWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSESSIONDETAIL: {
          if ("layout/activity_session_detail_0".equals(tag)) {
            return new ActivitySessionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_session_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSDETAIL: {
          if ("layout/activity_terms_detail_0".equals(tag)) {
            return new ActivityTermsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_detail is invalid. Received: " + tag);
        }
        // From here the dialog, fragment and item layouts follow the same pattern: one exact tag
        // string per layout, one binding class and an IllegalArgumentException naming the layout
        // on mismatch.
        case  LAYOUT_DIALOGFRAGMENTUSERS: {
          if ("layout/dialog_fragment_users_0".equals(tag)) {
            return new DialogFragmentUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_users is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEETCHAT: {
          if ("layout/dialog_meet_chat_0".equals(tag)) {
            return new DialogMeetChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_meet_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECATTENDEES: {
          if ("layout/fragment_ecattendees_0".equals(tag)) {
            return new FragmentEcattendeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ecattendees is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVATTENDEES: {
          if ("layout/fragment_myfav_attendees_0".equals(tag)) {
            return new FragmentMyfavAttendeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myfav_attendees is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_myprofile_0".equals(tag)) {
            return new FragmentMyprofileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONETWOONE: {
          if ("layout/fragment_one_two_one_0".equals(tag)) {
            return new FragmentOneTwoOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_two_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARREDATTENDEES: {
          if ("layout/fragment_starred_attendees_0".equals(tag)) {
            return new FragmentStarredAttendeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_starred_attendees is invalid. Received: " + tag);
        }
        // The four chat conversation item layouts are separate entries with distinct tags, so a
        // view inflated from one of them cannot be bound with another's binding class.
        case  LAYOUT_ITEMCHATCONVERSATIONLIST: {
          if ("layout/item_chat_conversation_list_0".equals(tag)) {
            return new ItemChatConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATCONVERSATIONLISTME: {
          if ("layout/item_chat_conversation_list_me_0".equals(tag)) {
            return new ItemChatConversationListMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_conversation_list_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATCONVERSATIONLISTNONE: {
          if ("layout/item_chat_conversation_list_none_0".equals(tag)) {
            return new ItemChatConversationListNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_conversation_list_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATCONVERSATIONLISTOTHER: {
          if ("layout/item_chat_conversation_list_other_0".equals(tag)) {
            return new ItemChatConversationListOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_conversation_list_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEED: {
          if ("layout/item_feed_0".equals(tag)) {
            return new ItemFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTERMS: {
          if ("layout/item_terms_0".equals(tag)) {
            return new ItemTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_terms is invalid. Received: " + tag);
        }
        // Last case, index 29; its tag must be "layout/main_activity_menu_0" exactly.
        case  LAYOUT_MAINACTIVITYMENU: {
          if ("layout/main_activity_menu_0".equals(tag)) {
            return new MainActivityMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // index returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. A known layout with a null tag still throws, but no
    // branch here builds a binding from several views, so even a known layout with a valid tag
    // ends with null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for a tag that matches no layout, so callers
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The boxed result is checked before unboxing, because HashMap.get returns null for an unknown
    // tag and unboxing it would throw. For example "layout/item_feed_0" yields R.layout.item_feed,
    // while "layout/item_feed_1" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder class, so its table is built when getLayoutId first touches it rather than when
   * the outer class loads. Its keys are the same tag strings that getDataBinder compares against
   * and must stay identical to them.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each full tag string, including the "layout/" prefix and "_0" suffix, to its R.layout
     * id; capacity 29 matches the number of entries.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(29);

    static {
      layoutIds.put("layout/activity_chatroom_0", R.layout.activity_chatroom);
      layoutIds.put("layout/activity_cv_main_room_chat_0", R.layout.activity_cv_main_room_chat);
      layoutIds.put("layout/activity_feed_message_0", R.layout.activity_feed_message);
      layoutIds.put("layout/activity_filter_attendee_0", R.layout.activity_filter_attendee);
      layoutIds.put("layout/activity_filter_categories_0", R.layout.activity_filter_categories);
      layoutIds.put("layout/activity_main_comments_0", R.layout.activity_main_comments);
      layoutIds.put("layout/activity_main_feed_0", R.layout.activity_main_feed);
      layoutIds.put("layout/activity_meet_error_0", R.layout.activity_meet_error);
      layoutIds.put("layout/activity_meet_homescreen_0", R.layout.activity_meet_homescreen);
      layoutIds.put("layout/activity_meet_mainscreen_0", R.layout.activity_meet_mainscreen);
      layoutIds.put("layout/activity_registration_web_0", R.layout.activity_registration_web);
      layoutIds.put("layout/activity_session_detail_0", R.layout.activity_session_detail);
      layoutIds.put("layout/activity_terms_0", R.layout.activity_terms);
      layoutIds.put("layout/activity_terms_detail_0", R.layout.activity_terms_detail);
      layoutIds.put("layout/dialog_fragment_users_0", R.layout.dialog_fragment_users);
      layoutIds.put("layout/dialog_meet_chat_0", R.layout.dialog_meet_chat);
      layoutIds.put("layout/fragment_ecattendees_0", R.layout.fragment_ecattendees);
      layoutIds.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutIds.put("layout/fragment_myfav_attendees_0", R.layout.fragment_myfav_attendees);
      layoutIds.put("layout/fragment_myprofile_0", R.layout.fragment_myprofile);
      layoutIds.put("layout/fragment_one_two_one_0", R.layout.fragment_one_two_one);
      layoutIds.put("layout/fragment_starred_attendees_0", R.layout.fragment_starred_attendees);
      layoutIds.put("layout/item_chat_conversation_list_0", R.layout.item_chat_conversation_list);
      layoutIds.put("layout/item_chat_conversation_list_me_0", R.layout.item_chat_conversation_list_me);
      layoutIds.put("layout/item_chat_conversation_list_none_0", R.layout.item_chat_conversation_list_none);
      layoutIds.put("layout/item_chat_conversation_list_other_0", R.layout.item_chat_conversation_list_other);
      layoutIds.put("layout/item_feed_0", R.layout.item_feed);
      layoutIds.put("layout/item_terms_0", R.layout.item_terms);
      layoutIds.put("layout/main_activity_menu_0", R.layout.main_activity_menu);
    }
  }

  /**
   * Holder for the property-name table read by convertBrIdToString; like InnerLayoutIdLookup, it
   * is initialized on first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six ids 0 to 5 put below; the keys are consecutive, starting at 0.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(6);

    static {
      // Id 0 is named "_all", ahead of the five named properties, which follow in alphabetical
      // order from 1 to 5.
      brNames.put(0, "_all");
      brNames.put(1, "password");
      brNames.put(2, "presenter");
      brNames.put(3, "userLoginData");
      brNames.put(4, "usermail");
      brNames.put(5, "viewModel");
    }
  }
}
