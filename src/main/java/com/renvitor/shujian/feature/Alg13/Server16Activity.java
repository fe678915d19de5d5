/*
 * Writes small strings to files only if those files already exist: a shifted year, a fixed time
 * text, the screen width in inches, or this process's name, each followed by a number. Every
 * method works on its own: it computes a string, tests File.exists(), writes through a new
 * FileWriter, and reports any IOException with printStackTrace instead of throwing. There are no
 * fields and no calls between methods. onCreate only installs the layout, so a write happens only
 * when an outside caller invokes one of the methods.
 */
package com.renvitor.shujian.feature.Alg13;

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

public class Server16Activity extends Activity {
    /**
     * Gets the current process name and, on the /proc path, writes it to /sdcard/pid_4059.txt when
     * that file exists.
     */
    public void writeProcessNameFirst() {
        // Application.getProcessName needs API level 28 or later. Earlier releases take the else
        // branch, which reads /proc.
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            int iPid = android.os.Process.myPid();
            try {
                // cmdline holds NUL-separated arguments and no newline, so readLine returns the
                // file's whole content. It returns null if the file is empty, and the text written
                // is then "null4059".
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_4059.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        // FileWriter(File) truncates the existing file, so after this append the
                        // file holds just the name and suffix.
                        fileWriter.append(name + "4059");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                // Handles FileNotFoundException for an absent /proc entry and any read error,
                // printing it and returning normally.
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioFirst() {
        // System resources give metrics that do not depend on this activity's configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        // The cast makes the division floating point. Width in pixels divided by horizontal dpi
        // gives inches, for example 720 / 320 = 2.25.
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_4619.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                // The suffix is glued directly after the float text, so 2.25 becomes 2.254619.
                fileWriter.append(screenRat + "4619");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeThird() {
        // Fixed literal text: 2小时30分25秒 (hours, minutes, seconds), then 9025, written to the
        // relative file birth_9025.
        String info = (2 + "小时") + (30 + "分") + (25 + "秒");
        // A relative path resolves against the process working directory. The file is only written
        // if it already exists, because nothing creates it.
        File boxes = new File("birth_9025");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(info + "9025");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant that targets /sdcard/pid_7790.txt with suffix 7790.
     */
    public void writeProcessNameFourth() {
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            int iPid = android.os.Process.myPid();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_7790.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        fileWriter.append(name + "7790");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant whose suffix is only three digits: /sdcard/pid_106.txt receives the
     * name followed by 106.
     */
    public void writeProcessNameFifth() {
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            int iPid = android.os.Process.myPid();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_106.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        fileWriter.append(name + "106");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearThird() {
        // Integer.valueOf parses the four-digit year text that SimpleDateFormat produces from the
        // current date.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // The subtraction runs before the string join because evaluation goes left to right. Any
        // year below 3758 gives a negative value.
        String friendType = year- 3758 + "";
        String friendAge = friendType+"-01-01";
        // All writeBirthYear methods share this relative "birth" file, so each call replaces
        // whatever the previous one left.
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(friendweightFile);
                fileWriter.append(friendAge + "3758");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_5919.pf with suffix 5919.
     */
    public void writeScreenRatioFourth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_5919.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "5919");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeFourth() {
        // This uptime text has no hour field, so birth_1969 receives 32分49秒1969.
        String info = (32 + "分") + (49 + "秒");
        File boxes = new File("birth_1969");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(info + "1969");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_3504.pf with suffix 3504.
     */
    public void writeScreenRatioFifth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_3504.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "3504");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant that targets /sdcard/pid_9261.txt with suffix 9261.
     */
    public void writeProcessNameSixth() {
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            int iPid = android.os.Process.myPid();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_9261.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        fileWriter.append(name + "9261");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_4771.pf with suffix 4771.
     */
    public void writeScreenRatioSixth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_4771.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "4771");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_7494.pf with suffix 7494.
     */
    public void writeScreenRatioSeventh() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_7494.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "7494");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_7893.pf with suffix 7893.
     */
    public void writeScreenRatioSecond() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_7893.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "7893");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_8648.pf with suffix 8648.
     */
    public void writeScreenRatioThird() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_8648.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "8648");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeFirst() {
        // The zero minutes are still written as a number, so birth_7217 receives 2小时0分17秒7217.
        String info = (2 + "小时") + (0 + "分") + (17 + "秒");
        File boxes = new File("birth_7217");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(info + "7217");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant that uses 6422 for both the offset and the suffix and writes over the
     * shared "birth" file.
     */
    public void writeBirthYearFirst() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String friendType = year- 6422 + "";
        String friendAge = friendType+"-01-01";
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(friendweightFile);
                fileWriter.append(friendAge + "6422");
                fileWriter.close();
            } catch (IOException e) {
                // The exception is printed and swallowed, so callers cannot tell whether anything
                // was written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant that targets /sdcard/pid_2907.txt with suffix 2907.
     */
    public void writeProcessNameSecond() {
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            int iPid = android.os.Process.myPid();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_2907.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        fileWriter.append(name + "2907");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeSecond() {
        // Fixed text 2小时26分19秒 followed by 8779, written to birth_8779 if it exists.
        String info = (2 + "小时") + (26 + "分") + (19 + "秒");
        File boxes = new File("birth_8779");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(info + "8779");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant that targets /sdcard/pid_4857.txt with suffix 4857.
     */
    public void writeProcessNameThird() {
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            int iPid = android.os.Process.myPid();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_4857.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        fileWriter.append(name + "4857");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant that uses 7236 for both the offset and the suffix. Every year below 7236
     * gives a negative leading number.
     */
    public void writeBirthYearSecond() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String friendType = year- 7236 + "";
        String friendAge = friendType+"-01-01";
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(friendweightFile);
                fileWriter.append(friendAge + "7236");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate; skipping it makes Activity throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Sets the layout from LayoutIds.activityServer16. None of the write methods are called
        // here.
        setContentView(LayoutIds.activityServer16);
    }
}
