/*
 * An activity that only inflates a layout, plus public methods that each build a short string and
 * overwrite a file with it, but only when that file already exists. The methods fall into three
 * groups of the same shape. Process command-line records go to /sdcard/pid_*.txt before Android P,
 * fixed time labels and year offsets go to relative files named birth or birth_*, and a screen
 * width ratio goes to /sdcard/prefs_*.pf. No method calls another and no fields exist, so call
 * order does not matter; the only shared state is the file system, where every birth-year method
 * rewrites the same file birth. Every I/O failure is printed and swallowed.
 */
package com.renvitor.shujian.feature.Args0;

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
 * Holds no state; the write methods run only when outside code calls them, since onCreate never
 * does.
 */
public class Relational13Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout identified by LayoutIds.sjq and does nothing else at creation.
        setContentView(LayoutIds.sjq);
    }
    /**
     * On Android P and later this only queries the process name and writes nothing; on older
     * releases it copies the first line of the process command line into pid_5212.txt.
     */
    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the launch arguments separated by NUL bytes, so
                // readLine returns them as one string; pid 1234 gives /proc/1234/cmdline. A
                // missing file raises FileNotFoundException, which the outer catch takes.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty file makes readLine return null, and string concatenation then writes
                // the text null5212.
                String cmdline = reader.readLine();
                reader.close();
                String fp = "/sdcard/pid_5212.txt";
                File file = new File(fp);
                // The record goes only into a file that already exists; if it is absent, the
                // method returns without creating it.
                if (file.exists()) {
                    try {
                        // FileWriter opened without the append flag truncates the file, so append
                        // here writes from the start and replaces any earlier record.
                        FileWriter fileWriter = new FileWriter(file);
                        // The suffix follows with no separator: a cmdline of com.example.app
                        // becomes com.example.app5212.
                        fileWriter.append(cmdline + "5212");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches read failures, so IOException never reaches the caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows writeProcessCmdlineRecord step for step, with pid_3102.txt as the target and 3102 as
     * the suffix.
     */
    public void writeProcessCmdlineRecordShort() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String fp = "/sdcard/pid_3102.txt";
                File file = new File(fp);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "3102");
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
     * Same flow again, writing into pid_4116.txt with suffix 4116; each variant touches only its
     * own file.
     */
    public void writeProcessCmdlineRecordAlt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String fp = "/sdcard/pid_4116.txt";
                File file = new File(fp);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "4116");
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
     * The label is assembled from literals rather than the clock, so every call writes the
     * identical text.
     */
    public void writeHourMinuteSecondStamp() {
        String currentTime = "1" + "小时" + "7" + "分" + "13" + "秒";
        // A relative path resolves against the process working directory (user.dir), not /sdcard.
        String sdCardPath = "birth"+"_4033";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                // Writes 1小时7分13秒4033, the label followed by the digits from the file name.
                sdBirthWriter.append(currentTime+"4033");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same pattern as writeHourMinuteSecondStamp with the label 1小时4分13秒 and file birth_3853.
     */
    public void writeHourMinuteSecondStampAlt() {
        String currentTime = "1" + "小时" + "4" + "分" + "13" + "秒";
        String sdCardPath = "birth"+"_3853";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                sdBirthWriter.append(currentTime+"3853");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the fixed minute-second label 25分30秒 plus 1530 into birth_1530, truncating it first.
     */
    public void writeMinuteSecondStamp() {
        String currentTime = "25" + "分" + "30" + "秒";

        String sdCardPath = "birth" + "_1530";
        File sdCardBirthFile = new File(sdCardPath);

        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(currentTime + "1530");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces 34分44秒2084 in birth_2084 when that file exists.
     */
    public void writeMinuteSecondStampAlt() {
        String currentTime = "34" + "分" + "44" + "秒";
        String sdCardPath = "birth"+"_2084";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                sdBirthWriter.append(currentTime+"2084");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces 2分37秒157 in birth_157; the single-digit minute is not zero-padded.
     */
    public void writeMinuteSecondStampB() {
        String currentTime = "2" + "分" + "37" + "秒";
        String sdCardPath = "birth"+"_157";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                sdBirthWriter.append(currentTime+"157");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces 58分13秒3493 in birth_3493.
     */
    public void writeMinuteSecondStampC() {
        String currentTime = "58" + "分" + "13" + "秒";
        String sdCardPath = "birth"+"_3493";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                sdBirthWriter.append(currentTime+"3493");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces 53分2秒3182 in birth_3182; the seconds are not zero-padded.
     */
    public void writeMinuteSecondStampD() {
        String currentTime = "53" + "分" + "2" + "秒";
        String sdCardPath = "birth"+"_3182";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                sdBirthWriter.append(currentTime+"3182");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seconds only: writes 47秒47 into birth_47.
     */
    public void writeSecondsStamp() {
        String currentTime = "47" + "秒";
        String sdCardPath = "birth"+"_47";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                sdBirthWriter.append(currentTime+"47");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts a fixed offset from the current year, forms a January-first date string and
     * overwrites the shared file birth with it plus the offset digits.
     */
    public void writeBirthYearEstimate() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        // yyyy formats the calendar year in the default locale; Integer.valueOf parses it, and a
        // NumberFormatException would not be caught, because only IOException is handled. For any
        // four-digit year, subtracting 8480 gives a negative number.
        int birthYearInt = Integer.valueOf(currentYear) - 8480;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        // Every birth-year method shares this relative file, so whichever call runs last decides
        // its contents.
        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                // With a negative year the text takes the form -N-01-018480: the date, then the
                // offset with no separator.
                sdCardBirthWriter.append(birthDate+"8480");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeBirthYearEstimate with offset 8352, so the year is again negative
     * for any four-digit current year.
     */
    public void writeBirthYearEstimateAlt() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYearInt = Integer.valueOf(currentYear) - 8352;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(birthDate+"8352");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 75 keeps the year positive; the written text ends in -01-0175 because the offset is
     * glued to the day.
     */
    public void writeBirthYearEstimateShort() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYearInt = Integer.valueOf(currentYear) - 75;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(birthDate+"75");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1704; the file ends in -01-011704.
     */
    public void writeBirthYearEstimateRecord() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYearInt = Integer.valueOf(currentYear) - 1704;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(birthDate+"1704");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5846, which yields a negative year for any four-digit current year.
     */
    public void writeBirthYearEstimateShifted() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYearInt = Integer.valueOf(currentYear) - 5846;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(birthDate+"5846");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 394; apart from the number this matches the other birth-year methods, including the
     * shared target file.
     */
    public void writeBirthYearEstimateOffset() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYearInt = Integer.valueOf(currentYear) - 394;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(birthDate+"394");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in physical inches (pixels divided by horizontal dots per inch) to
     * prefs_5268.pf.
     */
    public void writeScreenWidthRatio() {
        // Resources.getSystem() reports the default display's metrics, not this activity's
        // configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The int pixel count is widened to float, so the fraction survives: 1080 px at 432 xdpi
        // gives 2.5. Despite the variable name, the unit is inches, not dp.
        float screenWidthDp = (displayMetrics.widthPixels / displayMetrics.xdpi);

        String fp = "/sdcard/prefs_5268.pf";
        File file = new File(fp);
        if (file.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(file);
                // Float-to-string concatenation makes 2.5 into 2.55268; an xdpi of zero would
                // write Infinity5268 or NaN5268.
                sdCardBirthWriter.append(screenWidthDp+"5268");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same ratio as writeScreenWidthRatio, sent to prefs_2275.pf with suffix 2275.
     */
    public void writeScreenWidthRatioAlt() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthDp = (displayMetrics.widthPixels / displayMetrics.xdpi);
        String fp = "/sdcard/prefs_2275.pf";
        File file = new File(fp);
        if (file.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(file);
                sdCardBirthWriter.append(screenWidthDp+"2275");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same ratio again for prefs_6555.pf; a 720 px width at 320 xdpi would write 2.256555.
     */
    public void writeScreenWidthRatioShort() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthDp = (displayMetrics.widthPixels / displayMetrics.xdpi);

        String fp = "/sdcard/prefs_6555.pf";
        File file = new File(fp);
        if (file.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(file);
                sdCardBirthWriter.append(screenWidthDp+"6555");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
