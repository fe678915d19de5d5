/*
 * Defines an activity whose only lifecycle work is inflating its layout, next to independent
 * public writer methods that the class itself never calls. Each writer computes a string from
 * display metrics, the process command line, the current year or fixed time parts, and adds a
 * suffix matching the number in its name. It writes into its target only when that file already
 * exists, replacing the file contents. Failures are printed and swallowed, so callers always get a
 * normal return. Several birth-year writers here share the relative file birth with the other
 * activity's writers.
 */
package com.renvitor.shujian.feature.Instance2;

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

public class Instance12Activity extends Activity {


    /**
     * Writes the current year minus 7469, with month and day fixed at 01-01 and the suffix 7469,
     * to the relative file birth.
     */
    public void writeBirthYearFile7469() {
        // yyyy is the calendar-year pattern, so the parsed number is the calendar year all year
        // round.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = currentYear - 7469 + "";
        String birthdayStr = birthYear + "-01-01";
        // Relative name shared with every other birth-year writer, so these methods overwrite one
        // another's output.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthdayStr+"7469");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the constant text 1小时41分39秒 followed by 6099 to birth_6099. No clock or uptime source
     * is read.
     */
    public void writeUptimeFile6099() {
        String uptimeStr = 1 + "小时" + 41 + "分" + 39 + "秒";
        File file = new File("birth_6099");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"6099");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the system display width in pixels and divides it by xdpi, giving inches. Width 720 at
     * xdpi 320 yields 2.25, stored as 2.255827 in /sdcard/prefs_5827.pf.
     */
    public void writeScreenMetricsFile5827() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_5827.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(screenWidthDips+"5827");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only devices below API 28 reach the branch that reads /proc/<pid>/cmdline and writes it with
     * suffix 2261 to /sdcard/pid_2261.txt.
     */
    public void writeProcessPidFile2261() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the first line is read. An empty cmdline makes this null, which
                // concatenates as the text null.
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_2261.txt");
                if (file.exists()) {
                    try {
                        // Overwrite mode: any previous contents of pid_2261.txt are discarded
                        // before the new text is appended.
                        FileWriter writer = new FileWriter(file);
                        writer.append(processPackageName+"2261");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // An unreadable cmdline file ends the method here without creating or changing any
                // file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_8864.pf. The float and suffix are concatenated with
     * no separator.
     */
    public void writeScreenMetricsFile8864() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_8864.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(screenWidthDips+"8864");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 3118 from the current year. The result is negative for years below 3118 and goes,
     * with -01-01, to the shared birth file.
     */
    public void writeBirthYearFile3118() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = currentYear - 3118 + "";
        String birthdayStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthdayStr+"3118");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration 5分15秒 with no hour part, followed by 315, written to birth_315.
     */
    public void writeUptimeFile315() {
        String uptimeStr = 5 + "分" + 15 + "秒";
        File file = new File("birth_315");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"315");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7580 from the current year and overwrites the shared birth file.
     */
    public void writeBirthYearFile7580() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = currentYear - 7580 + "";
        String birthdayStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthdayStr+"7580");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer whose suffix is the single digit 0, so 2.25 is stored as 2.250. That
     * looks like an ordinary decimal, unlike the longer suffixes.
     */
    public void writeScreenMetricsFile0() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_0.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(screenWidthDips+"0");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts only 6 from the current year, the only birth-year writer here that can give a year
     * close to the present.
     */
    public void writeBirthYearFile6() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = currentYear - 6 + "";
        String birthdayStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // A single-digit suffix: the text ends with 01-016, so a parser must know it is
                // one character long.
                writer.append(birthdayStr+"6");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_8411.txt. It does nothing on API 28 or newer.
     */
    public void writeProcessPidFile8411() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_8411.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processPackageName+"8411");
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
     * Fixed duration 15分47秒 followed by 947, written to birth_947 if it exists.
     */
    public void writeUptimeFile947() {
        String uptimeStr = 15 + "分" + 47 + "秒";
        File file = new File("birth_947");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"947");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration 1小时51分39秒 followed by 6699, written to birth_6699.
     */
    public void writeUptimeFile6699() {
        String uptimeStr = 1 + "小时" + 51 + "分" + 39 + "秒";
        File file = new File("birth_6699");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"6699");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration 1小时35分35秒 followed by 5735, written to birth_5735.
     */
    public void writeUptimeFile5735() {
        String uptimeStr = 1 + "小时" + 35 + "分" + 35 + "秒";
        File file = new File("birth_5735");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"5735");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 1236 from the current year. Any four-digit year of 1236 or more gives a
     * non-negative year.
     */
    public void writeBirthYearFile1236() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = currentYear - 1236 + "";
        String birthdayStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthdayStr+"1236");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_5054.txt with suffix 5054.
     */
    public void writeProcessPidFile5054() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_5054.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processPackageName+"5054");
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
     * Fixed duration 1小时56分37秒 followed by 6997, written to birth_6997.
     */
    public void writeUptimeFile6997() {
        String uptimeStr = 1 + "小时" + 56 + "分" + 37 + "秒";
        File file = new File("birth_6997");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"6997");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_7548.txt. Errors at either stage are only printed.
     */
    public void writeProcessPidFile7548() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_7548.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processPackageName+"7548");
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
     * Fixed duration 31分25秒 followed by 1885, written to birth_1885.
     */
    public void writeUptimeFile1885() {
        String uptimeStr = 31 + "分" + 25 + "秒";
        File file = new File("birth_1885");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"1885");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_2405.pf, using the same pixels-over-xdpi formula as
     * the other metrics writers.
     */
    public void writeScreenMetricsFile2405() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_2405.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(screenWidthDips+"2405");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creation only chains to the superclass and sets the layout. The writer methods must be
     * called from elsewhere to have any effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityInstance12);
    }
}
