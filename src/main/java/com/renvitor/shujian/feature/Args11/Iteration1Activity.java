/*
 * Each public method builds one short text value and writes it, with a numeric tag appended, to a
 * file, but only if that file already exists. The value is one of four kinds: this process's
 * command line, a fixed duration string, the current year minus a constant, or the screen width in
 * inches. A missing target makes the method return without creating anything, and IOExceptions are
 * printed rather than thrown. The methods share no fields, so they can run in any order and any
 * number of times, and each run rewrites its target from the start. onCreate only sets the
 * activity's layout.
 */
package com.renvitor.shujian.feature.Args11;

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
 * Declares no fields; every save method works only with locals, so one call leaves nothing behind
 * for the next beyond what Activity itself keeps.
 */
public class Iteration1Activity extends Activity {
    /**
     * Below API 28, reads this process's command line and writes it, followed by 9303, into
     * /sdcard/pid_9303.txt when that file exists; a failure at any step is printed and swallowed.
     */
    public void saveProcessCmdline() {
        int pid;
        // Only the branch below API 28 reads /proc or touches a file; from API 28 up the method
        // ends right after the getProcessName call.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int suffix;
            try {
                // Before API 28 the process name is read from /proc
                pid = android.os.Process.myPid();
                // readLine stops only at a line break or end of stream, so all of cmdline, NUL
                // separators included, lands in one string; an empty file makes readLine return
                // null, and the later append then writes the four letters null.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9303.txt");
                boolean exists = file.exists();
                // The write happens only if the target already exists; a missing file ends the
                // method here without creating one, so the file must be made beforehand.
                if (!exists) return;
                try {
                    // Without the append flag, FileWriter truncates the existing file, so each
                    // call replaces earlier contents instead of adding to them.
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 9303;
                    // The tag is joined with no separator, so a command line of abc becomes
                    // abc9303, and a reader must strip the known trailing digits to get the name
                    // back.
                    cmdline = stringBuilder.append(suffix).toString();
                    fileWriter.append(cmdline);
                    fileWriter.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds 30, minuteUnit, 51 and the closing unit literal with no spaces, then writes that text
     * with 1851 appended to birth_1851, only if that file already exists.
     */
    public void saveElapsedMinutes() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 30;
        // append returns the builder it was called on, so these reassignments keep pointing at one
        // object and every piece accumulates in order.
        stringBuilder = stringBuilder.append(amount);
        String minuteUnit = "\u5206";
        stringBuilder = stringBuilder.append(minuteUnit);
        // amount is reused: it held 30 for the first field and now holds 51, which is appended
        // after minuteUnit.
        amount = 51;
        String duration = stringBuilder.append(amount).append("\u79d2").toString();
        // A relative path, resolved by java.io.File against the process's current working
        // directory, not any app-specific directory.
        File file = new File("birth_1851");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 1851;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as saveElapsedMinutes with an hour field: 1, hourUnit, 47, the minute literal,
     * 27, the closing literal, then 6447, written to birth_6447 only if it exists.
     */
    public void saveElapsedHours() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 1;
        stringBuilder = stringBuilder.append(amount);
        String hourUnit = "\u5c0f\u65f6";
        stringBuilder = stringBuilder.append(hourUnit);
        amount = 47;
        stringBuilder = stringBuilder.append(amount);
        amount = 27;
        // The minute literal is appended inline between the second and third amounts, giving the
        // order hours, unit, minutes, unit, seconds, unit.
        String duration = stringBuilder.append("\u5206").append(amount).append("\u79d2").toString();
        File file = new File("birth_6447");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 6447;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the current year minus 6660, formats it as a year-first date and writes it with 6660
     * appended to the relative file birth when that file exists.
     */
    public void saveBirthYear() {
        int suffix;
        String yearText = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yearText);
        Date date = new Date();
        // format renders the current moment in the default time zone and locale, producing the
        // year text that is parsed next.
        yearText = simpleDateFormat.format(date);
        // Integer.valueOf parses the formatted text; non-numeric text would throw
        // NumberFormatException, which the IOException handler below does not catch.
        int year = Integer.valueOf(yearText);
        int offset = 6660;
        // The compound assignment subtracts and yields the new value in one step; any year below
        // 6660 goes negative, so a formatted 5000 becomes -1660 and birthDate is -1660-01-01.
        yearText = "" + (year -= offset);
        String birthDate = yearText + "-01-01";
        File file = new File("birth");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append(birthDate);
            suffix = 6660;
            // The tag follows the day directly, giving -1660-01-016660 for the example above, with
            // the day and tag digits run together.
            birthDate = stringBuilder.append(suffix).toString();
            fileWriter.append(birthDate);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as saveProcessCmdline, writing the command line plus 8722 to /sdcard/pid_8722.txt
     * below API 28.
     */
    public void saveProcessLabel() {
        int pid;
        int suffix;
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc
                pid = android.os.Process.myPid();
                // If cmdline is empty, readLine returns null, and StringBuilder later appends the
                // text null before the 8722 tag.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8722.txt");
                boolean exists = file.exists();
                if (!exists) return;
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 8722;
                    cmdline = stringBuilder.append(suffix).toString();
                    fileWriter.append(cmdline);
                    fileWriter.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches from the system display metrics and writes it,
     * with 7935 appended, to /sdcard/prefs_7935.pf if that file exists.
     */
    public void saveDensityPrefs() {
        String suffix;
        // Resources.getSystem returns the system-wide Resources object, not this activity's own
        // resources, so its metrics come from the system configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        // Both values are floats, so the division below is floating point: 1080 pixels over an
        // xdpi of 400 gives 2.7, and an xdpi of 0 gives Infinity rather than an exception.
        float xdpi = displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7935.pf");
        // Physical screen width in inches
        float widthInches = widthPixels / xdpi;
        boolean exists = file.exists();
        // This method nests the write inside the existence check instead of returning early; the
        // outcome is the same, and the width is computed even when nothing is written.
        if (exists) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(widthInches);
                suffix = "7935";
                // Float.toString output and the tag are joined directly, so a width of 2.7 is
                // written as 2.77935.
                String line = stringBuilder.append(suffix).toString();
                fileWriter.append(line);
                fileWriter.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1, hourUnit, 46, the minute literal, 25, the closing literal and then 6385 to
     * birth_6385, only when that relative file exists.
     */
    public void saveElapsedTime() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 1;
        stringBuilder = stringBuilder.append(amount);
        String hourUnit = "\u5c0f\u65f6";
        stringBuilder = stringBuilder.append(hourUnit);
        amount = 46;
        stringBuilder = stringBuilder.append(amount);
        amount = 25;
        String duration = stringBuilder.append("\u5206").append(amount).append("\u79d2").toString();
        File file = new File("birth_6385");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 6385;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as saveBirthYear with 5920 as offset and tag. It targets the same relative file birth,
     * so whichever year method runs last decides that file's contents.
     */
    public void saveYearOffset() {
        int suffix;
        String yearText = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yearText);
        Date date = new Date();
        yearText = simpleDateFormat.format(date);
        int year = Integer.valueOf(yearText);
        int offset = 5920;
        // A formatted 5000 gives 5000 - 5920 = -920, so the written line is -920-01-015920.
        yearText = "" + (year -= offset);
        String birthDate = yearText + "-01-01";
        File file = new File("birth");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append(birthDate);
            suffix = 5920;
            birthDate = stringBuilder.append(suffix).toString();
            fileWriter.append(birthDate);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current year minus 9346, then -01-01 and 9346, into birth; a formatted 5000
     * yields -4346-01-019346.
     */
    public void saveYearRecord() {
        int suffix;
        String yearText = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yearText);
        Date date = new Date();
        yearText = simpleDateFormat.format(date);
        int year = Integer.valueOf(yearText);
        int offset = 9346;
        yearText = "" + (year -= offset);
        String birthDate = yearText + "-01-01";
        File file = new File("birth");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append(birthDate);
            suffix = 9346;
            birthDate = stringBuilder.append(suffix).toString();
            fileWriter.append(birthDate);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the command line plus 5488 into /sdcard/pid_5488.txt, only below API 28 and only when
     * that file exists.
     */
    public void saveProcessStatus() {
        int pid;
        int suffix;
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc
                pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5488.txt");
                boolean exists = file.exists();
                // Returning here also leaves the outer try, so no later step runs and no exception
                // is raised.
                if (!exists) return;
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 5488;
                    cmdline = stringBuilder.append(suffix).toString();
                    fileWriter.append(cmdline);
                    fileWriter.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as saveProcessStatus, with 5715 as both the file-name digits and the tag.
     */
    public void saveProcessState() {
        int pid;
        int suffix;
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc
                pid = android.os.Process.myPid();
                // This reader is the only source of cmdline; if /proc cannot be opened, control
                // jumps to the outer catch and the pid file is never checked.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5715.txt");
                boolean exists = file.exists();
                if (!exists) return;
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 5715;
                    cmdline = stringBuilder.append(suffix).toString();
                    fileWriter.append(cmdline);
                    fileWriter.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds 25, minuteUnit, 35 and the closing literal, appends 1535, and writes the result to
     * birth_1535 if that relative file already exists.
     */
    public void saveSessionDuration() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 25;
        stringBuilder = stringBuilder.append(amount);
        String minuteUnit = "\u5206";
        stringBuilder = stringBuilder.append(minuteUnit);
        amount = 35;
        String duration = stringBuilder.append(amount).append("\u79d2").toString();
        File file = new File("birth_1535");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 1535;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the command line plus 8199 into /sdcard/pid_8199.txt, only below API 28 and only when
     * the file exists.
     */
    public void saveProcessId() {
        int pid;
        int suffix;
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc
                pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8199.txt");
                boolean exists = file.exists();
                if (!exists) return;
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 8199;
                    cmdline = stringBuilder.append(suffix).toString();
                    fileWriter.append(cmdline);
                    fileWriter.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as the other process methods, with 5531 as both the file-name digits and the
     * tag.
     */
    public void saveProcessPid() {
        int pid;
        int suffix;
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc
                pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5531.txt");
                boolean exists = file.exists();
                if (!exists) return;
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 5531;
                    cmdline = stringBuilder.append(suffix).toString();
                    fileWriter.append(cmdline);
                    fileWriter.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches plus 7079 into /sdcard/prefs_7079.pf; that file must
     * already exist.
     */
    public void saveDisplayDensity() {
        String suffix;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7079.pf");
        // Physical screen width in inches
        float widthInches = widthPixels / xdpi;
        boolean exists = file.exists();
        if (exists) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                // At 1440 pixels and an xdpi of 480, widthInches is 3.0 and the written line is
                // 3.07079.
                stringBuilder = stringBuilder.append(widthInches);
                suffix = "7079";
                String line = stringBuilder.append(suffix).toString();
                fileWriter.append(line);
                fileWriter.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the year minus 8165 into birth with 8165 appended; shares that file with every other
     * year method here.
     */
    public void saveBirthYearOffset() {
        int suffix;
        String yearText = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yearText);
        Date date = new Date();
        yearText = simpleDateFormat.format(date);
        int year = Integer.valueOf(yearText);
        int offset = 8165;
        // A formatted 5000 becomes -3165 here, giving -3165-01-018165.
        yearText = "" + (year -= offset);
        String birthDate = yearText + "-01-01";
        File file = new File("birth");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append(birthDate);
            suffix = 8165;
            birthDate = stringBuilder.append(suffix).toString();
            fileWriter.append(birthDate);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the year minus 4407 into birth with 4407 appended; a formatted 5000 yields 593,
     * written as 593-01-014407 with no zero padding on the year.
     */
    public void saveBirthYearShift() {
        int suffix;
        String yearText = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yearText);
        Date date = new Date();
        yearText = simpleDateFormat.format(date);
        int year = Integer.valueOf(yearText);
        int offset = 4407;
        yearText = "" + (year -= offset);
        String birthDate = yearText + "-01-01";
        File file = new File("birth");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append(birthDate);
            suffix = 4407;
            birthDate = stringBuilder.append(suffix).toString();
            fileWriter.append(birthDate);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the width in inches plus 1376 into /sdcard/prefs_1376.pf when that file exists.
     */
    public void saveScreenDensity() {
        String suffix;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_1376.pf");
        // Physical screen width in inches
        float widthInches = widthPixels / xdpi;
        boolean exists = file.exists();
        if (exists) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(widthInches);
                suffix = "1376";
                String line = stringBuilder.append(suffix).toString();
                fileWriter.append(line);
                fileWriter.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds 1, hourUnit, 1, minuteUnit, 25 and the closing literal, appends 3685, and writes it
     * to birth_3685 if present.
     */
    public void saveElapsedSeconds() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 1;
        stringBuilder = stringBuilder.append(amount);
        String hourUnit = "\u5c0f\u65f6";
        stringBuilder = stringBuilder.append(hourUnit);
        // The hour and minute amounts are both 1, so the text starts 1, hourUnit, 1, minuteUnit
        // before the 25.
        amount = 1;
        stringBuilder = stringBuilder.append(amount);
        String minuteUnit = "\u5206";
        stringBuilder = stringBuilder.append(minuteUnit);
        amount = 25;
        String duration = stringBuilder.append(amount).append("\u79d2").toString();
        File file = new File("birth_3685");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 3685;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the width in inches plus 2998 into /sdcard/prefs_2998.pf when that file exists.
     */
    public void saveDisplayRatio() {
        String suffix;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2998.pf");
        // Physical screen width in inches
        float widthInches = widthPixels / xdpi;
        boolean exists = file.exists();
        if (exists) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(widthInches);
                suffix = "2998";
                String line = stringBuilder.append(suffix).toString();
                fileWriter.append(line);
                fileWriter.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate must be called, or the framework throws SuperNotCalledException.
        super.onCreate(bundle);
        // LayoutIds.activityIteration1 supplies the layout resource id; no save method runs during
        // creation.
        int layoutId = LayoutIds.activityIteration1;
        this.setContentView(layoutId);
    }
}
