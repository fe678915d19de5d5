/*
 * Each method computes a value and writes it, followed by a four-digit marker, to a fixed file,
 * but only if that file already exists. The values are the screen width in inches, a /proc command
 * line (below API 28), a fixed duration string, or the current year minus a constant. The methods
 * share no state and can run in any order. Four of them share the relative file "birth", so the
 * last one called determines what it holds.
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
 * No method here calls another, and onCreate only inflates the layout, so every write happens only
 * when external code invokes a method.
 */
public class Encapsulation15Activity extends Activity {
    /**
     * Writes the width in inches with marker 9970 to /sdcard/prefs_9970.pf, after confirming the
     * file exists.
     */
    public void saveScreenDensity() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        // Integer pixels divided by float dpi gives a float. 720 / 320.0 is 2.25, and the record
        // becomes "2.259970".
        float floatDensity = dm.widthPixels / dm.xdpi;
        // A missing file means nothing is written and no error is reported.
        File prefsFile3 = new File("/sdcard/prefs_9970.pf");
        if (prefsFile3.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile3);
                fileWritter.append(floatDensity + "9970");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时36分17秒9377" to the relative file birth_9377, resolved against the working
     * directory.
     */
    public void saveUptimeText() {
        int hour = 2;
        int minute = 36;
        int second = 17;
        // Joining with no padding means single-digit minutes or seconds stay one digit, so the
        // record's length varies with the values.
        String clockText = hour + "小时" + minute + "分" + second + "秒";
        File file7 = new File("birth_9377");
        if (file7.exists()) {
            try {
                FileWriter fileWritter7 = new FileWriter(file7);
                fileWritter7.append(clockText + "9377");
                fileWritter7.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the current calendar year minus 2868, as "Y-01-01" plus 2868, to "birth".
     */
    public void saveBirthMarker() {
        // 获取当前日期
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        // This goes negative whenever the year is below 2868, and the minus sign then becomes part
        // of the string.
        int birthYear = currentYear - 2868;
        String birthDate = birthYear + "-01-01";
        // saveBirthStamp, saveBirthRecord, saveBirthNote, saveBirthYear and saveBirthDate also
        // target "birth". Each truncates it, so only the last call's text remains.
        File file2 = new File("birth");
        if (file2.exists()) {
            try {
                FileWriter fileWritter2 = new FileWriter(file2);
                fileWritter2.append(birthDate + "2868");
                fileWritter2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the same year record with offset and marker 3419.
     */
    public void saveBirthStamp() {
        // 获取当前日期
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        int birthYear = currentYear - 3419;
        String birthDate = birthYear + "-01-01";
        File file3 = new File("birth");
        if (file3.exists()) {
            try {
                FileWriter fileWritter3 = new FileWriter(file3);
                fileWritter3.append(birthDate + "3419");
                fileWritter3.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the same year record with offset and marker 1791.
     */
    public void saveBirthRecord() {
        // 获取当前日期
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        int birthYear = currentYear - 1791;
        String birthDate = birthYear + "-01-01";
        File file3 = new File("birth");
        if (file3.exists()) {
            try {
                FileWriter fileWritter3 = new FileWriter(file3);
                fileWritter3.append(birthDate + "1791");
                fileWritter3.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed text "2小时4分56秒" plus 7496 to birth_7496. The 4 is not zero-padded.
     */
    public void saveSessionText() {
        int hour = 2;
        int minute = 4;
        int second = 56;
        String clockText = hour + "小时" + minute + "分" + second + "秒";
        File file6 = new File("birth_7496");
        if (file6.exists()) {
            try {
                FileWriter fileWritter6 = new FileWriter(file6);
                fileWritter6.append(clockText + "7496");
                fileWritter6.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 this copies /proc/<pid>/cmdline to /sdcard/pid_6026.txt with marker 6026. On
     * API 28 and above the name is fetched but discarded.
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
                // The NUL-separated arguments come back as a single line. An empty file yields
                // null and the record "null6026".
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_6026.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "6026");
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
     * Writes the width in inches with marker 5774 to /sdcard/prefs_5774.pf.
     */
    public void saveDisplayRatio() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        float floatDensity = dm.widthPixels / dm.xdpi;
        File prefsFile3 = new File("/sdcard/prefs_5774.pf");
        if (prefsFile3.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile3);
                fileWritter.append(floatDensity + "5774");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时6分48秒4008" to birth_4008 if that file exists.
     */
    public void saveDurationText() {
        int hour = 1;
        int minute = 6;
        int second = 48;
        String clockText = hour + "小时" + minute + "分" + second + "秒";
        File file4 = new File("birth_4008");
        if (file4.exists()) {
            try {
                FileWriter fileWritter4 = new FileWriter(file4);
                fileWritter4.append(clockText + "4008");
                fileWritter4.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时45分17秒6317" to birth_6317 if that file exists.
     */
    public void saveTimerText() {
        int hour = 1;
        int minute = 45;
        int second = 17;
        String clockText = hour + "小时" + minute + "分" + second + "秒";
        File file8 = new File("birth_6317");
        if (file8.exists()) {
            try {
                FileWriter fileWritter8 = new FileWriter(file8);
                fileWritter8.append(clockText + "6317");
                fileWritter8.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other duration methods, this has no hour part, so the record is "34分12秒2052" in
     * birth_2052.
     */
    public void saveClockText() {
        int minute = 34;
        int second = 12;
        String clockText = minute + "分" + second + "秒";
        File file7 = new File("birth_2052");
        if (file7.exists()) {
            try {
                FileWriter fileWritter7 = new FileWriter(file7);
                fileWritter7.append(clockText + "2052");
                fileWritter7.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The year record with offset and marker 8918. The result stays negative for any four-digit
     * year.
     */
    public void saveBirthNote() {
        // 获取当前日期
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        int birthYear = currentYear - 8918;
        String birthDate = birthYear + "-01-01";
        File file2 = new File("birth");
        if (file2.exists()) {
            try {
                FileWriter fileWritter2 = new FileWriter(file2);
                fileWritter2.append(birthDate + "8918");
                fileWritter2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches with marker 8680 to /sdcard/prefs_8680.pf.
     */
    public void saveDisplayDensity() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        float floatDensity = dm.widthPixels / dm.xdpi;
        File prefsFile1 = new File("/sdcard/prefs_8680.pf");
        if (prefsFile1.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile1);
                fileWritter.append(floatDensity + "8680");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The year record with offset and marker 2404, sharing the "birth" file with the other year
     * methods.
     */
    public void saveBirthYear() {
        // 获取当前日期
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        int birthYear = currentYear - 2404;
        String birthDate = birthYear + "-01-01";
        File file3 = new File("birth");
        if (file3.exists()) {
            try {
                FileWriter fileWritter3 = new FileWriter(file3);
                fileWritter3.append(birthDate + "2404");
                fileWritter3.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches with marker 5208 to /sdcard/prefs_5208.pf.
     */
    public void saveScreenRatio() {
        DisplayMetrics dm;
        dm = Resources.getSystem().getDisplayMetrics();
        float floatDensity = dm.widthPixels / dm.xdpi;
        File prefsFile3 = new File("/sdcard/prefs_5208.pf");
        if (prefsFile3.exists()) {
            try {
                FileWriter fileWritter = new FileWriter(prefsFile3);
                fileWritter.append(floatDensity + "5208");
                fileWritter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时38分31秒9511" to birth_9511 if it exists.
     */
    public void saveElapsedText() {
        int hour = 2;
        int minute = 38;
        int second = 31;
        String clockText = hour + "小时" + minute + "分" + second + "秒";
        File file5 = new File("birth_9511");
        if (file5.exists()) {
            try {
                FileWriter fileWritter5 = new FileWriter(file5);
                fileWritter5.append(clockText + "9511");
                fileWritter5.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This repeats the /proc cmdline copy for /sdcard/pid_6757.txt with marker 6757.
     */
    public void writeProcessCmdline() {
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
                File file = new File("/sdcard/pid_6757.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "6757");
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
     * The year record with offset and marker 5422.
     */
    public void saveBirthDate() {
        // 获取当前日期
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        int birthYear = currentYear - 5422;
        String birthDate = birthYear + "-01-01";
        File file2 = new File("birth");
        if (file2.exists()) {
            try {
                FileWriter fileWritter2 = new FileWriter(file2);
                fileWritter2.append(birthDate + "5422");
                fileWritter2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This repeats the /proc cmdline copy for /sdcard/pid_4647.txt with marker 4647.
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
                File file = new File("/sdcard/pid_4647.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWritter = new FileWriter(file);
                        fileWritter.append(processName + "4647");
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
     * Writes "1小时22分20秒4940" to birth_4940 if it exists.
     */
    public void saveRuntimeText() {
        int hour = 1;
        int minute = 22;
        int second = 20;
        String clockText = hour + "小时" + minute + "分" + second + "秒";
        File file8 = new File("birth_4940");
        if (file8.exists()) {
            try {
                FileWriter fileWritter8 = new FileWriter(file8);
                fileWritter8.append(clockText + "4940");
                fileWritter8.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as the Activity lifecycle requires, before the
        // LayoutIds layout is set as the content view.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.encapsulation15Layout);
    }
}
