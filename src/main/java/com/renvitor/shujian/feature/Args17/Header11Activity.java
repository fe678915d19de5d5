/*
 * Provides an activity that only inflates its layout on creation, plus public helpers that nothing
 * in this class calls. Each helper builds a short string and overwrites a file with it, but only
 * if that file already exists. The strings come from one of four sources: the system display width
 * in inches, the current year minus a constant, a fixed hours-minutes-seconds literal, or the
 * current process name. Every helper appends its own numeric constant to the text and reuses that
 * constant in its file name where the name has one. Each helper swallows IO failures by printing
 * the stack trace.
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

public class Header11Activity extends Activity {

    /**
     * Computes the physical screen width in inches and writes it, followed by 5500, into
     * /sdcard/prefs_5500.pf.
     */
    public void saveDisplayWidthRatio() {
        // Resources.getSystem() supplies system-wide display metrics, so the value describes the
        // whole device screen rather than this activity's own resource configuration.
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        // xdpi is a float, so this is floating-point division; for example 1080 pixels at 432 dpi
        // gives 2.5.
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 5500 + ".pf" ;
        File file = new File(filePath);
        // The write is gated on existence: a missing file is never created, and the method just
        // returns.
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                // Opening FileWriter without the append flag truncates the existing file, so the
                // append below adds to an emptied file rather than to its previous contents.
                fwriter = new FileWriter(file);
                // Width and constant are joined with no separator, so the 2.5 example yields the
                // text 2.55500.
                fwriter.append(inchWidth+""+ 5500);
                fwriter.close();
            } catch (IOException e) {
                // Failures such as lacking access to external storage are only printed; the caller
                // never sees an exception.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration literal, not a value read from the system clock, to a file named
     * birth_7383.
     */
    public void saveUptimeSpan() {
        // The Chinese labels mark hours, minutes and seconds, so this reads 2 hours 3 minutes 3
        // seconds and never changes between calls.
        String uptime = 2 + "小时" + 3 + "分" + 3 + "秒";
        // The path is relative, so it resolves against the process working directory rather than
        // the app's data or external storage directories.
        String filePath = "birth_" + 7383 ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                // The resulting text is 2小时3分3秒7383, with the literal followed directly by the
                // file-name constant.
                fwriter.append(uptime+""+ 7383);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4359 from the formatted current year and writes the result as a January 1 date
     * string into a file named birth.
     */
    public void saveBirthYearOffset5() {
        // The year is formatted to text and parsed back to an int so that it can be shifted
        // arithmetically.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Any current year below 4359 makes the result negative, so the written string then begins
        // with a minus sign.
        currentYear -= 4359;
        String birth = currentYear +"";
        // A fixed month-and-day suffix gives the bare year a year-month-day shape.
        birth += "-01-01";
        // Several helpers here and in Header4Activity use this same relative name. Each one opens
        // it with truncation, so they overwrite one another rather than accumulate.
        String filePath = "birth" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                // With a shifted year Y, the text becomes Y-01-01 followed immediately by 4359,
                // with no separator.
                fwriter.append(birth+""+ 4359);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same year-shift scheme as saveBirthYearOffset5, with 1040 as the offset and the shared birth
     * file as the target.
     */
    public void saveBirthYearOffset() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // A current year below 2040 leaves a three-digit result here, so the date prefix is not
        // always four characters wide.
        currentYear -= 1040;
        String birth = currentYear +"";
        birth += "-01-01";
        String filePath = "birth" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(birth+""+ 1040);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes another fixed duration, 1 hour 12 minutes 1 second, to birth_4321 under the same
     * exists-then-truncate rule.
     */
    public void saveUptimeSpan2() {
        String uptime = 1 + "小时" + 12 + "分" + 1 + "秒";
        String filePath = "birth_" + 4321 ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(uptime+""+ 4321);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Obtains the current process name and, on older platform levels only, writes it with 6893
     * appended to /sdcard/pid_6893.txt.
     */
    public void saveProcessCmdline() {
        String cmdlineContent;
        // Application.getProcessName() is available from API 28. On that branch the name is only
        // kept in the local variable, and no file is written.
        if(Build.VERSION.SDK_INT >= 28) {
            cmdlineContent = Application.getProcessName();
        } else {
            BufferedReader localBufferedReader = null;
            try {
                int currentProcessId = Process.myPid();
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes with no
                // trailing newline, so readLine returns the whole content, NULs included.
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + currentProcessId + "/cmdline"));
                // readLine returns null for an empty file; the concatenation below would then
                // write the text null6893.
                cmdlineContent = localBufferedReader.readLine();
                localBufferedReader.close();
                String filePath = "/sdcard/pid_" + 6893 + ".txt" ;
                File file = new File(filePath);
                // The existence check and write sit inside the outer try, so a failure to open or
                // read cmdline skips the write entirely.
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 6893);
                        fwriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers FileReader failing to open the proc entry and readLine failing; both are
                // printed and the method returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset variant using 651, which keeps the year at four digits for any year of 1651 or later;
     * it writes to the shared birth file.
     */
    public void saveBirthYearOffset2() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        currentYear -= 651;
        String birth = currentYear +"";
        birth += "-01-01";
        String filePath = "birth" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(birth+""+ 651);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed literal of 1 hour 16 minutes 41 seconds, written with 4601 appended to birth_4601.
     */
    public void saveUptimeSpan3() {
        String uptime = 1 + "小时" + 16 + "分" + 41 + "秒";
        String filePath = "birth_" + 4601 ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(uptime+""+ 4601);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation as saveDisplayWidthRatio; only the constant 7247 in the path and
     * payload differs.
     */
    public void saveDisplayWidthRatio2() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 7247 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 7247);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant keyed by 4549; it targets /sdcard/prefs_4549.pf and writes nothing unless that
     * file exists.
     */
    public void saveDisplayWidthRatio3() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 4549 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 4549);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other duration literals this one has no hours part, giving 46分9秒 followed by
     * 2769.
     */
    public void saveUptimeSpan4() {
        String uptime = 46 + "分" + 9 + "秒";
        String filePath = "birth_" + 2769 ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(uptime+""+ 2769);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant keyed by 7654; as with the others, only the pre-28 branch touches the
     * file.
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
                String filePath = "/sdcard/pid_" + 7654 + ".txt" ;
                File file = new File(filePath);
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 7654);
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
     * Width variant keyed by 392. The shorter constant makes both the path and the appended suffix
     * three digits long.
     */
    public void saveDisplayWidthRatio4() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 392 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 392);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset variant using 1711; a current year below 2711 leaves a three-digit year in the
     * written date.
     */
    public void saveBirthYearOffset3() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        currentYear -= 1711;
        String birth = currentYear +"";
        birth += "-01-01";
        String filePath = "birth" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(birth+""+ 1711);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant keyed by 532, writing to /sdcard/prefs_532.pf.
     */
    public void saveDisplayWidthRatio5() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 532 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 532);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset variant using 3823; any current year below 3823 produces a negative year prefix.
     */
    public void saveBirthYearOffset4() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        currentYear -= 3823;
        String birth = currentYear +"";
        birth += "-01-01";
        String filePath = "birth" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(birth+""+ 3823);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed literal of 2 hours 18 minutes 27 seconds, written with 8307 appended to birth_8307.
     */
    public void saveUptimeSpan5() {
        String uptime = 2 + "小时" + 18 + "分" + 27 + "秒";
        String filePath = "birth_" + 8307 ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(uptime+""+ 8307);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant keyed by 6327, writing to /sdcard/pid_6327.txt on platform levels below
     * 28.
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
                String filePath = "/sdcard/pid_" + 6327 + ".txt" ;
                File file = new File(filePath);
                if (file.exists()) {
                    FileWriter fwriter = null;
                    try {
                        fwriter = new FileWriter(file);
                        fwriter.append(cmdlineContent+""+ 6327);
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
     * Shares the constant 6327 with saveProcessCmdline3, but the two write different files:
     * prefs_6327.pf and pid_6327.txt.
     */
    public void saveDisplayWidthRatio6() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 6327 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 6327);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant keyed by 9153, the last of the width helpers in this class.
     */
    public void saveDisplayWidthRatio7() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float inchWidth;
        inchWidth = dm.widthPixels / dm.xdpi;
        String filePath = "/sdcard/prefs_" + 9153 + ".pf" ;
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fwriter = null;
            try {
                fwriter = new FileWriter(file);
                fwriter.append(inchWidth+""+ 9153);
                fwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only sets the layout; none of the save helpers run here, so they execute only if some other
     * code calls them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires super.onCreate to be called, and it runs first so the activity is
        // set up before its view is inflated.
        super.onCreate(savedInstanceState);
        // LayoutIds.header11 is the layout resource this activity shows.
        setContentView(LayoutIds.header11);
    }
}
