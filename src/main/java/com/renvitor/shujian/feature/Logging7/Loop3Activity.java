/*
 * Defines a screen that only inflates activity_loop3 when it is created, plus many public methods
 * that nothing in this class calls. Each method builds one short string and tags it with a fixed
 * digit suffix. The string is a screen width in inches, a fixed minutes-and-seconds text, a
 * date-shaped text derived from the current year, or the process name. It is handed to a
 * FileWriter only if the target file already exists. The methods share no fields and need no call
 * order, and each one reports an IOException only by printing its stack trace.
 */
package com.renvitor.shujian.feature.Logging7;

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
 * Keeps no state; every method reads only the system display metrics, the clock or the process
 * identity, and works independently of the others.
 */
public class Loop3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework throws SuperNotCalledException if this super call is skipped, so it must
        // stay.
        super.onCreate(savedInstanceState);
        // The layout id comes from the res.LayoutIds constants rather than a generated R class; no
        // view is looked up afterwards.
        setContentView(LayoutIds.activity_loop3);
        
    }
    public void saveScreenRatio() {
        // Resources.getSystem() needs no Context, so this reading works regardless of the
        // activity's own resources.
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by dots per inch along x gives the width in inches, e.g. 1080 / 432.0 =
        // 2.5; this is float division, so an xdpi of zero yields Infinity instead of throwing.
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "4999" + ".pf";
        File Recordf = new File(path);
        // Guarding on exists() means the method never creates the file; when the file is absent it
        // returns with nothing done.
        if (Recordf.exists()) {
            
            try{
                // FileWriter(File) opens in overwrite mode, so earlier content is truncated and
                // the append call starts at the beginning of the file.
                FileWriter fileWriter = new FileWriter(Recordf);
                // The float is turned into text with the suffix glued on without a separator, e.g.
                // 2.5 becomes "2.54999".
                fileWriter.append(yD + "4999");
                fileWriter.close();
                }catch (IOException e)
                {
                    // Any failure to open or write only prints a trace; the caller gets no signal.
                    e.printStackTrace();
                }
        }
    }
    public void saveDurationText() {
        // The leading int becomes text as soon as it meets "分", so this yields "23分45秒" with no
        // arithmetic.
        String str0 = 23 + "分" +45 + "秒";
        // This relative path resolves against the process's current working directory, not app
        // storage.
        String path = "birth" + "_" + "1425";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                // The text handed over is "23分45秒1425".
                fileWriter.append(str0 + "1425");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveBirthYearStamp() {
        // Only the year field is formatted, so the text can be parsed straight into an int.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");//设置日期格式
        // For a formatted year Y, d = Y − 2732, which stays negative while Y is below 2732.
        int d = Integer.valueOf(sdf.format(new Date()))-2732;
        String str0 = "" + d;
        // Concatenation keeps a minus sign, so a negative d gives text of the form "-N-01-01".
        str0 += "-01"+"-01";
        // Every year-based method here targets the same relative file "birth", so whichever runs
        // last decides its content.
        File Recordf = new File("birth");
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                // The offset is added once more as a bare suffix, e.g. "-N-01-012732".
                fileWriter.append(str0 + "2732");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveProcessInfo() {
        String processName;
        // From API 28 the name comes from Application.getProcessName() and the method ends there;
        // only the older branch touches any file.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                // The own pid selects this process's entry under /proc.
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the arguments separated by NUL bytes and usually no
                // newline, so one readLine returns the whole content.
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null on an empty file, which the concatenation below would turn
                // into "null3580".
                processName = bufferedReader.readLine();
                bufferedReader.close();
                // The write sits inside the reading try, so a failure to read cmdline skips it and
                // lands in the outer catch.
                String path = "/sdcard/pid_" + "3580" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                // This writer opens in overwrite mode, replacing whatever the pid file held.
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "3580");
                fileWriter.close();
                }catch (IOException e)
                {
                    // This inner catch covers only opening and writing the pid file.
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                // This outer catch covers only opening or reading cmdline.
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYearEntry() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");//设置日期格式
        // Same derivation as the stamp variant, with offset 2486: year Y gives Y − 2486, written
        // to "birth" with "2486" appended.
        int d = Integer.valueOf(sdf.format(new Date()))-2486;
        String str0 = "" + d;
        str0 += "-01"+"-01";
        File Recordf = new File("birth");
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "2486");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveScreenDensity() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Despite the method name, this is the same width-in-inches ratio, not a density value.
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "191" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                // The ratio is written with suffix "191", e.g. 2.5 becomes "2.5191".
                fileWriter.append(yD + "191");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveScreenDpi() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Again width in inches; only the file name and the suffix "438" differ.
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "438" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(yD + "438");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveDurationShort() {
        // No zero padding is applied, so single-digit minutes stay one character: "8分47秒".
        String str0 = 8 + "分" +47 + "秒";
        String path = "birth" + "_" + "527";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "527");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveScreenMetrics() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Width in inches, tagged "2617" and sent to prefs_2617.pf if that file exists.
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "2617" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(yD + "2617");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveCmdlineRecord() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            // Same two-branch lookup as saveProcessInfo; only the pid_7675.txt target and its
            // suffix differ.
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "7675" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "7675");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveCmdlineLog() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above nothing is written; the pre-28 branch targets pid_2437.txt.
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "2437" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "2437");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void savePidRecord() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // If cmdline is empty, the text handed over is "null395".
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "395" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "395");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveScreenWidthRatio() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Width in inches once more, tagged "3159" for prefs_3159.pf.
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "3159" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(yD + "3159");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void savePidCmdline() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            // Identical flow; the pre-28 branch writes to pid_1846.txt with suffix "1846".
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "1846" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "1846");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveProcessCmdline() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            // Identical flow; the pre-28 branch writes to pid_5720.txt with suffix "5720".
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "5720" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "5720");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");//设置日期格式
        // For year Y, d = Y − 3219; the result goes to the shared "birth" file with "3219"
        // appended.
        int d = Integer.valueOf(sdf.format(new Date()))-3219;
        String str0 = "" + d;
        str0 += "-01"+"-01";
        File Recordf = new File("birth");
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "3219");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveDurationHourText() {
        // Each int follows a string, so every + concatenates: "1小时34分26秒".
        String str0 = 1 + "小时" +34 + "分" +26 + "秒";
        String path = "birth" + "_" + "5666";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "5666");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveDurationMinSec() {
        // Gives "25分43秒", followed by "1543" in the file birth_1543.
        String str0 = 25 + "分" +43 + "秒";
        String path = "birth" + "_" + "1543";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "1543");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveDurationHourMin() {
        // The first + already meets "小时", so 2 and 2 are never summed; the text is "2小时2分52秒".
        String str0 = 2 + "小时" +2 + "分" +52 + "秒";
        String path = "birth" + "_" + "7372";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "7372");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveProcessName() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            // Identical flow; the pre-28 branch writes to pid_2899.txt with suffix "2899".
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "2899" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "2899");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
