/*
 * Shows channel titles in a grid and lets the user drag and delete them, with the first two items
 * fixed: they get their own colours, no delete button in edit mode, no moves and no shake. Drags
 * reach onItemMove, enlargeItem and resetItem through SimpleItemTouchHelperCallback. A delete tap
 * calls removeItem, which edits the list and then reports the removed position and bean to the
 * OnItemDeleteListener. A PageEvent starts or stops a wobble that shakeRunnable starts on each
 * view in shakingViews; each wobble keeps running while shakeEnabled and shaking are both true.
 */
package com.quarebex.ui.news.channel;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import anim.AnimationFactory;

import org.greenrobot.eventbus.Subscribe;

import com.quarebex.R;
import com.quarebex.model.NewsTitleBean;

import event.PageEvent;

import function.enums.PageType;
import function.widget.shapeview.view.SuperShapeRelativeLayout;

import itemtouch.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.List;

public  class DragRecyclerViewAdapter extends RecyclerView.Adapter<DragRecyclerViewAdapter.DragHolder> implements ItemTouchHelperAdapter {

    public Context context;
    /**
     * Replaced, not copied, by the constructor and by setChannels.
     */
    public List<NewsTitleBean> channels = new ArrayList<>();
    public boolean editMode = false;
    public  OnItemDeleteListener listener = null;
    /**
     * Advanced by every wobble call; its value modulo 15 picks the rotation angle.
     */
    public int shakeCounter = 0;

    public static final int CELL_WIDTH = 80;
    public static final int CELL_HEIGHT = 94;
    public static final float SHAKE_ANGLE_1 = 1.8f;
    public static final float SHAKE_ANGLE_2 = -2f;
    public static final float SHAKE_ANGLE_3 = 2f;
    public static final float SHAKE_ANGLE_4 = -1.5f;
    public static final float SHAKE_ANGLE_5 = 1.5f;
    public static final int SHAKE_DURATION = 500;

    public boolean shakeEnabled = true;
    /**
     * Milliseconds between startShaking and the run of shakeRunnable.
     */
    public long shakeDelay = 10;
    public ArrayList<View> shakingViews = new ArrayList<>();

    /**
     * Set true by shakeRunnable and false by stopShaking; the wobble listeners read it at the end
     * of each half swing.
     */
    public boolean shaking = false;

    public float density;

    /**
     * Created on the thread that builds the adapter and posts to that thread's looper.
     */
    public Handler handler = new Handler();

    public ObjectAnimator rotationAnimator = null;

    /**
     * The list is kept by reference, so moves and removals here also change the caller's list.
     */
    public DragRecyclerViewAdapter(Context context,List<NewsTitleBean> channels, OnItemDeleteListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;

    }

    @Override
    public void enlargeItem(RecyclerView.ViewHolder itemSelf) {
        //スケールアニメーション
        itemSelf.itemView.setScaleX(1.2f);
        // Scaled up by 1.2 while an item is selected for dragging; resetItem returns it to 1.
        itemSelf.itemView.setScaleY(1.2f);


    }

    @Override
    public void resetItem(RecyclerView.ViewHolder itemSelf) {
        //スケールアニメーション
        itemSelf.itemView.setScaleX(1f);
        itemSelf.itemView.setScaleY(1f);
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder sourceItem, RecyclerView.ViewHolder targetItem) {
        int fromPosition = sourceItem.getAdapterPosition();
        int toPosition = targetItem.getAdapterPosition();
        // Positions 0 and 1 are fixed, so a drag from or onto them changes nothing.
        if (fromPosition == 0 || toPosition == 0 || fromPosition == 1 || toPosition == 1) {
            return;
        }
        // Moving from 4 to 2 removes the bean at 4 and inserts it at 2, so the beans that were at
        // 2 and 3 move to 3 and 4.
        if ((fromPosition < channels.size()) && (toPosition < channels.size())) {
            //移动位置
            channels.add(toPosition, channels.remove(fromPosition));
            //通知
            notifyItemMoved(fromPosition, toPosition);
        }
        // Runs after every move attempt, even a rejected one, so the enlargement from enlargeItem
        // lasts only until the first move callback.
        resetItem(sourceItem);
    }

