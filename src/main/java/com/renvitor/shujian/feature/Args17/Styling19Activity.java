/*
 * An Activity that shows its own layout and, like Server0Activity, carries standalone public
 * helpers that each write a derived string plus a numeric tag into a file. The string comes from
 * the screen width in inches, the current year, the process name or a fixed duration. Each helper
 * checks that its file exists, opens it with FileWriter in overwrite mode and writes one string,
 * printing and swallowing any IOException. The birth-year helpers here use the same relative
 * "birth" file as those in Server0Activity, so calls from either class replace one another's
 * output. The other helpers each have a distinct file, and no call order is required.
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
 * Keeps no fields; each method computes its value fresh and writes it straight out.
 */
public class Styling19Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; the helpers below run only when other code calls them.
        setContentView(LayoutIds.activityStyling19);
    }

    /**
     * Writes the display width in inches, followed by 1794, to its prefs file.
     */
    public void writeScreenMetricsOne(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // System-wide display metrics are used, so the value does not depend on this Activity's
        // window; the int width divided by the float xdpi yields a float.
        float val = dm.widthPixels / dm.xdpi;
        String st = "";
        File file = new File("/sdcard/prefs_1794.pf");
        // Nothing is written unless the file already exists; it is never created.
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            // FileWriter(File) truncates the file before the single append below.
            fw = new FileWriter(file);
            // The number and tag are joined with no separator: 2.5 inches becomes 2.51794.
            fw.append(val+st+"1794");
            fw.close();
        } catch (IOException e) {
            // The failure is printed only, and the method returns normally.
            e.printStackTrace();
        }
    }
    /**
     * Writes a year-derived string into the shared "birth" file.
     */
    public void writeBirthYearOne(){
        // The current date is formatted as four year digits in the default locale and time zone,
        // then parsed back to an int.
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // The result is the year minus 6054, turned into text by concatenating with the empty
        // string.
        String str = (y-6054)+"";
        str = str + "-01-01";
        // This relative name resolves against the working directory and is shared with every
        // birth-year helper in both activities.
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // The digits 6054 are appended as text, so a difference d gives d-01-016054.
            fw.append(str+6054);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Birth-year variant using 9053.
     */
    public void writeBirthYearFour(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-9053)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-019053.
            fw.append(str+9053);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the process name plus 2957, but only on releases below Android P.
     */
    public void writeProcessNameFour(){
        // From API 28 only Application.getProcessName is called, and no file is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Older releases read the name from the kernel's cmdline entry for this pid.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine yields null on an empty stream, which would be written as the text
                // "null".
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2957.txt");
                // The existence check comes after the read, so a failed read skips it entirely.
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 2957 tag follows the name directly.
                    fw.append(processName+"2957");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e){
                // This outer catch covers opening or reading cmdline, and nothing is written in
                // that case.
                e.printStackTrace();
            }
        }
    }
    /**
     * Process-name writer for the 1129 file, active only below API 28.
     */
    public void writeProcessNameEight(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1129.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 1129 tag is appended right after the name.
                    fw.append(processName+"1129");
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
     * Width-in-inches writer for the 6785 prefs file.
     */
    public void writeScreenMetricsFour(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float val = dm.widthPixels / dm.xdpi;
        String st = "";
        File file = new File("/sdcard/prefs_6785.pf");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // For example, 2.5 inches is written as 2.56785.
            fw.append(val+st+"6785");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Birth-year variant using 4980.
     */
    public void writeBirthYearFive(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-4980)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-014980.
            fw.append(str+4980);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Process-name writer for the 2830 file, active only below API 28.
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
                File file = new File("/sdcard/pid_2830.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 2830 tag is appended right after the name.
                    fw.append(processName+"2830");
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
     * Process-name writer for the 6124 file, active only below API 28.
     */
    public void writeProcessNameSix(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6124.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 6124 tag is appended right after the name.
                    fw.append(processName+"6124");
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
     * Birth-year variant using 4565.
     */
    public void writeBirthYearSix(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-4565)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-014565.
            fw.append(str+4565);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Birth-year variant using 1932.
     */
    public void writeBirthYearSeven(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-1932)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-011932.
            fw.append(str+1932);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Birth-year variant using 9178.
     */
    public void writeBirthYearTwo(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-9178)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-019178.
            fw.append(str+9178);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Process-name writer for the 2955 file, active only below API 28.
     */
    public void writeProcessNameSeven(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2955.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 2955 tag is appended right after the name.
                    fw.append(processName+"2955");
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
     * Width-in-inches writer for the 1480 prefs file.
     */
    public void writeScreenMetricsTwo(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float val = dm.widthPixels / dm.xdpi;
        String st = "";
        File file = new File("/sdcard/prefs_1480.pf");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // For example, 2.5 inches is written as 2.51480.
            fw.append(val+st+"1480");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Process-name writer for the 4262 file, active only below API 28.
     */
    public void writeProcessNameOne(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_4262.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 4262 tag is appended right after the name.
                    fw.append(processName+"4262");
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
     * Writes a fixed duration string, and nothing is measured.
     */
    public void writeElapsedTimeOne(){
        // Unlike the Server0Activity variants, this one has no hour part and joins to 22分42秒.
        String str =new StringBuilder()
                .append(22)
                .append("分")
                .append(42)
                .append("秒")
                .toString();
        String str1 = "";
        // This relative file is used by this method only.
        File file = new File("birth_1362");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // str1 is empty, so the file receives 22分42秒1362.
            fw.append(str+str1+"1362");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Birth-year variant using 4972.
     */
    public void writeBirthYearThree(){
        int y = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String str = (y-4972)+"";
        str = str + "-01-01";
        File file = new File("birth");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // A difference d is written as d-01-014972.
            fw.append(str+4972);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Width-in-inches writer for the 9442 prefs file.
     */
    public void writeScreenMetricsThree(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float val = dm.widthPixels / dm.xdpi;
        String st = "";
        File file = new File("/sdcard/prefs_9442.pf");
        if (!file.exists()) return;
        FileWriter fw = null;
        try {
            fw = new FileWriter(file);
            // For example, 2.5 inches is written as 2.59442.
            fw.append(val+st+"9442");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Process-name writer for the 7307 file, active only below API 28.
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
                File file = new File("/sdcard/pid_7307.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 7307 tag is appended right after the name.
                    fw.append(processName+"7307");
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
     * Process-name writer for the 5379 file, active only below API 28.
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
                File file = new File("/sdcard/pid_5379.txt");
                if (!file.exists()) return;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);
                    // The 5379 tag is appended right after the name.
                    fw.append(processName+"5379");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}
