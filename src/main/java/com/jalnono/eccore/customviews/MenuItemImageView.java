/*
 * An image view for menu items that shows an item's icon, either downloaded with Glide or taken
 * from a map of preloaded drawables and tinted with the item's title color. The caller's
 * ProgressBar is hidden once the image is set or the attempt fails. The remaining helpers match
 * CustomImageView's, except that a hidden view stays INVISIBLE.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.model.Item;

import java.util.HashMap;

public class MenuItemImageView extends AppCompatImageView{


    public MenuItemImageView(Context context) {
        super(context);
    }

    public MenuItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageDrawable(Drawable drawable, String eventId) {
        Styles.getInstance().getDrawableColorEvent(drawable, eventId);
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    public void setImageColorDrawable(Drawable mDrawable, String color) {
        if (Color.parseColor(color) != 1)
            mDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
        super.setImageDrawable(mDrawable);
    }

    public void setVisibleByPrivileges(boolean availablePrivileges) {
        if (availablePrivileges) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * indicator picks the item's second icon instead of its main one. A value containing "http" is
     * downloaded; any other value is a key into mapImages. A null context returns before anything
     * changes and leaves loading visible.
     */
    public void setItemImageDrawable(final Context context,
                                Item item,
                                HashMap<String,Drawable> mapImages,
                                final ProgressBar loading,
                                boolean indicator){

        if(context == null) return;
        String url =  (indicator ? item.getSecondIcon() : item.getIcon());
            // The contains check sits outside both try blocks, so a null icon value throws
            // NullPointerException here.
            if (url.contains("http")) {
                try {
                    Glide.with(context).
                            load(url).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            loading.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            loading.setVisibility(View.GONE);
                            return false;
                        }
                    }).centerCrop().into(this);
                } catch (Exception e) {
                    return;
                }

            }else{

                try {
                    // newDrawable gives a separate drawable and mutate gives it its own state, so
                    // tinting it leaves the shared drawable in mapImages unchanged. A missing key
                    // makes get return null, and the resulting exception is swallowed by the empty
                    // catch.
                    Drawable d = mapImages.get(url)
                            .getConstantState()
                            .newDrawable()
                            .mutate();
                    setImageDrawable(Styles.getInstance().getDrawableSetColor(d,item.getTitleColor()));
                    loading.setVisibility(View.GONE);
                    super.setImageDrawable(d);
                }catch(Exception e){

                }
            }
        // Reached after either branch unless the Glide setup threw. For a URL it runs as soon as
        // the request is started.
        loading.setVisibility(View.GONE);

    }







}
