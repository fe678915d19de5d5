/*
 * An Activity with the same design: onCreate only sets a layout, and a set of independent public
 * methods each build a string and write it over a file only if that file already exists. Six
 * methods write the screen width in inches to /sdcard prefs files, and two write the process
 * command line, below API 28 only. The rest write either a date worked out from the current year
 * to the shared relative birth file, or a fixed hours/minutes/seconds text to a birth file named
 * after its suffix. There are no fields, and the only interaction between methods is that the
 * birth-year methods overwrite one another.
 */
package com.renvitor.shujian.feature.Args16;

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

public class Repo18Activity extends Activity {

    /**
     * Float division of the int pixel width by the float x dpi gives inches; a 1080 px screen at
     * 432 dpi yields 2.5, written as 2.51997.
     */
    public void writeScreenRatio0() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // If xdpi were reported as 0, float division would give Infinity instead of throwing, and
        // the text written would be Infinity1997.
        float ratio = metrics.widthPixels / metrics.xdpi;

        File prefs_pf = new File("/sdcard/prefs_1997.pf");
        if (prefs_pf.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs_pf);
                fileWriter.append(ratio + "1997");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 1小时33分25秒 with 5605 after it, written to the relative file birth_5605 only when
     * that file exists.
     */
    public void writeBirthTime1() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(1);
        stringBuilder.append("小时");
        stringBuilder.append(33);
        stringBuilder.append("分");
        stringBuilder.append(25);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_5605");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 5605);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same computation as writeScreenRatio0 with suffix 8164; a width of 2.5 inches becomes
     * 2.58164.
     */
    public void writeScreenRatio10() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = metrics.widthPixels / metrics.xdpi;

        File prefs_pf = new File("/sdcard/prefs_8164.pf");
        if (prefs_pf.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs_pf);
                fileWriter.append(ratio + "8164");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtraction happens before concatenation. Since any four-digit year is below 9516, the
     * number is always negative here and the text starts with a minus sign.
     */
    public void writeBirthYear11() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birthDate = year - 9516 + "-01-01";

        // The same relative birth file is targeted by writeBirthYear19, 2, 5 and 7, so the last
        // call decides what it holds.
        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(birthDate + 9516);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix 5662 for /sdcard/prefs_5662.pf; the ratio is converted with Float's default string
     * form before the suffix is added.
     */
    public void writeScreenRatio12() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = metrics.widthPixels / metrics.xdpi;

        File prefs_pf = new File("/sdcard/prefs_5662.pf");
        if (prefs_pf.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs_pf);
                fileWriter.append(ratio + "5662");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 it reads /proc/<pid>/cmdline and writes it, followed by 6945, to
     * /sdcard/pid_6945.txt. On newer devices it only obtains the name through
     * Application.getProcessName.
     */
    public void writeCmdlineToPidFile13() {
        String cmdline = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = reader.readLine();
                reader.close();
                // When readLine returns null for an empty cmdline, this concatenation yields
                // null6945 instead of failing.
                cmdline += 6945;

                File pid_txt = new File("/sdcard/pid_6945.txt");
                if (pid_txt.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pid_txt);
                        fw.append(cmdline);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                // Any failure opening /proc/<pid>/cmdline ends the method here, so the pid file is
                // left untouched.
                e.printStackTrace();
            }
        }

    }

    /**
     * Fixed text 1小时39分17秒; birth_5957 receives 1小时39分17秒5957.
     */
    public void writeBirthTime14() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(1);
        stringBuilder.append("小时");
        stringBuilder.append(39);
        stringBuilder.append("分");
        stringBuilder.append(17);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        // FileWriter(File) truncates, so an existing birth_5957 loses its earlier contents when
        // written.
        File birth_H = new File("birth_5957");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 5957);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix 1309; a 2.5-inch width is written as 2.51309 to /sdcard/prefs_1309.pf.
     */
    public void writeScreenRatio15() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = metrics.widthPixels / metrics.xdpi;

        File prefs_pf = new File("/sdcard/prefs_1309.pf");
        if (prefs_pf.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs_pf);
                fileWriter.append(ratio + "1309");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No hours part is appended: 21分2秒 becomes 21分2秒1262 in birth_1262.
     */
    public void writeBirthTime16() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(21);
        stringBuilder.append("分");
        stringBuilder.append(2);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_1262");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 1262);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Suffix 3685, written only if /sdcard/prefs_3685.pf already exists.
     */
    public void writeScreenRatio17() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = metrics.widthPixels / metrics.xdpi;

        File prefs_pf = new File("/sdcard/prefs_3685.pf");
        if (prefs_pf.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs_pf);
                fileWriter.append(ratio + "3685");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow with suffix 6387, for /sdcard/pid_6387.txt.
     */
    public void writeCmdlineToPidFile18() {
        String cmdline = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = reader.readLine();
                reader.close();
                cmdline += 6387;

                File pid_txt = new File("/sdcard/pid_6387.txt");
                if (pid_txt.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pid_txt);
                        fw.append(cmdline);
                        fw.close();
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
     * Offset 7708 exceeds any four-digit year, giving a negative year part such as -NNNN-01-01
     * followed by 7708.
     */
    public void writeBirthYear19() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birthDate = year - 7708 + "-01-01";

        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(birthDate + 7708);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4788; for a formatted year Y the file gets (Y-4788)-01-01 with 4788 appended.
     */
    public void writeBirthYear2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birthDate = year - 4788 + "-01-01";

        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(birthDate + 4788);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 47分44秒2864 to birth_2864 when that file exists.
     */
    public void writeBirthTime3() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(47);
        stringBuilder.append("分");
        stringBuilder.append(44);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_2864");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 2864);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Suffix 5039; the float width in inches is followed directly by 5039.
     */
    public void writeScreenRatio4() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = metrics.widthPixels / metrics.xdpi;
        File prefs_pf = new File("/sdcard/prefs_5039.pf");
        if (prefs_pf.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs_pf);
                fileWriter.append(ratio + "5039");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2419, with the same shared birth file and the same negative-year behaviour for years
     * below 2419.
     */
    public void writeBirthYear5() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birthDate = year - 2419 + "-01-01";

        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(birthDate + 2419);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 1小时58分28秒, written as 1小时58分28秒7108 to birth_7108.
     */
    public void writeBirthTime6() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(1);
        stringBuilder.append("小时");
        stringBuilder.append(58);
        stringBuilder.append("分");
        stringBuilder.append(28);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_7108");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 7108);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Offset 4390; the file receives the derived date ending in -01-014390.
     */
    public void writeBirthYear7() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birthDate = year - 4390 + "-01-01";

        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(birthDate + 4390);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single-digit seconds stay unpadded: 1小时23分2秒4982 goes to birth_4982.
     */
    public void writeBirthTime8() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(1);
        stringBuilder.append("小时");
        stringBuilder.append(23);
        stringBuilder.append("分");
        stringBuilder.append(2);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_4982");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 4982);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Minutes and seconds only: 13分44秒824 goes to birth_824.
     */
    public void writeBirthTime9() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(13);
        stringBuilder.append("分");
        stringBuilder.append(44);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_824");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 824);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Calls super before setContentView, as Activity requires. It invokes none of the write
     * methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityRepo18);
    }
}
