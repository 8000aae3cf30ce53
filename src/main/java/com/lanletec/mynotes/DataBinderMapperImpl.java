/*
 * Turns Android layout resource ids and view tags into the matching ViewDataBinding objects for 28
 * layouts, and turns numeric binding property ids into their names. A layout id is first converted
 * to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * number and checks that the root view's tag is the expected "layout/<name>_0" string before it
 * builds the binding. getLayoutId does the reverse step and maps such a tag string back to its
 * layout resource id. Two nested holder classes keep the read-only name tables, and every table is
 * filled in static initializers before first use.
 */
package com.lanletec.mynotes;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanletec.mynotes.databinding.ActivityEditViewBindingImpl;
import com.lanletec.mynotes.databinding.ActivityFullImageBindingImpl;
import com.lanletec.mynotes.databinding.ActivityMainBindingImpl;
import com.lanletec.mynotes.databinding.ActivityPreferenceBindingImpl;
import com.lanletec.mynotes.databinding.ActivityPrivacyPolicyBindingImpl;
import com.lanletec.mynotes.databinding.ActivityRestoreBindingImpl;
import com.lanletec.mynotes.databinding.ActivitySignInBindingImpl;
import com.lanletec.mynotes.databinding.AddLabelHolderBindingImpl;
import com.lanletec.mynotes.databinding.AppBarBindingImpl;
import com.lanletec.mynotes.databinding.BackupRestoreDialogBindingImpl;
import com.lanletec.mynotes.databinding.BodyAddItemRawLayoutBindingImpl;
import com.lanletec.mynotes.databinding.BodyItemRawLayoutBindingImpl;
import com.lanletec.mynotes.databinding.DeleteDialogBindingImpl;
import com.lanletec.mynotes.databinding.DialogInfoPickerBindingImpl;
import com.lanletec.mynotes.databinding.DiaryDataBodyCheckLayoutBindingImpl;
import com.lanletec.mynotes.databinding.DiaryDataRowLayoutBindingImpl;
import com.lanletec.mynotes.databinding.DrawerChildCalandarLayoutBindingImpl;
import com.lanletec.mynotes.databinding.DrawerChildRecyclerviewLayoutBindingImpl;
import com.lanletec.mynotes.databinding.DrawerHeaderLayoutBindingImpl;
import com.lanletec.mynotes.databinding.EditAddBodyHolderBindingImpl;
import com.lanletec.mynotes.databinding.EditAddTitleHolderBindingImpl;
import com.lanletec.mynotes.databinding.EmojiHolderBindingImpl;
import com.lanletec.mynotes.databinding.FragmentHomeBindingImpl;
import com.lanletec.mynotes.databinding.ItemRawLayoutBindingImpl;
import com.lanletec.mynotes.databinding.ModifiedDateLayoutBindingImpl;
import com.lanletec.mynotes.databinding.ProgressLayoutBindingImpl;
import com.lanletec.mynotes.databinding.RestoreDialogBindingImpl;
import com.lanletec.mynotes.databinding.TagDrawerHolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the library DataBinderMapper hooks. All state is static and never changes after class
 * initialization, so one instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 28. Zero is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts". A new
   * layout needs a new unique positive number, an entry in both lookup tables and a matching
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYEDITVIEW = 1;

  private static final int LAYOUT_ACTIVITYFULLIMAGE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPREFERENCE = 4;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 5;

  private static final int LAYOUT_ACTIVITYRESTORE = 6;

  private static final int LAYOUT_ACTIVITYSIGNIN = 7;

  private static final int LAYOUT_ADDLABELHOLDER = 8;

  private static final int LAYOUT_APPBAR = 9;

  private static final int LAYOUT_BACKUPRESTOREDIALOG = 10;

  private static final int LAYOUT_BODYADDITEMRAWLAYOUT = 11;

  private static final int LAYOUT_BODYITEMRAWLAYOUT = 12;

  private static final int LAYOUT_DELETEDIALOG = 13;

  private static final int LAYOUT_DIALOGINFOPICKER = 14;

  private static final int LAYOUT_DIARYDATABODYCHECKLAYOUT = 15;

  private static final int LAYOUT_DIARYDATAROWLAYOUT = 16;

  private static final int LAYOUT_DRAWERCHILDCALANDARLAYOUT = 17;

  private static final int LAYOUT_DRAWERCHILDRECYCLERVIEWLAYOUT = 18;

  private static final int LAYOUT_DRAWERHEADERLAYOUT = 19;

  private static final int LAYOUT_EDITADDBODYHOLDER = 20;

  private static final int LAYOUT_EDITADDTITLEHOLDER = 21;

  private static final int LAYOUT_EMOJIHOLDER = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_ITEMRAWLAYOUT = 24;

  private static final int LAYOUT_MODIFIEDDATELAYOUT = 25;

  private static final int LAYOUT_PROGRESSLAYOUT = 26;

  private static final int LAYOUT_RESTOREDIALOG = 27;

  /**
   * This highest local number, 28, equals the number of layouts and the initial capacity given to
   * both layout tables.
   */
  private static final int LAYOUT_TAGDRAWERHOLDER = 28;

  /**
   * Keyed by R.layout resource id with the local number as value. The outer class's static
   * initializer fills it, so it is complete before any method of this class can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one resource id with one local constant. If two layouts shared a resource id,
    // the later put would overwrite the earlier one, so each key must be distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_view, LAYOUT_ACTIVITYEDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_image, LAYOUT_ACTIVITYFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preference, LAYOUT_ACTIVITYPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore, LAYOUT_ACTIVITYRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_label_holder, LAYOUT_ADDLABELHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar, LAYOUT_APPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_restore_dialog, LAYOUT_BACKUPRESTOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.body_add_item_raw_layout, LAYOUT_BODYADDITEMRAWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.body_item_raw_layout, LAYOUT_BODYITEMRAWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_dialog, LAYOUT_DELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info_picker, LAYOUT_DIALOGINFOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_data_body_check_layout, LAYOUT_DIARYDATABODYCHECKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_data_row_layout, LAYOUT_DIARYDATAROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_child_calandar_layout, LAYOUT_DRAWERCHILDCALANDARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_child_recyclerview_layout, LAYOUT_DRAWERCHILDRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_header_layout, LAYOUT_DRAWERHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_add_body_holder, LAYOUT_EDITADDBODYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_add_title_holder, LAYOUT_EDITADDTITLEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_holder, LAYOUT_EMOJIHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_raw_layout, LAYOUT_ITEMRAWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modified_date_layout, LAYOUT_MODIFIEDDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_layout, LAYOUT_PROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restore_dialog, LAYOUT_RESTOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_drawer_holder, LAYOUT_TAGDRAWERHOLDER);
  }

  /**
   * Reports the other mappers the data binding runtime should also consult. Here that is the
   * single baseAdapters mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a numeric binding property id to its name through InnerBrLookup. Reading sKeys triggers
   * that holder class's initialization on first call, so the table is built lazily.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so the caller gets null rather than an
    // exception. For example, 5 yields "sIMPLE_DATE_FORMAT_ALL", while 34 or -1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for a single root view. The steps are: resolve the local number, require a
   * non-null tag, then match the tag exactly against the expected string for that layout. The
   * result is null only when layoutId is not one of the 28 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId with no entry yields 0 here, and that skips the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts, so an unknown layoutId returns null even when the
    // view has no tag.
    if(localizedLayoutId > 0) {
      // The root view's tag is expected to carry a "layout/<name>_0" string, the same strings used
      // as keys in InnerLayoutIdLookup.
      final Object tag = view.getTag();
      // This check runs before the switch. A known layout whose view has a null tag therefore
      // fails with RuntimeException, not with the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 28 has a case. Each case either returns a new binding or
      // throws, so control reaches the final return null only when the lookup gave 0.
      switch(localizedLayoutId) {
        // Each case follows the same shape: an exact string comparison, then construction with the
        // given component and view, otherwise an IllegalArgumentException that includes the tag it
        // received.
        case  LAYOUT_ACTIVITYEDITVIEW: {
          // equals is called on the string literal, so a tag that is not a String never matches
          // and falls through to the exception.
          if ("layout/activity_edit_view_0".equals(tag)) {
            return new ActivityEditViewBindingImpl(component, view);
          }
          // A tag for another layout or another suffix, such as "layout/activity_edit_view_1",
          // ends up here even though the layout id itself was recognised.
          throw new IllegalArgumentException("The tag for activity_edit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLIMAGE: {
          if ("layout/activity_full_image_0".equals(tag)) {
            return new ActivityFullImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFERENCE: {
          if ("layout/activity_preference_0".equals(tag)) {
            return new ActivityPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORE: {
          if ("layout/activity_restore_0".equals(tag)) {
            return new ActivityRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDLABELHOLDER: {
          if ("layout/add_label_holder_0".equals(tag)) {
            return new AddLabelHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_label_holder is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.app_bar resolves to 9. A view tagged "layout/app_bar_0"
        // yields an AppBarBindingImpl, and a view tagged "layout/app_bar" throws
        // IllegalArgumentException.
        case  LAYOUT_APPBAR: {
          if ("layout/app_bar_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKUPRESTOREDIALOG: {
          if ("layout/backup_restore_dialog_0".equals(tag)) {
            return new BackupRestoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for backup_restore_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BODYADDITEMRAWLAYOUT: {
          if ("layout/body_add_item_raw_layout_0".equals(tag)) {
            return new BodyAddItemRawLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for body_add_item_raw_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BODYITEMRAWLAYOUT: {
          if ("layout/body_item_raw_layout_0".equals(tag)) {
            return new BodyItemRawLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for body_item_raw_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEDIALOG: {
          if ("layout/delete_dialog_0".equals(tag)) {
            return new DeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFOPICKER: {
          if ("layout/dialog_info_picker_0".equals(tag)) {
            return new DialogInfoPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARYDATABODYCHECKLAYOUT: {
          if ("layout/diary_data_body_check_layout_0".equals(tag)) {
            return new DiaryDataBodyCheckLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diary_data_body_check_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARYDATAROWLAYOUT: {
          if ("layout/diary_data_row_layout_0".equals(tag)) {
            return new DiaryDataRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diary_data_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERCHILDCALANDARLAYOUT: {
          if ("layout/drawer_child_calandar_layout_0".equals(tag)) {
            return new DrawerChildCalandarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_child_calandar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERCHILDRECYCLERVIEWLAYOUT: {
          if ("layout/drawer_child_recyclerview_layout_0".equals(tag)) {
            return new DrawerChildRecyclerviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_child_recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERHEADERLAYOUT: {
          if ("layout/drawer_header_layout_0".equals(tag)) {
            return new DrawerHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITADDBODYHOLDER: {
          if ("layout/edit_add_body_holder_0".equals(tag)) {
            return new EditAddBodyHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_add_body_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITADDTITLEHOLDER: {
          if ("layout/edit_add_title_holder_0".equals(tag)) {
            return new EditAddTitleHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_add_title_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOJIHOLDER: {
          if ("layout/emoji_holder_0".equals(tag)) {
            return new EmojiHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRAWLAYOUT: {
          if ("layout/item_raw_layout_0".equals(tag)) {
            return new ItemRawLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_raw_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFIEDDATELAYOUT: {
          if ("layout/modified_date_layout_0".equals(tag)) {
            return new ModifiedDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modified_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSLAYOUT: {
          if ("layout/progress_layout_0".equals(tag)) {
            return new ProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTOREDIALOG: {
          if ("layout/restore_dialog_0".equals(tag)) {
            return new RestoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restore_dialog is invalid. Received: " + tag);
        }
        // This is the last layout, local number 28. Its tag string matches the last key in
        // InnerLayoutIdLookup, so getLayoutId on that tag leads back to this case.
        case  LAYOUT_TAGDRAWERHOLDER: {
          if ("layout/tag_drawer_holder_0".equals(tag)) {
            return new TagDrawerHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_drawer_holder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * The variant for a layout inflated into several root views. Only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local translation as the single-view variant, with 0 again meaning an
    // unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] itself must not be null here. Only the array and its length were checked above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local number has a case in this switch. For a known layout, a non-null tag therefore
      // falls through to return null, while a null tag still throws.
      switch(localizedLayoutId) {
      }
    }
    // Returned for an unknown layout and for every known layout whose first view has a non-null
    // tag.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns a "layout/<name>_0" tag into its R.layout
   * id. It returns 0 for a null tag or an unknown tag, so 0 works as the "not found" value for
   * callers.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard runs before InnerLayoutIdLookup is touched, so a null tag neither initializes
    // the holder class nor reaches the HashMap.
    if (tag == null) {
      return 0;
    }
    // An exact string key is required. For example, "layout/emoji_holder_0" yields
    // R.layout.emoji_holder, but "layout/emoji_holder" or "emoji_holder_0" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed null case is handled before unboxing; unboxing null directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the property id to name table. As a nested class it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 35 is only an initial size. The table holds ids 0 through 33.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0 maps to "_all", the data binding library's marker for "every property". The other ids
      // are names of properties exposed for binding expressions.
      sKeys.put(0, "_all");
      sKeys.put(1, "imageCount");
      sKeys.put(2, "date");
      sKeys.put(3, "noteTitle");
      sKeys.put(4, "imagePath");
      sKeys.put(5, "sIMPLE_DATE_FORMAT_ALL");
      sKeys.put(6, "title");
      sKeys.put(7, "personGivenName");
      sKeys.put(8, "body");
      sKeys.put(9, "bodyItemModelArrayList");
      sKeys.put(10, "path");
      sKeys.put(11, "cursorVisible");
      sKeys.put(12, "personPhoto");
      sKeys.put(13, "enable");
      sKeys.put(14, "rank");
      sKeys.put(15, "model");
      sKeys.put(16, "id");
      sKeys.put(17, "display_status");
      sKeys.put(18, "timestamp");
      sKeys.put(19, "note_id");
      sKeys.put(20, "item");
      sKeys.put(21, "imageCurrentPos");
      sKeys.put(22, "dateModified");
      sKeys.put(23, "addNewItemVisible");
      sKeys.put(24, "personName");
      sKeys.put(25, "tagList");
      sKeys.put(26, "sIMPLE_MONTH_YEAR");
      sKeys.put(27, "sIMPLE_TIME_OF_MONTH");
      sKeys.put(28, "size");
      sKeys.put(29, "personEmail");
      sKeys.put(30, "viewType");
      sKeys.put(31, "personId");
      sKeys.put(32, "personFamilyName");
      sKeys.put(33, "status");
    }
  }

  /**
   * Holder for the tag to layout id table read by getLayoutId. It is initialized lazily on the
   * first non-null lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its keys must match the literals tested in getDataBinder character for character. Otherwise
     * a tag that getLayoutId resolves could still be rejected by the binder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Values are R.layout resource ids, the same keys used in INTERNAL_LAYOUT_ID_LOOKUP. This
      // lets a tag map to a resource id and then to a local number.
      sKeys.put("layout/activity_edit_view_0", R.layout.activity_edit_view);
      sKeys.put("layout/activity_full_image_0", R.layout.activity_full_image);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_preference_0", R.layout.activity_preference);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_restore_0", R.layout.activity_restore);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/add_label_holder_0", R.layout.add_label_holder);
      sKeys.put("layout/app_bar_0", R.layout.app_bar);
      sKeys.put("layout/backup_restore_dialog_0", R.layout.backup_restore_dialog);
      sKeys.put("layout/body_add_item_raw_layout_0", R.layout.body_add_item_raw_layout);
      sKeys.put("layout/body_item_raw_layout_0", R.layout.body_item_raw_layout);
      sKeys.put("layout/delete_dialog_0", R.layout.delete_dialog);
      sKeys.put("layout/dialog_info_picker_0", R.layout.dialog_info_picker);
      sKeys.put("layout/diary_data_body_check_layout_0", R.layout.diary_data_body_check_layout);
      sKeys.put("layout/diary_data_row_layout_0", R.layout.diary_data_row_layout);
      sKeys.put("layout/drawer_child_calandar_layout_0", R.layout.drawer_child_calandar_layout);
      sKeys.put("layout/drawer_child_recyclerview_layout_0", R.layout.drawer_child_recyclerview_layout);
      sKeys.put("layout/drawer_header_layout_0", R.layout.drawer_header_layout);
      sKeys.put("layout/edit_add_body_holder_0", R.layout.edit_add_body_holder);
      sKeys.put("layout/edit_add_title_holder_0", R.layout.edit_add_title_holder);
      sKeys.put("layout/emoji_holder_0", R.layout.emoji_holder);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/item_raw_layout_0", R.layout.item_raw_layout);
      sKeys.put("layout/modified_date_layout_0", R.layout.modified_date_layout);
      sKeys.put("layout/progress_layout_0", R.layout.progress_layout);
      sKeys.put("layout/restore_dialog_0", R.layout.restore_dialog);
      // The last of 28 entries, one for each local layout constant and each switch case in
      // getDataBinder.
      sKeys.put("layout/tag_drawer_holder_0", R.layout.tag_drawer_holder);
    }
  }
}
