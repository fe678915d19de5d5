/*
 * Holds writer methods that each overwrite an already existing file with a computed string plus a
 * fixed numeric suffix, and skip the write when the file is absent. There are four kinds: a fixed
 * minute or hour duration text, the current year minus an offset as a "-01-01" date, the screen
 * width in inches, and, below API 28 only, the process command line. Each catches its own
 * IOException and prints the stack trace. Every birth-year method targets the same relative
 * "birth" file, so repeated calls leave only the last writer's text. Only onCreate runs as part of
 * the activity lifecycle, and it just sets the layout.
 */
package com.renvitor.shujian.feature.Header5;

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

public class Dic6Activity extends Activity {
    /**
     * Writes the fixed text "47分16秒" followed by "2836" into "birth_2836", but only if that file
     * exists.
     */
    public void writeMinuteSecondDuration() {
        int miniute = 47;
        int second = 16;
        // String concatenation gives "47分16秒", with no zero padding on either field.
        String result = miniute + "分" + second + "秒";
        // A relative path, resolved against the process working directory.
        File minSec = new File("birth_2836");
        if (minSec.exists()) {
            FileWriter fw = null;
            try {
                // Opening a FileWriter without the append flag clears the existing file, so append
                // writes from the start.
                fw = new FileWriter(minSec);
                fw.append(result + "2836");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and later it only calls Application.getProcessName(). On earlier versions it
     * copies the raw /proc cmdline into pid_8789.txt when that file exists.
     */
    public void writeCmdlineRecordFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            String process = "";
            try {
                // cmdline separates arguments with NUL bytes and has no trailing newline, so one
                // readLine takes in all of it.
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, and the later concatenation then
                // writes "null8789".
                process = mBufferedReader.readLine();
                mBufferedReader.close();



                // Checked only after a successful read. If the read fails, the outer catch runs
                // and this file is never touched.
                File pnTxt = new File("/sdcard/pid_8789.txt");
                if (pnTxt.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(pnTxt);
                        fw.append(process+"8789");
                        fw.close();
                    } catch (IOException e) {
                        // Handles only errors from opening or writing the pid file. Read errors
                        // are caught further out.
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                // FileNotFoundException from opening the cmdline file lands here as an
                // IOException.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches, suffixed with "4401", into an existing prefs_4401.pf.
     */
    public void writeScreenDensityPrefs() {
        // Uses the system-wide Resources instance for the display metrics, not this activity's own
        // resources.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by dots per inch gives inches: 1440 px at 560 dpi is about 2.57. A zero
        // xdpi gives Infinity or NaN instead of an exception.
        float screenRatio = (float)metrics.widthPixels / metrics.xdpi;
        File prefs = new File("/sdcard/prefs_4401.pf");
        if (prefs.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefs);
                // Float.toString output is followed directly by "4401", so the two parts have no
                // delimiter between them.
                fw.append(screenRatio + "4401");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline capture as writeCmdlineRecordFile, but to pid_1492.txt with the suffix "1492".
     */
    public void writeCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            String process = "";
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                process = mBufferedReader.readLine();
                mBufferedReader.close();



                File pnTxt = new File("/sdcard/pid_1492.txt");
                if (pnTxt.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(pnTxt);
                        fw.append(process+"1492");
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
     * Produces "19分35秒1175" in "birth_1175".
     */
    public void writeDurationMinutesNineteen() {
        int miniute = 19;
        int second = 35;
        String result = miniute + "分" + second + "秒";
        File minSec = new File("birth_1175");
        if (minSec.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(minSec);
                fw.append(result + "1175");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the formatted current year minus 1704 as "<n>-01-01", followed by "1704", into
     * "birth".
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        // The year string holds only digits, so Integer.valueOf does not throw here.
        int year = Integer.valueOf(sdf.format(new Date()));
        // For year Y the value is Y - 1704. For example, 2000 - 1704 = 296, so "296-01-01" is
        // written as "296-01-011704".
        int skinhead = year - 1704;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        // Writes only if "birth" already exists. A missing file is skipped without any message.
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "1704");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline capture to pid_9961.txt with the suffix "9961". Nothing is written from API 28
     * onward.
     */
    public void writeCmdlineEntry() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            String process = "";
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                process = mBufferedReader.readLine();
                mBufferedReader.close();



                File pnTxt = new File("/sdcard/pid_9961.txt");
                if (pnTxt.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(pnTxt);
                        fw.append(process+"9961");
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
     * Offset 8650 is larger than any four-digit year, so the written date starts with a minus
     * sign, for example "-6650-01-018650".
     */
    public void writeBirthYearNote() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        int skinhead = year - 8650;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "8650");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "26分3秒1563". Seconds below ten stay single-digit.
     */
    public void writeDurationMinutesTwentySix() {
        int miniute = 26;
        int second = 3;
        String result = miniute + "分" + second + "秒";
        File minSec = new File("birth_1563");
        if (minSec.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(minSec);
                fw.append(result + "1563");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches plus "9559" into prefs_9559.pf, an absolute path on external storage.
     */
    public void writeScreenRatioFile() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float)metrics.widthPixels / metrics.xdpi;
        File prefs = new File("/sdcard/prefs_9559.pf");
        if (prefs.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefs);
                fw.append(screenRatio + "9559");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width calculation, written with the suffix "5347" to prefs_5347.pf.
     */
    public void writeScreenRatioRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float)metrics.widthPixels / metrics.xdpi;
        File prefs = new File("/sdcard/prefs_5347.pf");
        if (prefs.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefs);
                fw.append(screenRatio + "5347");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 944, year Y gives Y - 944. For example, 2000 gives "1056-01-01944" in the shared
     * "birth" file.
     */
    public void writeBirthYearMark() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        int skinhead = year - 944;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "944");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9987 always yields a negative year for four-digit input, and it also overwrites
     * "birth".
     */
    public void writeBirthYearStart() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        int skinhead = year - 9987;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "9987");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches plus "8951" into prefs_8951.pf.
     */
    public void writeScreenWidthPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float)metrics.widthPixels / metrics.xdpi;
        File prefs = new File("/sdcard/prefs_8951.pf");
        if (prefs.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefs);
                fw.append(screenRatio + "8951");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "2分11秒131" in "birth_131".
     */
    public void writeSecondsDuration() {
        int miniute = 2;
        int second = 11;
        String result = miniute + "分" + second + "秒";
        File minSec = new File("birth_131");
        if (minSec.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(minSec);
                fw.append(result + "131");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches plus "3421" into prefs_3421.pf.
     */
    public void writeScreenRatioPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float)metrics.widthPixels / metrics.xdpi;
        File prefs = new File("/sdcard/prefs_3421.pf");
        if (prefs.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefs);
                fw.append(screenRatio + "3421");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 1729 into "birth". Whichever birth-year method runs last decides the file
     * content.
     */
    public void writeBirthYearStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        int skinhead = year - 1729;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "1729");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches plus "2884" into prefs_2884.pf.
     */
    public void writeScreenAspectPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float)metrics.widthPixels / metrics.xdpi;
        File prefs = new File("/sdcard/prefs_2884.pf");
        if (prefs.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefs);
                fw.append(screenRatio + "2884");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline capture to pid_4306.txt with the suffix "4306". It is a no-op from API 28 on.
     */
    public void writeCmdlineLog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            String process = "";
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                process = mBufferedReader.readLine();
                mBufferedReader.close();



                File pnTxt = new File("/sdcard/pid_4306.txt");
                if (pnTxt.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(pnTxt);
                        fw.append(process+"4306");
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
     * Writes "1小时48分52秒6532" into "birth_6532" when that file exists.
     */
    public void writeDurationFullHours() {
        int hour = 1;
        int minute = 48;
        int seconds = 52;
        // Hours, minutes and seconds are joined with their Chinese unit characters and no padding.
        String result = hour + "小时" + minute + "分"+ seconds + "秒";
        File hourMinSe = new File("birth_6532");
        if (hourMinSe.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(hourMinSe);
                fw.append(result + "6532");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so that the activity's window is ready.
        super.onCreate(savedInstanceState);
        // LayoutIds.activityDic6 selects the layout resource. No writer method runs during
        // creation.
        setContentView(LayoutIds.activityDic6);
    }
}
