/*
 * An Android activity that inflates its layout in onCreate and otherwise offers independent public
 * methods, each writing one string to a fixed file. Screen methods write the display width in
 * inches, duration methods write constant time strings, year methods write a "-01-01" date built
 * from the year minus a constant, and pid methods write the process name read from /proc on older
 * SDKs. The class keeps no fields, so call order does not matter. A write happens only when the
 * target file already exists, and I/O errors are printed and swallowed.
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

public class V314Activity extends Activity {

    /**
     * The concatenation produces "1小时41分17秒", and "1小时41分17秒6077" overwrites the relative file
     * birth_6077 only if it already exists.
     */
    public void logBirthDuration() {
        String age = "" + (1 + "小时" + 41 + "分" + 17 + "秒");
        File file = new File("birth_6077");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(age + "6077");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The formatted year is parsed and reduced by 7621, then "-01-01" and "7621" are appended. A
     * year string of "8000" gives "379-01-017621".
     */
    public void writeBirthYear() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        // This parse runs before the try block, so a NumberFormatException from Integer.valueOf is
        // not caught here.
        int age = Integer.valueOf(currentYear) - 7621;
        String birthday = age + "-01-01";
        // The relative name "birth" is shared by all four birth-year methods here, so each
        // overwrites the last one's output.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthday + "7621");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Below SDK 28 this reads the process name from /proc/<pid>/cmdline and writes it plus "6463"
     * to /sdcard/pid_6463.txt if that file exists.
     */
    public void saveProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // readLine returns everything up to a line terminator or end of file, so NUL
                // separators from cmdline remain in the name. An empty file yields null, which is
                // written as "null6463".
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6463.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "6463");
                        writer.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This catch covers a missing or unreadable cmdline; nothing is written then.
                e.printStackTrace();
            }
        }
    }


    /**
     * The process name goes to /sdcard/pid_9112.txt with the suffix "9112".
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
                File file = new File("/sdcard/pid_9112.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "9112");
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
     * The process name goes to /sdcard/pid_3438.txt with the suffix "3438".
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
                File file = new File("/sdcard/pid_3438.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "3438");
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
     * This writes "1小时4分31秒3871" to birth_3871, resolved against the working directory.
     */
    public void recordBirthDuration() {
        String age = "" + (1 + "小时" + 4 + "分" + 31 + "秒");
        File file = new File("birth_3871");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(age + "3871");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * This writes "2小时7分45秒7665" to birth_7665 if the file exists.
     */
    public void dumpBirthDuration() {
        String age = "" + (2 + "小时" + 7 + "分" + 45 + "秒");
        File file = new File("birth_7665");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(age + "7665");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The year minus 9729 plus "-01-01" plus "9729" is written to "birth". A year string of
     * "10000" gives "271-01-019729".
     */
    public void dumpBirthYear() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int age = Integer.valueOf(currentYear) - 9729;
        String birthday = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthday + "9729");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The process name goes to /sdcard/pid_5331.txt with the suffix "5331".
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
                File file = new File("/sdcard/pid_5331.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "5331");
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
     * The process name goes to /sdcard/pid_457.txt with the suffix "457".
     */
    public void storeProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_457.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "457");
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
     * The width in inches is widthPixels / xdpi as a float. For 1440 px at 480 dpi it writes
     * "3.02193" to /sdcard/prefs_2193.pf.
     */
    public void logScreenRatio() {
        // Resources.getSystem() supplies system-wide metrics, so no activity Context is needed.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthByInch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_2193.pf");
        // The existence check means the method never creates the preference file.
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(widthByInch + "2193");
                writer.close();
            } catch (IOException e){
                // A failure to open or write is printed, and the method returns normally.
                e.printStackTrace();
            }
        }
    }


    /**
     * The process name goes to /sdcard/pid_9556.txt with the suffix "9556".
     */
    public void exportProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_9556.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "9556");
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
     * Only the superclass setup and the layout inflation happen on creation; no write method runs
     * from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityV314);
    }

    /**
     * The zero minutes still print, so the file birth_7258 gets "2小时0分58秒7258".
     */
    public void writeBirthDuration() {
        String age = "" + (2 + "小时" + 0 + "分" + 58 + "秒");
        File file = new File("birth_7258");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(age + "7258");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * This writes "2小时36分29秒9389" to birth_9389.
     */
    public void saveBirthDuration() {
        String age = "" + (2 + "小时" + 36 + "分" + 29 + "秒");
        File file = new File("birth_9389");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(age + "9389");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * This is the screen-ratio write for /sdcard/prefs_3009.pf with the suffix "3009".
     */
    public void writeScreenRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthByInch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_3009.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                // FileWriter(File) truncates the existing file, so only this one value remains
                // after the write.
                writer = new FileWriter(file);
                writer.append(widthByInch + "3009");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The process name goes to /sdcard/pid_4277.txt with the suffix "4277".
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
                File file = new File("/sdcard/pid_4277.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "4277");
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
     * This subtracts 5260 from the year. A year string of "6000" gives "740-01-015260" in "birth".
     */
    public void saveBirthYear() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int age = Integer.valueOf(currentYear) - 5260;
        String birthday = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthday + "5260");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * This subtracts 6327 from the year. A year string of "7000" gives "673-01-016327".
     */
    public void logBirthYear() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int age = Integer.valueOf(currentYear) - 6327;
        String birthday = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthday + "6327");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * This is the screen-ratio write for /sdcard/prefs_2944.pf with the suffix "2944".
     */
    public void saveScreenRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthByInch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_2944.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(widthByInch + "2944");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * This subtracts 2035 from the year and writes to the shared "birth" file. A year string of
     * "3000" gives "965-01-012035".
     */
    public void recordBirthYear() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int age = Integer.valueOf(currentYear) - 2035;
        String birthday = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthday + "2035");
                writer.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }


}
