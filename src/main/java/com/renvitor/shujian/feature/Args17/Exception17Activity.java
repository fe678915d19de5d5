/*
 * Turns the process name, the current year minus a fixed offset, fixed hour/minute/second literals
 * and the system screen width in inches into strings, and writes each string to a file only if
 * that file already exists. Every method works independently: it builds its value, checks
 * File.exists(), opens a FileWriter that replaces the contents, and appends the value followed by
 * the method's number. The birth-year methods all write the same relative "birth" file, so the
 * last one called wins. The activity's onCreate just sets its layout and triggers none of this.
 */
package com.renvitor.shujian.feature.Args17;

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

public class Exception17Activity extends Activity {

    /**
     * Only devices below API 28 reach the write; from 28 on, the name is fetched through
     * Application.getProcessName() and then discarded.
     */
    public void writeProcessNameFileA() {
        String processName = "";
        if(Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }else{
            BufferedReader bfr;
            try{
                int pid = android.os.Process.myPid();
                // Reading /proc/<own pid>/cmdline gives the process's command line; readLine stops
                // at the first line break and yields null on an empty file.
                bfr = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bfr.readLine();
                bfr.close();
                File f = new File("/sdcard/pid_6724.txt");
                // Skips the write unless /sdcard/pid_6724.txt already exists, so the file is never
                // created here.
                if(f.exists()){
                    try {
                        FileWriter fw = new FileWriter(f);
                        // Concatenation gives, e.g., "app6724", or "null6724" when readLine
                        // returned null.
                        fw.append(processName+6724);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 8045 from the current year and writes "<year>-01-01" plus "8045" to the relative
     * file "birth".
     */
    public void writeBirthYearFileA() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        // Below year 8045 the result is negative, e.g. a parsed value of 1000 gives -7045, so the
        // text reads "-7045-01-01".
        int targetYear = currentYear - 8045;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                // The offset is glued to the day, giving text such as "-7045-01-018045"; existing
                // contents are replaced.
                fw.append(birthday+8045);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 6247, sharing the "birth" file.
     */
    public void writeBirthYearLogA() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 6247;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+6247);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 3527; a four-digit current year still gives a negative result
     * here.
     */
    public void writeBirthYearBackupA() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 3527;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+3527);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process-name variant for /sdcard/pid_4012.txt with suffix 4012, pre-API-28 only.
     */
    public void writeProcessNameCopyA() {
        String processName = "";
        if(Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }else{
            BufferedReader bfr;
            try{
                int pid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bfr.readLine();
                bfr.close();
                File f = new File("/sdcard/pid_4012.txt");
                if(f.exists()){
                    try {
                        FileWriter fw = new FileWriter(f);
                        fw.append(processName+4012);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the system screen width in inches to /sdcard/prefs_4162.pf when it exists.
     */
    public void writeDisplayWidthFileA() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is in float: 1440 px at 560 dpi
        // gives about 2.5714.
        float width = metrics.widthPixels/metrics.xdpi;
        File f = new File("/sdcard/prefs_4162.pf");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(width+"4162");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 9679, shared "birth" file.
     */
    public void writeBirthYearCacheA() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 9679;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+9679);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores "2小时26分23秒8783" (2 h 26 min 23 s plus the suffix) in "birth_8783" when present.
     */
    public void writeDurationTraceA() {
        String time = 2 + "小时" +  26 + "分" + 23 + "秒";
        File f = new File("birth_8783");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                // FileWriter(File) truncates, so repeated calls leave exactly one copy of the
                // string.
                fw.append(time+8783);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores "2小时14分1秒8041"; the 1 second is not zero-padded.
     */
    public void writeDurationStampA() {
        String time = 2 + "小时" +  14 + "分" + 1 + "秒";
        File f = new File("birth_8041");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+8041);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same inches value as writeDisplayWidthFileA, stored with suffix "3370" in
     * /sdcard/prefs_3370.pf.
     */
    public void writeDisplayDensityFileA() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Despite the name, this is physical width in inches, not a scale factor; an xdpi of 0
        // would yield Infinity.
        float density = metrics.widthPixels/metrics.xdpi;
        File f = new File("/sdcard/prefs_3370.pf");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(density+"3370");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Inches variant for /sdcard/prefs_4638.pf with suffix "4638".
     */
    public void writeDisplayMetricsFileA() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;
        File f = new File("/sdcard/prefs_4638.pf");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(density+"4638");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Inches variant for /sdcard/prefs_7655.pf with suffix "7655".
     */
    public void writeDisplayTrailFileA() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float width = metrics.widthPixels/metrics.xdpi;
        File f = new File("/sdcard/prefs_7655.pf");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(width+"7655");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores "2小时6分36秒7596" in the relative file "birth_7596".
     */
    public void writeDurationNoteA() {
        String time = 2 + "小时" +  6 + "分" + 36 + "秒";
        File f = new File("birth_7596");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+7596);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process-name variant for /sdcard/pid_6186.txt, pre-API-28 only.
     */
    public void writeProcessNameDumpA() {
        String processName = "";
        if(Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }else{
            BufferedReader bfr;
            try{
                int pid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bfr.readLine();
                bfr.close();
                File f = new File("/sdcard/pid_6186.txt");
                if(f.exists()){
                    try {
                        FileWriter fw = new FileWriter(f);
                        fw.append(processName+6186);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 8265, shared "birth" file.
     */
    public void writeBirthYearRecordA() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 8265;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+8265);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration without an hour part: "48分5秒2885" into "birth_2885".
     */
    public void writeDurationReportA() {
        String time = 48 + "分" + 5 + "秒";
        File f = new File("birth_2885");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+2885);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 5294, shared "birth" file.
     */
    public void writeBirthYearHistoryA() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 5294;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+5294);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores "1小时49分24秒6564" in "birth_6564" when it exists.
     */
    public void writeDurationDetailA() {
        String time = 1 + "小时" +  49 + "分" + 24 + "秒";
        File f = new File("birth_6564");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+6564);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores "1小时55分13秒6913" in "birth_6913" when it exists.
     */
    public void writeDurationLogA() {
        String time = 1 + "小时" +  55 + "分" + 13 + "秒";
        File f = new File("birth_6913");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+6913);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Process-name variant for /sdcard/pid_3065.txt with suffix 3065, pre-API-28 only.
     */
    public void writeProcessNameFileB() {
        String processName = "";
        if(Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }else{
            BufferedReader bfr;
            try{
                int pid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bfr.readLine();
                bfr.close();
                File f = new File("/sdcard/pid_3065.txt");
                if(f.exists()){
                    try {
                        FileWriter fw = new FileWriter(f);
                        fw.append(processName+3065);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Inflates LayoutIds.exception17Layout and nothing more; none of the write methods run unless
     * called from elsewhere.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.exception17Layout);
    }
}
