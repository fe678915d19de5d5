/*
 * An activity that inflates its layout and carries independent public writer methods, none called
 * from within the class. Each method forms text from the display width in inches, a year offset,
 * the process command line on older releases, or constant minute and second values. It adds a
 * numeric tag and writes only to a path that already exists. There are no fields, so the methods
 * can run in any order, and each catches its own IOException and prints it.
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

public class Alg7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before anything else in onCreate; Activity throws if the superclass call is
        // skipped.
        super.onCreate(savedInstanceState);
        // Sets the activity's content from LayoutIds.activity_alg7 and sets up nothing more.
        setContentView(LayoutIds.activity_alg7);
    }

    /**
     * Writes constant 4 minutes and 12 seconds as 4分12秒 then the tag, giving 4分12秒252, into a file
     * named birth_252 relative to the working directory.
     */
    public void writeBirthTime252() {
        String miao;
        int min = 4;
        int second = 12;
        miao = min+"分";
        miao += second+"秒";
        File file = new File("birth_252");
        // Only an existing file is written; when absent the method returns without output.
        if (file.exists()) {
            try {
                // Opening FileWriter without an append flag empties the file, so append writes at
                // the start.
                new FileWriter(file).append( miao+"252").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Divides pixel width by horizontal dpi for inches: 720 pixels at 320 dpi gives 2.25, written
     * as 2.256044.
     */
    public void writeScreenWidth6044() {
        // Resources.getSystem() reports the default display, not this activity's window.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_6044.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"6044").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Another width writer with the same arithmetic, targeting prefs_6168.pf.
     */
    public void writeScreenWidth6168() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_6168.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"6168").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Subtracts 8831 from the formatted year; for any year below 8831 the result is negative, so
     * the text reads as a minus sign, digits, -01-01 and 8831.
     */
    public void writeBirthYear8831() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 8831);
        birth += "-01-01";
        // Relative path shared by both birth-year methods in this class.
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"8831").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 reads the process name from /proc/<pid>/cmdline and writes it with tag 5121;
     * from API 28 it calls Application.getProcessName() and writes nothing.
     */
    public void writeProcessName5121() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The pid is built into the procfs path; a missing entry raises
                // FileNotFoundException, an IOException, handled by the outer catch.
                final BufferedReader cmdlineReader =new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                // cmdline separates arguments with NUL bytes and has no line break, so readLine
                // returns the whole buffer, or null if empty, written as the text null.
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5121.txt");
                if (file.exists()) {
                    try {
                        // Failure here reaches only the inner catch, leaving the outer one for
                        // read errors.
                        new FileWriter(file).append(processName+"5121").close();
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
     * Identical procfs flow, writing pid_2440.txt with tag 2440.
     */
    public void writeProcessName2440() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                final BufferedReader cmdlineReader =new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2440.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName+"2440").close();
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
     * Builds hours, minutes and seconds in turn: 1, 29 and 26 give 1小时29分26秒, then tag 5366.
     */
    public void writeBirthTime5366() {
        String birth;
        int hour = 1;
        int min = 29;
        int second = 26;
        birth = hour+"小时";
        birth = birth+min+"分";
        birth = birth+second+"秒";
        File file = new File("birth_5366");
        if (file.exists()) {
            try {
                new FileWriter(file).append( birth+"5366").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    public void writeScreenWidth4232() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_4232.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"4232").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Same flow as writeProcessName5121 with target pid_1797.txt and tag 1797.
     */
    public void writeProcessName1797() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                final BufferedReader cmdlineReader =new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1797.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName+"1797").close();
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
     * Fixed 2 hours, 17 minutes, 45 seconds become 2小时17分45秒8265.
     */
    public void writeBirthTime8265() {
        String birth;
        int hour = 2;
        int min = 17;
        int second = 45;
        birth = hour+"小时";
        birth = birth+min+"分";
        birth = birth+second+"秒";
        File file = new File("birth_8265");
        if (file.exists()) {
            try {
                new FileWriter(file).append( birth+"8265").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Seconds are not padded: 3 stays 3, so the text is 1小时53分3秒6783.
     */
    public void writeBirthTime6783() {
        String birth;
        int hour = 1;
        int min = 53;
        int second = 3;
        birth = hour+"小时";
        birth = birth+min+"分";
        birth = birth+second+"秒";
        File file = new File("birth_6783");
        if (file.exists()) {
            try {
                new FileWriter(file).append( birth+"6783").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    public void writeScreenWidth7872() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_7872.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"7872").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Two-part form without hours, producing 44分28秒2668.
     */
    public void writeBirthTime2668() {
        String miao;
        int min = 44;
        int second = 28;
        miao = min+"分";
        miao += second+"秒";
        File file = new File("birth_2668");
        if (file.exists()) {
            try {
                new FileWriter(file).append( miao+"2668").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    public void writeScreenWidth9619() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_9619.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"9619").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Width writer for prefs_2009.pf; the float text precedes the tag with no separator.
     */
    public void writeScreenWidth2009() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xIn = ((float) dm.widthPixels) / dm.xdpi;
        File file = new File("/sdcard/prefs_2009.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(xIn+"2009").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Subtracts 9673, giving a negative year for any formatted year below it.
     */
    public void writeBirthYear9673() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 9673);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"9673").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to pid_5526.txt with tag 5526 on releases before API 28.
     */
    public void writeProcessName5526() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                final BufferedReader cmdlineReader =new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5526.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName+"5526").close();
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
     * Subtracts 1482; a difference under 1000 would print with fewer than four digits since
     * nothing pads it.
     */
    public void writeBirthYear1482() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 1482);
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"1482").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 27分50秒1670 into birth_1670 when that file exists.
     */
    public void writeBirthTime1670() {
        String miao;
        int min = 27;
        int second = 50;
        miao = min+"分";
        miao += second+"秒";
        File file = new File("birth_1670");
        if (file.exists()) {
            try {
                new FileWriter(file).append( miao+"1670").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }

    /**
     * Values 2, 18 and 48 give 2小时18分48秒, stored with tag 8328 in birth_8328.
     */
    public void writeBirthTime8328() {
        String birth;
        int hour = 2;
        int min = 18;
        int second = 48;
        birth = hour+"小时";
        birth = birth+min+"分";
        birth = birth+second+"秒";
        File file = new File("birth_8328");
        if (file.exists()) {
            try {
                new FileWriter(file).append( birth+"8328").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         }
    }
}
