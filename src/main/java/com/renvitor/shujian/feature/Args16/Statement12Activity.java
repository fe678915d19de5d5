/*
 * Collects small values (a constant hour-minute-second string, the screen width in inches, a year
 * offset from the current year, and the running process name) and writes each into an existing
 * file together with a numeric suffix. Each method computes its text, checks that its target file
 * exists, opens a truncating FileWriter and appends the text. A missing file means no write, and
 * an IOException is only printed. The methods keep no fields and never call each other, so their
 * only shared effect is on disk, where every recordBirthYear method rewrites the same relative
 * file birth.
 */
package com.renvitor.shujian.feature.Args16;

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

public class Statement12Activity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.statement12Layout);
    }

    /**
     * Hours 1, minutes 15 and seconds 47 give 1小时15分47秒; birth_4547 resolves against the working
     * directory and receives 1小时15分47秒4547 only if it already exists.
     */
    public void recordBirthTime0() {
        int hours4547 = 1;
        int minutes4547 = 15;
        int seconds4547 = 47;
        String birthTime4547 = "" + hours4547 + "小时" + minutes4547 + "分" + seconds4547 + "秒";
        File file4547 = new File("birth_4547");
        FileWriter f4547;
        if (file4547.exists()) {
            try {
                // FileWriter without the append flag empties the file first, so earlier contents
                // are gone before append runs.
                f4547 = new FileWriter(file4547);
                f4547.append(birthTime4547 + "4547");
                f4547.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides widthPixels by xdpi in float to get inches; 720 pixels at an xdpi of 320 give 2.25,
     * and 2.257565 is written to /sdcard/prefs_7565.pf.
     */
    public void recordScreenWidth0() {
        DisplayMetrics dm7565 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth7565 = dm7565.widthPixels / dm7565.xdpi;
        String screen7565 = "" + sizeWidth7565;
        File file7565_ = new File("/sdcard/prefs_" + 7565 + ".pf");
        FileWriter f7565;
        // No file is created here; the write happens only when the prefs file is already present.
        if (file7565_.exists()) {
            try {
                f7565 = new FileWriter(file7565_);
                f7565.append(screen7565 + 7565);
                f7565.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7483 from the formatted current year; below 7483 the result is negative, so a year
     * value of 2000 yields -5483-01-01 followed by 7483.
     */
    public void recordBirthYear2() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 7483);
        String birthDate = "" + birth + "-01-01";
        // The relative path birth is shared with every other recordBirthYear method and each call
        // truncates it, so the last call wins.
        File file7483 = new File("birth");
        FileWriter f7483;
        if (file7483.exists()) {
            try {
                f7483 = new FileWriter(file7483);
                f7483.append(birthDate + 7483);
                f7483.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and later, fetches the name through Application.getProcessName and keeps it local;
     * earlier levels read /proc/<pid>/cmdline and write the name plus 4707 to /sdcard/pid_4707.txt
     * if that file exists.
     */
    public void recordProcessName2() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName4707 = Application.getProcessName();
        } else {
            String processName4707 = null;
            try {

                int pid4707_ = android.os.Process.myPid();
                BufferedReader reader4707 = new BufferedReader(new FileReader("/proc/" + pid4707_ + "/cmdline"));
                // readLine reads up to a line break or end of file, so NUL separators in cmdline
                // remain in the name; on an empty cmdline it returns null, and null4707 is
                // written.
                processName4707 = reader4707.readLine();
                reader4707.close();

                File file4707 = new File("/sdcard/pid_4707.txt");
                FileWriter f4707;
                if (file4707.exists()) {
                    try {
                        f4707 = new FileWriter(file4707);
                        f4707.append(processName4707 + "4707");
                        f4707.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                // An unreadable cmdline lands here before the pid file is checked, so nothing is
                // written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Seconds are not zero-padded: 1, 29 and 9 give 1小时29分9秒, written as 1小时29分9秒5349.
     */
    public void recordBirthTime2() {
        int hours5349 = 1;
        int minutes5349 = 29;
        int seconds5349 = 9;
        String birthTime5349 = "" + hours5349 + "小时" + minutes5349 + "分" + seconds5349 + "秒";
        File file5349 = new File("birth_5349");
        FileWriter f5349;
        if (file5349.exists()) {
            try {
                f5349 = new FileWriter(file5349);
                f5349.append(birthTime5349 + "5349");
                f5349.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_1982.pf; because screen1982 is a String, the suffix 1982 is
     * concatenated, not added.
     */
    public void recordScreenWidth2() {
        DisplayMetrics dm1982 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth1982 = dm1982.widthPixels / dm1982.xdpi;
        String screen1982 = "" + sizeWidth1982;
        File file1982_ = new File("/sdcard/prefs_" + 1982 + ".pf");
        FileWriter f1982;
        if (file1982_.exists()) {
            try {
                f1982 = new FileWriter(file1982_);
                f1982.append(screen1982 + 1982);
                f1982.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7488 gives a negative year while the current year is below 7488; writing to the
     * shared birth file replaces whatever the previous birth-year call left.
     */
    public void recordBirthYear3() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 7488);
        String birthDate = "" + birth + "-01-01";
        File file7488 = new File("birth");
        FileWriter f7488;
        if (file7488.exists()) {
            try {
                f7488 = new FileWriter(file7488);
                f7488.append(birthDate + 7488);
                f7488.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_1823.pf; the metrics come from Resources.getSystem rather
     * than this activity's resources.
     */
    public void recordScreenWidth4() {
        DisplayMetrics dm1823 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth1823 = dm1823.widthPixels / dm1823.xdpi;
        String screen1823 = "" + sizeWidth1823;
        File file1823_ = new File("/sdcard/prefs_" + 1823 + ".pf");
        FileWriter f1823;
        if (file1823_.exists()) {
            try {
                f1823 = new FileWriter(file1823_);
                f1823.append(screen1823 + 1823);
                f1823.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_8251.pf; if xdpi were zero, the float division would give
     * Infinity or NaN instead of throwing, and that text would be written.
     */
    public void recordScreenWidth5() {
        DisplayMetrics dm8251 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth8251 = dm8251.widthPixels / dm8251.xdpi;
        String screen8251 = "" + sizeWidth8251;
        File file8251_ = new File("/sdcard/prefs_" + 8251 + ".pf");
        FileWriter f8251;
        if (file8251_.exists()) {
            try {
                f8251 = new FileWriter(file8251_);
                f8251.append(screen8251 + 8251);
                f8251.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 6943, with the suffix 6943 appended after the -01-01 part.
     */
    public void recordBirthYear4() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 6943);
        String birthDate = "" + birth + "-01-01";
        File file6943 = new File("birth");
        FileWriter f6943;
        if (file6943.exists()) {
            try {
                f6943 = new FileWriter(file6943);
                f6943.append(birthDate + 6943);
                f6943.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_5826.pf with suffix 5826.
     */
    public void recordScreenWidth6() {
        DisplayMetrics dm5826 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth5826 = dm5826.widthPixels / dm5826.xdpi;
        String screen5826 = "" + sizeWidth5826;
        File file5826_ = new File("/sdcard/prefs_" + 5826 + ".pf");
        FileWriter f5826;
        if (file5826_.exists()) {
            try {
                f5826 = new FileWriter(file5826_);
                f5826.append(screen5826 + 5826);
                f5826.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7964; Integer.valueOf parses the formatted year string before the subtraction, so the
     * arithmetic is on an int.
     */
    public void recordBirthYear5() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 7964);
        String birthDate = "" + birth + "-01-01";
        File file7964 = new File("birth");
        FileWriter f7964;
        if (file7964.exists()) {
            try {
                f7964 = new FileWriter(file7964);
                f7964.append(birthDate + 7964);
                f7964.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3238: years below 3238 give a value with a leading minus sign, written as that value,
     * -01-01, then 3238.
     */
    public void recordBirthYear6() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 3238);
        String birthDate = "" + birth + "-01-01";
        File file3238 = new File("birth");
        FileWriter f3238;
        if (file3238.exists()) {
            try {
                f3238 = new FileWriter(file3238);
                f3238.append(birthDate + 3238);
                f3238.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_3415.pf with suffix 3415.
     */
    public void recordScreenWidth3() {
        DisplayMetrics dm3415 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth3415 = dm3415.widthPixels / dm3415.xdpi;
        String screen3415 = "" + sizeWidth3415;
        File file3415_ = new File("/sdcard/prefs_" + 3415 + ".pf");
        FileWriter f3415;
        if (file3415_.exists()) {
            try {
                f3415 = new FileWriter(file3415_);
                f3415.append(screen3415 + 3415);
                f3415.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting /sdcard/pid_2104.txt; API 28 is the first level with
     * Application.getProcessName, hence the /proc fallback below it.
     */
    public void recordProcessName0() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName2104 = Application.getProcessName();
        } else {
            String processName2104 = null;
            try {

                int pid2104_ = android.os.Process.myPid();
                BufferedReader reader2104 = new BufferedReader(new FileReader("/proc/" + pid2104_ + "/cmdline"));
                processName2104 = reader2104.readLine();
                reader2104.close();

                // The pid file is checked only after cmdline has been read successfully.
                File file2104 = new File("/sdcard/pid_2104.txt");
                FileWriter f2104;
                if (file2104.exists()) {
                    try {
                        f2104 = new FileWriter(file2104);
                        f2104.append(processName2104 + "2104");
                        f2104.close();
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
     * Offset 7907 with suffix 7907, written into the shared birth file.
     */
    public void recordBirthYear1() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String birth = "" + (Integer.valueOf(year) - 7907);
        String birthDate = "" + birth + "-01-01";
        File file7907 = new File("birth");
        FileWriter f7907;
        if (file7907.exists()) {
            try {
                f7907 = new FileWriter(file7907);
                f7907.append(birthDate + 7907);
                f7907.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_485.pf; a width of 2.25 inches produces the content 2.25485.
     */
    public void recordScreenWidth1() {
        DisplayMetrics dm485 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth485 = dm485.widthPixels / dm485.xdpi;
        String screen485 = "" + sizeWidth485;
        File file485_ = new File("/sdcard/prefs_" + 485 + ".pf");
        FileWriter f485;
        if (file485_.exists()) {
            try {
                f485 = new FileWriter(file485_);
                f485.append(screen485 + 485);
                f485.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant for /sdcard/prefs_7080.pf with suffix 7080.
     */
    public void recordScreenWidth7() {
        DisplayMetrics dm7080 = Resources.getSystem().getDisplayMetrics();
        float sizeWidth7080 = dm7080.widthPixels / dm7080.xdpi;
        String screen7080 = "" + sizeWidth7080;
        File file7080_ = new File("/sdcard/prefs_" + 7080 + ".pf");
        FileWriter f7080;
        if (file7080_.exists()) {
            try {
                f7080 = new FileWriter(file7080_);
                f7080.append(screen7080 + 7080);
                f7080.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_3779.txt; the nested try separates write failures from
     * read failures, and both just print and return.
     */
    public void recordProcessName1() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName3779 = Application.getProcessName();
        } else {
            String processName3779 = null;
            try {

                int pid3779_ = android.os.Process.myPid();
                BufferedReader reader3779 = new BufferedReader(new FileReader("/proc/" + pid3779_ + "/cmdline"));
                processName3779 = reader3779.readLine();
                reader3779.close();

                File file3779 = new File("/sdcard/pid_3779.txt");
                FileWriter f3779;
                if (file3779.exists()) {
                    try {
                        f3779 = new FileWriter(file3779);
                        f3779.append(processName3779 + "3779");
                        f3779.close();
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
     * Hours 1, minutes 1 and seconds 36 give 1小时1分36秒, written with suffix 3696 into birth_3696
     * when that file exists.
     */
    public void recordBirthTime1() {
        int hours3696 = 1;
        int minutes3696 = 1;
        int seconds3696 = 36;
        String birthTime3696 = "" + hours3696 + "小时" + minutes3696 + "分" + seconds3696 + "秒";
        File file3696 = new File("birth_3696");
        FileWriter f3696;
        if (file3696.exists()) {
            try {
                f3696 = new FileWriter(file3696);
                f3696.append(birthTime3696 + "3696");
                f3696.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
