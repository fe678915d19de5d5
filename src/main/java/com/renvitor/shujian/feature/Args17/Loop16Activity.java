/*
 * Writes small derived values into files, but only into files that already exist: the screen width
 * in inches, a date string built from the current year, a fixed hours-minutes-seconds text, and
 * the process name. Each write method stands alone. It computes its own value, appends a fixed
 * numeric suffix, and only prints an IOException's stack trace. The birth-year methods all target
 * the same relative file "birth", so whichever of them runs last decides its content. Creating the
 * activity only sets the layout, and nothing in this class calls the write methods.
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

public class Loop16Activity extends Activity {

    /**
     * Computes the physical screen width in inches from the system display metrics and writes it,
     * followed by "298", to /sdcard/prefs_298.pf.
     */
    public void writeDisplayRatioPrefs() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches;

       // widthPixels is an int and xdpi a float, so the division happens in floating point; for
       // example 1080 px at 400 dpi gives 2.7.
       screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_298.pf");
        // The file is never created here; when it is absent the method returns without writing
        // anything.
        if (file.exists()) {
            try {
               // Opening FileWriter without the append flag truncates the file, so the following
               // append writes into an empty file rather than after the old content.
               FileWriter fileWriter = new FileWriter(file);
                // The suffix lands directly after the float's digits with no separator, so 2.7
                // becomes "2.7298".
                fileWriter.append(screenWidthInches + "298");
                fileWriter.close();
            } catch (IOException e) {
                // A failure to open or write, such as missing storage access, is only printed, and
                // the caller gets no signal.
                e.printStackTrace();
            }
        }
    }



    public void writeBirthYearMarker() {
        // The pattern "yyyy" formats the calendar year; the digits are then parsed back to an int.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // The result can go below zero: a year of 2024 gives -1644.
        year -= 3668;
        String birthYear = year + "-01-01";
        // A relative path resolves against the process working directory, not against the app's
        // private files directory.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Continuing the example, the written text is "-1644-01-013668", with the suffix
                // glued to the date.
                fileWriter.append(birthYear + "3668");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation as writeDisplayRatioPrefs, written to /sdcard/prefs_5341.pf with
     * suffix "5341".
     */
    public void writeDisplayRatioPrefsD() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches;

             screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;



        File file = new File("/sdcard/prefs_5341.pf");
        if (file.exists()) {
            try {
               FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "5341");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYearMarker, with 2592 as both offset and suffix; for 2024 the file
     * receives "-568-01-012592".
     */
    public void writeBirthYearMarkerG() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 2592;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "2592");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Obtains the current process name and writes it with suffix "978" to /sdcard/pid_978.txt, but
     * only below API 28 and only when that file exists.
     */
    public void writeProcessNameMarker() {

        // On API 28 (P) and above, the method only queries Application.getProcessName() and writes
        // no file.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // Below API 28 the name is read from procfs, using this process's own pid.
                int pid = android.os.Process.myPid();
                // readLine returns the text up to the first line break, or null for an empty file;
                // the arguments in cmdline are separated by NUL bytes rather than line breaks, so
                // they stay inside the returned line.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_978.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // A null name is concatenated as the text "null", which gives "null978".
                        fileWriter.append(processName + "978");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A failure to read procfs skips the write entirely and is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 534; the year 2024 yields "1490-01-01534".
     */
    public void writeBirthYearMarkerH() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 534;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "534");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessNameMarker, targeting /sdcard/pid_2293.txt with suffix "2293".
     */
    public void writeProcessNameMarkerB() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2293.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2293");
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
     * Same flow as writeProcessNameMarker, targeting /sdcard/pid_280.txt with suffix "280".
     */
    public void writeProcessNameMarkerC() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_280.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "280");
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
     * Offset 7910; for 2024 the year becomes -5886 and the line "-5886-01-017910".
     */
    public void writeBirthYearMarkerI() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 7910;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "7910");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4071; 2024 gives -2047, written as "-2047-01-014071".
     */
    public void writeBirthYearMarkerJ() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 4071;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "4071");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches, with suffix "7993", into /sdcard/prefs_7993.pf.
     */
    public void writeDisplayRatioPrefsE() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
       float screenWidthInches ;

            screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_7993.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "7993");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration text rather than a measured one to the relative file birth_6571.
     */
    public void writeElapsedTimeMarkerB() {
        // Because int plus String concatenates, this yields "1小时49分31秒" on every call.
        String elapsedTime = 1 + "小时" + 49 + "分" + 31 + "秒";
        File file = new File("birth_6571");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // With the suffix, the file holds "1小时49分31秒6571".
                fileWriter.append(elapsedTime + "6571");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 385; 2024 becomes 1639, written as "1639-01-01385".
     */
    public void writeBirthYearMarkerB() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 385;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "385");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8122; 2024 becomes -6098.
     */
    public void writeBirthYearMarkerC() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 8122;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "8122");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8427; 2024 becomes -6403.
     */
    public void writeBirthYearMarkerD() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 8427;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "8427");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5754; 2024 becomes -3730.
     */
    public void writeBirthYearMarkerE() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 5754;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "5754");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1585; 2024 becomes 439, and since the int is not zero-padded the text is
     * "439-01-011585".
     */
    public void writeBirthYearMarkerF() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 1585;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "1585");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text "18分46秒", with no hour part, written with suffix "1126" to birth_1126 when
     * present.
     */
    public void writeElapsedTimeMarker() {
        String elapsedTime = 18 + "分" + 46 + "秒";
        File file = new File("birth_1126");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsedTime + "1126");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches, with suffix "4756", into /sdcard/prefs_4756.pf.
     */
    public void writeDisplayRatioPrefsB() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches;

            screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_4756.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "4756");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayRatioPrefsC() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
       float pixelDensity ;

            // Despite the variable's name, this is the same width-in-inches formula as the other
            // prefs methods; the suffix is "2217".
            pixelDensity = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_2217.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(pixelDensity + "2217");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call; without it the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);

        // Only the layout is set, and none of the write methods runs during creation.
        setContentView(LayoutIds.loop16Layout);
    }
}
