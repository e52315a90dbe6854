package holder;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one tag's view and finds its children by id, once each.
 */
public class TagViewHolder {

    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public TagViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
