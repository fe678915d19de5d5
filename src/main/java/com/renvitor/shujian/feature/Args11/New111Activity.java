/*
 * Holds an activity whose only lifecycle work is inflating its layout, plus independent public
 * methods that each compute one value and write it, followed by a numeric suffix, into a fixed
 * file. The values are the screen width in inches from system display metrics, the current process
 * name, and date-like or duration-like text built from constants or the current year. No method
 * calls another and there are no fields. Each method opens its own FileWriter and writes only if
 * the target file already exists, so a missing file turns the call into a no-op and the methods
 * can run in any order.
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
 * Activity subclass; onCreate is the only member the framework calls, and the write methods run
 * only when other code invokes them.
 */
public class New111Activity extends Activity {

    /**
     * Divides the screen width in pixels by the horizontal dots per inch to get the physical width
     * in inches, then writes that value followed by 3394. For example, a 1080-pixel width at 420
     * xdpi gives about 2.5714285, so the text is "2.57142853394".
     */
    public void writeScreenRatioPrefs3394() {
        // The metrics come from the system resources rather than this activity's resources, so the
        // activity's own configuration does not affect them.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the int is widened and the division keeps
        // its fraction instead of truncating to whole inches.
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_3394.pf");
        // Because of the exists check, the method never creates the file; when the file is absent
        // nothing is written and no exception is raised.
        if (p.exists()) {
            try {
                // FileWriter opened without the append flag truncates the existing file, so each
                // call replaces earlier content instead of adding to it.
                FileWriter w = new FileWriter(p);
                // Concatenation places the suffix directly after the float's text, with no
                // separator.
                w.append(ratio+"3394");
                w.close();
            } catch (IOException e) {
                // Write failures are printed and swallowed, so the caller gets no signal that
                // anything failed.
                e.printStackTrace();
            }
        }

    }

