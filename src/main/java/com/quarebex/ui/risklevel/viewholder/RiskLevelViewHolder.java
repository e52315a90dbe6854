/*
 * Fills one item view of a risk-level ranking list: a header row, a parent title row, or a ranked
 * city row built from either a ListBean or a RiskDetailBean detail entry. Each bind method looks
 * up its views in the stored itemView on every call and returns at once when the bean is null.
 * Both ranked-row methods follow the same rules: a medal image for the first three positions, a
 * rank number from the fourth on, the index text, and an arrow icon chosen from the entry's
 * comparison value.
 */
package com.quarebex.ui.risklevel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarebex.R;
import com.quarebex.model.ListBean;
import com.quarebex.model.RiskDetailBean;

import function.adapter.viewholder.BaseViewHolder;

import utils.StringUtils;

public class RiskLevelViewHolder extends BaseViewHolder {
    public Context context;
    public View view;
    public RiskLevelViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.view = itemView;
    }
    /**
     * Sets the header title, with null shown as empty, and writes a fixed period label into
     * tv_open.
     */
    public void bindTopList(ListBean bean){
       if(bean==null) return;
        ImageView imgMain = view.findViewById(R.id.img_main);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvOpen = view.findViewById(R.id.tv_open);
        TextView tvTime = view.findViewById(R.id.tv_time);
        tvTitle.setText(StringUtils.nullToEmpty(bean.getTitle()));
        tvOpen.setText("2020年第四季度");
    }
    public void bindTitle(ListBean bean){
        if(bean==null) return;
        TextView tv_parent = view.findViewById(R.id.tv_parent);
        tv_parent.setText(StringUtils.nullToEmpty(bean.getTitle()));
    }
    /**
     * position is the zero-based place in the ranking, and the row shows position+1 as its rank.
     */
    public void bindTopListDetails(ListBean.TopListDetailsBean topListDetailsBean,int position ){
        if(topListDetailsBean==null) return;
        ImageView img_riskLevel = view.findViewById(R.id.img_riskLevel);
        TextView tv_riskLevel = view.findViewById(R.id.tv_riskLevel);
        TextView tv_city = view.findViewById(R.id.tv_city);
        ImageView img_lable = view.findViewById(R.id.img_lable);
        TextView tv_lableText = view.findViewById(R.id.tv_lableText);
        // Positions 0, 1 and 2 each get their own image. From position 3 on, the image keeps
        // whatever resource it last had, but the visibility line below hides it.
        if(position == 0){
            img_riskLevel.setImageResource(R.mipmap.ic_list_jinpai);
        }
        if(position==1){
            img_riskLevel.setImageResource(R.mipmap.ic_list_yinpai);
        }
        if(position==2){
            img_riskLevel.setImageResource(R.mipmap.ic_list_qt);
        }
        tv_riskLevel.setText(""+(position+1));
        // Exactly one of the image and the number is visible. For example, position 2 shows the
        // third image and hides the text "3", while position 5 hides the image and shows "6".
        img_riskLevel.setVisibility(position<3?View.VISIBLE:View.GONE);
        tv_riskLevel.setVisibility(position>2?View.VISIBLE:View.GONE);
        tv_city.setText(StringUtils.nullToEmpty(topListDetailsBean.getTopdName()));
        tv_lableText.setText(StringUtils.formatCount(topListDetailsBean.getTopdIndex()+"", true));

        // A comparison of -1 picks the bottom icon and 1 picks the top icon. Any other value, such
        // as 0 or 2, picks the center icon.
        int comparison = topListDetailsBean.getTopdComparison();
        if(comparison==-1){
            img_lable.setImageResource(R.mipmap.ic_risklevel_bottom);
        }else if(comparison==1){
            img_lable.setImageResource(R.mipmap.ic_risklevel_top);
        }else{
            img_lable.setImageResource(R.mipmap.ic_risklevel_center);
        }
    }

    /**
     * Applies the same rank, name, index and arrow rules as bindTopListDetails, but reads a
     * RiskDetailBean entry. Changes to the row rules have to be made in both methods to keep the
     * two lists looking alike.
     */
    public void bindRiskDetail(RiskDetailBean.TopListDetailsBean topListDetailsBean,int position ){
        if(topListDetailsBean==null) return;
        ImageView img_riskLevel = view.findViewById(R.id.img_riskLevel);
        TextView tv_riskLevel = view.findViewById(R.id.tv_riskLevel);
        TextView tv_city = view.findViewById(R.id.tv_city);
        ImageView img_lable = view.findViewById(R.id.img_lable);
        TextView tv_lableText = view.findViewById(R.id.tv_lableText);
        if(position == 0){
            img_riskLevel.setImageResource(R.mipmap.ic_list_jinpai);
        }
        if(position==1){
            img_riskLevel.setImageResource(R.mipmap.ic_list_yinpai);
        }
        if(position==2){
            img_riskLevel.setImageResource(R.mipmap.ic_list_qt);
        }
        tv_riskLevel.setText(""+(position+1));
        img_riskLevel.setVisibility(position<3?View.VISIBLE:View.GONE);
        tv_riskLevel.setVisibility(position>2?View.VISIBLE:View.GONE);
        tv_city.setText(StringUtils.nullToEmpty(topListDetailsBean.getTopdName()));
        tv_lableText.setText(StringUtils.formatCount(topListDetailsBean.getTopdIndex()+"", true));

        int comparison = topListDetailsBean.getTopdComparison();
        if(comparison==-1){
            img_lable.setImageResource(R.mipmap.ic_risklevel_bottom);
        }else if(comparison==1){
            img_lable.setImageResource(R.mipmap.ic_risklevel_top);
        }else{
            img_lable.setImageResource(R.mipmap.ic_risklevel_center);
        }
    }
}
