/*
 * Defines an Activity whose onCreate only inflates its layout, alongside independent public
 * methods that each compute a small value and write it to a fixed file only if that file already
 * exists. The values are a date string from the current year minus a constant, a fixed duration
 * string in 小时/分/秒 form, the screen width in inches, and the current process name read from /proc
 * on older API levels. Each method appends its own numeric constant to the text, and that constant
 * also names the pid, prefs and birth_ files. No state is shared between methods and no call order
 * is needed. The birth-year methods here and in Authentication12Activity all target the same
 * relative "birth" file.
 */
package com.renvitor.shujian.feature.Header5;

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
 * Has no fields; each method allocates its own objects per call and can be invoked independently
 * of the others.
 */
public class Authorization2Activity extends Activity {

    public void writeBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // Parses the formatted year back to an int and subtracts 9231, so the written year is
        // negative whenever the formatted year is below 9231.
        int birthYear = Integer.valueOf(sdf.format(d))-9231;
        String birth = birthYear+"-01-01";
        // Relative path resolved against the process working directory; the same name is used by
        // every birth-year method in both activities.
        File f = new File("birth");
        // A missing file means the method returns silently; it never creates the file.
        if(f.exists()){
            try {
                // Opening FileWriter without the append flag truncates the file first, so the
                // append below starts from empty content.
                FileWriter fw = new FileWriter(f);
                // The constant follows the day directly, giving text shaped like
                // "<year>-01-019231".
                fw.append(birth+"9231");
                fw.close();
            } catch (IOException e) {
                // I/O failures are printed and swallowed, so callers cannot tell whether anything
                // was written.
                e.printStackTrace();
            }
        }

    }

    public void writeProcessName() {
        // below API 28, write the current process name to /sdcard/pid_<n>.txt
        // Application.getProcessName() is only available from API 28 (Android 9.0)
        String processName;
        // On API 28 and above the name is taken from Application.getProcessName() and left in a
        // local; nothing is written in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // The only statement in the API 28+ branch; processName goes out of scope without
            // being used.
            processName = Application.getProcessName();
        } else {
            try {
                // The pid of the running process picks which /proc/<pid>/cmdline entry is read.
                int pid = android.os.Process.myPid();
                // The cmdline file records the name of the current process
                String cmdline = "/proc/" + pid + "/cmdline";
                // read the first line from cmdline
                BufferedReader br = new BufferedReader(new FileReader(cmdline));
                // readLine yields text up to the first line break or end of stream, and null for
                // an empty file; a null then concatenates as the literal text "null".
                processName = br.readLine();
                br.close();
                // Absolute path on shared storage; the write below runs only if exists() reports
                // the file present.
                File f = new File("/sdcard/"+"pid_6094"+".txt");
                // When the target is missing the name is read but discarded.
                if (f.exists()) {
                    try {
                        // Truncates the existing pid file before writing.
                        FileWriter fw = new FileWriter(f);
                        // Writes the process name with 6094 appended and no separator; the
                        // trailing empty string only keeps the expression a String.
                        fw.append(processName + 6094 + "");
                        fw.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Also catches the FileReader open failing, since FileNotFoundException is an
                // IOException, in which case no write is attempted.
                e.printStackTrace();
            }
        }

    }

    public void logProcessName() {
        // below API 28, write the current process name to /sdcard/pid_<n>.txt
        // Application.getProcessName() is only available from API 28 (Android 9.0)
        String processName;
        // Same API split as writeProcessName; only the pre-28 path produces output.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline file records the name of the current process
                String cmdline = "/proc/" + pid + "/cmdline";
                // read the first line from cmdline
                BufferedReader br = new BufferedReader(new FileReader(cmdline));
                processName = br.readLine();
                br.close();
                // Targets pid_915.txt, and 915 is also the suffix written after the name.
                File f = new File("/sdcard/"+"pid_915"+".txt");
                if (f.exists()) {
                    try {
                        FileWriter fw = new FileWriter(f);
                        fw.append(processName + 915 + "");
                        fw.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void dumpScreenDensity() {
        // write screen width in inches to /sdcard/prefs_<n>.pf
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float and gives width
        // in inches; e.g. 720 px at 320 dpi gives 2.25.
        float density = dm.widthPixels / dm.xdpi;
        // Written only if prefs_9731.pf already exists on shared storage.
        File f = new File("/sdcard/"+"prefs_9731"+".pf");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                // The float is turned into text with the constant glued on, so 2.25 becomes
                // "2.259731".
                fw.append(density+"9731");
                fw.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // Subtracts 3911 from the formatted year before building the date string.
        int birthYear = Integer.valueOf(sdf.format(d))-3911;
        String birth = birthYear+"-01-01";
        File f = new File("birth");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birth+"3911");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void logElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = ""+10+"分"+55+"秒";
        // The int is concatenated into the name, giving birth_655 relative to the working
        // directory.
        File f = new File("birth_"+655);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+655);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void recordProcessName() {
        // below API 28, write the current process name to /sdcard/pid_<n>.txt
        // Application.getProcessName() is only available from API 28 (Android 9.0)
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // From API 28 the process name is obtained but nothing is written.
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline file records the name of the current process
                String cmdline = "/proc/" + pid + "/cmdline";
                // read the first line from cmdline
                BufferedReader br = new BufferedReader(new FileReader(cmdline));
                // A null from readLine would be written as "null2086".
                processName = br.readLine();
                br.close();
                // Targets pid_2086.txt on shared storage.
                File f = new File("/sdcard/"+"pid_2086"+".txt");
                if (f.exists()) {
                    try {
                        FileWriter fw = new FileWriter(f);
                        fw.append(processName + 2086 + "");
                        fw.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void recordElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = ""+3+"分"+10+"秒";
        // Writes to birth_190, but only if that file already exists.
        File f = new File("birth_"+190);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+190);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void dumpElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = "1"+"小时"+48+"分"+52+"秒";
        File f = new File("birth_"+6532);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                // Output is 1小时48分52秒6532.
                fw.append(elapsedTime+6532);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void storeBirthYear() {
        // write birth date to the "birth" file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        // Subtracts 2841 from the formatted year; the result shares the "birth" file with the
        // other birth-year methods.
        int birthYear = Integer.valueOf(sdf.format(d))-2841;
        String birth = birthYear+"-01-01";
        File f = new File("birth");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birth+"2841");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void exportElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = ""+50+"分"+41+"秒";
        File f = new File("birth_"+3041);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+3041);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void storeProcessName() {
        // below API 28, write the current process name to /sdcard/pid_<n>.txt
        // Application.getProcessName() is only available from API 28 (Android 9.0)
        String processName;
        // Same API 28 split as the other process-name methods; only older API levels write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline file records the name of the current process
                String cmdline = "/proc/" + pid + "/cmdline";
                // read the first line from cmdline
                BufferedReader br = new BufferedReader(new FileReader(cmdline));
                processName = br.readLine();
                br.close();
                File f = new File("/sdcard/"+"pid_7692"+".txt");
                if (f.exists()) {
                    try {
                        FileWriter fw = new FileWriter(f);
                        // Writes the name followed by 7692 into pid_7692.txt.
                        fw.append(processName + 7692 + "");
                        fw.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void writeScreenDensity() {
        // write screen width in inches to /sdcard/prefs_<n>.pf
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Float division of width pixels by horizontal dpi gives the screen width in inches.
        float density = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/"+"prefs_2982"+".pf");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                // Appends the width text followed by 2982.
                fw.append(density+"2982");
                fw.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveScreenDensity() {
        // write screen width in inches to /sdcard/prefs_<n>.pf
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same inches value, written to prefs_6022.pf with 6022 appended.
        float density = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/"+"prefs_6022"+".pf");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(density+"6022");
                fw.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveProcessName() {
        // below API 28, write the current process name to /sdcard/pid_<n>.txt
        // Application.getProcessName() is only available from API 28 (Android 9.0)
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // On API 28+ this value is left unused.
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline file records the name of the current process
                String cmdline = "/proc/" + pid + "/cmdline";
                // read the first line from cmdline
                BufferedReader br = new BufferedReader(new FileReader(cmdline));
                processName = br.readLine();
                br.close();
                File f = new File("/sdcard/"+"pid_6665"+".txt");
                if (f.exists()) {
                    try {
                        FileWriter fw = new FileWriter(f);
                        // Writes the name followed by 6665 to pid_6665.txt.
                        fw.append(processName + 6665 + "");
                        fw.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void logScreenDensity() {
        // write screen width in inches to /sdcard/prefs_<n>.pf
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches computation, written to prefs_9437.pf.
        float density = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/"+"prefs_9437"+".pf");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(density+"9437");
                fw.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void recordScreenDensity() {
        // write screen width in inches to /sdcard/prefs_<n>.pf
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches computation, written to prefs_519.pf with 519 appended.
        float density = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/"+"prefs_519"+".pf");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(density+"519");
                fw.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = "2"+"小时"+28+"分"+15+"秒";
        File f = new File("birth_"+8895);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+8895);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void saveElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = ""+48+"分"+18+"秒";
        File f = new File("birth_"+2898);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+2898);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void storeElapsedTime() {
        // write elapsed time to the birth_<n> file
        String elapsedTime = ""+36+"分"+34+"秒";
        File f = new File("birth_"+2194);
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(elapsedTime+2194);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only inflates the layout and invokes none of the write methods above.
        setContentView(LayoutIds.activityAuthorization2);
    }
}
