/*
 * Shows a fixed layout, and offers public methods that each build a short string and overwrite a
 * file that already exists with it. The strings come from four sources: the current year minus a
 * constant, the process name read from /proc on releases before API 28, the screen width in pixels
 * divided by horizontal dpi, or a fixed duration text. Each method adds its own numeric constant
 * to the end of the text, and writes nothing when the target file is absent. No fields are shared
 * and onCreate calls none of them, so the methods can run in any order.
 */
package com.renvitor.shujian.feature.Alg13;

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
 * Holds no state of its own; each writer method below builds its path and text from scratch on
 * every call.
 */
public class Callback1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, so the Activity is set up before the content view
        // is attached.
        super.onCreate(savedInstanceState);
        // Inflates the layout named by LayoutIds and nothing more, so the writer methods run only
        // when other code calls them.
        setContentView(LayoutIds.activityCallback1);
    }

    /**
     * 写入出生年份至birth
     */
    public void writeBirthYearFile() {
        // The formatter is created on each call with the "yyyy" pattern and the default locale,
        // and turns the current date into a year string that Integer.valueOf parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        // If the formatted text were not plain digits, Integer.valueOf would throw
        // NumberFormatException, which is not caught here.
        int year = Integer.valueOf(date);
        // Any year below 5798 gives a negative result, so the string starts with a minus sign; for
        // example 1000 - 5798 = -4798.
        String birth = "" + (year - 5798);
        // A fixed month and day follow, giving text such as "-4798-01-01" before the suffix.
        birth = birth + "-01-01";
        File file = new File("birth");
        // The relative name "birth" is resolved against the process working directory, and the
        // method never creates it; with no such file it does nothing.
        if (file.exists()) {
            try {
                // Without the append flag, FileWriter truncates the existing file, so its earlier
                // content is replaced rather than extended.
                FileWriter fileWriter = new FileWriter(file);
                // The constant used in the subtraction is appended again, so the example above
                // writes "-4798-01-015798".
                fileWriter.append(birth + "5798");
                fileWriter.close();
            } catch (IOException e) {
                // Write failures are only printed, and the method returns normally, so the caller
                // gets no sign of them.
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入进程名称至/sdcard/pid_6331.txt
     */
    public void writeProcessCmdline() {
        // Application.getProcessName exists from API 28 on; on those releases only that call is
        // made and no file is written.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            int pid = android.os.Process.myPid();
            // Each process exposes its launch arguments at /proc/<pid>/cmdline, which lets older
            // releases get the process name without the newer API.
            String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                // cmdline separates arguments with NUL bytes and usually has no newline, so
                // readLine returns the whole content, trailing NULs included; an empty file yields
                // null, which is then written as the text "null".
                String processName = reader.readLine();
                reader.close();
                // Reaching /sdcard needs storage access; if that is denied, the failure lands in
                // one of the catch blocks and is only printed.
                File file = new File("/sdcard/pid_6331.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // A process named "app" produces the text "app6331", because nothing
                        // separates the name from the suffix.
                        fileWriter.append(processName + "6331");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Also catches FileNotFoundException from FileReader when the /proc entry cannot
                // be opened, since it is a subclass of IOException.
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入屏幕宽度（英寸）至/sdcard/prefs_7676.pf
     */
    public void writeScreenWidthRatioAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division runs in floating point and gives
        // the width in inches; 1440 pixels at 480 dpi gives 3.0.
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7676.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Float-to-string conversion and concatenation give "3.07676" for that example;
                // the inch value can only be split off again by knowing the suffix length.
                fileWriter.append(ratio + "7676");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入进程名称至/sdcard/pid_5305.txt
     */
    public void writeProcessCmdlineBackup() {
        // The same flow as the other cmdline writers; only the target /sdcard/pid_5305.txt and the
        // suffix 5305 differ.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            int pid = android.os.Process.myPid();
            String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5305.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // A null from readLine makes this write "null5305".
                        fileWriter.append(processName + "5305");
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
     * 写入进程名称至/sdcard/pid_5087.txt
     */
    public void writeProcessCmdlineExtra() {
        // From API 28 on, the getProcessName result is discarded, so pid_5087.txt is touched only
        // on older releases.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            int pid = android.os.Process.myPid();
            String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5087.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "5087");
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
     * 写入屏幕宽度（英寸）至/sdcard/prefs_5551.pf
     */
    public void writeScreenWidthRatioBackup() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // With 1080 pixels at 360 dpi the ratio is 3.0, and the text written below is "3.05551".
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5551.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "5551");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入出生年份至birth
     */
    public void writeBirthYearFileAlt() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        // 5490 is both the subtrahend and the suffix; a year of 1000 gives "-4490-01-015490".
        String birth = "" + (year - 5490);
        birth = birth + "-01-01";
        File file = new File("birth");
        // Shares the relative "birth" file with the other year writers, so whichever of them runs
        // last sets its whole content.
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "5490");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入屏幕宽度（英寸）至/sdcard/prefs_3866.pf
     */
    public void writeScreenWidthRatioFallback() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Rounding is left to Float's string form; 1080 pixels at 420 dpi print as roughly
        // 2.5714285 before "3866" is added.
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3866.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "3866");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入时长至birth_7956
     */
    public void writeHoursMinutesSecondsLogA() {
        // Built only from literals, so the text is always "2小时12分36秒" and no elapsed time is
        // measured.
        String birth = 2 + "小时" + 12 + "分" + 36 + "秒";
        File file = new File("birth_7956");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Writes "2小时12分36秒7956" into birth_7956, resolved against the working directory.
                fileWriter.append(birth + "7956");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入时长至birth_8624
     */
    public void writeHoursMinutesSecondsLogB() {
        // Always the fixed text "2小时23分44秒", which becomes "2小时23分44秒8624" once the suffix is
        // added.
        String birth = 2 + "小时" + 23 + "分" + 44 + "秒";
        File file = new File("birth_8624");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "8624");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入时长至birth_9506
     */
    public void writeHoursMinutesSecondsLogC() {
        // Always "2小时38分26秒"; the int literals are turned into decimal digits by string
        // concatenation.
        String birth = 2 + "小时" + 38 + "分" + 26 + "秒";
        File file = new File("birth_9506");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "9506");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入分钟和秒至birth_534
     */
    public void writeMinutesSecondsLogAlt() {
        // Only minutes and seconds are used, giving "8分54秒534" once the suffix is added.
        String birth = 8 + "分" + 54 + "秒";
        File file = new File("birth_534");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "534");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入分钟和秒至birth_1790
     */
    public void writeMinutesSecondsLog() {
        // Fixed text "29分50秒", written as "29分50秒1790" when birth_1790 exists.
        String birth = 29 + "分" + 50 + "秒";
        File file = new File("birth_1790");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "1790");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入屏幕宽度（英寸）至/sdcard/prefs_1410.pf
     */
    public void writeScreenWidthRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The same inch calculation as the other screen writers, read from the system Resources
        // rather than this Activity's.
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1410.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "1410");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入分钟和秒至birth_450
     */
    public void writeShortDurationLog() {
        // Fixed text "7分30秒", written as "7分30秒450".
        String birth = 7 + "分" + 30 + "秒";
        File file = new File("birth_450");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "450");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入进程名称至/sdcard/pid_9498.txt
     */
    public void writeProcessCmdlineRetry() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            int pid = android.os.Process.myPid();
            String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9498.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // For a process named "app" the file receives "app9498".
                        fileWriter.append(processName + "9498");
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
     * 写入屏幕宽度（英寸）至/sdcard/prefs_9532.pf
     */
    public void writeScreenWidthRatioRetry() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // A 720-pixel width at 240 dpi gives 3.0, written as "3.09532".
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9532.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "9532");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入小时分钟和秒至birth_9926
     */
    public void writeHoursMinutesSecondsLog() {
        // Always "2小时45分26秒", which becomes "2小时45分26秒9926".
        String birth = 2 + "小时" + 45 + "分" + 26 + "秒";
        File file = new File("birth_9926");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "9926");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name with the suffix 4429 into /sdcard/pid_4429.txt, on releases before
     * API 28 and only when that file exists.
     */
    public void writeProcessCmdlineAlt() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            //Android 9.0以下从/proc读取进程名称
            int pid = android.os.Process.myPid();
            String fileLocation = "/proc/" + pid + "/cmdline";
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(fileLocation));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4429.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "4429");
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
     * 写入出生年份至birth
     */
    public void writeBirthYearFileRetry() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        // Any year below 9868 makes this negative; a year of 1000 gives "-8868-01-019868".
        String birth = "" + (year - 9868);
        birth = birth + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "9868");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
