/*
 * Holds a plain Activity whose only lifecycle work is inflating activity_args3 in onCreate; every
 * other method is a public, self-contained routine that nothing in this class calls. Each routine
 * builds one string from a different source (the formatted current year, the system display
 * metrics, fixed time values, or the process's own command line) and appends a numeric suffix. It
 * then overwrites a target file, but only when that file already exists. No fields or shared state
 * link the routines, so they may be called in any order, and every I/O failure is printed and
 * swallowed so callers always get a normal return.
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

public class Args3Activity extends Activity {

    // Writes January 1st of the current year minus an offset, followed by the offset, to the birth file if it exists
    public void saveBirthYearOffset() {
        // The year comes from formatting the current Date and parsing the text back to an int;
        // subtracting 452 gives the start year, so a year value of 1000 yields 548 and the written
        // text is 548-01-01452.
        String startYearString = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 452);
        String startDate= startYearString + "-01-01";
        // The relative path resolves against the process's working directory, and the exists check
        // means this method never creates the file, it only replaces an existing one.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                // FileWriter opened on a File without an append flag truncates it, so append here
                // writes into an emptied file and the previous content is replaced rather than
                // extended.
                FileWriter writer = new FileWriter(birthFile);
                writer.append(startDate + "452");
                writer.close();
            } catch (IOException e) {
                // Open or write failures are printed and then ignored, so the caller cannot tell
                // whether the file changed.
                e.printStackTrace();
            }
        }
    }

    // Writes a fixed elapsed time (hours, minutes, seconds) and a suffix to the birth file if it exists
    public void saveElapsedTimeHms() {
        int hours=2;
        int minutes=37;
        int seconds=48;
        // Starting the concatenation with an empty string turns the ints into text; 2, 37 and 48
        // build 2小时37分48秒, and the write below adds 9468 right after it.
        String HMS = ""+hours+"小时"+minutes+"分"+seconds+"秒";
        // Each fixed-time routine writes its own distinct relative file name, so these routines do
        // not overwrite one another.
        File birthFile = new File("birth_9468");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "9468");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes January 1st of the current year minus an offset, followed by the offset, to the birth file if it exists
    public void saveBirthYearOffsetD() {
        // The int result is turned back into text without padding, so a year value of 1000 gives
        // 99 with no leading zeros and the line becomes 99-01-011901.
        String startYearString = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 1901);
        String startDate= startYearString + "-01-01";
        // All year-offset routines share this one relative file name, so whichever of them runs
        // last decides the file's content.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(startDate + "1901");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes January 1st of the current year minus an offset, followed by the offset, to the birth file if it exists
    public void saveBirthYearOffsetE() {
        // 9214 is larger than any four-digit year, so the difference is negative and the text
        // starts with a minus sign; a year value of 1000 gives -8214-01-019214.
        String startYearString = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 9214);
        String startDate= startYearString + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(startDate + "9214");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes January 1st of the current year minus an offset, followed by the offset, to the birth file if it exists
    public void saveBirthYearOffsetF() {
        String startYearString = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 1129);
        String startDate= startYearString + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                // The suffix is the same literal that was subtracted above, so the stored text
                // carries both the derived year and the offset that produced it.
                writer.append(startDate + "1129");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityA() {
        // Resources.getSystem() is static and returns system-wide metrics, so no Context from this
        // Activity is used for the reading.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division runs in float and gives the
        // physical width in inches: 1080 pixels over 400 dpi gives 2.7.
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        // Unlike the birth files this is an absolute path on shared storage, and it must already
        // exist for anything to be written.
        File prefsFile = new File("/sdcard/prefs_1068.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                // The float's text and the suffix are joined directly, so a width of 2.7 is
                // written as 2.71068.
                writer.append(screenDensity + "1068");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes January 1st of the current year minus an offset, followed by the offset, to the birth file if it exists
    public void saveBirthYearOffsetG() {
        // A year value of 3000 would give 513 here, written as 513-01-012487.
        String startYearString = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 2487);
        String startDate= startYearString + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(startDate + "2487");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityB() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_5411.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                // 720 pixels at 320 dpi gives 2.25 in float, so the written text is 2.255411.
                writer.append(screenDensity + "5411");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes a fixed elapsed time (minutes, seconds) and a suffix to the birth file if it exists
    public void saveMinutesSecondsElapsedC() {
        int minutes=22;
        int seconds=47;
        // With no hours part the text is just 22分47秒, and the write makes it 22分47秒1367.
        String HMS= ""+minutes+"分"+seconds+"秒";
        File birthFile = new File("birth_1367");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "1367");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityC() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 1440 pixels at 560 dpi gives about 2.5714285 in float, and the suffix 8045 follows those
        // digits with no separator.
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_8045.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(screenDensity + "8045");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes the screen width in inches and a suffix to the prefs file if it exists
    public void saveScreenDensityD() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenDensity = (metrics.widthPixels / metrics.xdpi);
        File prefsFile = new File("/sdcard/prefs_4377.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(screenDensity + "4377");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // On API 28+ only queries the process name; below that, writes the process command line and a suffix to the pid file if it exists
    public void saveProcessCmdlineD() {
        // Application.getProcessName exists only from API 28, so older devices take the else
        // branch and read the name from procfs instead.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // The path uses this process's own pid, so the file read is the current process's
                // command line; if opening it fails, the outer catch prints the error and nothing
                // is written.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+android.os.Process.myPid()+"/cmdline"));
                // readLine returns null on an empty stream, and string concatenation would then
                // write the text null ahead of the suffix.
                String cmd = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_8646.txt");
                // The existence check comes after the read, so procfs is read even when there is
                // no target file to write to.
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmd + "8646");
                        writer.close();
                    } catch (IOException e) {
                        // This inner catch covers only opening and writing the pid file; errors
                        // from reading procfs reach the outer catch.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // On API 28+ only queries the process name; below that, writes the process command line and a suffix to the pid file if it exists
    public void saveProcessCmdlineA() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+android.os.Process.myPid()+"/cmdline"));
                String cmd = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_799.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        // The target pid_799.txt ends up holding the command-line text immediately
                        // followed by 799.
                        writer.append(cmd + "799");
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
    public void saveMinutesSecondsElapsed() {
        int minutes=42;
        int seconds=24;
        // 42 and 24 give 42分24秒, written as 42分24秒2544.
        String HMS= ""+minutes+"分"+seconds+"秒";
        File birthFile = new File("birth_2544");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "2544");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes a fixed elapsed time (hours, minutes, seconds) and a suffix to the birth file if it exists
    public void saveElapsedTimeHmsZeroMin() {
        int hours=2;
        int minutes=0;
        int seconds=55;
        // A zero minute count is still written out, giving 2小时0分55秒 followed by 7255.
        String HMS = ""+hours+"小时"+minutes+"分"+seconds+"秒";
        File birthFile = new File("birth_7255");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "7255");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // On API 28+ only queries the process name; below that, writes the process command line and a suffix to the pid file if it exists
    public void saveProcessCmdlineB() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+android.os.Process.myPid()+"/cmdline"));
                String cmd = cmdlineReader.readLine();
                cmdlineReader.close();
                // Each procfs routine targets a different pid_ file name, so their outputs never
                // land in the same file.
                File pidFile = new File("/sdcard/pid_7817.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmd + "7817");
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
    public void saveMinutesSecondsElapsedB() {
        int minutes=44;
        int seconds=50;
        // The final text is 44分50秒2690.
        String HMS= ""+minutes+"分"+seconds+"秒";
        File birthFile = new File("birth_2690");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(HMS + "2690");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes January 1st of the current year minus an offset, followed by the offset, to the birth file if it exists
    public void saveBirthYearOffsetB() {
        // A year value of 1000 gives 185, written as 185-01-01815.
        String startYearString = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 815);
        String startDate= startYearString + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(startDate + "815");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Writes January 1st of the current year minus an offset, followed by the offset, to the birth file if it exists
    public void saveBirthYearOffsetC() {
        // For any year value below 3345 the difference is negative; 2000 gives -1345-01-013345.
        String startYearString = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 3345);
        String startDate= startYearString + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(startDate + "3345");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // On API 28+ only queries the process name; below that, writes the process command line and a suffix to the pid file if it exists
    public void saveProcessCmdlineC() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+android.os.Process.myPid()+"/cmdline"));
                String cmd = cmdlineReader.readLine();
                cmdlineReader.close();
                // On the pre-28 branch only this file, pid_7317.txt, is ever touched, and only if
                // it is already present.
                File pidFile = new File("/sdcard/pid_7317.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmd + "7317");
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
        // Activity requires the superclass onCreate to be called, and calling it first lets the
        // framework restore state before the layout is set.
        super.onCreate(savedInstanceState);
        // Inflating the layout is the only setup; none of the save routines run as part of
        // creation.
        setContentView(LayoutIds.activity_args3);
    }
}
