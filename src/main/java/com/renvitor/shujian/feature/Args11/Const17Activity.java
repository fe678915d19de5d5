/*
 * Declares a plain Activity that only inflates activity_const17 in onCreate, alongside a set of
 * public routines that nothing in this class calls. Each routine builds a string from the
 * formatted current year, the system display width in inches, fixed hour-minute-second values, or
 * the current process's command line, and then appends a numeric suffix. The result overwrites a
 * file only if that file already exists, so no routine ever creates one. The routines share no
 * fields, so call order does not matter, and every IOException is printed and dropped.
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

public class Const17Activity extends Activity {

    // On API 28+ only queries the process name; below that, writes the process command line and a suffix to the pid file if it exists
    public void saveProcessCmdlineE() {
        // On API 28 and above the process name is fetched but not stored, so on those devices this
        // routine changes no file at all.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // The command line is read from /proc for the calling process's pid; if opening
                // fails, the outer catch prints the error and pid_6321.txt is left untouched.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+android.os.Process.myPid()+"/cmdline"));
                String cmd = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_6321.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        // Because FileWriter truncates on open, pid_6321.txt ends up holding only
                        // the command line followed by 6321.
                        writer.append(cmd + "6321");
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

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityE() {
        // Metrics come from the system Resources rather than this Activity's, so the value
        // reflects the default display, not any per-window override.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // With 1200 pixels and 300 dpi the float result is 4.0; Java prints whole floats with .0,
        // so the file gets 4.03337.
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_3337.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(screenDensity + "3337");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityH() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_4015.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                // 800 pixels at 200 dpi also gives 4.0, so the written text is 4.04015.
                writer.append(screenDensity + "4015");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes a fixed elapsed time (hours, minutes, seconds) and a suffix to the birth file if it exists
    public void saveElapsedTimeHmsD() {
        int hours=2;
        int minutes=4;
        int seconds=31;
        // Minutes are not zero-padded, so 2, 4 and 31 build 2小时4分31秒, and the write below makes it
        // 2小时4分31秒7471.
        String HMS = ""+hours+"小时"+minutes+"分"+seconds+"秒";
        // This relative name is distinct from every other fixed-time file, so no other routine
        // here overwrites it.
        File birthFile = new File("birth_7471");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "7471");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes January 1st of the current year minus an offset, followed by the offset, to the birth file if it exists
    public void saveBirthYearOffsetI() {
        // A year value of 1000 gives 562, written as 562-01-01438.
        String startYearString = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 438);
        String startDate= startYearString + "-01-01";
        // Every year-offset routine, here and in Args3Activity, writes this same relative file
        // within the process, so the last one called determines its content.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(startDate + "438");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityI() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 1000 pixels at 400 dpi gives 2.5, so the written text is 2.52758.
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_2758.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(screenDensity + "2758");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // On API 28+ only queries the process name; below that, writes the process command line and a suffix to the pid file if it exists
    public void saveProcessCmdlineH() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+android.os.Process.myPid()+"/cmdline"));
                // readLine returns everything up to the first line break, so a command line
                // without newlines arrives as one string, with any NUL argument separators left
                // inside it.
                String cmd = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_1750.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmd + "1750");
                        writer.close();
                    } catch (IOException e) {
                        // Only failures in opening or writing pid_1750.txt land here; a failed
                        // read of procfs goes to the outer catch.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes a fixed elapsed time (hours, minutes, seconds) and a suffix to the birth file if it exists
    public void saveElapsedTimeHmsE() {
        int hours=1;
        int minutes=50;
        int seconds=33;
        // 1, 50 and 33 build 1小时50分33秒, which is written as 1小时50分33秒6633.
        String HMS = ""+hours+"小时"+minutes+"分"+seconds+"秒";
        File birthFile = new File("birth_6633");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "6633");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // On API 28+ only queries the process name; below that, writes the process command line and a suffix to the pid file if it exists
    public void saveProcessCmdlineI() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+android.os.Process.myPid()+"/cmdline"));
                String cmd = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_3466.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        // The command-line text is followed directly by 3466 with no separator.
                        writer.append(cmd + "3466");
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

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityJ() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_6638.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                // As with the other width routines, this overwrites prefs_6638.pf with the inch
                // value followed directly by 6638.
                writer.append(screenDensity + "6638");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityK() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_4212.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(screenDensity + "4212");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes a fixed elapsed time (hours, minutes, seconds) and a suffix to the birth file if it exists
    public void saveElapsedTimeHmsF() {
        int hours=2;
        int minutes=37;
        int seconds=37;
        // The text becomes 2小时37分37秒, and the stored line is 2小时37分37秒9457.
        String HMS = ""+hours+"小时"+minutes+"分"+seconds+"秒";
        File birthFile = new File("birth_9457");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "9457");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes a fixed elapsed time (hours, minutes, seconds) and a suffix to the birth file if it exists
    public void saveElapsedTimeHmsB() {
        int hours=2;
        int minutes=17;
        int seconds=17;
        // 2, 17 and 17 give 2小时17分17秒, stored as 2小时17分17秒8237.
        String HMS = ""+hours+"小时"+minutes+"分"+seconds+"秒";
        File birthFile = new File("birth_8237");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "8237");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes January 1st of the current year minus an offset, followed by the offset, to the birth file if it exists
    public void saveBirthYearOffsetH() {
        // 7227 exceeds any four-digit year, so the result is negative; a year value of 1000 yields
        // -6227-01-017227.
        String startYearString = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 7227);
        String startDate= startYearString + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(startDate + "7227");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // On API 28+ only queries the process name; below that, writes the process command line and a suffix to the pid file if it exists
    public void saveProcessCmdlineF() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+android.os.Process.myPid()+"/cmdline"));
                String cmd = cmdlineReader.readLine();
                cmdlineReader.close();
                // pid_7036.txt must already exist; otherwise the read above still happens, but
                // nothing is written.
                File pidFile = new File("/sdcard/pid_7036.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmd + "7036");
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

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityF() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The ratio is recomputed from the current metrics on every call; nothing is cached
        // between calls.
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_6140.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(screenDensity + "6140");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // On API 28+ only queries the process name; below that, writes the process command line and a suffix to the pid file if it exists
    public void saveProcessCmdlineG() {
        if (Build.VERSION.SDK_INT >= 28) {
            // Below API 28 this routine is the one that fills pid_8149.txt; on newer devices it
            // only fetches the process name.
            Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+android.os.Process.myPid()+"/cmdline"));
                String cmd = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_8149.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmd + "8149");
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

    // Writes a fixed elapsed time (minutes, seconds) and a suffix to the birth file if it exists
    public void saveMinutesSecondsElapsedD() {
        int minutes=57;
        int seconds=52;
        // With minutes and seconds only, the text is 57分52秒, stored as 57分52秒3472.
        String HMS= ""+minutes+"分"+seconds+"秒";
        File birthFile = new File("birth_3472");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "3472");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes a fixed elapsed time (hours, minutes, seconds) and a suffix to the birth file if it exists
    public void saveElapsedTimeHmsC() {
        int hours=1;
        int minutes=25;
        int seconds=15;
        // 1, 25 and 15 build 1小时25分15秒, written as 1小时25分15秒5115.
        String HMS = ""+hours+"小时"+minutes+"分"+seconds+"秒";
        File birthFile = new File("birth_5115");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "5115");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityG() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_526.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                // A width of 1.5 becomes 1.5526; the digits of the width and the suffix run
                // together in the file.
                writer.append(screenDensity + "526");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first so the framework completes its own creation steps
        // before the layout is inflated.
        super.onCreate(savedInstanceState);
        // Setting the content view is the only work done at creation; the save routines must be
        // invoked separately.
        setContentView(LayoutIds.activity_const17);
    }
}
