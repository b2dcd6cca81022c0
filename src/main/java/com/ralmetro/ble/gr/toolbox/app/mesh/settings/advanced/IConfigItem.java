/*
 * Contract for one configuration entry. The host sets its target first, then onCreate builds its
 * views, and afterwards the host forwards lifecycle calls and activity results to it.
 * IProgressReporter lets an entry report status text in a colour, and NullReporter discards those
 * reports.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

public interface IConfigItem {
    void setTarget(int nodeAddr, int elementAddr, int modelId);

    boolean matchModel(int modelId);

    /**
     * 初始化
     *
     * @param host        承载此配置项的Activity
     * @param container   存放UI控件的容器
     * @param progressCtx 订阅进度和状态 回调
     */
    void onCreate(Activity host, ViewGroup container, IProgressReporter progressCtx);

    String getName();

    View getContentView();

    void onResume();

    void onPause();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    interface IProgressReporter {
        void report(@ColorInt int color, String s);

        /**
         * Fully opaque ARGB colours: red for errors, yellow for warnings and black for
         * information.
         */
        int C_ERR = 0xFFFF0000;
        int C_WARN = 0xFFFFFF00;
        int C_INFO = 0xFF000000;

        class NullReporter implements IProgressReporter {
            @Override
            public void report(int color, String s) {

            }
        }
    }
}
