/*
 * Formats fixed numbers, the current year, screen width and the process command line into strings
 * and passes each to a FileWriter, but only for target files that already exist. onCreate only
 * sets the layout and never calls the write methods. Each write method is self-contained: it
 * computes a value, appends its own numeric constant, checks the path, then opens and appends. The
 * birth-year family shares the single relative file birth, while the other families derive
 * distinct paths from their constants. No fields exist, so the calls have no ordering requirement.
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
 * Keeps no instance state; every method works on locals and static platform calls only.
 */
public class Logging9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must run, or the framework rejects the activity after onCreate
        // returns.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.logging9Layout);
    }

    /**
     * Below Android P it reads this process's command line and appends it plus "837" to
     * /sdcard/pid_837.txt if present. From P on it only calls Application.getProcessName(),
     * ignores the value and writes nothing.
     */
    public void writeProcessCmdlineFirst() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // The pid selects the /proc entry for the calling process itself.
                int pid = android.os.Process.myPid();
                // readLine reads to end of input because cmdline has no newline, so NUL-separated
                // arguments stay in one string. It returns null for an empty entry, which becomes
                // "null837" below.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_"+ "837" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "837";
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
     * Computes currentYear - 821, formats it as year + "-01-01" and appends "821" before writing
     * to birth.
     */
    public void writeBirthYearFirst() {
        long lTime = 821;
        // The year-only format of the current date is parsed back to an int; the unboxed result
        // then feeds the long subtraction.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // The result is a long, and concatenating with "" gives its decimal text, including any
        // minus sign.
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        // Relative path resolved against the working directory; it is the same file every
        // birth-year method targets.
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "821";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Density variant: width in pixels over xdpi gives inches, e.g. 1080 / 400 = 2.7, so "2.79077"
     * goes to /sdcard/prefs_9077.pf if present.
     */
    public void writeScreenDensityFirst() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Float division because xdpi is a float; system metrics are used, not the activity's own
        // resources.
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_"+ "9077" +".pf");
        if(file.exists()) {
            try {
                String value = dpi+"";
                FileWriter fileWriter = new FileWriter(file);
                value = value + "9077";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Density variant for /sdcard/prefs_8709.pf, suffix 8709.
     */
    public void writeScreenDensitySecond() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_"+ "8709" +".pf");
        if(file.exists()) {
            try {
                String value = dpi+"";
                FileWriter fileWriter = new FileWriter(file);
                value = value + "8709";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant subtracting 6295 and appending "6295"; any current year below 6295 gives
     * a negative year part.
     */
    public void writeBirthYearSecond() {
        long lTime = 6295;
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "6295";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline variant for /sdcard/pid_2857.txt, suffix 2857.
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
                File file = new File("/sdcard/" + "pid_"+ "2857" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "2857";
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
     * 9376 seconds gives 2 hours (9376 / 3600), 36 minutes (156 % 60) and 16 seconds, so the value
     * is "2小时36分16秒9376".
     */
    public void writeUptimeHmsFirst() {
        long lTime = 9376;
        // The % 60 on total minutes removes the whole hours already reported, and lTime % 60 keeps
        // only leftover seconds.
        String value = lTime / 3600 + "小时" + lTime / 60 % 60 + "分" + lTime % 60 + "秒" + "9376";
        // The file name repeats the constant, so each uptime method has its own relative target.
        File file = new File("birth_" + "9376");
        // The write happens only for an existing file; a missing file ends the method silently.
        if(file.exists()) {
            try {
                // The FileWriter(File) constructor opens in overwrite mode, so prior content is
                // truncated first.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with 8716 as subtrahend and suffix.
     */
    public void writeBirthYearThird() {
        long lTime = 8716;
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "8716";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with 2352 as subtrahend and suffix.
     */
    public void writeBirthYearFourth() {
        long lTime = 2352;
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "2352";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Density variant for /sdcard/prefs_3216.pf; Float.toString always keeps a decimal, so an
     * exact 3.0 yields "3.03216".
     */
    public void writeScreenDensityThird() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_"+ "3216" +".pf");
        if(file.exists()) {
            try {
                String value = dpi+"";
                FileWriter fileWriter = new FileWriter(file);
                value = value + "3216";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with 1258 as subtrahend and suffix.
     */
    public void writeBirthYearFifth() {
        long lTime = 1258;
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "1258";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline variant for /sdcard/pid_8904.txt, suffix 8904.
     */
    public void writeProcessCmdlineThird() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_"+ "8904" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "8904";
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
     * Birth-year variant with 6321 as subtrahend and suffix.
     */
    public void writeBirthYearSixth() {
        long lTime = 6321;
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "6321";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seconds only, with no splitting: 59 becomes "59秒59" in birth_59. A count of 60 or more would
     * still print as plain seconds.
     */
    public void writeUptimeSeconds() {
        long lTime = 59;
        String value = lTime + "秒" + "59";
        File file = new File("birth_" + "59");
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
     * 7292 seconds gives 2 hours, 121 % 60 = 1 minute and 32 seconds, so the value is
     * "2小时1分32秒7292" for birth_7292.
     */
    public void writeUptimeHmsSecond() {
        long lTime = 7292;
        String value = lTime / 3600 + "小时" + lTime / 60 % 60 + "分" + lTime % 60 + "秒" + "7292";
        File file = new File("birth_" + "7292");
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
     * Density variant for /sdcard/prefs_8327.pf, suffix 8327.
     */
    public void writeScreenDensityFourth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_"+ "8327" +".pf");
        if(file.exists()) {
            try {
                String value = dpi+"";
                FileWriter fileWriter = new FileWriter(file);
                value = value + "8327";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 5531 seconds gives 1 hour, 92 % 60 = 32 minutes and 11 seconds: "1小时32分11秒5531" in
     * birth_5531.
     */
    public void writeUptimeHmsThird() {
        long lTime = 5531;
        String value = lTime / 3600 + "小时" + lTime / 60 % 60 + "分" + lTime % 60 + "秒" + "5531";
        File file = new File("birth_" + "5531");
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
     * Cmdline variant for /sdcard/pid_8069.txt, suffix 8069.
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
                File file = new File("/sdcard/" + "pid_"+ "8069" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "8069";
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
     * Cmdline variant for /sdcard/pid_9827.txt, suffix 9827; on P and later only the process-name
     * query runs.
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
                File file = new File("/sdcard/" + "pid_"+ "9827" +".txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        line = line + "9827";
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
     * Birth-year variant with 7420; its output shares the file birth with the six other birth-year
     * methods.
     */
    public void writeBirthYearSeventh() {
        long lTime = 7420;
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String year = (currentYear - lTime) + "";
        String value = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                value = value + "7420";
                fileWriter.append(value);
                fileWriter.close();
            } catch (IOException e) {
                // Opening or appending errors are printed and swallowed, so callers cannot tell
                // whether anything was written.
                e.printStackTrace();
            }
        }
    }
}
