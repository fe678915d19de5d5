/*
 * An Android activity whose only lifecycle work is inflating its layout in onCreate; every other
 * public method writes one text value to a fixed file path and returns nothing. The values come
 * from three sources: the default display's width in inches, a constant hours-minutes-seconds
 * string or a year-derived "-01-01" string, and the process name read from /proc. No fields are
 * kept, so the methods share no state and can be called in any order. Each one writes only when
 * its target file already exists, and it prints and swallows any IOException.
 */
package com.renvitor.shujian.feature.Alg15;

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

public class V118Activity extends Activity {

    /**
     * The width in inches is widthPixels divided by xdpi, and an int divided by a float gives a
     * float. For example, 1080 px at 432 dpi gives 2.5, so the text written is "2.59867".
     * FileWriter(File) opens in overwrite mode, so the existing contents are replaced even though
     * append is called.
     */
    public void writeScreenRatio() {
        // Resources.getSystem() reads the system display metrics, not this activity's
        // configuration, so the call needs no Context.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthByInch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_9867.pf");
        // The method never creates the file; if the path is missing, nothing is written.
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(widthByInch + "9867");
                writer.close();
            } catch (IOException e){
                // A failure to open or write the file is printed and swallowed, and the method
                // returns normally without telling the caller.
                e.printStackTrace();
            }
        }
    }


    /**
     * Java string concatenation runs left to right once a String operand appears, so 54 + "分" + 55
     * + "秒" becomes "54分55秒" and no numbers are added together. The value written is "54分55秒3295".
     */
    public void writeBirthDuration() {
        String age = "" + (54 + "分" + 55 + "秒");
        // A relative path like this resolves against the process's working directory, not the
        // app's storage directory.
        File file = new File("birth_3295");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(age + "3295");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * This follows the same steps as writeScreenRatio but uses /sdcard/prefs_3440.pf and the
     * suffix "3440", so the two methods never touch each other's file.
     */
    public void storeScreenRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthByInch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_3440.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(widthByInch + "3440");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The year text from SimpleDateFormat("yyyy") is parsed, 8913 is subtracted, and "-01-01" is
     * appended. For example, a year string of "9000" gives 87, and "87-01-018913" is written. A
     * negative difference prints with a leading minus sign.
     */
    public void saveBirthYear() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        // This line is outside the try block, so a NumberFormatException from Integer.valueOf
        // would reach the caller.
        int age = Integer.valueOf(currentYear) - 8913;
        String birthday = age + "-01-01";
        // Every birth-year method in this class targets the same relative file "birth", so
        // whichever one runs last decides its contents.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthday + "8913");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * This repeats the screen-ratio write with the path /sdcard/prefs_4890.pf and the suffix
     * "4890".
     */
    public void dumpScreenRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthByInch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_4890.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(widthByInch + "4890");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The concatenation yields "1小时30分18秒", so "1小时30分18秒5418" is written to the relative file
     * birth_5418.
     */
    public void logBirthDuration() {
        String age = "" + (1 + "小时" + 30 + "分" + 18 + "秒");
        File file = new File("birth_5418");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(age + "5418");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The steps match saveBirthYear with 1847 as the subtrahend and the suffix. A year string of
     * "2000" gives "153-01-011847".
     */
    public void logBirthYear() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int age = Integer.valueOf(currentYear) - 1847;
        String birthday = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthday + "1847");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The file is written only in the branch for SDK versions below 28. There the first line of
     * /proc/<pid>/cmdline, the text in front of "2213", goes to /sdcard/pid_2213.txt if that file
     * exists.
     */
    public void storeProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // readLine stops only at a line terminator or at end of file, so any NUL
                // separators in cmdline stay in the string. An empty file yields null, and the
                // concatenation then writes "null2213".
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_2213.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "2213");
                        writer.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This catch handles failures to open or read cmdline; in that case the pid file
                // is never touched.
                e.printStackTrace();
            }
        }
    }


    /**
     * This is the screen-ratio write again, with the path /sdcard/prefs_6604.pf and the suffix
     * "6604".
     */
    public void saveScreenRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthByInch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_6604.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(widthByInch + "6604");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * This is the same process-name write as storeProcessPid, aimed at /sdcard/pid_3006.txt with
     * the suffix "3006".
     */
    public void dumpProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_3006.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "3006");
                        writer.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This writes "1小时49分14秒6554" to the relative file birth_6554 if that file exists.
     */
    public void saveBirthDuration() {
        String age = "" + (1 + "小时" + 49 + "分" + 14 + "秒");
        File file = new File("birth_6554");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(age + "6554");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * No separator goes between the date and the suffix. A year string of "100" gives 95, and
     * "95-01-015" is written to "birth".
     */
    public void writeBirthYear() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int age = Integer.valueOf(currentYear) - 5;
        String birthday = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthday + "5");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The process name goes to /sdcard/pid_3897.txt with "3897" appended, following the same
     * version split as the other pid methods.
     */
    public void writeProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_3897.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "3897");
                        writer.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The target is /sdcard/pid_166.txt and the suffix is "166"; the rest matches storeProcessPid.
     */
    public void saveProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_166.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "166");
                        writer.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This is the screen-ratio write for /sdcard/prefs_186.pf. At 720 px and 320 dpi it writes
     * "2.25186".
     */
    public void recordScreenRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthByInch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_186.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(widthByInch + "186");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The process name goes to /sdcard/pid_6996.txt with the suffix "6996".
     */
    public void logProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6996.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "6996");
                        writer.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only the superclass setup and the layout inflation run here; none of the write methods are
     * invoked from the lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityV118);
    }

    /**
     * The process name goes to /sdcard/pid_5442.txt with the suffix "5442".
     */
    public void recordProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_5442.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "5442");
                        writer.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This is the screen-ratio write for /sdcard/prefs_8103.pf with the suffix "8103".
     */
    public void logScreenRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthByInch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_8103.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(widthByInch + "8103");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * This writes "48分15秒2895" to the relative file birth_2895.
     */
    public void recordBirthDuration() {
        String age = "" + (48 + "分" + 15 + "秒");
        File file = new File("birth_2895");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(age + "2895");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The year minus 3836 is written to "birth" with "3836" appended, replacing whatever another
     * birth-year method left there.
     */
    public void recordBirthYear() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int age = Integer.valueOf(currentYear) - 3836;
        String birthday = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthday + "3836");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


}
