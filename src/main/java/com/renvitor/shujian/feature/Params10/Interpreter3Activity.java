/*
 * Holds public writers that build a string and write it to a file only when that file already
 * exists. The string is either the process command line, the screen width in inches, a fixed
 * duration, or January 1 of the current year minus a constant. Each writer is self-contained, with
 * no shared fields and no call order. Every year-offset writer here and in Integration9Activity
 * targets the same relative file birth, so whichever runs last decides its contents. onCreate sets
 * the layout and calls none of them.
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

public class Interpreter3Activity extends Activity {
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlineIndex() {
        // At API 28 and above only getProcessName() runs and no file is touched. Below that the
        // name is read from procfs.
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                // Reads the NUL-separated cmdline in one readLine, since the file has no newline.
                // An empty file yields null, which is written as "null".
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Gives /sdcard/pid_1505.txt; 1505 is also the suffix of the written text.
                String path = "/sdcard/pid_" + 1505 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        // Without the append flag, FileWriter truncates pid_1505.txt before
                        // writing.
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "1505");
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
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlineHandle() {
        // Same API 28 split as writeProcessCmdlineIndex.
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Path /sdcard/pid_685.txt, suffix 685; a missing file means no write.
                String path = "/sdcard/pid_" + 685 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "685");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures reading /proc, including a missing cmdline entry.
                e.printStackTrace();
            }
        }
    }
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlineEntry() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Path /sdcard/pid_928.txt; the text is the process name followed by 928.
                String path = "/sdcard/pid_" + 928 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "928");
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
    // 计算屏幕宽度（英寸），/sdcard/prefs_X.pf存在时写入
    public void writeDisplayMetricsCache(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Int pixels divided by float dpi gives inches. Example: 720 px at 320 dpi gives 2.25.
        float density = metrics.widthPixels / metrics.xdpi;



        // Target /sdcard/prefs_3597.pf, which must already exist for anything to be written.
        String path = "/sdcard/prefs_" + 3597 +".pf";

        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Example: 2.25 inches is written as 2.253597, float text joined straight to the
                // number.
                fileWriter.append(density + "3597");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 计算屏幕宽度（英寸），/sdcard/prefs_X.pf存在时写入
    public void writeDisplayDensityLog(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches computation, taken from system metrics.
        float density = metrics.widthPixels / metrics.xdpi;



        // Target /sdcard/prefs_8464.pf; 2.25 inches writes 2.258464.
        String path = "/sdcard/prefs_" + 8464 +".pf";

        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                fileWriter.append(density + "8464");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeDetailed(){
        // Fixed text 1小时2分21秒, with hours, minutes and seconds and no padding.
        String time = "" + 1 + "小时" + 2 + "分" + 21 + "秒";

        // Relative name birth_3741, resolved against the working directory.
        String path = "birth_" + 3741;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Writes 1小时2分21秒3741, replacing the file's previous contents.
                fileWriter.append(time + "3741");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 计算屏幕宽度（英寸），/sdcard/prefs_X.pf存在时写入
    public void writeDisplayDensityTrace(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;



        // Target /sdcard/prefs_2540.pf; 2.25 inches writes 2.252540.
        String path = "/sdcard/prefs_" + 2540 +".pf";

        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                fileWriter.append(density + "2540");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 由当前年份推算日期字符串，birth文件存在时写入
    public void writeBirthYearLate(){
        // The current year text is parsed and 97 subtracted: year Y gives Y - 97.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 97);

        // Always January 1 of the shifted year.
        String time = year + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Writes (Y - 97)-01-0197 into birth, with the offset joined onto the day.
                fileWriter.append(time + "97");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 由当前年份推算日期字符串，birth文件存在时写入
    public void writeBirthYearBase(){
        // An offset of 8677, so any year below 8677 gives a negative value with a leading minus.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8677);

        String time = year + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Writes (Y - 8677)-01-018677 into birth.
                fileWriter.append(time + "8677");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlineCounter() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Path /sdcard/pid_8699.txt, suffix 8699.
                String path = "/sdcard/pid_" + 8699 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "8699");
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
    // 由当前年份推算日期字符串，birth文件存在时写入
    public void writeBirthYearShifted(){
        // Offset 7800: year Y gives Y - 7800.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7800);

        String time = year + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Writes (Y - 7800)-01-017800 into the shared file birth.
                fileWriter.append(time + "7800");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlineSeventh() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Path /sdcard/pid_777.txt, suffix 777.
                String path = "/sdcard/pid_" + 777 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "777");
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
    // 由当前年份推算日期字符串，birth文件存在时写入
    public void writeBirthYearNext(){
        // Offset 4700: year Y gives Y - 4700.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4700);

        String time = year + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Writes (Y - 4700)-01-014700 into birth when it exists.
                fileWriter.append(time + "4700");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 由当前年份推算日期字符串，birth文件存在时写入
    public void writeBirthYearAdjusted(){
        // Offset 3228: year Y gives Y - 3228.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3228);

        String time = year + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Writes (Y - 3228)-01-013228.
                fileWriter.append(time + "3228");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeSpan(){
        // Fixed text 2小时37分10秒, with hours, minutes and seconds.
        String time = "" + 2 + "小时" + 37 + "分" + 10 + "秒";

        String path = "birth_" + 9430;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Writes 2小时37分10秒9430 into birth_9430.
                fileWriter.append(time + "9430");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 由当前年份推算日期字符串，birth文件存在时写入
    public void writeBirthYearEpoch(){
        // Offset 9844, the largest here: year Y gives Y - 9844.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9844);

        String time = year + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Writes (Y - 9844)-01-019844 into birth.
                fileWriter.append(time + "9844");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlineMarker() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Path /sdcard/pid_5365.txt, suffix 5365.
                String path = "/sdcard/pid_" + 5365 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "5365");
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
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeCompact(){
        // Fixed text 1小时2分14秒, written into birth_3734.
        String time = "" + 1 + "小时" + 2 + "分" + 14 + "秒";

        String path = "birth_" + 3734;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Written text is 1小时2分14秒3734.
                fileWriter.append(time + "3734");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeExtended(){
        // Fixed text 2小时4分32秒; the minutes stay unpadded at one digit.
        String time = "" + 2 + "小时" + 4 + "分" + 32 + "秒";

        String path = "birth_" + 7472;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Writes 2小时4分32秒7472 into birth_7472.
                fileWriter.append(time + "7472");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeHourSix(){
        // Fixed text 1小时6分19秒.
        String time = "" + 1 + "小时" + 6 + "分" + 19 + "秒";

        String path = "birth_" + 3979;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Writes 1小时6分19秒3979 into birth_3979 when that file exists.
                fileWriter.append(time + "3979");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, before the layout is set.
        super.onCreate(savedInstanceState);

        // Only the layout is set; no writer method runs during creation.
        setContentView(LayoutIds.activityInterpreter3);
    }
}
