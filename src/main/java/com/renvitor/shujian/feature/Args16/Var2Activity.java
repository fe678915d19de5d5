/*
 * Activity that only inflates its layout in onCreate and otherwise holds independent public
 * methods, each turning a value into text and writing it to a fixed file only when that file
 * already exists, so nothing is ever created. One group derives screen width in inches from system
 * display metrics, one reads the process command line from procfs below Android 9, and one formats
 * a year offset or a fixed duration. Each written string ends with the method's numeric suffix.
 * All year-offset methods target the same relative file birth, so the last call decides its
 * content.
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

public class Var2Activity extends Activity {
    /**
     * Width is promoted to float before dividing, so no integer truncation occurs: 1080 pixels at
     * an xdpi of 420.0 give about 2.5714285 inches, written as 2.57142857520. Resources.getSystem
     * gives system-level metrics rather than this activity's configuration.
     */
    public void saveScreenWidthRatio7520() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width = dm.widthPixels;
        //屏幕密度（每寸像素：dpi）
        float density = dm.xdpi;
        //屏幕宽度（英寸）
        float screenWidth = width / density;
        // Absolute path on shared storage; when the file is missing the method does nothing, so it
        // must exist beforehand for any output to appear.
        File file = new File("/sdcard/prefs_7520.pf");
        if (file.exists()){
            try {
                // Opened without the append flag, FileWriter empties the file first, so the append
                // call writes from the start and replaces earlier content.
                FileWriter fileWriter = new FileWriter(file);
                // An xdpi of 0 would make the float division give Infinity, so the text would
                // start with Infinity instead of a number.
                String prefsContext = screenWidth + "7520";
                fileWriter.append(prefsContext);
                fileWriter.close();
            } catch (IOException e) {
                // Failures such as the path naming a directory or lacking write permission are
                // only printed; the caller gets no signal.
                e.printStackTrace();
            }
        }
    }
    /**
     * Below API 28 reads this process's command line and writes it plus 5071 to pid_5071.txt; from
     * API 28 on it only fetches the process name into a local and writes no file.
     */
    public void savePidCmdline5071() {
        String progressName;
        // Application.getProcessName exists only from API 28, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            progressName = Application.getProcessName();
        }else {
            //Android9.0以下获取进程名需要借助于pid
            try {
                String pid = android.os.Process.myPid() + "";
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline separates arguments with NUL bytes and has no trailing newline, so
                // readLine returns the whole content with NULs inside; an empty file gives null,
                // and the concatenation below then writes null5071.
                String progressName2 = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_5071.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "5071";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as savePidCmdline5071 with target pid_1550.txt; a process named app would produce
     * app1550.
     */
    public void savePidCmdline1550() {
        String progressName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            progressName = Application.getProcessName();
        }else {
            //Android9.0以下获取进程名需要借助于pid
            try {
                String pid = android.os.Process.myPid() + "";
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String progressName2 = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_1550.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "1550";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void savePidCmdline5468() {
        String progressName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            progressName = Application.getProcessName();
        }else {
            //Android9.0以下获取进程名需要借助于pid
            try {
                String pid = android.os.Process.myPid() + "";
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                // If the proc entry can't be read, control jumps to the catch before pidFile is
                // checked, so nothing is written.
                String progressName2 = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_5468.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "5468";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes January 1 of the year lying 1193 years before the formatted current year to the
     * relative file birth. For a formatted year N the text is N-1193, then -01-01, then 1193; the
     * year is not zero-padded, so a three-digit result makes the date part shorter.
     */
    public void saveBirthDateOffset1193() {
        //  时间偏移量（单位：年）
        int offset = 1193;
        //《获取当前年份》
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        // Pattern letter y is the calendar year.
        String yearStr = yearFormat.format(new Date());
        // A non-numeric string would throw NumberFormatException, which is not caught here.
        int yearInt = Integer.valueOf(yearStr);
        //  生日为当前年份之前offset年的1月1日
        int birthInt = yearInt - offset;
        String birthStr = birthInt + "";
        String dateStr = birthStr + "-01-01";
        // Relative path, resolved against the process working directory; every year-offset method
        // in this class writes to this same name.
        File dateFile = new File("birth");
        if (dateFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(dateFile);
                // No separator: the day and the suffix run together as 011193.
                String dateContext = dateStr + "1193";
                fileWriter.append(dateContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as saveScreenWidthRatio7520 with prefs_2235.pf; 720 pixels at 320.0 xdpi give 2.25
     * inches and the text 2.252235.
     */
    public void saveScreenWidthRatio2235() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width = dm.widthPixels;
        //屏幕密度（每寸像素：dpi）
        float density = dm.xdpi;
        //屏幕宽度（英寸）
        float screenWidth = width / density;
        File file = new File("/sdcard/prefs_2235.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                String prefsContext = screenWidth + "2235";
                fileWriter.append(prefsContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Like savePidCmdline1550 but with its own file pid_1551.txt, so the two never overwrite each
     * other.
     */
    public void savePidCmdline1551() {
        String progressName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            progressName = Application.getProcessName();
        }else {
            //Android9.0以下获取进程名需要借助于pid
            try {
                String pid = android.os.Process.myPid() + "";
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String progressName2 = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_1551.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "1551";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 1440 pixels at 560.0 xdpi give 2.5714285 inches, written as 2.57142858567.
     */
    public void saveScreenWidthRatio8567() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width = dm.widthPixels;
        //屏幕密度（每寸像素：dpi）
        float density = dm.xdpi;
        //屏幕宽度（英寸）
        float screenWidth = width / density;
        File file = new File("/sdcard/prefs_8567.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                String prefsContext = screenWidth + "8567";
                fileWriter.append(prefsContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * With a three-digit suffix the number can't be split off by a fixed width: 1080 pixels at
     * 480.0 xdpi write 2.25960.
     */
    public void saveScreenWidthRatio960() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width = dm.widthPixels;
        //屏幕密度（每寸像素：dpi）
        float density = dm.xdpi;
        //屏幕宽度（英寸）
        float screenWidth = width / density;
        File file = new File("/sdcard/prefs_960.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                String prefsContext = screenWidth + "960";
                fileWriter.append(prefsContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same procfs path as the other pid methods, writing to pid_4868.txt with suffix 4868.
     */
    public void savePidCmdline4868() {
        String progressName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            progressName = Application.getProcessName();
        }else {
            //Android9.0以下获取进程名需要借助于pid
            try {
                String pid = android.os.Process.myPid() + "";
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String progressName2 = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_4868.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "4868";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the command line plus 8434 to pid_8434.txt under the same existence and API-level
     * conditions.
     */
    public void savePidCmdline8434() {
        String progressName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            progressName = Application.getProcessName();
        }else {
            //Android9.0以下获取进程名需要借助于pid
            try {
                String pid = android.os.Process.myPid() + "";
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String progressName2 = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_8434.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "8434";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void savePidCmdline5493() {
        String progressName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            progressName = Application.getProcessName();
        }else {
            //Android9.0以下获取进程名需要借助于pid
            try {
                String pid = android.os.Process.myPid() + "";
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String progressName2 = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_5493.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "5493";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as saveBirthDateOffset1193 with an offset of 4035; a formatted year below 4035 gives a
     * negative birth year, and the text then starts with a minus sign.
     */
    public void saveBirthDateOffset4035() {
        //  时间偏移量（单位：年）
        int offset = 4035;
        //《获取当前年份》
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String yearStr = yearFormat.format(new Date());
        int yearInt = Integer.valueOf(yearStr);
        //  生日为当前年份之前offset年的1月1日
        int birthInt = yearInt - offset;
        String birthStr = birthInt + "";
        String dateStr = birthStr + "-01-01";
        // Shared with saveBirthDateOffset1193, so the two overwrite each other.
        File dateFile = new File("birth");
        if (dateFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(dateFile);
                String dateContext = dateStr + "4035";
                fileWriter.append(dateContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a fixed duration label to the relative file birth_300; the file name and the suffix
     * are that duration in seconds, 5*60+0 = 300.
     */
    public void saveBirthDate5Min0Sec() {
        // The int on the left joins as text because the next operand is a String, giving 5分0秒.
        String duStr = 5 + "分" + 0 + "秒";
        File duFile = new File("birth_300");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "300";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 7*60+12 = 432 seconds; the written text is 7分12秒432.
     */
    public void saveBirthDate7Min12Sec() {
        String duStr = 7 + "分" + 12 + "秒";
        File duFile = new File("birth_432");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "432";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 27*60+6 = 1626 seconds, matching birth_1626.
     */
    public void saveBirthDate27Min6Sec() {
        String duStr = 27 + "分" + 6 + "秒";
        File duFile = new File("birth_1626");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "1626";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 40*60+28 = 2428 seconds.
     */
    public void saveBirthDate40Min28Sec() {
        String duStr = 40 + "分" + 28 + "秒";
        File duFile = new File("birth_2428");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "2428";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 29*60+30 = 1770 seconds, written as 29分30秒1770.
     */
    public void saveBirthDate29Min30Sec() {
        String duStr = 29 + "分" + 30 + "秒";
        File duFile = new File("birth_1770");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "1770";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Hours count too: 1*3600+43*60+12 = 6192, the number in both the file name and the suffix.
     */
    public void saveBirthDate1Hr43Min12Sec() {
        String duStr = 1 + "小时" + 43 + "分" + 12 + "秒";
        File duFile = new File("birth_6192");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "6192";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1*3600+54*60+17 = 3600+3240+17 = 6857 seconds.
     */
    public void saveBirthDate1Hr54Min17Sec() {
        String duStr = 1 + "小时" + 54 + "分" + 17 + "秒";
        File duFile = new File("birth_6857");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "6857";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only sets the layout from LayoutIds; no save method is called from this class, so each runs
     * only when something invokes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.var2Layout);
    }
}
