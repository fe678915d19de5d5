/*
 * Bundles independent writer methods that share nothing but file paths: each derives a string,
 * appends its own fixed number, and writes it only into a file that already exists. Process-name
 * methods read /proc/<pid>/cmdline below Android P. Birth-year methods subtract an offset from the
 * current year and all target the same relative file "birth". Time-span methods write hard-coded
 * text to per-method "birth_N" files, and screen methods divide the width in pixels by xdpi and
 * write to /sdcard/prefs_N.pf. Call order matters only for shared paths, where the last writer
 * wins; onCreate just sets the activity_object16 layout.
 */
package com.renvitor.shujian.feature.Args0;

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

/**
 * Activity with no fields; its writer methods keep no state between calls and are reached only
 * from outside the class.
 */
public class Object16Activity extends Activity {
    /**
     * Writes "1小时38分21秒5901" into "birth_5901" when that file exists; the numbers become text as
     * they are concatenated, so nothing is summed.
     */
    public void writeTimeSpanToFile() {
        String dateString = "";
        dateString += 1 + "小时" + 38 + "分" + 21 + "秒";
        File file = new File("birth_" + 5901);
        // FileWriter would create a missing file; with this check, a missing file means nothing is
        // written at all.
        if (file.exists()) {
            FileWriter fr = null;
            try {
                // The writer opens in overwrite mode, so old content is cut before anything is
                // appended.
                fr = new FileWriter(file);
                fr.append(dateString + 5901);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes widthPixels / xdpi, the physical screen width in inches, followed by "612" to
     * /sdcard/prefs_612.pf.
     */
    public void writeScreenWidthRatioToFile() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        // Example: 720 px at 320 dpi gives 2.25, so the text written is "2.25612".
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_612.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(density + "612");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year writer with offset and suffix 357; a formatted year of 2024 gives
     * "1667-01-01357".
     */
    public void writeBirthYearRecordOther() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = "" + (Integer.valueOf(formatter.format(date)) - 357);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 357);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 3907; with 2024 the year is -1883, giving "-1883-01-013907".
     */
    public void writeBirthYearRecordFourth() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = "" + (Integer.valueOf(formatter.format(date)) - 3907);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 3907);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen writer for /sdcard/prefs_4464.pf with suffix 4464.
     */
    public void writeScreenWidthRatioFifth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        // A zero xdpi makes this Infinity, or NaN if the width is also zero; float division throws
        // in neither case.
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_4464.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(density + "4464");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process-name writer bound to /sdcard/pid_5338.txt and suffix 5338; it writes only below
     * Android P.
     */
    public void writeProcessNameToSdcardAlt() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The reader opens before the exists check, so a missing cmdline entry ends the
                // method in the outer catch even when no target file exists.
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                // An empty entry yields null from readLine, which concatenation turns into
                // "null5338".
                String processName = pidReader.readLine();
                pidReader.close();
                File file = new File("/sdcard/pid_" + 5338 + ".txt");
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        fr = new FileWriter(file);
                        fr.append(processName + 5338);
                        fr.close();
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
     * Process-name writer for /sdcard/pid_8069.txt with suffix 8069.
     */
    public void writeProcessNameToSdcardOther() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // Process.myPid makes the entry read below this process's own, never another's.
                int pid = android.os.Process.myPid();
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = pidReader.readLine();
                pidReader.close();
                File file = new File("/sdcard/pid_" + 8069 + ".txt");
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        fr = new FileWriter(file);
                        fr.append(processName + 8069);
                        fr.close();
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
     * Writes "2小时42分47秒9767" into "birth_9767" when that file exists.
     */
    public void writeTimeSpanToFileAlt() {
        String dateString = "";
        dateString += 2 + "小时" + 42 + "分" + 47 + "秒";
        File file = new File("birth_" + 9767);
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(dateString + 9767);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen writer for /sdcard/prefs_8240.pf; the float is printed in Java's default float form,
     * e.g. 2.7 as "2.7", directly before "8240".
     */
    public void writeScreenWidthRatioSixth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_8240.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(density + "8240");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset and suffix 9335; with 2024 the year is -7311, so the text is "-7311-01-019335".
     */
    public void writeBirthYearRecordFifth() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // The subtraction is on int values, so for four-digit years a large offset only makes the
        // year more negative and cannot overflow.
        String year = "" + (Integer.valueOf(formatter.format(date)) - 9335);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 9335);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process-name writer for /sdcard/pid_8248.txt and suffix 8248.
     */
    public void writeProcessNameToSdcardThird() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = pidReader.readLine();
                pidReader.close();
                File file = new File("/sdcard/pid_" + 8248 + ".txt");
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        fr = new FileWriter(file);
                        fr.append(processName + 8248);
                        fr.close();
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
     * Process-name writer for /sdcard/pid_6008.txt and suffix 6008.
     */
    public void writeProcessNameToSdcardFourth() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = pidReader.readLine();
                pidReader.close();
                File file = new File("/sdcard/pid_" + 6008 + ".txt");
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        fr = new FileWriter(file);
                        fr.append(processName + 6008);
                        fr.close();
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
     * Process-name writer for /sdcard/pid_657.txt; on Android P and later the name is fetched
     * through Application.getProcessName and no file is opened.
     */
    public void writeProcessNameToSdcard() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = pidReader.readLine();
                pidReader.close();
                // The number is joined straight into the path, giving "/sdcard/pid_657.txt".
                File file = new File("/sdcard/pid_" + 657 + ".txt");
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        fr = new FileWriter(file);
                        fr.append(processName + 657);
                        fr.close();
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
     * Screen writer for /sdcard/prefs_4191.pf with suffix 4191.
     */
    public void writeScreenWidthRatioAltToFile() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_4191.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(density + "4191");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 6475; all birth-year methods write the relative file "birth", so the last
     * one called decides its content.
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // With 2024: 2024 - 6475 = -4451, giving "-4451-01-016475".
        String year = "" + (Integer.valueOf(formatter.format(date)) - 6475);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 6475);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset and suffix 45, the smallest here; with 2024 the year is 1979 and the text
     * "1979-01-0145".
     */
    public void writeBirthYearRecordAlt() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = "" + (Integer.valueOf(formatter.format(date)) - 45);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 45);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for /sdcard/prefs_1482.pf with suffix 1482.
     */
    public void writeScreenWidthRatioOther() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_1482.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(density + "1482");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for /sdcard/prefs_8301.pf with suffix 8301.
     */
    public void writeScreenWidthRatioThird() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_8301.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(density + "8301");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 2786; with 2024 the text is "-762-01-012786".
     */
    public void writeBirthYearRecordThird() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = "" + (Integer.valueOf(formatter.format(date)) - 2786);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 2786);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Screen writer for /sdcard/prefs_1868.pf; it reads the metrics on every call, so nothing is
     * cached between calls.
     */
    public void writeScreenWidthRatioFourth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_1868.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(density + "1868");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only lifecycle override; super.onCreate runs first, then the activity_object16 layout is
     * inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_object16);
    }
}
