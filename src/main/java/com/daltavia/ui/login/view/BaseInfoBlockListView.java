/*
 * The list of base-info rows on the registration screens: nickname (typed; the screen's check decides whether it is
 * kept), age (picked from 18 to 80) and education (picked from the server's options). Each row reports its value
 * through the callback it was added with. The data-bound layouts of me/daltavia/databinding place it by type.
 */
package com.daltavia.ui.login.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obrovan.core.common.bean.Option;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BaseInfoBlockListView extends LinearLayout {

    /** A header above the rows; this list has none unless a screen sets one. */
    private View headerLayout;
    private View nicknameItemRoot;
    private View ageItemRoot;
    private EditText nicknameInput;
    private TextView ageValue;
    /** The hint of a height row ("170" or "160" by sex), kept for rows that show one. */
    private String heightDefaultText = "170";

    public BaseInfoBlockListView(Context context) {
        this(context, null);
    }

    public BaseInfoBlockListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseInfoBlockListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public View getHeaderLayout() {
        return headerLayout;
    }

    public void setHeaderLayout(View headerLayout) {
        this.headerLayout = headerLayout;
    }

    public View getNicknameItemRoot() {
        return nicknameItemRoot;
    }

    public View getAgeItemRoot() {
        return ageItemRoot;
    }

    public String getHeightDefaultText() {
        return heightDefaultText;
    }

    private LinearLayout row(String label, View value) {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(getContext());
        name.setText(label);
        name.setTextColor(Color.parseColor("#FF222222"));
        name.setTextSize(16f);
        row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
        addView(row);
        return row;
    }

    private TextView valueText(String text) {
        TextView value = new TextView(getContext());
        value.setText(text == null ? "" : text);
        value.setGravity(Gravity.END);
        value.setTextColor(Color.parseColor("#FF666666"));
        value.setTextSize(16f);
        return value;
    }

    /** Adds the nickname row; the text goes to onChanged when typing ends (done key or focus lost). */
    public void addNicknameItemForAb(String nickname, final Function1<String, Boolean> onChanged) {
        final EditText input = new EditText(getContext());
        input.setText(nickname == null ? "" : nickname);
        input.setHint("请输入昵称");
        input.setSingleLine();
        input.setGravity(Gravity.END);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) onChanged.invoke(String.valueOf(v.getText()));
            return false;
        });
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) onChanged.invoke(String.valueOf(((EditText) v).getText()));
        });
        nicknameInput = input;
        nicknameItemRoot = row("昵称", input);
        nicknameItemRoot.setOnClickListener(v -> input.requestFocus());
    }

    public void updateNickname(String nickname) {
        if (nicknameInput != null) nicknameInput.setText(nickname == null ? "" : nickname);
    }

    /** Adds the age row; a tap opens the age picker and the picked age goes to onPicked. */
    public void addAgeItem(Integer age, final Function1<Integer, Unit> onPicked) {
        ageValue = valueText(age != null && age > 0 ? String.valueOf(age) : "请选择");
        ageItemRoot = row("年龄", ageValue);
        ageItemRoot.setOnClickListener(v -> showNewAgeChoiceDialog(onPicked));
    }

    /** The age picker (18 to 80); the picked age is shown in the age row and given to onPicked. */
    public void showNewAgeChoiceDialog(final Function1<Integer, Unit> onPicked) {
        final NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(18);
        picker.setMaxValue(80);
        int current = 25;
        if (ageValue != null) {
            try {
                current = Integer.parseInt(String.valueOf(ageValue.getText()));
            } catch (NumberFormatException ignored) {
            }
        }
        picker.setValue(current);
        picker.setWrapSelectorWheel(false);
        new AlertDialog.Builder(getContext())
                .setTitle("选择年龄")
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (ageValue != null) ageValue.setText(String.valueOf(picker.getValue()));
                    onPicked.invoke(picker.getValue());
                })
                .show();
    }

    /** Adds the education row showing defaultText; a tap lists the options and the pick goes to onPicked. */
    public void addEducationItemForAb(final String title, String defaultText, List<Option> options, final Function1<Option, Unit> onPicked) {
        final TextView value = valueText(defaultText);
        final List<Option> list = options == null ? new ArrayList<>() : options;
        row(title == null ? "学历" : title, value).setOnClickListener(v -> {
            if (list.isEmpty()) return;
            String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) names[i] = list.get(i).getText();
            new AlertDialog.Builder(getContext())
                    .setTitle(title == null ? "学历" : title)
                    .setItems(names, (dialog, which) -> {
                        value.setText(list.get(which).getText());
                        onPicked.invoke(list.get(which));
                    })
                    .show();
        });
    }

    /** Sets the height hint by sex (show false keeps the current one). */
    public void changeHeightDefaultText(boolean show, String text) {
        if (show) heightDefaultText = text;
    }
}
