/*
 * Defines an activity that only inflates a layout in onCreate, plus independent public methods
 * that each build a short string and overwrite a file with it, but only when that file already
 * exists. Four patterns repeat with different numeric suffixes: reading the process name from
 * /proc before Android P, computing screen width in inches, subtracting a constant from the
 * current year, and joining fixed hour, minute and second figures. The methods share no fields and
 * none calls another, so any order works, except that the birth-date methods all write the same
 * relative file, so the last one run decides its contents.
 */
package com.renvitor.shujian.feature.Interpreter12;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Params17Activity extends Activity {

    /**
     * Reads this process's name and, on releases before P, writes it plus the suffix 3492 into
     * /sdcard/pid_3492.txt when that file exists. On P and later the name is fetched through
     * Application.getProcessName() and the result is discarded, so nothing is written there.
     */
    public void logProcessName3492() {
        // VERSION_CODES.P is API 28, and Application.getProcessName() exists only from that level,
        // so lower levels need the /proc route below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // /proc/<pid>/cmdline holds the NUL-separated argument list with no newline, so
                // readLine returns it all in one string, or null if it is empty. If the path
                // cannot be opened, the FileNotFoundException reaches the outer catch and no file
                // is written.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_3492.txt");
                // The existence test means this method never creates the target; with no file
                // present the call ends after the read.
                if (pidFile.exists()) {
                    try {
                        // A FileWriter built from a File alone opens in overwrite mode, truncating
                        // earlier contents before append adds the text.
                        FileWriter fileWriter = new FileWriter(pidFile);
                        // The suffix is joined as text, not added: a name "app" gives "app3492",
                        // and a null line gives "null3492".
                        fileWriter.append(data+"3492");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                // Errors from opening or reading /proc are only printed; the caller gets no sign
                // that the step failed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as logProcessName3492, targeting /sdcard/pid_530.txt with suffix 530; change both
     * together if the read or write steps change.
     */
    public void logProcessName530() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_530.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        // With a name "app" this writes "app530"; the suffix length differs
                        // between methods, so a reader must know which method wrote the file.
                        fileWriter.append(data+"530");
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
     * Identical pattern with file pid_7434.txt and suffix 7434; on P and later it writes nothing.
     */
    public void logProcessName7434() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_7434.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"7434");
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
     * Derives the default display's physical width in inches and, if /sdcard/prefs_7938.pf exists,
     * replaces its contents with that number followed by 7938.
     */
    public void saveScreenRatio7938() {
        // Resources.getSystem() gives system-wide metrics not adjusted for this activity's
        // configuration, so the figure does not follow this window's size.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in floating point: 1440
        // pixels at 480 dpi gives 3.0. A zero xdpi gives Infinity, or NaN when the width is also
        // zero, without throwing.
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7938.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The float is turned into a string and then joined to the suffix, so 3.0 becomes
                // "3.07938", with no separator between the width and the suffix.
                fileWriter.append(width+"7938");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same width calculation as saveScreenRatio7938, written to prefs_3149.pf with suffix 3149, so
     * 3.0 becomes "3.03149".
     */
    public void saveScreenRatio3149() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3149.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width+"3149");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes a year-first date string, the current year minus 1580 followed by -01-01, to the
     * relative file birth if it exists.
     */
    public void saveBirthDate1580() {
        // "yyyy" is SimpleDateFormat's calendar-year field.
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        // For a formatted year of 2000 this gives 420. Non-digit output would make Integer.valueOf
        // throw NumberFormatException, which nothing here catches.
        int year = Integer.valueOf(date1)-1580;
        String date =  ""+year;
        String date2 = "-01-01";
        // The year is not zero-padded, so 420 yields "420-01-01", with three digits before the
        // first hyphen.
        date = date+date2;
        // A relative path resolves against the process working directory; every birth-date method
        // here targets this same file, so each call overwrites the previous one.
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                // Continuing the example, the file ends up holding "420-01-011580".
                fileWriter.append(date+"1580");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same /proc pattern with file pid_7930.txt and suffix 7930.
     */
    public void logProcessName7930() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_7930.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"7930");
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
     * Same date scheme with 7655 subtracted, which exceeds any four-digit year, so the result is
     * negative.
     */
    public void saveBirthDate7655() {
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        // For 2000 this is -5655, so the string below becomes "-5655-01-01" with a leading minus
        // sign.
        int year = Integer.valueOf(date1)-7655;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                fileWriter.append(date+"7655");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * /proc pattern again, with pid_3101.txt and suffix 3101.
     */
    public void logProcessName3101() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_3101.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"3101");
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
     * Writes a fixed duration label, not a measured one, to the relative file birth_9807 if it
     * exists.
     */
    public void saveElapsedTime9807() {
        // 小时, 分 and 秒 mark hours, minutes and seconds, so this is always 2小时43分27秒; no clock or
        // timer is read.
        String timeString4 = "2"+"小时"+"43"+"分"+"27"+"秒";
        File elapsedTimeFile = new File("birth_9807");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(timeString4+"9807");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * /proc pattern with pid_9593.txt and suffix 9593.
     */
    public void logProcessName9593() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_9593.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"9593");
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

    public void logProcessName8637() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_8637.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"8637");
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
     * Screen-width pattern aimed at prefs_2498.pf; the metrics are read on every call, so a
     * changed display shows up on the next call.
     */
    public void saveScreenRatio2498() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2498.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width+"2498");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Date pattern with 1189 subtracted; for 2000 the file gets "811-01-011189".
     */
    public void saveBirthDate1189() {
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(date1)-1189;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                fileWriter.append(date+"1189");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void logProcessName4954() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_4954.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"4954");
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
     * Fixed duration label with no hours part, written to birth_76 only if that file exists.
     */
    public void saveElapsedTime76() {
        // Always 1分16秒, one minute sixteen seconds; with the suffix the file holds 1分16秒76.
        String timeString3 = "1"+"分"+"16"+"秒";
        File elapsedTimeFile = new File("birth_76");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(timeString3+"76");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Date pattern with 4806 subtracted, which is negative for any four-digit year: 2000 gives
     * "-2806-01-01".
     */
    public void saveBirthDate4806() {
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(date1)-4806;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                fileWriter.append(date+"4806");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * /proc pattern with pid_2047.txt and suffix 2047.
     */
    public void logProcessName2047() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_2047.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"2047");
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
     * /proc pattern with pid_25.txt; a name "app" is written as "app25".
     */
    public void logProcessName25() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_25.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"25");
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
     * Fixed label 1小时52分15秒 plus 6735, written to birth_6735 if present; each duration method has
     * its own file, unlike the shared birth file.
     */
    public void saveElapsedTime6735() {
        String timeString2 = "1"+"小时"+"52"+"分"+"15"+"秒";
        File elapsedTimeFile = new File("birth_6735");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(timeString2+"6735");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only inflates the layout; none of the file-writing methods run here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity checks that super.onCreate is called and throws SuperNotCalledException
        // otherwise.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.shu);
    }
}
