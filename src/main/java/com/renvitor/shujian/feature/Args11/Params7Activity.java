/*
 * Holds an activity that only inflates its layout in onCreate, alongside independent public writer
 * methods with no shared fields. Each method builds one value and writes it with a numeric suffix
 * to a fixed file: the screen width in inches, the process name on releases before P, a year
 * offset from the current one, or a constant duration string. A write happens only when the target
 * file already exists, and opening the writer truncates that file first. The birth-year methods
 * all target the same relative file named birth, so the last one called determines its content.
 */
package com.renvitor.shujian.feature.Args11;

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
 * Activity subclass; the framework calls only onCreate, and the writers run only if other code
 * calls them.
 */
public class Params7Activity extends Activity {
    /**
     * Writes the constant duration "1小时39分23秒" with suffix 5963 to birth_5963, resolved against
     * the working directory.
     */
    public void writeUptimeBirth5963() {
        // Starting with the empty string makes each + a concatenation, so 1, 39 and 23 appear as
        // digits instead of being summed.
        String birth = "" + 1 + "小时" + 39 + "分" + 23 + "秒";
        File p = new File("birth_5963");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"5963");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Unlike the hour-based writers, the text here has only minute and second parts, "22分34秒", and
     * is written with suffix 1354.
     */
    public void writeElapsedBirth1354() {
        String birth = "" + 22 + "分" + 34 + "秒";
        File p = new File("birth_1354");
        // A missing file makes this a no-op, since the method never creates one.
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                // The suffix follows the seconds label directly, giving "22分34秒1354".
                w.append(birth+"1354");
                w.close();
            } catch (IOException e) {
                // Errors from opening or writing are printed and not rethrown.
                e.printStackTrace();
            }
        }

    }

    /**
     * Computes the width in inches as widthPixels divided by xdpi and writes it with suffix 4732.
     * A 1080-pixel width at 480 xdpi gives 2.25, written as "2.254732".
     */
    public void writeScreenRatioPrefs4732() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The int pixel count is widened to float, so the quotient keeps its fraction.
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_4732.pf");
        if (p.exists()) {
            try {
                // Without the append flag the writer truncates prefs_4732.pf before writing.
                FileWriter w = new FileWriter(p);
                w.append(ratio+"4732");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the January-first string for the current year minus 3139, followed by 3139, to the
     * shared birth file. Any current year below 3139 gives a negative year, so the text starts
     * with a minus sign.
     */
    public void writeBirthYearOffset3139() {
        // Integer.valueOf parses the four-digit year produced in the default time zone, and the
        // subtraction is numeric.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3139);
        String birth = year + "-" + "01" + "-" + "01";
        File p = new File("birth");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"3139");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches with suffix 4217; a width of 2.5 inches becomes "2.54217".
     */
    public void writeScreenRatioPrefs4217() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_4217.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"4217");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On API 28 and later, only reads the process name through Application.getProcessName into a
     * local. Earlier releases read the first line of /proc/<pid>/cmdline and write it with suffix
     * 3945 to pid_3945.txt if that file exists.
     */
    public void writeProcessNamePid3945() {
        // Guards the API-28-only call so that older devices take the procfs route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // If the cmdline file is empty, readLine returns null and the written text becomes
                // "null3945".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_3945.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"3945");
                        w.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer handler catches failures to open or read procfs, and control skips
                // the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches with suffix 8234 to prefs_8234.pf.
     */
    public void writeScreenRatioPrefs8234() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_8234.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"8234");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches with suffix 6455; 3.0 inches prints as "3.06455".
     */
    public void writeScreenRatioPrefs6455() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_6455.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"6455");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On releases before P, writes the process name with suffix 7670 to pid_7670.txt.
     */
    public void writeProcessNamePid7670() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_7670.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"7670");
                        w.close();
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
     * Writes the current year minus 2577 as a January-first date with suffix 2577, overwriting the
     * birth file's previous content.
     */
    public void writeBirthYearOffset2577() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2577);
        String birth = year + "-" + "01" + "-" + "01";
        File p = new File("birth");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"2577");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On releases before P, writes the process name with suffix 6524 to pid_6524.txt.
     */
    public void writeProcessNamePid6524() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_6524.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"6524");
                        w.close();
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
     * Writes the width in inches with suffix 2821 to prefs_2821.pf.
     */
    public void writeScreenRatioPrefs2821() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_2821.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"2821");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches with suffix 3251 to prefs_3251.pf.
     */
    public void writeScreenRatioPrefs3251() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_3251.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"3251");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the current year minus 1400 as a January-first date with suffix 1400, so for a year Y
     * the text is the number Y minus 1400 followed by "-01-011400".
     */
    public void writeBirthYearOffset1400() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1400);
        String birth = year + "-" + "01" + "-" + "01";
        File p = new File("birth");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"1400");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On releases before P, writes the process name with suffix 7845 to pid_7845.txt.
     */
    public void writeProcessNamePid7845() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_7845.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"7845");
                        w.close();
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
     * Writes the width in inches with suffix 2173 to prefs_2173.pf.
     */
    public void writeScreenRatioPrefs2173() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_2173.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"2173");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches with suffix 1135 to prefs_1135.pf.
     */
    public void writeScreenRatioPrefs1135() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_1135.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"1135");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the constant "2小时1分45秒" with suffix 7305 to birth_7305. The single-digit minute is
     * not zero-padded.
     */
    public void writeUptimeBirth7305() {
        String birth = "" + 2 + "小时" + 1 + "分" + 45 + "秒";
        File p = new File("birth_7305");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"7305");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On releases before P, writes the process name with suffix 5610 to pid_5610.txt.
     */
    public void writeProcessNamePid5610() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_5610.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"5610");
                        w.close();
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
     * On releases before P, writes the process name with suffix 7466 to pid_7466.txt when that
     * file exists.
     */
    public void writeProcessNamePid7466() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_7466.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"7466");
                        w.close();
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
     * Lifecycle entry point. It only sets up the view, so creating the activity writes no files.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call before further setup.
        super.onCreate(savedInstanceState);
        // Inflates the layout whose resource id is LayoutIds.activityParams7.
        setContentView(LayoutIds.activityParams7);

    }


}
