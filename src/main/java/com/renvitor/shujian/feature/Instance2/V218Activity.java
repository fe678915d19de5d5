/*
 * Produces text records of four kinds: screen width in inches, the process name read from /proc, a
 * year offset from the current one, and fixed durations. Each is followed by a four-digit token
 * and written over a file only when that file already exists. Each write method stands alone,
 * touches no fields and calls no other method, so callers may use them in any order. Eight
 * birth-year writers all target the single relative file "birth", so whichever runs last decides
 * its content; every other writer has its own file named after its token.
 */
package com.renvitor.shujian.feature.Instance2;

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

/**
 * Keeps no instance state; the write methods are public and reached only from outside this class.
 */
public class V218Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation only sets the content view from LayoutIds; no record is written here.
        setContentView(LayoutIds.activityV218);
    }

    /**
     * Computes the screen width in inches and writes it, followed by 3863, over
     * /sdcard/prefs_3863.pf if that file is present.
     */
    public void writeScreenRatioFirst(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int mWidthPix = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi; // physical pixels per inch in the x dimension
        // This divides an int by a float: 720 pixels at an xdpi of 320.0 gives 2.25 inches. An
        // xdpi of 0 would yield Infinity rather than an exception.
        float width2inchRatio = mWidthPix / xdpi;  // 屏幕宽度 单位：像素除以x轴方向每英寸的像素数就是英寸
        // With that width the text is "2.253863", because the token follows the float digits
        // directly.
        String screenWidthRatio = String.valueOf(width2inchRatio) + "3863";// 字符串存储信息

        File prefsFile = new File("/sdcard/prefs_3863.pf");
        // The file must already exist, since constructing the FileWriter would otherwise create
        // it.
        if (prefsFile.exists()) {
            FileWriter fw = null;
            try {
                // Without the append flag FileWriter truncates the file, so the call below
                // replaces any earlier content.
                fw = new FileWriter(prefsFile);
                fw.append(screenWidthRatio);
                fw.close();
            } catch (IOException e) {
                // An I/O failure is printed and swallowed; the caller cannot tell whether anything
                // was written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-ratio writer for token 7757, with the same flow as writeScreenRatioFirst.
     */
    public void writeScreenRatioSecond(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int mWidthPix = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi; // physical pixels per inch in the x dimension
        float width2inchRatio = mWidthPix / xdpi;  // 屏幕宽度 单位：像素除以x轴方向每英寸的像素数就是英寸
        String screenWidthRatio = String.valueOf(width2inchRatio) + "7757";// 字符串存储信息

        File prefsFile = new File("/sdcard/prefs_7757.pf");
        if (prefsFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefsFile);
                fw.append(screenWidthRatio);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-ratio writer for token 2552; the metrics are fetched again on each call.
     */
    public void writeScreenRatioThird(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int mWidthPix = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi; // physical pixels per inch in the x dimension
        float width2inchRatio = mWidthPix / xdpi;  // 屏幕宽度 单位：像素除以x轴方向每英寸的像素数就是英寸
        String screenWidthRatio = String.valueOf(width2inchRatio) + "2552";// 字符串存储信息

        File prefsFile = new File("/sdcard/prefs_2552.pf");
        if (prefsFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(prefsFile);
                fw.append(screenWidthRatio);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the current year minus 7951, then "-01-01", then 7951, into the relative file "birth"
     * if it exists.
     */
    public void writeBirthYearFirst(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        // A year text that is not plain digits makes Integer.valueOf throw NumberFormatException,
        // which is not caught here. Any year under 7951 yields a negative result with a leading
        // minus sign.
        String s_year = String.valueOf(Integer.valueOf(result) - 7951);

        // Month and day never vary; only the year part depends on the clock.
        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "7951";
        // A relative path resolved against the process's working directory, shared by all eight
        // birth-year writers.
        File writedFile = new File("birth");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year writer with offset 6322, used both as the subtrahend and as the suffix.
     */
    public void writeBirthYearSecond(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        String s_year = String.valueOf(Integer.valueOf(result) - 6322);

        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "6322";
        File writedFile = new File("birth");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3304, subtracted from the year and then appended after the fixed "-01-01".
     */
    public void writeBirthYearThird(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        String s_year = String.valueOf(Integer.valueOf(result) - 3304);

        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "3304";
        File writedFile = new File("birth");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8893; the same file "birth" is overwritten, so calling several of these keeps only
     * the last result.
     */
    public void writeBirthYearFourth(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        String s_year = String.valueOf(Integer.valueOf(result) - 8893);

        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "8893";
        File writedFile = new File("birth");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2749, used for both the subtraction and the suffix.
     */
    public void writeBirthYearFifth(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        String s_year = String.valueOf(Integer.valueOf(result) - 2749);

        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "2749";
        File writedFile = new File("birth");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9094; with no separator the suffix runs into the day digits, as in "...-01-019094".
     */
    public void writeBirthYearSixth(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        String s_year = String.valueOf(Integer.valueOf(result) - 9094);

        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "9094";
        File writedFile = new File("birth");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3340, with the same structure and the same shared target file.
     */
    public void writeBirthYearSeventh(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        String s_year = String.valueOf(Integer.valueOf(result) - 3340);

        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "3340";
        File writedFile = new File("birth");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4715, last of the birth-year writers; failures other than IOException reach the
     * caller.
     */
    public void writeBirthYearEighth(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        String s_year = String.valueOf(Integer.valueOf(result) - 4715);

        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "4715";
        File writedFile = new File("birth");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed duration 50 min 21 s as "50分21秒" plus its token into the relative file
     * birth_3021 when it is present.
     */
    public void writeBirthDurationFirst(){
        int minutes = 50;
        int seconds = 21;

        String birth = minutes + "分" + seconds + "秒";
        // The token is the duration in seconds, 50×60 + 21 = 3021, and the file name repeats it.
        birth += "3021";
        File writedFile = new File("birth_3021");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 35 min 46 s is 35×60 + 46 = 2146 seconds, written as "35分46秒2146" into birth_2146.
     */
    public void writeBirthDurationSecond(){
        int minutes = 35;
        int seconds = 46;

        String birth = minutes + "分" + seconds + "秒";
        birth += "2146";
        File writedFile = new File("birth_2146");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds an hour part: 1×3600 + 27×60 + 30 = 5250 seconds, giving "1小时27分30秒5250" in birth_5250.
     */
    public void writeBirthDurationThird(){
        int hours = 1;
        int minutes = 27;
        int seconds = 30;

        String birth = hours + "小时" + minutes + "分" + seconds + "秒";
        birth += "5250";
        File writedFile = new File("birth_5250");
        if (writedFile.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(writedFile);
                fw.append(birth);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name plus 6158 into /sdcard/pid_6158.txt, but only below API 28.
     */
    public void writeProcessPidFirst(){
        // On API 28 and later only Application.getProcessName() is called and its value is not
        // used, so no file is touched.
        if (Build.VERSION.SDK_INT >= 28) {
            // >= api 28
            Application.getProcessName();
        } else {
            // < api 28
            try {
                int pid = android.os.Process.myPid();

                // The pid comes from android.os.Process.myPid(), so the path names this process's
                // own cmdline entry; a missing entry throws FileNotFoundException into the outer
                // catch.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns everything up to a line break, including the NUL separators
                // that cmdline puts between arguments. An empty file yields null, which
                // concatenation renders as "null".
                String prosessName = reader.readLine();  // 进程名
                reader.close();
                prosessName += "6158";
                File writedFile = new File("/sdcard/pid_6158.txt");
                // The write is skipped unless the text file already exists, and FileWriter
                // replaces its content rather than extending it.
                if (writedFile.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(writedFile);
                        fw.append(prosessName);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers failures reading cmdline; write failures go to the inner catch and are
                // also only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for token 4696.
     */
    public void writeProcessPidSecond(){
        if (Build.VERSION.SDK_INT >= 28) {
            // >= api 28
            Application.getProcessName();
        } else {
            // < api 28
            try {
                int pid = android.os.Process.myPid();

                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String prosessName = reader.readLine();  // 进程名
                reader.close();
                prosessName += "4696";
                File writedFile = new File("/sdcard/pid_4696.txt");
                if (writedFile.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(writedFile);
                        fw.append(prosessName);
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
     * Process-name writer for token 8563, with the same API 28 split.
     */
    public void writeProcessPidThird(){
        if (Build.VERSION.SDK_INT >= 28) {
            // >= api 28
            Application.getProcessName();
        } else {
            // < api 28
            try {
                int pid = android.os.Process.myPid();

                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String prosessName = reader.readLine();  // 进程名
                reader.close();
                prosessName += "8563";
                File writedFile = new File("/sdcard/pid_8563.txt");
                if (writedFile.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(writedFile);
                        fw.append(prosessName);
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
     * Process-name writer for token 4640 and /sdcard/pid_4640.txt.
     */
    public void writeProcessPidFourth(){
        if (Build.VERSION.SDK_INT >= 28) {
            // >= api 28
            Application.getProcessName();
        } else {
            // < api 28
            try {
                int pid = android.os.Process.myPid();

                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String prosessName = reader.readLine();  // 进程名
                reader.close();
                prosessName += "4640";
                File writedFile = new File("/sdcard/pid_4640.txt");
                if (writedFile.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(writedFile);
                        fw.append(prosessName);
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
     * Process-name writer for token 1578; on an empty cmdline it writes "null1578".
     */
    public void writeProcessPidFifth(){
        if (Build.VERSION.SDK_INT >= 28) {
            // >= api 28
            Application.getProcessName();
        } else {
            // < api 28
            try {
                int pid = android.os.Process.myPid();

                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String prosessName = reader.readLine();  // 进程名
                reader.close();
                prosessName += "1578";
                File writedFile = new File("/sdcard/pid_1578.txt");
                if (writedFile.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(writedFile);
                        fw.append(prosessName);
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
     * Last process-name writer, token 6051, with the same nested handling of read and write
     * failures.
     */
    public void writeProcessPidSixth(){
        if (Build.VERSION.SDK_INT >= 28) {
            // >= api 28
            Application.getProcessName();
        } else {
            // < api 28
            try {
                int pid = android.os.Process.myPid();

                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String prosessName = reader.readLine();  // 进程名
                reader.close();
                prosessName += "6051";
                File writedFile = new File("/sdcard/pid_6051.txt");
                if (writedFile.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(writedFile);
                        fw.append(prosessName);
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
}
