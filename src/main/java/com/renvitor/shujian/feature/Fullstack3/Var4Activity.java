/*
 * Each public method builds one text value, appends a fixed numeric suffix, and overwrites its
 * target only if that target already exists; nothing here creates a file. The values are the
 * default display's width in inches, the process command line, constant duration strings, and a
 * year offset rendered as a January-first date. The process-name writers form the largest group
 * and write only below API 28. The birth-year writers all share the relative birth path, so the
 * last to run sets its content. I/O errors are printed and swallowed, and onCreate calls none of
 * these methods.
 */
package com.renvitor.shujian.feature.Fullstack3;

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

public class Var4Activity extends Activity {
    /**
     * Computes the default display's width in inches from system-wide metrics. It replaces the
     * content of the target file only when that file is already there.
     */
    public void writeScreenRatioPrefs() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An int pixel count divided by a float density is computed in float: 720 pixels at 320.0
        // dpi gives exactly 2.25, which is written as 2.251806.
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_1806.pf");
        // A missing target makes the method a no-op, because no file is ever created here.
        if (prefsFile.exists()) {
            // FileWriter truncates the file on open, so the new text replaces any old content
            // instead of following it.
            try (FileWriter fw = new FileWriter(prefsFile)) {
                fw.append(ratio + "1806");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 this reads the process command line from proc and writes it, with suffix 3969,
     * to an existing sdcard file. From API 28 on it performs only the platform call and writes
     * nothing.
     */
    public void writeProcessCmdlineFile() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The path is built from the pid, so pid 4321 gives /proc/4321/cmdline.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns the text before the first line break, or null when the entry is
                // empty. Concatenation later writes a null as null3969.
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_3969.txt");
                // The existence check comes after the read, so the proc entry is opened even when
                // nothing will be written.
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "3969");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This catches failures to open or read the proc entry. The inner handler covers
                // only the sdcard write.
                e.printStackTrace();
            }
        }
    }

    /**
     * The duration parts are constants, so every call writes 2小时40分8秒9608 when birth_9608 exists.
     */
    public void writeElapsedTimeBirthFile() {
        // 用固定的时、分、秒拼出时长文本，文件存在时写入
        int hours = 2;
        int minutes = 40;
        int secondsLeft = 8;

        String result = hours + "小时" + minutes + "分" + secondsLeft + "秒";
        // This path is relative to the process working directory, not to an app files folder.
        File birthFile = new File("birth_9608");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(result + "9608");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Subtracts 3682 from the current year to form a date text and overwrites the shared birth
     * file with it.
     */
    public void writeBirthYearFile(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 3682) ;
        // For a formatted year Y, sinceBirth is Y minus 3682, which is negative for any Y below
        // 3682. The written text is that value, then -01-01, then 3682, with no separator.
        String birthString = sinceBirth + "-01-01";
        // Every birth-year writer here targets this same path, so the calls overwrite each other
        // and the last one wins.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "3682");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as the first screen writer with a different path and suffix: 720 pixels at 320.0
     * dpi writes 2.256699.
     */
    public void writeScreenRatioPrefsSecond() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_6699.pf");
        if (prefsFile.exists()) {
            try (FileWriter fw = new FileWriter(prefsFile)) {
                fw.append(ratio + "6699");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the first process-name writer, except that it writes to pid_597.txt with suffix 597.
     */
    public void writeProcessCmdlineFileSecond() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // A line read as abc yields abc597 in the file.
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_597.txt");
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "597");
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
     * Unlike the other duration writers this one has no hours part, so the text starts with the
     * minutes.
     */
    public void writeElapsedTimeBirthFileSecond() {
        // 用固定的分、秒拼出时长文本，文件存在时写入
        int minutes = 24;
        int secondsLeft = 15;

        // 24 and 15 give 24分15秒, written as 24分15秒1455 to birth_1455.
        String result = minutes + "分" + secondsLeft + "秒";
        File birthFile = new File("birth_1455");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(result + "1455");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileSecond(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 2538) ;
        // Offset 2538: a year Y gives Y minus 2538 before -01-01, and the file text ends in 2538.
        String birthString = sinceBirth + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "2538");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioPrefsThird() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The float division is unchanged; only the path and the suffix 6517 differ.
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_6517.pf");
        if (prefsFile.exists()) {
            try (FileWriter fw = new FileWriter(prefsFile)) {
                fw.append(ratio + "6517");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Third process-name writer: below API 28 it writes to pid_1586.txt with suffix 1586.
     */
    public void writeProcessCmdlineFileThird() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_1586.txt");
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "1586");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTimeBirthFileThird() {
        // 用固定的时、分、秒拼出时长文本，文件存在时写入
        int hours = 1;
        int minutes = 6;
        int secondsLeft = 4;

        // The numbers are concatenated without zero padding, so 1, 6 and 4 give 1小时6分4秒 and then
        // 1小时6分4秒3964, not two-digit fields.
        String result = hours + "小时" + minutes + "分" + secondsLeft + "秒";
        File birthFile = new File("birth_3964");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(result + "3964");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileThird(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 3896) ;
        // Offset 3896: the date text is Y minus 3896, followed by -01-01 and then 3896.
        String birthString = sinceBirth + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "3896");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioPrefsFourth() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // In the 720 by 320.0 example this yields 2.25, written as 2.259543.
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_9543.pf");
        if (prefsFile.exists()) {
            try (FileWriter fw = new FileWriter(prefsFile)) {
                fw.append(ratio + "9543");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fourth process-name writer, targeting pid_8302.txt with suffix 8302.
     */
    public void writeProcessCmdlineFileFourth() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_8302.txt");
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "8302");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTimeBirthFileFourth() {
        // 用固定的时、分、秒拼出时长文本，文件存在时写入
        int hours = 1;
        int minutes = 52;
        int secondsLeft = 21;

        // 1小时52分21秒 plus the suffix gives 1小时52分21秒6741 in birth_6741.
        String result = hours + "小时" + minutes + "分" + secondsLeft + "秒";
        File birthFile = new File("birth_6741");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(result + "6741");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileFourth(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 6266) ;
        // Offset 6266 makes the year part negative for any year below 6266, and the written text
        // then begins with a minus sign.
        String birthString = sinceBirth + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "6266");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fifth process-name writer: below API 28 it writes the first cmdline line plus 6337 to
     * pid_6337.txt, if that file is present.
     */
    public void writeProcessCmdlineFileFifth() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_6337.txt");
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "6337");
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
     * Sixth process-name writer: same flow, with target pid_5131.txt and suffix 5131.
     */
    public void writeProcessCmdlineFileSixth() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_5131.txt");
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "5131");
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
     * Seventh process-name writer: same flow, with target pid_5995.txt and suffix 5995.
     */
    public void writeProcessCmdlineFileSeventh() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_5995.txt");
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "5995");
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
     * Eighth process-name writer: same flow, with target pid_1508.txt and suffix 1508, so an empty
     * entry writes null1508.
     */
    public void writeProcessCmdlineFileEighth() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_1508.txt");
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "1508");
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
     * super.onCreate must run before setContentView. Beyond inflating the layout, nothing is
     * started here, so the writers run only when another caller invokes them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.var4Layout);

    }
}
