/*
 * Pairs an activity that only loads its layout on creation with a set of public writer methods
 * that nothing in the class calls. Each writer builds one string from the process command line,
 * the system display metrics, the current year or fixed time parts, and adds a numeric suffix
 * matching the one in its own name. A writer touches its target file only if that file already
 * exists. The methods share no fields, so their call order does not matter, except that later
 * writes to the same path replace earlier ones.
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

public class Fullstack4Activity extends Activity {

    /**
     * On API 28 and newer only the first branch runs, so the file is written only on older
     * devices. There the process command line plus the suffix 1451 goes into /sdcard/pid_1451.txt.
     */
    public void writeProcessPidFile1451() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The path is built from the current pid, so pid 4321 reads /proc/4321/cmdline. If
                // that file cannot be opened, the outer catch handles it and nothing is written.
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty file, and the string concatenation below then
                // writes the text null followed by the suffix.
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_1451.txt");
                if (file.exists()) {
                    try {
                        // The one-argument FileWriter constructor opens the file in overwrite
                        // mode, so the old contents are truncated before append adds the new text.
                        FileWriter writer = new FileWriter(file);
                        writer.append(processPackageName+"1451");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures to open or read the cmdline file. The method then returns
                // without touching the target file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the system-wide display metrics instead of this activity's resources, derives the
     * physical screen width and stores it with suffix 8484 in /sdcard/prefs_8484.pf.
     */
    public void writeScreenMetricsFile8484() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        // Dividing an int by a float gives float division: pixels over dots per inch, which is a
        // width in inches. For example, 1080 px at an xdpi of 400 gives 2.7.
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_8484.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The float is joined to the suffix with no separator, so 2.7 becomes 2.78484. A
                // reader must strip the four suffix digits to get the number back.
                writer.append(screenWidthDips+"8484");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the 1451 variant, with target /sdcard/pid_7952.txt and suffix 7952. On API 28
     * and newer it has no effect on any file.
     */
    public void writeProcessPidFile7952() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_7952.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        // The whole file is replaced, so only the most recent call's name and
                        // suffix remain in pid_7952.txt.
                        writer.append(processPackageName+"7952");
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
     * Builds a January 1 date string whose year is the current year minus 7327. It writes that
     * string plus the suffix to a relative file named birth.
     */
    public void writeBirthYearFile7327() {
        // Lower-case yyyy in SimpleDateFormat is the calendar year. Integer.valueOf then parses
        // those digits.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Any year below 7327 makes the difference negative, so the string then begins with a
        // minus sign.
        String birthYear = currentYear - 7327 + "";
        String birthdayStr = birthYear + "-01-01";
        // The relative path resolves against the process working directory. Every birth-year
        // method in both classes uses this same name, so whichever one runs last decides the file
        // contents.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthdayStr+"7327");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration with Chinese hour, minute and second labels, plus suffix 7604, to
     * the relative file birth_7604. Nothing is measured at run time.
     */
    public void writeUptimeFile7604() {
        // The int literals are concatenated, not added, so the result is 2小时6分44秒 regardless of
        // any clock.
        String uptimeStr = 2 + "小时" + 6 + "分" + 44 + "秒";
        File file = new File("birth_7604");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"7604");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation as the 8484 variant, written to /sdcard/prefs_7878.pf. With
     * 1080 px at 400 dpi the file holds 2.77878.
     */
    public void writeScreenMetricsFile7878() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_7878.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(screenWidthDips+"7878");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 3149 from the current year and overwrites the shared birth file. For a four-digit
     * year of 3149 or more the result is zero or positive.
     */
    public void writeBirthYearFile3149() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = currentYear - 3149 + "";
        String birthdayStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthdayStr+"3149");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_435.pf. The suffix has only three digits, so a
     * reader stripping it must remove three characters, not four.
     */
    public void writeScreenMetricsFile435() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_435.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(screenWidthDips+"435");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer targeting /sdcard/prefs_4214.pf with suffix 4214. The file is left
     * untouched when it does not already exist.
     */
    public void writeScreenMetricsFile4214() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_4214.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(screenWidthDips+"4214");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the process command line only below API 28 and stores it with suffix 5512 in
     * /sdcard/pid_5512.txt when that file exists.
     */
    public void writeProcessPidFile5512() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_5512.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processPackageName+"5512");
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
     * Same process-name writer, using the file /sdcard/pid_5750.txt and suffix 5750.
     */
    public void writeProcessPidFile5750() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_5750.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processPackageName+"5750");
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
     * Same process-name writer, using the file /sdcard/pid_3582.txt and suffix 3582. Both open and
     * write failures are only printed.
     */
    public void writeProcessPidFile3582() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_3582.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processPackageName+"3582");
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
     * Subtracts 9340 from the current year. Every four-digit year below 9340 yields a negative
     * year in the string written to the shared birth file.
     */
    public void writeBirthYearFile9340() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = currentYear - 9340 + "";
        String birthdayStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthdayStr+"9340");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration with no hour part: the text is 15分53秒 followed by 953, written to birth_953
     * if present.
     */
    public void writeUptimeFile953() {
        String uptimeStr = 15 + "分" + 53 + "秒";
        File file = new File("birth_953");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"953");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4664 from the current year and overwrites the shared birth file with that year,
     * -01-01 and the suffix 4664.
     */
    public void writeBirthYearFile4664() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = currentYear - 4664 + "";
        String birthdayStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthdayStr+"4664");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration 2小时2分9秒 followed by 7329, written to birth_7329. Single-digit values are not
     * zero-padded.
     */
    public void writeUptimeFile7329() {
        String uptimeStr = 2 + "小时" + 2 + "分" + 9 + "秒";
        File file = new File("birth_7329");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(uptimeStr+"7329");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_1110.pf. The float's own formatting decides how
     * many decimals come before the suffix.
     */
    public void writeScreenMetricsFile1110() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_1110.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(screenWidthDips+"1110");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8211 from the current year and overwrites the shared birth file with the resulting
     * date and suffix.
     */
    public void writeBirthYearFile8211() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = currentYear - 8211 + "";
        String birthdayStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthdayStr+"8211");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_3092.pf with suffix 3092.
     */
    public void writeScreenMetricsFile3092() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float screenWidthDips = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_3092.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(screenWidthDips+"3092");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_2045.txt. Below API 28 the process name comes from the
     * first line of /proc/<pid>/cmdline.
     */
    public void writeProcessPidFile2045() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processPackageName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_2045.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processPackageName+"2045");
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
     * Only calls the superclass and inflates the layout. None of the writer methods above runs as
     * part of creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityFullstack4);
    }
}
