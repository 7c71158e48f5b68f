/*
 * Lists comments, showing the author's nickname, the publish time, the text and an avatar in the
 * item_comment layout. getView reuses a row through the ViewHolder tag, fills the three text
 * fields, then sets the avatar from BitmapLoader. setData replaces the list and calls
 * notifyDataSetChanged so the list view rebinds its rows.
 */
package com.caldatra.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldatra.app.R;
import com.caldatra.app.bean.CommentBean;
import com.caldatra.app.util.BitmapLoader;
import com.caldatra.app.util.CircleImageView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private List<CommentBean.DataBean> data;
    private Bitmap placeholder;


    private LayoutInflater inflater;

    public CommentAdapter(Context context, List<CommentBean.DataBean> data){
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null both at construction and after setData, since size() is called
        // without a check.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_comment
                    ,null);
            holder.nameView = (TextView)convertView.findViewById(R.id.comment_name_tv);
            holder.timeView = (TextView)convertView.findViewById(R.id.comment_time_tv);
            holder.contentView = (TextView)convertView.findViewById(R.id.comment_content_tv);
            holder.avatarView = (CircleImageView)convertView.findViewById(R.id.user_head);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        CommentBean.DataBean dataBean = data.get(position);
        // Appending an empty string turns these values into Strings whatever their type. A null
        // value becomes the text "null".
        holder.nameView.setText(dataBean.getNickname()+"");
        holder.timeView.setText(dataBean.getPublishDate()+"");
        holder.contentView.setText(dataBean.getContent());
        // The bitmap is fetched inside getView, on the thread that draws the list. If it throws
        // an exception, setImageBitmap is skipped for this row.
        try {
            holder.avatarView.setImageBitmap(BitmapLoader.loadBitmap(dataBean.getAvatar()));
        } catch (RuntimeException e) {
        }

        return convertView;
    }

    /**
     * Swaps the list by reference and notifies observers, so visible rows are rebuilt from the new
     * data.
     */
    public void setData(List<CommentBean.DataBean> data){
        this.data = data;
        this.notifyDataSetChanged();
    }
    /**
     * Holds the four views looked up once per inflated row. avatarView is the CircleImageView with
     * id user_head.
     */
    public static class ViewHolder{
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public CircleImageView avatarView;
    }
}
