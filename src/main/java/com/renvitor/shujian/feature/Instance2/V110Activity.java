/*
 * Builds short text records from display metrics, the process's own command line, the current year
 * or fixed hour-minute-second values, and writes each record over a specific file only when that
 * file already exists. Every public write method stands alone: it computes its string, appends a
 * four-digit token with no separator, and replaces the target file's content through a new
 * FileWriter. The methods share no fields and never call one another, so they need no particular
 * order. The only shared state is the files themselves, and both birth-year methods target the
 * same relative file "birth", so the last call wins.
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
 * Has no fields, and no method here calls the write methods, so each runs only when invoked from
 * outside the class.
 */
public class V110Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout referenced through LayoutIds; no record is written during
        // creation.
        setContentView(LayoutIds.activityV110);
    }

    /**
     * Measures the screen width in inches from the system display metrics, suffixes it with 1320
     * and overwrites /sdcard/prefs_1320.pf with that text; the file name and the suffix carry the
     * same token.
     */
    public void writeScreenRatioFirst(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int mWidthPix = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi; // physical pixels per inch in the x dimension
        // The int width is promoted to float, so the fraction survives: 1080 pixels at an xdpi of
        // 432.0 gives 2.5 inches. An xdpi of 0 gives Infinity rather than an exception.
        float width2inchRatio = mWidthPix / xdpi;  // 屏幕宽度 单位：像素除以x轴方向每英寸的像素数就是英寸
        // The token is glued straight onto the float text, so 2.5 becomes "2.51320".
        String screenWidthRatio = String.valueOf(width2inchRatio) + "1320";// 字符串存储信息

        File prefsFile = new File("/sdcard/prefs_1320.pf");
        // The write happens only for a file that already exists, because constructing a FileWriter
        // would otherwise create it.
        if (prefsFile.exists()) {
            FileWriter fw = null;
            try {
                // Without the append flag FileWriter truncates the file, so the append call below
                // replaces earlier content rather than extending it.
                fw = new FileWriter(prefsFile);
                fw.append(screenWidthRatio);
                fw.close();
            } catch (IOException e) {
                // Write failures are only printed; the method returns normally and the caller gets
                // no signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same measurement as writeScreenRatioFirst, paired with the token 4067 in both the suffix and
     * the target file name.
     */
    public void writeScreenRatioSecond(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int mWidthPix = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi; // physical pixels per inch in the x dimension
        float width2inchRatio = mWidthPix / xdpi;  // 屏幕宽度 单位：像素除以x轴方向每英寸的像素数就是英寸
        String screenWidthRatio = String.valueOf(width2inchRatio) + "4067";// 字符串存储信息

        File prefsFile = new File("/sdcard/prefs_4067.pf");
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
     * Screen-ratio writer for token 7124, used for both the suffix and the file name.
     */
    public void writeScreenRatioThird(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int mWidthPix = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi; // physical pixels per inch in the x dimension
        float width2inchRatio = mWidthPix / xdpi;  // 屏幕宽度 单位：像素除以x轴方向每英寸的像素数就是英寸
        String screenWidthRatio = String.valueOf(width2inchRatio) + "7124";// 字符串存储信息

        File prefsFile = new File("/sdcard/prefs_7124.pf");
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
     * Screen-ratio writer for token 4324; for 1080 px at an xdpi of 432.0 the text is "2.54324".
     */
    public void writeScreenRatioFourth(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int mWidthPix = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi; // physical pixels per inch in the x dimension
        float width2inchRatio = mWidthPix / xdpi;  // 屏幕宽度 单位：像素除以x轴方向每英寸的像素数就是英寸
        String screenWidthRatio = String.valueOf(width2inchRatio) + "4324";// 字符串存储信息

        File prefsFile = new File("/sdcard/prefs_4324.pf");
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
     * Screen-ratio writer for token 7987, with the same existence check and overwrite behavior.
     */
    public void writeScreenRatioFifth(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int mWidthPix = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi; // physical pixels per inch in the x dimension
        float width2inchRatio = mWidthPix / xdpi;  // 屏幕宽度 单位：像素除以x轴方向每英寸的像素数就是英寸
        String screenWidthRatio = String.valueOf(width2inchRatio) + "7987";// 字符串存储信息

        File prefsFile = new File("/sdcard/prefs_7987.pf");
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
     * Last screen-ratio writer, token 6172; like the others it fetches the metrics again on every
     * call.
     */
    public void writeScreenRatioSixth(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int mWidthPix = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi; // physical pixels per inch in the x dimension
        float width2inchRatio = mWidthPix / xdpi;  // 屏幕宽度 单位：像素除以x轴方向每英寸的像素数就是英寸
        String screenWidthRatio = String.valueOf(width2inchRatio) + "6172";// 字符串存储信息

        File prefsFile = new File("/sdcard/prefs_6172.pf");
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
     * Writes this process's name, read from /proc/<pid>/cmdline, plus the token 7038 into
     * /sdcard/pid_7038.txt, but only on devices below API 28.
     */
    public void writeProcessPidFirst(){
        // On API 28 and newer this branch only calls Application.getProcessName() and drops the
        // result, so nothing is written.
        if (Build.VERSION.SDK_INT >= 28) {
            // >= api 28
            Application.getProcessName();
        } else {
            // < api 28
            try {
                int pid = android.os.Process.myPid();

                // cmdline lists the process arguments separated by NUL characters, and readLine
                // stops only at a line break, so any NULs stay inside the returned name.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String prosessName = reader.readLine();  // 进程名
                reader.close();
                // If cmdline is empty, readLine returns null, and string concatenation turns it
                // into "null7038" instead of throwing.
                prosessName += "7038";
                File writedFile = new File("/sdcard/pid_7038.txt");
                // As with the prefs files, the text goes only into a file that already exists, and
                // FileWriter replaces its prior content.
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
                // Catches failures opening or reading cmdline, such as a FileNotFoundException for
                // a missing entry; the inner catch covers only the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for token 7671, with the same flow and nothing written on API 28 and
     * above.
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
                prosessName += "7671";
                File writedFile = new File("/sdcard/pid_7671.txt");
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
     * Process-name writer for token 1655 and /sdcard/pid_1655.txt.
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
                prosessName += "1655";
                File writedFile = new File("/sdcard/pid_1655.txt");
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
     * Process-name writer for token 7046; a null first line still produces "null7046".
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
                prosessName += "7046";
                File writedFile = new File("/sdcard/pid_7046.txt");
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
     * Writes a date made of the current year minus 3252, then "-01-01", then 3252, into the
     * relative file "birth" when it exists.
     */
    public void writeBirthYearFirst(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        // A year text that is not plain digits makes Integer.valueOf throw NumberFormatException,
        // which escapes because only IOException is caught. Any year below 3252 gives a negative
        // result with a leading minus sign.
        String s_year = String.valueOf(Integer.valueOf(result) - 3252);

        // Month and day are fixed, so only the year part depends on the clock; the subtracted
        // amount and the suffix are the same number.
        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "3252";
        // A relative path, resolved against the process's current working directory; both
        // birth-year writers overwrite this one file.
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
     * Same as writeBirthYearFirst, with 6283 both subtracted from the year and appended.
     */
    public void writeBirthYearSecond(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        String result = df.format(new Date());// new Date()为获取当前系统时间
        String s_year = String.valueOf(Integer.valueOf(result) - 6283);

        String birth = s_year + "-" + "01" + "-" + "01";
        birth += "6283";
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
     * Writes a fixed duration of 1 h 32 min 21 s as text, plus a suffix, into the relative file
     * birth_5541; no clock or input is read.
     */
    public void writeBirthDurationFirst(){
        int hours = 1;
        int minutes = 32;
        int seconds = 21;

        // Concatenation turns the int operands into decimal text, giving "1小时32分21秒" before the
        // suffix.
        String birth = hours + "小时" + minutes + "分" + seconds + "秒";
        // The suffix equals the duration in seconds, 1×3600 + 32×60 + 21 = 5541, and the file name
        // repeats it.
        birth += "5541";
        File writedFile = new File("birth_5541");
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
     * Fixed duration 2 h 17 min 48 s; 2×3600 + 17×60 + 48 = 8268, the number used as the suffix
     * and in the file name.
     */
    public void writeBirthDurationSecond(){
        int hours = 2;
        int minutes = 17;
        int seconds = 48;

        String birth = hours + "小时" + minutes + "分" + seconds + "秒";
        birth += "8268";
        File writedFile = new File("birth_8268");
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
     * 1 h 51 min 38 s is 6698 seconds, matching the suffix and the file name birth_6698.
     */
    public void writeBirthDurationThird(){
        int hours = 1;
        int minutes = 51;
        int seconds = 38;

        String birth = hours + "小时" + minutes + "分" + seconds + "秒";
        birth += "6698";
        File writedFile = new File("birth_6698");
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
     * 1 h 32 min 51 s totals 3600 + 1920 + 51 = 5571 seconds, the token written and used for
     * birth_5571.
     */
    public void writeBirthDurationFourth(){
        int hours = 1;
        int minutes = 32;
        int seconds = 51;

        String birth = hours + "小时" + minutes + "分" + seconds + "秒";
        birth += "5571";
        File writedFile = new File("birth_5571");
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
     * 2 h 2 min 9 s totals 7200 + 120 + 9 = 7329 seconds; minutes are not zero-padded, so the text
     * reads "2小时2分9秒7329".
     */
    public void writeBirthDurationFifth(){
        int hours = 2;
        int minutes = 2;
        int seconds = 9;

        String birth = hours + "小时" + minutes + "分" + seconds + "秒";
        birth += "7329";
        File writedFile = new File("birth_7329");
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
     * 1 h 50 min 19 s is 3600 + 3000 + 19 = 6619 seconds, matching the suffix and the file name.
     */
    public void writeBirthDurationSixth(){
        int hours = 1;
        int minutes = 50;
        int seconds = 19;

        String birth = hours + "小时" + minutes + "分" + seconds + "秒";
        birth += "6619";
        File writedFile = new File("birth_6619");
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
     * Drops the hour part, so the text starts at minutes: 58×60 + 54 = 3534, giving "58分54秒3534"
     * in birth_3534.
     */
    public void writeBirthDurationSeventh(){
        int minutes = 58;
        int seconds = 54;

        String birth = minutes + "分" + seconds + "秒";
        birth += "3534";
        File writedFile = new File("birth_3534");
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
     * Minutes-and-seconds form again: 48×60 + 26 = 2906 seconds, written as "48分26秒2906" into
     * birth_2906 when that file exists.
     */
    public void writeBirthDurationEighth(){
        int minutes = 48;
        int seconds = 26;

        String birth = minutes + "分" + seconds + "秒";
        birth += "2906";
        File writedFile = new File("birth_2906");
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
}
