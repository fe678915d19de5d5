/*
 * Holds an activity that only sets its layout in onCreate, together with public helpers that each
 * compute a value, turn it into text with a numeric suffix, and give it to a FileWriter for a path
 * that must already exist. The values are the screen width in inches, a year offset from the
 * current year, the process name, and fixed time spans. Each helper stands alone with no fields.
 * The birth-year helpers all share the relative file birth, so running several leaves only the
 * last text.
 */
package com.renvitor.shujian.feature.Logging7;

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
 * Nothing here depends on call order. Each helper opens its own writer, and a failure is printed
 * and swallowed inside that helper.
 */
public class Client9Activity extends Activity {

    /**
     * Divides the int widthPixels by the float xdpi from the system display metrics, for example
     * 1440 / 560.0 ≈ 2.5714, then appends that float followed by 3995.
     */
    public void saveDensityPrefs3995() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float min = metrics.widthPixels / metrics.xdpi;
        // An absolute path under /sdcard. It is written only when it already exists, because
        // FileWriter on its own would create it.
        File file = new File("/sdcard/prefs_3995.pf");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The float prints in Java's shortest round-trip form, so the suffix follows
                // straight after the decimal digits with no separator.
                fw.append(min + "3995");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same width computation for prefs_9398.pf with the suffix 9398.
     */
    public void saveDensityPrefs9398() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float min = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_9398.pf");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(min + "9398");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The current year formatted as yyyy is parsed to an int and reduced by 6713, then -01-01 is
     * added. For a year Y below 6713 the text starts with a minus sign.
     */
    public void saveBirthYearOffset6713() {
        String format = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6713);
        String birth = format + "-01-01";
        // The shared relative birth file is truncated by every birth-year helper, so this one
        // replaces what saveBirthYearOffset7052 or saveBirthYearOffset5414 left there.
        File file = new File("birth");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "6713");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fetches the process name via Application.getProcessName on API 28 and later, which writes
     * nothing. Older releases read /proc/<pid>/cmdline and write name plus 5094 to an existing
     * pid_5094.txt.
     */
    public void saveProcessName5094() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the first line of cmdline is kept. An empty file gives null, and the
                // appended text then reads null5094.
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_5094.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "5094");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches a failure to open or read the proc file, so the write step never runs in
                // that case.
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7052 from the parsed current year. It writes to the same birth file as the other
     * year helpers.
     */
    public void saveBirthYearOffset7052() {
        String format = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7052);
        String birth = format + "-01-01";
        File file = new File("birth");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "7052");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Process-name helper for pid_1991.txt with the suffix 1991. Before API 28 an existing file is
     * truncated and gets the new text.
     */
    public void saveProcessName1991() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_1991.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "1991");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches helper for prefs_8980.pf. A zero xdpi would give Infinity rather than
     * throwing.
     */
    public void saveDensityPrefs8980() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float min = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_8980.pf");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(min + "8980");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Process-name helper for pid_3918.txt with the suffix 3918.
     */
    public void saveProcessName3918() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_3918.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "3918");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name helper for pid_5968.txt. Two separate catches keep a writer failure apart from
     * a read failure.
     */
    public void saveProcessName5968() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_5968.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "5968");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name helper for pid_86.txt. A name such as app gives app86, since the suffix has no
     * separator.
     */
    public void saveProcessName86() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_86.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "86");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches helper for prefs_1609.pf with the suffix 1609.
     */
    public void saveDensityPrefs1609() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float min = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_1609.pf");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(min + "1609");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A single-unit span: 38 + "秒" gives 38秒, and with the suffix the text is 38秒38.
     */
    public void saveBirthSecOnly38() {
        String format = 38 + "秒";
        // A relative path, resolved against the process working directory.
        File file = new File("birth_38");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "38");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Process-name helper for pid_2969.txt with the suffix 2969.
     */
    public void saveProcessName2969() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_2969.txt");
                
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "2969");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 2 + "小时" + 11 + "分" + 16 + "秒" gives 2小时11分16秒, then 7876 is appended.
     */
    public void saveBirthSpanHourMinSec7876() {
        String format = 2 + "小时" + 11 + "分" + 16 + "秒";
        File file = new File("birth_7876");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "7876");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Gives 1小时2分19秒3739. Single-digit minutes are not padded.
     */
    public void saveBirthSpanHourMinSec3739() {
        String format = 1 + "小时" + 2 + "分" + 19 + "秒";
        File file = new File("birth_3739");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "3739");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Gives 1小时14分55秒 followed by 4495, written to the relative birth_4495 file.
     */
    public void saveBirthSpanHourMinSec4495() {
        String format = 1 + "小时" + 14 + "分" + 55 + "秒";
        File file = new File("birth_4495");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "4495");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 5414 from the parsed current year and adds -01-01, writing to the shared birth
     * file.
     */
    public void saveBirthYearOffset5414() {
        String format = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5414);
        String birth = format + "-01-01";
        File file = new File("birth");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "5414");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches helper for prefs_8301.pf with the suffix 8301.
     */
    public void saveDensityPrefs8301() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float min = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_8301.pf");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(min + "8301");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Gives 1小时46分19秒6379 when birth_6379 already exists.
     */
    public void saveBirthSpanHourMinSec6379() {
        String format = 1 + "小时" + 46 + "分" + 19 + "秒";
        File file = new File("birth_6379");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "6379");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Gives 22分15秒 and appends 22分15秒1335.
     */
    public void saveBirthSpanMinSec1335() {
        String format = 22 + "分" + 15 + "秒";
        File file = new File("birth_1335");
        
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(format + "1335");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The superclass onCreate has to run first. After it, the layout id taken from LayoutIds is
     * applied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(LayoutIds.client9Layout);
    }
}
