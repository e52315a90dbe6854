package function.widget.pickerview.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.quarebex.R;

import java.util.List;

import picker.PickerBuilder;

/**
 * An options picker shown over the activity: the builder's layout, whose optionspicker group
 * holds the wheel of the first option list. returnData hands the selection to the builder's
 * listener.
 */
public class PickerView {

    private final PickerBuilder builder;
    private final FrameLayout rootView;
    private final NumberPicker options1;

    public PickerView(PickerBuilder builder) {
        this.builder = builder;
        rootView = new FrameLayout(builder.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        View content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, rootView, false);
        content.setClickable(true);
        rootView.addView(content);
        options1 = new NumberPicker(builder.context);
        options1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        options1.setWrapSelectorWheel(false);
        ((ViewGroup) content.findViewById(R.id.optionspicker)).addView(options1);
        builder.layoutListener.customLayout(content);
    }

    /**
     * Shows the items of the first list (the linked second and third lists are not shown) and
     * selects the builder's select option.
     */
    public void setPicker(List options1Items, List options2Items, List options3Items) {
        String[] names = new String[options1Items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options1Items.get(i));
        }
        options1.setDisplayedValues(null);
        options1.setMinValue(0);
        options1.setMaxValue(names.length - 1);
        options1.setDisplayedValues(names);
        options1.setValue(builder.selectOption);
    }

    public void show() {
        ((ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content)).addView(rootView);
    }

    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public void returnData() {
        builder.listener.onOptionsSelect(options1.getValue(), 0, 0, null);
    }
}
