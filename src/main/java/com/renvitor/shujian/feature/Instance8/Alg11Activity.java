/*
 * Activity that inflates one layout in onCreate and otherwise exposes public methods that share no
 * fields and need no call order. Each method builds a short string and then concatenates a
 * method-specific number onto it. The string is one of four kinds: a year from the current date
 * minus a fixed offset plus "-01-01", a fixed duration written with Chinese unit characters, the
 * first line of the process's /proc cmdline, or the screen width divided by its horizontal dpi.
 * The text goes to a new FileWriter only when the target file already exists, so no method creates
 * a missing file. I/O errors are printed rather than thrown.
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

public class Alg11Activity extends Activity {
    /**
     * Derives a year by formatting the current date with the pattern "yyyy", parsing it back with
     * Integer.valueOf and subtracting 3358. The += turns the int into text with its sign kept, so
     * a negative difference prints as "-N-01-01".
     */
    public void writeBirthDate() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3358;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        // "birth" is a relative path, so it resolves against the process working directory; when
        // no file is there the method does nothing.
        if (file.exists()) {
            try {
                // FileWriter(File) opens without append mode, so the file starts out empty and the
                // append call below writes from its beginning rather than after earlier content.
                FileWriter fileWriter = new FileWriter(file);
                // birth+3358 is string concatenation, not addition: a birth value of "X-01-01"
                // becomes "X-01-013358".
                fileWriter.append(birth+3358);
                fileWriter.close();
            } catch (IOException e) {
                // Any I/O failure is only printed; the caller returns normally and gets no signal
                // about it.
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a fixed duration rather than anything read at run time: 46 and 15 with the units 分
     * and 秒 give "46分15秒", and the suffix makes the text "46分15秒2775".
     */
    public void writeMinutesSecondsA() {
        String birth = "";
        int minutes = 46;
        int seconds = 15;
        // Get Time
        birth = minutes + "分" + seconds + "秒";
        // File Operation
        File file = new File("birth_2775");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+2775);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as writeMinutesSecondsA with 27 and 49, producing "27分49秒1669" for birth_1669.
     */
    public void writeMinutesSecondsB() {
        String birth = "";
        int minutes = 27;
        int seconds = 49;
        // Get Time
        birth = minutes + "分" + seconds + "秒";
        // File Operation
        File file = new File("birth_1669");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+1669);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as writeBirthDate with 797 as both the subtracted offset and the appended suffix.
     * It targets the same "birth" file and opens it without append mode, so the year methods
     * replace one another's output rather than adding to it.
     */
    public void writeBirthYearMarker() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 797;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+797);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Variant of writeBirthDate with offset and suffix 2418; the suffix lands after "-01-01",
     * giving text of the form "X-01-012418".
     */
    public void writeBirthYearMarkerB() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2418;
        // Format
        birth += "-01-01";
        // File Operation
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+2418);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Equal minutes and seconds of 28 give "28分28秒", which becomes "28分28秒1708" for birth_1708.
     */
    public void writeMinutesSecondsC() {
        String birth = "";
        int minutes = 28;
        int seconds = 28;
        // Get Time
        birth = minutes + "分" + seconds + "秒";
        // File Operation
        File file = new File("birth_1708");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+1708);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Branches on platform level. From API 28 only Application.getProcessName() is called and no
     * file is touched. Older releases read the process command line from procfs and copy it into
     * /sdcard/pid_3079.txt when that file exists.
     */
    public void writeProcessCmdlineA() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else  {
            try {
                // Process.myPid() gives this process's id, which selects its own
                // /proc/<pid>/cmdline entry.
                String pid = String.valueOf(Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // cmdline holds arguments separated by NUL bytes with no newline, so readLine
                // returns the whole content in one string. For an empty file it returns null, and
                // the written text becomes "null3079".
                String inputLine = reader.readLine();
                reader.close();
                // File Operate
                File file = new File("/sdcard/pid_3079.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(inputLine+3079);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached when the cmdline file cannot be opened or read. The inner handler covers
                // only the write, so a read failure skips the write entirely.
                e.printStackTrace();
            }
        }
    }
    /**
     * Identical to writeProcessCmdlineA, including the target pid_3079.txt and the 3079 suffix, so
     * either call produces the same text.
     */
    public void writeProcessCmdlineB() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else  {
            try {
                String pid = String.valueOf(Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String inputLine = reader.readLine();
                reader.close();
                // File Operate
                File file = new File("/sdcard/pid_3079.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(inputLine+3079);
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
     * Same procfs read as writeProcessCmdlineA, writing the first line plus 937 into
     * /sdcard/pid_937.txt.
     */
    public void writeProcessCmdlineC() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else  {
            try {
                String pid = String.valueOf(Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String inputLine = reader.readLine();
                reader.close();
                // File Operate
                File file = new File("/sdcard/pid_937.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(inputLine+937);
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
     * Estimates the physical screen width in inches as widthPixels divided by xdpi. For example,
     * 1080 pixels at 400 dpi gives 2.7, written as "2.7741" because the suffix is the string
     * "741".
     */
    public void writeScreenDensityC() {
        // Resources.getSystem() gives system-level resources, so these metrics describe the device
        // display and do not depend on this activity's own resources.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        // Both operands are float, so a zero xdpi yields Infinity, or NaN when the width is also
        // zero, instead of throwing.
        float prefs = width/xdpi;
        // File Process
        File file = new File("/sdcard/prefs_741.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The float's text and the suffix run together with no separator, so the number's
                // end cannot be told from the suffix in the file.
                fileWriter.append(prefs+"741");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same calculation as writeScreenDensityC, written with the suffix "3527" into prefs_3527.pf.
     */
    public void writeScreenDensityD() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float prefs = width/xdpi;
        // File Process
        File file = new File("/sdcard/prefs_3527.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(prefs+"3527");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adds an hours field ahead of the minutes: 1, 38 and 1 give "1小时38分1秒", and the written text
     * is "1小时38分1秒5881".
     */
    public void writeHoursMinutesSecondsC() {
        String birth = "";
        int hours = 1;
        int minutes = 38;
        int seconds = 1;
        // Get Time
        birth = hours + "小时" + minutes + "分" + seconds + "秒";
        // File Operate
        File file = new File("birth_5881");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+5881);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "31分55秒1915" into birth_1915 when that file exists.
     */
    public void writeMinutesSecondsD() {
        String birth = "";
        int minutes = 31;
        int seconds = 55;
        // Get Time
        birth = minutes + "分" + seconds + "秒";
        // File Operation
        File file = new File("birth_1915");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+1915);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeMinutesSecondsE() {
        String birth = "";
        int minutes = 30;
        // 05 is an octal literal in Java but still equals 5, so the duration prints as "30分5秒"
        // without a leading zero.
        int seconds = 05;
        // Get Time
        birth = minutes + "分" + seconds + "秒";
        // File Operation
        File file = new File("birth_1805");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+1805);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Follows writeBirthDate's steps with offset and suffix 1186, again into the shared "birth"
     * file.
     */
    public void writeBirthYearMarkerC() {
        String birth = "";
        // Get Date
        birth += Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1186;
        // Format
        birth += "-01-01";
        // Store File
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+1186);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Procfs variant that writes into /sdcard/pid_7309.txt with the suffix 7309.
     */
    public void writeProcessCmdlineD() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else  {
            try {
                String pid = String.valueOf(Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String inputLine = reader.readLine();
                reader.close();
                // File Operate
                File file = new File("/sdcard/pid_7309.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(inputLine+7309);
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
     * Fixed duration 1, 2 and 54 becomes "1小时2分54秒3774"; minutes are not zero-padded.
     */
    public void writeHoursMinutesSecondsA() {
        String birth = "";
        int hours = 1;
        int minutes = 2;
        int seconds = 54;
        // Get Time
        birth = hours + "小时" + minutes + "分" + seconds + "秒";
        // File Operate
        File file = new File("birth_3774");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+3774);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fixed duration "1小时11分24秒" with suffix 4284, written to birth_4284.
     */
    public void writeHoursMinutesSecondsB() {
        String birth = "";
        int hours = 1;
        int minutes = 11;
        int seconds = 24;
        // Get Time
        birth = hours + "小时" + minutes + "分" + seconds + "秒";
        // File Operate
        File file = new File("birth_4284");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth+4284);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width variant targeting /sdcard/prefs_8893.pf.
     */
    public void writeScreenDensityA() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float prefs = width/xdpi;
        // File Process
        File file = new File("/sdcard/prefs_8893.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(prefs+"8893");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width variant targeting /sdcard/prefs_3072.pf with suffix "3072".
     */
    public void writeScreenDensityB() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float prefs = width/xdpi;
        // File Process
        File file = new File("/sdcard/prefs_3072.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(prefs+"3072");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run; a subclass that skips it makes the framework
        // throw when the activity starts.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.activityAlg11 as this activity's content
        // view.
        setContentView(LayoutIds.activityAlg11);
    }
}
