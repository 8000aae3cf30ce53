/*
 * Shows a list of DiaryImageData as ViewPager pages, one per entry, using one of two layouts
 * chosen by `from`. Each page loads its image file with Glide when the file exists on disk and
 * otherwise shows a placeholder view. Taps on a page are passed by position to the ImageItemClick
 * callback. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds all
 * pages from the current contents of imagesList.
 */
package com.lanletec.mynotes.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanletec.mynotes.ItemClick.ImageItemClick;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.DiaryImageData;

import java.io.File;
import java.util.ArrayList;

public class SlidingImageAdapter extends PagerAdapter {


    /**
     * The caller's list reference is kept, so getCount and instantiateItem see later changes once
     * notifyDataSetChanged is called.
     */
    private ArrayList<DiaryImageData> imagesList;
    private LayoutInflater inflater;
    private Context context;
    ImageItemClick imageItemClick;
    /**
     * A value of 1 selects slidingimages_layout_pager; any other value selects
     * slidingimages_layout.
     */
    int from;

    RequestOptions requestOptions;

    public SlidingImageAdapter(Context context, ArrayList<DiaryImageData> imagesList, int from, ImageItemClick imageItemClick) {
        this.context = context;
        this.imagesList = imagesList;

        this.imageItemClick = imageItemClick;
        inflater = LayoutInflater.from(context);
        requestOptions = new RequestOptions();
        this.from = from;
        requestOptions.centerCrop();
        requestOptions.error(R.drawable.no_image);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so this undoes that method's
        // addView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout;


        if (from == 1) {
            imageLayout = inflater.inflate(R.layout.slidingimages_layout_pager, view, false);
        } else {
            imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        }


        ImageView imageView = imageLayout.findViewById(R.id.image);
        ImageView noImageView = imageLayout.findViewById(R.id.noimage);


        // The file is checked each time a page is built, so a missing file shows the noimage view
        // and skips Glide.
        if (new File(imagesList.get(position).getPath()).exists()) {
            noImageView.setVisibility(View.GONE);
            Glide.with(context)
                    .load(imagesList.get(position).getPath())
                    .into(imageView);
        } else {
            noImageView.setVisibility(View.VISIBLE);
        }

        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The position is fixed when the page is built; pages are rebuilt on each data
                // change, so it matches the list.
                imageItemClick.onClick(position);


            }
        });
        view.addView(imageLayout, 0);

        // The view itself is returned as the page key that isViewFromObject compares against.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved and restoreState ignores its input, so pages are always rebuilt from
        // imagesList.
        return null;
    }


    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, which forces destroyItem and instantiateItem for all of
        // them on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
