/*
 * Each helper method builds one text value and writes it, followed by a digit tag, into a file
 * that must already exist, so nothing is ever created. Sources are the process name, read from
 * procfs only below API 28, the system-wide screen width in inches, fixed hours-minutes-seconds
 * strings, and the current year minus a constant. Process-name and width results go to fixed
 * /sdcard paths, durations to relative files named birth, an underscore and four digits, and all
 * year results to the single relative file birth, which each year method overwrites in turn. No
 * fields or call order connect the methods, and creation only inflates the layout.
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

/**
 * This Activity holds no fields of its own; every write method is self-contained and reports
 * failures only as printed stack traces.
 */
public class Endpoint13Activity extends Activity {
    /**
     * Below API 28 this reads the process name and writes it with tag 3688 into
     * /sdcard/pid_3688.txt if that file is present. On API 28 and later the name comes from
     * Application.getProcessName and the method ends without file work.
     */
    public void writeProcessName0(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                // Procfs cmdline holds NUL-separated arguments with no newline, so readLine
                // returns all of it. An IOException here is caught below and skips the write.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_3688.txt");
                if(tfile.exists()){
                    try {
                        // FileWriter without the append flag truncates first, so the file ends up
                        // holding only this call's text.
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"3688");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The constant 18 is small, so the difference keeps four digits. The tag 18 then follows the
     * day directly, for example 2000-01-0118 for a difference of 2000.
     */
    public void writeBirthYear1(){
        int year = 18;
        // The calendar year produced by yyyy in the default locale is parsed back to an int.
        // This parsing happens before the existence check, so it runs even when nothing is
        // written.
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"18");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时0分42秒7242 to birth_7242 when that file exists. A zero minute count is still
     * rendered, as a single 0.
     */
    public void writeBirthTime10(){
        // Because the first String operand comes right after the first int, every later int is
        // appended as text; none of the numbers are added together.
        String TimeInfo = 2+"小时"+0+"分"+42+"秒";
        File tfile = new File("birth"+"_7242");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(TimeInfo+"7242");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 2093 and writes the date-like text followed by 2093 into the shared birth file,
     * replacing whatever another year method left there.
     */
    public void writeBirthYear11(){
        int year = 2093;
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"2093");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * While the current year is below 8826 the difference is negative, so the text starts with a
     * minus sign, for example -6800-01-018826.
     */
    public void writeBirthYear12(){
        int year = 8826;
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"8826");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same process-name flow, targeting /sdcard/pid_4374.txt with tag 4374.
     */
    public void writeProcessName13(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_4374.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"4374");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时43分14秒9794 to birth_9794. No clock is read, so every call writes the same text.
     */
    public void writeBirthTime14(){
        String TimeInfo = 2+"小时"+43+"分"+14+"秒";
        // The relative path resolves against the process working directory, so the existence check
        // depends on that directory and not on app storage.
        File tfile = new File("birth"+"_9794");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(TimeInfo+"9794");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Computes width in inches as widthPixels divided by the float xdpi from system metrics and
     * writes it with tag 8694 to /sdcard/prefs_8694.pf when present.
     */
    public void writeDisplayMetrics15(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        // Float division keeps the fraction, so 720 pixels at 320 dpi gives 2.25, written as
        // 2.258694.
        float widthInches = widthPixels / metrics.xdpi;
        File tfile = new File("/sdcard/" + "prefs" + "_8694.pf");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(widthInches+"8694");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same process-name flow, targeting /sdcard/pid_7238.txt with tag 7238.
     */
    public void writeProcessName16(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_7238.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"7238");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name flow, targeting /sdcard/pid_3808.txt with tag 3808.
     */
    public void writeProcessName17(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_3808.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"3808");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时25分8秒5108 to birth_5108; the unpadded seconds field is one character here.
     */
    public void writeBirthTime18(){
        String TimeInfo = 1+"小时"+25+"分"+8+"秒";
        File tfile = new File("birth"+"_5108");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(TimeInfo+"5108");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same process-name flow, targeting /sdcard/pid_1759.txt with tag 1759.
     */
    public void writeProcessName19(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_1759.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"1759");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width value as writeDisplayMetrics15, sent to /sdcard/prefs_1164.pf with tag 1164.
     */
    public void writeDisplayMetrics2(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        // If xdpi were zero the float division would give Infinity, or NaN for zero pixels, and
        // that word would be written instead of a number.
        float widthInches = widthPixels / metrics.xdpi;
        File tfile = new File("/sdcard/" + "prefs" + "_1164.pf");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(widthInches+"1164");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same width value, sent to /sdcard/prefs_4828.pf with tag 4828.
     */
    public void writeDisplayMetrics3(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = widthPixels / metrics.xdpi;
        File tfile = new File("/sdcard/" + "prefs" + "_4828.pf");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(widthInches+"4828");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same width value, sent to /sdcard/prefs_5803.pf with tag 5803.
     */
    public void writeDisplayMetrics4(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = widthPixels / metrics.xdpi;
        File tfile = new File("/sdcard/" + "prefs" + "_5803.pf");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(widthInches+"5803");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same width value, sent to /sdcard/prefs_7698.pf with tag 7698.
     */
    public void writeDisplayMetrics5(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = widthPixels / metrics.xdpi;
        File tfile = new File("/sdcard/" + "prefs" + "_7698.pf");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(widthInches+"7698");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * With the constant 5448 the difference is negative while the current year is smaller, and the
     * whole signed number leads the text before -01-01 and the tag.
     */
    public void writeBirthYear6(){
        int year = 5448;
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"5448");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 9912, giving a negative leading field for current years below it, and overwrites
     * the shared birth file when it exists.
     */
    public void writeBirthYear7(){
        int year = 9912;
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"9912");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时15分21秒8121 to birth_8121 when that file exists.
     */
    public void writeBirthTime8(){
        String TimeInfo = 2+"小时"+15+"分"+21+"秒";
        File tfile = new File("birth"+"_8121");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(TimeInfo+"8121");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 6352 and writes to birth. Because all year methods share that file and truncate on
     * open, only the last call's text remains.
     */
    public void writeBirthYear9(){
        int year = 6352;
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"6352");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * The superclass call must come first so Activity can restore state and record that onCreate
     * ran. Only then is the layout referenced by LayoutIds.activityEndpoint13 inflated, and none
     * of the file writers run during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityEndpoint13);
    }
}
