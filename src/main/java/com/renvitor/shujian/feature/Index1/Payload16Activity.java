/*
 * Provides an Activity that inflates payload16Layout on creation and carries a set of independent
 * public write helpers. Each helper builds one short text value from the clock, a fixed duration,
 * the /proc command line or the system display metrics, then adds its own numeric suffix. It opens
 * a FileWriter on its target only when that file already exists. The helpers share no fields and
 * need no call order, though the year helpers all target the same relative "birth" file. Every
 * IOException is printed and swallowed, so callers never see a failure.
 */
package com.renvitor.shujian.feature.Index1;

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
 * Keeps no instance state; each helper re-reads its source on every call, so repeated calls can
 * see different values.
 */
public class Payload16Activity extends Activity {

    /**
     * Formats today with SimpleDateFormat pattern "yyyy", parses the digits back to an int and
     * subtracts 9218, so a formatted year Y gives the text (Y - 9218) + "-01-01" + "9218"; for any
     * Y under 9218 the year part is negative, e.g. -7000 yields "-7000-01-019218".
     */
    public void writeBirthYear9218() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9218;
        String birth = year + "-01-01";
        // Relative path, resolved against the process working directory; exists() gates the write,
        // so this method never creates the file.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // FileWriter(File) opens in overwrite mode, so opening it truncates the existing
                // file and append only adds to that fresh stream.
                new FileWriter(file).append(birth+"9218").close();
            } catch (IOException e) {
                // An open or write failure is printed and otherwise ignored; the method still
                // returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Branches on API level: at 28 and above it only calls Application.getProcessName() and
     * touches no file; below 28 it reads the process command line from /proc and appends it to
     * pid_2964.txt.
     */
    public void writePidCmdline2964() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                // Builds the path from this process id, e.g. pid 1234 gives /proc/1234/cmdline; a
                // failed open jumps to the outer catch, skipping the write.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                // cmdline holds NUL-separated arguments with no trailing newline, so readLine
                // returns the whole entry; an empty entry returns null, which the concatenation
                // below turns into "null2964".
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                // External-storage path that must already exist; otherwise the value read above is
                // dropped.
                File file = new File("/sdcard/pid_2964.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"2964").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers opening and reading /proc only; write failures are caught by the inner
                // handler.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeBirthYear9218 with offset 2555: year Y gives (Y - 2555) + "-01-01"
     * + "2555", aimed at the same shared "birth" file, so the helper run last decides what that
     * file was truncated to.
     */
    public void writeBirthYear2555() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2555;
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"2555").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical /proc flow to writePidCmdline2964, differing only in target pid_9748.txt and
     * suffix 9748.
     */
    public void writePidCmdline9748() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9748.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"9748").close();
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
     * Same /proc flow again, targeting pid_6197.txt with suffix 6197.
     */
    public void writePidCmdline6197() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6197.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"6197").close();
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
     * Java applies + left to right and 2 + "小时" is already a String, so the numbers are joined,
     * not summed: the text is "2小时29分29秒" (hours, minutes, seconds), and the suffix makes it
     * "2小时29分29秒8969".
     */
    public void writeDuration8969() {
        String duration = 2 + "小时" + 29 + "分" + 29 + "秒";
        // Its own relative file, separate from the shared "birth" file, so duration helpers never
        // truncate each other's target.
        File file = new File("birth_8969");
        if (file.exists()) {
            try {
                new FileWriter(file).append(duration+"8969").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }  

    }

    /**
     * Same /proc command-line flow, writing to pid_2807.txt with suffix 2807 only below API 28.
     */
    public void writePidCmdline2807() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2807.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"2807").close();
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
     * Fixed duration of 1 hour 12 minutes 4 seconds, built by string concatenation as "1小时12分4秒"
     * and suffixed to "1小时12分4秒4324"; no clock is read.
     */
    public void writeDuration4324() {
        String duration =1 + "小时" + 12 + "分" + 4 + "秒";
        File file = new File("birth_4324");
        if (file.exists()) {
            try {
                new FileWriter(file).append(duration+"4324").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same /proc flow with target pid_7206.txt and suffix 7206.
     */
    public void writePidCmdline7206() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7206.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"7206").close();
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
     * Year offset 600 against the shared "birth" file; the suffix runs straight into the day
     * field, so "-01-01" becomes "-01-01600".
     */
    public void writeBirthYear600() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 600;
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"600").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * widthPixels is an int and xdpi a float, so the division is done in float and yields the
     * physical width in inches: 1080 pixels at 420 dpi gives about 2.5714.
     */
    public void writeScreenRatio516() {
        // Resources.getSystem() gives system-wide metrics, so no Activity context or created
        // window is needed.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_516.pf");
        if (file.exists()) {
            try {
                // Float.toString output is followed directly by the suffix with no separator, e.g.
                // 2.5714285 becomes "2.5714285516".
                new FileWriter(file).append(screenRatio+"516").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds only, no hour part: "33分25秒" plus suffix gives "33分25秒2005".
     */
    public void writeDuration2005() {
        String duration =33 + "分" + 25 + "秒";
        File file = new File("birth_2005");
        if (file.exists()) {
            try {
                new FileWriter(file).append(duration+"2005").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }  

    }

    /**
     * Same /proc flow; target pid_1272.txt, suffix 1272.
     */
    public void writePidCmdline1272() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1272.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"1272").close();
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
     * Fixed duration joined as "2小时30分48秒", then suffixed to "2小时30分48秒9048"; target birth_9048.
     */
    public void writeDuration9048() {
        String duration =2 + "小时" + 30 + "分" + 48 + "秒";
        File file = new File("birth_9048");
        if (file.exists()) {
            try {
                new FileWriter(file).append(duration+"9048").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }  

    }

    /**
     * Same width-in-inches calculation as writeScreenRatio516, e.g. 720 pixels at 320 dpi gives
     * 2.25, written as "2.256246" to prefs_6246.pf if present.
     */
    public void writeScreenRatio6246() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6246.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenRatio+"6246").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8049 against the shared "birth" file, which each year helper truncates on open.
     */
    public void writeBirthYear8049() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8049;
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"8049").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches again; a display 1440 pixels wide at 560 dpi gives about 2.5714, suffixed
     * with 6932.
     */
    public void writeScreenRatio6932() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6932.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenRatio+"6932").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same /proc flow; pid_4297.txt, suffix 4297.
     */
    public void writePidCmdline4297() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_4297.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"4297").close();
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
     * Width in inches suffixed with 3849 for prefs_3849.pf; a whole value like 3.0 from 1440
     * pixels at 480 dpi reads "3.03849".
     */
    public void writeScreenRatio3849() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3849.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenRatio+"3849").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same /proc flow; pid_8957.txt, suffix 8957.
     */
    public void writePidCmdline8957() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8957.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"8957").close();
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
     * Calls super.onCreate first, as Activity subclasses must, then inflates payload16Layout; none
     * of the write helpers run during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.payload16Layout);
    }
}
