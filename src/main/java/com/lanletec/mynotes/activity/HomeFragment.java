/*
 * Shows the notes in a two-column staggered grid and keeps that grid in step with the content
 * provider, the search box, the saved tag and date filters and the chosen sort order. The static
 * diaryDataList holds every note. filterByTag narrows it into tempDiaryDataList, and filterFlag
 * records which of the two lists the adapter is showing. A get-data event delivered to
 * onMessageEvent replaces the full list; GetData is started from onActivityCreated. Single edits
 * and additions come back from EditViewActivity through onActivityResult and are merged one note
 * at a time. Deletes run through the provider, and afterwards the filters, the entry count and the
 * empty-state layout are refreshed.
 */
package com.lanletec.mynotes.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanletec.mynotes.Async.GetData;
import com.lanletec.mynotes.DataBaseContentProvider.RequestProvider;
import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.Event.MessageEvent;
import com.lanletec.mynotes.ItemClick.RecyclerClick;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.adapter.DiaryDataAdapter;
import com.lanletec.mynotes.databinding.DeleteDialogBinding;
import com.lanletec.mynotes.databinding.FragmentHomeBinding;
import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.model.TagModel;
import com.lanletec.mynotes.response.AsyncResponse;
import com.lanletec.mynotes.utills.Constants;
import com.lanletec.mynotes.utills.DiaryDataSingaltons;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment implements View.OnClickListener, AsyncResponse {
    private static final String TAG = "HomeFragemnt";
    View view;
    FragmentHomeBinding binding;
    /**
     * Every note, kept in sort order. It is static, so the inner DeleteData task reads it by
     * position and it outlives the fragment instance; actualPos values refer to indices in this
     * list.
     */
    public static ArrayList<DiaryData> diaryDataList = new ArrayList<>();
    /**
     * The subset matching the current filters, shown while filterFlag is true. filterByTag
     * replaces it with a new list on each call instead of clearing it.
     */
    public static ArrayList<DiaryData> tempDiaryDataList = new ArrayList<>();
    DiaryDataAdapter adapter;
    SqliteOpenHelper openHelper;
    /**
     * True whenever at least one of the tag, date or text filters is non-empty. Click handlers use
     * it to decide which list an adapter position indexes.
     */
    public static boolean filterFlag = false;
    private Toast shortToast;
    private RecyclerView mRecyclerView;
    public final int offset = 30;
    private int page = 0;
    private boolean loadingMore = false;
    ArrayList<DiaryData> tempTextDiaryDataList = new ArrayList<>();
    /**
     * Empty means no filter on that field. Tag and date start from preferences in onCreateView;
     * text comes from the search box.
     */
    String filterByTag = "";
    String filterByDate = "";
    String filterByText = "";
    /**
     * True sorts by last modified and false by creation; it is set from the options menu and
     * applied in sortList.
     */
    boolean sortByNew = false;
    ArrayList<Date> datesList = new ArrayList<>();

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registration is undone in onDestroy, so events are received from view creation until the
        // fragment is destroyed.
        EventBus.getDefault().register(this);
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        view = binding.getRoot();
        openHelper = new SqliteOpenHelper(getActivity());
        binding.addNew.setOnClickListener(this);
        binding.searchStringLayout.setOnClickListener(this);


        // Restores the saved tag and date filters so they already apply when the first note list
        // arrives in onMessageEvent.
        filterByTag = Constants.appPrefs.getPrefTagSerachString();
        filterByDate = Constants.appPrefs.getPrefDateSerachString();

        setRecyclerView();
        return view;
    }

    private void setRecyclerView() {
        // The adapter starts on the full list; notifyAdapter later swaps in the filtered list when
        // a filter is active.
        adapter = new DiaryDataAdapter(getActivity(), diaryDataList, new RecyclerClick() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(getActivity(), EditViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Status", Constants.MAIN_ACTIVITY_UPDATE_CODE);
                // The position is relative to the list on screen. For example, with a filter
                // showing 2 of 10 notes, pos 1 is tempDiaryDataList.get(1), not the second note
                // overall.
                if(filterFlag)
                    intent.putExtra("DataObject", tempDiaryDataList.get(pos));
                else
                    intent.putExtra("DataObject", diaryDataList.get(pos));
                // The editor's answer is handled in onActivityResult under this same request code.
                startActivityForResult(intent, Constants.MAIN_RESULT_CODE);
            }

            @Override
            public void onItemDeleteClick(ArrayList<Integer> position) {
                // The positions go to the confirm dialog, and on OK they go to DeleteData
                // unchanged.
                callDialog(position);
            }
        });
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void getDataList(ArrayList<DiaryData> listData) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the background load once the activity exists; the fragment is already registered
        // for events by this point.
        new GetData(getActivity(), null).execute();
    }

    /**
     * Points the adapter at the given list and redraws every item. This is how the view switches
     * between the full and the filtered list.
     */
    public void notifyAdapter(ArrayList<DiaryData> diaryData) {
        adapter.setDiaryData(diaryData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.MAIN_RESULT_CODE) {
            Log.d("Back","mainresultcode");
            Log.d("Back","result"+resultCode);
            if (resultCode == Activity.RESULT_OK) {
                Log.d("Back","resultok");
                // Status falls back to -1 when missing, which sends the note down the add path
                // below.
                int status = data.getIntExtra("Status", -1);
                DiaryData diaryData = data.getParcelableExtra("DataObject");
                boolean deleteData = data.getBooleanExtra("Delete_Data", false);
                Log.d("Back","deletedata"+deleteData);
                Log.d("Back","status"+status);
                if (deleteData) {
                    String selection = "NOTE_ID =?";
                    // The row is matched by NOTE_ID. List remove matches by equals against the
                    // note read back from the intent, and it runs only if the provider reports at
                    // least one deleted row.
                    int delete = getContext().getContentResolver().delete(RequestProvider.CONTENT_URI, selection, new String[]{String.valueOf(diaryData.getId())});
                    if (delete > 0) {
                        diaryDataList.remove(diaryData);
                    }
                   // Runs whether or not a row was deleted, so the filtered list, the count and
                   // the empty message are always rebuilt.
                   afterDelete();
                } else {
                    // The update code passes 0, so anything other than -1 takes the
                    // replace-in-place path; every other status is merged as a new note.
                    if (status == Constants.MAIN_ACTIVITY_UPDATE_CODE)
                        filterUpdateByTagForSingleItem(0, diaryData);
                    else
                        filterUpdateByTagForSingleItem(-1, diaryData);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addNew:
                Intent intent = new Intent(getActivity(), EditViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Status", Constants.MAIN_ACTIVITY_ADD_CODE);
                startActivityForResult(intent, Constants.MAIN_RESULT_CODE);
                break;

            case R.id.searchStringLayout:
                // Clears the saved tag and date filters and refreshes the drawer adapter. Only the
                // text typed in the search box stays in effect.
                Constants.appPrefs.setPrefDateSerachString("");
                Constants.appPrefs.setPrefTagSerachString("");

                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).adapter.notifyDataSetChanged();
                }

                if (filterByText.isEmpty()) {
                    filterByTag("", "", "");
                } else {
                    filterByTag("", "", filterByText);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_main_menu, menu);

        // Created-first is checked by default because sortByNew starts false.
        menu.findItem(R.id.sortByCreated).setChecked(true);

        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setIconified(false);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        search(searchView);

    }

    private void search(SearchView searchView) {
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);

        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.colorWhite));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.colorWhite));

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                return false;
            }
        });

        if (null != searchView) {
            try {
                searchView.setOnQueryTextListener(
                        new SearchView.OnQueryTextListener() {

                            @Override
                            public boolean onQueryTextSubmit(String newText) {
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                // Each keystroke reruns all three filters with the current tag and
                                // date. Clearing the text with no tag or date shows the full list
                                // again.
                                filterByTag(filterByTag, filterByDate, newText);
                                return true;
                            }

                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean checkTextInBodyList(ArrayList<String> bodyStringList) {
        boolean textInBody = false;
        for (String string : bodyStringList) {
            if (string.toLowerCase().contains(filterByText.toLowerCase())) {
                textInBody = true;
                break;
            }
        }
        return textInBody;
    }


    /**
     * Deletes the selected notes by position off the main thread while a progress dialog runs. It
     * then removes them from memory on the main thread. As an inner class it uses the fragment's
     * lists, adapter and context directly.
     */
    public class DeleteData extends AsyncTask<Void, Integer, Boolean> {

        ProgressDialog pDialog;
        /**
         * The activity is held weakly and used only to build the progress dialog.
         */
        WeakReference<Activity> weakReference;
        ArrayList<Integer> mSelectedItemsList = new ArrayList<>();
        // Notes whose rows are gone, taken out of diaryDataList on the main thread.
        ArrayList<DiaryData> deletedList = new ArrayList<>();

        public DeleteData(Activity context, ArrayList<Integer> selectedItems) {
            weakReference = new WeakReference<>(context);
            this.mSelectedItemsList = selectedItems;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (weakReference.get() != null) {
                pDialog = new ProgressDialog(weakReference.get());
                pDialog.setMessage("Deleting file. Please wait...");
                pDialog.setIndeterminate(false);
                // The maximum equals the number of selected notes, so the 1-based counter below
                // ends exactly at full.
                pDialog.setMax(mSelectedItemsList.size());
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.show();
            }
            // Highest positions first so removals do not shift the remaining indices
            Collections.sort(mSelectedItemsList);
            Collections.reverse(mSelectedItemsList);

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The counter is 1-based, so for three notes progress goes 1, 2, 3.
            int i = 1;
            for (int item : mSelectedItemsList) {
                publishProgress(i);

                String selection = "NOTE_ID =?";
                // Each selected position is used as an index into diaryDataList. The entry is
                // removed from memory, in onPostExecute, only when the provider reports a deleted
                // row, so a failed delete leaves it in place.
                DiaryData diaryData = diaryDataList.get(item);
                int delete = getContext().getContentResolver().delete(RequestProvider.CONTENT_URI, selection, new String[]{String.valueOf(diaryData.getId())});
                if (delete > 0) {
                    deletedList.add(diaryData);
                    Log.i(TAG, "doInBackground: true");
                }

                i++;
            }
            // The result is always null; onPostExecute does not read it.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            pDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // removeAll matches by equals. Clearing filterFlag is undone by afterDelete, which
            // sets it again if any filter is still non-empty.
            diaryDataList.removeAll(deletedList);
            filterFlag = false;
            pDialog.dismiss();
            // Ends the adapter's selection mode once the deletion has finished.
            if (adapter.actionMode != null) {
                adapter.actionMode.finish();
            }

            afterDelete();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sortByCreated:
                item.setChecked(true);
                sortByNew = false;
                // Sorts, in place, the list the adapter returns and redraws it; sortByNew is
                // stored so later merges via sortList keep this order.
                Collections.sort(adapter.getTempDiaryData(), new DiaryData().diaryDataComparatorCreatedFirst);
                adapter.notifyDataSetChanged();
                break;

            case R.id.sortByModified:
                item.setChecked(true);
                sortByNew = true;
                Collections.sort(adapter.getTempDiaryData(), new DiaryData().diaryDataComparatorModifiedFirst);
                adapter.notifyDataSetChanged();
                break;
        }

        // The parent implementation returns false, so the selection is not reported as consumed.
        return super.onOptionsItemSelected(item);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A load event replaces both lists. Tags, notes and the empty message are each updated
        // only from what the event carries.
        if (event.getCode() == Constants.EVENT_GETDATA_CODE) {
            diaryDataList.clear();
            tempDiaryDataList.clear();
            if (event.getTagList() != null) {
                setAllTagList(event.getTagList(), null);
            }
            if (event.getDiaryDataList() != null) {
                diaryDataList.addAll(event.getDiaryDataList());
                sortList(diaryDataList);
                updateTotalEntry();
                // Reapplies the current filters so tempDiaryDataList matches the freshly loaded
                // notes.
                filterByTag(filterByTag, filterByDate, filterByText);

            }
            defaultMsglayout();
        }
        if (event.getCode() == Constants.EVENT_TAG_CODE) {
            // A tag event carries a map of tags to add or remove rather than a full list.
            setAllTagList(null, event.getTagString());
        }
    }

    private void updateTotalEntry() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).activityMainBinding.totalEntry.setText(String.valueOf(diaryDataList.size()) + " entries");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a confirm dialog from the delete_dialog layout; OK starts DeleteData with the same
     * positions and Cancel only closes it.
     */
    public void callDialog(final ArrayList<Integer> selectedItems) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        DeleteDialogBinding deleteDialogBinding =
                DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.delete_dialog, null, false);


        builder.setView(deleteDialogBinding.getRoot());

        final Dialog dialog = builder.create();

        // A transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        deleteDialogBinding.okAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                new DeleteData(getActivity(), selectedItems).execute();
            }
        });

        deleteDialogBinding.cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Works in two modes. A non-empty list replaces the drawer tags and the shared singleton copy.
     * In a map, key 0 adds a tag if absent and key 1 removes one if present. An empty list or map
     * leaves the tags unchanged.
     */
    public void setAllTagList(ArrayList<TagModel> tagList, HashMap<Integer, TagModel> listAction) {
        if (getActivity() instanceof MainActivity) {
            if (tagList != null && tagList.size() > 0) {
                ((MainActivity) getActivity()).listTags.clear();
                ((MainActivity) getActivity()).listTags.addAll(tagList);
                DiaryDataSingaltons.setTagDataList(tagList);
            }
            if (listAction != null && !listAction.isEmpty()) {
                if (listAction.containsKey(0) && !((MainActivity) getActivity()).listTags.contains(listAction.get(0))) {
                    ((MainActivity) getActivity()).listTags.add(listAction.get(0));
                }
                if (listAction.containsKey(1) && ((MainActivity) getActivity()).listTags.contains(listAction.get(1))) {
                    ((MainActivity) getActivity()).listTags.remove(listAction.get(1));
                }
            }

            // The tag list is pushed to the drawer entry and the drawer adapter is refreshed 100
            // ms later, not immediately.
            // The activity is taken now, as the fragment may be detached by then.
            final MainActivity mainActivity = (MainActivity) getActivity();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainActivity.entries.get(1).setValue(mainActivity.listTags);
                    mainActivity.adapter.notifyDataSetChanged();
                }
            }, 100);

        }
    }

    /**
     * position -1 means a new note; any other value means an edited one and is never used as an
     * index. Any exception is printed and swallowed, so a failed merge leaves the lists as they
     * were at that point.
     */
    public void filterUpdateByTagForSingleItem(int position, DiaryData diaryData) {
        try {
            if (position == -1) {
                if (filterFlag) {
                    if (!diaryDataList.contains(diaryData))
                        diaryDataList.add(diaryData);
                    sortList(diaryDataList);

                    if (filterByAll(diaryData)) {
                        // actualPos is the note's index in the full list after sorting, read
                        // before the filtered list is sorted.
                        diaryData.setActualPos(diaryDataList.indexOf(diaryData));

                        if (!tempDiaryDataList.contains(diaryData))
                            tempDiaryDataList.add(diaryData);
                    }
                    sortList(tempDiaryDataList);
                    notifyAdapter(tempDiaryDataList);
                } else {
                    if (!diaryDataList.contains(diaryData))
                        diaryDataList.add(diaryData);
                    sortList(diaryDataList);
                    notifyAdapter(diaryDataList);
                }
                updateTotalEntry();
                defaultMsglayout();
            } else {
                // The stored copy is found by equals and replaced with the edited note, then the
                // full list is resorted so a changed date moves it.
                diaryDataList.set(diaryDataList.indexOf(diaryData), diaryData);
                sortList(diaryDataList);
                adapter.notifyItemChanged(diaryDataList.indexOf(diaryData));

                if (filterFlag) {
                    // A note that still matches is added or replaced in the filtered list; one
                    // that no longer matches is dropped from it.
                    if (!filterByTag.isEmpty() || !filterByDate.isEmpty() || !filterByText.isEmpty()) {
                        if (filterByAll(diaryData)) {
                            if (!tempDiaryDataList.contains(diaryData))
                                tempDiaryDataList.add(diaryData);
                            diaryData.setActualPos(diaryDataList.indexOf(diaryData));

                            tempDiaryDataList.set(tempDiaryDataList.indexOf(diaryData), diaryData);
                            adapter.notifyItemChanged(tempDiaryDataList.indexOf(diaryData));
                        } else {
                            // The index is read before removal so notifyItemRemoved gets the slot
                            // the note occupied.
                            int index = tempDiaryDataList.indexOf(diaryData);
                            tempDiaryDataList.remove(diaryData);
                            adapter.notifyItemRemoved(index);
                        }
                    }
                    sortList(tempDiaryDataList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts with the comparator chosen by sortByNew and redraws the whole adapter. Callers' later
     * single-item notifications come on top of that full redraw.
     */
    private void sortList(ArrayList<DiaryData> list) {
        if (sortByNew)
            Collections.sort(list, new DiaryData().diaryDataComparatorModifiedFirst);
        else
            Collections.sort(list, new DiaryData().diaryDataComparatorCreatedFirst);
        adapter.notifyDataSetChanged();
    }

    /**
     * The empty message depends on the full list only, so a filter with no matches still hides it
     * while any note exists.
     */
    public void defaultMsglayout() {
        if (diaryDataList.size() > 0) {
            binding.defaultMsglayout.setVisibility(View.GONE);
        } else {
            binding.defaultMsglayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores all three filters and rebuilds tempDiaryDataList from the full list. For example, tag
     * "Work" with empty date and text shows the banner "Tag: Work" and only the notes tagged work
     * in any case. Text-only search hides the banner.
     */
    public void filterByTag(String tag, String date, String text) {
        this.filterByTag = tag;
        this.filterByDate = date;
        this.filterByText = text;
        // A new list each time: the adapter keeps the old one until notifyAdapter hands it this
        // one.
        tempDiaryDataList = new ArrayList<>();
        if (this.filterByTag.isEmpty() && this.filterByDate.isEmpty() && this.filterByText.isEmpty()) {
            filterFlag = false;
            binding.searchStringLayout.setVisibility(View.GONE);
            notifyAdapter(diaryDataList);
        } else {
            filterFlag = true;
            if (!this.filterByTag.isEmpty() || !this.filterByDate.isEmpty()) {

                binding.searchStringLayout.setVisibility(View.VISIBLE);

                StringBuilder stringBuilder = new StringBuilder();
                if (!this.filterByTag.isEmpty()) {
                    stringBuilder.append("Tag: ");
                    stringBuilder.append(this.filterByTag);
                    stringBuilder.append("\t\t\t");
                }
                if (!this.filterByDate.isEmpty()) {
                    stringBuilder.append("Date: ");
                    stringBuilder.append(this.filterByDate);
                }

                binding.searchString.setText(stringBuilder.toString());
            } else {
                binding.searchStringLayout.setVisibility(View.GONE);
            }

            // Scanning in order keeps the filtered list in the full list's sort order, and
            // actualPos records each note's index there.
            for (int i = 0; i < diaryDataList.size(); i++) {
                DiaryData diaryData = diaryDataList.get(i);
                if (filterByAll(diaryData)) {
                    diaryData.setActualPos(i);
                    tempDiaryDataList.add(diaryData);
                }
            }
            notifyAdapter(tempDiaryDataList);
        }
    }

    /**
     * A note matches when the tag filter is empty or in its tag list (any case), the date filter is
     * empty or the day it was last modified, and the text occurs case-insensitively in its body or
     * title. An empty text filter matches every note.
     */
    private boolean filterByAll(DiaryData diaryData) {
        // Ignoring case, as checkTag does: a note given "work" is linked to the stored "Work".
        boolean tagMatch = filterByTag.isEmpty();
        for (String tag : diaryData.getTagList())
            tagMatch |= tag.equalsIgnoreCase(filterByTag);
        // The calendar writes the day in Constants.SIMPLE_DATE_FORMAT.
        boolean dateMatch = filterByDate.isEmpty() || diaryData.getFormattedDate(Constants.SIMPLE_DATE_FORMAT).equals(filterByDate);
        Log.i(TAG, "filterByAll: "+(tagMatch && dateMatch && (diaryData.getBody().toLowerCase().contains(filterByText.toLowerCase()) || diaryData.getTitle().toLowerCase().contains(filterByText.toLowerCase()))));
        return tagMatch && dateMatch && (diaryData.getBody().toLowerCase().contains(filterByText.toLowerCase()) || diaryData.getTitle().toLowerCase().contains(filterByText.toLowerCase()));
    }

    /**
     * Reapplies the current filters so the filtered view drops deleted notes, then updates the
     * count and the empty message.
     */
    private void afterDelete() {

        filterByTag(filterByTag, filterByDate, filterByText);
        updateTotalEntry();
        defaultMsglayout();
    }

    private void notifyMarkerOnDatepicker(boolean addMark) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).adapter.addEventInCalender(datesList, addMark);
            ((MainActivity) getActivity()).adapter.notifyDataSetChanged();
        }
    }
}
