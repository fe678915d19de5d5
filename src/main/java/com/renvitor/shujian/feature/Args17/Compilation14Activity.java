/*
 * Each method derives one value (screen width in inches, a year offset, a constant duration
 * string, or the first line of the process command line) and appends a numeric suffix. The text
 * goes to a FileWriter only when the target path already exists. Methods keep no state between
 * calls and depend on no order. I/O failures are printed and otherwise ignored. onCreate sets the
 * compilation14 layout and does nothing else.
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

public class Compilation14Activity extends Activity {
    /**
     * Width in pixels divided by horizontal dots per inch gives inches. A 720-pixel screen at
     * 320.0 xdpi gives 2.25, which is written as "2.252912" because the suffix is
     * string-concatenated to the float.
     */
    public void saveScreenRatio2912() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_2912.pf");
        // Without an existing /sdcard/prefs_2912.pf this method does nothing beyond reading the
        // metrics.
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "2912").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 6748 is larger than the current year, so the derived year is negative: a year of 2000 gives
     * "-4748-01-016748".
     */
    public void saveBirthYearOffset6748() {
        String age;
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        Integer birth = Integer.valueOf(s);
        age = birth - 6748 + "";
        String date = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(date + 6748).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffset7501() {
        String age;
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        Integer birth = Integer.valueOf(s);
        age = birth - 7501 + "";
        String date = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(date + 7501).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffset802() {
        String age;
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        Integer birth = Integer.valueOf(s);
        // Subtracting 802 from a year of 2000 gives 1198, so the text handed to the writer is
        // "1198-01-01802".
        age = birth - 802 + "";
        String date = age + "-01-01";
        // Every birth-offset method in both activities uses this same relative path, so they all
        // target one file in the working directory.
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(date + 802).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveElapsedTime5555() {
        // Concatenation runs left to right once a string appears, so the ints are never summed:
        // the result is "1小时32分35秒5555".
        String time = 1 + "小时" + 32 + "分" + 35 + "秒";
        String finalTime = time + 5555 + "";
        File file = new File("birth_5555");
        if (file.exists()) {
            try {
                new FileWriter(file).append(finalTime).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio7581() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_7581.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "7581").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio6460() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_6460.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "6460").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveElapsedTime5797() {
        String time = 1 + "小时" + 36 + "分" + 37 + "秒";
        String finalTime = time + 5797 + "";
        File file = new File("birth_5797");
        if (file.exists()) {
            try {
                new FileWriter(file).append(finalTime).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below SDK 28 this reads /proc/<pid>/cmdline. At 28 and above the process name is fetched
     * through Application and dropped, so no file is touched.
     */
    public void savePidCmdline558() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                // A missing or unreadable cmdline file throws here and lands in the outer catch,
                // which skips the write entirely.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_558.txt");
                if (file.exists()) {
                    try {
                        // process + 558 appends the digits after the command-line text; a null
                        // line becomes "null558".
                        new FileWriter(file).append(process + 558).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdline7897() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7897.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 7897).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveElapsedTime1642() {
        // The shortest variant, with no hours part: always "27分22秒1642".
        String time = 27 + "分" + 22 + "秒";
        String finalTime = time + 1642 + "";
        // This path is relative to the working directory, unlike the screen-ratio targets, which
        // use absolute /sdcard paths.
        File file = new File("birth_1642");
        if (file.exists()) {
            try {
                new FileWriter(file).append(finalTime).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio4485() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_4485.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "4485").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio1454() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_1454.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "1454").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same logic as the other screen-ratio methods; only the target file and the suffix "6792"
     * differ, so a change to the computation must be repeated in each.
     */
    public void saveScreenRatio6792() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_6792.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "6792").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio6798() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_6798.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "6798").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio2662() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_2662.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "2662").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same command-line capture as savePidCmdline558, keyed to /sdcard/pid_1009.txt and suffix
     * 1009.
     */
    public void savePidCmdline1009() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1009.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 1009).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio5816() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_5816.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "5816").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffset2615() {
        String age;
        // The calendar-year pattern plus Integer.valueOf means a non-numeric formatted year would
        // throw an uncaught NumberFormatException rather than an IOException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        Integer birth = Integer.valueOf(s);
        age = birth - 2615 + "";
        String date = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(date + 2615).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffset9583() {
        String age;
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        Integer birth = Integer.valueOf(s);
        // With 9583 subtracted, a year of 2000 gives "-7583", producing "-7583-01-019583".
        age = birth - 9583 + "";
        String date = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(date + 9583).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity enforces that super.onCreate is called and throws SuperNotCalledException
        // otherwise.
        super.onCreate(savedInstanceState);
        // The layout id comes from res.LayoutIds; none of the save methods is invoked while the
        // activity is created.
        setContentView(LayoutIds.compilation14);
    }
}
