/*
 * Collects four kinds of small file-writing methods on an Activity that otherwise only inflates
 * its layout. Each method builds a string: the process command line, a fixed hours-minutes-seconds
 * text, the screen width in inches, or a date derived from the year. It appends the method's own
 * numeric suffix and hands the result to a FileWriter only when the target file already exists, so
 * no method creates a file. The methods share no fields and never call each other. However, every
 * birth-year method targets the same relative file "birth", and because new FileWriter(file)
 * truncates, the call made last decides its content.
 */
package com.renvitor.shujian.feature.Loop18;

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

public class Markup6Activity extends Activity {

    /**
     * On Android 9 (API 28) and later, only Application.getProcessName() runs and no file is
     * touched. Older releases instead read the process command line from procfs and copy it to
     * /sdcard/pid_8658.txt.
     */
    public void writePidLog8658() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                // The kernel exposes this process's launch command line here, with arguments
                // separated by NUL bytes. readLine stops only at a line break or end of stream, so
                // any separators stay inside the returned string. An empty file makes line null,
                // which string concatenation renders as "null".
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8658.txt");
                // The existence check restricts the method to overwriting a file placed there
                // beforehand; if the file is missing, nothing is written and no error is raised.
                if (file.exists()) {
                    try {
                        // FileWriter built without an append flag truncates the file first, so
                        // append adds to empty content. A command line "app" becomes "app8658"
                        // instead of extending older text.
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"8658");
                        fw.close();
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
     * Uses a fixed duration text: 20分18秒 is 20×60+18 = 1218 seconds, the same number that is
     * appended as the suffix.
     */
    public void writeElapsedLog1218() {
        String response = "20分18秒";
        // This is a relative path, resolved against the process working directory rather than any
        // app storage directory.
        File file = new File("birth_1218");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"1218");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writePidLog8658, but with target /sdcard/pid_8684.txt and suffix 8684.
     */
    public void writePidLog8684() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8684.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"8684");
                        fw.close();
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
     * 1小时26分51秒 is 3600+26×60+51 = 5211 seconds. After truncation, the text handed to the writer
     * for birth_5211 is "1小时26分51秒5211".
     */
    public void writeElapsedLog5211() {
        String response = "1小时26分51秒";
        File file = new File("birth_5211");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"5211");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writePidLog8658, with its own file pid_6235.txt and suffix 6235.
     */
    public void writePidLog6235() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6235.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"6235");
                        fw.close();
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
     * Takes the system-wide display metrics from Resources.getSystem(), not this Activity's own
     * Resources.
     */
    public void writeScreenRatioLog5809() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Width in pixels divided by horizontal dots per inch gives the physical screen width in
        // inches; for example, 1080 px at 420 dpi is about 2.571. The 1f factor forces float
        // division, and a zero xdpi yields Infinity or NaN instead of throwing.
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_5809.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // Float concatenation uses Float.toString, so about 2.5714285 becomes
                // "2.57142855809", with the suffix directly after the digits and no separator.
                fw.append(ratio+"5809");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeScreenRatioLog5809; only the file prefs_171.pf and the suffix 171
     * differ.
     */
    public void writeScreenRatioLog171() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_171.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"171");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation again, writing to prefs_4127.pf with suffix 4127.
     */
    public void writeScreenRatioLog4127() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_4127.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"4127");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, with file pid_9273.txt and suffix 9273.
     */
    public void writePidLog9273() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9273.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"9273");
                        fw.close();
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
     * Builds a January 1 date string 4964 years before the formatted current year and writes it to
     * the shared relative file "birth".
     */
    public void writeBirthYearLog4964() {
        // Lower-case y is the calendar-year letter.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted digits. Any year under 4964 gives a negative
        // difference, so birthFmt then starts with a minus sign, for example "-NNNN-01-01"
        // followed by "4964".
        String year = ""+(Integer.valueOf(formatter.format(new Date()))-4964);
        String birthFmt = year+"-01-01";
        // This is the same file used by writeBirthYearLog3156 and by the birth-year methods of the
        // sibling activity; each call replaces whatever the previous one left there.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthFmt+"4964");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value as the other ratio methods, written to prefs_2998.pf.
     */
    public void writeScreenRatioLog2998() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_2998.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"2998");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio flow, with target prefs_9340.pf and suffix 9340.
     */
    public void writeScreenRatioLog9340() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_9340.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"9340");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio flow, with target prefs_461.pf and suffix 461.
     */
    public void writeScreenRatioLog461() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_461.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"461");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 20分7秒 is 20×60+7 = 1207 seconds, matching the suffix and the file birth_1207.
     */
    public void writeElapsedLog1207() {
        String response = "20分7秒";
        File file = new File("birth_1207");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"1207");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 3分26秒 is 3×60+26 = 206 seconds; the text becomes "3分26秒206".
     */
    public void writeElapsedLog206() {
        String response = "3分26秒";
        File file = new File("birth_206");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"206");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, with file pid_2962.txt and suffix 2962.
     */
    public void writePidLog2962() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2962.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"2962");
                        fw.close();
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
     * Same ratio flow, with target prefs_2762.pf and suffix 2762.
     */
    public void writeScreenRatioLog2762() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_2762.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"2762");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYearLog4964 with an offset of 3156. If it is called after that
     * method, its own string is what "birth" ends up holding.
     */
    public void writeBirthYearLog3156() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String year = ""+(Integer.valueOf(formatter.format(new Date()))-3156);
        String birthFmt = year+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthFmt+"3156");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio flow, with target prefs_5384.pf and suffix 5384.
     */
    public void writeScreenRatioLog5384() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_5384.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"5384");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1小时26分37秒 is 3600+26×60+37 = 5197 seconds, the suffix written to birth_5197.
     */
    public void writeElapsedLog5197() {
        String response = "1小时26分37秒";
        File file = new File("birth_5197");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"5197");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * super.onCreate must run before setContentView, as Activity requires. The layout comes from
     * the LayoutIds.activityMarkup6 id, and none of the write methods run during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMarkup6);
    }
}
