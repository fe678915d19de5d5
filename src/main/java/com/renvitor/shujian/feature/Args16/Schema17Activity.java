/*
 * Gathers small values (the process name, the physical screen width, a year offset from the
 * current year, or a constant hour-minute-second string) and writes each into a file, but only
 * when that file already exists. Each record method is independent. It builds its string, checks
 * File.exists on its own path, opens a FileWriter that truncates the file, and appends the string
 * plus a fixed numeric suffix. The methods keep no fields, so they share only files on disk,
 * notably the relative file birth that every recordBirthYear method rewrites. onCreate only sets
 * the layout and calls none of them.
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

public class Schema17Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.schema17Layout);
    }

    /**
     * Reads the current process name and, below API 28, writes it to /sdcard/pid_9162.txt; on API
     * 28 and later the name is only read into a local and nothing reaches disk.
     */
    public void recordProcessName0() {
        // API 28 is the first level offering Application.getProcessName, which is why older
        // devices take the /proc route below.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName9162 = Application.getProcessName();
        } else {
            String processName9162 = null;
            try {

                // cmdline under /proc/<pid> holds the process command line; readLine stops only at
                // a line break, so any NUL separators in it stay in the returned string.
                int pid9162_ = android.os.Process.myPid();
                BufferedReader reader9162 = new BufferedReader(new FileReader("/proc/" + pid9162_ + "/cmdline"));
                // readLine returns null when cmdline is empty, and the later concatenation then
                // writes the text null9162.
                processName9162 = reader9162.readLine();
                reader9162.close();

                File file9162 = new File("/sdcard/pid_9162.txt");
                FileWriter f9162;
                // The exists check means this method never creates the file, which FileWriter
                // would otherwise do.
                if (file9162.exists()) {
                    try {
                        // Opening without the append flag truncates the file, so append writes
                        // onto an empty file and the result holds only this call's text.
                        f9162 = new FileWriter(file9162);
                        f9162.append(processName9162 + "9162");
                        f9162.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                // Catches a failure to open or read cmdline, which skips the write entirely; the
                // stack trace is printed and the method returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed time string: minutes 57 and seconds 17 give 57分17秒, so the written content is
     * 57分17秒3437.
     */
    public void recordBirthTime0() {
        int minutes3437 = 57;
        int seconds3437 = 17;
        String birthTime3437 = "" + minutes3437 + "分" + seconds3437 + "秒";
        // The path is relative, so it resolves against the process working directory, and nothing
        // is written unless that file is already there.
        File file3437 = new File("birth_3437");
        FileWriter f3437;
        if (file3437.exists()) {
            try {
                f3437 = new FileWriter(file3437);
                f3437.append(birthTime3437 + "3437");
                f3437.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches from the system display metrics and writes it
     * to /sdcard/prefs_4701.pf when that file exists.
     */
    public void recordScreenWidth4() {
        DisplayMetrics dm4701 = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float: 1080 pixels at
        // an xdpi of 420 gives about 2.5714285.
        float sizeWidth4701 = dm4701.widthPixels / dm4701.xdpi;
        String screen4701 = "" + sizeWidth4701;
        File file4701_ = new File("/sdcard/prefs_" + 4701 + ".pf");
        FileWriter f4701;
        if (file4701_.exists()) {
            try {
                f4701 = new FileWriter(file4701_);
                // screen4701 is a String, so + 4701 concatenates digits rather than adding:
                // 2.5714285 becomes 2.57142854701.
                f4701.append(screen4701 + 4701);
                f4701.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7485 from the current year and writes the result as a first-of-January date to the
     * relative file birth.
     */
    public void recordBirthYear2() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        // While the current year is below 7485 the result is negative, so a year value of 2000
        // gives -5485 and birthDate becomes -5485-01-01.
        String birth = "" + (Integer.valueOf(year) - 7485);
        String birthDate = "" + birth + "-01-01";
        // Every recordBirthYear method writes to this same relative file and each call truncates
        // it, so only the last one called leaves its text behind.
        File file7485 = new File("birth");
        FileWriter f7485;
        if (file7485.exists()) {
            try {
                f7485 = new FileWriter(file7485);
                // birthDate is a String, so 7485 is appended as text, giving -5485-01-017485 in
                // the example above.
                f7485.append(birthDate + 7485);
                f7485.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same width calculation as recordScreenWidth4 with its own target
     * /sdcard/prefs_7108.pf; a width of 2.5714285 is written as 2.57142857108.
     */
    public void recordScreenWidth3() {
        DisplayMetrics dm7108 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth7108 = dm7108.widthPixels / dm7108.xdpi;
        String screen7108 = "" + sizeWidth7108;
        File file7108_ = new File("/sdcard/prefs_" + 7108 + ".pf");
        FileWriter f7108;
        // Skips silently when the file is absent; an IOException from opening or writing is
        // printed and swallowed.
        if (file7108_.exists()) {
            try {
                f7108 = new FileWriter(file7108_);
                f7108.append(screen7108 + 7108);
                f7108.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The offset of 1657 keeps the result positive for any year after 1657, so birthDate has a
     * plain four-digit year before 1657 is appended.
     */
    public void recordBirthYear3() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 1657);
        String birthDate = "" + birth + "-01-01";
        File file1657 = new File("birth");
        FileWriter f1657;
        if (file1657.exists()) {
            try {
                f1657 = new FileWriter(file1657);
                f1657.append(birthDate + 1657);
                f1657.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows recordProcessName0 step for step, but targets /sdcard/pid_8078.txt and appends 8078;
     * on API 28 and later it writes nothing.
     */
    public void recordProcessName3() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName8078 = Application.getProcessName();
        } else {
            String processName8078 = null;
            try {

                int pid8078_ = android.os.Process.myPid();
                // Only the first line of cmdline is consumed; for a cmdline with no line break
                // that is its whole content.
                BufferedReader reader8078 = new BufferedReader(new FileReader("/proc/" + pid8078_ + "/cmdline"));
                processName8078 = reader8078.readLine();
                reader8078.close();

                // Any exception from reading cmdline jumps past this point, so the pid file is
                // touched only after a successful read.
                File file8078 = new File("/sdcard/pid_8078.txt");
                FileWriter f8078;
                if (file8078.exists()) {
                    try {
                        f8078 = new FileWriter(file8078);
                        f8078.append(processName8078 + "8078");
                        f8078.close();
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
     * Another process-name variant, writing to /sdcard/pid_4448.txt; a null readLine result is
     * written as null4448.
     */
    public void recordProcessName4() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName4448 = Application.getProcessName();
        } else {
            String processName4448 = null;
            try {

                int pid4448_ = android.os.Process.myPid();
                BufferedReader reader4448 = new BufferedReader(new FileReader("/proc/" + pid4448_ + "/cmdline"));
                processName4448 = reader4448.readLine();
                reader4448.close();

                File file4448 = new File("/sdcard/pid_4448.txt");
                FileWriter f4448;
                if (file4448.exists()) {
                    // The nested try reports a write failure separately from a read failure, and
                    // in both cases the method returns normally.
                    try {
                        f4448 = new FileWriter(file4448);
                        f4448.append(processName4448 + "4448");
                        f4448.close();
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
     * Writes the same inch width to /sdcard/prefs_9744.pf; the metrics come from
     * Resources.getSystem, not from this activity's own resources.
     */
    public void recordScreenWidth4b() {
        DisplayMetrics dm9744 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth9744 = dm9744.widthPixels / dm9744.xdpi;
        String screen9744 = "" + sizeWidth9744;
        File file9744_ = new File("/sdcard/prefs_" + 9744 + ".pf");
        FileWriter f9744;
        if (file9744_.exists()) {
            try {
                f9744 = new FileWriter(file9744_);
                f9744.append(screen9744 + 9744);
                f9744.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8734 makes the year negative while the current year is below 8734, as in
     * recordBirthYear2, and 8734 is appended after -01-01.
     */
    public void recordBirthYear4() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 8734);
        String birthDate = "" + birth + "-01-01";
        File file8734 = new File("birth");
        FileWriter f8734;
        if (file8734.exists()) {
            try {
                f8734 = new FileWriter(file8734);
                f8734.append(birthDate + 8734);
                f8734.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike recordBirthTime0 this includes an hour part: 2, 44 and 12 give 2小时44分12秒, written as
     * 2小时44分12秒9852 to the relative file birth_9852.
     */
    public void recordBirthTime3() {
        int hours9852 = 2;
        int minutes9852 = 44;
        int seconds9852 = 12;
        String birthTime9852 = "" + hours9852 + "小时" + minutes9852 + "分" + seconds9852 + "秒";
        File file9852 = new File("birth_9852");
        FileWriter f9852;
        if (file9852.exists()) {
            try {
                f9852 = new FileWriter(file9852);
                f9852.append(birthTime9852 + "9852");
                f9852.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_5900.pf; a zero xdpi would make the float division yield
     * Infinity or NaN rather than throw, and that text would be written.
     */
    public void recordScreenWidth5() {
        DisplayMetrics dm5900 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth5900 = dm5900.widthPixels / dm5900.xdpi;
        String screen5900 = "" + sizeWidth5900;
        File file5900_ = new File("/sdcard/prefs_" + 5900 + ".pf");
        FileWriter f5900;
        if (file5900_.exists()) {
            try {
                f5900 = new FileWriter(file5900_);
                f5900.append(screen5900 + 5900);
                f5900.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant writing to /sdcard/pid_5048.txt with suffix 5048.
     */
    public void recordProcessName1() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName5048 = Application.getProcessName();
        } else {
            String processName5048 = null;
            try {

                int pid5048_ = android.os.Process.myPid();
                BufferedReader reader5048 = new BufferedReader(new FileReader("/proc/" + pid5048_ + "/cmdline"));
                processName5048 = reader5048.readLine();
                reader5048.close();

                File file5048 = new File("/sdcard/pid_5048.txt");
                FileWriter f5048;
                if (file5048.exists()) {
                    try {
                        f5048 = new FileWriter(file5048);
                        f5048.append(processName5048 + "5048");
                        f5048.close();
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
     * Offset 5218 gives a negative year while the current year is below 5218; the text goes to
     * birth only if that file exists.
     */
    public void recordBirthYear0() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 5218);
        String birthDate = "" + birth + "-01-01";
        File file5218 = new File("birth");
        FileWriter f5218;
        if (file5218.exists()) {
            try {
                f5218 = new FileWriter(file5218);
                f5218.append(birthDate + 5218);
                f5218.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_9660.pf; the absolute /sdcard path means this exists check
     * does not depend on the working directory used by the birth files.
     */
    public void recordScreenWidth6() {
        DisplayMetrics dm9660 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth9660 = dm9660.widthPixels / dm9660.xdpi;
        String screen9660 = "" + sizeWidth9660;
        File file9660_ = new File("/sdcard/prefs_" + 9660 + ".pf");
        FileWriter f9660;
        if (file9660_.exists()) {
            try {
                f9660 = new FileWriter(file9660_);
                f9660.append(screen9660 + 9660);
                f9660.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9088; because birth is shared, calling this after recordBirthYear0 replaces that
     * method's output.
     */
    public void recordBirthYear1() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 9088);
        String birthDate = "" + birth + "-01-01";
        File file9088 = new File("birth");
        FileWriter f9088;
        if (file9088.exists()) {
            try {
                f9088 = new FileWriter(file9088);
                f9088.append(birthDate + 9088);
                f9088.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_5364.pf with suffix 5364.
     */
    public void recordScreenWidth7() {
        DisplayMetrics dm5364 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth5364 = dm5364.widthPixels / dm5364.xdpi;
        String screen5364 = "" + sizeWidth5364;
        File file5364_ = new File("/sdcard/prefs_" + 5364 + ".pf");
        FileWriter f5364;
        if (file5364_.exists()) {
            try {
                f5364 = new FileWriter(file5364_);
                f5364.append(screen5364 + 5364);
                f5364.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hours 2, minutes 38 and seconds 15 produce 2小时38分15秒, written with suffix 9495 to
     * birth_9495.
     */
    public void recordBirthTime1() {
        int hours9495 = 2;
        int minutes9495 = 38;
        int seconds9495 = 15;
        String birthTime9495 = "" + hours9495 + "小时" + minutes9495 + "分" + seconds9495 + "秒";
        File file9495 = new File("birth_9495");
        FileWriter f9495;
        if (file9495.exists()) {
            try {
                f9495 = new FileWriter(file9495);
                f9495.append(birthTime9495 + "9495");
                f9495.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes below ten are not zero-padded: 2, 4 and 21 give 2小时4分21秒, written with suffix 7461
     * to birth_7461.
     */
    public void recordBirthTime2() {
        int hours7461 = 2;
        int minutes7461 = 4;
        int seconds7461 = 21;
        String birthTime7461 = "" + hours7461 + "小时" + minutes7461 + "分" + seconds7461 + "秒";
        File file7461 = new File("birth_7461");
        FileWriter f7461;
        if (file7461.exists()) {
            try {
                f7461 = new FileWriter(file7461);
                f7461.append(birthTime7461 + "7461");
                f7461.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_3809.txt; a missing pid file or an unreadable cmdline
     * both end with nothing written.
     */
    public void recordProcessName2() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName3809 = Application.getProcessName();
        } else {
            String processName3809 = null;
            try {

                int pid3809_ = android.os.Process.myPid();
                BufferedReader reader3809 = new BufferedReader(new FileReader("/proc/" + pid3809_ + "/cmdline"));
                processName3809 = reader3809.readLine();
                reader3809.close();

                File file3809 = new File("/sdcard/pid_3809.txt");
                FileWriter f3809;
                if (file3809.exists()) {
                    try {
                        f3809 = new FileWriter(file3809);
                        f3809.append(processName3809 + "3809");
                        f3809.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
