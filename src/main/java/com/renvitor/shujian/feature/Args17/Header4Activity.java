/*
 * Defines an activity whose lifecycle only inflates a layout, alongside public helpers that
 * nothing in this class calls. Each helper produces a small string and overwrites a file with it,
 * provided the file already exists. The four kinds of text are: a display width in inches, a year
 * shifted back by a constant, a fixed duration literal, and the running process name. Each helper
 * tacks its own constant onto the text, usually also naming its file after it. Every helper prints
 * and swallows IO errors, so callers get no signal of failure.
 */
package com.renvitor.shujian.feature.Args17;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Header4Activity extends Activity {

    /**
     * Writes the constant duration 1 hour 55 minutes 15 seconds plus 6915 to birth_6915; the value
     * is not measured from the device.
     */
    public void saveUptimeSpan() {
        // Integers and Chinese unit labels concatenate left to right into 1小时55分15秒 before the
        // constant is added.
        String uptime = 1 + "小时" + 55 + "分" + 15 + "秒";
        // Relative path, so the file is looked up in the process working directory; nothing is
        // created if it is absent.
        String filePath = "birth_" + 6915 ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                // The final text is 1小时55分15秒6915.
                fwriter.append(uptime+""+ 6915);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the process name and, only below API 28, writes it with 5581 appended to
     * /sdcard/pid_5581.txt.
     */
    public void saveProcessCmdline() {
        String cmdlineContent;
        // From API 28 the name comes from Application.getProcessName() and the method then writes
        // nothing.
        if(Build.VERSION.SDK_INT >= 28) {
            cmdlineContent = Application.getProcessName();
        } else {
            BufferedReader localBufferedReader = null;
            try {
                int currentProcessId = Process.myPid();
                // The proc cmdline entry separates arguments with NUL bytes and lacks a newline,
                // so one readLine call consumes it all.
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + currentProcessId + "/cmdline"));
                // An empty cmdline makes readLine return null, which then concatenates as the text
                // null5581.
                cmdlineContent = localBufferedReader.readLine();
                localBufferedReader.close();
                String filePath = "/sdcard/pid_" + 5581 + ".txt" ;
                File file = new File(filePath);
                // The write is reached only if opening and reading cmdline both succeeded, because
                // it lies inside the same try.
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        // Constructing FileWriter without the append flag empties the file, so
                        // append adds only the new text to it.
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 5581);
                        fwriter.close();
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
     * Stores the screen width in inches with 8883 appended in /sdcard/prefs_8883.pf.
     */
    public void saveDisplayWidthRatio() {
        // Uses system resources, so the metrics describe the device display rather than this
        // activity's configuration.
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        // Float division of pixels by horizontal dots per inch; for example 720 pixels at 320 dpi
        // gives 2.25.
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 8883 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                // The 720-pixel example writes 2.258883; the boundary between the width and the
                // constant is not marked.
                fwriter.append(inchWidth+""+ 8883);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant keyed by 617. The 2.25 example would be written as 2.25617, which reads as one
     * unbroken number.
     */
    public void saveDisplayWidthRatio2() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 617 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 617);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant keyed by 4765; it writes to /sdcard/prefs_4765.pf, a different file from the
     * 4767 variant.
     */
    public void saveDisplayWidthRatio3() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 4765 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 4765);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shifts the current year back by 9626 and writes it as a January 1 date, plus 9626, into the
     * relative file birth.
     */
    public void saveBirthYearOffset() {
        // The formatted year is parsed back into an int so the offset can be subtracted.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Any year under 9626 goes negative here, so the written text has the form -N-01-01
        // followed by 9626.
        currentYear -= 9626;
        String birth = currentYear +"";
        birth += "-01-01";
        // This is the same relative name used by every offset helper in both activities, so each
        // call overwrites the last.
        String filePath = "birth" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(birth+""+ 9626);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant keyed by 6038; on API 28 and later no file is touched.
     */
    public void saveProcessCmdline2() {
        String cmdlineContent;
        if(Build.VERSION.SDK_INT >= 28) {
            cmdlineContent = Application.getProcessName();
        } else {
            BufferedReader localBufferedReader = null;
            try {
                int currentProcessId = Process.myPid();
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + currentProcessId + "/cmdline"));
                cmdlineContent = localBufferedReader.readLine();
                localBufferedReader.close();
                String filePath = "/sdcard/pid_" + 6038 + ".txt" ;
                File file = new File(filePath);
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 6038);
                        fwriter.close();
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
     * Offset variant using 295, which leaves a four-digit year for any current year of 1295 or
     * later.
     */
    public void saveBirthYearOffset2() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        currentYear -= 295;
        String birth = currentYear +"";
        birth += "-01-01";
        String filePath = "birth" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                // With a shifted year Y the text is Y-01-01295, since the constant is appended
                // directly after the day.
                fwriter.append(birth+""+ 295);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant keyed by 2405, writing to /sdcard/pid_2405.txt on older platforms.
     */
    public void saveProcessCmdline3() {
        String cmdlineContent;
        if(Build.VERSION.SDK_INT >= 28) {
            cmdlineContent = Application.getProcessName();
        } else {
            BufferedReader localBufferedReader = null;
            try {
                int currentProcessId = Process.myPid();
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + currentProcessId + "/cmdline"));
                cmdlineContent = localBufferedReader.readLine();
                localBufferedReader.close();
                String filePath = "/sdcard/pid_" + 2405 + ".txt" ;
                File file = new File(filePath);
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 2405);
                        fwriter.close();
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
     * Width variant keyed by 4767. It is distinct from saveDisplayWidthRatio3 only by that
     * constant.
     */
    public void saveDisplayWidthRatio4() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 4767 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 4767);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset variant using 2821; a current year below 2821 yields a negative year prefix.
     */
    public void saveBirthYearOffset3() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        currentYear -= 2821;
        String birth = currentYear +"";
        birth += "-01-01";
        String filePath = "birth" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(birth+""+ 2821);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant keyed by 7773, targeting /sdcard/prefs_7773.pf.
     */
    public void saveDisplayWidthRatio5() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 7773 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 7773);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant keyed by 165, so its file is /sdcard/pid_165.txt.
     */
    public void saveProcessCmdline4() {
        String cmdlineContent;
        if(Build.VERSION.SDK_INT >= 28) {
            cmdlineContent = Application.getProcessName();
        } else {
            BufferedReader localBufferedReader = null;
            try {
                int currentProcessId = Process.myPid();
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + currentProcessId + "/cmdline"));
                cmdlineContent = localBufferedReader.readLine();
                localBufferedReader.close();
                String filePath = "/sdcard/pid_" + 165 + ".txt" ;
                File file = new File(filePath);
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 165);
                        fwriter.close();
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
     * Constant duration 2 hours 43 minutes 19 seconds, written with 9799 appended to birth_9799.
     */
    public void saveUptimeSpan2() {
        String uptime = 2 + "小时" + 43 + "分" + 19 + "秒";
        String filePath = "birth_" + 9799 ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(uptime+""+ 9799);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant keyed by 596, the only one in this class with a three-digit constant.
     */
    public void saveDisplayWidthRatio6() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 596 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 596);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This literal omits the hours part, giving 50分8秒3008 as the written text.
     */
    public void saveUptimeSpan3() {
        String uptime = 50 + "分" + 8 + "秒";
        String filePath = "birth_" + 3008 ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(uptime+""+ 3008);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant keyed by 9353; it follows the same version split as the others.
     */
    public void saveProcessCmdline5() {
        String cmdlineContent;
        if(Build.VERSION.SDK_INT >= 28) {
            cmdlineContent = Application.getProcessName();
        } else {
            BufferedReader localBufferedReader = null;
            try {
                int currentProcessId = Process.myPid();
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + currentProcessId + "/cmdline"));
                cmdlineContent = localBufferedReader.readLine();
                localBufferedReader.close();
                String filePath = "/sdcard/pid_" + 9353 + ".txt" ;
                File file = new File(filePath);
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 9353);
                        fwriter.close();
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
     * Process-name variant keyed by 8516. The BufferedReader is created only on the pre-28 branch.
     */
    public void saveProcessCmdline6() {
        String cmdlineContent;
        if(Build.VERSION.SDK_INT >= 28) {
            cmdlineContent = Application.getProcessName();
        } else {
            BufferedReader localBufferedReader = null;
            try {
                int currentProcessId = Process.myPid();
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + currentProcessId + "/cmdline"));
                cmdlineContent = localBufferedReader.readLine();
                localBufferedReader.close();
                String filePath = "/sdcard/pid_" + 8516 + ".txt" ;
                File file = new File(filePath);
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 8516);
                        fwriter.close();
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
     * Process-name variant keyed by 6616, writing to /sdcard/pid_6616.txt when that file already
     * exists.
     */
    public void saveProcessCmdline7() {
        String cmdlineContent;
        if(Build.VERSION.SDK_INT >= 28) {
            cmdlineContent = Application.getProcessName();
        } else {
            BufferedReader localBufferedReader = null;
            try {
                int currentProcessId = Process.myPid();
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + currentProcessId + "/cmdline"));
                cmdlineContent = localBufferedReader.readLine();
                localBufferedReader.close();
                String filePath = "/sdcard/pid_" + 6616 + ".txt" ;
                File file = new File(filePath);
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 6616);
                        fwriter.close();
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
     * Width variant keyed by 9357, the last save helper in this class.
     */
    public void saveDisplayWidthRatio7() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 9357 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 9357);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only inflates the layout; no save helper is called during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call is mandatory for activities and precedes setContentView so that
        // setup happens before inflation.
        super.onCreate(savedInstanceState);
        // LayoutIds.header4 selects the layout resource this activity displays.
        setContentView(LayoutIds.header4);
    }
}
