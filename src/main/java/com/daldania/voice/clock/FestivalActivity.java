/*
 * Screen listing saved festival reminders, loaded from the "myfestival" preference into a list
 * shown by FestivalAdapter. The add button opens a dialog built from the addfestival layout whose
 * add and cancel buttons get listeners holding this activity. A long click on a row is handled by
 * FestivalLongClickListener, and the back button by FestivalCloseListener. The list, the
 * preferences and addDialogView are package-visible fields that these listeners can reach through
 * the activity.
 */
package com.daldania.voice.clock;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class FestivalActivity extends BaseActivity implements View.OnClickListener {

    private Button addButton;
    private ListView festivalList;

    /**
     * This same list object is handed to the adapter, so the activity and the adapter see the same
     * entries.
     */
    ArrayList festivals;

    SharedPreferences preferences;



    // 添加节日对话框的View
     View addDialogView;

    FestivalAdapter adapter;

    /**
     * Each click inflates a fresh dialog view and stores it in addDialogView, replacing the one
     * inflated in onCreate or by an earlier click.
     */
    @Override
    public void onClick(View view) {
        // 创建一个LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // 从layout.xml文件中加载视图
        addDialogView = inflater.inflate(R.layout.addfestival, null);
        // 创建一个对话框
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // 为当前Dialog对话框设置标题
        dialog.setTitle("添加提醒");
        // 将layout.xml文件中加载的视图添加到当前对话框中
        dialog.setView(addDialogView);
        // 处理Dialog中的“添加”按钮事件

        dialog.setPositiveButton("添加",new AddFestivalClickListener(this));
        // 处理Dialog中的“取消”按钮事件
        dialog.setNegativeButton("取消", new FestivalCancelListener(this));

        dialog.create().show();

    }


    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        setContentView(R.layout.festival);

        // This is the same preferences file BaseActivity reads isSoft from.
        preferences = this.getSharedPreferences(
                "com.daldania.voice.clock_preferences",
                MODE_PRIVATE);

        addButton = (Button) this.findViewById(R.id.add);

        // 创建一个LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // 从layout.xml文件中加载视图
        addDialogView = inflater.inflate(R.layout.addfestival, null);

        festivalList = (ListView) this.findViewById(R.id.festivallist);

        addButton.setOnClickListener(this);

        // When nothing is stored yet, the key is read with a null default, and a null result is
        // replaced by an empty list below.
        festivals = CommonUtils.splitToList(preferences.getString(
                "myfestival", null));


        if (festivals == null) {
            festivals = new ArrayList();
        }

        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new FestivalCloseListener(this));

        adapter = new FestivalAdapter(this, festivals);

        festivalList.setAdapter(adapter);
        // Long clicks on rows go to a listener holding this activity, which can reach the
        // festivals list and adapter.
        festivalList.setOnItemLongClickListener(new FestivalLongClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