    /**
     * Takes the same measurement but targets prefs_7577.pf; for example, a 720-pixel width at 320
     * xdpi gives 2.25, written as "2.257577".
     */
    public void writeScreenRatioPrefs7577() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_7577.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"7577");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Gets the current process name by a route that depends on the OS version. On API 28 (P) and
     * later it calls Application.getProcessName() and keeps the result in a local. On older
     * releases it reads the process's cmdline from procfs and writes it with suffix 270 to
     * pid_270.txt, but only when that file exists.
     */
    public void writeProcessNamePid270() {
        // Application.getProcessName exists only from API 28, so this check keeps older devices
        // off that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // myPid selects the procfs entry to read; for example, pid 4321 leads to
                // /proc/4321/cmdline.
                int pid = android.os.Process.myPid();
                // readLine returns the text up to the first line terminator or end of file. An
                // empty file yields null, which concatenates as "null270".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // This line is reached only after the read succeeds; a failure to open cmdline
                // jumps to the outer catch and skips the write entirely.
                File p = new File("/sdcard/pid_270.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"270");
                        w.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Handles failures to open or read procfs; the inner catch covers only the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches with suffix 4362 to prefs_4362.pf; a 1440-pixel width at 560 xdpi
     * gives about 2.5714285, written as "2.57142854362".
     */
    public void writeScreenRatioPrefs4362() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_4362.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"4362");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds a January-first date string 700 years before the current calendar year and writes it,
     * followed by 700, to the file named birth. If the formatted year is Y, the text is the number
     * Y minus 700 followed by "-01-01700".
     */
    public void writeBirthYearOffset700() {
        // The formatter produces the current year in the default time zone, and Integer.valueOf
        // parses it so that the offset is subtracted arithmetically rather than appended as text.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 700);
        String birth = year + "-" + "01" + "-" + "01";
        // This is a relative path, so it resolves against the process's current working directory.
        // Every birth-year method uses this same file, so whichever runs last determines its
        // content.
        File p = new File("birth");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"700");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Follows the same version split as the other process-name writers; only the pre-P branch
     * writes, here to pid_5714.txt with suffix 5714.
     */
    public void writeProcessNamePid5714() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            // The nested try blocks keep read failures and write failures apart, and each kind is
            // logged by its own catch.
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_5714.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"5714");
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
     * Writes the width in inches with suffix 1558 to prefs_1558.pf; a width of 2.25 inches becomes
     * "2.251558".
     */
    public void writeScreenRatioPrefs1558() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_1558.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"1558");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On releases before P, writes the procfs process name plus 3165 to pid_3165.txt; from P
     * onward, nothing is written.
     */
    public void writeProcessNamePid3165() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_3165.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"3165");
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
     * Subtracts 9543 from the current year. Any year below 9543 gives a negative number, so the
     * written text begins with a minus sign, followed by "-01-01" and the suffix 9543.
     */
    public void writeBirthYearOffset9543() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9543);
        String birth = year + "-" + "01" + "-" + "01";
        File p = new File("birth");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"9543");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On releases before P, writes the process name plus 2835 to pid_2835.txt when that file
     * exists.
     */
    public void writeProcessNamePid2835() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_2835.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"2835");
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
     * Writes a fixed duration built only from constants, with hour, minute and second labels, plus
     * suffix 6850; no clock is read. The result is "1小时54分10秒6850", written to birth_6850 in the
     * working directory.
     */
    public void writeUptimeBirth6850() {
        // The leading empty string makes every + a string concatenation, so the numbers appear as
        // digits rather than being added together.
        String birth = "" + 1 + "小时" + 54 + "分" + 10 + "秒";
        File p = new File("birth_6850");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"6850");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On releases before P, writes the process name plus 8937 to pid_8937.txt.
     */
    public void writeProcessNamePid8937() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_8937.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"8937");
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
     * Writes the year Y minus 3683 as a January-first string with suffix 3683, overwriting
     * whatever the other birth-year methods left in the shared birth file.
     */
    public void writeBirthYearOffset3683() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3683);
        String birth = year + "-" + "01" + "-" + "01";
        File p = new File("birth");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"3683");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On releases before P, writes the process name plus 2788 to pid_2788.txt when that file
     * exists.
     */
    public void writeProcessNamePid2788() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_2788.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"2788");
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
     * On releases before P, writes the process name plus 3757 to pid_3757.txt.
     */
    public void writeProcessNamePid3757() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_3757.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"3757");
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
     * On releases before P, writes the process name plus 4190 to pid_4190.txt.
     */
    public void writeProcessNamePid4190() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_4190.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"4190");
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
     * On releases before P, writes the process name plus 3931 to pid_3931.txt.
     */
    public void writeProcessNamePid3931() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File p = new File("/sdcard/pid_3931.txt");
                if (p.exists()) {
                    try {
                        FileWriter w = new FileWriter(p);
                        w.append(processName+"3931");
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
     * Writes the constant "1小时49分25秒" plus 6565 to birth_6565, but only if that file already
     * exists.
     */
    public void writeUptimeBirth6565() {
        String birth = "" + 1 + "小时" + 49 + "分" + 25 + "秒";
        File p = new File("birth_6565");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(birth+"6565");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches with suffix 3175 to prefs_3175.pf; 2.5 inches becomes "2.53175".
     */
    public void writeScreenRatioPrefs3175() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_3175.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"3175");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches with suffix 6443 to prefs_6443.pf; 3.0 inches prints as
     * "3.06443", because a float always shows at least one decimal digit.
     */
    public void writeScreenRatioPrefs6443() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File p = new File("/sdcard/prefs_6443.pf");
        if (p.exists()) {
            try {
                FileWriter w = new FileWriter(p);
                w.append(ratio+"6443");
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Lifecycle entry point. None of the write methods are called from here, so creating the
     * activity writes no files.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call before any other setup.
        super.onCreate(savedInstanceState);
        // Inflates the layout whose resource id is LayoutIds.activityNew111.
        setContentView(LayoutIds.activityNew111);

    }
}
