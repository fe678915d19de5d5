/*
 * Writes small derived device and process values into fixed-name files. Each method builds one
 * string and overwrites its target, but only when that file already exists. Three families repeat
 * with different numeric suffixes: screen width in inches goes to /sdcard/prefs_*.pf, the process
 * command line goes to /sdcard/pid_*.txt, and an offset date or a fixed duration goes to relative
 * birth files. The methods share no fields and never call one another, so any order is valid. The
 * four writers into "birth" each replace its whole content, so the last one called wins. onCreate
 * only inflates the layout and calls none of them.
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
 * Extends the framework Activity directly; onCreate is the only lifecycle hook overridden.
 */
public class Character18Activity extends Activity {

    /**
     * Records the physical screen width in inches, followed immediately by the suffix "9640".
     */
    public void writeDensityPrefs9640(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division runs in float and yields inches;
        // a 1080-pixel width at 400 dpi gives 2.7. An xdpi of zero gives Infinity, or NaN for a
        // zero width, rather than an exception.
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_9640.pf");
        // The existence check stops the method from creating the file; when the file is absent
        // nothing happens and nothing is thrown.
        if (new_uid.exists()) {
            try {
                // This FileWriter constructor opens in overwrite mode, so any earlier content is
                // truncated before the append below.
                FileWriter writer = new FileWriter(new_uid);
                // Float-to-string concatenation puts the suffix right after the number, so 2.7
                // becomes "2.79640" with no separator; a reader must know the suffix length to
                // split it.
                writer.append(density + "9640");
                writer.close();
            } catch (IOException e) {
                // Write errors are printed and swallowed, so callers cannot tell whether the write
                // happened.
                e.printStackTrace();
            }
        }
    }
    /**
     * Records the current process command line plus "7018", and does so only on API levels below
     * 28.
     */
    public void writePidCmdline7018(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later the process name is requested from Application but the returned
            // name is not kept, so this branch never touches the file.
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                // Opens the per-process procfs entry by PID; a missing entry throws
                // FileNotFoundException, which the outer catch handles.
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline holds NUL-separated arguments with no trailing newline, so readLine
                // returns the whole entry including the NUL bytes; an empty entry yields null,
                // which concatenates as "null7018".
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_7018.txt");
                // As with the density files, nothing is created when the target is absent.
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "7018");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers failures opening or reading the procfs entry; the inner catch handles
                // only the write.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-in-inches record as writeDensityPrefs9640, with path and suffix 9502.
     */
    public void writeDensityPrefs9502(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_9502.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "9502");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a date string whose year is the current year minus 6797, followed by "6797".
     */
    public void writeBirthYearOffset6797(){
        // Lowercase yyyy is the calendar year pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        // An offset larger than the year gives a negative value, and concatenation keeps the minus
        // sign, so the year part can start with "-".
        String oldYear = year - 6797 + "";
        String newYear = oldYear + "-01-01";
        // The relative path resolves against the process's current working directory, not an
        // app-specific directory.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The offset is appended right after the fixed "-01-01" day part, so the stored
                // text is the year, then -01-01, then 6797 with no separator.
                fileWriter.append(newYear + "6797");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as writeBirthYearOffset6797 with offset 44; both target "birth", so whichever runs last
     * decides the file content.
     */
    public void writeBirthYearOffset44(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        // A formatted year N yields N minus 44 here; the final text is that number, then -01-01,
        // then 44.
        String oldYear = year - 44 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "44");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches again, written to prefs_4761.pf with suffix 4761 under the same
     * exists-then-overwrite rule.
     */
    public void writeDensityPrefs4761(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_4761.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "4761");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Identical computation; only the target path and the appended 7968 differ.
     */
    public void writeDensityPrefs7968(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_7968.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "7968");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Identical width record for path and suffix 9955.
     */
    public void writeDensityPrefs9955(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_9955.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "9955");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same command-line record as writePidCmdline7018, targeting pid_7539.txt; on API 28 and later
     * it writes nothing.
     */
    public void writePidCmdline7539(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_7539.txt");
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "7539");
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
     * Command-line record for pid_8792.txt with suffix 8792, gated on API level the same way.
     */
    public void writePidCmdline8792(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_8792.txt");
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "8792");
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
     * Width record for prefs_7776.pf with suffix 7776.
     */
    public void writeDensityPrefs7776(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_7776.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "7776");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a fixed duration text to the relative file birth_368, again only if that file already
     * exists.
     */
    public void writeBirthDuration368(){
        // Integer-plus-String concatenation produces "6分8秒", 6 minutes 8 seconds; nothing here
        // depends on the clock.
        String newDuration = 6 +"分"+ 8 +"秒";
        File file = new File("birth_368");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Final content is "6分8秒368", with the suffix directly after the seconds
                // character.
                fileWriter.append(newDuration + "368");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line record for pid_8839.txt with suffix 8839.
     */
    public void writePidCmdline8839(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_8839.txt");
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "8839");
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
     * Offset-year record with offset 9309, again into the shared "birth" file.
     */
    public void writeBirthYearOffset9309(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        // Any current year below 9309 makes this negative, so the year part carries a leading
        // minus sign.
        String oldYear = year - 9309 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "9309");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fixed-duration record into its own file birth_7632.
     */
    public void writeBirthDuration7632(){
        // Builds "2小时7分12秒", meaning hours, minutes and seconds; it is stored followed by 7632.
        String newDuration = 2 +"小时"+7 +"分"+ 12 +"秒";
        File file = new File("birth_7632");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newDuration + "7632");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width record for prefs_9600.pf with suffix 9600.
     */
    public void writeDensityPrefs9600(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_9600.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "9600");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset-year record with offset 4955 into "birth".
     */
    public void writeBirthYearOffset4955(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        String oldYear = year - 4955 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "4955");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset-year record with offset 4661 into "birth".
     */
    public void writeBirthYearOffset4661(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String result = simpleDateFormat.format(new Date());
        Integer year = Integer.valueOf(result);
        String oldYear = year - 4661 + "";
        String newYear = oldYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(newYear + "4661");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width record for prefs_9323.pf with suffix 9323.
     */
    public void writeDensityPrefs9323(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File new_uid = new File("/sdcard/prefs_9323.pf");
        if (new_uid.exists()) {
            try {
                FileWriter writer = new FileWriter(new_uid);
                writer.append(density + "9323");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line record for pid_5749.txt with suffix 5749.
     */
    public void writePidCmdline5749(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {

            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File new_uid = new File("/sdcard/pid_5749.txt");
                if (new_uid.exists()) {
                    try {
                        FileWriter writer = new FileWriter(new_uid);
                        writer.append(cmdline + "5749");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires this super call and throws SuperNotCalledException when an override
        // skips it.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced through LayoutIds; no write method runs during creation,
        // so starting this screen touches no file.
        setContentView(LayoutIds.activity_character18);
    }
}
