/*
 * Records small text values into files that must already exist, with a numeric tag appended to
 * each. Depending on the method, the value is a fixed duration string, the current year minus a
 * constant, the screen width in inches, or, below API 28, the command line read from /proc. Every
 * method uses only locals and swallows IOExceptions after printing them. Each one either returns
 * early or skips the write when its target is absent, and otherwise truncates the target. onCreate
 * only sets the layout, so the methods' order and frequency are left to their callers.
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
 * Declares no fields; the save methods communicate only through the files they write, and several
 * year methods share the same file.
 */
public class Logging8Activity extends Activity {
    /**
     * Builds 1, hourUnit, 23, the minute literal, 57 and the closing literal, appends 5037, and
     * writes the result to birth_5037 only if that file exists.
     */
    public void saveUptimeReport() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 1;
        // append returns the same builder, so each reassignment keeps one object and the parts
        // accumulate in order.
        stringBuilder = stringBuilder.append(amount);
        String hourUnit = "\u5c0f\u65f6";
        stringBuilder = stringBuilder.append(hourUnit);
        amount = 23;
        stringBuilder = stringBuilder.append(amount);
        amount = 57;
        // The minute literal sits between the second and third amounts, so the fields read hours,
        // unit, minutes, unit, seconds, unit.
        String duration = stringBuilder.append("\u5206").append(amount).append("\u79d2").toString();
        // A relative name, resolved by java.io.File against the process's current working
        // directory.
        File file = new File("birth_5037");
        boolean exists = file.exists();
        // A missing file ends the method with nothing created, so the target must be made ahead of
        // time.
        if (!exists) return;
        try {
            // Opened without the append flag, the writer truncates the file, and each call
            // replaces what an earlier one wrote.
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 5037;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as saveUptimeReport: 2, hourUnit, 12, the minute literal, 41, the closing
     * literal, then 7961, into birth_7961.
     */
    public void saveUptimeHours() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 2;
        stringBuilder = stringBuilder.append(amount);
        String hourUnit = "\u5c0f\u65f6";
        stringBuilder = stringBuilder.append(hourUnit);
        amount = 12;
        stringBuilder = stringBuilder.append(amount);
        amount = 41;
        String duration = stringBuilder.append("\u5206").append(amount).append("\u79d2").toString();
        File file = new File("birth_7961");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 7961;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds 15, minuteUnit, 57 and the closing literal, then the three-digit tag 957, into
     * birth_957; tag length varies between methods, so the digits cannot be split off by a fixed
     * count.
     */
    public void saveLogMinutes() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 15;
        stringBuilder = stringBuilder.append(amount);
        String minuteUnit = "\u5206";
        stringBuilder = stringBuilder.append(minuteUnit);
        amount = 57;
        String duration = stringBuilder.append(amount).append("\u79d2").toString();
        File file = new File("birth_957");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 957;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes 2, hourUnit, 30, the minute literal, 14, the closing literal and 9014 into birth_9014
     * if that file exists.
     */
    public void saveLogSeconds() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 2;
        stringBuilder = stringBuilder.append(amount);
        String hourUnit = "\u5c0f\u65f6";
        stringBuilder = stringBuilder.append(hourUnit);
        amount = 30;
        stringBuilder = stringBuilder.append(amount);
        amount = 14;
        String duration = stringBuilder.append("\u5206").append(amount).append("\u79d2").toString();
        File file = new File("birth_9014");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 9014;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the current year minus 7826, formats it as a year-first date and writes it with 7826
     * appended to birth; a formatted 5000 gives -2826-01-017826.
     */
    public void saveLogYearOffset() {
        int suffix;
        String yearText = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yearText);
        Date date = new Date();
        yearText = simpleDateFormat.format(date);
        // Integer.valueOf parses the formatted year text; a NumberFormatException from it is
        // unchecked and escapes the IOException handler.
        int year = Integer.valueOf(yearText);
        int offset = 7826;
        // The compound assignment returns the reduced year, so years below the offset give a
        // leading minus sign in yearText.
        yearText = "" + (year -= offset);
        String birthDate = yearText + "-01-01";
        // The same relative name birth that the year methods of Iteration1Activity use, so with
        // the same working directory they overwrite one another.
        File file = new File("birth");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append(birthDate);
            suffix = 7826;
            birthDate = stringBuilder.append(suffix).toString();
            fileWriter.append(birthDate);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes 1, hourUnit, 51, the minute literal, 52, the closing literal and 6712 into birth_6712
     * when it exists.
     */
    public void saveLogWallTime() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 1;
        stringBuilder = stringBuilder.append(amount);
        String hourUnit = "\u5c0f\u65f6";
        stringBuilder = stringBuilder.append(hourUnit);
        amount = 51;
        stringBuilder = stringBuilder.append(amount);
        amount = 52;
        String duration = stringBuilder.append("\u5206").append(amount).append("\u79d2").toString();
        File file = new File("birth_6712");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 6712;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the year minus 733 into birth; a formatted 5000 gives 4267-01-01733, where the
     * three-digit tag follows the day directly.
     */
    public void saveLogYearRecord() {
        int suffix;
        String yearText = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yearText);
        Date date = new Date();
        yearText = simpleDateFormat.format(date);
        int year = Integer.valueOf(yearText);
        int offset = 733;
        yearText = "" + (year -= offset);
        String birthDate = yearText + "-01-01";
        File file = new File("birth");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append(birthDate);
            suffix = 733;
            birthDate = stringBuilder.append(suffix).toString();
            fileWriter.append(birthDate);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes 1, hourUnit, 45, the minute literal, 43, the closing literal and 6343 into birth_6343
     * when it exists.
     */
    public void saveLogSessionTime() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 1;
        stringBuilder = stringBuilder.append(amount);
        String hourUnit = "\u5c0f\u65f6";
        stringBuilder = stringBuilder.append(hourUnit);
        amount = 45;
        stringBuilder = stringBuilder.append(amount);
        amount = 43;
        String duration = stringBuilder.append("\u5206").append(amount).append("\u79d2").toString();
        File file = new File("birth_6343");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 6343;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the physical screen width in inches, from the system display metrics, plus 9281 into
     * /sdcard/prefs_9281.pf if that file exists.
     */
    public void saveLogDensityRecord() {
        String suffix;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        // Float division follows: 1080 pixels over an xdpi of 400 is 2.7, written as 2.79281, and
        // an xdpi of 0 yields Infinity instead of throwing.
        float xdpi = displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9281.pf");
        // Physical screen width in inches
        float widthInches = widthPixels / xdpi;
        boolean exists = file.exists();
        if (exists) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(widthInches);
                suffix = "9281";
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
     * Below API 28, writes this process's command line plus 8341 into /sdcard/pid_8341.txt when
     * that file exists; from API 28 up nothing is read or written.
     */
    public void saveLogProcessStatus() {
        int pid;
        int suffix;
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc
                pid = android.os.Process.myPid();
                // readLine returns null for an empty cmdline, which the later append turns into
                // the text null; with content, NUL separators stay in the string because only a
                // line break ends the read.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8341.txt");
                boolean exists = file.exists();
                if (!exists) return;
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 8341;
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
     * Writes the year minus 1422 with 1422 appended into birth; a formatted 5000 gives
     * 3578-01-011422.
     */
    public void saveLogAgeRecord() {
        int suffix;
        String yearText = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yearText);
        Date date = new Date();
        yearText = simpleDateFormat.format(date);
        int year = Integer.valueOf(yearText);
        int offset = 1422;
        yearText = "" + (year -= offset);
        String birthDate = yearText + "-01-01";
        File file = new File("birth");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append(birthDate);
            suffix = 1422;
            birthDate = stringBuilder.append(suffix).toString();
            fileWriter.append(birthDate);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the width in inches plus 8795 into /sdcard/prefs_8795.pf when that file exists.
     */
    public void saveLogDensityPrefs() {
        String suffix;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_8795.pf");
        // Physical screen width in inches
        float widthInches = widthPixels / xdpi;
        // The write is nested under this check rather than guarded by an early return, and
        // widthInches is computed either way.
        boolean exists = file.exists();
        if (exists) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(widthInches);
                suffix = "8795";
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
     * Writes the year minus 465 into birth with 465 appended; a formatted 5000 gives
     * 4535-01-01465.
     */
    public void saveBirthYearLog() {
        int suffix;
        String yearText = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yearText);
        Date date = new Date();
        yearText = simpleDateFormat.format(date);
        int year = Integer.valueOf(yearText);
        int offset = 465;
        yearText = "" + (year -= offset);
        String birthDate = yearText + "-01-01";
        File file = new File("birth");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append(birthDate);
            suffix = 465;
            birthDate = stringBuilder.append(suffix).toString();
            fileWriter.append(birthDate);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the command line plus 311 into /sdcard/pid_311.txt, only below API 28 and only when
     * that file exists.
     */
    public void saveLogProcessId() {
        int pid;
        int suffix;
        // From API 28 up, getProcessName is called and the method ends with no file touched.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc
                pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_311.txt");
                boolean exists = file.exists();
                if (!exists) return;
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 311;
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
     * Writes the width in inches plus 3786 into /sdcard/prefs_3786.pf when that file exists.
     */
    public void saveLogDisplayDensity() {
        String suffix;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3786.pf");
        // Physical screen width in inches
        float widthInches = widthPixels / xdpi;
        boolean exists = file.exists();
        if (exists) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(widthInches);
                suffix = "3786";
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
     * Same process pattern, with 7189 as the file-name digits and the tag.
     */
    public void saveLogProcessPid() {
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
                File file = new File("/sdcard/pid_7189.txt");
                boolean exists = file.exists();
                if (!exists) return;
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 7189;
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
     * Builds 44, minuteUnit, 50 and the closing literal, appends 2690, and writes it to birth_2690
     * if present.
     */
    public void saveLogElapsed() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 44;
        stringBuilder = stringBuilder.append(amount);
        String minuteUnit = "\u5206";
        stringBuilder = stringBuilder.append(minuteUnit);
        amount = 50;
        String duration = stringBuilder.append(amount).append("\u79d2").toString();
        File file = new File("birth_2690");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 2690;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same process pattern, with 3226 as the file-name digits and the tag.
     */
    public void saveLogProcessState() {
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
                File file = new File("/sdcard/pid_3226.txt");
                boolean exists = file.exists();
                if (!exists) return;
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder = stringBuilder.append(cmdline);
                    suffix = 3226;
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
     * Writes 2, hourUnit, 46, the minute literal, 14, the closing literal and 9974 into birth_9974
     * when it exists.
     */
    public void saveLogDuration() {
        int suffix;
        StringBuilder stringBuilder = new StringBuilder();
        int amount = 2;
        stringBuilder = stringBuilder.append(amount);
        String hourUnit = "\u5c0f\u65f6";
        stringBuilder = stringBuilder.append(hourUnit);
        amount = 46;
        stringBuilder = stringBuilder.append(amount);
        amount = 14;
        String duration = stringBuilder.append("\u5206").append(amount).append("\u79d2").toString();
        File file = new File("birth_9974");
        boolean exists = file.exists();
        if (!exists) return;
        try {
            FileWriter fileWriter = new FileWriter(file);
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder = lineBuilder.append(duration);
            suffix = 9974;
            duration = lineBuilder.append(suffix).toString();
            fileWriter.append(duration);
            fileWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the width in inches plus 2476 into /sdcard/prefs_2476.pf when that file exists.
     */
    public void saveLogScreenRatio() {
        String suffix;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2476.pf");
        // Physical screen width in inches
        float widthInches = widthPixels / xdpi;
        boolean exists = file.exists();
        if (exists) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = stringBuilder.append(widthInches);
                suffix = "2476";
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
        // LayoutIds.activityLogging8 supplies the layout resource id; creation runs no save
        // method.
        int layoutId = LayoutIds.activityLogging8;
        this.setContentView(layoutId);
    }
}
