/*
 * Stores derived values in pre-existing files: the screen width in inches, a year-offset date, a
 * constant duration text, and, below API 28, the process name read from procfs. Every method works
 * alone, shares no fields, and needs no call order. Each one truncates its target before writing
 * and only prints I/O failures. The birth-year methods share the relative file "birth", so their
 * writes replace one another. The activity's creation path sets its layout and calls none of these
 * methods.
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

public class Loop9Activity extends Activity {

    /**
     * Writes the screen width in inches plus "2425" to /sdcard/prefs_2425.pf when that file
     * already exists.
     */
    public void writeDisplayRatioPrefs() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches;

            // The int width is promoted to float for the division; 720 px at 320 dpi gives 2.25.
            screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File file = new File("/sdcard/prefs_2425.pf");
        // A missing file means nothing is written; the method never creates it.
        if (file.exists()) {
            try {
               // The writer starts at length zero because it was opened without append mode, so
               // earlier content is discarded.
               FileWriter fileWriter = new FileWriter(file);
                // For the example the text is "2.252425", with digits and suffix run together.
                fileWriter.append(screenWidthInches + "2425");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 2954 from the current year; 2024 gives -930 and the written line "-930-01-012954".
     */
    public void writeBirthYearMarker() {
        // The pattern "yyyy" gives the calendar year; the formatted digits are parsed to an int.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 2954;
        String birthYear = year + "-01-01";
        // This relative path is shared by every birth-year method in the class, so the last one
        // called decides the content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "2954");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name with suffix "2934" to /sdcard/pid_2934.txt, below API 28 only.
     */
    public void writeProcessNameMarkerC() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // From API 28 onward the name comes from Application.getProcessName(), and no file is
            // touched.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The first line of cmdline holds the NUL-separated arguments; an empty file makes
                // readLine return null.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2934.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // A null name turns into the literal text "null", producing "null2934".
                        fileWriter.append(processName + "2934");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A procfs read failure prevents any write and is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * A constant text "1小时11分45秒" plus "4305" goes to the relative file birth_4305 if it exists.
     */
    public void writeElapsedTimeMarker() {
        String elapsedTime = 1 + "小时" + 11 + "分" + 45 + "秒";
        File file = new File("birth_4305");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsedTime + "4305");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, target /sdcard/pid_2168.txt, suffix "2168".
     */
    public void writeProcessNameMarkerD() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2168.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2168");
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
     * Screen width in inches with suffix "2079" into /sdcard/prefs_2079.pf.
     */
    public void writeDisplayRatioPrefsD() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches;

           screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_2079.pf");
        if (file.exists()) {
            try {
               FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "2079");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant "16分19秒" without an hour part; the file receives "16分19秒979".
     */
    public void writeElapsedTimeMarkerB() {
        String elapsedTime = 16 + "分" + 19 + "秒";
        File file = new File("birth_979");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsedTime + "979");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, target /sdcard/pid_7368.txt, suffix "7368".
     */
    public void writeProcessNameMarkerE() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7368.txt");
                if (file.exists()) {
                    try {
                       FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "7368");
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
     * The written text is "1小时24分34秒5074".
     */
    public void writeElapsedTimeMarkerC() {
        String elapsedTime = 1 + "小时" + 24 + "分" + 34 + "秒";
        File file = new File("birth_5074");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsedTime + "5074");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches with suffix "8517" into /sdcard/prefs_8517.pf.
     */
    public void writeDisplayRatioPrefsE() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
       float screenWidthInches ;

          screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File file = new File("/sdcard/prefs_8517.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "8517");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seconds are not zero-padded, so the text is "37分5秒" and with the suffix "37分5秒2225".
     */
    public void writeElapsedTimeMarkerD() {
        String elapsedTime = 37 + "分" + 5 + "秒";
        File file = new File("birth_2225");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsedTime + "2225");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1950; 2024 gives 74, and without padding the line reads "74-01-011950".
     */
    public void writeBirthYearMarkerE() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 1950;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
              FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "1950");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The written text is "1小时51分4秒6664".
     */
    public void writeElapsedTimeMarker2() {
        String elapsedTime = 1 + "小时" + 51 + "分" + 4 + "秒";
        File file = new File("birth_6664");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsedTime + "6664");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7108; 2024 gives -5084.
     */
    public void writeBirthYearMarkerB() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 7108;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "7108");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches with suffix "7191" into /sdcard/prefs_7191.pf.
     */
    public void writeDisplayRatioPrefsB() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
       float screenWidthInches ;

          screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File file = new File("/sdcard/prefs_7191.pf");
        if (file.exists()) {
            try {
               FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "7191");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, target /sdcard/pid_9752.txt, suffix "9752".
     */
    public void writeProcessNameMarker() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9752.txt");
                if (file.exists()) {
                    try {
                       FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "9752");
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
     * Same process-name flow, target /sdcard/pid_6787.txt, suffix "6787".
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
                File file = new File("/sdcard/pid_6787.txt");
                if (file.exists()) {
                    try {
                       FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "6787");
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
     * Offset 7506; 2024 gives -5482.
     */
    public void writeBirthYearMarkerC() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 7506;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
               FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "7506");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches with suffix "7523" into /sdcard/prefs_7523.pf.
     */
    public void writeDisplayRatioPrefsC() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches;

            screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_7523.pf");
        if (file.exists()) {
            try {
               FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "7523");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9810; 2024 gives -7786, written as "-7786-01-019810".
     */
    public void writeBirthYearMarkerD() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 9810;
        String birthYear = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthYear + "9810");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call is required by Activity and must precede setting the content.
        super.onCreate(savedInstanceState);

        // Creation ends after inflating the layout; no file is read or written here.
        setContentView(LayoutIds.loop9Layout);
    }
}
