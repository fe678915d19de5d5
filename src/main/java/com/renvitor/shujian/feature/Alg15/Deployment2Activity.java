/*
 * Formats fixed durations, a year derived from the current date, the physical screen width or the
 * process command line into strings, and overwrites pre-existing files with them. Each text ends
 * with the number that ends the method's name. The methods are independent, take no arguments and
 * keep no fields. All the birth-year methods share the relative file birth, so their order of
 * calls decides what it holds. The other methods each own a distinct file. Missing files are never
 * created, and every IOException is printed and then ignored.
 */
package com.renvitor.shujian.feature.Alg15;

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
 * An Activity whose lifecycle work is limited to inflating its layout; the write methods must be
 * called explicitly on an instance.
 */
public class Deployment2Activity extends Activity {

    /**
     * Hour-less duration text: minute 34 and second 40 give 34分40秒2080 in birth_2080.
     */
    public void writeElapsedTime2080() {
        String birth = "";
        int minute = 34;
        int second = 40;
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        // Resolved against the working directory; the write happens only if the file already
        // exists.
        File f = new File("birth_2080");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                fw.append(birth + "2080");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts the fixed age 3574 from the parsed current year and writes a January 1 date
     * followed by the age. A formatted year of 4000 gives 426-01-013574.
     */
    public void writeBirthYearFile3574() {
        String name = "";
        int age = 3574;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                // The new FileWriter has already truncated the file, so only this one string
                // remains.
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below Android P, reads the procfs command line and overwrites /sdcard/pid_8175.txt with it
     * plus 8175. From P onward only the platform name call runs.
     */
    public void writeProcessCmdline8175() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Procfs separates arguments with NUL bytes, not newlines, so one readLine returns
                // the whole command line; an empty file gives null, which is written as null8175.
                String processName = reader.readLine();
                reader.close();

                File logFile = new File("/sdcard/pid_8175.txt");
                if (logFile.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(logFile);
                        fileWriter.append(processName + "8175");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Any IOException from opening or reading the procfs file lands here, skipping the
                // log-file check.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same birth-year pattern with age 5540; a smaller formatted year yields a negative year, kept
     * with its minus sign.
     */
    public void writeBirthYearFile5540() {
        String name = "";
        int age = 5540;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 43分46秒2626 to birth_2626 when that file exists.
     */
    public void writeElapsedTime2626() {
        String birth = "";
        int minute = 43;
        int second = 46;
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        File f = new File("birth_2626");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                fw.append(birth + "2626");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Age 4211; this overwrites whatever another birth-year method left in the shared birth file.
     */
    public void writeBirthYearFile4211() {
        String name = "";
        int age = 4211;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the other process methods, with /sdcard/pid_8793.txt and suffix 8793.
     */
    public void writeProcessCmdline8793() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                File logFile = new File("/sdcard/pid_8793.txt");
                if (logFile.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(logFile);
                        fileWriter.append(processName + "8793");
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
     * Values are not zero-padded, so minute 5 and second 24 give 5分24秒324.
     */
    public void writeElapsedTime324() {
        String birth = "";
        int minute = 5;
        int second = 24;
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        File f = new File("birth_324");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                fw.append(birth + "324");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the int pixel width by the float horizontal dpi, so the result is a float in inches.
     * 1080 pixels at 360 dpi gives 3.0, and the text is 3.01628.
     */
    public void writeDisplayMetrics1628() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInInches = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_1628.pf");

        // A missing prefs file means nothing is written; an existing one is truncated when the
        // FileWriter opens it.
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInInches + "1628");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Age 4729, with the age appended directly after -01-01.
     */
    public void writeBirthYearFile4729() {
        String name = "";
        int age = 4729;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width computation with suffix 2670. An xdpi of zero yields Infinity under float division,
     * written as Infinity2670.
     */
    public void writeDisplayMetrics2670() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInInches = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_2670.pf");

        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInInches + "2670");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Includes hours, writing 2小时26分21秒8781 to birth_8781.
     */
    public void writeElapsedTime8781() {
        String birth = "";
        int hour = 2;
        int minute = 26;
        int second = 21;
        birth += hour;
        birth += "小时";
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        File f = new File("birth_8781");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                fw.append(birth + "8781");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, written to prefs_7562.pf.
     */
    public void writeDisplayMetrics7562() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInInches = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_7562.pf");

        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInInches + "7562");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A small age keeps the year positive: a formatted year of 1000 gives 69-01-01931.
     */
    public void writeBirthYearFile931() {
        String name = "";
        int age = 931;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时46分59秒6419 to birth_6419.
     */
    public void writeElapsedTime6419() {
        String birth = "";
        int hour = 1;
        int minute = 46;
        int second = 59;
        birth += hour;
        birth += "小时";
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        File f = new File("birth_6419");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                fw.append(birth + "6419");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Age 5211, sharing the birth file with all other birth-year methods.
     */
    public void writeBirthYearFile5211() {
        String name = "";
        int age = 5211;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Age 623; a formatted year of 1000 yields 377-01-01623.
     */
    public void writeBirthYearFile623() {
        String name = "";
        int age = 623;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Procfs read and write for pid_9594.txt, again only below Android P.
     */
    public void writeProcessCmdline9594() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                File logFile = new File("/sdcard/pid_9594.txt");
                if (logFile.exists()) {

                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(logFile);
                        fileWriter.append(processName + "9594");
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
     * Minute and second only: 29分53秒1793 goes to birth_1793.
     */
    public void writeElapsedTime1793() {
        String birth = "";
        int minute = 29;
        int second = 53;
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        File f = new File("birth_1793");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                fw.append(birth + "1793");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches text with suffix 9658, written only if prefs_9658.pf exists.
     */
    public void writeDisplayMetrics9658() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInInches = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_9658.pf");

        if (file.exists()) {

            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInInches + "9658");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; none of the write methods run here.
        setContentView(LayoutIds.activityDeployment2);
    }
}
