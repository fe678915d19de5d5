/*
 * Collects display, process and time-derived strings and writes each one, followed by the digits
 * from its method name, into a file that must already exist. The methods are independent: each
 * opens its own reader or writer, keeps no fields, and can be called in any order or not at all.
 * The pid methods read /proc only below API 28, the display methods use system display metrics,
 * the uptime methods write fixed hour/minute/second text, and the birth-year methods subtract a
 * constant from the formatted current year. Every IOException is caught and printed, and onCreate
 * only sets the layout.
 */
package com.renvitor.shujian.feature.Args16;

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

public class Transaction8Activity extends Activity {
    /**
     * On devices below API 28 it copies the first line of /proc/<pid>/cmdline for this process,
     * followed by "2894", into /sdcard/pid_2894.txt if that file exists. On newer devices it only
     * calls Application.getProcessName().
     */
    public void savePidCmdline2894() {
        // Build.VERSION_CODES.P is API level 28, the level at which Application.getProcessName()
        // was added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The path is built from the live pid, so pid 12345 reads /proc/12345/cmdline.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Arguments in cmdline are NUL-separated with no trailing newline, so readLine()
                // normally returns the whole content as one string. It returns null only for an
                // empty file, which makes the written text start with "null".
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2894.txt");
                // The existence check means the method never creates the output file; if the file
                // is missing, nothing is written.
                if (file.exists()) {
                    try {
                        // Constructing FileWriter this way truncates the file to zero length
                        // before the append.
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "2894");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches a failure to open or read /proc; in that case the output file is never
                // touched.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the display width in inches as widthPixels / xdpi and writes it with the suffix
     * "1637" to /sdcard/prefs_1637.pf when that file exists.
     */
    public void saveDisplayRatio1637() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Int divided by float yields a float, so a 720 px wide screen at 320.0 xdpi gives 2.25,
        // written as "2.251637".
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1637.pf");
        // A missing file is a silent no-op, and an exception from opening the writer is only
        // printed.
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "1637");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as savePidCmdline2894, with the target pid_7910.txt and the suffix "7910".
     */
    public void savePidCmdline7910() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7910.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "7910");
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
     * Writes a "year-01-01" string followed by "3877" into the relative file "birth", where the
     * year is the current calendar year minus 3877.
     */
    public void saveBirthYear3877() {
        // SimpleDateFormat uses the default locale and time zone, and "yyyy" is the calendar year.
        // Integer.valueOf parses the text back to a number before the subtraction, so a formatted
        // year of 4000 gives 123.
        String birth = (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3877) + "";
        // The result is not zero-padded, so 123 becomes "123-01-01" and the written text is
        // "123-01-013877".
        birth += "-01-01";
        // All saveBirthYear methods share this file, and each call truncates it, so only the
        // latest write remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "3877");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Another /proc cmdline copy, to pid_456.txt with the suffix "456".
     */
    public void savePidCmdline456() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_456.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "456");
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
     * Another /proc cmdline copy, to pid_2735.txt with the suffix "2735".
     */
    public void savePidCmdline2735() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2735.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "2735");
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
     * Same as saveBirthYear3877, but it subtracts 9764 and appends "9764". For a formatted year of
     * 1000 the result is negative, giving "-8764-01-019764".
     */
    public void saveBirthYear9764() {
        String birth = (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9764) + "";
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "9764");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8690 and appends "8690", overwriting whatever another saveBirthYear call left in
     * "birth".
     */
    public void saveBirthYear8690() {
        String birth = (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8690) + "";
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "8690");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches with the suffix "1418" to prefs_1418.pf. The value depends only
     * on the default display, not on this activity's window.
     */
    public void saveDisplayRatio1418() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1418.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "1418");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * /proc cmdline copy to pid_681.txt with the suffix "681".
     */
    public void savePidCmdline681() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_681.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "681");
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
     * Writes the constant text "2小时35分10秒" plus "9310" into birth_9310 when it exists; nothing is
     * measured.
     */
    public void saveUptimeDuration9310() {
        // Because 2 + "小时" is an int plus a String, every + after it is string concatenation, so
        // 35 and 10 are appended as text rather than summed.
        String duration = 2 + "小时" + 35 + "分" + 10 + "秒";
        // A relative File resolves against the process's working directory, which is a different
        // place from the absolute /sdcard paths used by the other methods.
        File file = new File("birth_9310");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(duration + "9310");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches, written with the suffix "9779" to prefs_9779.pf.
     */
    public void saveDisplayRatio9779() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9779.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "9779");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * /proc cmdline copy to pid_6974.txt with the suffix "6974".
     */
    public void savePidCmdline6974() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6974.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "6974");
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
     * Writes "1小时11分21秒" followed by "4281" into birth_4281 when it exists.
     */
    public void saveUptimeDuration4281() {
        String duration = 1 + "小时" + 11 + "分" + 21 + "秒";
        File file = new File("birth_4281");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(duration + "4281");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * /proc cmdline copy to pid_4486.txt with the suffix "4486".
     */
    public void savePidCmdline4486() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4486.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "4486");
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
     * Width in inches, written with the suffix "4178" to prefs_4178.pf.
     */
    public void saveDisplayRatio4178() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4178.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "4178");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8150 from the formatted year and appends "8150" in the shared birth file.
     */
    public void saveBirthYear8150() {
        String birth = (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8150) + "";
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "8150");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4031, so a formatted year of 4000 gives -31, written as "-31-01-014031".
     */
    public void saveBirthYear4031() {
        String birth = (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4031) + "";
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "4031");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches, written with the suffix "5071" to prefs_5071.pf.
     */
    public void saveDisplayRatio5071() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5071.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "5071");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7838 and appends "7838" in the shared birth file.
     */
    public void saveBirthYear7838() {
        String birth = (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7838) + "";
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "7838");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first; Activity throws SuperNotCalledException when
        // onCreate skips it.
        super.onCreate(savedInstanceState);
        // Sets the layout referenced by LayoutIds.sll; none of the save methods run as part of
        // creation.
        setContentView(LayoutIds.sll);
    }
}
