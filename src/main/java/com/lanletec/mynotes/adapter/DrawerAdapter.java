/*
 * Builds the navigation drawer list from entries that pair a section model with its tags. The
 * model's type picks one of three row layouts: a collapsible tag list, a collapsible calendar, or
 * a plain header row. Each section's open or closed state is kept on its model as a View
 * visibility constant, so expandCollapse toggles it there and the state survives view recycling.
 * Tag and day picks go out through DrawerItemClickListner together with the other filter read from
 * AppPreferences, so a tag pick keeps the saved date and a day pick keeps the saved tag. Calendar
 * marks come in through addEventInCalender, which redraws the whole list.
 */
package com.lanletec.mynotes.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.RobotoCalendarView;
import com.lanletec.mynotes.databinding.DrawerChildCalandarLayoutBinding;
import com.lanletec.mynotes.databinding.DrawerChildRecyclerviewLayoutBinding;
import com.lanletec.mynotes.databinding.DrawerHeaderLayoutBinding;
import com.lanletec.mynotes.model.DrawerDataModel;
import com.lanletec.mynotes.model.TagModel;
import com.lanletec.mynotes.utills.AppConstant;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * These values are compared straight against DrawerDataModel.getType(), and getItemViewType
     * passes a matching model type through unchanged as the view type.
     */
    public static final int TAGS_VIEWTYPE = 0;
    public static final int CALENDAR_VIEWTYPE = 1;

    public static final int LOCATION_VIEWTYPE = 2;
    /**
     * Shares the value 2 with LOCATION_VIEWTYPE, so both names select the plain header row.
     */
    public static final int NORMAL_VIEWTYPE = 2;
    Context context;
    /**
     * Each entry's key is a drawer section and its value is that section's tags; the index in this
     * list is the row position.
     */
    ArrayList<Map.Entry<DrawerDataModel, ArrayList<TagModel>>> list;
    AppPreferences preferences;
    DrawerItemClickListner clickListner;
    /**
     * Dates to mark on the calendar, empty until addEventInCalender supplies them, and applied
     * again on every calendar bind.
     */
    ArrayList<Date> dates = new ArrayList<>();
    boolean removeMarkCircle = false;
    private Animation animShow, animHide;

    public DrawerAdapter(Context context, ArrayList<Map.Entry<DrawerDataModel, ArrayList<TagModel>>> list, DrawerItemClickListner clickListner) {
        this.context = context;
        this.list = list;
        this.clickListner = clickListner;
        preferences = new AppPreferences(context);
        initAnimation();
    }

    private void initAnimation() {
        animShow = AnimationUtils.loadAnimation(context, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(context, R.anim.view_hide);
    }

    /**
     * Replaces the marked dates and the mark-circle flag, then rebinds every row, because the
     * calendar row reads both fields only inside onBindViewHolder.
     */
    public void addEventInCalender(ArrayList<Date> dates, boolean removeMarkCircle) {
        this.dates = dates;
        this.removeMarkCircle = removeMarkCircle;
        notifyDataSetChanged();
    }

    /**
     * Wires a header click to flip the section at pos between View.VISIBLE and View.GONE. The
     * status is stored on the model first, then contentView is shown or hidden and the arrow
     * updated. The arrow is also set once right away, so a rebound row shows its saved state. pos
     * is the position at bind time, so a click acts on whichever entry sat there when the row was
     * bound.
     */
    public void expandCollapse(final View clickView, final ImageView imageView, final View contentView, final int pos) {


        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Any status other than VISIBLE, including INVISIBLE, counts as closed, so a click
                // opens the section.
                if (list.get(pos).getKey().getStatus() == View.VISIBLE) {
                    list.get(pos).getKey().setStatus(View.GONE);
                    contentView.setVisibility(View.GONE);

                } else {
                    list.get(pos).getKey().setStatus(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);


                }
                setUpDownIcon(imageView, list.get(pos).getKey().getStatus());
            }
        });

        setUpDownIcon(imageView, list.get(pos).getKey().getStatus());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A type of 0, 1 or 2 is returned as is; any other type falls to the base class, which returns
     * 0, the tag-list layout.
     */
    @Override
    public int getItemViewType(int position) {

        switch (list.get(position).getKey().getType()) {

            case TAGS_VIEWTYPE:
                return TAGS_VIEWTYPE;

            case CALENDAR_VIEWTYPE:
                return CALENDAR_VIEWTYPE;

            case LOCATION_VIEWTYPE:
                return LOCATION_VIEWTYPE;

            default:
                return super.getItemViewType(position);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Map.Entry<DrawerDataModel, ArrayList<TagModel>> entry = list.get(position);
        // Switches on the model type, not the holder class, so a type outside 0 to 2 gets a
        // tag-list holder from getItemViewType but matches no case here.
        switch (entry.getKey().getType()) {
            case TAGS_VIEWTYPE:
                DrawerRecycleviewViewHolder recycleHolder = (DrawerRecycleviewViewHolder) holder;
                // The header is hidden when the section has no tags; for example, a section with 0
                // tags shows neither header nor list.
                if (entry.getValue().size() > 0) {
                    recycleHolder.binding.headerlayout.headerlayoutTop.setVisibility(View.VISIBLE);
                } else {
                    recycleHolder.binding.headerlayout.headerlayoutTop.setVisibility(View.GONE);
                }

                recycleHolder.binding.headerlayout.setModel(entry.getKey());

                if (entry.getValue() != null && entry.getValue().size() > 0) {
                    recycleHolder.binding.drawerRecyclerView.setVisibility(entry.getKey().getStatus());
                    // A fresh child adapter is made on each bind, so the child rows reflect the
                    // current tag list and the saved tag search.
                    recycleHolder.binding.drawerRecyclerView.setAdapter(new DrawerChildItemAdaper(entry.getValue(), context, clickListner));
                    expandCollapse(recycleHolder.binding.headerlayout.itemClickLayout, recycleHolder.binding.headerlayout.more, recycleHolder.binding.drawerRecyclerView, position);
                } else {
                    // A recycled holder may still show another list's tags.
                    recycleHolder.binding.drawerRecyclerView.setVisibility(View.GONE);
                }
                break;

            case CALENDAR_VIEWTYPE:
                DrawerCalendarViewHolder calendarHolder = (DrawerCalendarViewHolder) holder;
                calendarHolder.binding.headerlayout.setModel(entry.getKey());
                // The calendar body follows the stored open or closed status of its section.
                calendarHolder.binding.calenderViewLayout.setVisibility(entry.getKey().getStatus());
                // Defaults to now and is replaced below by the saved search date if one exists.
                final Date date = new Date();
                calendarHolder.binding.robotoCalendarPicker.removeMarkCircle(removeMarkCircle);
                calendarHolder.binding.robotoCalendarPicker.markDates(dates);
                // A non-empty saved date search means a day was chosen, for example through
                // onDayClick. It is parsed with the same SIMPLE_DATE_FORMAT used to write it, and
                // the day is flagged as selected.
                if (!TextUtils.isEmpty(preferences.getPrefDateSerachString())) {
                    date.setTime(AppConstant.getParseDate(Constants.SIMPLE_DATE_FORMAT, preferences.getPrefDateSerachString()));
                    calendarHolder.binding.robotoCalendarPicker.setDaySelected(true);


                } else {
                    calendarHolder.binding.robotoCalendarPicker.setDaySelected(false);

                }

                calendarHolder.binding.robotoCalendarPicker.setDate(date);

                // Same toggle as the tag rows, but it opens and closes the calendar body.
                expandCollapse(calendarHolder.binding.headerlayout.itemClickLayout, calendarHolder.binding.headerlayout.more, calendarHolder.binding.calenderViewLayout, position);
                break;

            // Plain rows only display their model; their click handling is attached once in
            // DrawerViewHolder.
            case LOCATION_VIEWTYPE:
                DrawerViewHolder viewHolder = (DrawerViewHolder) holder;
                viewHolder.binding.setModel(entry.getKey());
                break;

        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TAGS_VIEWTYPE:
                return new DrawerRecycleviewViewHolder(LayoutInflater.from(context).inflate(R.layout.drawer_child_recyclerview_layout, viewGroup, false));

            case CALENDAR_VIEWTYPE:
                return new DrawerCalendarViewHolder(LayoutInflater.from(context).inflate(R.layout.drawer_child_calandar_layout, viewGroup, false));

            case LOCATION_VIEWTYPE:
                return new DrawerViewHolder(LayoutInflater.from(context).inflate(R.layout.drawer_header_layout, viewGroup, false));

        }

        // getItemViewType yields only 0, 1 or 2, so this line is reached only for a view type it
        // did not produce.
        return null;
    }

    /**
     * GONE shows the down arrow; VISIBLE or any other status shows the up arrow.
     */
    public void setUpDownIcon(ImageView view, int status) {
        if (status == View.GONE) {
            AppConstant.setImageUrl(view, R.drawable.ic_arrow_down1);

        } else {
            AppConstant.setImageUrl(view, R.drawable.ic_arrow_up);
        }
    }

    /**
     * setDrawerItemClick carries both current filters, where an empty string means no filter;
     * setDrawerClick carries a plain row's name.
     */
    public interface DrawerItemClickListner {
        void setDrawerItemClick(String tagName, String dateSearchString);

        void setDrawerClick(String  itemName);
    }

    public class DrawerViewHolder extends RecyclerView.ViewHolder {
        DrawerHeaderLayoutBinding binding;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Plain rows cannot expand, so the arrow is removed, the icon keeps its space but is
            // blank, and the click foreground is cleared.
            binding.more.setVisibility(View.GONE);
            binding.icond.setVisibility(View.INVISIBLE);
            binding.itemClickLayout.setForeground(null);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the name matches the row even after
                    // the list has shifted.
                    clickListner.setDrawerClick(list.get(getAdapterPosition()).getKey().getName());
                }
            });
        }
    }

    public class DrawerRecycleviewViewHolder extends RecyclerView.ViewHolder {
        DrawerChildRecyclerviewLayoutBinding binding;

        public DrawerRecycleviewViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // Nested scrolling is turned off so the inner tag list does not scroll on its own
            // inside the drawer list.
            binding.drawerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.drawerRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    public class DrawerCalendarViewHolder extends RecyclerView.ViewHolder {
        DrawerChildCalandarLayoutBinding binding;

        public DrawerCalendarViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.robotoCalendarPicker.setShortWeekDays(true);
            binding.robotoCalendarPicker.showDateTitle(true);

            binding.robotoCalendarPicker.setRobotoCalendarListener(new RobotoCalendarView.RobotoCalendarListener() {
                @Override
                public void onDayClick(Date daySelectedDate) {
                    // A null day means the selection was cleared, which gives an empty date
                    // filter.
                    String dateSearchString = "";
                    if (daySelectedDate != null) {
                        dateSearchString = AppConstant.getFormattedDate(daySelectedDate.getTime(), Constants.SIMPLE_DATE_FORMAT);
                    }
                    // The date is saved before the callback so that anything reading the
                    // preferences sees the new filter; the saved tag filter is sent along with it.
                    preferences.setPrefDateSerachString(dateSearchString);
                    clickListner.setDrawerItemClick(preferences.getPrefTagSerachString(), dateSearchString);
                }

                @Override
                public void onDayLongClick(Date daySelectedDate) {

                }

                @Override
                public void onRightButtonClick() {

                }

                @Override
                public void onLeftButtonClick() {

                }
            });
        }
    }
}
