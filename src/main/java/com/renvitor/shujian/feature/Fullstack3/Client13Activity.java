/*
 * An Activity that shows one layout and holds a set of public write methods. Nothing in this class
 * calls those methods. Each method builds one string from process, display or clock data, adds a
 * numeric suffix, and writes the result to a fixed file path. There are four repeated shapes: the
 * process name, the screen width in inches, a year computed from the current year, and a fixed
 * hours/minutes/seconds label. Every method checks that its target file already exists and returns
 * quietly if it does not, so it never creates a file. The methods share no fields. The three
 * birth-year methods all target the same relative file "birth", so they overwrite each other.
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

public class Client13Activity extends Activity {
    @Override
    public void onCreate(Bundle icicle) {
      // super.onCreate must run before setContentView so the Activity's window exists. The layout
      // id comes from LayoutIds.
      super.onCreate(icicle);
      setContentView(LayoutIds.client13Layout);
    }


    /**
     * Writes the process name plus "2811" to /sdcard/pid_2811.txt. It does this only below API
     * level 28 and only if that file already exists.
     */
    public void writeProcessPid1() {
        // On API 28 and above, the name from Application.getProcessName() stays in a local
        // variable, so this branch writes nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                // /proc/<pid>/cmdline separates arguments with NUL bytes and has no trailing
                // newline, so readLine returns the whole content. If the file is empty, readLine
                // returns null and the concatenation below produces the text "null2811".
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_2811.txt");
                // Because of this check, the method can only overwrite a file that someone placed
                // there earlier.
                if (!file.exists()) {
                    return;
                }
                try {
                    // FileWriter without the append flag truncates the file on open, so each call
                    // replaces the earlier content instead of adding to it.
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"2811");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Computes the physical screen width in inches as width in pixels divided by horizontal dots
     * per inch. For example, 1080 px at an xdpi of 420 gives about 2.57, which is written with
     * "5063" directly after its digits.
     */
    public void writeScreenWidth2() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        // The metrics come from the system Resources, not from this Activity's own resources.
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        // An int divided by a float is computed in float, so nothing is truncated. An xdpi of 0
        // would give Infinity instead of throwing.
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_5063.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            // Float-to-string conversion puts the suffix right after the decimal digits with no
            // separator.
            writer.append(screenWidth+"5063");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Subtracts 3686 from the current year and appends "-01-01". For any current four-digit year
     * the difference is negative, so the text starts with a minus sign.
     */
    public void writeBirthYear3() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The year makes a round trip: formatted as text, parsed to an int, reduced by 3686, then
        // turned back into a String.
        String birth = String.valueOf(Integer.valueOf(sdf.format(new Date())) - 3686);
        birth = birth + "-01-01";
        // A relative path is resolved against the process working directory, not the app's files
        // directory. writeBirthYear12 and writeBirthYear15 use the same file.
        File info_birth = new File("birth");
        if (!info_birth.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(info_birth);
            writer.append(birth+"3686");
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same inch calculation as writeScreenWidth2; only the target file and suffix (3754) differ.
     */
    public void writeScreenWidth4() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_3754.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            writer.append(screenWidth+"3754");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same inch calculation as writeScreenWidth2, with target /sdcard/prefs_8149.pf and suffix
     * 8149.
     */
    public void writeScreenWidth5() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_8149.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            writer.append(screenWidth+"8149");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same inch calculation as writeScreenWidth2, with suffix 6252; it returns silently when
     * prefs_6252.pf is absent.
     */
    public void writeScreenWidth6() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_6252.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            writer.append(screenWidth+"6252");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as writeProcessPid1, with target pid_6802.txt. On API 28 and above it writes
     * nothing.
     */
    public void writeProcessPid7() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Reading happens before the existence check, so a missing cmdline file goes to
                // the outer catch even when the target file is also absent.
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_6802.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"6802");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same inch calculation as writeScreenWidth2, with suffix 6834.
     */
    public void writeScreenWidth8() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_6834.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            writer.append(screenWidth+"6834");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a label from fixed values. With s = 99, 99/60 = 1 becomes the hours. The
     * post-increment then makes s 100, and 100 % 60 = 40 becomes the minutes. The seconds are the
     * literal 31, so the result is "1小时40分31秒".
     */
    public void writeClockTime9() {
        StringBuilder timeUse = new StringBuilder();
        int s = 99;
        // s is a constant, so which branch runs is fixed for each method.
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(31);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        // Relative name, resolved against the working directory. The existence check below means
        // this file is never created.
        File timeFile = new File("birth_6031");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"6031");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * With s = 161, the hours are 161/60 = 2. After the increment s is 162, so the minutes are 162
     * % 60 = 42. The result is "2小时42分4秒" followed by "9724".
     */
    public void writeClockTime10() {
        StringBuilder timeUse = new StringBuilder();
        int s = 161;
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(4);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        File timeFile = new File("birth_9724");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"9724");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as writeProcessPid1, targeting pid_4945.txt with suffix 4945.
     */
    public void writeProcessPid11() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_4945.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"4945");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same as writeBirthYear3 but subtracts 6336; it writes to the same "birth" file.
     */
    public void writeBirthYear12() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String birth = String.valueOf(Integer.valueOf(sdf.format(new Date())) - 6336);
        birth = birth + "-01-01";
        File info_birth = new File("birth");
        if (!info_birth.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(info_birth);
            writer.append(birth+"6336");
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * With s = 33 the else branch runs. It appends 33 as minutes, and the later increment of s is
     * never used. The result is "33分24秒2004".
     */
    public void writeClockTime13() {
        StringBuilder timeUse = new StringBuilder();
        int s = 33;
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(24);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        File timeFile = new File("birth_2004");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"2004");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same inch calculation as writeScreenWidth2, targeting prefs_8486.pf.
     */
    public void writeScreenWidth14() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_8486.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            writer.append(screenWidth+"8486");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as writeBirthYear3 but subtracts 7149. The result is negative for any four-digit
     * current year.
     */
    public void writeBirthYear15() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String birth = String.valueOf(Integer.valueOf(sdf.format(new Date())) - 7149);
        birth = birth + "-01-01";
        File info_birth = new File("birth");
        if (!info_birth.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(info_birth);
            writer.append(birth+"7149");
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as writeProcessPid1, targeting pid_3274.txt with suffix 3274.
     */
    public void writeProcessPid16() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_3274.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"3274");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same inch calculation as writeScreenWidth2, with suffix 9696.
     */
    public void writeScreenWidth17() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_9696.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            writer.append(screenWidth+"9696");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * s = 11 is below 60, so the result is "11分47秒" followed by "707".
     */
    public void writeClockTime18() {
        StringBuilder timeUse = new StringBuilder();
        int s = 11;
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(47);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        File timeFile = new File("birth_707");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"707");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * s = 22 is below 60, so the result is "22分48秒" followed by "1368".
     */
    public void writeClockTime19() {
        StringBuilder timeUse = new StringBuilder();
        int s = 22;
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(48);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        File timeFile = new File("birth_1368");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"1368");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same inch calculation as writeScreenWidth2, targeting prefs_7406.pf with suffix 7406.
     */
    public void writeScreenWidth20() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_7406.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            writer.append(screenWidth+"7406");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
