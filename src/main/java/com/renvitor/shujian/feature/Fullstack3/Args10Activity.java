/*
 * Produces text from the current year, fixed durations, the display width in inches and the
 * process command line, and writes each value only into a file that already exists. Every method
 * builds its value in locals, opens a fresh FileWriter that clears the target, and prints any
 * IOException instead of passing it on. The methods share no state and need no order, except that
 * the four year methods all rewrite the one relative file "birth". onCreate only inflates the
 * layout.
 */
package com.renvitor.shujian.feature.Fullstack3;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Has no fields, so the methods can be called in any order or not at all.
 */
public class Args10Activity extends Activity {


    /**
     * With 720 px at 320.0 dpi the width is 2.25 and the file receives "2.256722".
     */
    public void writeScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        // Absolute external-storage path; if the file is absent nothing is opened or written.
        File file = new File("/sdcard/prefs_6722.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "6722");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For year Y the text is (Y−7758) + "-01-01" + "7758"; any year below 7758 yields a leading
     * minus sign.
     */
    public void writeBirthDate() {
        Date date = new Date();
        // Lowercase y formats the calendar year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(date)) - 7758);
        String yearAndDate = year + "-01-01";
        // Resolved against the working directory and written only if present, so the method never
        // creates it.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 7758);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero seconds value is written as "0", giving "2小时20分0秒8400".
     */
    public void writeSessionClock() {
        String s = 2 + "小时" + 20 + "分" + 0 + "秒";
        File file = new File("birth_8400");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 8400);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2326; it writes into the same "birth" file as writeBirthDate, so the later call wins.
     */
    public void writeAgeMarker() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(date)) - 2326);
        String yearAndDate = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 2326);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "17分21秒1041" into birth_1041 when it exists.
     */
    public void writeSessionLength() {
        String s = 17 + "分" + 21 + "秒";
        File file = new File("birth_1041");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 1041);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only releases below API 28 reach the read-and-write path; from API 28 the call's result is
     * not kept and no file is touched.
     */
    public void writeProcessName() {

        int myPid;
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {

            myPid = android.os.Process.myPid();
            try {
                // cmdline arguments are NUL-separated without a trailing newline, so the single
                // readLine takes the whole content.
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // If cmdline is empty, read is null and the file gets "null3583".
                String read = br.readLine();
                br.close();

                File file = new File("/sdcard/pid_3583.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // Opening with FileWriter clears the file before this text is added.
                        fileWriter.append(read + 3583);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A missing or unreadable cmdline lands here and skips the write entirely.
                e.printStackTrace();
            }

        }

    }

    /**
     * Suffix 3133 into prefs_3133.pf; e.g. width 2.25 becomes "2.253133".
     */
    public void writeScreenRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_3133.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "3133");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline path as writeProcessName, with target pid_929.txt and suffix 929.
     */
    public void writeProcessCmdline() {

        int myPid;
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {

            myPid = android.os.Process.myPid();
            try {
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String read = br.readLine();
                br.close();

                File file = new File("/sdcard/pid_929.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(read + 929);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Offset 3436, so year Y gives the text of Y−3436, then "-01-01", then "3436".
     */
    public void writeBirthRecord() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(date)) - 3436);
        String yearAndDate = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 3436);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix 4992 into prefs_4992.pf.
     */
    public void writeScreenMetrics() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_4992.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "4992");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix 9081 into prefs_9081.pf.
     */
    public void writeDisplayMetrics() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_9081.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "9081");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline path, target pid_5217.txt, suffix 5217.
     */
    public void writeProcessStatus() {

        int myPid;
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {

            myPid = android.os.Process.myPid();
            try {
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String read = br.readLine();
                br.close();

                File file = new File("/sdcard/pid_5217.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(read + 5217);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Suffix 1129 into prefs_1129.pf.
     */
    public void writeDisplayRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_1129.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "1129");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 6446 into "birth", replacing earlier content.
     */
    public void writeBirthYear() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(date)) - 6446);
        String yearAndDate = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 6446);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时40分41秒6041" into birth_6041.
     */
    public void writeRunTime() {
        String s = 1 + "小时" + 40 + "分" + 41 + "秒";
        File file = new File("birth_6041");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 6041);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时51分41秒6701" into birth_6701.
     */
    public void writeUsageTime() {
        String s = 1 + "小时" + 51 + "分" + 41 + "秒";
        File file = new File("birth_6701");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 6701);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix 1971 into prefs_1971.pf.
     */
    public void writeDpiValue() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_1971.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "1971");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix 1720 into prefs_1720.pf.
     */
    public void writeDpiRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_1720.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "1720");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix 7858 into prefs_7858.pf.
     */
    public void writePixelDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_7858.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "7858");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix 1505 into prefs_1505.pf.
     */
    public void writeDisplayDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_1505.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "1505");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restores base activity state, then sets the layout; no file work runs here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails at runtime if LayoutIds.activityArgs10 names no existing layout resource.
        setContentView(LayoutIds.activityArgs10);

    }
}
