// Stand-in for Android-PickerView (not served by Maven Central): only the members the app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the picker's settings; build() gives the one-wheel options picker dialog. */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public Integer dividerColor;
    public Integer submitColor;
    public Integer cancelColor;
    public Integer titleBgColor;
    public Integer bgColor;
    public int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setDividerColor(int color) { this.dividerColor = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { this.submitColor = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { this.cancelColor = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { this.titleBgColor = color; return this; }

    public OptionsPickerBuilder setBgColor(int color) { this.bgColor = color; return this; }

    public OptionsPickerBuilder setContentTextSize(int size) { this.contentTextSize = size; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
