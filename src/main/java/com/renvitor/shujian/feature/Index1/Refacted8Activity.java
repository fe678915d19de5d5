/*
 * An Activity whose onCreate shows the layout LayoutIds.activityRefacted8. Each other public
 * method derives one string and writes it, with a numeric suffix, into a file only if that file
 * already exists. The string is a fixed duration of minutes and seconds or of hours, minutes and
 * seconds, the process name read from /proc below API 28, the screen width in inches, or the
 * current year minus a constant. Nothing is kept in fields, so the calls are independent and
 * order-free. Each FileWriter opened empties its target, and IOExceptions are printed rather than
 * rethrown.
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

public class Refacted8Activity extends Activity {
    /**
     * Numbers are appended without zero padding, so minute 46 and second 2 give "46分2秒", then
     * "46分2秒2762" in "birth_2762".
     */
    public void writeElapsedTimeRecordC() {
        int minute = 46;
        int second = 2;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(minute).append("分").append(second).append("秒");
        String birthDate = targetTime.toString();
        File file = new File("birth_" + 2762);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                try {
                    writer.append(birthDate + 2762);
                } finally {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28+ the name comes from Application.getProcessName and no file is touched. Older
     * releases read /proc/<pid>/cmdline, and a null line is concatenated as "null", so "null9818"
     * can be written to pid_9818.txt.
     */
    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName;
                try {
                    processName = br.readLine();
                } finally {
                    br.close();
                }
                File file = new File("/sdcard/pid_9818.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        try {
                            writer.append(processName + 9818);
                        } finally {
                            writer.close();
                        }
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
     * The /proc reader is opened even when pid_9249.txt is absent, so a missing /proc entry shows
     * up as a printed FileNotFoundException whether or not the output file exists.
     */
    public void writeProcessCmdlineRecordB() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName;
                try {
                    processName = br.readLine();
                } finally {
                    br.close();
                }
                File file = new File("/sdcard/pid_9249.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        try {
                            writer.append(processName + 9249);
                        } finally {
                            writer.close();
                        }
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
     * A zero minute still prints a digit: 1, 0 and 35 give "1小时0分35秒", then "1小时0分35秒3635" in
     * "birth_3635".
     */
    public void writeDurationRecordE() {
        int hour = 1;
        int minute = 0;
        int second = 35;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(hour).append("小时").append(minute).append("分").append(second).append("秒");
        String birthDateRecord = targetTime.toString();
        File file = new File("birth_" + 3635);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                try {
                    writer.append(birthDateRecord + 3635);
                } finally {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * readLine splits only on line terminators, so when cmdline holds several NUL-separated
     * arguments they all stay in the string before the suffix 1382.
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
                File file = new File("/sdcard/pid_1382.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        try {
                            writer.append(processName + 1382);
                        } finally {
                            writer.close();
                        }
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
     * 1200 pixels at 400 dpi gives 3.0, whose float text "3.0" joined with "9380" produces
     * "3.09380".
     */
    public void writeScreenDensityRecordB() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_9380.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                try {
                    writer.append(densityDpi + "9380");
                } finally {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Build.VERSION.SDK_INT is read at run time, so the same build takes the /proc path on older
     * devices and the getProcessName path on newer ones. Output goes to pid_8296.txt.
     */
    public void writeProcessCmdlineRecordD() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_8296.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        try {
                            writer.append(processName + 8296);
                        } finally {
                            writer.close();
                        }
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
     * Its suffix has only three digits, so a process named "p" yields "p208".
     */
    public void writeProcessCmdlineRecordE() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_208.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        try {
                            writer.append(processName + 208);
                        } finally {
                            writer.close();
                        }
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
     * A year value of 7300 gives 96 and the text "96-01-017204".
     */
    public void writeBirthYearRecordD() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 7204;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                try {
                    writer.append(birthDate + 7204);
                } finally {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 960 pixels at 240 dpi gives 4.0, so the text is "4.04156".
     */
    public void writeScreenDensityRecordC() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_4156.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(densityDpi + "4156");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1, 34 and 30 give "1小时34分30秒", and the suffix makes "1小时34分30秒5670" in "birth_5670".
     */
    public void writeDurationRecordF() {
        int hour = 1;
        int minute = 34;
        int second = 30;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(hour).append("小时").append(minute).append("分").append(second).append("秒");
        String birthDateRecord = targetTime.toString();
        File file = new File("birth_" + 5670);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDateRecord + 5670);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero xdpi would make the float division yield Infinity rather than throw, so
     * "Infinity5986" would be written.
     */
    public void writeScreenDensityRecordD() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_5986.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(densityDpi + "5986");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new SimpleDateFormat is built on every call, so no formatter is shared. A year value of
     * 4800 gives 57 and "57-01-014743".
     */
    public void writeBirthYearRecord() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 4743;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 4743);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1, 38 and 52 give "1小时38分52秒5932", written to "birth_5932".
     */
    public void writeDurationRecord() {
        int hour = 1;
        int minute = 38;
        int second = 52;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(hour).append("小时").append(minute).append("分").append(second).append("秒");
        String birthDateRecord = targetTime.toString();
        File file = new File("birth_" + 5932);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDateRecord + 5932);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The single-digit minute is not padded: "1小时6分40秒4000" in "birth_4000".
     */
    public void writeDurationRecordB() {
        int hour = 1;
        int minute = 6;
        int second = 40;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(hour).append("小时").append(minute).append("分").append(second).append("秒");
        String birthDateRecord = targetTime.toString();
        File file = new File("birth_" + 4000);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDateRecord + 4000);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Second 1 prints as one digit, giving "1小时46分1秒6361" in "birth_6361".
     */
    public void writeDurationRecordC() {
        int hour = 1;
        int minute = 46;
        int second = 1;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(hour).append("小时").append(minute).append("分").append(second).append("秒");
        String birthDateRecord = targetTime.toString();
        File file = new File("birth_" + 6361);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDateRecord + 6361);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The hour is 2 here, so the text is "2小时14分49秒8089" in "birth_8089".
     */
    public void writeDurationRecordD() {
        int hour = 2;
        int minute = 14;
        int second = 49;
        StringBuilder targetTime = new StringBuilder();
        targetTime.append(hour).append("小时").append(minute).append("分").append(second).append("秒");
        String birthDateRecord = targetTime.toString();
        File file = new File("birth_" + 8089);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDateRecord + 8089);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A year value of 4800 gives 12 and the text "12-01-014788".
     */
    public void writeBirthYearRecordB() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 4788;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 4788);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The year is not padded, so a year value of 1200 gives 3 and the text "3-01-011197".
     */
    public void writeBirthYearRecordC() {
        int age = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 1197;
        String birthDate = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + 1197);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every screen writer computes the same width from the same metrics and differs only in file
     * and suffix. 720 pixels at 240 dpi gives 3.0, so the text is "3.08829".
     */
    public void writeScreenDensityRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = metrics.widthPixels;
        // 屏幕宽度（英寸）
        float densityDpi = width / metrics.xdpi;
        File file = new File("/sdcard/prefs_8829.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(densityDpi + "8829");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super.onCreate must come before setContentView, or the framework throws
     * SuperNotCalledException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityRefacted8);
    }
}
