/*
 * Each setter stores its value in a public field and returns this, so calls chain. build() hands
 * the whole builder to PickerView, which reads its settings from these fields.
 */
package picker;

import android.content.Context;

import function.widget.pickerview.view.PickerView;
import pickerlistener.OnLayoutListener;
import pickerlistener.OnOptionsSelectListener;

/**
 * Collects the options of an options picker; build() makes the PickerView, which reads them from these fields.
 */
public class PickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    /**
     * Stays 0 until setLayoutRes is called; that call sets the layout and its listener together.
     */
    public int layoutRes;
    public OnLayoutListener layoutListener;
    public boolean dialog;
    /**
     * Set together by setLabels; each is null by default.
     */
    public String label1, label2, label3;
    public float lineSpacingMultiplier = 1.6f;
    public String titleText;
    /**
     * An ARGB colour with full alpha in the top byte; a value written without that byte, such as
     * 0x2A2A2A, would have alpha 0 and be invisible.
     */
    public int textColorCenter = 0xFF2A2A2A;
    /**
     * Set by setSelectOptions; 0 by default.
     */
    public int selectOption;

    /**
     * Only the context and listener are required up front; every other option keeps its default
     * until its setter is called.
     */
    public PickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public PickerBuilder setLayoutRes(int layoutRes, OnLayoutListener layoutListener) {
        this.layoutRes = layoutRes;
        this.layoutListener = layoutListener;
        return this;
    }

    public PickerBuilder setDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public PickerBuilder setLabels(String label1, String label2, String label3) {
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        return this;
    }

    public PickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public PickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public PickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public PickerBuilder setSelectOptions(int selectOption) {
        this.selectOption = selectOption;
        return this;
    }

    public PickerView build() {
        return new PickerView(this);
    }
}
