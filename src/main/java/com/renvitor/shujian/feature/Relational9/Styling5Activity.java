/*
 * Holds an activity whose only lifecycle work is inflating one layout, plus public methods that
 * each build a short text value and overwrite a file with it. The values come from four recipes:
 * the current year minus a constant as a year-start date, the process name, the screen width in
 * inches, and a fixed hours-minutes-seconds string. Every writer first checks that its target file
 * already exists and does nothing otherwise, so no file is ever created here. The birth-year
 * writers all share the relative file birth, so each call replaces what the previous one left.
 * onCreate calls none of the writers; they run only when invoked from elsewhere.
 */
package com.renvitor.shujian.feature.Relational9;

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

public class Styling5Activity extends Activity{
    /**
     * Builds the text (Y - 6814)-01-01 followed by 6814, where Y is the current year; any
     * four-digit Y is below 6814, so the year part always carries a leading minus sign.
     */
    public void writeBirthYearMinus6814() {
        // The pattern yyyy formats the calendar year in SimpleDateFormat; Integer.valueOf parses
        // the digits and the result is unboxed to int.
        int currentYear6561 = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday8378 = (currentYear6561 - 6814)+"";
        birthday8378 += "-01-01";
        // A relative path, resolved against the process working directory, not against any
        // app-specific directory.
        File birthFile3539=new File("birth");
        // Only an existing file is written; when it is missing the method returns without creating
        // it.
        if(birthFile3539.exists()){
            try {
                // FileWriter opened without an append flag truncates the file to zero length, so
                // the append below writes into an empty file and earlier contents are lost.
                FileWriter fw=new FileWriter(birthFile3539);
                fw.append(birthday8378 + "6814");
                fw.close();
            } catch (IOException e) {
                // Open or write failures are only printed; the caller gets no signal that nothing
                // was stored.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same recipe with 1100: for current year Y the file gets (Y - 1100)-01-01 then 1100, a
     * positive year whenever Y exceeds 1100.
     */
    public void writeBirthYearMinus1100() {
        int currentYear4984 = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday1423 = (currentYear4984 - 1100)+"";
        birthday1423 += "-01-01";
        File birthFile9895=new File("birth");
        if(birthFile9895.exists()){
            try {
                // Targets the same birth file as every other birth-year method, so whichever runs
                // last decides the file's contents.
                FileWriter fw=new FileWriter(birthFile9895);
                fw.append(birthday1423 + "1100");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API level 28 (P) and above it only calls Application.getProcessName() and writes nothing;
     * the read-and-store path runs only on older releases.
     */
    public void writeProcessName5274() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // The pid locates this process's own entry under /proc.
                int pid6432 = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the command line of the process, which for an app
                // process starts with its process name.
                BufferedReader cmdlineReader3794 = new BufferedReader(new FileReader("/proc/" + pid6432 + "/cmdline"));
                // readLine returns text up to the first newline or end of stream, and null for an
                // empty file; string concatenation below turns a null into the four letters null,
                // giving null5274.
                String processName7076 = cmdlineReader3794.readLine();
                cmdlineReader3794.close();
                // Absolute path on external storage; like every writer here it is written only if
                // the file already exists.
                File pidFile3208=new File("/sdcard/pid_5274.txt");
                if(pidFile3208.exists()){
                    try {
                        FileWriter fw=new FileWriter(pidFile3208);
                        // Stores the name with the suffix joined directly, so a process name p
                        // becomes p5274.
                        fw.append(processName7076 + "5274");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch covers opening and reading cmdline; the inner one covers only
                // the write.
                e.printStackTrace();
            }

        }
    }

    /**
     * Same flow as writeProcessName5274, storing into pid_3850.txt with suffix 3850.
     */
    public void writeProcessName3850() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid5325 = android.os.Process.myPid();
                BufferedReader cmdlineReader3238 = new BufferedReader(new FileReader("/proc/" + pid5325 + "/cmdline"));
                String processName1916 = cmdlineReader3238.readLine();
                cmdlineReader3238.close();
                File pidFile3345=new File("/sdcard/pid_3850.txt");
                if(pidFile3345.exists()){
                    try {
                        FileWriter fw=new FileWriter(pidFile3345);
                        fw.append(processName1916 + "3850");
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
     * Measures the physical screen width in inches from the system-wide display metrics, not from
     * this activity's own resources.
     */
    public void writeScreenWidthRatio9586() {
        DisplayMetrics dm4962 = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float; e.g. 1080
        // pixels at 432 dpi gives 2.5, stored as 2.59586 once the suffix is joined.
        float widthRatio4485 = dm4962.widthPixels / dm4962.xdpi;
        File prefsFile6866=new File("/sdcard/prefs_9586.pf");
        if(prefsFile6866.exists()){
            try {
                FileWriter fw;
                fw=new FileWriter(prefsFile6866);
                fw.append(widthRatio4485 + "9586");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The duration is fixed, not measured: the file always receives 1小时42分39秒 followed by 6159.
     */
    public void writeElapsedTime6159() {
        StringBuilder duration422 = new StringBuilder();
        int hours3271 = 1;
        int minutes6357 = 42;
        int seconds7099 = 39;
        // Each number is followed directly by its unit with no spaces, hours first.
        duration422.append(hours3271).append("小时").append(minutes6357).append("分").
                append(seconds7099).append("秒");
        // Each elapsed-time writer has its own file named birth_ plus its suffix, so these writers
        // never overwrite one another.
        File durationFile405=new File("birth_6159");
        if(durationFile405.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile405);
                fw.append(duration422.toString() + "6159");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year recipe with 2426; any Y below 2426 gives a negative year part.
     */
    public void writeBirthYearMinus2426() {
        int currentYear4530 = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday1404 = (currentYear4530 - 2426)+"";
        birthday1404 += "-01-01";
        File birthFile4790=new File("birth");
        if(birthFile4790.exists()){
            try {
                FileWriter fw=new FileWriter(birthFile4790);
                fw.append(birthday1404 + "2426");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year recipe with 7037; every four-digit Y gives a negative year part, as with 6814.
     */
    public void writeBirthYearMinus7037() {
        int currentYear5599 = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday7306 = (currentYear5599 - 7037)+"";
        birthday7306 += "-01-01";
        File birthFile8513=new File("birth");
        if(birthFile8513.exists()){
            try {
                FileWriter fw=new FileWriter(birthFile8513);
                fw.append(birthday7306 + "7037");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value; a 720-pixel width at 320 dpi gives 2.25, stored as 2.2563.
     */
    public void writeScreenWidthRatio63() {
        DisplayMetrics dm1303 = Resources.getSystem().getDisplayMetrics();
        float widthRatio1628 = dm1303.widthPixels / dm1303.xdpi;
        File prefsFile3344=new File("/sdcard/prefs_63.pf");
        if(prefsFile3344.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile3344);
                fw.append(widthRatio1628 + "63");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, storing into pid_1818.txt with suffix 1818.
     */
    public void writeProcessName1818() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid9655 = android.os.Process.myPid();
                BufferedReader cmdlineReader4212 = new BufferedReader(new FileReader("/proc/" + pid9655 + "/cmdline"));
                String processName3846 = cmdlineReader4212.readLine();
                cmdlineReader4212.close();
                File pidFile6896=new File("/sdcard/pid_1818.txt");
                if(pidFile6896.exists()){
                    try {
                        FileWriter fw=new FileWriter(pidFile6896);
                        fw.append(processName3846 + "1818");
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
     * Variant without an hours part: writes 19分51秒1191 to birth_1191.
     */
    public void writeElapsedTime1191() {
        StringBuilder duration9294 = new StringBuilder();
        int minutes2117 = 19;
        int seconds7097 = 51;
        duration9294.append(minutes2117).append("分");
        duration9294.append(seconds7097).append("秒");
        File durationFile1360=new File("birth_1191");
        if(durationFile1360.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile1360);
                fw.append(duration9294.toString() + "1191");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds variant writing 49分55秒2995 to birth_2995.
     */
    public void writeElapsedTime2995() {
        StringBuilder duration5085 = new StringBuilder();
        int minutes7552 = 49;
        int seconds9550 = 55;
        duration5085.append(minutes7552).append("分");
        duration5085.append(seconds9550).append("秒");
        File durationFile9685=new File("birth_2995");
        if(durationFile9685.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile9685);
                fw.append(duration5085.toString() + "2995");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single-digit minutes are not zero-padded, so the text is 2分35秒155.
     */
    public void writeElapsedTime155() {
        StringBuilder duration3811 = new StringBuilder();
        int minutes9782 = 2;
        int seconds2705 = 35;
        duration3811.append(minutes9782).append("分");
        duration3811.append(seconds2705).append("秒");
        File durationFile2807=new File("birth_155");
        if(durationFile2807.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile2807);
                fw.append(duration3811.toString() + "155");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hours variant writing 1小时39分41秒5981 to birth_5981.
     */
    public void writeElapsedTime5981() {
        StringBuilder duration1927 = new StringBuilder();
        int hours8076 = 1;
        int minutes8343 = 39;
        int seconds1316 = 41;
        duration1927.append(hours8076).append("小时").append(minutes8343).append("分").
                append(seconds1316).append("秒");
        File durationFile6826=new File("birth_5981");
        if(durationFile6826.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile6826);
                fw.append(duration1927.toString() + "5981");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds variant writing 58分57秒3537 to birth_3537.
     */
    public void writeElapsedTime3537() {
        StringBuilder duration4396 = new StringBuilder();
        int minutes602 = 58;
        int seconds4569 = 57;
        duration4396.append(minutes602).append("分");
        duration4396.append(seconds4569).append("秒");
        File durationFile9402=new File("birth_3537");
        if(durationFile9402.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile9402);
                fw.append(duration4396.toString() + "3537");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for prefs_8938.pf; the suffix 8938 follows the float text with no
     * separator.
     */
    public void writeScreenWidthRatio8938() {
        DisplayMetrics dm7142 = Resources.getSystem().getDisplayMetrics();
        float widthRatio3264 = dm7142.widthPixels / dm7142.xdpi;
        File prefsFile132=new File("/sdcard/prefs_8938.pf");
        if(prefsFile132.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile132);
                fw.append(widthRatio3264 + "8938");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hours variant writing 1小时41分57秒6117 to birth_6117.
     */
    public void writeElapsedTime6117() {
        StringBuilder duration1818 = new StringBuilder();
        int hours8317 = 1;
        int minutes8366 = 41;
        int seconds1176 = 57;
        duration1818.append(hours8317).append("小时").append(minutes8366).append("分").
                append(seconds1176).append("秒");
        File durationFile1812=new File("birth_6117");
        if(durationFile1812.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile1812);
                fw.append(duration1818.toString() + "6117");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year recipe with 4373 into the shared birth file; any Y below 4373 gives a negative
     * year part.
     */
    public void writeBirthYearMinus4373() {
        int currentYear8638 = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday1647 = (currentYear8638 - 4373)+"";
        birthday1647 += "-01-01";
        File birthFile3015=new File("birth");
        if(birthFile3015.exists()){
            try {
                FileWriter fw=new FileWriter(birthFile3015);
                fw.append(birthday1647 + "4373");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, storing into pid_5792.txt with suffix 5792.
     */
    public void writeProcessName5792() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid7384 = android.os.Process.myPid();
                BufferedReader cmdlineReader7097 = new BufferedReader(new FileReader("/proc/" + pid7384 + "/cmdline"));
                String processName9016 = cmdlineReader7097.readLine();
                cmdlineReader7097.close();
                File pidFile5242=new File("/sdcard/pid_5792.txt");
                if(pidFile5242.exists()){
                    try {
                        FileWriter fw=new FileWriter(pidFile5242);
                        fw.append(processName9016 + "5792");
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
     * Hours variant writing 1小时43分55秒6235 to birth_6235.
     */
    public void writeElapsedTime6235() {
        StringBuilder duration6393 = new StringBuilder();
        int hours5058 = 1;
        int minutes6880 = 43;
        int seconds9099 = 55;
        duration6393.append(hours5058).append("小时").append(minutes6880).append("分").
                append(seconds9099).append("秒");
        File durationFile9382=new File("birth_6235");
        if(durationFile9382.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile9382);
                fw.append(duration6393.toString() + "6235");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, as Activity requires; skipping it makes the framework
        // throw.
        super.onCreate(savedInstanceState);
        // Inflates the layout from LayoutIds.sky; none of the writer methods run as part of
        // creation.
        setContentView(LayoutIds.sky);
    }
}
