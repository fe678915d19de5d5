/*
 * Activity that inflates its own layout in onCreate and exposes public methods that each format
 * one value and overwrite a fixed file with it, provided that file already exists. The values are
 * the default display's width in inches, a year-01-01 string derived from the current year, and a
 * fixed duration written with Chinese hour, minute and second units. Below API 28 they also
 * include the process name read from procfs. Each method appends its own number as a text suffix.
 * Date and year methods all target the same relative file "birth", so the result depends on call
 * order; all other methods use distinct paths.
 */
package com.renvitor.shujian.feature.New119;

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
 * Stateless apart from what Activity inherits; no method depends on another having run first, and
 * IOExceptions are printed, never propagated.
 */
public class New15Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LayoutIds.activityNew15 is the only resource this activity loads.
        setContentView(LayoutIds.activityNew15);
    }

    /**
     * Reads the process name only on platforms below API 28 and writes it with suffix 2674 to
     * /sdcard/pid_2674.txt.
     */
    public void writeProcessNameToFile(){
        // Build.VERSION_CODES.P is API level 28, where Application.getProcessName was added; below
        // it the name comes from procfs instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                // The pid of the running process selects its own entry under /proc.
                int pid = android.os.Process.myPid();
                // cmdline separates arguments with NUL bytes and has no newline, so the single
                // readLine takes the entire file.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Null if the file is empty; concatenation then yields "null2674".
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2674.txt");
                // Nothing is created: if the target is missing, the read above is the only effect.
                if (file.exists()){
                    try {
                        // Opens without append mode, truncating the file before writing.
                        FileWriter writer = new FileWriter(file);
                        // The int is concatenated as text, so a name "app" is written as
                        // "app2674".
                        writer.append(processName +2674);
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
     * Fixed text "2小时45分43秒" plus suffix 9943 to the relative file "birth_9943".
     */
    public void writeDurationToLog(){
        String hour = 2 +"小时";
        String minute = 45 +"分";
        String second = 43 +"秒";
        // Built in hour, minute, second order; all three pieces are literals, so the output never
        // changes between calls.
        String duration = hour+minute+second;
        // Relative to the process's working directory, like every "birth" path in this class.
        File file = new File("birth_9943");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // Written text: "2小时45分43秒9943".
                writer.append(duration +9943);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same shape with 2 hours 41 minutes 42 seconds and suffix 9702, to "birth_9702".
     */
    public void writeDurationToRecord(){
        String hour = 2 +"小时";
        String minute = 41 +"分";
        String second = 42 +"秒";
        String duration = hour+minute+second;
        File file = new File("birth_9702");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration +9702);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1 hour 54 minutes 20 seconds with suffix 6860, to "birth_6860".
     */
    public void writeDurationToHistory(){
        String hour = 1 +"小时";
        String minute = 54 +"分";
        String second = 20 +"秒";
        String duration = hour+minute+second;
        File file = new File("birth_6860");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration +6860);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Physical screen width in inches, suffixed with "6194", written to /sdcard/prefs_6194.pf when
     * that file exists.
     */
    public void writeScreenMetricsToHistory(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Resources.getSystem reports the default display metrics, independent of this activity's
        // configuration; the int-by-float division gives a float, e.g. 720 px at 320 dpi is 2.25.
        float size = dm.widthPixels / dm.xdpi;
        // Absolute path on shared storage; if the file cannot be opened for writing, FileWriter
        // throws an IOException that is caught below.
        File file = new File("/sdcard/prefs_6194.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // Textual suffix: 2.25 becomes "2.256194".
                writer.append(size +"6194");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches with suffix "9722" to /sdcard/prefs_9722.pf.
     */
    public void writeScreenMetricsToRecord(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float size = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9722.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(size +"9722");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name with suffix 9218 to /sdcard/pid_9218.txt, only below API 28.
     */
    public void writeProcessNameToRecord(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9218.txt");
                if (file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName +9218);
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
     * Writes the current year minus 7069 as a year-01-01 string to the shared "birth" file.
     */
    public void writeBirthDateToRecord(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // "yyyy" is the calendar year in the default locale; Integer.valueOf parses those
        // digits, and the subtraction gives a negative value while the current year is below 7069.
        int year = Integer.valueOf(format.format(new Date()))-7069;
        // The leading empty string keeps the rest as string concatenation; a year value of -5069
        // yields "-5069-01-01".
        String date = year + "" +"-"+"01"+"-01";
        // Same path as every birth-date and birth-year method here, so each call overwrites the
        // others' output.
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // Final text for that example: "-5069-01-017069".
                writer.append(date +7069);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name with suffix 7293 to /sdcard/pid_7293.txt, only below API 28.
     */
    public void writeProcessNameToHistory(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7293.txt");
                if (file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName +7293);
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
     * Screen width in inches with suffix "6874" to /sdcard/prefs_6874.pf.
     */
    public void writeScreenMetricsToArchive(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float size = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6874.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(size +"6874");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches to /sdcard/prefs_248.pf; the suffix is three digits here.
     */
    public void writeScreenMetricsToBackup(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float size = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_248.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // A width of 2.25 would be written as "2.25248".
                writer.append(size +"248");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name with suffix 3646 to /sdcard/pid_3646.txt, only below API 28.
     */
    public void writeProcessNameToBackup(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3646.txt");
                if (file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName +3646);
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
     * Offset and suffix 7191, written to "birth".
     */
    public void writeBirthDateToLog(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()))-7191;
        String date = year + "" +"-"+"01"+"-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(date +7191);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name with suffix 4291 to /sdcard/pid_4291.txt, only below API 28.
     */
    public void writeProcessNameToLogFile(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4291.txt");
                if (file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName +4291);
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
     * Offset and suffix 9571, written to "birth"; the year is negative for any current year below
     * 9571.
     */
    public void writeBirthYearToLog(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()))-9571;
        String date = year + "" +"-"+"01"+"-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(date +9571);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 6958, written to "birth".
     */
    public void writeBirthYearToArchive(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()))-6958;
        String date = year + "" +"-"+"01"+"-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(date +6958);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same form with a much smaller offset and suffix of 370, written to "birth".
     */
    public void writeBirthYearShortToFile(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // Subtracting 370 leaves a positive result for any current year above 370, so unlike the
        // larger offsets no minus sign appears.
        int year = Integer.valueOf(format.format(new Date()))-370;
        String date = year + "" +"-"+"01"+"-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(date +370);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only minutes and seconds, "3分42秒", plus suffix 222, to "birth_222".
     */
    public void writeShortDurationToFile(){
        String minute = 3 +"分";
        String second = 42 +"秒";
        // No hour part, unlike the other duration methods.
        String duration = minute+second;
        File file = new File("birth_222");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // Written text: "3分42秒222".
                writer.append(duration +222);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name with suffix 633 to /sdcard/pid_633.txt, only below API 28.
     */
    public void writeProcessNameToArchive(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_633.txt");
                if (file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName +633);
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
     * 1 hour 33 minutes 39 seconds with suffix 5619, written to "birth_5619" only if that file
     * already exists.
     */
    public void writeDurationToArchive(){
        String hour = 1 +"小时";
        String minute = 33 +"分";
        String second = 39 +"秒";
        String duration = hour+minute+second;
        File file = new File("birth_5619");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration +5619);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
