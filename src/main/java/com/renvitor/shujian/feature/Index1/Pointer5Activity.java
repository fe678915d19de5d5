/*
 * An Activity whose only lifecycle work is showing its layout in onCreate. Each other public
 * method builds one short string and stores it in a file. The string comes from one of four
 * sources: the current year minus a constant, the screen width in inches from the system
 * DisplayMetrics, the process name read from /proc on older Android releases, or a fixed duration
 * spelled with Chinese unit characters. A method writes only if its target file already exists, so
 * none creates files, and each opens a fresh FileWriter, which empties the previous content. There
 * are no fields, so the methods share no state and can run in any order.
 */
package com.renvitor.shujian.feature.Index1;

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

public class Pointer5Activity extends Activity {
    /**
     * Formats today with the "yyyy" pattern, parses it back to an int and subtracts 3848. A year
     * value of 4000 gives 152 and the text "152-01-01", and any year below 3848 gives a negative
     * number. Concatenation then appends the same constant, giving "152-01-013848". The relative
     * path "birth" resolves against the process working directory. An IOException is printed and
     * swallowed, so the caller never sees a failure.
     */
    public void writeBirthYearRecord() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 3848;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 3848);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the pixel width by the horizontal dots per inch. Because xdpi is a float, the int
     * width is promoted and the fraction kept, so 1080 pixels at 400 dpi gives 2.7. Appending the
     * string "8509" joins digits instead of adding, so the text is "2.78509".
     */
    public void writeScreenDensityRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_8509.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(densityDpi + "8509");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and later the name comes from Application.getProcessName, and the method ends
     * without writing. Below 28 it reads the first line of /proc/<pid>/cmdline. If that file is
     * empty, readLine returns null and the text becomes "null402". A missing /proc entry raises
     * FileNotFoundException, which the outer handler catches, while the inner handler covers only
     * the write.
     */
    public void writeProcessCmdlineRecordC() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_402.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + 402);
                        writer.close();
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
     * Uses the same width-in-inches calculation as the other screen writers. A 720-pixel screen at
     * 320 dpi gives 2.25 and the text "2.253224".
     */
    public void writeScreenDensityRecordB() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_3224.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(densityDpi + "3224");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A year value of 5000 minus 4958 gives 42, so "42-01-014958" is written. Every birth-year
     * writer targets the same "birth" file, and opening a FileWriter empties whatever an earlier
     * call left there.
     */
    public void writeBirthYearRecordF() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 4958;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 4958);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Differs from the other screen writers only in its path and the suffix "9910". 1440 pixels at
     * 560 dpi gives roughly 2.57, and that float's text is followed directly by the suffix.
     */
    public void writeScreenDensityRecordC() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_9910.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(densityDpi + "9910");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any year value below 5478 yields a negative result; 5400 gives -78 and the text
     * "-78-01-015478".
     */
    public void writeBirthYearRecordG() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 5478;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 5478);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If xdpi were zero, float division would give Infinity instead of throwing, and
     * "Infinity8806" would be written.
     */
    public void writeScreenDensityRecordD() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_8806.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(densityDpi + "8806");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the metrics through Resources.getSystem(), so the call does not depend on this
     * activity's own Context. It differs from the other screen writers only in the path and the
     * suffix "4124".
     */
    public void writeScreenDensityRecordE() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_4124.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(densityDpi + "4124");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Its suffix is only three digits, so a width of 2.7 becomes "2.7624".
     */
    public void writeScreenDensityRecordF() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_624.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(densityDpi + "624");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With only 198 subtracted, a year value of 1000 gives 802 and "802-01-01198".
     */
    public void writeBirthYearRecordH() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 198;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 198);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fixed string with no input. 1, 22 and 57 joined with the hour, minute and second
     * characters give "1小时22分57秒", and the suffix makes "1小时22分57秒4977". The target is
     * "birth_4977", relative to the working directory.
     */
    public void writeDurationRecord() {
        int hour = 1;
        int minute = 22;
        int second = 57;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(hour).append("小时").append(minute).append("分").append(second).append("秒");
        String birthDateRecord = targetTime.toString();
        File file = new File("birth_" + 4977);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDateRecord + 4977);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is written on API 28+. Below that, the cmdline line plus 4193 goes to pid_4193.txt.
     * The reader on /proc is opened before the existence check, so /proc is read even when no
     * output file is present.
     */
    public void writeProcessCmdlineRecordA() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_4193.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + 4193);
                        writer.close();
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
     * When cmdline holds one name with no newline, readLine returns all of it, so the text is that
     * name followed by 3951.
     */
    public void writeProcessCmdlineRecordB() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_3951.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + 3951);
                        writer.close();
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
     * A year value of 1700 gives 11, so the text is "11-01-011689", with the day digits and the
     * suffix running together.
     */
    public void writeBirthYearRecordB() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 1689;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 1689);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records only minutes and seconds, with no hour: "41分33秒" plus 2493 gives "41分33秒2493",
     * written to "birth_2493".
     */
    public void writeElapsedTimeRecord() {
        int minute = 41;
        int second = 33;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(minute).append("分").append(second).append("秒");
        String birthDate = targetTime.toString();
        File file = new File("birth_" + 2493);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 2493);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For any year value under 9906 the result is negative; 9000 gives -906 and "-906-01-019906".
     */
    public void writeBirthYearRecordC() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 9906;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 9906);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 24 and 46 give "24分46秒", then "24分46秒1486", written to "birth_1486".
     */
    public void writeElapsedTimeRecordB() {
        int minute = 24;
        int second = 46;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(minute).append("分").append(second).append("秒");
        String birthDate = targetTime.toString();
        File file = new File("birth_" + 1486);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 1486);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A year value of 2500 gives 29 and the text "29-01-012471".
     */
    public void writeBirthYearRecordD() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 2471;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 2471);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The year parse sits outside the try block, and only IOException is caught, so a runtime
     * exception from parsing would reach the caller. A year value of 9900 gives -23 and
     * "-23-01-019923".
     */
    public void writeBirthYearRecordE() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 9923;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 9923);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super.onCreate must run before setContentView; the framework throws SuperNotCalledException
     * if an Activity subclass skips it. The layout comes from LayoutIds.activityPointer5.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPointer5);
    }
}
