/*
 * Shows a fixed layout when the activity is created and also carries a set of independent public
 * write methods, none of which onCreate calls. Each method builds one short string, picks a fixed
 * file name, and writes only when that file already exists; it never creates it. The written text
 * always ends with the digits used as that method's offset or file suffix. Four families appear: a
 * year-offset date for a relative "birth" file, fixed hour-minute-second text, screen width in
 * inches, and the process command line below API 28. No fields are shared, so the methods can run
 * in any order.
 */
package com.renvitor.shujian.feature.Loop18;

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
 * Holds no fields; every method works only on locals and the file system, so calling one never
 * changes what another computes.
 */
public class Conditional12Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from res.LayoutIds; the view is set once here and none of the write
        // methods touch it.
        setContentView(LayoutIds.conditional12Layout);
    }

    /**
     * Writes the current year minus 9990 as a year-start date. A year value Y gives (Y-9990)-01-01
     * followed by 9990, so for any year below 9990 the year part is negative and the text starts
     * with a minus sign.
     */
    public void writeBirthYearStart(){

        Date data =new Date();
        SimpleDateFormat format =new SimpleDateFormat("yyyy");
        String year =format.format(data);
        // Integer.valueOf parses the formatted year text; subtracting the offset can go below
        // zero, and the concatenation below keeps the minus sign.
        int intYear =Integer.valueOf(year)-9990;
        String birthyear =""+intYear;
        birthyear+="-01-01";
        // A bare relative name, so java.io.File resolves it against the process working directory.
        File dos =new File("birth");
        // The write runs only when the file already exists; if it is missing, the method returns
        // without creating it.
        if (dos.exists()){
            FileWriter fw = null;
            try {
                // FileWriter opened without the append flag truncates the file, so append() writes
                // from the start and the file ends up holding only this one string.
                fw = new FileWriter(dos);
                // The offset digits are joined straight after the day with no separator, so -01-01
                // plus 9990 gives -01-019990.
                fw.append(birthyear+"9990");
                fw.close();

            } catch (IOException e) {
                // An IOException while opening or writing is only printed, and the method still
                // returns normally.
                e.printStackTrace();
            }


        }

    }

    /**
     * Same steps as writeBirthYearStart with offset 8175: a year value Y yields (Y-8175)-01-01
     * then 8175, and only years above 8175 give a positive year part.
     */
    public void writeBirthYearEnd(){

        Date data =new Date();
        SimpleDateFormat format =new SimpleDateFormat("yyyy");
        String year =format.format(data);
        int intYear =Integer.valueOf(year)-8175;
        String birthyear =""+intYear;
        birthyear+="-01-01";
        File dos =new File("birth");
        if (dos.exists()){
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(birthyear+"8175");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Writes a constant duration; every number is a literal, so the text never depends on the
     * clock.
     */
    public void writeUptimeDurationToBirth() {
        // Concatenation runs left to right and the first + already meets a String, so the ints
        // become text rather than being added, giving 1小时21分38秒.
        String result = 1 + "小时" + 21 + "分" + 38 + "秒";
        // No directory part, so the name resolves against the working directory; the file must
        // exist beforehand.
        File dos = new File("birth_4898");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                // The result plus 4898 becomes 1小时21分38秒4898 and replaces any earlier content of
                // the file.
                fw.append(result+"4898");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same shape as writeUptimeDurationToBirth, writing 2小时38分33秒9513 to birth_9513.
     */
    public void writeElapsedTimeToBirthFile() {
        String result = 2 + "小时" + 38 + "分" + 33 + "秒";
        File dos = new File("birth_9513");
        if (dos.exists()) {
            FileWriter fw = null; // 文件写入器
            try {
                fw = new FileWriter(dos); // 文件写入器
                fw.append(result+"9513");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedSecondsToBirthFile() {
        // Minutes and seconds only, with no hour part, so the file receives 37分56秒2276.
        String result = 37 + "分" + 56 + "秒";
        File dos = new File("birth_2276");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(result+"2276");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps with offset 6332: year value Y becomes (Y-6332)-01-01 followed by 6332.
     */
    public void writeBirthYearMid(){

        Date data =new Date();
        SimpleDateFormat format =new SimpleDateFormat("yyyy");
        String year =format.format(data);
        int intYear =Integer.valueOf(year)-6332;
        String birthyear =""+intYear;
        birthyear+="-01-01";
        File dos =new File("birth");
        if (dos.exists()){
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(birthyear+"6332");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Offset 9017: the year part is Y-9017, negative for any year below 9017, and the text ends
     * -01-019017.
     */
    public void writeBirthYearLate(){

        Date data =new Date();
        SimpleDateFormat format =new SimpleDateFormat("yyyy");
        String year =format.format(data);
        int intYear =Integer.valueOf(year)-9017;
        String birthyear =""+intYear;
        birthyear+="-01-01";
        File dos =new File("birth");
        if (dos.exists()){
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(birthyear+"9017");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Offset 2346, the smallest in this class: Y-2346 is positive for every four-digit year above
     * 2346, and the text ends -01-012346.
     */
    public void writeBirthYearEarly(){

        Date data =new Date();
        SimpleDateFormat format =new SimpleDateFormat("yyyy");
        String year =format.format(data);
        int intYear =Integer.valueOf(year)-2346;
        String birthyear =""+intYear;
        birthyear+="-01-01";
        File dos =new File("birth");
        if (dos.exists()){
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(birthyear+"2346");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Offset 6059: the year part is Y-6059 and the text ends -01-016059.
     */
    public void writeBirthYearSpan(){

        Date data =new Date();
        SimpleDateFormat format =new SimpleDateFormat("yyyy");
        String year =format.format(data);
        int intYear =Integer.valueOf(year)-6059;
        String birthyear =""+intYear;
        birthyear+="-01-01";
        File dos =new File("birth");
        if (dos.exists()){
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(birthyear+"6059");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Computes the screen width in inches from system display metrics and writes it to a fixed
     * path under /sdcard, but only if that file exists.
     */
    public void writeDisplayDensityToPrefs() {
        // Resources.getSystem() gives system-wide resources, so these are the device's default
        // metrics rather than this activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division runs in float: 1080 pixels at
        // 432 dpi gives 2.5 inches.
        float density = dm.widthPixels / dm.xdpi;
        File dos = new File("/sdcard/prefs_3737.pf");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                // The float's text is followed directly by the suffix, so 2.5 is written as
                // 2.53737.
                fw.append(density+"3737");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeDisplayDensityToPrefs with path prefs_2112.pf; a width of 2.5 is written as
     * 2.52112.
     */
    public void writeDisplayDensityPrefsB() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File dos = new File("/sdcard/prefs_2112.pf");
        if (dos.exists()) {
            FileWriter fw = null; // 文件写入器
            try {
                fw = new FileWriter(dos); // 文件写入器
                fw.append(density+"2112");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation; the suffix 448 has only three digits, so 2.5 becomes 2.5448.
     */
    public void writeDisplayDensityPrefsC() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File dos = new File("/sdcard/prefs_448.pf");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(density+"448");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 it reads this process's command line from /proc and writes it, with suffix
     * 5953, to an existing file under /sdcard; at API 28 and above only
     * Application.getProcessName() runs and nothing is written.
     */
    public void writeProcessCmdlineRecord() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName(); // Android 9+（API 28+）直接获取进程名
        } else {
            try {
                int thisPid = android.os.Process.myPid(); // 当前进程ID
                // The path is built from the current pid, so pid 1234 reads /proc/1234/cmdline.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + thisPid + "/cmdline"));
                // readLine returns text up to the first line break or end of file, or null for an
                // empty file; a null then concatenates as the text null.
                String cmdline = reader.readLine(); // 读取进程命令行（进程名）
                reader.close();
                File dos = new File("/sdcard/pid_5953.txt");
                // The existence check comes after the /proc read, so the read happens even when no
                // file will be written.
                if (dos.exists()) {
                    try {
                        FileWriter fw = null; // 文件写入器
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"5953");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached when opening or reading the /proc file fails; the inner catch handles
                // only the write to /sdcard.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessCmdlineRecord with target pid_5658.txt; here fw is declared before
     * the inner try instead of inside it.
     */
    public void writeProcessCmdlineLog() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName(); // Android 9+（API 28+）直接获取进程名
        } else {
            try {
                int pid = android.os.Process.myPid(); // 当前进程ID
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine(); // 读取进程命令行（进程名）
                bufferedReader.close();
                File dos = new File("/sdcard/pid_5658.txt");
                if (dos.exists()) {
                    FileWriter fw = null; // 文件写入器
                    try {
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"5658");
                        fw.close();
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
     * Same flow with target pid_4327.txt and suffix 4327.
     */
    public void writeProcessCmdlineTrace() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName(); // Android 9+（API 28+）直接获取进程名
        } else {
            try {
                int thisPid = android.os.Process.myPid(); // 当前进程ID
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + thisPid + "/cmdline"));
                String cmdline = reader.readLine(); // 读取进程命令行（进程名）
                reader.close();
                File dos = new File("/sdcard/pid_4327.txt");
                if (dos.exists()) {
                    FileWriter fw = null; // 文件写入器
                    try {
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"4327");
                        fw.close();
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
     * Uses the imported Build class rather than the full name; the flow is unchanged, with target
     * pid_1205.txt.
     */
    public void writeProcessCmdlineHistory() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName(); // Android 9+（API 28+）直接获取进程名
        } else {
            try {
                int thisPid = android.os.Process.myPid(); // 当前进程ID
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + thisPid + "/cmdline"));
                String cmdline = reader.readLine(); // 读取进程命令行（进程名）
                reader.close();
                File dos = new File("/sdcard/pid_1205.txt");
                if (dos.exists()) {
                    try {
                        FileWriter fw = null; // 文件写入器
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"1205");
                        fw.close();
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
     * Same flow with target pid_5302.txt and suffix 5302.
     */
    public void writeProcessCmdlineDump() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName(); // Android 9+（API 28+）直接获取进程名
        } else {
            try {
                int pid = android.os.Process.myPid(); // 当前进程ID
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine(); // 读取进程命令行（进程名）
                bufferedReader.close();
                File dos = new File("/sdcard/pid_5302.txt");
                if (dos.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(dos);
                        fw.append(cmdline+"5302");
                        fw.close();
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
     * Same flow with target pid_8030.txt and suffix 8030.
     */
    public void writeProcessCmdlineBackup() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName(); // Android 9+（API 28+）直接获取进程名
        } else {
            try {
                int pid = android.os.Process.myPid(); // 当前进程ID
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine(); // 读取进程命令行（进程名）
                bufferedReader.close();
                File dos = new File("/sdcard/pid_8030.txt");
                if (dos.exists()) {
                    FileWriter fw = null; // 文件写入器
                    try {
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"8030");
                        fw.close();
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
     * Same flow with target pid_7257.txt and suffix 7257.
     */
    public void writeProcessCmdlineSnapshot() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName(); // Android 9+（API 28+）直接获取进程名
        } else {
            try {
                int pid = android.os.Process.myPid(); // 当前进程ID
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine(); // 读取进程命令行（进程名）
                bufferedReader.close();
                File dos = new File("/sdcard/pid_7257.txt");
                if (dos.exists()) {
                    FileWriter fw = null; // 文件写入器
                    try {
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"7257");
                        fw.close();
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
     * Same flow with target pid_9116.txt and suffix 9116.
     */
    public void writeProcessCmdlineToPidFile() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName(); // Android 9+（API 28+）直接获取进程名
        } else {
            try {
                int pid = android.os.Process.myPid(); // 当前进程ID
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine(); // 读取进程命令行（进程名）
                bufferedReader.close();
                File dos = new File("/sdcard/pid_9116.txt");
                if (dos.exists()) {
                    FileWriter fw = null; // 文件写入器
                    try {
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"9116");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
