/*
 * Activity that sets its layout in onCreate and carries standalone public methods with no shared
 * fields: each computes a short text and writes it to a hard-coded file, but only if that file
 * exists already. Screen-width methods divide pixel width by horizontal dpi, pid methods read the
 * process cmdline from procfs before Android 9, and birth-date methods format a year offset or a
 * fixed duration. The numeric suffix of each method name is appended to its output. The three
 * year-offset methods share the relative file birth, so they overwrite one another in call order.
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

public class Virtualization10Activity extends Activity {
    /**
     * Before API 28 reads this process's command line and writes it plus 4243 to pid_4243.txt; on
     * API 28 and later the name goes into a local only and no file is written.
     */
    public void savePidCmdline4243() {
        String progressName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            progressName = Application.getProcessName();
        }else {
            //Android9.0以下获取进程名需要借助于pid
            try {
                String pid = android.os.Process.myPid() + "";
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops only at a newline or end of file, and cmdline uses NUL separators
                // without a newline, so all arguments come back as one string; an empty cmdline
                // gives null and the text null4243.
                String progressName2 = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_4243.txt");
                // A missing file means no write; the method never creates pid_4243.txt.
                if (pidFile.exists()) {
                    // Without the append flag FileWriter truncates the file, so after this call it
                    // holds only the new text.
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "4243";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                // IOExceptions from opening or reading are printed and swallowed.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as savePidCmdline4243 but for pid_2068.txt; a process named app writes app2068.
     */
    public void savePidCmdline2068() {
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
                File pidFile = new File("/sdcard/pid_2068.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "2068";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes to pid_1229.txt with suffix 1229 under the same API-level and existence rules.
     */
    public void savePidCmdline1229() {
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
                File pidFile = new File("/sdcard/pid_1229.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "1229";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * pid_5026.txt with suffix 5026; each pid method has its own file, so none overwrites another.
     */
    public void savePidCmdline5026() {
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
                File pidFile = new File("/sdcard/pid_5026.txt");
                if (pidFile.exists()) {
                    FileWriter fileWriterpid = new FileWriter(pidFile);
                    String progressNameContext = progressName2 + "5026";
                    fileWriterpid.append(progressNameContext);
                    fileWriterpid.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen width in inches from the system display metrics, written with suffix 1637 to
     * prefs_1637.pf if that file exists. The int width is widened to float before dividing: 1080
     * pixels at 420.0 xdpi give 2.5714285, written as 2.57142851637.
     */
    public void saveScreenWidthRatio1637() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width = dm.widthPixels;
        //屏幕密度（每寸像素：dpi）
        float density = dm.xdpi;
        //屏幕宽度（英寸）
        float screenWidth = width / density;
        // Absolute path; no file is created when it is absent.
        File file = new File("/sdcard/prefs_1637.pf");
        if (file.exists()){
            try {
                // Errors opening the file, such as a directory at this path, land in the catch
                // below.
                FileWriter fileWriter = new FileWriter(file);
                String prefsContext = screenWidth + "1637";
                fileWriter.append(prefsContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Formats January 1 of the year 3453 years before the formatted current year and writes it
     * plus 3453 to the relative file birth.
     */
    public void saveBirthDateOffset3453() {
        //  时间偏移量（单位：年）
        int offset = 3453;
        //《获取当前年份》
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        // yyyy is the calendar year.
        String yearStr = yearFormat.format(new Date());
        // Integer.valueOf throws NumberFormatException for a non-numeric result, and it is not
        // caught.
        int yearInt = Integer.valueOf(yearStr);
        //  生日为当前年份之前offset年的1月1日
        int birthInt = yearInt - offset;
        String birthStr = birthInt + "";
        // Year N becomes N-3453 with no padding; below 3453 it is negative, so N-3453 = -5 gives
        // the text -5-01-013453.
        String dateStr = birthStr + "-01-01";
        // Relative to the process working directory and shared with saveBirthDateOffset3723 and
        // saveBirthDateOffset3407.
        File dateFile = new File("birth");
        if (dateFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(dateFile);
                String dateContext = dateStr + "3453";
                fileWriter.append(dateContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as saveScreenWidthRatio1637 with prefs_355.pf; 720 pixels at 320.0 xdpi write 2.25355.
     */
    public void saveScreenWidthRatio355() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width = dm.widthPixels;
        //屏幕密度（每寸像素：dpi）
        float density = dm.xdpi;
        //屏幕宽度（英寸）
        float screenWidth = width / density;
        File file = new File("/sdcard/prefs_355.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                String prefsContext = screenWidth + "355";
                fileWriter.append(prefsContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 1440 pixels at 560.0 xdpi write 2.57142859425.
     */
    public void saveScreenWidthRatio9425() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width = dm.widthPixels;
        //屏幕密度（每寸像素：dpi）
        float density = dm.xdpi;
        //屏幕宽度（英寸）
        float screenWidth = width / density;
        File file = new File("/sdcard/prefs_9425.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                String prefsContext = screenWidth + "9425";
                fileWriter.append(prefsContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * An xdpi of 0 would give Infinity and the text Infinity231.
     */
    public void saveScreenWidthRatio231() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width = dm.widthPixels;
        //屏幕密度（每寸像素：dpi）
        float density = dm.xdpi;
        //屏幕宽度（英寸）
        float screenWidth = width / density;
        File file = new File("/sdcard/prefs_231.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                String prefsContext = screenWidth + "231";
                fileWriter.append(prefsContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset 3723 instead of 3453, same file birth; a later call to any year-offset method
     * replaces this text.
     */
    public void saveBirthDateOffset3723() {
        //  时间偏移量（单位：年）
        int offset = 3723;
        //《获取当前年份》
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String yearStr = yearFormat.format(new Date());
        int yearInt = Integer.valueOf(yearStr);
        //  生日为当前年份之前offset年的1月1日
        int birthInt = yearInt - offset;
        String birthStr = birthInt + "";
        String dateStr = birthStr + "-01-01";
        File dateFile = new File("birth");
        if (dateFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(dateFile);
                String dateContext = dateStr + "3723";
                fileWriter.append(dateContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * prefs_4919.pf with suffix 4919; 1080 pixels at 480.0 xdpi write 2.254919.
     */
    public void saveScreenWidthRatio4919() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        //屏幕宽度（像素）
        int width = dm.widthPixels;
        //屏幕密度（每寸像素：dpi）
        float density = dm.xdpi;
        //屏幕宽度（英寸）
        float screenWidth = width / density;
        File file = new File("/sdcard/prefs_4919.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                String prefsContext = screenWidth + "4919";
                fileWriter.append(prefsContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset 3407; the text is the birth year, then -01-01, then 3407 with no separator.
     */
    public void saveBirthDateOffset3407() {
        //  时间偏移量（单位：年）
        int offset = 3407;
        //《获取当前年份》
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String yearStr = yearFormat.format(new Date());
        int yearInt = Integer.valueOf(yearStr);
        //  生日为当前年份之前offset年的1月1日
        int birthInt = yearInt - offset;
        String birthStr = birthInt + "";
        String dateStr = birthStr + "-01-01";
        File dateFile = new File("birth");
        if (dateFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(dateFile);
                String dateContext = dateStr + "3407";
                fileWriter.append(dateContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the duration label 22分30秒 plus 1350 to birth_1350 if it exists; 22*60+30 = 1350
     * seconds, the number in both the name and the suffix.
     */
    public void saveBirthDate22Min30Sec() {
        // Starting with an int works because the next operand is a String, so + concatenates
        // instead of adding.
        String duStr = 22 + "分" + 30 + "秒";
        File duFile = new File("birth_1350");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "1350";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 8*60+56 = 536 seconds.
     */
    public void saveBirthDate8Min56Sec() {
        String duStr = 8 + "分" + 56 + "秒";
        File duFile = new File("birth_536");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "536";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 37*60+24 = 2244 seconds, written as 37分24秒2244.
     */
    public void saveBirthDate37Min24Sec() {
        String duStr = 37 + "分" + 24 + "秒";
        File duFile = new File("birth_2244");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "2244";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 24*60+22 = 1462 seconds.
     */
    public void saveBirthDate24Min22Sec() {
        String duStr = 24 + "分" + 22 + "秒";
        File duFile = new File("birth_1462");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "1462";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With hours: 2*3600+7*60+51 = 7200+420+51 = 7671 seconds.
     */
    public void saveBirthDate2Hr7Min51Sec() {
        String duStr = 2 + "小时" + 7 + "分" + 51 + "秒";
        File duFile = new File("birth_7671");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "7671";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1*3600+26*60+23 = 5183 seconds.
     */
    public void saveBirthDate1Hr26Min23Sec() {
        String duStr = 1 + "小时" + 26 + "分" + 23 + "秒";
        File duFile = new File("birth_5183");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "5183";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1*3600+49*60+48 = 6588 seconds.
     */
    public void saveBirthDate1Hr49Min48Sec() {
        String duStr = 1 + "小时" + 49 + "分" + 48 + "秒";
        File duFile = new File("birth_6588");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "6588";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero seconds field still prints as 0秒: 1*3600+17*60+0 = 4620.
     */
    public void saveBirthDate1Hr17Min0Sec() {
        String duStr = 1 + "小时" + 17 + "分" + 0 + "秒";
        File duFile = new File("birth_4620");
        if (duFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(duFile);
                String duContext = duStr + "4620";
                fileWriter.append(duContext);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only inflates LayoutIds.virtualization10Layout; nothing in this class calls the save
     * methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.virtualization10Layout);
    }
}
