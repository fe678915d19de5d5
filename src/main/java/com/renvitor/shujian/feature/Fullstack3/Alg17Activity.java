/*
 * Builds small text values from the current year, fixed hour-minute-second strings, the screen
 * width in inches and the process command line, and writes each one into a file only when that
 * file already exists. Each write method stands alone: it opens its own FileWriter, shares no
 * fields with the others and needs no call order. The five year methods all target the same
 * relative file "birth", so whichever runs last decides its content. onCreate only calls super and
 * inflates the layout.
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
 * Holds no fields; all state lives in local variables and in the files the methods write.
 */
public class Alg17Activity extends Activity {

    /**
     * For a formatted year Y the written text is the decimal of Y−4208, then "-01-01", then
     * "4208".
     */
    public void writeBirthDate() {
        Date date = new Date();
        // Pattern letter y is the calendar year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The subtraction happens on the int before concatenation; a year below the offset gives a
        // negative number whose minus sign stays in the text.
        String year = "" + (Integer.valueOf(sdf.format(date)) - 4208);
        String yearAndDate = year + "-01-01";
        // A relative path resolves against the process working directory; the exists check means
        // the file is never created, only rewritten.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // FileWriter(File) opens in overwrite mode, so earlier content is dropped and
                // append writes onto an empty file.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 4208);
                fileWriter.close();
            } catch (IOException e) {
                // A failure to open or write is only printed; the method still returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     *  写入当前APP 自身进程名称
     */
    public void writeProcessName() {

        int myPid;
        // From API 28 this branch calls Application.getProcessName and keeps no result, so nothing
        // is read or written; the file path below runs only on older releases.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {

            myPid = android.os.Process.myPid();
            try {
                // /proc/<pid>/cmdline holds the arguments separated by NUL bytes with no newline,
                // so readLine returns all of them, NULs included, up to end of file.
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // An empty cmdline makes readLine return null, and the concatenation below then
                // writes the text "null879".
                String read = br.readLine();
                br.close();

                // The write happens only if this external-storage file already exists; otherwise
                // it is skipped silently.
                File file = new File("/sdcard/pid_879.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(read + 879);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches a failure to open or read cmdline; the inner try covers only the write.
                e.printStackTrace();
            }

        }

    }


    /**
     * Same flow as writeProcessName, but the target is /sdcard/pid_8976.txt and the suffix is
     * 8976.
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

                File file = new File("/sdcard/pid_8976.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(read + 8976);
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
     * Same year formula with offset 3582 into the same "birth" file, so it replaces whatever
     * another year method left there.
     */
    public void writeBirthYear() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(date)) - 3582);
        String yearAndDate = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 3582);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Text is the year minus 4749, "-01-01", then "4749".
     */
    public void writeBirthRecord() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(date)) - 4749);
        String yearAndDate = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 4749);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Left-to-right concatenation turns the ints into text, giving "2小时9分42秒", and the file
     * receives "2小时9分42秒7782".
     */
    public void writeSessionClock() {
        String s = 2 + "小时" + 9 + "分" + 42 + "秒";
        File file = new File("birth_7782");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 7782);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in pixels divided by xdpi is float division because xdpi is a float; 1080 px at 432.0
     * dpi gives 2.5.
     */
    public void writeDpiValue() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_3642.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Float plus String concatenates, so 2.5 is written as "2.53642"; the number and
                // suffix run together with no separator.
                fileWriter.append(x + "3642");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For any year below 6569 the year part is negative, e.g. Y = 6000 writes "-569-01-016569".
     */
    public void writeAgeMarker() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(date)) - 6569);
        String yearAndDate = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 6569);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 181 the year part stays positive for any year above 181.
     */
    public void writeBirthMarker() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(date)) - 181);
        String yearAndDate = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 181);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时22分5秒8525"; minutes and seconds are not zero-padded.
     */
    public void writeShortSession() {
        String s = 2 + "小时" + 22 + "分" + 5 + "秒";
        File file = new File("birth_8525");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 8525);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width value as writeDpiValue, written with suffix 752 to prefs_752.pf.
     */
    public void writeDpiRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_752.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "752");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3228, again into "birth".
     */
    public void writeBirthStamp() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(date)) - 3228);
        String yearAndDate = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearAndDate + 3228);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no hour part the text is "55分33秒", written as "55分33秒3333".
     */
    public void writeElapsedTime() {
        String s = 55 + "分" + 33 + "秒";
        File file = new File("birth_3333");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 3333);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Same cmdline flow, targeting /sdcard/pid_2783.txt with suffix 2783.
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

                File file = new File("/sdcard/pid_2783.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(read + 2783);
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
     * Writes "13分47秒827"; the number in each session file name matches its suffix.
     */
    public void writeRunTime() {
        String s = 13 + "分" + 47 + "秒";
        File file = new File("birth_827");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 827);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "15分9秒909" into birth_909.
     */
    public void writeUsageTime() {
        String s = 15 + "分" + 9 + "秒";
        File file = new File("birth_909");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 909);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "32分14秒1934" into birth_1934.
     */
    public void writeSessionLength() {
        String s = 32 + "分" + 14 + "秒";
        File file = new File("birth_1934");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 1934);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus "322" into prefs_322.pf.
     */
    public void writeScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_322.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "322");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时32分5秒9125" into birth_9125.
     */
    public void writeLongSession() {
        String s = 2 + "小时" + 32 + "分" + 5 + "秒";
        File file = new File("birth_9125");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + 9125);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus "2566" into prefs_2566.pf.
     */
    public void writeDisplayRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //  屏幕物理宽度（英寸）
        float x = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_2566.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(x + "2566");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No file is written during creation; only base state is restored and the layout set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView throws at runtime if LayoutIds.activityAlg17 names no existing layout
        // resource.
        setContentView(LayoutIds.activityAlg17);




    }
}
