/*
 * Activity that sets its content view in onCreate and otherwise offers unrelated no-argument
 * writer methods with no shared state and no required call order. Each method derives one value:
 * the system display's width divided by its horizontal dpi, a fixed hours/minutes/seconds text, a
 * year minus a constant, or the process name. It then rewrites an already-existing file with that
 * value followed by its own numeric suffix. Missing files are left alone, and every IOException is
 * printed and swallowed.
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

public class Testing8Activity extends Activity {
    /**
     * Divides the system display's width in pixels by its horizontal dpi and, if
     * /sdcard/prefs_545.pf already exists, rewrites it with that number followed by "545".
     */
    public void writeScreenDensityRecord545() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // xdpi is a float, which forces floating-point division; 720 px at 320.0 dpi gives 2.25.
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "545" + ".pf");
        // The exists guard means this method never creates the file.
        if (configPrefs.exists()) {
            try {
                // No append flag is passed to FileWriter, so the file is truncated on open.
                FileWriter fw = new FileWriter(configPrefs);
                // The value 2.25 produces "2.25545", with the suffix digits running into the
                // decimals.
                fw.append(density + "545");
                fw.close();
            } catch (IOException e) {
                // Errors are printed only; the method returns normally either way.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeScreenDensityRecord545, targeting /sdcard/prefs_531.pf.
     */
    public void writeScreenDensityRecord531() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // A 1440 px width at 560.0 dpi gives about 2.5714285 as a float.
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "531" + ".pf");
        if (configPrefs.exists()) {
            try {
                FileWriter fw = new FileWriter(configPrefs);
                fw.append(density + "531");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Obtains the process name and, only below API 28, records it in /sdcard/pid_780.txt when that
     * file exists.
     */
    public void writeProcessNameRecord780() {
        String pacName = "";
        // On API 28 and later the name comes from Application.getProcessName and the method ends
        // without writing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Opens the cmdline entry for the current pid; a FileNotFoundException, being an
                // IOException, lands in the outer catch.
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the first line is kept, or null if the stream is empty.
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                // The suffix is part of the file name, giving /sdcard/pid_780.txt.
                File pidFile = new File("/sdcard/pid_" + "780" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        // Stores the name followed directly by "780".
                        fw.append(pacName + "780");
                        fw.close();
                    } catch (IOException e) {
                        // An inner write failure is handled here, separately from read failures.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Read failures skip the pid file step entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_387.txt, with the same branch on API level.
     */
    public void writeProcessNameRecord387() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "387" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "387");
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
     * Width-to-dpi ratio for /sdcard/prefs_7523.pf, skipped if the file is absent.
     */
    public void writeScreenDensityRecord7523() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "7523" + ".pf");
        if (configPrefs.exists()) {
            try {
                FileWriter fw = new FileWriter(configPrefs);
                fw.append(density + "7523");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed text 2小时25分43秒 plus "8743" into birth_8743 if that file exists.
     */
    public void writeUptimeRecord8743() {
        String time = 2 + "小时" + 25 + "分" + 43 + "秒";
        // The relative name resolves against the process working directory (the user.dir
        // property).
        File birthFile = new File("birth" + "_" + "8743");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                fw.append(time + "8743");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a January 1 date from the current year minus 5448 and rewrites the shared "birth"
     * file with it; Y = 6000 gives "552-01-015448".
     */
    public void writeBirthYearRecord5448() {
        // Parses the formatted year back into an Integer before subtracting 5448.
        String version = "" + ((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5448));
        String birth = version + "-01-01";
        // Every birth-year method uses this same relative "birth" file, so each call truncates it
        // again.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                fw.append(birth + "5448");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_7723.txt with suffix 7723.
     */
    public void writeProcessNameRecord7723() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "7723" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "7723");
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
     * Width-to-dpi ratio for /sdcard/prefs_1394.pf; 1080 px at 480.0 dpi gives "2.251394".
     */
    public void writeScreenDensityRecord1394() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "1394" + ".pf");
        if (configPrefs.exists()) {
            try {
                FileWriter fw = new FileWriter(configPrefs);
                fw.append(density + "1394");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The fixed text "1小时29分46秒" is stored with suffix 5386 in birth_5386.
     */
    public void writeUptimeRecord5386() {
        String time = 1 + "小时" + 29 + "分" + 46 + "秒";
        File birthFile = new File("birth" + "_" + "5386");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                fw.append(time + "5386");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_7425.txt with suffix 7425.
     */
    public void writeProcessNameRecord7425() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "7425" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "7425");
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
     * Three-digit suffix, so the target is /sdcard/pid_951.txt.
     */
    public void writeProcessNameRecord951() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "951" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "951");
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
     * Process-name variant for /sdcard/pid_1861.txt with suffix 1861.
     */
    public void writeProcessNameRecord1861() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "1861" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "1861");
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
     * The fixed text "2小时36分20秒" is stored with suffix 9380 in birth_9380.
     */
    public void writeUptimeRecord9380() {
        String time = 2 + "小时" + 36 + "分" + 20 + "秒";
        File birthFile = new File("birth" + "_" + "9380");
        if (birthFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthFile);
                fw.append(time + "9380");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-to-dpi ratio for /sdcard/prefs_7473.pf, written only when it exists.
     */
    public void writeScreenDensityRecord7473() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "7473" + ".pf");
        if (configPrefs.exists()) {
            try {
                FileWriter fw = new FileWriter(configPrefs);
                fw.append(density + "7473");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_2399.txt with suffix 2399.
     */
    public void writeProcessNameRecord2399() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "2399" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "2399");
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
     * Width-to-dpi ratio for /sdcard/prefs_4349.pf, written only when it exists.
     */
    public void writeScreenDensityRecord4349() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "4349" + ".pf");
        if (configPrefs.exists()) {
            try {
                FileWriter fw = new FileWriter(configPrefs);
                fw.append(density + "4349");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_1258.txt with suffix 1258.
     */
    public void writeProcessNameRecord1258() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "1258" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "1258");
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
     * Width-to-dpi ratio for /sdcard/prefs_2676.pf; a 1080 by 420.0 dpi display stores
     * "2.57142852676".
     */
    public void writeScreenDensityRecord2676() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File configPrefs = new File("/sdcard/" + "prefs_" + "2676" + ".pf");
        if (configPrefs.exists()) {
            try {
                FileWriter fw = new FileWriter(configPrefs);
                fw.append(density + "2676");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_7006.txt; on API 28 and later nothing is written.
     */
    public void writeProcessNameRecord7006() {
        String pacName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pacName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                pacName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_" + "7006" + ".txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(pacName + "7006");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LayoutIds.activityTesting8 is the only UI set up, and no record method runs during
        // creation.
        setContentView(LayoutIds.activityTesting8);
    }
}
