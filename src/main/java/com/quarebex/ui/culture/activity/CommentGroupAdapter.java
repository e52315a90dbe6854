/*
 * Shows the top-level comment list on the detail screen. Each bound row shows a title and wires
 * two click paths: a tap on the reply text selects it, and a tap anywhere else on the row opens
 * the comment-actions dialog. Each bind also builds a nested RecyclerView with its own child
 * adapter and two reply items. Listeners reach the base adapter's context through the static
 * accessor.
 */
package com.quarebex.ui.culture.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.model.CultureBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import utils.StringUtils;

public class CommentGroupAdapter extends BaseRecyclerViewAdapter {
    public final CultureDetailActivity activity;

    public CommentGroupAdapter(CultureDetailActivity activity, Context context, ArrayList arrayList) {
        super(context, arrayList);
        this.activity = activity;
    }

    /**
     * Static accessor used by GroupItemClickListener to get the context held by the base adapter.
     */
    public static Context getAdapterContext(CommentGroupAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(CultureDetailActivity.inflateElvGroupView(activity,R.layout.item_elv));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int type, Object object) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        CultureBean cultureBean = (CultureBean) object;
        TextView nameTv = (TextView) viewHolder.getView(R.id.tv_elvName);
        TextView elvView = (TextView) viewHolder.getView(R.id.tv_elv);
        nameTv.setText(StringUtils.nullToEmpty(cultureBean.getTitle()));
        elvView.setOnClickListener(new GroupReplyClickListener(this,elvView));
        // The whole-row listener covers taps outside tv_elv. The reply text has its own listener,
        // set just above.
        viewHolder.itemView.setOnClickListener(new GroupItemClickListener(this));
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recycleview_child);
        // The layout manager and child adapter are created anew on each bind, so a recycled holder
        // never shows the nested list from its previous comment.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<CultureBean> arrayList = new ArrayList<>();
        // Every comment gets exactly two replies, whatever its position.
        for (int i = 0; i < 2; i++) {
            CultureBean c = new CultureBean();
            // The left side is already a String, so i+i appends i twice rather than adding. With i
            // = 1 the title ends in "11", not "2".
            c.setTitle("子评论员---->  " + i+i);

            arrayList.add(c);
        }
        recyclerView.setAdapter(new CommentChildAdapter(this, context, arrayList));
    }
}
