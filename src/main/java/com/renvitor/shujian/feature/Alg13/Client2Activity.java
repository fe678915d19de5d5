/*
 * Shows a fixed layout, and offers public methods that each build a short string and overwrite a
 * file that already exists with it, adding a per-method numeric suffix. The text is the current
 * year minus a constant with "-01-01" added, the process name read from /proc on releases before
 * API 28, the screen width in inches, or a fixed hours-minutes-seconds string. A method writes
 * nothing when its target file is missing, and it prints any IOException without passing it on. No
 * state is shared and onCreate calls none of the writers, so they are independent and can run in
 * any order.
 */
package com.renvitor.shujian.feature.Alg13;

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
 * Holds no fields, so every writer method can be called on its own without setup beyond having the
 * Activity instance.
 */
public class Client2Activity extends Activity {
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must be initialised before the content view is set.
        super.onCreate(savedInstanceState);
        // Only inflates the layout named by LayoutIds; the writer methods are not wired to it
        // here.
        setContentView(LayoutIds.activityClient2);
    }

    /**
     * 写入屏幕宽度（英寸）至/sdcard/prefs_4991.pf
     */
    public void writeScreenWidthRatio() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Integer pixels divided by float dpi gives a float in inches; 1440 pixels at 480 dpi
        // gives 3.0.
        final float ratio = dm.widthPixels / dm.xdpi;
        final File file = new File("/sdcard/prefs_4991.pf");
        // The file must already exist; this method never creates /sdcard/prefs_4991.pf.
        if (file.exists()){
            try {
                // Opening without the append flag truncates the file, so the single append leaves
                // only the new text in it.
                FileWriter fileWriter = new FileWriter(file);
                // Writes "3.04991" for the example above; the digits of the ratio and the suffix
                // run together.
                fileWriter.append(ratio+"4991");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入进程名称至/sdcard/pid_3682.txt
     */
    public void writeProcessCmdline(){
        // From API 28 on, getProcessName is called and its result dropped, so no file is written
        // on those releases.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            final int pid = android.os.Process.myPid();
            // /proc/<pid>/cmdline holds this process's launch arguments, from which the name is
            // taken on older releases.
            final String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                // NUL-separated cmdline content usually has no newline, so readLine returns all of
                // it, trailing NULs included; an empty file gives null.
                String processName = reader.readLine();
                reader.close();
                final File file = new File("/sdcard/pid_3682.txt");
                if (file.exists()){
                    try {
                        final FileWriter fileWriter = new FileWriter(file);
                        // For a process named "app" the file receives "app3682"; a null name gives
                        // "null3682".
                        fileWriter.append(processName+"3682");
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches FileNotFoundException when /proc cannot be opened, as well as read
                // errors; both are only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入屏幕宽度（英寸）至/sdcard/prefs_1543.pf
     */
    public void writeScreenWidthRatioAlt() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // With 1080 pixels at 360 dpi the ratio is 3.0, and the output below is "3.01543".
        final float ratio = dm.widthPixels / dm.xdpi;
        final File file = new File("/sdcard/prefs_1543.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"1543");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入出生年份至birth
     */
    public void writeBirthYearFileBackup() {
        // The "yyyy" pattern with the default locale gives the year string that Integer.valueOf
        // parses; non-digit text would throw an uncaught NumberFormatException.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        String date=sdf.format(new Date());
        int year = Integer.valueOf(date);
        // Any year below 7658 gives a negative number; a year of 1000 gives -6658.
        String birth = ""+(year - 7658);
        // Adding fixed month and day gives "-6658-01-01" for that example.
        birth = birth + "-01-01";
        final File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The subtrahend is reused as suffix, so the file receives "-6658-01-017658".
                fileWriter.append(birth+"7658");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed text "1小时38分40秒" plus "5920" into birth_5920, resolved against the working
     * directory, when that file exists.
     */
    public void writeHoursMinutesSecondsLog() {
        // Built only from literals, so this is always the same string and measures no time.
        String birth = 1 + "小时" + 38 + "分" + 40 + "秒";
        final File file = new File("birth_5920");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+"5920");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入进程名称至/sdcard/pid_8886.txt
     */
    public void writeProcessCmdlineLast() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            final int pid = android.os.Process.myPid();
            final String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                // Needs storage access; if that is denied, the error goes to a catch block and is
                // only printed.
                final File file = new File("/sdcard/pid_8886.txt");
                if (file.exists()){
                    try {
                        final FileWriter fileWriter = new FileWriter(file);
                        // A process named "app" gives "app8886", with no separator between name
                        // and suffix.
                        fileWriter.append(processName+"8886");
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入小时分钟和秒至birth_8946
     */
    public void writeHoursMinutesSecondsLogAlt() {
        // Always "2小时29分6秒"; single-digit values such as 6 get no leading zero.
        String birth = 2 + "小时" + 29 + "分" + 6 + "秒";
        final File file = new File("birth_8946");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The file receives "2小时29分6秒8946".
                fileWriter.append(birth+"8946");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入屏幕宽度（英寸）至/sdcard/prefs_2165.pf
     */
    public void writeScreenWidthRatioBackup() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // 720 pixels at 240 dpi give 3.0, written below as "3.02165".
        final float ratio = dm.widthPixels / dm.xdpi;
        final File file = new File("/sdcard/prefs_2165.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"2165");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入进程名称至/sdcard/pid_209.txt
     */
    public void writeProcessCmdlineFinal() {
        // Only releases before API 28 reach the /proc branch that can write /sdcard/pid_209.txt.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            final int pid = android.os.Process.myPid();
            final String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                final File file = new File("/sdcard/pid_209.txt");
                if (file.exists()){
                    try {
                        final FileWriter fileWriter = new FileWriter(file);
                        // The suffix 209 is three digits, so "app" becomes "app209".
                        fileWriter.append(processName+"209");
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name with the suffix 7922 into /sdcard/pid_7922.txt, on releases before
     * API 28 and only when that file exists.
     */
    public void writeProcessCmdlineSpare() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            final int pid = android.os.Process.myPid();
            final String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                final File file = new File("/sdcard/pid_7922.txt");
                if (file.exists()){
                    try {
                        final FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"7922");
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed text "28分18秒1698" into birth_1698 when that file exists; no hour part is
     * included.
     */
    public void writeMinutesSecondsLog() {
        String birth = 28 + "分" + 18 + "秒";
        final File file = new File("birth_1698");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+"1698");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed text "2小时5分54秒7554" into birth_7554 when that file exists; the single-digit
     * minute is not padded.
     */
    public void writeHoursMinutesSecondsLogBackup() {
        String birth = 2 + "小时" + 5 + "分" + 54 + "秒";
        final File file = new File("birth_7554");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+"7554");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches plus "9807" to /sdcard/prefs_9807.pf; 1440 pixels at 480
     * dpi give "3.09807".
     */
    public void writeScreenWidthRatioRetry() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        final File file = new File("/sdcard/prefs_9807.pf");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"9807");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the year minus 2642 with "-01-01" and the suffix 2642 into the shared relative file
     * "birth"; a year of 1000 gives "-1642-01-012642".
     */
    public void writeBirthYearFile() {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        String date=sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birth = ""+(year - 2642);
        birth = birth + "-01-01";
        final File file = new File("birth");
        if (file.exists()) {
            try {
                final FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "2642");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same scheme with 8542: a year of 1000 gives "-7542-01-018542", and the last year writer to
     * run decides the content of "birth".
     */
    public void writeBirthYearFileRetry() {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        String date=sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birth = ""+(year - 8542);
        birth = birth + "-01-01";
        final File file = new File("birth");
        if (file.exists()){
            try {
                final FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+"8542");
                fileWriter.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入进程名称至/sdcard/pid_6780.txt
     */
    public void writeProcessCmdlineRetry() {
        // The result of getProcessName is not used, so API 28 and later never touch pid_6780.txt.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            final int pid = android.os.Process.myPid();
            final String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                final File file = new File("/sdcard/pid_6780.txt");
                if (file.exists()){
                    try {
                        final FileWriter fileWriter = new FileWriter(file);
                        // For "app" this writes "app6780"; FileWriter truncation replaces whatever
                        // the file held.
                        fileWriter.append(processName+"6780");
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name with the suffix 4905 into /sdcard/pid_4905.txt, on releases before
     * API 28 and only when that file exists.
     */
    public void writeProcessCmdlineAlt() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            final int pid = android.os.Process.myPid();
            final String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                final File file = new File("/sdcard/pid_4905.txt");
                if (file.exists()){
                    try {
                        final FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"4905");
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name with the suffix 2379 into /sdcard/pid_2379.txt, on releases before
     * API 28 and only when that file exists.
     */
    public void writeProcessCmdlineBackup() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            final int pid = android.os.Process.myPid();
            final String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                final File file = new File("/sdcard/pid_2379.txt");
                if (file.exists()){
                    try {
                        final FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"2379");
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name with the suffix 5762 into /sdcard/pid_5762.txt, on releases before
     * API 28 and only when that file exists.
     */
    public void writeProcessCmdlineFallback() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            final int pid = android.os.Process.myPid();
            final String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                final File file = new File("/sdcard/pid_5762.txt");
                if (file.exists()){
                    try {
                        final FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"5762");
                        fileWriter.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Both the /proc read and a missing /sdcard permission end here or in the inner
                // catch, with only a printed trace.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the year minus 9833 with "-01-01" and the suffix 9833 into "birth"; a year of 1000
     * gives "-8833-01-019833".
     */
    public void writeBirthYearFileAlt() {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        String date=sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birth = ""+(year - 9833);
        birth = birth + "-01-01";
        final File file = new File("birth");
        if (file.exists()) {
            try {
                final FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "9833");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
