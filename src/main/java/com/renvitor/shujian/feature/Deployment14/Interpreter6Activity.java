/*
 * Groups standalone methods that each write one derived value into a fixed, already existing file
 * and otherwise do nothing. The values are literal duration texts, the current year minus a
 * constant, the screen width in inches computed from system display metrics, and the process name
 * read from /proc on devices below API 28. Each method builds its own value, checks file
 * existence, then writes, printing and swallowing any IOException. The methods share no state, so
 * any subset can be called in any order, and onCreate only sets the layout.
 */
package com.renvitor.shujian.feature.Deployment14;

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

public class Interpreter6Activity extends Activity {

    /**
     * Gets the process name. Below API 28 it reads /proc/<pid>/cmdline and writes the name plus
     * "4498" into /sdcard/pid_4498.txt when that file exists.
     */
    public void writeProcessCmdlineToPidFile() {
        String processName = "";
        // API 28 and up takes the name from Application.getProcessName(). That branch performs no
        // file write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // For pid 1234 this opens "/proc/1234/cmdline". An open failure is an IOException
                // handled by the outer catch, which skips the write.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the first line is taken as the name.
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_4498.txt");
                // Nothing is created when the file is missing; the method just returns.
                if (file.exists()) {
                    try {
                        // FileWriter(File) opens the file for overwriting. The name and suffix are
                        // joined with no separator, for example a name followed directly by
                        // "4498".
                        new FileWriter(file).append(processName + "4498").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Read failures are printed and swallowed, so callers never see an exception.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessCmdlineToPidFile, with the target /sdcard/pid_1934.txt and the suffix
     * "1934".
     */
    public void writeProcessCmdlineToPidFileB() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1934.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "1934").close();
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
     * Process-name variant with the target /sdcard/pid_8574.txt and the suffix "8574".
     */
    public void writeProcessCmdlineToPidFileC() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8574.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "8574").close();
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
     * Writes the screen width in inches plus "4900" into /sdcard/prefs_4900.pf if present.
     */
    public void writeScreenWidthRatioToPrefsE() {
        // System display metrics are used, independent of this activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels divided by xdpi gives inches, with 1.0f forcing float division; 720 px at
        // 320 dpi gives 2.25.
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4900.pf");
        if (file.exists()) {
            try {
                // String concatenation, so 2.25 becomes "2.254900".
                new FileWriter(file).append(ratio + "4900").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时13分45秒4425" into the relative file birth_4425 when it exists; the int literals
     * are concatenated as decimal text.
     */
    public void writeHoursDurationToBirthFile() {
        String str = "" + 1 + "小时" + 13 + "分" + 45 + "秒" + "4425";
        File file = new File("birth_4425");
        if (file.exists()) {
            try {
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "29分3秒1743" into birth_1743.
     */
    public void writeShortDurationToBirthFile() {
        String str = "" + 29 + "分" + 3 + "秒" + "1743";
        File file = new File("birth_1743");
        if (file.exists()) {
            try {
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing the inch width plus "8304" into /sdcard/prefs_8304.pf.
     */
    public void writeScreenWidthRatioToPrefsF() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8304.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "8304").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant with the target /sdcard/pid_3128.txt and the suffix "3128".
     */
    public void writeProcessCmdlineToPidFileD() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3128.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "3128").close();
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
     * Writes "2小时35分18秒9318" into birth_9318.
     */
    public void writeHoursDurationToBirthFileB() {
        String str = "" + 2 + "小时" + 35 + "分" + 18 + "秒" + "9318";
        File file = new File("birth_9318");
        if (file.exists()) {
            try {
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing the inch width plus "3871" into /sdcard/prefs_3871.pf.
     */
    public void writeScreenWidthRatioToPrefsG() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3871.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "3871").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "37分21秒2241" into birth_2241.
     */
    public void writeShortDurationToBirthFileB() {
        String str = "" + 37 + "分" + 21 + "秒" + "2241";
        File file = new File("birth_2241");
        if (file.exists()) {
            try {
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing the inch width plus "2083" into /sdcard/prefs_2083.pf.
     */
    public void writeScreenWidthRatioToPrefsH() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2083.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "2083").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 1076 from the current year and writes "<year>-01-01" followed by "1076" into the
     * relative file birth, but only if it exists.
     */
    public void writeBirthYearStart() {
        // The year is formatted with SimpleDateFormat, parsed back with Integer.valueOf and then
        // reduced. A year Y gives Y-1076.
        String birth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1076);
        // A fixed month and day are added, so the value reads like an ISO date before the suffix
        // digits.
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                // The suffix follows the day with no separator, producing "...-01-011076".
                new FileWriter(file).append(birth + "1076").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset 6220. The offset exceeds the current year, so the year text
     * starts with a minus sign.
     */
    public void writeBirthYearStartB() {
        String birth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6220);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth + "6220").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset 8644, also producing a negative year, with the suffix "8644".
     */
    public void writeBirthYearStartC() {
        String birth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8644);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth + "8644").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing the inch width plus "2399" into /sdcard/prefs_2399.pf.
     */
    public void writeScreenWidthRatioToPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2399.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "2399").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing the inch width plus "9979" into /sdcard/prefs_9979.pf.
     */
    public void writeScreenWidthRatioToPrefsB() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9979.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "9979").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing the inch width plus "5987" into /sdcard/prefs_5987.pf.
     */
    public void writeScreenWidthRatioToPrefsC() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5987.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "5987").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the hour, minute and second text "2小时13分19秒7999" into birth_7999.
     */
    public void writeLongDurationToBirthFile() {
        String str = "" + 2 + "小时" + 13 + "分" + 19 + "秒" + "7999";
        File file = new File("birth_7999");
        if (file.exists()) {
            try {
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant with a three-digit suffix, writing the inch width plus "179" into
     * /sdcard/prefs_179.pf.
     */
    public void writeScreenWidthRatioToPrefsD() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_179.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "179").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Standard creation: the superclass call comes before setContentView, and the layout id comes
     * from LayoutIds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityInterpreter6);
    }

}
