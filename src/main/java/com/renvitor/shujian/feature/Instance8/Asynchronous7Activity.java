/*
 * Activity that sets one layout in onCreate and carries public writer methods that keep no state
 * between calls and can run in any order. Year methods subtract a fixed offset from the formatted
 * current year, add "-01-01" and target the relative file "birth". Duration methods write a
 * constant such as "52分9秒". Procfs methods copy the first line of /proc/<pid>/cmdline below API
 * 28, and screen methods write widthPixels divided by xdpi. Every method concatenates a number
 * onto its text and opens a FileWriter only for a file that already exists, printing any
 * IOException.
 */
package com.renvitor.shujian.feature.Instance8;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Asynchronous7Activity extends Activity {
    /**
     * Turns the current year into a number via SimpleDateFormat("yyyy") and Integer.valueOf, then
     * subtracts 5189. The difference keeps its sign when turned into text, so a negative value
     * prints as "-N-01-01".
     */
    public void writeBirthYearMarkerK() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5189;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        // A relative File resolves against the process working directory; when "birth" is not
        // already there, nothing is opened.
        if (file.exists()) {
            try {
                // Opening with FileWriter(File) truncates the existing file, so each call replaces
                // what the previous year method left.
                FileWriter fileWriter = new FileWriter(file);
                // Concatenation, not arithmetic: "X-01-01" plus 5189 becomes "X-01-015189".
                fileWriter.append(birth+5189);
                fileWriter.close();
            } catch (IOException e) {
                // Errors are reported only on standard error; the method still returns normally.
                e.printStackTrace();
            }
        }
    }
    /**
     * Fixed values 52 and 9 produce "52分9秒", and the suffix makes the written text "52分9秒3129" in
     * birth_3129.
     */
    public void writeMinutesSecondsF() {
        String birth = "";
        int minutes = 52;
        int seconds = 9;
        // Get Time
        birth = minutes + "分" + seconds + "秒";
        // File Operation
        File file = new File("birth_3129");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+3129);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year steps as writeBirthYearMarkerK with 7629 as offset and suffix.
     */
    public void writeBirthYearMarkerE() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7629;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+7629);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset and suffix 1683; the output goes to the same "birth" file as the other year methods.
     */
    public void writeBirthYearMarkerI() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1683;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+1683);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset and suffix 5292, otherwise identical to writeBirthYearMarkerK.
     */
    public void writeBirthYearMarkerJ() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5292;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+5292);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset and suffix 2694, giving text of the form "X-01-012694".
     */
    public void writeBirthYearMarkerF() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2694;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+2694);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset and suffix 2654, into the shared "birth" file.
     */
    public void writeBirthYearMarkerH() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2654;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+2654);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * On API 28 and later this method only calls Application.getProcessName(). Earlier releases
     * read the process command line from procfs and, if /sdcard/pid_7899.txt already exists, write
     * its first line plus 7899 there.
     */
    public void writeProcessCmdlineE() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else  {
            try {
                // The pid string builds the per-process path /proc/<pid>/cmdline.
                String pid = String.valueOf(Process.myPid());
                String inputLine;
                try (BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"))) {
                    // cmdline separates arguments with NUL bytes and has no line terminator, so
                    // readLine yields the full content. An empty file gives null, written as
                    // "null7899".
                    inputLine = reader.readLine();
                }
                // File Operate
                File file = new File("/sdcard/pid_7899.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(inputLine+7899);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures to open or read cmdline. The nested try handles only the write,
                // so a read failure means no file is touched.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same procfs path as writeProcessCmdlineE, targeting /sdcard/pid_7111.txt with suffix 7111.
     */
    public void writeProcessCmdlineF() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else  {
            try {
                String pid = String.valueOf(Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String inputLine = reader.readLine();
                reader.close();
                // File Operate
                File file = new File("/sdcard/pid_7111.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(inputLine+7111);
                        fileWriter.close();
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
     * Year variant with offset and suffix 4078.
     */
    public void writeBirthYearMarkerG() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4078;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+4078);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Divides widthPixels by xdpi to estimate the display width in inches: 720 pixels at 320 dpi
     * gives 2.25, written as "2.257323".
     */
    public void writeScreenDensityF() {
        // Metrics come from the system Resources, so they describe the device display rather than
        // this activity's configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        // Float division never throws: an xdpi of zero gives Infinity, or NaN if width is also
        // zero, and that text is written as is.
        float prefs = width/xdpi;
        // File Process
        File file = new File("/sdcard/prefs_7323.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The suffix is a string literal, so it follows the float's text directly with no
                // separator.
                fileWriter.append(prefs+"7323");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Procfs variant writing into /sdcard/pid_1681.txt with suffix 1681.
     */
    public void writeProcessCmdlineG() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else  {
            try {
                String pid = String.valueOf(Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String inputLine = reader.readLine();
                reader.close();
                // File Operate
                File file = new File("/sdcard/pid_1681.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(inputLine+1681);
                        fileWriter.close();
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
     * Hours, minutes and seconds of 1, 28 and 5 give "1小时28分5秒", written with suffix 5285 to
     * birth_5285.
     */
    public void writeHoursMinutesSecondsD() {
        String birth = "";
        int hours = 1;
        int minutes = 28;
        int seconds = 5;
        // Get Time
        birth = hours + "小时" + minutes + "分" + seconds + "秒";
        // File Operate
        File file = new File("birth_5285");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+5285);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width variant for /sdcard/prefs_5069.pf.
     */
    public void writeScreenDensityG() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float prefs = width/xdpi;
        // File Process
        File file = new File("/sdcard/prefs_5069.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(prefs+"5069");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration "42分44秒" with suffix 2564 for birth_2564.
     */
    public void writeMinutesSecondsG() {
        String birth = "";
        int minutes = 42;
        int seconds = 44;
        // Get Time
        birth = minutes + "分" + seconds + "秒";
        // File Operation
        File file = new File("birth_2564");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+2564);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Procfs variant writing into /sdcard/pid_6413.txt with suffix 6413.
     */
    public void writeProcessCmdlineI() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else  {
            try {
                String pid = String.valueOf(Process.myPid());
                String inputLine;
                try (BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"))) {
                    inputLine = reader.readLine();
                }
                // File Operate
                File file = new File("/sdcard/pid_6413.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(inputLine+6413);
                        fileWriter.close();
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
     * Screen-width variant for /sdcard/prefs_7467.pf with suffix "7467".
     */
    public void writeScreenDensityE() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float prefs = width/xdpi;
        // File Process
        File file = new File("/sdcard/prefs_7467.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(prefs+"7467");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The smallest offset in this class, 79, is both subtracted from the year and appended after
     * "-01-01".
     */
    public void writeBirthYearMarkerD() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 79;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+79);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Procfs variant writing into /sdcard/pid_9440.txt with suffix 9440.
     */
    public void writeProcessCmdlineH() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else  {
            try {
                String pid = String.valueOf(Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String inputLine = reader.readLine();
                reader.close();
                // File Operate
                File file = new File("/sdcard/pid_9440.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(inputLine+9440);
                        fileWriter.close();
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
     * The only duration here with two hours: 2, 38 and 11 give "2小时38分11秒9491" in birth_9491.
     */
    public void writeHoursMinutesSecondsE() {
        String birth = "";
        int hours = 2;
        int minutes = 38;
        int seconds = 11;
        // Get Time
        birth = hours + "小时" + minutes + "分" + seconds + "秒";
        // File Operate
        File file = new File("birth_9491");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+9491);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework throws if an Activity subclass skips super.onCreate, so this call must
        // stay.
        super.onCreate(savedInstanceState);
        // Sets the content view from the layout referenced by LayoutIds.activityAsynchronous7.
        setContentView(LayoutIds.activityAsynchronous7);
    }
}
