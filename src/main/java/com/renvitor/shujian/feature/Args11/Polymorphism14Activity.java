/*
 * Holds a set of independent public methods. Each derives one value, appends a fixed numeric
 * suffix and writes the result to a file only if that file already exists. The value is the
 * current process name, a constant duration text, the current year minus an offset, or the screen
 * width in inches. No method reads another's output or shares state with it, and onCreate only
 * sets the layout. Several year methods target one relative "birth" path, so the order in which
 * callers run them decides that file's final contents. All IOExceptions are caught and printed
 * rather than thrown.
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

public class Polymorphism14Activity extends Activity {

    /**
     * On API 28 and later the name comes from Application.getProcessName(), and nothing further
     * happens on that branch. Below API 28 the name is read from /proc/<pid>/cmdline and written
     * to /sdcard/pid_3852.txt when that file exists.
     */
    public void writeProcessName3852() {
        String name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            BufferedReader reader;
            try {
                int pid = android.os.Process.myPid();
                // Uses android.os.Process.myPid(), so the path always names the calling process's
                // own cmdline entry.
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the first line is taken; an empty file yields null, which concatenation
                // turns into "null3852".
                name = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3852.txt");
                // The file is never created here. Opening a FileWriter on an existing file without
                // the append flag truncates it before the append.
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(name + "3852");
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures of opening or reading the cmdline file; the write is then
                // skipped entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * The int-first + chain forms "2小时45分25秒" (hours, minutes, seconds) and then "2小时45分25秒9925",
     * written into the relative "birth_9925".
     */
    public void writeDuration9925() {
        String time = 2 + "小时" + 45 + "分" + 25 + "秒";
        File file = new File("birth_9925");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "9925");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the year, subtracts 3433 and adds "-01-01", then "3433". Any four-digit year below
     * 3433 gives a negative number, so the text begins with "-".
     */
    public void writeBirthYear3433() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 3433);
        dateString += "-01-01";
        // Relative path: it resolves against the working directory of the process, not the app's
        // data directory.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "3433");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same version split as writeProcessName3852; the pre-P branch writes the name plus "3308" to
     * /sdcard/pid_3308.txt.
     */
    public void writeProcessName3308() {
        String name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            BufferedReader reader;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                name = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3308.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(name + "3308");
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-P devices write the name plus "104" to /sdcard/pid_104.txt; on P and later only the name
     * lookup runs.
     */
    public void writeProcessName104() {
        String name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            BufferedReader reader;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                name = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_104.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(name + "104");
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 7239, then "-01-01" and "7239". This shares the "birth" file with
     * writeBirthYear3433 and writeBirthYear649.
     */
    public void writeBirthYear7239() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 7239);
        dateString += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "7239");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant "16分41秒" plus "1001", so every call produces identical text, written into
     * "birth_1001".
     */
    public void writeDuration1001() {
        String time = 16 + "分" + 41 + "秒";
        File file = new File("birth_1001");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "1001");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name plus "8578" into /sdcard/pid_8578.txt, reached only below API 28.
     */
    public void writeProcessName8578() {
        String name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            BufferedReader reader;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                name = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8578.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(name + "8578");
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant "1小时7分57秒" plus "4077" into "birth_4077".
     */
    public void writeDuration4077() {
        String time = 1 + "小时" + 7 + "分" + 57 + "秒";
        File file = new File("birth_4077");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "4077");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant "1小时23分55秒" plus "5035" into "birth_5035".
     */
    public void writeDuration5035() {
        String time = 1 + "小时" + 23 + "分" + 55 + "秒";
        File file = new File("birth_5035");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "5035");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The int widthPixels divided by the float xdpi gives inches. For example, 720 px at 320 dpi
     * is 2.25, written as "2.259662".
     */
    public void writeScreenRatio9662() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        // An absolute external-storage path. The existence check makes a missing file skip the
        // write, and an unwritable one ends in the caught IOException.
        File file = new File("/sdcard/prefs_9662.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "9662");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name plus "8828" into /sdcard/pid_8828.txt; the outer catch covers the read, the
     * inner one the write.
     */
    public void writeProcessName8828() {
        String name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            BufferedReader reader;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                name = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8828.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(name + "8828");
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value as the other ratio methods, suffixed "3758" into
     * /sdcard/prefs_3758.pf.
     */
    public void writeScreenRatio3758() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_3758.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "3758");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracting 649 leaves a positive result for four-digit years, so the text has no minus
     * sign, unlike the 3433 and 7239 variants. "649" is joined directly after "-01-01".
     */
    public void writeBirthYear649() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 649);
        dateString += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "649");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name plus "248" into /sdcard/pid_248.txt on devices below API 28.
     */
    public void writeProcessName248() {
        String name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            BufferedReader reader;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                name = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_248.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(name + "248");
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus "8375" into /sdcard/prefs_8375.pf, if present.
     */
    public void writeScreenRatio8375() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_8375.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "8375");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus "8971" into /sdcard/prefs_8971.pf, if present.
     */
    public void writeScreenRatio8971() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_8971.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "8971");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name plus "8780" into /sdcard/pid_8780.txt, with the same version split and nested
     * catches as the other process-name methods.
     */
    public void writeProcessName8780() {
        String name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            BufferedReader reader;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                name = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8780.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(name + "8780");
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus "1081" into /sdcard/prefs_1081.pf.
     */
    public void writeScreenRatio1081() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_1081.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "1081");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus "9305" into /sdcard/prefs_9305.pf. The float is rendered by Float's
     * default string form, e.g. 2.7 becomes "2.7".
     */
    public void writeScreenRatio9305() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_9305.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "9305");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is mandatory for an Activity; the layout then comes from
        // LayoutIds.activityPolymorphism14.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPolymorphism14);
    }
}
