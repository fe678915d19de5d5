/*
 * Holds independent public writers that each build a short string and store it in a file, but only
 * if that file already exists. The strings come from four sources: the process command line, a
 * fixed duration, a year offset from the current year, or the screen width in inches. No writer
 * calls another and no fields are shared. Each writer picks its own path number and appends that
 * same number to the text it writes. onCreate only sets the layout, so nothing in this class calls
 * the writers itself.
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

public class Integration9Activity extends Activity {
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlineRecord() {
        // The SDK level picks the branch. From API 28 on, only Application.getProcessName() runs
        // and the method returns without touching any file. Below 28 it reads procfs instead.
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The path is built from the caller's own pid, so each process reads its own /proc
                // entry. A FileNotFoundException here is an IOException and lands in the outer
                // catch.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                // cmdline holds NUL-separated arguments with no trailing newline. readLine
                // therefore returns the whole file, separators included, or null when the file is
                // empty, and null then prints as "null" in the text.
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Example: this gives /sdcard/pid_2868.txt. Each writer has its own number, and
                // that number is also appended to the written text.
                String path = "/sdcard/pid_" + 2868 + ".txt";
                File pidFile = new File(path);
                // The existence check means this method never creates the file. If the file is
                // absent, nothing is written and no error is raised.
                if (pidFile.exists()) {
                    try {
                        // FileWriter opened without the append flag truncates the existing file,
                        // so its earlier contents are replaced rather than extended.
                        FileWriter fileWriter = new FileWriter(pidFile);
                        // Example: a process name p gives the text p2868, with the number joined
                        // straight onto the name and no separator.
                        fileWriter.append(processName + "2868");
                        fileWriter.close();
                    } catch (IOException e) {
                        // Errors only print a stack trace; the caller gets no signal of success or
                        // failure.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlineStamp() {
        // Same branching as the other cmdline writers: at API 28 and above no file is read or
        // written.
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Resolves to /sdcard/pid_2870.txt.
                String path = "/sdcard/pid_" + 2870 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        // Writes the process name followed by 2870. A null name from an empty
                        // cmdline gives null2870.
                        fileWriter.append(processName + "2870");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures opening or reading /proc; errors from the inner write block are
                // handled there.
                e.printStackTrace();
            }
        }
    }
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlinePid() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                // Only one line is read, and since cmdline has no newline, that line is the whole
                // file.
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // The target is /sdcard/pid_1433.txt, and it is checked for existence before any
                // write.
                String path = "/sdcard/pid_" + 1433 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        // Truncates pid_1433.txt to empty before the append.
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "1433");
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
    public void writeProcessCmdlineSnapshot() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Path /sdcard/pid_8941.txt; the written text is the process name plus 8941.
                String path = "/sdcard/pid_" + 8941 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "8941");
                        fileWriter.close();
                    } catch (IOException e) {
                        // Only an error from opening or writing pid_8941.txt reaches this inner
                        // catch; read errors go to the outer one.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 读取当前进程cmdline文件，并写入到/sdcard/pid_X.txt
    public void writeProcessCmdlineLog() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Path /sdcard/pid_937.txt. The number has three digits here, so the suffix on the
                // name is 937.
                String path = "/sdcard/pid_" + 937 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "937");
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
    public void writeProcessCmdlineTrace() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Writes to /sdcard/pid_4706.txt when it exists, with text ending in 4706.
                String path = "/sdcard/pid_" + 4706 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "4706");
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
    public void writeProcessCmdlineDump() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Path /sdcard/pid_536.txt, suffix 536.
                String path = "/sdcard/pid_" + 536 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "536");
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
    public void writeProcessCmdlineLabel() {
        // Below API 28 the pid comes from android.os.Process.myPid(), as in every cmdline writer
        // here.
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0+使用这个方法
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+ pid +"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Path /sdcard/pid_8813.txt, suffix 8813.
                String path = "/sdcard/pid_" + 8813 + ".txt";
                File pidFile = new File(path);
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "8813");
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
    public void writeBirthTimeShort(){
        // The duration text is fixed, not measured: it always reads 11分24秒, with minute and second
        // units.
        String time = "" + 11 + "分" + 24 + "秒";

        // A relative name, birth_684, resolved against the process working directory rather than
        // under /sdcard like the pid files.
        String path = "birth_" + 684;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Example: the written text is 11分24秒684, with the path number running straight on
                // after the seconds unit.
                fileWriter.append(time + "684");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeHours(){
        // Hour form: 1小时28分37秒, giving hours, minutes and seconds.
        String time = "" + 1 + "小时" + 28 + "分" + 37 + "秒";

        String path = "birth_" + 5317;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Writes 1小时28分37秒5317 into birth_5317.
                fileWriter.append(time + "5317");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeWithHour(){
        // Fixed text 1小时5分12秒. Minutes are not zero-padded, so 5 stays a single digit.
        String time = "" + 1 + "小时" + 5 + "分" + 12 + "秒";

        String path = "birth_" + 3912;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Writes 1小时5分12秒3912 into birth_3912 when that file exists.
                fileWriter.append(time + "3912");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeMinutes(){
        // Minutes-and-seconds form: 24分56秒.
        String time = "" + 24 + "分" + 56 + "秒";

        String path = "birth_" + 1496;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Appended text 24分56秒1496. If birth_1496 is absent, nothing is written.
                fileWriter.append(time + "1496");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeSeconds(){
        // Holds minutes as well as seconds: 27分12秒.
        String time = "" + 27 + "分" + 12 + "秒";

        String path = "birth_" + 1632;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Writes 27分12秒1632 into birth_1632.
                fileWriter.append(time + "1632");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeHourSpan(){
        // Text 1小时33分49秒, written into birth_5629 with 5629 appended.
        String time = "" + 1 + "小时" + 33 + "分" + 49 + "秒";

        String path = "birth_" + 5629;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                fileWriter.append(time + "5629");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 拼接时长字符串，birth_X文件存在时写入
    public void writeBirthTimeRecord(){
        // Text 18分25秒; the target is birth_1105 and the written text is 18分25秒1105.
        String time = "" + 18 + "分" + 25 + "秒";

        String path = "birth_" + 1105;
        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                fileWriter.append(time + "1105");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 由当前年份推算日期字符串，birth文件存在时写入
    public void writeBirthYearOffset(){
        // The formatted year text is parsed with Integer.valueOf, then 3582 is subtracted. A year
        // Y gives Y - 3582, which is negative, with a leading minus sign, while Y is below 3582.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3582);

        // The date is always January 1: year Y gives (Y - 3582)-01-01.
        String time = year + "-01-01";

        // The plain relative name birth is shared by every year-offset writer, so each call
        // replaces what an earlier one wrote.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The offset follows the date directly, e.g. (Y - 3582)-01-013582, so the day and
                // the number run together.
                fileWriter.append(time + "3582");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 由当前年份推算日期字符串，birth文件存在时写入
    public void writeBirthYearStart(){
        // Same computation with an offset of 598: year Y gives Y - 598.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 598);

        String time = year + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The text (Y - 598)-01-01598 replaces the contents of birth.
                fileWriter.append(time + "598");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    // 计算屏幕宽度（英寸），/sdcard/prefs_X.pf存在时写入
    public void writeDisplayDensityCache(){
        // Metrics come from the system Resources object rather than from this activity's own
        // resources.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so this is float division and gives the physical
        // width in inches, not a density. Example: 1080 px at 400 dpi gives 2.7.
        float density = metrics.widthPixels / metrics.xdpi;



        // Path /sdcard/prefs_5756.pf; the number is again reused as the text suffix.
        String path = "/sdcard/prefs_" + 5756 +".pf";

        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // The float is converted to text and then the number is added: a width of 2.7 is
                // written as 2.75756, which reads like one decimal.
                fileWriter.append(density + "5756");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 计算屏幕宽度（英寸），/sdcard/prefs_X.pf存在时写入
    public void writeDisplayDensityPrefs(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches computation as in writeDisplayDensityCache.
        float density = metrics.widthPixels / metrics.xdpi;


        // Target /sdcard/prefs_8059.pf.
        String path = "/sdcard/prefs_" + 8059 +".pf";

        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                // Example: 2.7 inches is written as 2.78059.
                fileWriter.append(density + "8059");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    // 计算屏幕宽度（英寸），/sdcard/prefs_X.pf存在时写入
    public void writeDisplayMetricsLog(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;


        // Target /sdcard/prefs_3068.pf; a 2.7-inch width writes 2.73068.
        String path = "/sdcard/prefs_" + 3068 +".pf";

        File pidFile = new File(path);
        if (pidFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(pidFile);
                fileWriter.append(density + "3068");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, before setContentView, as Activity requires.
        super.onCreate(savedInstanceState);

        // Only the layout is set here; none of the writer methods run as part of creation.
        setContentView(LayoutIds.activityIntegration9);
    }
}
