/*
 * Each public method builds one short string from the device or from constants, appends a fixed
 * numeric suffix, and writes it into a file only when that file already exists, so none of them
 * creates a file. Four shapes recur. The screen width in inches goes to a /sdcard prefs file. On
 * pre-P devices, the process name read from /proc goes to a /sdcard pid file. A
 * year-minus-constant date goes to a relative file named birth, and a fixed hours-minutes-seconds
 * text goes to a relative birth_ file. The methods share no state and need no call order, and
 * onCreate only sets the layout.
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

/**
 * Activity with no fields, so every method call is independent, and calling the same method twice
 * just truncates and rewrites the same target file.
 */
public class Refacted3Activity extends Activity {


    public void method0() {
        // Metrics come from the system Resources object, not from this Activity's own resources.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float; for example
        // 1080 pixels at 400 dpi gives 2.7.
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_1162.pf");
        // Writing happens only if the file is already there; a missing file makes the method
        // return with no effect at all.
        if (file.exists()) {
            try {
                // The one-argument FileWriter constructor opens without append mode, so any
                // existing contents are discarded before the append below.
                FileWriter writer = new FileWriter(file);
                // Float text and suffix are joined with no separator: a width of 2.7 becomes
                // 2.71162.
                String content = screenWidthInches + "1162";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                // Any I/O failure is printed and swallowed, so the caller gets no signal either
                // way.
                e.printStackTrace();
            }
        }
    }

    public void method1() {
        // Only the year of the current moment is formatted, using the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // Integer.valueOf throws NumberFormatException, which is not caught here, if the formatted
        // year is not plain digits; otherwise the result is the year 1468 before the current one.
        int birthYear = Integer.valueOf(currentYear) - 1468;
        // Always January 1 of that year; a birthYear of 600 gives 600-01-01.
        String birthDateStr = birthYear + "-01-01";
        // A relative path, so it resolves against the process's current working directory.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The same 1468 used in the subtraction is appended as text right after the date.
                String content = birthDateStr + "1468";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method10() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // 8845 is larger than any four-digit year, so birthYear is negative and the string starts
        // with a minus sign before the -01-01 part.
        int birthYear = Integer.valueOf(currentYear) - 8845;
        String birthDateStr = birthYear + "-01-01";
        // Shares the file birth with every other year-based method, so the method that ran last
        // decides its content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = birthDateStr + "8845";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method11() {
        // Application.getProcessName exists only from Android P onward; older releases take the
        // /proc route in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();

        } else {
            try {
                int pId = android.os.Process.myPid();
                // Reads this process's own cmdline entry, whose arguments are separated by NUL
                // bytes rather than newlines.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pId + "/cmdline"));
                // readLine stops only at a line break or end of stream, so NUL bytes stay in the
                // result; an empty entry yields null.
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4493.txt");
                // The inner try handles write failures itself, so the outer catch only ever sees
                // failures from opening or reading the /proc entry.
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        // A null name turns into the text null, giving null4493.
                        String content = processName + "4493";
                        writer.append(content);
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method12() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();

        } else {
            try {
                int pId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pId + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // Same flow as method11; the number 2425 appears both in the file name and as the
                // suffix.
                File file = new File("/sdcard/pid_2425.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        String content = processName + "2425";
                        writer.append(content);
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method13() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pId + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // Third copy of the pid pattern, with 4419 as both the file number and the suffix.
                File file = new File("/sdcard/pid_4419.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        String content = processName + "4419";
                        writer.append(content);
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method14() {
        int hours = 2;
        int minutes = 41;
        int seconds = 53;
        // The leading empty string makes every + a string concatenation, so the ints are not added
        // together; the result is 2小时41分53秒.
        String time = "" + hours + "小时" + minutes + "分" + seconds + "秒";
        // Relative name birth_9713, resolved against the working directory just like birth.
        File file = new File("birth_9713");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Final text is 2小时41分53秒9713.
                String content = time + "9713";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method15() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3676.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Same width computation as method0; only the number 3676 in the path and suffix
                // differs.
                String content = screenWidthInches + "3676";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method16() {
        int minutes = 5;
        int seconds = 8;
        // There is no hours part here, and values are not zero-padded, so the text is 5分8秒.
        String time = "" + minutes + "分" + seconds + "秒";
        File file = new File("birth_308");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Written as 5分8秒308.
                String content = time + "308";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method17() {
        int hours = 1;
        int minutes = 0;
        int seconds = 43;
        // A zero minute count is still printed, giving 1小时0分43秒.
        String time = "" + hours + "小时" + minutes + "分" + seconds + "秒";
        File file = new File("birth_3643");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = time + "3643";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method18() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();

        } else {
            try {
                int pId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pId + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // Reached only below Android P, where it stores the process name followed by 1583.
                File file = new File("/sdcard/pid_1583.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        String content = processName + "1583";
                        writer.append(content);
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method19() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4185.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // A width of 2.7 inches yields 2.74185.
                String content = screenWidthInches + "4185";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method2() {
        int minutes = 4;
        int seconds = 57;
        // Gives 4分57秒, which is stored as 4分57秒297.
        String time = "" + minutes + "分" + seconds + "秒";
        File file = new File("birth_297");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = time + "297";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method3() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // Subtracting 281 leaves a positive year for any four-digit current year, e.g. 1000 gives
        // 719.
        int birthYear = Integer.valueOf(currentYear) - 281;
        String birthDateStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = birthDateStr + "281";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method4() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4329.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The suffix 4329 matches the number in the prefs_4329 file name.
                String content = screenWidthInches + "4329";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method5() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pId + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2055.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        String content = processName + "2055";
                        // An unreadable /proc entry sends control to the outer catch before the
                        // pid_2055 file is even checked.
                        writer.append(content);
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method6() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // 8612 also exceeds a four-digit year, so the date text is negative, as in method10.
        int birthYear = Integer.valueOf(currentYear) - 8612;
        String birthDateStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = birthDateStr + "8612";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method7() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2384.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Suffix 2384 follows the width digits directly; 2.7 becomes 2.72384.
                String content = screenWidthInches + "2384";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method8() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pId + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5962.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        // Content is the raw cmdline line plus 5962, NUL bytes included.
                        String content = processName + "5962";
                        writer.append(content);
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method9() {
        int hours = 1;
        int minutes = 37;
        int seconds = 56;
        // Produces 1小时37分56秒, stored as 1小时37分56秒5876.
        String time = "" + hours + "小时" + minutes + "分" + seconds + "秒";
        File file = new File("birth_5876");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = time + "5876";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The framework calls this on creation; none of the numbered methods is called from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout from LayoutIds.refacted3Layout; no views are looked up
        // afterwards.
        setContentView(LayoutIds.refacted3Layout);
    }
}
