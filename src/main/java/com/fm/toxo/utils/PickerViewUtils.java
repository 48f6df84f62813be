/*
 * Builds and shows bottom-sheet pickers from the pickerview library: a year-month-day date picker,
 * and two single-column option pickers that list the previous seven days or the previous four
 * weeks. Each option picker first fills a list of OptionsItemBean, hands it to the built picker
 * with setPicker, then shows it. On confirm, the chosen wheel index maps back into that same list,
 * and the bean goes to the caller's OnOptionsSelectListener. Nothing is kept between calls, so
 * every call builds a fresh picker.
 */
package com.fm.toxo.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fm.toxo.R;
import com.fm.toxo.bean.OptionsItemBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择器公用
 */
public class PickerViewUtils {

    /**
     * The caller's listener goes straight to the builder, so it gets the library's own Date
     * callback unchanged.
     */
    public static void show(Context context, OnTimeSelectListener listener) {
        TimePickerView pvTime = new TimePickerBuilder(context, listener)
            //年月日时分秒 的显示与否：只显示年月日
            .setType(new boolean[]{true, true, true, false, false, false})
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确认")//确认按钮文字
            .setContentTextSize(18)//滚轮文字大小
            .setTitleSize(22)//标题文字大小
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true)//是否循环滚动
            .setSubmitColor(ContextCompat.getColor(context, R.color.black))//确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(context, R.color.black))//取消按钮文字颜色
            .setTitleBgColor(0xFFFCFCFC)//标题背景颜色
            .setBgColor(0xFFFFFFFF)//滚轮背景颜色
            .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒的label文字
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false)//是否显示为对话框样式
            .build();
        pvTime.show();
    }

    /**
     * Lists yesterday back to seven days ago, newest first; today is left out because dayCount is
     * decremented before its first use, so offsets run -1 to -7.
     */
    public static void show7DayBefore(Context context, OnOptionsSelectListener listener) {
        List<OptionsItemBean> list = new ArrayList<>();
        int dayCount = 0;
        for (int i = 0; i < 7; i++) {
            dayCount--;
            // A fresh Calendar each pass keeps every offset relative to now, and add on
            // DAY_OF_YEAR rolls across month and year ends, e.g. -3 from the 2nd gives the last
            // days of the previous month.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, dayCount);
            String s = DateUtils.getTime(calendar.getTime(), DateUtils.DATE_FORMAT_DATE);
            list.add(new OptionsItemBean(s, s));
        }
        // Only one column is set, so options1 indexes the list directly and options2 and options3
        // are ignored; with a null listener the selection is dropped.
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (listener != null) {
                listener.onOptionsSelect(list.get(options1));
            }
        })
            .setDividerColor(ContextCompat.getColor(context, R.color.white))
            .setSubmitColor(ContextCompat.getColor(context, R.color.black))//确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(context, R.color.black))//取消按钮文字颜色
            .setTitleBgColor(0xFFFCFCFC)//标题背景颜色
            .setBgColor(0xFFFFFFFF)//滚轮背景颜色
            .setContentTextSize(20)
            .build();
        // The items are attached after build and before show, so the wheel has entries when it
        // appears.
        pvTime.setPicker(list);
        pvTime.show();
    }

    /**
     * Lists the four weeks before the current one, the most recent first, with weekCount going -1
     * to -4; where a week starts depends on DateUtils.
     */
    public static void show4WeekBefore(Context context, OnOptionsSelectListener listener) {
        List<OptionsItemBean> list = new ArrayList<>();
        int weekCount = 0;
        for (int i = 0; i < 4; i++) {
            weekCount--;
            String firstDay = DateUtils.getTime(DateUtils.getFirstDayOfWeek(weekCount), DateUtils.DATE_FORMAT_DATE);
            String lastDay = DateUtils.getTime(DateUtils.getLastDayOfWeek(weekCount), DateUtils.FORMAT_MM_DD);
            // The label joins the full first date with the month-day of the last date, while the
            // first-day string alone is kept as the bean's other field.
            String s = firstDay + "～" + lastDay;
            list.add(new OptionsItemBean(firstDay, s));
        }
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (listener != null) {
                listener.onOptionsSelect(list.get(options1));
            }
        })
            .setDividerColor(ContextCompat.getColor(context, R.color.white))
            .setSubmitColor(ContextCompat.getColor(context, R.color.black))//确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(context, R.color.black))//取消按钮文字颜色
            .setTitleBgColor(0xFFFCFCFC)//标题背景颜色
            .setBgColor(0xFFFFFFFF)//滚轮背景颜色
            .setContentTextSize(20)
            .build();
        pvTime.setPicker(list);
        pvTime.show();
    }

    /**
     * Receives the bean picked from the list built by the show method, not a raw index.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(OptionsItemBean bean);
    }
}
