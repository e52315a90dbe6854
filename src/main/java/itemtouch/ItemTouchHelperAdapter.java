package itemtouch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks of a drag-to-reorder list: the dragged item is enlarged, moved, reset or removed.
 */
public interface ItemTouchHelperAdapter {

    void enlargeItem(RecyclerView.ViewHolder item);

    void resetItem(RecyclerView.ViewHolder item);

    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void removeItem(RecyclerView.ViewHolder item);
}
