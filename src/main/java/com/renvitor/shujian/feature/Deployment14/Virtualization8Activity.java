/*
 * Builds short text values and writes each one to a file, but only when that file already exists,
 * followed by a numeric suffix. The values are a hard-coded duration in Chinese hour/minute/second
 * form, the physical screen width in inches, the current year minus an offset, and the first line
 * of this process's /proc cmdline. The methods share no fields and do not call each other, so they
 * can run in any order. Each one opens its target in truncating mode, and the birth-year writers
 * all use the same relative file "birth". I/O failures are printed and never reported back.
 */
package com.renvitor.shujian.feature.Deployment14;

import res.LayoutIds;

import android.annotation.SuppressLint;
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

public class Virtualization8Activity extends Activity {
    public void evadeHByNativeScan2() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels over xdpi converts pixels to inches, in float because xdpi is a float; e.g.
        // 1440 px at 560 dpi gives about 2.57.
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Nothing is written unless /sdcard/prefs_5693.pf already exists; this method never
        // creates the file.
        File file = new File("/sdcard/prefs_5693.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // FileWriter(file) truncates on open, and the float and the suffix are
                // concatenated with no separator, e.g. 2.5 gives "2.55693".
                fileWriter.append( width + "5693");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void evadeCByNativeScan1() {
        // The int 1 followed by a String makes + concatenate, giving "1小时53分25秒".
        String s = 1 + "小时" + 53 + "分" + 25 + "秒";
        // The relative name is resolved against the process working directory, not app-private
        // storage.
        File file = new File("birth_6805");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The text handed to the writer is "1小时53分25秒6805".
                fileWriter.append(s + "6805");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void evadeBByNativeScan2() {
        // "yyyy" is the calendar year.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        // The current year Y becomes Y-2942, negative for any year below 2942, and then "-01-01"
        // and the suffix 2942 follow.
        int i1 = 2942;
        i = i- i1;
        String s = i + "-01-01";
        // Every birth-year writer uses this same "birth" file, and each call empties it on open.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "2942");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void evadelByNativeScan() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Same inch computation; the target is /sdcard/prefs_8818.pf with suffix 8818.
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        File file = new File("/sdcard/prefs_8818.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "8818");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void evadeCByNativeScan2() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String s = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(s);

        // Subtracts directly instead of through a separate offset variable; the result is the same
        // form of text as the other birth-year writers, using offset 3933.
        int i1 = i - 3933;
        String year = i1 + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The appended suffix 3933 is the same number that was subtracted.
                fileWriter.append(year + "3933");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void evadeDByNativeScan1() {
        // There is no hour part, so the text is "41分37秒", and "41分37秒2497" is handed to the
        // writer.
        String s = 41 + "分" + 37 + "秒";
        File file = new File("birth_2497");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "2497");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Screen-width variant for /sdcard/prefs_2938.pf.
     */
    public void evadeDByNativeScan2() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        File file = new File("/sdcard/prefs_2938.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "2938");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    public void evadeAByNativeScan2() {

        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);

        // Offset 1408 gives a positive year for any current year above 1408, e.g. a four-digit
        // year yields a three- or four-digit result.
        int i1 = i - 1408;
        String year1 = i1 + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The text is the year result, "-01-01", then 1408.
                fileWriter.append(year1 + "1408");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void evadeAByNativeScan1() {
        // Gives "1小时9分0秒"; the zero seconds are printed as a bare 0.
        String msg = 1 + "小时" + 9 + "分" + 0 + "秒";
        File file = new File("birth_4140");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(msg + "4140");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioE() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Same computation, writing to /sdcard/prefs_2911.pf with suffix 2911.
        File file = new File("/sdcard/prefs_2911.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "2911");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void evadeGByNativeScan1() {
        // From API 28 the name comes from Application.getProcessName() and no file is written;
        // only older releases reach the /proc branch.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // Built from this process's own pid, so the path always points at the caller's own
                // cmdline entry.
                String cmdString = "/proc/" + pid + "/cmdline";
                BufferedReader reader = new BufferedReader(new FileReader(cmdString));
                // readLine splits only on CR or LF, so the NUL-separated arguments come back as
                // one string; an empty file yields null, which concatenates as "null".
                String line = reader.readLine();
                reader.close();
                // The write is skipped unless /sdcard/pid_6811.txt already exists; a failure
                // opening or reading cmdline is caught by the outer handler before this point.
                File file = new File("/sdcard/pid_6811.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "6811");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioF() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Target /sdcard/prefs_4667.pf; the suffix 4667 runs straight into the width digits.
        File file = new File("/sdcard/prefs_4667.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "4667");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void evadeFByNativeScan1() {
        // Minutes and seconds only: "22分3秒" plus "1323" becomes "22分3秒1323".
        String msg = 22 + "分" + 3 + "秒";
        File file = new File("birth_1323");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(msg + "1323");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioI() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Target /sdcard/prefs_5952.pf with suffix 5952.
        File file = new File("/sdcard/prefs_5952.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "5952");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same branches as evadeGByNativeScan1; only the target /sdcard/pid_1379.txt and the suffix
     * 1379 differ.
     */
    public void writeProcessCmdlineA() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                String cmdString = "/proc/" + pid + "/cmdline";
                // If the /proc entry cannot be opened, FileNotFoundException goes to the outer
                // catch and the output file is never checked.
                BufferedReader reader = new BufferedReader(new FileReader(cmdString));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1379.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "1379");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioA() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Target /sdcard/prefs_8991.pf with suffix 8991.
        File file = new File("/sdcard/prefs_8991.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "8991");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdlineB() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                String cmdString = "/proc/" + pid + "/cmdline";
                BufferedReader reader = new BufferedReader(new FileReader(cmdString));
                String line = reader.readLine();
                reader.close();
                // Output goes to /sdcard/pid_3144.txt, only if it exists, and suffix 3144 follows
                // the cmdline text.
                File file = new File("/sdcard/pid_3144.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "3144");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioB() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Target /sdcard/prefs_9987.pf with suffix 9987.
        File file = new File("/sdcard/prefs_9987.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "9987");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioC() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Target /sdcard/prefs_5000.pf; a width of 2.5 would become "2.55000".
        File file = new File("/sdcard/prefs_5000.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "5000");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioD() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Target /sdcard/prefs_6023.pf with suffix 6023.
        File file = new File("/sdcard/prefs_6023.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "6023");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; no write method runs as part of creation.
        setContentView(LayoutIds.activity_virtualization8);
    }
}
