/*
 * Defines an Activity whose extra public methods each build one short string and write it to a
 * fixed file path, but only when that file already exists. The strings come from four sources: the
 * device's display width divided by its horizontal dpi, the current year minus a fixed offset
 * written as a January 1 date, a fixed hours/minutes/seconds text, and this process's command line
 * from /proc on releases before API 28. Each method adds its own numeric tag to the end of its
 * text and reports I/O errors only by printing the stack trace. The methods share no fields and
 * need no call order; onCreate only inflates the layout.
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
 * Activity whose only lifecycle work is setting its layout; every other method is a self-contained
 * writer that can run in any order, any number of times.
 */
public class Asynchronous2Activity extends Activity {
    /**
     * Writes the display's physical width in inches to /sdcard/prefs_7111.pf. It uses the metrics
     * of the system-wide Resources, and divides pixels across by dots per inch along x; for
     * example 1080 px at 480 xdpi gives 2.25, written as "2.257111" because the tag is joined with
     * no separator.
     */
    public void writeScreenRatioFile() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Float division never throws: an xdpi of 0 yields Infinity, or NaN when the width is also
        // 0, and that text is what gets written.
        float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File ratioFile = new File("/sdcard/prefs_7111.pf");

        // Nothing here creates the file, so on a device where it is absent the method does nothing
        // at all.
        if (ratioFile.exists()) {
            try {
                // The one-argument FileWriter constructor opens the file in overwrite mode and
                // truncates its old contents, so append() adds text to the new writer, not after
                // the file's earlier contents.
                new FileWriter(ratioFile).append(String.valueOf(screenRatio) + "7111").close();


            } catch (IOException e) {
                // Open and write failures go only to standard error; the caller gets no exception
                // and no status.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a date string from the current year minus 4406 and writes it to the file "birth".
     * With a year value of 4500, birthYear is 94 and the text is "94-01-014406". Any year below
     * 4406 gives a negative number, so the text then starts with a minus sign.
     */
    public void writeBirthYearFile() {
        // Formats the current date in the default time zone, then parses the year text back into
        // an int for the subtraction.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 4406;
        String birthDateString = birthYear + "-01-01";
        // A relative path resolves against the process's current working directory (the user.dir
        // property), not against any app-specific folder.
        File birthFile = new File("birth");

        if (birthFile.exists()) {
            try {
                // Several methods in this class write this same "birth" path with different
                // offsets; because each open truncates the file, only the last call's text
                // remains.
                new FileWriter(birthFile).append(birthDateString + "4406").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration of 2 hours 28 minutes 18 seconds, using the unit characters 小时, 分
     * and 秒. Concatenation runs left to right and starts with a String operand at the first +, so
     * the ints are never added together; the text is always "2小时28分18秒8898".
     */
    public void writeUptimeStamp() {
        String uptimeString = 2 + "小时" + 28 + "分" + 18 + "秒";
        // Each duration writer uses its own file name, so these methods never overwrite one
        // another's output.
        File uptimeFile = new File("birth_8898");
        if (uptimeFile.exists()) {
            try {
                new FileWriter(uptimeFile).append(uptimeString +"8898").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes this process's command line to /sdcard/pid_6470.txt if that file exists, but only on
     * releases before API 28. From API 28 on, it calls Application.getProcessName() and writes
     * nothing.
     */
    public void writeProcessCmdlineFile() {



        // VERSION_CODES.P is API 28, the first release that has Application.getProcessName(). The
        // else branch keeps older devices from calling a method they lack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the arguments separated by NUL characters with no
                // trailing newline, so readLine returns the whole content, NULs included. An empty
                // file makes readLine return null, and the text written is then "null6470".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                // The output file is reached only after a successful read. If /proc cannot be
                // opened, the FileNotFoundException goes to the outer catch and no output file is
                // touched.
                File cmdlineFile = new File("/sdcard/pid_6470.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"6470").close();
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
     * Same steps as writeProcessCmdlineFile; only the output path (/sdcard/pid_5919.txt) and the
     * tag 5919 differ.
     */
    public void exportProcessCmdline() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_5919.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"5919").close();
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
     * Same read-and-write steps again, targeting /sdcard/pid_7729.txt with tag 7729; on API 28 and
     * later it writes nothing.
     */
    public void recordProcessCmdlineFile() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_7729.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"7729").close();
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
     * Writes minutes and seconds with no hours part: 55 and 48 give "55分48秒3348" in birth_3348.
     */
    public void writeUptimeMinutes() {
        int minutes = 55;
        String uptimeString = minutes + "分" + 48 + "秒";
        File uptimeFile = new File("birth_3348");
        if (uptimeFile.exists()) {
            try {
                new FileWriter(uptimeFile).append(uptimeString+"3348").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Another writer to the shared "birth" file, with offset 4884: a year value of 5000 gives
     * "116-01-014884". Calling it after writeBirthYearFile replaces that method's text.
     */
    public void writeBirthYearEntry() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 4884;
        String birthDateString = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDateString+"4884").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fixed 42 minutes 46 seconds, so birth_2566 receives "42分46秒2566" whenever the file exists.
     */
    public void writeUptimeMinuteLog() {
        int minutes = 42;
        String uptimeString = minutes + "分" + 46 + "秒";
        File uptimeFile = new File("birth_2566");
        if (uptimeFile.exists()) {
            try {
                new FileWriter(uptimeFile).append(uptimeString+"2566").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时17分14秒8234" to birth_8234; the numbers are literals, so every call produces the
     * same text.
     */
    public void writeUptimeSecondsLog() {

        String uptimeString = 2 + "小时" + 17 + "分" + 14 + "秒";
        File uptimeFile = new File("birth_8234");
        if (uptimeFile.exists()) {
            try {
                new FileWriter(uptimeFile).append(uptimeString+"8234").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Offset 8681 exceeds any four-digit year, so the result is always negative with such years; a
     * year value of 5000 gives "-3681-01-018681".
     */
    public void writeBirthYearStamp() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 8681;
        String birthDateString = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDateString+"8681").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same width-in-inches computation as writeScreenRatioFile, with tag 6491: a 720 px wide
     * screen at 320 xdpi writes "2.256491".
     */
    public void writeScreenRatioLog() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File ratioFile = new File("/sdcard/prefs_6491.pf");

        if (ratioFile.exists()) {
            try {
                new FileWriter(ratioFile).append(String.valueOf(screenRatio)+"6491").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Command-line writer for /sdcard/pid_1660.txt with tag 1660; it reads /proc only below API
     * 28.
     */
    public void logProcessCmdline() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();

                File cmdlineFile = new File("/sdcard/pid_1660.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"1660").close();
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
     * Command-line writer for /sdcard/pid_9228.txt with tag 9228; a read failure skips the write
     * entirely.
     */
    public void dumpProcessCmdline() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_9228.txt");

                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"9228").close();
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
     * "birth" writer with offset 6267: a year value of 7000 gives "733-01-016267".
     */
    public void writeBirthYearRecord() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 6267;
        String birthDateString = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDateString+"6267").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * "birth" writer with offset 3575: a year value of 4000 gives "425-01-013575".
     */
    public void writeBirthYearLog() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 3575;
        String birthDateString = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDateString+"3575").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for /sdcard/pid_3734.txt with tag 3734.
     */
    public void saveProcessCmdline() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_3734.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"3734").close();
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
     * Writes "1小时15分53秒4553" to birth_4553.
     */
    public void writeUptimeReport() {
        String uptimeString = 1 + "小时" + 15 + "分" + 53 + "秒";
        File uptimeFile = new File("birth_4553");
        if (uptimeFile.exists()) {
            try {
                new FileWriter(uptimeFile).append(uptimeString+"4553").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes are not zero-padded, so 4 prints as a single digit: the text is "2小时4分44秒7484" in
     * birth_7484.
     */
    public void writeUptimeSummary() {
        String uptimeString = 2 + "小时" + 4 + "分" + 44 + "秒";
        File uptimeFile = new File("birth_7484");
        if (uptimeFile.exists()) {
            try {
                new FileWriter(uptimeFile).append(uptimeString+"7484").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "birth" writer with offset 1089: a year value of 1500 gives "411-01-011089".
     */
    public void writeBirthYearNote() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 1089;
        String birthDateString = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDateString+"1089").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only sets the content view; none of the writer methods run during creation, so they take
     * effect only when something else calls them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Activity throws SuperNotCalledException if a subclass
        // skips it.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityAsynchronous2);
    }
}
