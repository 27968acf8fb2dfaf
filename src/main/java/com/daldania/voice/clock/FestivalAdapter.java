/*
 * List adapter that shows each stored festival entry as a date line and a text line. Entries are
 * strings whose first two characters are the month, the next two the day and the rest the text.
 * updateList swaps in a new list and asks the attached view to redraw. getView reuses row views
 * through an ItemViewHolder kept in each view's tag.
 */
package com.daldania.voice.clock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 节日列表适配器
 */
public final class FestivalAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as a raw ArrayList; passing any other List type to the constructor or updateList throws
     * ClassCastException at the cast.
     */
    private ArrayList festivals;
    private LayoutInflater inflater;

    /**
     * 创建节日列表适配器
     *
     * @param context   上下文
     * @param festivals 节日列表
     */
    public FestivalAdapter(Context context, List festivals) {
        this.context = context;
        this.festivals = (ArrayList) festivals;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 更新列表
     * @param festivals 新的节日列表
     */
    public void updateList(List festivals) {
        this.festivals = (ArrayList) festivals;
        // This makes the list view call getCount and getView again with the new entries.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return festivals.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the entry; getItemId does the same.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {
        System.out.println("DDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
        if (festivals == null) {
            return null;
        }
        ItemViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; the holder caches both
        // TextViews so later calls skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.festivalitem, null);
            viewHolder = new ItemViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.date);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.festival);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        System.out.println("这里是显示自定义节日的list");
        TextView titleView = viewHolder.titleView;
        // 前两位为月，接着两位为日，其余为节日内容
        String text = (String) festivals.get(index);
        // For example, "0305Birthday" gives month 3, day 5 and text "Birthday", with
        // Integer.valueOf dropping the leading zero. An entry shorter than four characters, or
        // with non-digits in those places, throws.
        Integer monthInteger = Integer.valueOf(text.substring(0, 2));
        Integer dayInteger = Integer.valueOf(text.substring(2, 4));
        titleView.setText(monthInteger + " 月 " + dayInteger + " 日 ");
        String subval = ((String) festivals.get(index)).substring(4);
        viewHolder.subtitleView.setText(subval);
        return convertView;
    }

}
