/*
 * Declares an Android activity whose onCreate only shows its layout, alongside many standalone
 * public methods that record a value to disk only when the destination already exists. Each value
 * is the horizontal screen size from pixels and density, the formatted year reduced by a constant,
 * a hard-coded duration, or the process name from procfs, followed by its own numeric tail. The
 * methods touch no fields and none invokes another, so those sharing the birth path replace one
 * another's output in whatever order they are called.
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

/**
 * A write failure is only printed, never rethrown, so every method returns normally whether or not
 * the file changed.
 */
public class Library14Activity extends Activity{
    public void writeProcessInfo() {
        // Application.getProcessName is not available below API 28, so those releases take the
        // procfs branch.
        if (Build.VERSION.SDK_INT >= 28) {
            // The name returned here is not used, and no file is written on this path.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The pid makes the path point at this process's own /proc entry; if opening
                // fails, the outer catch handles it and nothing is written.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops only at a line break, which cmdline lacks, so it returns the full
                // content, or null if the file is empty.
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9140.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // FileWriter(File) starts from an empty file, so after this append the
                        // file holds only the name plus 9140; a name app gives app9140.
                        fileWriter.append(processName + "9140");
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
    public void writeProcessInfoCopy2() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // Apart from this pid file path and its suffix, Copy2 matches writeProcessInfo.
                File file = new File("/sdcard/pid_7593.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "7593");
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
    public void writeScreenRatioCopy2() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Dividing by xdpi, a float, keeps the fraction: 720 px at 320 dpi gives 2.25, stored as
        // 2.253567.
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3567.pf");
        // A missing file is left missing and nothing is written.
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "3567");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenRatioCopy3() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7722.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "7722");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeTimeSpanCopy3() {
        // Because the expression starts with an int, the literals form the constant 1小时33分11秒;
        // minutes and seconds are not zero-padded.
        String timeSpan = 1 + "小时" + 33 + "分" + 11 + "秒";
        // No other method in the class uses this time-span path.
        File file = new File("birth_5591");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timeSpan + "5591");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy5() {
        // yyyy goes through SimpleDateFormat with the default locale and zone, and Integer.valueOf
        // turns the text back into a number.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // Offset 9339 exceeds the formatted year, so yearInt is negative here and the text starts
        // with a minus sign.
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 9339;
        String birthday = yearInt + "-01-01";
        // The relative name birth resolves against the working directory and is shared by every
        // BirthYear method here, so the last caller wins.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The tail 9339 follows -01-01 with no separator.
                fileWriter.append(birthday + "9339");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy6() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 8484;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "8484");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy7() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 5245;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "5245");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy8() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // Offset and suffix are the same constant 6879, so the number appears twice in the stored
        // text.
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 6879;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "6879");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenRatioCopy4() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The value comes from system display metrics, not the activity's own, so window size does
        // not affect it.
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2062.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "2062");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeTimeSpanCopy4() {
        // The text is fixed at 1小时31分25秒; nothing here reads the clock.
        String timeSpan = 1 + "小时" + 31 + "分" + 25 + "秒";
        File file = new File("birth_5485");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timeSpan + "5485");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessInfoCopy4() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // A missing procfs entry raises FileNotFoundException, which the surrounding catch
                // absorbs.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9074.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "9074");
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
    public void writeBirthYear() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // The result is the current formatted year minus 498, and the same 498 is appended after
        // -01-01 before writing.
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 498;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "498");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeTimeSpan() {
        // This produces 1小时51分9秒; the single-digit seconds value is not padded to two places.
        String timeSpan = 1 + "小时" + 51 + "分" + 9 + "秒";
        File file = new File("birth_6669");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timeSpan + "6669");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeTimeSpanCopy2() {
        String timeSpan = 1 + "小时" + 33 + "分" + 29 + "秒";
        // This path is distinct from the one in writeTimeSpanCopy3, even though the two texts
        // differ only in seconds.
        File file = new File("birth_5609");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timeSpan + "5609");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        // prefs_2928.pf must exist beforehand; opening the writer discards its previous contents.
        File file = new File("/sdcard/prefs_2928.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "2928");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessInfoCopy3() {
        if (Build.VERSION.SDK_INT >= 28) {
            // The return value is dropped, so nothing is saved on API 28 and above.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8963.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // If readLine returned null, the stored text is null8963.
                        fileWriter.append(processName + "8963");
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
    public void writeBirthYearCopy2() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // Offset 1559 is subtracted from the year and then written again as the tail.
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 1559;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "1559");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy3() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 7975;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "7975");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy4() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // Like every BirthYear copy, this writes only into an existing birth file and replaces
        // whatever an earlier copy stored.
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 9224;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "9224");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The lifecycle entry point calls none of the writer methods; it only chains to the base class
     * and sets the view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Skipping the base call makes the framework throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // activityLibrary14 is the LayoutIds entry that this activity displays.
        setContentView(LayoutIds.activityLibrary14);
    }
}
