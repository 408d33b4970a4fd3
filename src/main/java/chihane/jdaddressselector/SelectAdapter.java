/*
 * Adapter that shows a list of selectable items, reusing rows through a holder cached in each
 * view's tag. One row is marked selected by index. Any row whose id equals the selected item's id
 * shows the checkmark and has its text disabled, so items sharing an id are all marked at once.
 * The caller's list is held directly, not copied.
 */
package chihane.jdaddressselector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;

import java.util.List;

public class SelectAdapter extends BaseAdapter {

    List<ISelectAble> datas;

    /**
     * -1 means nothing is selected; any other value must be a valid position in datas, or getView
     * will throw.
     */
    int selectedIndex = -1;

    public SelectAdapter(List<ISelectAble> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
            holder = new Holder();
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.imageViewCheckMark = (ImageView) convertView.findViewById(R.id.imageViewCheckMark);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ISelectAble selectAble = (ISelectAble) getItem(position);
        holder.textView.setText(selectAble.getName());

        // The match is by id rather than by position, so in the list [A(id 5), B(id 5)] with index
        // 0 selected, both rows are shown as checked.
        boolean flag = selectedIndex != -1 && datas.get(selectedIndex).getId() == selectAble.getId();

        holder.textView.setEnabled(!flag);
        holder.imageViewCheckMark.setVisibility(flag ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Only the index is stored; rows are redrawn only after the caller calls notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    class Holder {
        TextView textView;
        ImageView imageViewCheckMark;
    }
}
