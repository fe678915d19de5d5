/*
 * Hosts an activity that only inflates its layout, plus public methods that nothing in the class
 * calls and that share no state or call order. Each method builds a short text from the year, the
 * display metrics, the process command line or fixed numbers. It appends its own numeric tag and
 * writes the result to a fixed path. A write happens only when that file already exists, so no
 * method ever creates a file. Every IOException is printed and swallowed, so callers never see a
 * failure.
 */
package com.renvitor.shujian.feature.Args0;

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

public class Abs9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires this superclass call and throws if onCreate returns without it.
        super.onCreate(savedInstanceState);
        // Inflates the layout and does nothing else; none of the writer methods below run unless
        // some caller invokes them.
        setContentView(LayoutIds.activity_abs9);
    }

    /**
     * Writes the year 423 before the current one as a January 1 date, followed directly by the tag
     * 423, into the shared birth file.
     */
    public void writeBirthYear423() {
        // Formats the date as a year string, parses it to an int and subtracts; String.valueOf
        // does not pad, so a difference below 1000 has fewer than four digits.
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 423);
        birth += "-01-01";
        // A relative path, resolved against the process working directory; all four birth-year
        // methods in this class target this same file.
        File file = new File("birth");
        // A missing file means nothing is written and the method returns silently.
        if (file.exists()) {
            try {
                // FileWriter(File) opens in overwrite mode, so earlier content is dropped before
                // append runs; date and tag are joined with no separator.
                new FileWriter(file).append(birth+"423").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYear423 with 3945 subtracted; for any formatted year below 3945 the
     * difference is negative, so the text starts with a minus sign.
     */
    public void writeBirthYear3945() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 3945);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"3945").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical display width in inches: 1080 pixels at an xdpi of 400 gives 2.7,
     * written as 2.77598 since the tag follows the float text directly.
     */
    public void writeScreenWidth7598() {
        // System resources give the default display's metrics, independent of this activity's own
        // configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Float division, so an xdpi of zero yields Infinity instead of throwing.
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_7598.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"7598").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * On API 28 and above only Application.getProcessName() is called and nothing is written;
     * older releases read the name from procfs and write it with the tag 1633.
     */
    public void writeProcessName1633() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                final BufferedReader cmdlineReader =new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                // cmdline holds NUL-separated arguments with no line break, so readLine returns
                // its whole content, or null for an empty file, which concatenation turns into the
                // text null.
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1633.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName+"1633").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                // Catches a failure to open or read the procfs entry; a failed write is caught by
                // the inner handler instead.
                ex.printStackTrace();
            }
        }
    }

    public void writeScreenWidth3380() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_3380.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"3380").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Writes fixed values, not the clock: 42 minutes and 41 seconds become 42分41秒, stored as
     * 42分41秒2561 in a relative file named after the tag.
     */
    public void writeBirthTime2561() {
        String miao;
        int min = 42;
        int second = 41;
        miao = min+"分";
        miao += second+"秒";
        File file = new File("birth_2561");
        if (file.exists()) {
            try {
                new FileWriter(file).append( miao+"2561").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Same procfs path as writeProcessName1633, writing to pid_2030.txt with tag 2030.
     */
    public void writeProcessName2030() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                final BufferedReader cmdlineReader =new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2030.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName+"2030").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void writeProcessName2097() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                final BufferedReader cmdlineReader =new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2097.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName+"2097").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fixed 51 minutes and 3 seconds give 51分3秒3063; the seconds are not zero-padded.
     */
    public void writeBirthTime3063() {
        String miao;
        int min = 51;
        int second = 3;
        miao = min+"分";
        miao += second+"秒";
        File file = new File("birth_3063");
        if (file.exists()) {
            try {
                new FileWriter(file).append( miao+"3063").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    public void writeScreenWidth4320() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_4320.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"4320").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    public void writeProcessName7907() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                final BufferedReader cmdlineReader =new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7907.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName+"7907").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void writeProcessName3776() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                final BufferedReader cmdlineReader =new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3776.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName+"3776").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6432, so the text is negative for any year below that, then -01-01 and 6432, in
     * the shared birth file.
     */
    public void writeBirthYear6432() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 6432);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"6432").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidth880() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_880.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"880").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Adds an hour part: 1, 52 and 53 build 1小时52分53秒, each step concatenating onto the previous
     * text, then tag 6773.
     */
    public void writeBirthTime6773() {
        String miao;
        int hour = 1;
        int min = 52;
        int second = 53;
        miao = hour+"小时";
        miao = miao+min+"分";
        miao = miao+second+"秒";
        File file = new File("birth_6773");
        if (file.exists()) {
            try {
                new FileWriter(file).append( miao+"6773").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    public void writeScreenWidth6591() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_6591.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"6591").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Minute-and-second variant writing 36分28秒2188 into birth_2188 when it exists.
     */
    public void writeBirthTime2188() {
        String miao;
        int min = 36;
        int second = 28;
        miao = min+"分";
        miao += second+"秒";
        File file = new File("birth_2188");
        if (file.exists()) {
            try {
                new FileWriter(file).append( miao+"2188").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Hour variant giving 2小时12分43秒7963 in birth_7963.
     */
    public void writeBirthTime7963() {
        String miao;
        int hour = 2;
        int min = 12;
        int second = 43;
        miao = hour+"小时";
        miao = miao+min+"分";
        miao = miao+second+"秒";
        File file = new File("birth_7963");
        if (file.exists()) {
            try {
                new FileWriter(file).append( miao+"7963").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Subtracts 5869; like the other birth-year methods it opens the shared birth file in
     * overwrite mode.
     */
    public void writeBirthYear5869() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 5869);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"5869").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical arithmetic to writeScreenWidth7598, differing only in the path prefs_4736.pf and
     * the tag.
     */
    public void writeScreenWidth4736() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_4736.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"4736").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }
}
