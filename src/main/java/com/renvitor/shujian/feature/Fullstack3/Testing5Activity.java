/*
 * Each public method builds one small text value, appends a fixed numeric suffix, and overwrites a
 * target file, but only when that file already exists. The values are the default display's width
 * in inches, this process's command line, a fixed hours-minutes-seconds string, or the current
 * year minus an offset, turned into a January-first date. No method creates a file, and no method
 * calls another. The birth-year writers all share one relative path, so whichever runs last
 * decides that file's content. Every I/O failure is caught and printed, so a caller never sees an
 * exception.
 */
package com.renvitor.shujian.feature.Fullstack3;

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

public class Testing5Activity extends Activity {
    /**
     * The metrics come from Resources.getSystem(), so this Activity's own resources play no part
     * in the width.
     */
    public void writeScreenRatioPrefs() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float is computed in float, so nothing is truncated: 1080 pixels at
        // an xdpi of 420.0 gives about 2.5714285.
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_9657.pf");
        // When the file is absent the method returns without creating it, so existence is the only
        // gate for the write.
        if (prefsFile.exists()) {
            // A FileWriter opened without the append flag truncates the file, so append() here
            // replaces the old content. Try-with-resources flushes and closes the writer even if
            // the write fails.
            try (FileWriter fw = new FileWriter(prefsFile)) {
                // The float text and the suffix are joined with no separator, so 2.5714285 becomes
                // 2.57142859657.
                fw.append(ratio + "9657");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only API levels below 28 reach the file write. On 28 and above the platform call is the
     * method's whole effect and no file is touched.
     */
    public void writeProcessCmdlineFile() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // myPid picks this process's own proc entry, so pid 1234 reads /proc/1234/cmdline.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops at the first line break and returns null for an empty stream. A
                // null here is concatenated as the text null before the suffix.
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_5449.txt");
                // The name read above is simply dropped when the pid file does not exist.
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "5449");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer handler catches a failure to open or read the proc entry, in which
                // case the sdcard file is never checked. The inner handler covers only the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * All three parts are constants, so the output is identical on every call.
     */
    public void writeElapsedTimeBirthFile() {
        // 用固定的时、分、秒拼出时长文本，文件存在时写入
        int hours = 2;
        int minutes = 40;
        int secondsLeft = 57;

        // Concatenation turns 2, 40 and 57 into 2小时40分57秒, and the suffix below makes the file
        // content 2小时40分57秒9657.
        String result = hours + "小时" + minutes + "分" + secondsLeft + "秒";
        // This relative path is resolved by java.io.File against the process working directory,
        // not against any app storage folder.
        File birthFile = new File("birth_9657");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(result + "9657");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Turns the current year minus a fixed offset into a January-first date text and overwrites
     * the shared birth file with it.
     */
    public void writeBirthYearFile(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 1732) ;
        // For a formatted year Y the text is Y minus 1732 followed by -01-01. The write then adds
        // 1732 with no separator between the date and the suffix.
        String birthString = sinceBirth + "-01-01";
        // All eight birth-year writers in this class use this same relative path. Each call
        // therefore replaces what the previous one wrote.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "1732");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as the first screen writer, but with its own sdcard path and suffix, so the two
     * never write to the same file.
     */
    public void writeScreenRatioPrefsSecond() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_458.pf");
        if (prefsFile.exists()) {
            try (FileWriter fw = new FileWriter(prefsFile)) {
                // With the 1080 by 420.0 example the content is 2.5714285458.
                fw.append(ratio + "458");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Second process-name writer; only the target path and the suffix 2598 differ from the first.
     */
    public void writeProcessCmdlineFileSecond() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline gives a null line, and the file then holds null2598.
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_2598.txt");
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "2598");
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
     * The fixed values 1, 18 and 21 give 1小时18分21秒, written as 1小时18分21秒4701 to birth_4701.
     */
    public void writeElapsedTimeBirthFileSecond() {
        // 用固定的时、分、秒拼出时长文本，文件存在时写入
        int hours = 1;
        int minutes = 18;
        int secondsLeft = 21;

        String result = hours + "小时" + minutes + "分" + secondsLeft + "秒";
        File birthFile = new File("birth_4701");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(result + "4701");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileSecond(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 6719) ;
        // An offset of 6719 makes sinceBirth negative for any year below 6719. The text then
        // starts with a minus sign, followed by the magnitude and then -01-01.
        String birthString = sinceBirth + "-01-01";
        // This shares the birth path with the other birth-year writers and overwrites whatever
        // they left there.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "6719");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioPrefsThird() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The float division works as in the first screen writer; only the path and the suffix
        // 6787 change.
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_6787.pf");
        if (prefsFile.exists()) {
            try (FileWriter fw = new FileWriter(prefsFile)) {
                fw.append(ratio + "6787");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdlineFileThird() {
        // API 28 以下从 /proc 读取进程名，文件存在时写入
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // The written content is the first line of the proc entry followed by 466, so a
                // line abc becomes abc466.
                String proName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_466.txt");
                if (pidFile.exists()) {
                    try (FileWriter fw = new FileWriter(pidFile)) {
                        fw.append(proName + "466");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTimeBirthFileThird() {
        // 用固定的时、分、秒拼出时长文本，文件存在时写入
        int hours = 1;
        int minutes = 12;
        int secondsLeft = 31;

        // 1, 12 and 31 give 1小时12分31秒, written as 1小时12分31秒4351.
        String result = hours + "小时" + minutes + "分" + secondsLeft + "秒";
        File birthFile = new File("birth_4351");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(result + "4351");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileThird(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 6817) ;
        // With offset 6817 the year part is negative for any year below 6817, and the suffix 6817
        // follows -01-01 directly.
        String birthString = sinceBirth + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "6817");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioPrefsFourth() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_2262.pf");
        if (prefsFile.exists()) {
            try (FileWriter fw = new FileWriter(prefsFile)) {
                fw.append(ratio + "2262");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileFourth(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 3307) ;
        // Offset 3307: a year Y gives Y minus 3307 before -01-01, and the file ends in 3307.
        String birthString = sinceBirth + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "3307");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioPrefsFifth() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_881.pf");
        if (prefsFile.exists()) {
            try (FileWriter fw = new FileWriter(prefsFile)) {
                fw.append(ratio + "881");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileFifth(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 4845) ;
        // Offset 4845: the year part is Y minus 4845, which is negative for any year below 4845.
        String birthString = sinceBirth + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "4845");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioPrefsSixth() {
        // 计算屏幕宽度（英寸），文件存在时写入
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_2856.pf");
        if (prefsFile.exists()) {
            try (FileWriter fw = new FileWriter(prefsFile)) {
                fw.append(ratio + "2856");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileSixth(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 4178) ;
        // Offset 4178 follows the same pattern, so the written text ends in -01-014178.
        String birthString = sinceBirth + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "4178");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileSeventh(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 2138) ;
        // Offset 2138: a year Y gives Y minus 2138, then -01-01, then 2138.
        String birthString = sinceBirth + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "2138");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFileEighth(){
        // 当前年份减去固定值，拼成日期文本
        String sinceBirth = String.valueOf(Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 4889) ;
        // Offset 4889: the text is Y minus 4889, then -01-01, then 4889, written to the shared
        // birth file.
        String birthString = sinceBirth + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try (FileWriter fw = new FileWriter(birthFile)) {
                fw.append(birthString + "4889");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This only sets the layout after super.onCreate, which Activity requires to run first. None
     * of the write methods is invoked from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.testing5Layout);

    }


}
