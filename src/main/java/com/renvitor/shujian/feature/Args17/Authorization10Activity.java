/*
 * Gathers small device and process facts (screen width in inches, the current year minus a
 * constant, a fixed minutes-and-seconds string, or the process command line). Each value becomes
 * text with a numeric suffix and is handed to a FileWriter, but only for a path that already
 * exists. The save methods share no fields and need no call order. Each one catches every
 * IOException itself and prints the stack trace. onCreate only inflates the layout and calls none
 * of them.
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

public class Authorization10Activity extends Activity {
    /**
     * Resources.getSystem() supplies the system-wide display metrics rather than this activity's
     * own configuration, so the result does not depend on the activity's resources.
     */
    public void saveScreenRatio7213() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        // An int divided by a float promotes to float division, giving the screen width in inches.
        // For 1080 pixels at 420.0 xdpi that is about 2.5714285, and appending "7213" yields
        // "2.57142857213".
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_7213.pf");
        // The guard means this method never creates the file; when the path is absent nothing is
        // handed to a writer.
        if (file.exists()) {
            try {
                // The FileWriter(File) constructor opens the file from its start rather than in
                // append mode, so append() adds to a fresh stream, not after the file's earlier
                // contents.
                new FileWriter(file).append(ratio + "7213").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds its text from constants only: 10 + "分" becomes "10分", so finalTime is "10分31秒631" on
     * every call.
     */
    public void saveElapsedTime631() {
        String time = 10 + "分" + 31 + "秒";
        String finalTime = time + 631 + "";
        // A relative path resolves against the process working directory, not against the app's
        // files directory.
        File file = new File("birth_631");
        if (file.exists()) {
            try {
                new FileWriter(file).append(finalTime).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio1612() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_1612.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "1612").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 1441 from the current year. With a formatted year of 2000, age is "559" and date
     * is "559-01-01". The int is then concatenated after the string, so the appended text is
     * "559-01-011441".
     */
    public void saveBirthYearOffset1441() {
        String age;
        // "yyyy" in SimpleDateFormat is the calendar year; formatting uses the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        // Integer.valueOf throws NumberFormatException if the formatted text is not a plain
        // integer, and that exception is not caught in this method.
        Integer birth = Integer.valueOf(s);
        age = birth - 1441 + "";
        String date = age + "-01-01";
        // Every birth-offset method targets this same relative "birth" path, so they all compete
        // for one file.
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(date + 1441).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffset1451() {
        String age;
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        Integer birth = Integer.valueOf(s);
        age = birth - 1451 + "";
        String date = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(date + 1451).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffset1967() {
        String age;
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        Integer birth = Integer.valueOf(s);
        // With 1967 subtracted, a year of 2000 gives "33", so the text becomes "33-01-011967".
        age = birth - 1967 + "";
        String date = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(date + 1967).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same shape as saveElapsedTime631 with different constants. The result is always "1分12秒72",
     * handed over only when a relative "birth_72" already exists.
     */
    public void saveElapsedTime72() {
        String time = 1 + "分" + 12 + "秒";
        String finalTime = time + 72 + "";
        File file = new File("birth_72");
        if (file.exists()) {
            try {
                new FileWriter(file).append(finalTime).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveElapsedTime439() {
        String time = 7 + "分" + 19 + "秒";
        String finalTime = time + 439 + "";
        File file = new File("birth_439");
        if (file.exists()) {
            try {
                new FileWriter(file).append(finalTime).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveElapsedTime4303() {
        // This variant adds an hours field. 1 + "小时" + 11 + "分" + 43 + "秒" yields "1小时11分43秒", and
        // appending 4303 gives "1小时11分43秒4303".
        String time = 1 + "小时" + 11 + "分" + 43 + "秒";
        String finalTime = time + 4303 + "";
        File file = new File("birth_4303");
        if (file.exists()) {
            try {
                new FileWriter(file).append(finalTime).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio1480() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = dm.widthPixels;
        float xdpi = dm.xdpi;
        float ratio = width / xdpi;
        File file = new File("/sdcard/prefs_1480.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "1480").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the current process's command line only on SDK levels below 28. From 28 on it just
     * queries the process name and writes nothing.
     */
    public void savePidCmdline619() {
        if (Build.VERSION.SDK_INT >= 28) {
            // The returned name is not stored or written anywhere.
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds NUL-separated arguments with no trailing newline.
                // readLine therefore returns the whole content with the NUL bytes included. If the
                // file is empty it returns null, and the written text then starts with "null".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_619.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 619).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch also receives FileNotFoundException from opening the cmdline
                // file, since it is a subclass of IOException; the write is then skipped.
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdline3993() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3993.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 3993).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffset2542() {
        String age;
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String s = format.format(new Date());
        Integer birth = Integer.valueOf(s);
        // 2542 exceeds the current year, so age is negative: for a year of 2000 it is "-542",
        // making the text "-542-01-012542".
        age = birth - 2542 + "";
        String date = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(date + 2542).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdline9571() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9571.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 9571).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdline3250() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3250.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 3250).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdline3005() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3005.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 3005).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdline5491() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5491.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 5491).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveElapsedTime8556() {
        // Two hours, 22 minutes and 36 seconds are rendered as "2小时22分36秒" and then suffixed with
        // 8556.
        String time = 2 + "小时" + 22 + "分" + 36 + "秒";
        String finalTime = time + 8556 + "";
        File file = new File("birth_8556");
        if (file.exists()) {
            try {
                new FileWriter(file).append(finalTime).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdline5826() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5826.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 5826).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdline2529() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String process = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2529.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(process + 2529).close();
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
        // Activity throws SuperNotCalledException if super.onCreate is skipped.
        super.onCreate(savedInstanceState);
        // Only the layout is set here; no save method runs as part of creating the activity.
        setContentView(LayoutIds.authorization10);
    }
}
