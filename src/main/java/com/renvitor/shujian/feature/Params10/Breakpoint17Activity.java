/*
 * Activity that inflates activity_breakpoint17 in onCreate and carries the same four kinds of
 * standalone file writers as Bin13Activity, each with its own numeric suffix built into both the
 * path and the written text. Duration writers format fixed hour/minute/second values, and year
 * writers subtract a constant from the current year and all share the relative file birth. Density
 * writers store the screen width in inches under /sdcard, and process writers copy
 * /proc/<pid>/cmdline below API 28. Each writer needs its target file to exist beforehand, returns
 * nothing and only prints IOExceptions. No method depends on another or on any field.
 */
package com.renvitor.shujian.feature.Params10;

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

public class Breakpoint17Activity extends Activity {

    /**
     * Screen width in inches (widthPixels / xdpi) written to /sdcard/prefs_9541.pf; 1440 px at 560
     * xdpi gives about 2.5714285, and the suffix is glued straight onto the float's digits.
     */
    public void writeScreenDensityToPrefs9541(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9541.pf");
        if (file.exists()) {
            try {
                // Opening without the append flag empties the existing file first.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "9541");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "26分23秒1583" to birth_1583 when that file exists.
     */
    public void writeDurationToBirthFile1583(){
        StringBuilder sb = new StringBuilder();
        sb.append(26).append("分").append(23).append("秒");
        String value = sb.toString();
        File file = new File("birth_1583");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "1583");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * On API 28 and later only the process name is fetched into a local and the method ends;
     * earlier versions read procfs and write to /sdcard/pid_8290.txt.
     */
    public void writeProcessCmdlineToPidFile8290(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                // cmdline arguments are NUL-separated rather than line-separated, so readLine
                // normally returns the whole content; an empty read gives null and the text
                // "null8290".
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_8290.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "8290");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Hour form: builds "1小时31分48秒" and writes it with suffix 5508 to birth_5508.
     */
    public void writeDurationToBirthFile5508(){
        StringBuilder sb = new StringBuilder();
        sb.append(1).append("小时").append(31).append("分").append(48).append("秒");
        String value = sb.toString();
        File file = new File("birth_5508");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "5508");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Minute form "54分36秒" with suffix 3276 on birth_3276.
     */
    public void writeDurationToBirthFile3276(){
        StringBuilder sb = new StringBuilder();
        sb.append(54).append("分").append(36).append("秒");
        String value = sb.toString();
        File file = new File("birth_3276");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "3276");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Hour form "2小时30分34秒" for birth_9034; StringBuilder.append(int) renders each number in plain
     * decimal without padding, so 5 minutes would appear as 5, not 05.
     */
    public void writeDurationToBirthFile9034(){
        StringBuilder sb = new StringBuilder();
        sb.append(2).append("小时").append(30).append("分").append(34).append("秒");
        String value = sb.toString();
        File file = new File("birth_9034");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "9034");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line variant for /sdcard/pid_3883.txt; both a read failure and a write failure end
     * in a printed stack trace.
     */
    public void writeProcessCmdlineToPidFile3883(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_3883.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "3883");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year offset with 5447 on the shared birth file: a year of 6000 gives "553-01-015447".
     */
    public void writeYearOffsetToBirthFile5447(){
        String value = "";
        int yearNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        value += (yearNow - 5447);
        value +="-01-01";
        File file = new File("birth");
        // If birth is absent, nothing is created and the computed date string is dropped.
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5447");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Hour form "1小时17分53秒" plus 4673 for birth_4673.
     */
    public void writeDurationToBirthFile4673(){
        StringBuilder sb = new StringBuilder();
        sb.append(1).append("小时").append(17).append("分").append(53).append("秒");
        String value = sb.toString();
        File file = new File("birth_4673");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "4673");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Hour form "1小时35分25秒" plus 5725 for birth_5725.
     */
    public void writeDurationToBirthFile5725(){
        StringBuilder sb = new StringBuilder();
        sb.append(1).append("小时").append(35).append("分").append(25).append("秒");
        String value = sb.toString();
        File file = new File("birth_5725");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "5725");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Minute form "49分35秒" plus 2975 for birth_2975.
     */
    public void writeDurationToBirthFile2975(){
        StringBuilder sb = new StringBuilder();
        sb.append(49).append("分").append(35).append("秒");
        String value = sb.toString();
        File file = new File("birth_2975");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "2975");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year offset with 8703; any current year below 8703 makes the leading number negative, so a
     * year of 8000 gives "-703-01-018703".
     */
    public void writeYearOffsetToBirthFile8703(){
        String value = "";
        int yearNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        value += (yearNow - 8703);
        value +="-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "8703");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen width in inches to /sdcard/prefs_6684.pf with suffix 6684.
     */
    public void writeScreenDensityToPrefs6684(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6684.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "6684");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line variant for /sdcard/pid_8010.txt; myPid returns this process's id, so the
     * procfs path always points at the calling process.
     */
    public void writeProcessCmdlineToPidFile8010(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_8010.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "8010");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year offset with 5227 on the shared birth file; each year writer truncates birth on opening,
     * so when two run in a row the later one wins.
     */
    public void writeYearOffsetToBirthFile5227(){
        String value = "";
        int yearNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        value += (yearNow - 5227);
        value +="-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5227");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Hour form "1小时54分32秒" plus 6872 for birth_6872.
     */
    public void writeDurationToBirthFile6872(){
        StringBuilder sb = new StringBuilder();
        sb.append(1).append("小时").append(54).append("分").append(32).append("秒");
        String value = sb.toString();
        File file = new File("birth_6872");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "6872");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line variant with suffix 5612; the procfs reader is opened before the existence
     * check, so /proc is read even when /sdcard/pid_5612.txt is missing.
     */
    public void writeProcessCmdlineToPidFile5612(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_5612.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "5612");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line variant for /sdcard/pid_8636.txt, with the same API 28 cut-off.
     */
    public void writeProcessCmdlineToPidFile8636(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_8636.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "8636");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line variant for /sdcard/pid_6690.txt; the nested try reports a write failure
     * separately from a procfs read failure.
     */
    public void writeProcessCmdlineToPidFile6690(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6690.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "6690");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line variant with suffix 3314; on API 28 and above the fetched name never leaves the
     * method.
     */
    public void writeProcessCmdlineToPidFile3314(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_3314.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "3314");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the content view only; the writer methods need an outside caller.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_breakpoint17);

    }
}
