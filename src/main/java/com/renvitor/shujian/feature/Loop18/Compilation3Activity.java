/*
 * Holds the same three families of file writers, each computing a value and overwriting a
 * fixed-name file only if that file is already present. The offset-year methods subtract their
 * numeric suffix from the current year and write the year, "-01-01" and the suffix into the
 * relative file "birth". Eight methods share that file, so the last call decides its content. The
 * duration methods write constant hour-minute-second text into their own birth_* files, and the
 * density methods write screen width in inches into /sdcard/prefs_*.pf. The command-line methods
 * copy /proc/<pid>/cmdline into /sdcard/pid_*.txt below API 28. No field holds state between
 * calls, and onCreate invokes none of them.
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
 * Plain Activity subclass; everything beyond layout inflation lives in the public write methods,
 * which any holder of the instance may call in any order.
 */
public class Compilation3Activity extends Activity {

    /**
     * Offset-year record with offset 1570.
     */
    public void writeBirthYearOffset1570(){
        // yyyy is the calendar-year pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        // new Date() is the current instant and the formatter uses the default time zone, so
        // devices in different zones can get different years at the same instant.
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        // The Integer is unboxed for the subtraction, then turned back into text by concatenation
        // with "".
        String oldYear = year - 1570 + "";
        String newYear = oldYear + "-01-01";
        // All eight offset-year methods here share this one relative path, resolved against the
        // working directory.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // FileWriter(File) truncates the existing file on opening, so earlier content from
                // any other birth writer is gone even if the append then fails.
                FileWriter fileWriter = new FileWriter(file);
                // The stored text is the year, "-01-01", then 1570, with nothing separating the
                // day from the suffix.
                fileWriter.append(newYear + "1570");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same routine with offset 7329; a current year below that makes the year part negative, with
     * a leading "-".
     */
    public void writeBirthYearOffset7329(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        String oldYear = year - 7329 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "7329");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line record for pid_9314.txt, active only below API 28.
     */
    public void writePidCmdline9314(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the name comes from Application.getProcessName(), but it is not
            // assigned, so the target file is left untouched on those devices.
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                // Reads the kernel's copy of this process's launch arguments, located by PID.
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only one readLine call is made; cmdline normally has no newline, so this returns
                // the whole NUL-separated content, or null when the entry is empty, giving
                // "null9314".
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_9314.txt");
                // A missing target means no write; FileWriter would otherwise create it.
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "9314");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Receives FileNotFoundException when the procfs entry cannot be opened, as well
                // as any read error.
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration record into birth_5394.
     */
    public void writeBirthDuration5394(){
        // Concatenation gives "1小时29分54秒", one hour 29 minutes 54 seconds.
        String newDuration = 1 +"小时"+29 +"分"+ 54 +"秒";
        File file = new File("birth_5394");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Suffix 5394 follows the 秒 character directly.
                fileWriter.append(newDuration + "5394");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset-year record with offset 7464.
     */
    public void writeBirthYearOffset7464(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        String oldYear = year - 7464 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "7464");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset-year record with offset 9262.
     */
    public void writeBirthYearOffset9262(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        String oldYear = year - 9262 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "9262");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes screen width in inches to prefs_4514.pf.
     */
    public void writeDensityPrefs4514(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Integer width divided by float xdpi yields inches as a float; 720 pixels at 320 dpi
        // gives 2.25, which is written as "2.254514".
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        // The /sdcard path is absolute and fixed; when the file does not exist the method returns
        // without doing anything.
        File new_uid = new File("/sdcard/prefs_4514.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "4514");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width record for prefs_5167.pf.
     */
    public void writeDensityPrefs5167(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_5167.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "5167");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width record for prefs_5615.pf.
     */
    public void writeDensityPrefs5615(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_5615.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "5615");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration record into birth_9092: "2小时31分32秒" followed by 9092.
     */
    public void writeBirthDuration9092(){
        String newDuration = 2 +"小时"+31 +"分"+ 32 +"秒";
        File file = new File("birth_9092");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newDuration + "9092");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line record for pid_4756.txt.
     */
    public void writePidCmdline4756(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_4756.txt");
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "4756");
                        writer.close();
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
     * Command-line record for pid_1877.txt.
     */
    public void writePidCmdline1877(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_1877.txt");
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "1877");
                        writer.close();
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
     * Offset-year record with offset 2601.
     */
    public void writeBirthYearOffset2601(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        String oldYear = year - 2601 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "2601");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration record into birth_9486, written as "2小时38分6秒9486"; single-digit values are not
     * zero-padded.
     */
    public void writeBirthDuration9486(){
        String newDuration = 2 +"小时"+38 +"分"+ 6 +"秒";
        File file = new File("birth_9486");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newDuration + "9486");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration record into birth_6124: "1小时42分4秒" plus 6124.
     */
    public void writeBirthDuration6124(){
        String newDuration = 1 +"小时"+42 +"分"+ 4 +"秒";
        File file = new File("birth_6124");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newDuration + "6124");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset-year record with offset 3146.
     */
    public void writeBirthYearOffset3146(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        String oldYear = year - 3146 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "3146");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset-year record with offset 3947.
     */
    public void writeBirthYearOffset3947(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        String oldYear = year - 3947 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "3947");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line record for pid_7366.txt.
     */
    public void writePidCmdline7366(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_7366.txt");
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "7366");
                        writer.close();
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
     * Command-line record for pid_7546.txt.
     */
    public void writePidCmdline7546(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_7546.txt");
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "7546");
                        writer.close();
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
     * Offset-year record with offset 4732, the last of the eight writers into "birth".
     */
    public void writeBirthYearOffset4732(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        String oldYear = year - 4732 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "4732");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Required super call; Activity throws SuperNotCalledException if an override skips it.
        super.onCreate(savedInstanceState);
        // Sets the content from LayoutIds; creating this screen writes no files.
        setContentView(LayoutIds.activity_compilation3);
    }
}
