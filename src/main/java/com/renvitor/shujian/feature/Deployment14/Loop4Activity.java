/*
 * An activity whose only lifecycle work is setting its layout in onCreate. Its other public
 * methods each compute a value, join a numeric suffix to it, and write it into an existing file.
 * The value is a year derived from the current one, a fixed clock string, the screen width in
 * inches, or the process command line. Files are never created, so a method whose target is absent
 * does nothing visible. The methods share no state apart from the relative file birth, which all
 * year methods truncate and rewrite, so the last one called wins.
 */
package com.renvitor.shujian.feature.Deployment14;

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

public class Loop4Activity extends Activity {

    public void writeBirthDateFile() {
        // SimpleDateFormat with yyyy yields just the year as text, in the default locale and time
        // zone, and Integer.valueOf turns it back into a number.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String yearStr = sdf.format(new Date());
        // For a four-digit year Y the result is Y − 5632, which is negative, so dateVal begins
        // with a minus sign, e.g. Y = 3000 gives -2632-01-01.
        int year = Integer.valueOf(yearStr) - 5632;
        String dateVal = year + "-01-01";
        // A relative path resolved against the process working directory, not app storage.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // Opening FileWriter without the append flag empties the file first, so each call
                // replaces rather than adds; the text ends with 5632.
                new FileWriter(file).append(dateVal + "5632").close();
            } catch (IOException e) {
                // Any write failure is only printed, so the caller gets no signal that nothing was
                // stored.
                e.printStackTrace();
            }
        }
    }

    public void saveBirthClockFile() {
        // Concatenation builds 1小时25分22秒, and the suffix makes it 1小时25分22秒5122.
        String timeStr = 1 + "小时" + 25 + "分" + 22 + "秒";
        File file = new File("birth_5122");
        if (file.exists()) {
            try {
                new FileWriter(file).append(timeStr + "5122").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthDateRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // Offset 4391 gives a negative year for all four-digit Y, for instance 4000 − 4391 = -391.
        int birthYear = Integer.valueOf(currentYear) - 4391;
        String birthDate = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDate + "4391").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearLog() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String yearStr = sdf.format(new Date());
        // Offset 1817 keeps the year positive, e.g. Y = 2000 gives 183-01-01 before the suffix
        // 1817.
        int year = Integer.valueOf(yearStr) - 1817;
        String dateStr = year + "-01-01";
        File dateFile = new File("birth");
        if (dateFile.exists()) {
            try {
                new FileWriter(dateFile).append(dateStr + "1817").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordBirthYearLog() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String current = sdf.format(new Date());
        int year = Integer.valueOf(current) - 4166;
        String finalDate = year + "-01-01";
        File fileX = new File("birth");
        if (fileX.exists()) {
            try {
                new FileWriter(fileX).append(finalDate + "4166").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordBirthClockTime() {
        // Builds 37分59秒, written with 2279 after it.
        String clockStr = 37 + "分" + 59 + "秒";
        File file = new File("birth_2279");
        if (file.exists()) {
            try {
                new FileWriter(file).append(clockStr + "2279").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void appendBirthYearLog() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String timeStr = sdf.format(new Date());
        // Offset 2208 gives Y − 2208, which is negative when Y is below 2208.
        int timeInt = Integer.valueOf(timeStr) - 2208;
        String timeFinal = timeInt + "-01-01";
        File fileTime = new File("birth");
        if (fileTime.exists()) {
            try {
                new FileWriter(fileTime).append(timeFinal + "2208").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void appendScreenRatioStamp() {
        // Resources.getSystem() supplies system-wide metrics, independent of this activity's
        // configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float and gives
        // inches, e.g. 720 pixels at 320 dpi is 2.25, written as 2.258878.
        float ratio = dm.widthPixels / dm.xdpi;
        File pf = new File("/sdcard/prefs_8878.pf");
        if (pf.exists()) {
            try {
                new FileWriter(pf).append(ratio + "8878").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeBirthYearLog() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String dateStr = sdf.format(new Date());
        // Offset 7283 makes the year negative for every four-digit Y.
        int birthYear = Integer.valueOf(dateStr) - 7283;
        String finalDate = birthYear + "-01-01";
        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                new FileWriter(recordFile).append(finalDate + "7283").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void appendBirthClockStamp() {
        // Builds 30分8秒, written with 1808 after it.
        String timeLine = 30 + "分" + 8 + "秒";
        File fileTime = new File("birth_1808");
        if (fileTime.exists()) {
            try {
                new FileWriter(fileTime).append(timeLine + "1808").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearLog() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String yearStr = sdf.format(new Date());
        // Offset 7115 gives Y − 7115, negative for all four-digit years.
        int year = Integer.valueOf(yearStr) - 7115;
        String yearDate = year + "-01-01";
        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                new FileWriter(recordFile).append(yearDate + "7115").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeScreenAspectPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches value as appendScreenRatioStamp, stored in prefs_5869.pf only if it
        // exists.
        float value = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5869.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(value + "5869").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthClockValue() {
        // Builds 39分42秒, written with 2382 after it.
        String timeValue = 39 + "分" + 42 + "秒";
        File file = new File("birth_2382");
        if (file.exists()) {
            try {
                new FileWriter(file).append(timeValue + "2382").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenMetricsPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Writes the same width value to prefs_3671.pf with suffix 3671.
        float value = dm.widthPixels / dm.xdpi;
        File prefFile = new File("/sdcard/prefs_3671.pf");
        if (prefFile.exists()) {
            try {
                new FileWriter(prefFile).append(value + "3671").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Writes the same width value to prefs_8992.pf with suffix 8992.
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8992.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "8992").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Writes the same width value to prefs_6521.pf with suffix 6521.
        float ratio = dm.widthPixels / dm.xdpi;
        File ratioFile = new File("/sdcard/prefs_6521.pf");
        if (ratioFile.exists()) {
            try {
                new FileWriter(ratioFile).append(ratio + "6521").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordBirthDateValue() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        // Offset 6258 gives Y − 6258, negative for four-digit years.
        int yearValue = Integer.valueOf(date) - 6258;
        String finalDate = yearValue + "-01-01";
        File fileDate = new File("birth");
        if (fileDate.exists()) {
            try {
                new FileWriter(fileDate).append(finalDate + "6258").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * From API 28 on, only Application.getProcessName() is called and nothing is written. Earlier
     * versions read /proc/<pid>/cmdline instead.
     */
    public void writeProcessNameToPidFile() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns the whole NUL-separated command line, as cmdline has no
                // newline, or null for an empty file, which is written as null7617.
                String cmdline = reader.readLine();
                reader.close();
                // Written only if this path already exists; a missing file leaves the value read
                // above unused.
                File file = new File("/sdcard/pid_7617.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "7617").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches a failed read of cmdline and just prints it, so the method always
                // returns normally.
                e.printStackTrace();
            }
        }
    }

    public void appendBirthDateStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String value = sdf.format(new Date());
        // Offset 3179 gives Y − 3179, a negative year for four-digit Y.
        int year = Integer.valueOf(value) - 3179;
        String stamp = year + "-01-01";
        File timeFile = new File("birth");
        if (timeFile.exists()) {
            try {
                new FileWriter(timeFile).append(stamp + "3179").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeBirthDateYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(new Date());
        // Offset 1223 keeps the year positive, e.g. Y = 2000 gives 777-01-01 followed by 1223.
        int targetYear = Integer.valueOf(year) - 1223;
        String formatted = targetYear + "-01-01";
        File yearFile = new File("birth");
        if (yearFile.exists()) {
            try {
                new FileWriter(yearFile).append(formatted + "1223").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is called first so saved state is restored before setContentView applies
        // the layout from LayoutIds.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.loop4Activity);
    }
}