    @Override
    public void removeItem(RecyclerView.ViewHolder holder) {

        // The position is read at click time, not bind time, so it follows earlier moves and
        // removals. An item already removed (a second tap during its removal) has none.
        final int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // Read before removal, so the listener gets the removed bean.
        NewsTitleBean channel = channels.get(position);

        channels.remove(position);

        this.notifyItemRemoved(position);


        // Called after the item is gone, so position now holds the next item or equals the new
        // size.
        listener.onItemDelete(position, channel);

    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Subscribe
    public void onPageEvent(PageEvent event){

        // Any other page type stops the shake.
        if(event.getPageType() == PageType.开始动画){
            startShaking();
        } else {
            stopShakingIfEnabled();
        }


    }
    @Override
    public void onBindViewHolder(@NonNull DragHolder holder, int position) {

        //item的第一二项不允许移动

        if(position == 0 || position == 1){
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_channel));
            holder.channelLayout.getSuperManager().setSolidColor(context.getResources().getColor(R.color.color_channel_bg));

        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_333));
            holder.channelLayout.getSuperManager().setSolidColor(context.getResources().getColor(R.color.window_background));
        }

        View item = holder.itemView;

        if (editMode) {
            holder.deleteLayout.setVisibility(View.VISIBLE);

            if(position == 0 || position == 1){
                holder.deleteLayout.setVisibility(View.GONE);
            }

        } else {
            holder.deleteLayout.setVisibility(View.GONE);
        }
        holder.titleView.setText(channels.get(position).getChannelName());
        // Both listeners capture the holder rather than the bound position, so removeItem reads
        // the position at tap time.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeItem(holder);

            }
        });
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeItem(holder);
            }
        });
        // Clearing in the other branch stops a recycled holder from carrying over a shake from the
        // item it showed before.
        if(channels.get(position).getShow() && position != 0 && position != 1){

            //抖动动画
            holder.itemView.startAnimation(AnimationFactory.shake());

        } else {
            holder.itemView.clearAnimation();
        }



    }

    @NonNull
    @Override
    public DragHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);

        return new DragHolder(itemView);
    }

    /**
     * Looks up its four views once per created holder, so binding does no view searches.
     */
    public class DragHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final RelativeLayout deleteLayout;
        public final ImageView deleteIcon;
        public final SuperShapeRelativeLayout channelLayout;

        public DragHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_text);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            deleteLayout = itemView.findViewById(R.id.rl_delete);
            channelLayout = itemView.findViewById(R.id.rl_channel);
        }
    }


    public interface OnItemDeleteListener {
        /**
         * Called after the bean has been removed from the adapter's list.
         */
        void onItemDelete(int position, NewsTitleBean channel);
    }

    /**
     * Only schedules shakeRunnable; the runnable sets shaking true when it runs.
     */
    public void startShaking(){

        if(null == handler) return;

        if(null == shakeRunnable) return;
        handler.postDelayed(shakeRunnable, shakeDelay);
    }

    public void stopShaking(){
        if(null == handler) return;

        if(null == shakeRunnable) return;

        // With shaking false, each running wobble stops at the end of its current half swing.
        shaking = false;
        handler.removeCallbacks(shakeRunnable);
    }
    public final void stopShakingIfEnabled(){
        // Also removes a runnable posted by startShaking but not yet run, while shaking is still
        // false.
        if(shakeEnabled){
            stopShaking();
        }
    }
    public void setChannels(Context context, List<NewsTitleBean> channels, boolean editMode) {
        this.context = context;
        this.channels = channels;
        this.editMode = editMode;
        // Rebinds every item, so delete buttons, colours and shakes follow the new list and
        // editMode.
        this.notifyDataSetChanged();
    }

    /**
     * The offset swings between -5 and 5 pixels on both axes; shake sets how many full cycles fit
     * in the duration of 1,000,000 ms.
     */
    public final Animation createShakeAnimation(int shake) {
        Animation anim = new TranslateAnimation(0, 5, 0, 5);
        anim.setInterpolator(new CycleInterpolator(shake));
        anim.setDuration(1000 * 1000);
        return anim;
    }

    /**
     * Each view gets its own wobble call, so each one takes the next angle in the 15-step cycle.
     */
    public Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < shakingViews.size(); i++) {
                View view = shakingViews.get(i);
                if (shakeEnabled) {
                    shaking = true;
                    wobble(view);
                }
            }
        }
    };


    public final void  wobble(final View view) {
        RotateAnimation forward;
        RotateAnimation backward;
        float angle;
        // 角度按15次一轮循环选取
        int step = shakeCounter++ % 15;
        if (step == 0) {
            angle = SHAKE_ANGLE_1;
        } else if (step == 1) {
            angle = SHAKE_ANGLE_2;
        } else if (step == 2) {
            angle = SHAKE_ANGLE_3;
        } else if (step == 3) {
            angle = SHAKE_ANGLE_4;
        } else {
            angle = SHAKE_ANGLE_5;
        }
        // The pivot is a quarter of the cell width and height, each multiplied by density. forward
        // swings from angle to -angle and backward swings back, SHAKE_DURATION ms each.
        forward = new RotateAnimation(angle, -angle, (density * CELL_WIDTH) / 4, (density * CELL_HEIGHT) / 4);
        backward = new RotateAnimation(-angle, angle, (density * CELL_WIDTH) / 4, (density * CELL_HEIGHT) / 4);
        //动画时长
        forward.setDuration(SHAKE_DURATION);
        backward.setDuration(SHAKE_DURATION);

        forward.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The two listeners start each other in turn, so the swing repeats until shaking
                // or shakeEnabled turns false; reset lets the finished animation run again.
                if (shakeEnabled) {
                    if (shaking) {
                        forward.reset();
                        view.startAnimation(backward);
                    }
                }
            }
        });

        backward.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (shakeEnabled) {
                    if (shaking) {
                        backward.reset();
                        view.startAnimation(forward);
                    }
                }
            }

        });

        // Starting forward begins the back-and-forth chain set up above.
        view.startAnimation(forward);
    }


    @SuppressLint("WrongConstant")
    public final void setRotationYAnimating(View view,boolean animating){

        // Keyframes 10, 0, 10, 0 degrees over 2000 ms, repeated 1000 times. The started animator
        // is kept, so that a later call with false cancels it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"rotationY",10,0,10,0);
        animator.setDuration(2000);
        animator.setRepeatCount(1000);

        if(animating){
            rotationAnimator = animator;
            animator.start();
        } else if (rotationAnimator != null) {

            rotationAnimator.cancel();
        }
    }
}
