/*
 * Builds short strings from fixed numbers or device data and hands each to a FileWriter for a file
 * that must already exist. The activity itself only inflates its layout in onCreate. The public
 * write methods come in four families that all follow one pattern: compute a value, form a path,
 * check File.exists(), open a FileWriter, append, and print any IOException. Uptime methods split
 * a constant second count into hours, minutes and seconds. Birth-year methods subtract a constant
 * from the current year, density methods divide screen width in pixels by horizontal dpi, and
 * cmdline methods read this process's /proc entry below Android P. No method reads or writes a
 * field, so they can be called in any order.
 */
package com.renvitor.shujian.feature.Markup6;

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
 * Holds no state; every write method builds its path and value in locals, so calls do not affect
 * one another.
 */
public class Iteration11Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires this superclass call; an activity whose onCreate skips it fails
        // with an exception once onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.iteration11Layout);
    }

    /**
     * Splits 7796 seconds into 2 hours (7796 / 3600), 9 minutes (129 % 60) and 56 seconds (7796 %
     * 60), giving "2小时9分56秒7796", with the constant itself appended as a suffix.
     */
    public void writeUptimeHmsFirst() {
        long lTime = 7796;
        // Integer division keeps every part whole; lTime / 60 % 60 takes total minutes and then
        // drops full hours, so the minute part stays in 0..59.
        String value = lTime / 3600 + "小时" + lTime / 60 % 60 + "分" + lTime % 60 + "秒" + "7796";
        // A relative path, which java.io.File resolves against the process's current working
        // directory.
        File file = new File("birth_" + "7796");
        // Nothing is created: if the file is missing, the method returns without opening a writer.
        if(file.exists()) {
            try {
                // FileWriter(File) opens the file in overwrite mode, so existing content is
                // truncated before append hands it the string.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeUptimeHmsFirst with 8279 seconds: 2 hours, 137 % 60 = 17 minutes and 59
     * seconds, giving "2小时17分59秒8279" for birth_8279.
     */
    public void writeUptimeHmsSecond() {
        long lTime = 8279;
        String value = lTime / 3600 + "小时" + lTime / 60 % 60 + "分" + lTime % 60 + "秒" + "8279";
        File file = new File("birth_" + "8279");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 7126 seconds gives 1 hour, 118 % 60 = 58 minutes and 46 seconds, so the value is
     * "1小时58分46秒7126" for birth_7126.
     */
    public void writeUptimeHmsThird() {
        long lTime = 7126;
        String value = lTime / 3600 + "小时" + lTime / 60 % 60 + "分" + lTime % 60 + "秒" + "7126";
        File file = new File("birth_" + "7126");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6356 from the current year, forms a January 1 date string, appends "6356", and
     * targets the relative file birth.
     */
    public void writeBirthYearSecond() {
        long lTime = 6356;
        // Formats the current date with a year-only pattern and parses the digits back into an
        // int.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // An int minus a long yields a long; for any current year below 6356 the difference is
        // negative, so the string starts with a minus sign.
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        // Every birth-year method uses this one file name, unlike the uptime methods, whose file
        // names carry their constant.
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "6356";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearSecond with 2165 as both subtrahend and suffix: (currentYear - 2165) +
     * "-01-01" + "2165".
     */
    public void writeBirthYearThird() {
        long lTime = 2165;
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "2165";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On Android P and later it only calls Application.getProcessName() and discards the result,
     * so nothing is written. On older versions it reads the process command line and appends it
     * plus "3046" to /sdcard/pid_3046.txt if that file exists.
     */
    public void writeProcessCmdlineThird() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the arguments separated by NUL bytes with no newline,
                // so readLine returns the whole content as one string. An empty entry yields null,
                // which concatenation turns into "null3046".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String line = reader.readLine();
                reader.close();
                // An absolute path on external storage, unlike the relative birth files.
                File file = new File("/sdcard/" + "pid_"+ "3046" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "3046";
                        fileWriter.append(line);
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
     * Divides width in pixels by horizontal dots per inch, which gives the physical screen width
     * in inches. For example, 1080 / 400 = 2.7, and "2.73270" goes to /sdcard/prefs_3270.pf when
     * that file exists.
     */
    public void writeScreenDensityThird() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float is float division, so nothing is truncated;
        // Resources.getSystem() supplies system-wide metrics rather than this activity's.
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_"+ "3270" +".pf");
        if(file.exists()) {
            try {
                // Float-to-string conversion always keeps a decimal part, so a width of 3.0 inches
                // becomes "3.03270" after the suffix.
                String value = dpi+"";
                FileWriter fileWriter = new FileWriter(file);
                value = value + "3270";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline variant with suffix and file number 3762; below Android P the value goes to
     * /sdcard/pid_3762.txt.
     */
    public void writeProcessCmdlineFourth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_"+ "3762" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "3762";
                        fileWriter.append(line);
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
     * 6439 seconds breaks down to 1 hour, 107 % 60 = 47 minutes and 19 seconds, giving
     * "1小时47分19秒6439" in birth_6439.
     */
    public void writeUptimeHmsFourth() {
        long lTime = 6439;
        String value = lTime / 3600 + "小时" + lTime / 60 % 60 + "分" + lTime % 60 + "秒" + "6439";
        File file = new File("birth_" + "6439");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline variant for /sdcard/pid_2920.txt with suffix 2920; on P and later it again only
     * queries the process name.
     */
    public void writeProcessCmdlineFifth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_"+ "2920" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "2920";
                        fileWriter.append(line);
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
     * Density variant for /sdcard/prefs_3359.pf; a 1080-pixel width at 400 dpi would give
     * "2.73359".
     */
    public void writeScreenDensityFourth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_"+ "3359" +".pf");
        if(file.exists()) {
            try {
                String value = dpi+"";
                FileWriter fileWriter = new FileWriter(file);
                value = value + "3359";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Density variant for /sdcard/prefs_7338.pf, suffix 7338.
     */
    public void writeScreenDensityFifth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_"+ "7338" +".pf");
        if(file.exists()) {
            try {
                String value = dpi+"";
                FileWriter fileWriter = new FileWriter(file);
                value = value + "7338";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds form with no hour part: 3590 seconds is 59 minutes and 50 seconds, so
     * "59分50秒3590". Minutes are not reduced modulo 60 here, so 3600 seconds or more would show 60
     * or more minutes.
     */
    public void writeUptimeMsFirst() {
        long lTime = 3590;
        String value = lTime / 60 + "分" + lTime % 60 + "秒" + "3590";
        File file = new File("birth_" + "3590");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1053 seconds gives 17 minutes (1053 / 60) and 33 seconds, so the value is "17分33秒1053" for
     * file birth_1053.
     */
    public void writeUptimeMsSecond() {
        long lTime = 1053;
        String value = lTime / 60 + "分" + lTime % 60 + "秒" + "1053";
        File file = new File("birth_" + "1053");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with 7919; any current year below 7919 makes the year part negative.
     */
    public void writeBirthYearFirst() {
        long lTime = 7919;
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "7919";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Density variant for /sdcard/prefs_178.pf, suffix 178.
     */
    public void writeScreenDensityFirst() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_"+ "178" +".pf");
        if(file.exists()) {
            try {
                String value = dpi+"";
                FileWriter fileWriter = new FileWriter(file);
                value = value + "178";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline variant for /sdcard/pid_3850.txt, suffix 3850.
     */
    public void writeProcessCmdlineFirst() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_"+ "3850" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "3850";
                        fileWriter.append(line);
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
     * 4068 seconds gives 1 hour, 67 % 60 = 7 minutes and 48 seconds: "1小时7分48秒4068" in birth_4068.
     */
    public void writeUptimeHmsFifth() {
        long lTime = 4068;
        String value = lTime / 3600 + "小时" + lTime / 60 % 60 + "分" + lTime % 60 + "秒" + "4068";
        File file = new File("birth_" + "4068");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Density variant for /sdcard/prefs_6067.pf, suffix 6067.
     */
    public void writeScreenDensitySecond() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_"+ "6067" +".pf");
        if(file.exists()) {
            try {
                String value = dpi+"";
                FileWriter fileWriter = new FileWriter(file);
                value = value + "6067";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline variant for /sdcard/pid_991.txt, suffix 991; like the others, it writes only on
     * versions below Android P.
     */
    public void writeProcessCmdlineSecond() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_"+ "991" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "991";
                        fileWriter.append(line);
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
}
