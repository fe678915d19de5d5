/*
 * Activity whose only lifecycle work is inflating its layout in onCreate; the other public methods
 * take no arguments, return nothing and share no fields, so they can be called in any order or not
 * at all. Each method builds one string: a year-derived date, a fixed hours/minutes/seconds text,
 * the process name, or a screen width ratio. If the target file already exists, the method opens a
 * writer on it and appends the string followed by the method's numeric suffix. No method creates a
 * missing file, and every IOException is printed and swallowed, so callers never see a failure.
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

public class Script0Activity extends Activity {
    /**
     * Builds a pseudo birth date from the current year minus 6507 and, if a file named "birth"
     * already exists in the working directory, writes it there tagged with "6507".
     */
    public void writeBirthYearRecord6507() {
        // The formatted year is parsed back into an Integer before subtracting, so a year Y
        // becomes Y - 6507; with Y = 7000 the result is 493, and any Y below 6507 gives a negative
        // number.
        String version = "" + ((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6507));
        // Month and day are always January 1, so only the year part varies; with Y = 7000 this is
        // "493-01-01".
        String birth = version + "-01-01";
        File birthFile = new File("birth");
        // When the file is missing nothing happens at all, because exists is checked first and
        // this method never creates the file.
        if (birthFile.exists()) {
            try {
                // FileWriter is opened without the append flag, so the existing file is truncated
                // to zero length before anything is written.
                FileWriter fw = new FileWriter(birthFile);
                // The suffix is concatenated with no separator, so "493-01-01" becomes
                // "493-01-016507".
                fw.append(birth + "6507");
                fw.close();
            } catch (IOException e) {
                // A failure to open or write is only printed to standard error, and the method
                // still returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the same steps as writeBirthYearRecord6507, with 7411 as both the subtracted offset and
     * the suffix, on the same "birth" file; each call truncates that file again.
     */
    public void writeBirthYearRecord7411() {
        // With Y = 7500 this yields 89, giving the date string "89-01-01".
        String version = "" + ((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7411));
        String birth = version + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                // The suffix follows the day digits directly, for example "89-01-017411".
                fw.append(birth + "7411");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the current process name and records it in a fixed external-storage file only on
     * releases before Android P, and only when that file exists.
     */
    public void writeProcessNameRecord7928() {
        String pacName = "";
        // Application.getProcessName exists only from API 28 (P), hence the version check; this
        // branch never touches any file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                // Below P the name is read from the kernel's per-process command line under /proc,
                // keyed by this process's pid.
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns the first line, or null for an empty stream; string
                // concatenation would then turn null into the text "null".
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                // The path is absolute under /sdcard with the suffix in the file name, giving
                // /sdcard/pid_7928.txt.
                File pidFile = new File("/sdcard/pid_" + "7928" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        // The writer truncates the file and then appends the name plus "7928"; a
                        // process named p gives "p7928".
                        fw.append(pacName + "7928");
                        fw.close();
                    } catch (IOException e) {
                        // A write failure is reported here and does not reach the outer handler.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // If the /proc entry cannot be opened or read, the pid file step is skipped
                // entirely and the error is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Records a fixed duration text, not a measured one, into "birth_7937", resolved against the
     * working directory, if that file exists.
     */
    public void writeUptimeRecord7937() {
        // The int literals are joined as text once the first string literal is met, giving
        // "2小时12分17秒" (hours, minutes, seconds).
        String time = 2 + "小时" + 12 + "分" + 17 + "秒";
        File birthFile = new File("birth" + "_" + "7937");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                // The stored text is "2小时12分17秒7937", with the seconds marker running straight
                // into the suffix.
                fw.append(time + "7937");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like writeUptimeRecord7937 but with 2h30m49s and its own file birth_9049.
     */
    public void writeUptimeRecord9049() {
        String time = 2 + "小时" + 30 + "分" + 49 + "秒";
        File birthFile = new File("birth" + "_" + "9049");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                fw.append(time + "9049");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the screen width in pixels divided by horizontal dots per inch and stores it in
     * /sdcard/prefs_3795.pf when that file exists.
     */
    public void writeScreenDensityRecord3795() {
        // Resources.getSystem reports the system-wide display metrics, independent of this
        // activity's own resources and configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so this is float division: 1080 px at 420.0
        // dpi gives about 2.5714285.
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "3795" + ".pf");
        if (configPrefs.exists()) {
            try {
                FileWriter fw = new FileWriter(configPrefs);
                // The float is turned into text by concatenation, so 2.5714285 becomes
                // "2.57142853795", with the suffix glued onto the decimals.
                fw.append(density + "3795");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant writing to /sdcard/pid_5185.txt, with the same control flow as
     * writeProcessNameRecord7928.
     */
    public void writeProcessNameRecord5185() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // The first line of cmdline becomes the name; an IOException here jumps to the
                // outer catch before the pid file is checked.
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "5185" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "5185");
                        fw.close();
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
     * Writes the fixed text 2小时18分39秒 with suffix 8319 into birth_8319 if it exists.
     */
    public void writeUptimeRecord8319() {
        String time = 2 + "小时" + 18 + "分" + 39 + "秒";
        File birthFile = new File("birth" + "_" + "8319");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                fw.append(time + "8319");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Another process-name variant; only the file /sdcard/pid_2170.txt and the suffix differ.
     */
    public void writeProcessNameRecord2170() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "2170" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "2170");
                        fw.close();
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
     * The suffix "830" has three digits, so the file is /sdcard/pid_830.txt; nothing pads it to
     * four digits.
     */
    public void writeProcessNameRecord830() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "830" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "830");
                        fw.close();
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
     * Process-name variant for /sdcard/pid_9736.txt; on API 28 and later it only reads the name.
     */
    public void writeProcessNameRecord9736() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "9736" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "9736");
                        fw.close();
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
     * Minutes 39 and seconds 0 are concatenated as-is, giving "1小时39分0秒" with no zero padding.
     */
    public void writeUptimeRecord5940() {
        String time = 1 + "小时" + 39 + "分" + 0 + "秒";
        File birthFile = new File("birth" + "_" + "5940");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                fw.append(time + "5940");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 2725, Y = 3000 gives 275 and the stored text "275-01-012725" in the shared
     * "birth" file.
     */
    public void writeBirthYearRecord2725() {
        String version = "" + ((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2725));
        String birth = version + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                fw.append(birth + "2725");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_1982.txt with suffix 1982.
     */
    public void writeProcessNameRecord1982() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "1982" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "1982");
                        fw.close();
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
     * Process-name variant for /sdcard/pid_1340.txt with suffix 1340.
     */
    public void writeProcessNameRecord1340() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "1340" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "1340");
                        fw.close();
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
     * Width-to-dpi ratio written to /sdcard/prefs_7805.pf; 720 px at 320.0 dpi would give
     * "2.257805".
     */
    public void writeScreenDensityRecord7805() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "7805" + ".pf");
        if (configPrefs.exists()) {
            try {
                FileWriter fw = new FileWriter(configPrefs);
                fw.append(density + "7805");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_2655.txt with suffix 2655.
     */
    public void writeProcessNameRecord2655() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "2655" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "2655");
                        fw.close();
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
     * With offset 3001, a year of 3001 or lower gives zero or less; Y = 3000 yields "-1-01-01".
     */
    public void writeBirthYearRecord3001() {
        String version = "" + ((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3001));
        String birth = version + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                fw.append(birth + "3001");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_6489.txt with suffix 6489.
     */
    public void writeProcessNameRecord6489() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "6489" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "6489");
                        fw.close();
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
     * Width-to-dpi ratio written to /sdcard/prefs_8199.pf, only if that file already exists.
     */
    public void writeScreenDensityRecord8199() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "8199" + ".pf");
        if (configPrefs.exists()) {
            try {
                FileWriter fw = new FileWriter(configPrefs);
                fw.append(density + "8199");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LayoutIds.activityScript0 is the only UI set up, and none of the record methods is
        // called from here.
        setContentView(LayoutIds.activityScript0);
    }
}
