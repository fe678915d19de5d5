/*
 * An Activity that shows one layout and carries a set of independent public helpers, each of which
 * builds a short string and writes it, followed by a numeric tag, into a file. The string comes
 * from the process name, the current year, the screen width or a fixed duration. Every helper
 * writes only when its target file already exists, and it opens the file with FileWriter, which
 * truncates it, so each call replaces the file's content. The birth-year helpers all share the
 * relative file "birth", so the one that runs last decides its content, while every other helper
 * has a file of its own. No helper depends on another or on call order, and I/O failures are
 * printed and swallowed.
 */
package com.renvitor.shujian.feature.Args17;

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
 * Has no fields; the only state these methods touch is the files they write.
 */
public class Server0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the screen; none of the write helpers are called from here.
        setContentView(LayoutIds.activityServer0);
    }

    /**
     * Writes the process name plus 8087 to its pid file, and only on releases older than Android
     * P.
     */
    public void writeProcessNameOne(){
        // The check uses the OS level the app runs on; Application.getProcessName exists only from
        // API 28, so newer devices take this branch and no file is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Older releases have no API for the name, so it is read from the kernel's
                // per-process cmdline entry for the pid found just above.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null on an empty stream, and the concatenation below would then
                // write the text "null" before the tag.
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8087.txt");
                // A missing target makes the method return silently; it never creates the file.
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    // FileWriter(File) opens in overwrite mode, so the old content is dropped even
                    // though append is called next.
                    fw = new FileWriter(file);
                    fw.append(processName+"8087");
                    fw.close();
                } catch (IOException e) {
                    // A write failure is printed and swallowed, so the caller always sees a normal
                    // return.
                    e.printStackTrace();
                }
            } catch (IOException e){
                // This outer catch covers opening or reading the cmdline entry; nothing is written
                // in that case.
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a string derived from the current year into the shared "birth" file.
     */
    public void writeBirthYearOne(){
        // Formats the current date as a four-digit year using the default time zone and locale,
        // then parses that text back to an int.
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Concatenating with the empty string turns the difference into text, keeping its minus
        // sign when the year is below 7776.
        String str = (y-7776)+"";
        str = str + "-01-01";
        // The relative path resolves against the process working directory, and every birth-year
        // helper in both activities uses this same name.
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // str is already a String, so + appends the digits of 7776 as text: a difference d
            // gives d-01-017776.
            fw.append(str+7776);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the display width in inches plus 5270 to its prefs file.
     */
    public void writeScreenMetricsOne(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float; for example
        // 1080 px at 432 dpi gives 2.5.
        float val = dm.widthPixels / dm.xdpi;
        String st = "";
        File file = new File("/sdcard/prefs_5270.pf");
        // Like the other helpers, this writes only into a file that already exists.
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // The float text, the empty st and the tag are joined with no separator, so 2.5 is
            // written as 2.55270.
            fw.append(val+st+"5270");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as writeProcessNameOne, but the file name and tag use 8749.
     */
    public void writeProcessNameTwo(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                // The pid file is checked only after cmdline has been read, so a read failure
                // skips even the existence test.
                File file = new File("/sdcard/pid_8749.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The process name is followed directly by 8749.
                    fw.append(processName+"8749");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as writeBirthYearOne, with 5044 both subtracted and appended.
     */
    public void writeBirthYearTwo(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-5044)+"";
        str = str + "-01-01";
        // Shares "birth" with the other birth-year helpers; whichever runs last wins.
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-015044.
            fw.append(str+5044);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same width computation as writeScreenMetricsOne; only the file and tag, 6791, differ.
     */
    public void writeScreenMetricsTwo(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float val = dm.widthPixels / dm.xdpi;
        String st = "";
        File file = new File("/sdcard/prefs_6791.pf");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // For example, 2.5 inches is written as 2.56791.
            fw.append(val+st+"6791");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Process-name writer for the 8285 file; on API 28 and newer it writes nothing.
     */
    public void writeProcessNameThree(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8285.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 8285 tag follows the name with no separator.
                    fw.append(processName+"8285");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a fixed duration string; nothing is measured or timed.
     */
    public void writeElapsedTimeThree(){
        // The constant parts join to 2小时19分44秒.
        String str =new StringBuilder().append(2)
                .append("小时")
                .append(19)
                .append("分")
                .append(44)
                .append("秒")
                .toString();
        String str1 = "";
        // This relative file is used by this method only.
        File file = new File("birth_8384");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // str1 is empty, so the file receives 2小时19分44秒8384.
            fw.append(str+str1+"8384");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Width-in-inches writer for the 7714 prefs file.
     */
    public void writeScreenMetricsThree(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float val = dm.widthPixels / dm.xdpi;
        String st = "";
        File file = new File("/sdcard/prefs_7714.pf");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // For example, 2.5 inches is written as 2.57714.
            fw.append(val+st+"7714");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Birth-year variant using 1235.
     */
    public void writeBirthYearThree(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-1235)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-011235.
            fw.append(str+1235);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Process-name writer for the 1464 file, active only below API 28.
     */
    public void writeProcessNameFour(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1464.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 1464 tag is appended right after the name.
                    fw.append(processName+"1464");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for the 9137 prefs file.
     */
    public void writeScreenMetricsFour(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float val = dm.widthPixels / dm.xdpi;
        String st = "";
        File file = new File("/sdcard/prefs_9137.pf");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // For example, 2.5 inches is written as 2.59137.
            fw.append(val+st+"9137");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed duration writer; the parts join to 1小时42分12秒.
     */
    public void writeElapsedTimeFour(){
        String str =new StringBuilder().append(1)
                .append("小时")
                .append(42)
                .append("分")
                .append(12)
                .append("秒")
                .toString();
        String str1 = "";
        File file = new File("birth_6132");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // The file receives 1小时42分12秒6132.
            fw.append(str+str1+"6132");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Birth-year variant using 2665.
     */
    public void writeBirthYearFour(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-2665)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-012665.
            fw.append(str+2665);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Process-name writer for the 9134 file, active only below API 28.
     */
    public void writeProcessNameFive(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9134.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 9134 tag is appended right after the name.
                    fw.append(processName+"9134");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration writer; the parts join to 2小时25分10秒.
     */
    public void writeElapsedTimeTwo(){
        String str =new StringBuilder().append(2)
                .append("小时")
                .append(25)
                .append("分")
                .append(10)
                .append("秒")
                .toString();
        String str1 = "";
        File file = new File("birth_8710");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // The file receives 2小时25分10秒8710.
            fw.append(str+str1+"8710");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Birth-year variant using 2437.
     */
    public void writeBirthYearFive(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-2437)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-012437.
            fw.append(str+2437);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed duration writer; the parts join to 1小时39分50秒.
     */
    public void writeElapsedTimeFive(){
        String str =new StringBuilder().append(1)
                .append("小时")
                .append(39)
                .append("分")
                .append(50)
                .append("秒")
                .toString();
        String str1 = "";
        File file = new File("birth_5990");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // The file receives 1小时39分50秒5990.
            fw.append(str+str1+"5990");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Birth-year variant using 6739.
     */
    public void writeBirthYearSix(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-6739)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-016739.
            fw.append(str+6739);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed duration writer; the parts join to 1小时52分49秒.
     */
    public void writeElapsedTimeOne(){
        String str =new StringBuilder().append(1)
                .append("小时")
                .append(52)
                .append("分")
                .append(49)
                .append("秒")
                .toString();
        String str1 = "";
        File file = new File("birth_6769");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // The file receives 1小时52分49秒6769.
            fw.append(str+str1+"6769");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
