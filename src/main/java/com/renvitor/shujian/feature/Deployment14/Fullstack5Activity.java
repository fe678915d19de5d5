/*
 * Provides an activity that only inflates one layout, along with public helpers that each compute
 * one string and write it into a file, but only when that file already exists. The helpers come in
 * four shapes: the process command line goes to /sdcard/pid_N.txt, the screen width in inches goes
 * to /sdcard/prefs_N.pf, a fixed hour-minute-second label goes to a relative birth_N file, and a
 * year offset turned into a date goes to the relative file birth. Each helper tags its output with
 * its own number and needs no call order, except that all the year helpers share one birth file.
 * I/O failures are printed and swallowed.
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

/**
 * Declares no fields, so the helpers share nothing through the instance; the only thing they have
 * in common is the file system.
 */
public class Fullstack5Activity extends Activity {

    /**
     * Below API 28, reads this process's /proc cmdline and writes it, followed by 7264, into
     * /sdcard/pid_7264.txt. Because of the existence check, a missing file is never created; the
     * method then returns without writing anything.
     */
    public void savePidFile7264() {
        // From API 28 on, the name comes from Application.getProcessName() and the returned value
        // is dropped, so on those releases this method touches no file at all.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 7264;
                // myPid selects this process's own directory under /proc.
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine splits only on line breaks, and cmdline normally holds NUL-separated
                // fields with no newline, so the whole content, NULs included, arrives as one
                // string. An empty cmdline gives null, and the write below then produces the text
                // null7264.
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        // A FileWriter opened without the append flag truncates the file first, so
                        // append writes onto an emptied file, not after its old contents. For
                        // example, cmdline text app gives app7264.
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                // Catches failures while opening or reading the /proc entry; the trace is printed
                // and the method returns normally, so a caller cannot tell whether anything was
                // written.
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Writes the physical screen width in inches, followed by 7311, into /sdcard/prefs_7311.pf,
     * only if that file already exists.
     */
    public void saveDisplayPrefs7311() {
        // Resources.getSystem() supplies the system-wide metrics, not those of this activity's own
        // resources. widthPixels is an int and xdpi a float, so the division runs in float and
        // keeps the fraction: 1080 pixels at 400 dpi give 2.7.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_7311.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    // The float is turned into text before the suffix is joined, so 2.7 is written
                    // as 2.77311, with no separator between the two parts.
                    writer.append(widthInches + "7311");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Follows the same steps as the 7264 helper with suffix 9430: it runs only below API 28 and
     * only into an existing /sdcard/pid_9430.txt.
     */
    public void savePidFile9430() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 9430;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        // If the file exists but cannot be opened for writing, this constructor
                        // throws and the inner handler prints the error; the outer handler only
                        // sees errors from the /proc read.
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Variant with suffix 2117 and target /sdcard/pid_2117.txt; on API 28 and above it writes
     * nothing.
     */
    public void savePidFile2117() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 2117;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches plus 426 into an existing /sdcard/prefs_426.pf. Float division
     * does not throw: an xdpi of 0 yields Infinity, and the text Infinity426 would be written
     * instead of an error.
     */
    public void saveDisplayPrefs426() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_426.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "426");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Builds a constant label from literals with the Chinese hour, minute and second markers,
     * 1小时39分22秒5962, and writes it into the file birth_5962 when that file exists. Joining the
     * leading int to a String makes the whole expression a string concatenation, so no arithmetic
     * happens.
     */
    public void saveBirthDuration5962() {
        String birth = 1 + "小时" + 39 + "分" + 22 + "秒" + 5962;
        File file = new File("birth" + "_" + 5962);
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(birth);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Works like the 5962 helper but has no hour part and writes 36分37秒2197. The path has no
     * directory, so birth_2197 is resolved against the working directory of the process.
     */
    public void saveBirthDuration2197() {
        String birth = 36 + "分" + 37 + "秒" + 2197;
        File file = new File("birth" + "_" + 2197);
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(birth);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Suffix 2069 variant writing to /sdcard/pid_2069.txt, under the same API and existence
     * conditions.
     */
    public void savePidFile2069() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 2069;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Suffix 8759 variant; the outer and inner handlers report reader errors and writer errors
     * separately.
     */
    public void savePidFile8759() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 8759;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Formats the current date as a year, subtracts 3578, and writes a first-of-January date built
     * from the difference, followed by 3578, into the relative file birth. For a formatted year of
     * 4000 the difference is 422 and the text is 422-01-013578; a smaller year gives a negative
     * start such as -500-01-013578.
     */
    public void saveBirthYear3578() {
        int gyear = 3578;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        // This parse sits outside the try block, so a NumberFormatException from Integer.valueOf
        // would propagate to the caller instead of being printed.
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        // All the year helpers write this same relative birth file, and each writer truncates it,
        // so when several run, the last one alone sets the contents.
        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 3578);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Year helper with offset and suffix 9493; it uses the same birth file and truncation as the
     * 3578 helper.
     */
    public void saveBirthYear9493() {
        int gyear = 9493;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 9493);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Offset and suffix 3948; otherwise identical to the 3578 helper.
     */
    public void saveBirthYear3948() {
        int gyear = 3948;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 3948);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Width helper writing to /sdcard/prefs_6423.pf with suffix 6423; it does nothing when that
     * file is absent.
     */
    public void saveDisplayPrefs6423() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_6423.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "6423");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Process-name helper with suffix 5751; it writes nothing on API 28 and above.
     */
    public void savePidFile5751() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 5751;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Offset and suffix 8160; a formatted year of 4000 gives 4000 - 8160 = -4160, written as
     * -4160-01-018160.
     */
    public void saveBirthYear8160() {
        int gyear = 8160;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 8160);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Width helper for /sdcard/prefs_6159.pf, suffix 6159.
     */
    public void saveDisplayPrefs6159() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_6159.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "6159");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Width helper for /sdcard/prefs_8909.pf, suffix 8909.
     */
    public void saveDisplayPrefs8909() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_8909.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "8909");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Process-name helper for /sdcard/pid_1218.txt, suffix 1218.
     */
    public void savePidFile1218() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 1218;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Width helper for /sdcard/prefs_8724.pf, suffix 8724.
     */
    public void saveDisplayPrefs8724() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_8724.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "8724");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Process-name helper for /sdcard/pid_2182.txt, suffix 2182.
     */
    public void savePidFile2182() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 2182;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Calls the superclass first, as Activity subclasses must, then inflates LayoutIds.sea; none
     * of the helpers above is called during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sea);
    }
}
