/*
 * Builds small text values and overwrites files with them, but only files that already exist; no
 * method here creates a file. Each writer works alone. It computes a value, adds its own fixed
 * numeric suffix with no separator, and catches and prints any IOException, so callers never see a
 * failure. The writers share only the file paths they target: every birth-year method writes the
 * same relative file "birth", so when several run, the last one decides its content. onCreate only
 * sets the layout and calls none of the writers.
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

public class Const18Activity extends Activity {
    /**
     * Writes the current year minus 7317 as a "-01-01" date string into "birth", followed by the
     * suffix "7317".
     */
    public void writeBirthYearStart() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        // The formatter yields only digits for the year, so Integer.valueOf parses it without
        // failing.
        int year = Integer.valueOf(sdf.format(new Date()));
        // For a formatted year Y the result is Y - 7317, which is negative for any four-digit
        // year, so the date string starts with a minus sign.
        int skinhead = year - 7317;
        String result = skinhead + "-01-01";
        // A relative path resolves against the process working directory, not against the app's
        // files directory.
        File birth = new File("birth");
        // A missing file means the method silently does nothing.
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                // FileWriter(File) opens in overwrite mode, so the file's earlier content is cut
                // to zero before the append.
                fw = new FileWriter(birth);
                // Concatenation gives, for example, "-5000-01-01" + "7317" = "-5000-01-017317",
                // with the suffix glued straight onto the date.
                fw.append(result + "7317");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration text into "birth_1020" when that file exists.
     */
    public void writeShortDuration() {
        int miniute = 17;
        int second = 0;
        // With 17 and 0 this is "17分0秒", and the written text becomes "17分0秒1020".
        String result = miniute + "分" + second + "秒";
        File minSec = new File("birth_1020");
        if (minSec.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(minSec);
                fw.append(result + "1020");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches, with "7138" appended, into an existing file on external
     * storage.
     */
    public void writeScreenRatioPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The width in pixels divided by horizontal dots per inch gives physical inches, for
        // example 1080 / 420 ≈ 2.57. Float division by a zero xdpi yields Infinity or NaN rather
        // than throwing.
        float screenRatio = (float)metrics.widthPixels / metrics.xdpi;
        // An absolute path, so it does not depend on the working directory, unlike the "birth"
        // files.
        File prefs = new File("/sdcard/prefs_7138.pf");
        if (prefs.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefs);
                // The float's string form is followed directly by the suffix, so about 2.57
                // becomes "2.57…7138" with no delimiter.
                fw.append(screenRatio + "7138");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same pattern as writeBirthYearStart, with offset and suffix 1604. It overwrites the same
     * "birth" file.
     */
    public void writeBirthYearMark() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        int skinhead = year - 1604;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "1604");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width calculation, targeting prefs_9567.pf with the suffix "9567".
     */
    public void writeScreenRatioFile() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float)metrics.widthPixels / metrics.xdpi;
        File prefs = new File("/sdcard/prefs_9567.pf");
        if (prefs.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefs);
                fw.append(screenRatio + "9567");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 7159, again overwriting the shared "birth" file.
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        int skinhead = year - 7159;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "7159");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 5243, writing into "birth".
     */
    public void writeBirthYearEntry() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        int skinhead = year - 5243;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "5243");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes an hour-minute-second text into "birth_3649".
     */
    public void writeDurationHourMinSec() {
        int hour = 1;
        int minute = 0;
        int seconds = 49;
        // Yields "1小时0分49秒". The minute field is printed as "0" without zero padding.
        String result = hour + "小时" + minute + "分"+ seconds + "秒";
        File hourMinSe = new File("birth_3649");
        if (hourMinSe.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(hourMinSe);
                fw.append(result + "3649");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fixed values give "1小时22分55秒4975" in "birth_4975".
     */
    public void writeDurationHourTwentyTwo() {
        int hour = 1;
        int minute = 22;
        int seconds = 55;
        String result = hour + "小时" + minute + "分"+ seconds + "秒";
        File hourMinSe = new File("birth_4975");
        if (hourMinSe.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(hourMinSe);
                fw.append(result + "4975");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Produces "11分55秒715". The suffix may have fewer digits than in other methods, since each
     * suffix is just appended as text.
     */
    public void writeDurationElevenMinutes() {
        int miniute = 11;
        int second = 55;
        String result = miniute + "分" + second + "秒";
        File minSec = new File("birth_715");
        if (minSec.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(minSec);
                fw.append(result + "715");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Produces "28分0秒1680" in "birth_1680".
     */
    public void writeDurationTwentyEightMinutes() {
        int miniute = 28;
        int second = 0;
        String result = miniute + "分" + second + "秒";
        File minSec = new File("birth_1680");
        if (minSec.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(minSec);
                fw.append(result + "1680");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 4890 into the shared "birth" file.
     */
    public void writeBirthYearNote() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        int skinhead = year - 4890;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "4890");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches plus "2699" into prefs_2699.pf.
     */
    public void writeScreenWidthPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float)metrics.widthPixels / metrics.xdpi;
        File prefs = new File("/sdcard/prefs_2699.pf");
        if (prefs.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefs);
                fw.append(screenRatio + "2699");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时36分54秒5814" to "birth_5814".
     */
    public void writeHourDuration() {
        int hour = 1;
        int minute = 36;
        int seconds = 54;
        String result = hour + "小时" + minute + "分"+ seconds + "秒";
        File hourMinSe = new File("birth_5814");
        if (hourMinSe.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(hourMinSe);
                fw.append(result + "5814");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "26分31秒1591" to "birth_1591".
     */
    public void writeMinuteDuration() {
        int miniute = 26;
        int second = 31;
        String result = miniute + "分" + second + "秒";
        File minSec = new File("birth_1591");
        if (minSec.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(minSec);
                fw.append(result + "1591");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes nothing on API 28 and above. On older versions it records this process's command line
     * into an existing file.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This branch only calls Application.getProcessName() and never reaches the file code
            // below.
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            String process = "";
            try {
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes and ends
                // without a newline.
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine therefore returns the whole NUL-separated content as one string. If the
                // file is empty it returns null, which concatenation later turns into "null4627".
                process = mBufferedReader.readLine();
                mBufferedReader.close();



                // The write is nested inside the read's try block, so a read failure skips the
                // write entirely.
                File pnTxt = new File("/sdcard/pid_4627.txt");
                if (pnTxt.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(pnTxt);
                        // The inner catch covers only opening or writing pid_4627.txt, so a write
                        // error never reaches the outer handler.
                        fw.append(process+"4627");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                // Catches failures to open or read the cmdline file. FileNotFoundException is a
                // subclass of IOException.
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 2046 into "birth".
     */
    public void writeBirthYearStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        int skinhead = year - 2046;
        String result = skinhead + "-01-01";
        File birth = new File("birth");
        if (birth.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(birth);
                fw.append(result + "2046");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline capture, writing to pid_7628.txt with suffix "7628".
     */
    public void writeCmdlineFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            String process = "";
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                process = mBufferedReader.readLine();
                mBufferedReader.close();



                File pnTxt = new File("/sdcard/pid_7628.txt");
                if (pnTxt.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(pnTxt);
                        fw.append(process+"7628");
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
     * Writes "2小时43分37秒9817" to "birth_9817".
     */
    public void writeDurationTwoHours() {
        int hour = 2;
        int minute = 43;
        int seconds = 37;
        String result = hour + "小时" + minute + "分"+ seconds + "秒";
        File hourMinSe = new File("birth_9817");
        if (hourMinSe.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(hourMinSe);
                fw.append(result + "9817");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline capture to pid_2355.txt with suffix "2355". It is a no-op from API 28 on.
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



                File pnTxt = new File("/sdcard/pid_2355.txt");
                if (pnTxt.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(pnTxt);
                        fw.append(process+"2355");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so that the window exists before content is set.
        super.onCreate(savedInstanceState);
        // LayoutIds.activityConst18 selects the layout resource. None of the writers above run
        // here.
        setContentView(LayoutIds.activityConst18);
    }
}
