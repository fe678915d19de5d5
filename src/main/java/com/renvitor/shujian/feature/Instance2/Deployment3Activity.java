/*
 * Each method reads one value, builds a text record and writes it to a file, but only if that file
 * already exists; none of them creates a file. The values are the screen width in inches, the
 * process command line from /proc (below API 28), a fixed hours/minutes/seconds string, or a year
 * offset from the current year. Every record ends with a four-digit marker that also appears in
 * its file name, or in the subtraction for the year methods. The methods share no fields, so they
 * may be called in any order. The one exception is the relative file "birth", which three methods
 * overwrite.
 */
package com.renvitor.shujian.feature.Instance2;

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
 * Only onCreate is reached through the activity lifecycle; every other public method runs only
 * when some caller invokes it.
 */
public class Deployment3Activity extends Activity {
    /**
     * Writes the display width in inches, plus the marker 7402, to /sdcard/prefs_7402.pf.
     */
    public void saveScreenDensity() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so this is float division. For example, 1080 /
        // 420.0 gives about 2.5714285, the physical width in inches rather than a density factor.
        float floatDensity = dm.widthPixels / dm.xdpi;
        // The absolute path is fixed, and the exists() check below makes the write depend on
        // something else having created the file first.
        File prefsFile3 = new File("/sdcard/prefs_7402.pf");
        if (prefsFile3.exists()) {
            try {
                // The FileWriter constructor without an append flag truncates the file when it
                // opens it. Any earlier content is lost even though append() is used next.
                FileWriter fileWritter = new FileWriter(prefsFile3);
                // The marker joins the float with no separator. 2.5714285 becomes "2.57142857402",
                // so a reader must strip the last four characters to recover the number.
                fileWritter.append(floatDensity + "7402");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 this copies the process command line, plus 5689, into /sdcard/pid_5689.txt. On
     * API 28 and above it writes nothing.
     */
    public void writeProcessCmdline() {
        // 将进程信息写入文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The name from Application.getProcessName is held only in this block-local variable
            // and is never written, so this branch has no effect on any file.
            String processName = Application.getProcessName();
        } else {
            try {
                String processName = null;
                // 从/proc/<pid>/cmdline中获取进程名称
                int pid = android.os.Process.myPid();
                // The pid comes from the running process, so each process reads its own cmdline
                // entry under /proc.
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // /proc cmdline separates arguments with NUL bytes and has no trailing newline, so
                // readLine returns the whole content as one string. If the content is empty,
                // readLine returns null, and the record becomes "null5689".
                processName = br.readLine();
                br.close();
                // The record is written only if this file already exists; otherwise the value that
                // was read is dropped.
                File file = new File("/sdcard/pid_5689.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "5689");
                        fileWritter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Any failure while opening or reading /proc is only printed, so the caller never
                // learns whether anything was written.
                e.printStackTrace();
            }
        }
    }

    /**
     * This repeats writeProcessCmdline, but with the target /sdcard/pid_4032.txt and the marker
     * 4032.
     */
    public void writeProcessInfo() {
        // 将进程信息写入文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                String processName = null;
                // 从/proc/<pid>/cmdline中获取进程名称
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_4032.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "4032");
                        fileWritter.close();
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
     * Writes a fixed duration string, not one measured at run time, to the relative file
     * birth_8481.
     */
    public void saveUptimeText() {
        int hour = 2;
        int minute = 21;
        int second = 21;
        // The values are joined with no padding: 2, 21 and 21 give "2小时21分21秒".
        String clockText = hour + "小时" + minute + "分" + second + "秒";
        // A relative path resolves against the process's working directory, not against the app's
        // files directory.
        File file7 = new File("birth_8481");
        if (file7.exists()) {
            try {
                FileWriter fileWritter7 = new FileWriter(file7);
                fileWritter7.append(clockText + "8481");
                fileWritter7.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This repeats the /proc cmdline copy with target /sdcard/pid_2638.txt and marker 2638; the
     * API 28+ branch again writes nothing.
     */
    public void writeProcessRecord() {
        // 将进程信息写入文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                String processName = null;
                // 从/proc/<pid>/cmdline中获取进程名称
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_2638.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "2638");
                        fileWritter.close();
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
     * This repeats the /proc cmdline copy for /sdcard/pid_9095.txt with marker 9095.
     */
    public void writePidRecord() {
        // 将进程信息写入文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                String processName = null;
                // 从/proc/<pid>/cmdline中获取进程名称
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_9095.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "9095");
                        fileWritter.close();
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
     * This repeats saveScreenDensity, writing the width in inches with marker 1219 to
     * /sdcard/prefs_1219.pf.
     */
    public void saveDisplayScale() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        float floatDensity = dm.widthPixels / dm.xdpi;
        File prefsFile1 = new File("/sdcard/prefs_1219.pf");
        if (prefsFile1.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile1);
                fileWritter.append(floatDensity + "1219");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed text "1小时0分41秒" plus 3641 to birth_3641. A zero minute is printed as a
     * single "0".
     */
    public void saveElapsedText() {
        int hour = 1;
        int minute = 0;
        int second = 41;
        String clockText = hour + "小时" + minute + "分" + second + "秒";
        File file5 = new File("birth_3641");
        if (file5.exists()) {
            try {
                FileWriter fileWritter5 = new FileWriter(file5);
                fileWritter5.append(clockText + "3641");
                fileWritter5.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This repeats the /proc cmdline copy for /sdcard/pid_8075.txt with marker 8075.
     */
    public void writePidFile() {
        // 将进程信息写入文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                String processName = null;
                // 从/proc/<pid>/cmdline中获取进程名称
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_8075.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "8075");
                        fileWritter.close();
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
     * Writes a January-first string for the current year minus 5846 to the relative file "birth".
     */
    public void saveBirthMarker() {
        // 获取当前日期
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        // For any current year below 5846 the result is negative, so the string begins with a
        // minus sign. A year of 2000 gives -3846.
        int birthYear = currentYear - 5846;
        String birthDate = birthYear + "-01-01";
        // saveBirthYear and saveBirthDate write this same file, so whichever of the three methods
        // runs last decides its content.
        File file2 = new File("birth");
        if (file2.exists()) {
            try {
                FileWriter fileWritter2 = new FileWriter(file2);
                fileWritter2.append(birthDate + "5846");
                fileWritter2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This repeats the width-in-inches write with target /sdcard/prefs_9694.pf and marker 9694.
     */
    public void saveScreenMetrics() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        float floatDensity = dm.widthPixels / dm.xdpi;
        File prefsFile4 = new File("/sdcard/prefs_9694.pf");
        if (prefsFile4.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile4);
                fileWritter.append(floatDensity + "9694");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * This repeats the /proc cmdline copy for /sdcard/pid_6172.txt with marker 6172.
     */
    public void writeProcessStatus() {
        // 将进程信息写入文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                String processName = null;
                // 从/proc/<pid>/cmdline中获取进程名称
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_6172.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "6172");
                        fileWritter.close();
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
     * This repeats the /proc cmdline copy for /sdcard/pid_4367.txt with marker 4367.
     */
    public void writeProcessName() {
        // 将进程信息写入文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                String processName = null;
                // 从/proc/<pid>/cmdline中获取进程名称
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_4367.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "4367");
                        fileWritter.close();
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
     * This repeats the width-in-inches write with target /sdcard/prefs_2471.pf and marker 2471.
     */
    public void saveDisplayDensity() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        float floatDensity = dm.widthPixels / dm.xdpi;
        File prefsFile1 = new File("/sdcard/prefs_2471.pf");
        if (prefsFile1.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile1);
                fileWritter.append(floatDensity + "2471");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * This repeats the width-in-inches write with target /sdcard/prefs_7587.pf and marker 7587.
     */
    public void saveScreenRatio() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        float floatDensity = dm.widthPixels / dm.xdpi;
        File prefsFile3 = new File("/sdcard/prefs_7587.pf");
        if (prefsFile3.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile3);
                fileWritter.append(floatDensity + "7587");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * This repeats the width-in-inches write with target /sdcard/prefs_7375.pf and marker 7375.
     */
    public void saveDisplayRatio() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        float floatDensity = dm.widthPixels / dm.xdpi;
        File prefsFile3 = new File("/sdcard/prefs_7375.pf");
        if (prefsFile3.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile3);
                fileWritter.append(floatDensity + "7375");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Despite the name, it writes the command line read from /proc, not the pid, to
     * /sdcard/pid_3007.txt with marker 3007.
     */
    public void writeProcessId() {
        // 将进程信息写入文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                String processName = null;
                // 从/proc/<pid>/cmdline中获取进程名称
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_3007.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "3007");
                        fileWritter.close();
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
     * This repeats the width-in-inches write with target /sdcard/prefs_9083.pf and marker 9083.
     */
    public void saveScreenScale() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        float floatDensity = dm.widthPixels / dm.xdpi;
        File prefsFile4 = new File("/sdcard/prefs_9083.pf");
        if (prefsFile4.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile4);
                fileWritter.append(floatDensity + "9083");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * This is like saveBirthMarker but subtracts 1201 and appends 1201. It overwrites the same
     * "birth" file.
     */
    public void saveBirthYear() {
        // 获取当前日期
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        int birthYear = currentYear - 1201;
        String birthDate = birthYear + "-01-01";
        File file3 = new File("birth");
        if (file3.exists()) {
            try {
                FileWriter fileWritter3 = new FileWriter(file3);
                fileWritter3.append(birthDate + "1201");
                fileWritter3.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This subtracts 1448 and appends 1448, truncating the shared "birth" file like the other two
     * year methods.
     */
    public void saveBirthDate() {
        // 获取当前日期
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        int birthYear = currentYear - 1448;
        String birthDate = birthYear + "-01-01";
        File file2 = new File("birth");
        if (file2.exists()) {
            try {
                FileWriter fileWritter2 = new FileWriter(file2);
                fileWritter2.append(birthDate + "1448");
                fileWritter2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must run before setContentView so the Activity's window is set
        // up.
        super.onCreate(savedInstanceState);
        // The layout comes from the LayoutIds constant, not from a generated R class.
        setContentView(LayoutIds.deployment3Layout);
    }
}
