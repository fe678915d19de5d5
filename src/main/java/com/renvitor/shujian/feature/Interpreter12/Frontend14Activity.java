/*
 * An Activity that inflates one layout when created and otherwise holds standalone public methods,
 * none called from inside the class, that each build a short string and write it into a file only
 * if that file already exists. The strings come from four sources: the display width divided by
 * horizontal pixel density, the current year minus a per-method constant, fixed hour/minute/second
 * counts, or the process name read from /proc on releases before API 28. Each method adds its own
 * digit suffix to the text before writing. The birth-date methods all target one relative file
 * named birth, so the last one called decides its contents; every other method has its own path.
 * I/O exceptions are caught and printed, never rethrown.
 */
package com.renvitor.shujian.feature.Interpreter12;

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

public class Frontend14Activity extends Activity {

    /**
     * Sets the content view from LayoutIds.activityFrontend14 and nothing more, so creating the
     * Activity runs none of the write methods.
     */
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityFrontend14);
    }



    /**
     * Writes the display width in physical inches, followed by the digits 18, into
     * /sdcard/prefs_18.pf, but only when that file is already present.
     */
    public void writeDisplayRatio18() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        // Dividing the int width by the float xdpi is float division, so nothing is truncated:
        // 1080 pixels at xdpi 400.0 gives 2.7, and the text written becomes 2.718.
        float horizontalDpi = screenWidth / xdpi;
        File file = new File("/sdcard/prefs_18.pf");
        // exists() guards the write, so this method never creates the file; if the file is missing
        // it returns without doing anything.
        if (file.exists()) {
            try {
                // The FileWriter is opened without the append flag, which truncates the file, so
                // append() writes from the start and replaces earlier content rather than adding
                // to it.
                FileWriter writer = new FileWriter(file);
                writer.append(horizontalDpi + "18");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeDisplayRatio18, aimed at /sdcard/prefs_9499.pf with suffix 9499; a
     * quotient of 2.7 is written as 2.79499.
     */
    public void writeDisplayRatio9499() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float horizontalDpi = screenWidth / xdpi;
        File file = new File("/sdcard/prefs_9499.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(horizontalDpi + "9499");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the process name from /proc/<pid>/cmdline and writes it with suffix 1389 into
     * /sdcard/pid_1389.txt, but only below API 28 and only when that file exists.
     */
    public void writeProcessName1389() {
        // From API 28 on, the name comes from Application.getProcessName() and no file is touched,
        // so the write further down happens only on older releases.
        if (Build.VERSION.SDK_INT >=28) {
            Application.getProcessName();
        } else {
            try {
                // The pid comes from android.os.Process.myPid(), so the path always names this
                // process's own cmdline entry.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                // cmdline separates arguments with NUL bytes and has no line terminator, so
                // readLine() returns the whole contents; an empty file gives null, which
                // concatenation writes as null1389.
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1389.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1389");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch handles failures opening or reading cmdline, and the inner one
                // handles only the write, so a failed read skips the write entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the current year minus 9772, then -01-01 and the suffix 9772, into a file named
     * birth, only if that file exists.
     */
    public void writeBirthYear9772() {
        // The year is formatted with pattern yyyy, parsed back with Integer.valueOf, and reduced
        // in int arithmetic; for any year below 9772 the result is negative, so the text starts
        // with a minus sign.
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9772;
        String year = yearInt + "";
        String birth = year + "-01-01";
        // The relative name resolves against the process working directory (the user.dir
        // property), and the other birth-date methods use the very same file.
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "9772");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display ratio variant for /sdcard/prefs_2421.pf with suffix 2421; like the others, it writes
     * only into an existing file.
     */
    public void writeDisplayRatio2421() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float horizontalDpi = screenWidth / xdpi;
        File file = new File("/sdcard/prefs_2421.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(horizontalDpi + "2421");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fixed duration from hour, minute and second unit characters and writes it with
     * suffix 8061 into the relative file birth_8061 when that file exists.
     */
    public void writeDuration8061() {
        int first = 2;
        int second = 14;
        int third = 21;
        // The parts are constants, so every call produces the same text: 2小时14分21秒8061.
        String date = first + "小时" + second + "分" + third + "秒";
        File birthInfo = new File("birth_8061");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "8061");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-date variant with offset 3628, sharing the birth file with writeBirthYear9772 and the
     * rest, so it replaces whatever those wrote.
     */
    public void writeBirthYear3628() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3628;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "3628");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display ratio variant for /sdcard/prefs_9344.pf with suffix 9344.
     */
    public void writeDisplayRatio9344() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float horizontalDpi = screenWidth / xdpi;
        File file = new File("/sdcard/prefs_9344.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(horizontalDpi + "9344");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-date variant with offset 9787; the year goes negative for any year below 9787.
     */
    public void writeBirthYear9787() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9787;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "9787");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds form with no hour part: writes 50分13秒3013 into birth_3013 when that file
     * exists.
     */
    public void writeDuration3013() {
        int second = 50;
        int third = 13;
        String date = second + "分" + third + "秒";
        File birthInfo = new File("birth_3013");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "3013");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-date variant with offset 343; for any four-digit year the result is positive, so the
     * text has no leading minus sign.
     */
    public void writeBirthYear343() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 343;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "343");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 11分31秒691 into birth_691 when present.
     */
    public void writeDuration691() {
        int second = 11;
        int third = 31;
        String date = second + "分" + third + "秒";
        File birthInfo = new File("birth_691");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "691");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour form: writes 1小时53分49秒6829 into birth_6829 when present.
     */
    public void writeDuration6829() {
        int first = 1;
        int second = 53;
        int third = 49;
        String date = first + "小时" + second + "分" + third + "秒";
        File birthInfo = new File("birth_6829");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "6829");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant writing to /sdcard/pid_75.txt with suffix 75; as above, nothing is
     * written from API 28 on.
     */
    public void writeProcessName75() {
        if (Build.VERSION.SDK_INT >=28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_75.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "75");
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
     * Writes 1小时13分2秒4382; the numbers are not zero-padded, so the seconds appear as the single
     * digit 2.
     */
    public void writeDuration4382() {
        int first = 1;
        int second = 13;
        int third = 2;
        String date = first + "小时" + second + "分" + third + "秒";
        File birthInfo = new File("birth_4382");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "4382");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 30分39秒1839 into birth_1839 when present.
     */
    public void writeDuration1839() {
        int second = 30;
        int third = 39;
        String date = second + "分" + third + "秒";
        File birthInfo = new File("birth_1839");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "1839");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_5930.txt with suffix 5930; a read failure skips the
     * write.
     */
    public void writeProcessName5930() {
        if (Build.VERSION.SDK_INT >=28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5930.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "5930");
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
     * Writes 49分11秒2951 into birth_2951 when present.
     */
    public void writeDuration2951() {
        int second = 49;
        int third = 11;
        String date = second + "分" + third + "秒";
        File birthInfo = new File("birth_2951");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "2951");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-date variant with offset 2927, again overwriting the shared birth file.
     */
    public void writeBirthYear2927() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2927;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "2927");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_1095.txt with suffix 1095, active only below API 28.
     */
    public void writeProcessName1095() {
        if (Build.VERSION.SDK_INT >=28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1095.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1095");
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

}
