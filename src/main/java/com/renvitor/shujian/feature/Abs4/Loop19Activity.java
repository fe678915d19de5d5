/*
 * Holds a set of independent public writer methods on an Activity whose onCreate only sets the
 * layout and calls none of them. Each writer builds one string and writes it, followed by a
 * numeric suffix, into a file whose name carries the same number. The string comes from a fixed
 * time text, the current year, the screen width or the process name. A writer writes only if its
 * target file already exists. The methods share no fields and need no call order, and every
 * IOException is printed and swallowed, so callers never see one.
 */
package com.renvitor.shujian.feature.Abs4;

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

/** @noinspection CallToPrintStackTrace*/
public class Loop19Activity extends Activity {
    

    /**
     * Writes the fixed text "56分26秒" plus the suffix 3386 into the relative file birth_3386, which
     * is resolved against the process working directory.
     */
    public void writeBirthDuration() {
        // The second operand is a String, so the leading int is concatenated as text rather than
        // added, giving "56分26秒".
        String data = 56 + "分" + 26 + "秒";
        File file = new File("birth_3386");
        // Writes only when the file already exists; a missing file is never created, so the method
        // then does nothing.
        if (file.exists()) {
            try {
                // A FileWriter opened without the append flag truncates the existing file, so the
                // following append() writes into an empty file and leaves "56分26秒3386".
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 3386);
                fileWriter.close();
            } catch (IOException e) {
                // Failures to open or write are printed and swallowed; the method returns normally
                // either way.
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Subtracts 7443 from the current year and writes the result as a first-of-January date
     * string, followed by 7443, to the relative file birth.
     */
    public void writeBirthYearAlt() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String text = sdf.format(new Date());
        // The formatted year text is parsed back to an int; a non-numeric text would throw
        // NumberFormatException, which no catch here handles.
        int year = Integer.valueOf(text);
        // A year below 7443 makes start negative, so the text then begins with a minus sign; a
        // year of 7500 gives start 57 and data "57-01-01".
        int start = year - 7443;
        String data = start + "-01-01";
        // The relative file birth is shared with writeBirthYearStart, writeBirthYearLater and
        // writeBirthYear, and each call truncates it, so the last caller decides its content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Appending the int concatenates its digits, so the example above is written as
                // "57-01-017443".
                fileWriter.append(data + 7443);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * From API 28 (P) on, this only fetches the name through Application.getProcessName() and
     * writes nothing. Below that, it reads the name from procfs and writes it with suffix 3490 to
     * /sdcard/pid_3490.txt, if that file exists.
     */
    public void saveProcessCmdlineExtra() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
               // /proc/<pid>/cmdline holds the command line with NUL separators and no trailing
               // newline, so readLine() returns the whole content including any NULs, or null when
               // the file is empty.
               BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                 processName = br.readLine();
                 br.close();
                File file = new File("/sdcard/pid_3490.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // A null processName is concatenated as the text "null3490".
                        fileWriter.append(processName + 3490);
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
    
    /**
     * Follows the same API-level split and procfs read as saveProcessCmdlineExtra, with target
     * pid_7007.txt and suffix 7007.
     */
    public void saveProcessCmdlineOld() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
               BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                 processName = br.readLine();
                 br.close();
                File file = new File("/sdcard/pid_7007.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + 7007);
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
    
    /**
     * Same procfs path as the other process-name writers, targeting /sdcard/pid_8322.txt with
     * suffix 8322.
     */
    public void saveProcessCmdline() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
                 BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                 processName = br.readLine();
                 br.close();
                File file = new File("/sdcard/pid_8322.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + 8322);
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
    
    /**
     * Same steps again, for /sdcard/pid_8428.txt and suffix 8428.
     */
    public void saveProcessCmdlineSecondary() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_8428.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + 8428);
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
    
    /**
     * Builds "2小时19分29秒" from fixed ints and writes it, followed by 8369, to birth_8369 when that
     * file exists.
     */
    public void writeBirthTimeLong() {
        String data = 2 + "小时" + 19 + "分" + 29 + "秒";
        File file = new File("birth_8369");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 8369);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Writes the display width in inches, followed by 7858, to /sdcard/prefs_7858.pf if that file
     * exists.
     */
    public void writeScreenDensityFinal() {
        // Resources.getSystem() supplies system-wide resources, so these metrics do not depend on
        // this Activity's own configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // xdpi is pixels per inch along x, so dividing the width in pixels by it gives inches,
        // e.g. 1080 / 400.0 = 2.7.
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7858.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The empty string forces string concatenation; without it d1 + 7858 would be a
                // float sum. With d1 = 2.7 the file receives "2.77858".
                fileWriter.append(d1 + "" + 7858);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Writes "54分38秒3278" to birth_3278, following the same exists-then-truncate rule as
     * writeBirthDuration.
     */
    public void writeBirthTimeShort() {
        String data = 54 + "分" + 38 + "秒";
        File file = new File("birth_3278");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 3278);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Same year arithmetic as writeBirthYearAlt with offset 3842, again into the shared file
     * birth.
     */
    public void writeBirthYearStart() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String text = sdf.format(new Date());
        int year = Integer.valueOf(text);
        int start = year - 3842;
        String data = start + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 3842);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Writes "1小时10分10秒" followed by 4210 to birth_4210.
     */
    public void writeBirthTimeMedium() {
        String data = 1 + "小时" + 10 + "分" + 10 + "秒";
        File file = new File("birth_4210");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 4210);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Same width-in-inches value as writeScreenDensityFinal, written with suffix 4479 to
     * /sdcard/prefs_4479.pf.
     */
    public void writeScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4479.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(d1 + "" + 4479);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Same width value again, for /sdcard/prefs_2167.pf with suffix 2167.
     */
    public void writeScreenDensityExtra() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2167.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(d1 + "" + 2167);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Process-name writer for /sdcard/pid_1505.txt; on API 28 and above, it writes nothing.
     */
    public void saveProcessCmdlineLegacy() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_1505.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + 1505);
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
    
    /**
     * Writes "2小时30分25秒9025" to birth_9025 if that file exists.
     */
    public void writeBirthTimeDuration() {
        String data = 2 + "小时" + 30 + "分" + 25 + "秒";
        File file = new File("birth_9025");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 9025);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Year minus 5638 as "<start>-01-01", followed by 5638, into the shared file birth.
     */
    public void writeBirthYearLater() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String text = sdf.format(new Date());
        int year = Integer.valueOf(text);
        int start = year - 5638;
        String data = start + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 5638);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Process-name writer for /sdcard/pid_4938.txt with suffix 4938.
     */
    public void saveProcessCmdlineFinal() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_4938.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + 4938);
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
    
    /**
     * Writes "2小时30分31秒9031" to birth_9031 if that file exists.
     */
    public void writeBirthTimeSpan() {
        String data = 2 + "小时" + 30 + "分" + 31 + "秒";
        File file = new File("birth_9031");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 9031);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Width in inches followed by 4447, into /sdcard/prefs_4447.pf.
     */
    public void writeScreenDensityAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4447.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(d1 + "" + 4447);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Year minus 8277 into the shared file birth; for any year under 8277 the written date starts
     * with a minus sign.
     */
    public void writeBirthYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String text = sdf.format(new Date());
        int year = Integer.valueOf(text);
        int start = year - 8277;
        String data = start + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 8277);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called before the view is set.
        super.onCreate(savedInstanceState);
        // Inflates layout loop_24 from LayoutIds; none of the writer methods above run as part of
        // creation.
        setContentView(LayoutIds.loop_24);
    
    }
}
