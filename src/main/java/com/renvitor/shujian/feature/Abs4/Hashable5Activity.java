/*
 * Sets the layout in onCreate and offers public methods that each build a short text and write it
 * to a fixed file path, but only when that file already exists. The methods come in four repeating
 * shapes, each with its own numeric suffix: a constant hours-minutes-seconds string written to a
 * relative birth_N file; the current year minus a constant written to a relative birth file; the
 * screen width in inches written to a /sdcard prefs file; and, below API 28, this process's /proc
 * command line written to a /sdcard pid file. The methods share no fields and none calls another,
 * so they can run in any order. Each opens its own FileWriter, and every I/O failure is printed
 * rather than thrown.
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

public class Hashable5Activity extends Activity {

    /**
     * Writes the text 2小时11分32秒 (hours, minutes, seconds) followed by 7892 with no separator. The
     * parts add up to the suffix in seconds: 2*3600 + 11*60 + 32 = 7892.
     */
    public void writeDurationBirth7892() {
        String duration = String.valueOf(2) + "小时" + String.valueOf(11) +  "分" + String.valueOf(32) +  "秒";
        // java.io.File resolves this relative path against the process working directory. Because
        // of the exists check, a missing file is never created.
        File file = new File("birth" +  "_7892");
        if (file.exists()) {
            try {
                // The one-argument FileWriter constructor opens in overwrite mode, so the existing
                // content is truncated before append adds the text.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(7892));
                fileWriter.close();
            } catch (IOException e) {
                // An open or write failure is only printed, and the method still returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * For a formatted year Y, the text written is (Y - 1625) + "-01-01" + "1625". For example, 400
     * would become 400-01-011625.
     */
    public void writeYearBirth1625() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        // The formatted four-digit string is parsed back to an int so that the constant can be
        // subtracted from it.
        int year = Integer.valueOf(nowDate);
        year -= 1625;
        String birth = String.valueOf(year) + "-01-01";
        // Every writeYearBirth method targets this same relative birth file, so each call replaces
        // whatever an earlier call wrote.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(1625));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * While the current year is below 5067, the difference is negative, so the written text starts
     * with a minus sign, as in -N-01-015067.
     */
    public void writeYearBirth5067() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 5067;
        String birth = String.valueOf(year) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(5067));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 56分27秒3387 into birth_3387. This variant has no hours part because 56*60 + 27 = 3387
     * seconds is under an hour.
     */
    public void writeDurationBirth3387() {
        String duration = String.valueOf(56) +  "分" + String.valueOf(27) +  "秒";
        File file = new File("birth" +  "_3387");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(3387));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (current year - 2720) + "-01-01" + "2720" into the shared birth file. The number is
     * negative for any year before 2720.
     */
    public void writeYearBirth2720() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 2720;
        String birth = String.valueOf(year) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(2720));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, reads the first line of this process's /proc/<pid>/cmdline and writes it with
     * 2340 appended to /sdcard/pid_2340.txt, provided that file exists.
     */
    public void writeProcessNameFile2340() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // myPid is this process's own id, so the path selects this process's /proc entry.
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns the text up to the first newline. On an empty stream it returns
                // null, and the concatenation below would then write the word null.
                String packageName = mBufferedReader.readLine();
                mBufferedReader.close();

                // This is an absolute path on shared storage, and nothing is written unless the
                // file is already there.
                File file = new File("/sdcard/" + "pid_" + "2340.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(packageName + String.valueOf(2340));
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached when the /proc entry cannot be opened or read. The error is printed and
                // no file is written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same flow as the 2340 variant, with /sdcard/pid_8087.txt as the target and 8087
     * appended.
     */
    public void writeProcessNameFile8087() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String packageName = mBufferedReader.readLine();
                mBufferedReader.close();

                File file = new File("/sdcard/" + "pid_" + "8087.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(packageName + String.valueOf(8087));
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
     * Writes 2小时7分18秒7638 into birth_7638. The parts check out as 7200 + 420 + 18 = 7638 seconds.
     */
    public void writeDurationBirth7638() {
        String duration = String.valueOf(2) + "小时" + String.valueOf(7) +  "分" + String.valueOf(18) +  "秒";
        File file = new File("birth" +  "_7638");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(7638));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_1017.txt. The inner catch covers the write, and the
     * outer catch covers opening or reading /proc.
     */
    public void writeProcessNameFile1017() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String packageName = mBufferedReader.readLine();
                mBufferedReader.close();

                File file = new File("/sdcard/" + "pid_" + "1017.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(packageName + String.valueOf(1017));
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
     * Writes 1小时8分37秒4117 into birth_4117, where 3600 + 480 + 37 = 4117.
     */
    public void writeDurationBirth4117() {
        String duration = String.valueOf(1) + "小时" + String.valueOf(8) +  "分" + String.valueOf(37) +  "秒";
        File file = new File("birth" +  "_4117");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(4117));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer with suffix 5241. The SDK check runs at run time, so one build takes the
     * /proc path only on devices below API 28.
     */
    public void writeProcessNameFile5241() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String packageName = mBufferedReader.readLine();
                mBufferedReader.close();

                File file = new File("/sdcard/" + "pid_" + "5241.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(packageName + String.valueOf(5241));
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
     * Writes 1小时12分32秒4352 into birth_4352, where 3600 + 720 + 32 = 4352.
     */
    public void writeDurationBirth4352() {
        String duration = String.valueOf(1) + "小时" + String.valueOf(12) +  "分" + String.valueOf(32) +  "秒";
        File file = new File("birth" +  "_4352");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(4352));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (current year - 9843) + "-01-01" + "9843" into birth. For years below 9843 the number
     * starts with a minus sign.
     */
    public void writeYearBirth9843() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 9843;
        String birth = String.valueOf(year) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(9843));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 36分10秒2170 into birth_2170, where 36*60 + 10 = 2170. The text is a constant, not a
     * measured time.
     */
    public void writeDurationBirth2170() {
        String duration = String.valueOf(36) +  "分" + String.valueOf(10) +  "秒";
        File file = new File("birth" +  "_2170");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(2170));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches is widthPixels, an int, divided by xdpi, a float, so the division is
     * done in float. For example, 1080 pixels at 420 dpi gives about 2.5714285, which is written
     * as 2.57142852952.
     */
    public void writeScreenDensityFile2952() {
        // Uses the system Resources rather than this Activity's own, so the call needs no Context.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        // The value is written only if /sdcard/prefs_2952.pf already exists.
        File file = new File("/sdcard/" + "prefs_" + "2952.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(xdpi + String.valueOf(2952));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 20分52秒1252 into birth_1252, where 20*60 + 52 = 1252.
     */
    public void writeDurationBirth1252() {
        String duration = String.valueOf(20) +  "分" + String.valueOf(52) +  "秒";
        File file = new File("birth" +  "_1252");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(1252));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 26分35秒1595 into birth_1595, where 26*60 + 35 = 1595.
     */
    public void writeDurationBirth1595() {
        String duration = String.valueOf(26) +  "分" + String.valueOf(35) +  "秒";
        File file = new File("birth" +  "_1595");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(1595));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (current year - 2535) + "-01-01" + "2535" into the shared birth file, replacing any
     * earlier content.
     */
    public void writeYearBirth2535() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 2535;
        String birth = String.valueOf(year) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(2535));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the same width-in-inches value as the 2952 variant and writes it to
     * /sdcard/prefs_3823.pf with 3823 appended.
     */
    public void writeScreenDensityFile3823() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "3823.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(xdpi + String.valueOf(3823));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_8394.txt with suffix 8394. As in the others, a missing
     * target file means the /proc read happens but nothing is written.
     */
    public void writeProcessNameFile8394() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String packageName = mBufferedReader.readLine();
                mBufferedReader.close();

                File file = new File("/sdcard/" + "pid_" + "8394.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(packageName + String.valueOf(8394));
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
     * Only calls the superclass and sets the hashable5Layout layout. None of the write methods run
     * as part of creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.hashable5Layout);
    }




}
