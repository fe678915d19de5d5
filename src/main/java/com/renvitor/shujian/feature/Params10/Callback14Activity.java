/*
 * Defines a second Activity that only sets its layout when created and carries a set of standalone
 * writer methods. Each method forms one text value and writes it to a file that must already
 * exist, or else does nothing. The texts are a fixed time label, a year offset ending in "-01-01",
 * screen width in inches, or the process name. They go to relative birth files, the shared file
 * "birth", /sdcard/prefs_N.pf, or /sdcard/pid_N.txt. The methods share no fields, need no call
 * order, and print any IOException instead of propagating it.
 */
package com.renvitor.shujian.feature.Params10;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Callback14Activity extends Activity {

    /**
     * Writes the fixed label "31分16秒" with suffix 1876 to the relative file birth_1876.
     */
    public void writeBirthUptime1876() {
        String desc = (31) + ("分") + (16) + ("秒");

        String file = "birth_1876";
        // The result is "31分16秒1876"; an int after a String concatenates rather than adds.
        String s = desc + 1876;
        // Relative, so the location depends on the process working directory.
        File file1 = new File(file);
        // No file is created; if birth_1876 is missing the method simply returns.
        if (file1.exists()) {
            try {
                // The one-argument FileWriter constructor starts the file from empty, replacing
                // what was there.
                new FileWriter(file1).append(s).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Obtains the process name; only below API 28 does it then write it with suffix 6750 to
     * /sdcard/pid_6750.txt if that file exists.
     */
    public void writeProcessCmdlinePid6750() {
        String file = "pid_6750.txt";
        String processName;
        // The API 28 method reads the name directly, and that branch writes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            java.io.BufferedReader cmdlineReader = null;
            try {
                // Older releases read /proc/<pid>/cmdline for the current pid instead.
                cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                // If cmdline is empty, readLine gives null and the written text becomes
                // "null6750".
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String is = processName + 6750;
                // The file name is joined onto /sdcard/ only after the name is read.
                File file1 = new File("/sdcard/" + file);
                if (file1.exists()) {
                    try {
                        new FileWriter(file1).append(is).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // An error opening or reading cmdline lands here and skips the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8222 from the parsed "yyyy" value, adds "-01-01", then appends 8222 and writes to
     * "birth".
     */
    public void writeBirthYear8222() {
        String desc1 = "";
        // Integer.valueOf turns the formatted year text into a number before subtraction; a value
        // of 9000 gives 778.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8222;
        desc1 += year;
        desc1 += "-01-01";

        // Shared with every writeBirthYear method, so each call overwrites the previous one's
        // text.
        String file = "birth";
        // With 778 the text is "778-01-018222".
        String ts = desc1 + 8222;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(ts).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Estimates screen width in inches and writes it with suffix "2755" to /sdcard/prefs_2755.pf
     * when the file exists.
     */
    public void writeDisplayPrefs2755() {
        String global = "prefs_2755.pf";
        // System display metrics ignore any per-activity configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float w = dm.widthPixels;
        // Inches equal pixels over xdpi; 720 px at 320 xdpi gives 2.25.
        float h = w / dm.xdpi;
        // Concatenation yields "2.252755" for that example.
        String s1 = h + "2755";
        File file = new File("/sdcard/" + global);
        if (file.exists()) {
            try {
                new FileWriter(file).append(s1).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer subtracting 1070; a value of 5000 writes "3930-01-011070".
     */
    public void writeBirthYear1070() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1070;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String s2 = desc1 + 1070;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s2).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer subtracting 4154 into the shared "birth" file.
     */
    public void writeBirthYear4154() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4154;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String s3 = desc1 + 4154;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s3).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer with suffix "5037" into /sdcard/prefs_5037.pf.
     */
    public void writeDisplayPrefs5037() {
        String global = "prefs_5037.pf";
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float w = dm.widthPixels;
        float h = w / dm.xdpi;
        String s4 = h + "5037";
        File file = new File("/sdcard/" + global);
        if (file.exists()) {
            try {
                new FileWriter(file).append(s4).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Label "2小时43分8秒" with suffix 9788 into birth_9788.
     */
    public void writeBirthUptime9788() {
        String desc = (2) + ("小时") + (43) + ("分") + (8) + ("秒");

        String file = "birth_9788";
        String str2 = desc + 9788;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(str2).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer with suffix "9160"; 2.5 inches gives "2.59160".
     */
    public void writeDisplayPrefs9160() {
        String global = "prefs_9160.pf";
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float w = dm.widthPixels;
        float h = w / dm.xdpi;
        String s5 = h + "9160";
        File file = new File("/sdcard/" + global);
        if (file.exists()) {
            try {
                new FileWriter(file).append(s5).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer subtracting 944; a value of 5000 gives "4056-01-01944".
     */
    public void writeBirthYear944() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 944;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String str3 = desc1 + 944;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(str3).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_2405.txt, active only below API 28.
     */
    public void writeProcessCmdlinePid2405() {
        String file = "pid_2405.txt";
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            java.io.BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String s6 = processName + 2405;
                File file1 = new File("/sdcard/" + file);
                if (file1.exists()) {
                    try {
                        new FileWriter(file1).append(s6).close();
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
     * Year-offset writer subtracting 9971; a year value below 9971 produces a leading minus sign.
     */
    public void writeBirthYear9971() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9971;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String s7 = desc1 + 9971;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s7).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer subtracting 6337 into "birth".
     */
    public void writeBirthYear6337() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6337;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String s8 = desc1 + 6337;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s8).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer subtracting 809; a value of 5000 writes "4191-01-01809".
     */
    public void writeBirthYear809() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 809;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String s9 = desc1 + 809;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s9).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer subtracting 6236 into "birth".
     */
    public void writeBirthYear6236() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6236;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String str = desc1 + 6236;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer with suffix "901" into /sdcard/prefs_901.pf.
     */
    public void writeDisplayPrefs901() {
        String global = "prefs_901.pf";
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float w = dm.widthPixels;
        float h = w / dm.xdpi;
        String i = h + "901";
        File file = new File("/sdcard/" + global);
        if (file.exists()) {
            try {
                new FileWriter(file).append(i).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer subtracting 231; like the others it replaces whatever "birth" held.
     */
    public void writeBirthYear231() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 231;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String s3 = desc1 + 231;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s3).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_3240.txt; on API 28 and up it stops after reading the
     * name.
     */
    public void writeProcessCmdlinePid3240() {
        String file = "pid_3240.txt";
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            java.io.BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String s8 = processName + 3240;
                File file1 = new File("/sdcard/" + file);
                if (file1.exists()) {
                    try {
                        new FileWriter(file1).append(s8).close();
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
     * Process-name writer for /sdcard/pid_2363.txt, same procfs fallback as
     * writeProcessCmdlinePid6750.
     */
    public void writeProcessCmdlinePid2363() {
        String file = "pid_2363.txt";
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            java.io.BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String s7 = processName + 2363;
                File file1 = new File("/sdcard/" + file);
                if (file1.exists()) {
                    try {
                        new FileWriter(file1).append(s7).close();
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
     * Screen-width writer with suffix "4079" into /sdcard/prefs_4079.pf.
     */
    public void writeDisplayPrefs4079() {
        String global = "prefs_4079.pf";
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float w = dm.widthPixels;
        float h = w / dm.xdpi;
        String is = h + "4079";
        File file = new File("/sdcard/" + global);
        if (file.exists()) {
            try {
                new FileWriter(file).append(is).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires this superclass call before any other setup.
        super.onCreate(savedInstanceState);

        // Only the layout is set; no writer method runs during creation.
        setContentView(LayoutIds.activityCallback14);
    }
}
