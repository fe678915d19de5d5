/*
 * Collects fixed hours-minutes-seconds strings, years derived from the clock, the screen width in
 * inches and this process's name, and writes each with a numeric suffix into a file. A method
 * writes only when its target file already exists, and it opens that file in overwrite mode. Each
 * method is independent, keeps no state on the activity and needs no particular call order.
 * Failures to open, read or write are printed and go no further, and onCreate does nothing but set
 * the layout.
 */
package com.renvitor.shujian.feature.Markup6;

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

public class Var5Activity extends Activity {

    /**
     * Below API 28 this reads the name from /proc and writes it with 6843 to pid_6843.txt. From
     * API 28 it only asks the platform for the name.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The file holds NUL-separated arguments and readLine does not split on NUL. An
                // empty file yields null, which the write would render as null6843.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6843.txt");
                // The file is never created here, so a missing pid_6843.txt means nothing is
                // written.
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "6843");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers both a missing /proc entry and a failed read, so the method always
                // returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * For a formatted year Y the text written is (Y-7331)-01-017331, so years below 7331 produce a
     * leading minus sign.
     */
    public void writeBirthYearDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 7331) + "";
        note += "-01-01";
        // Shares the relative name birth with every other year method in this class. The name
        // resolves against the process working directory.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // Overwrite mode drops whatever was in birth when the writer is opened.
                FileWriter writer = new FileWriter(file);
                writer.append(note + "7331");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Concatenation gives 2小时15分20秒, and the write adds 8120.
     */
    public void writeDurationBirthMark() {
        String duration = 2 + "小时" + 15 + "分" + 20 + "秒";
        File file = new File("birth_8120");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "8120");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no hours part: the written text is 16分40秒1000.
     */
    public void writeMinutesSecondsMark() {
        String duration = 16 + "分" + 40 + "秒";
        File file = new File("birth_1000");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "1000");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * widthPixels is an int and xdpi a float, so the division is done in float. 720 px at 320 dpi
     * gives 2.25, written as 2.259774.
     */
    public void writeScreenDensityStamp() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_9774.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "9774");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The written text is 2分22秒142.
     */
    public void writeMinutesSecondsDump() {
        String duration = 2 + "分" + 22 + "秒";
        File file = new File("birth_142");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "142");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The written text is 23分15秒1395, and only if birth_1395 already exists.
     */
    public void writeMinutesSecondsSeal() {
        String duration = 23 + "分" + 15 + "秒";
        File file = new File("birth_1395");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "1395");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessCmdline, but the file is pid_4040.txt and the suffix is 4040.
     */
    public void writeProcessCmdlineDump() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4040.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "4040");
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
     * Screen width in inches, from system-wide metrics rather than this activity's, followed by
     * 9220.
     */
    public void writeScreenDensityMark() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_9220.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "9220");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The written text is 1小时35分59秒5759.
     */
    public void writeDurationHourMark() {
        String duration = 1 + "小时" + 35 + "分" + 59 + "秒";
        File file = new File("birth_5759");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "5759");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7662, so Y = 7661 would give -1-01-017662.
     */
    public void writeBirthYearSeal() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 7662) + "";
        note += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "7662");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The formatted year is parsed back to an int before 9267 is subtracted. A non-numeric result
     * would throw NumberFormatException, which is not caught here.
     */
    public void writeBirthYearCopy() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 9267) + "";
        note += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "9267");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The written text is 37分3秒2223, since the int 3 adds no leading zero.
     */
    public void writeMinutesSecondsStamp() {
        String duration = 37 + "分" + 3 + "秒";
        File file = new File("birth_2223");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "2223");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (Y-8650)-01-018650 into birth, the same file the other year methods target.
     */
    public void writeBirthYearNote() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 8650) + "";
        note += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "8650");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives 34分2秒2042, with the seconds again unpadded.
     */
    public void writeMinutesSecondsRecord() {
        String duration = 34 + "分" + 2 + "秒";
        File file = new File("birth_2042");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "2042");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives 1小时11分45秒4305.
     */
    public void writeDurationHourNote() {
        String duration = 1 + "小时" + 11 + "分" + 45 + "秒";
        File file = new File("birth_4305");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "4305");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches followed by 4625, only if prefs_4625.pf exists.
     */
    public void writeScreenDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_4625.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "4625");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives 45分46秒2746.
     */
    public void writeMinutesSecondsNote() {
        String duration = 45 + "分" + 46 + "秒";
        File file = new File("birth_2746");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "2746");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 9591, so every four-digit year gives a negative year before -01-01 and the suffix
     * 9591.
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 9591) + "";
        note += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "9591");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches followed by 1262, written to prefs_1262.pf.
     */
    public void writeScreenDensityLog() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_1262.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "1262");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first, or Activity throws SuperNotCalledException.
        super.onCreate(savedInstanceState);

        // Sets the layout whose id LayoutIds.var5Layout holds. None of the write methods run
        // during creation.
        setContentView(LayoutIds.var5Layout);
    }
}
