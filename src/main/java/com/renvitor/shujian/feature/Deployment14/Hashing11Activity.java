/*
 * Holds a set of independent, public, parameterless methods that each build a short text value and
 * write it into a fixed file, but only when that file already exists; none of them create files.
 * The values come from four sources: literal duration strings, the current year minus a constant,
 * the display width in inches, and the current process name. The methods share no fields and need
 * no particular order. The activity's own lifecycle only inflates its layout in onCreate and calls
 * none of these methods.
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

public class Hashing11Activity extends Activity {

    /**
     * Writes the fixed text from the next line into the relative file birth_545, which resolves
     * against the process working directory.
     */
    public void writeMinSecDurationToBirthFile() {
        // Plain string concatenation with the int operands turned to decimal text, giving
        // "9分5秒545"; the leading empty string forces string context from the first operand.
        String str = "" + 9 + "分" + 5 + "秒" + "545";
        File file = new File("birth_545");
        // The existence check means a missing file is skipped silently, with no file created and
        // no error.
        if (file.exists()) {
            try {
                // FileWriter(File) without an append flag opens the file for overwriting;
                // Writer.append writes to that stream. Any open or write failure lands in the
                // catch below.
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                // Failures are only printed; the method returns normally and the caller is not
                // told whether anything was written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches, followed by a constant suffix, into /sdcard/prefs_6322.pf
     * when that file exists.
     */
    public void writeScreenWidthRatioToPrefs() {
        // Resources.getSystem() gives the system-wide display metrics, so this works without the
        // activity's own resources being set up.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Width in pixels divided by horizontal dots per inch gives the physical width in inches;
        // 1.0f forces float division. For example, 1080 px at 420 dpi gives about 2.5714.
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6322.pf");
        if (file.exists()) {
            try {
                // Float-plus-string concatenation, so 2.5714 becomes "2.5714" followed by "6322",
                // with no separator.
                new FileWriter(file).append(ratio + "6322").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeMinSecDurationToBirthFile, with the text "9分24秒564" and the target file
     * birth_564.
     */
    public void writeMinSecDurationToBirthFileB() {
        String str = "" + 9 + "分" + 24 + "秒" + "564";
        File file = new File("birth_564");
        if (file.exists()) {
            try {
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes a year by subtracting 5195 from the current year and writes "<year>-01-01" plus
     * "5195" into the relative file birth.
     */
    public void writeBirthYearStartD() {
        // The year is formatted to text, parsed back to an int and reduced by 5195. Because the
        // offset is larger than the current year, the result is negative and the string starts
        // with a minus sign.
        String birth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5195);
        // Appends a fixed month and day, so year Y gives "(Y-5195)-01-01".
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                // The offset is appended again as a suffix, directly after the day digits.
                new FileWriter(file).append(birth + "5195").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYearStartD with offset 438, giving a positive year and the suffix
     * "438", written into the same birth file.
     */
    public void writeBirthYearStartE() {
        String birth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 438);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth + "438").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the current process name. Only the pre-API-28 path writes it, plus the suffix
     * "5916", into /sdcard/pid_5916.txt when that file exists.
     */
    public void writeProcessCmdlineToPidFile() {
        String processName = "";
        // VERSION_CODES.P is API 28, the first level where Application.getProcessName() is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Reads the kernel's per-process command line; for pid 1234 the path is
                // "/proc/1234/cmdline".
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the first line is read. A missing or unreadable proc entry throws here and
                // skips straight to the outer catch, so nothing is written.
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5916.txt");
                // The inner try separates write failures from read failures; both are only
                // printed.
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "5916").close();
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
     * Same as writeProcessCmdlineToPidFile, with the target /sdcard/pid_5140.txt and the suffix
     * "5140".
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
                File file = new File("/sdcard/pid_5140.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "5140").close();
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
     * Birth-year variant with offset 6655. The year comes out negative and is written with the
     * suffix "6655" into the relative file birth.
     */
    public void writeBirthYearStartF() {
        String birth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6655);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth + "6655").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant with the target /sdcard/pid_3228.txt and the suffix "3228"; it writes
     * only below API 28.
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
                File file = new File("/sdcard/pid_3228.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "3228").close();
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
     * Screen-width variant writing the inch width plus "5823" into /sdcard/prefs_5823.pf.
     */
    public void writeScreenWidthRatioToPrefsD() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5823.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "5823").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant with the target /sdcard/pid_7479.txt and the suffix "7479".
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
                File file = new File("/sdcard/pid_7479.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "7479").close();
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
     * Process-name variant with the target /sdcard/pid_1177.txt and the suffix "1177".
     */
    public void writeProcessCmdlineToPidFileE() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1177.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "1177").close();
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
     * Screen-width variant writing the inch width plus "8216" into /sdcard/prefs_8216.pf.
     */
    public void writeScreenWidthRatioToPrefsB() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8216.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "8216").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset 1060, giving a positive year, written with the suffix "1060"
     * into the relative file birth.
     */
    public void writeBirthYearStart() {
        String birth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1060);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth + "1060").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "7分2秒422" into birth_422 when that file exists.
     */
    public void writeShortDurationToBirthFile() {
        String str = "" + 7 + "分" + 2 + "秒" + "422";
        File file = new File("birth_422");
        if (file.exists()) {
            try {
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing the inch width plus "1875" into /sdcard/prefs_1875.pf.
     */
    public void writeScreenWidthRatioToPrefsC() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = 1.0f * dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1875.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "1875").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset 4207. The year is negative and the suffix is "4207".
     */
    public void writeBirthYearStartB() {
        String birth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4207);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth + "4207").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes an hour, minute and second text, "2小时15分43秒8143", into birth_8143; the literal ends
     * with the same digits as the file name.
     */
    public void writeHoursDurationToBirthFile() {
        String str = "" + 2 + "小时" + 15 + "分" + 43 + "秒" + "8143";
        File file = new File("birth_8143");
        if (file.exists()) {
            try {
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "57分51秒3471" into birth_3471 when that file exists.
     */
    public void writeLongDurationToBirthFile() {
        String str = "" + 57 + "分" + 51 + "秒" + "3471";
        File file = new File("birth_3471");
        if (file.exists()) {
            try {
                new FileWriter(file).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset 3230, written with the suffix "3230" into the relative file
     * birth.
     */
    public void writeBirthYearStartC() {
        String birth = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3230);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth + "3230").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the superclass first, as Activity requires, then inflates the layout. None of the
     * writer methods run during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityHashing11);
    }

}
