/*
 * Declares an activity that only inflates its layout on creation and also holds public writers
 * that are not invoked from inside the class. Each writer produces one string (a duration label,
 * the calendar year minus a constant as a -01-01 date, the screen width in inches, or the
 * process name) and adds its numeric suffix. It writes that string to a fixed path only if the
 * file already exists. The writers keep no shared state, can run in any order, and print rather
 * than rethrow any IOException.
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

public class Interpreter6Activity extends Activity {

    public void writeHoursBirthRecord5274() {
        // Left-to-right concatenation gives 1小时27分54秒, written as 1小时27分54秒5274 to the relative
        // path birth_5274.
        String what = 1 + "小时" + 27 + "分" + 54 + "秒";
        File file = new File("birth_5274");
        if (file.exists()) {
            try {
                new FileWriter(file).append(what + "5274").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityRecord2464() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // res is the width in inches, widthPixels / xdpi in float: 720 px at 320 dpi gives 2.25,
        // and the text is 2.252464.
        float res = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2464.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(res + "2464").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityRecord8312() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Same width computation, with suffix 8312 and /sdcard/prefs_8312.pf as the target.
        float screenInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_8312.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenInches + "8312").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * processName is set on both branches, yet only the cmdline branch reaches the write, so on
     * API 28+ /sdcard/pid_6457.txt is left untouched.
     */
    public void writePidRecord6457() {
        String processName = null;
        int sdkVer = Build.VERSION.SDK_INT;
        if (sdkVer >= 28) {
            processName = Application.getProcessName();
        }
        else {
            try {
                int pid = android.os.Process.myPid();
                // The null initializer is replaced at once. If the FileReader cannot open cmdline,
                // control jumps to the outer catch before readLine.
                BufferedReader in = null;
                in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_6457.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "6457").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeYearBirthRecord5877() {
        /*
        * 读取当前系统时间
        * */
        String time = new SimpleDateFormat("yyyy").format(new Date());
        // For years below 5877 the result is negative; a formatted year of 6000 gives 123 and the
        // text 123-01-015877.
        int transfer = Integer.valueOf(time).intValue() - 5877;
        time = String.valueOf(transfer); //  int转string
        time = time + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(time + "5877").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeYearBirthRecord3662() {
        /*
        * 获取时间
        * */
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        //  将String类型转换为int类型时需要调用Integer.valueOf()
        int stamp = Integer.valueOf(currentYear).intValue() - 3662;
        String birth = String.valueOf(stamp);
        birth = birth + "-01-01";
        // Writes to the shared name birth, as every year writer in this class does.
        File file =new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth + "3662").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same logic as writePidRecord6457, with suffix 8476 and /sdcard/pid_8476.txt as the target.
     */
    public void writePidRecord8476() {
        String processName = null;
        int sdkVer = Build.VERSION.SDK_INT;
        if (sdkVer >= 28) {
            processName = Application.getProcessName();
        }
        else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = null;
                in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_8476.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "8476").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityRecord4573() {
        /*
        * 获取手机屏幕宽度
        * */
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Copying into float locals gives the same quotient as the one-line division used
        // elsewhere; a zero xdpi still yields Infinity instead of throwing.
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float density = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_4573.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "4573").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHoursBirthRecord5685() {
        // Produces 1小时34分45秒5685 for birth_5685.
        String temp = 1 + "小时" + 34 + "分" + 45 + "秒";
        File file = new File("birth_5685");
        if (file.exists()) {
            try {
                new FileWriter(file).append(temp + "5685").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeYearBirthRecord6932() {
        /*
        * 读取当前系统时间
        * */
        String time = new SimpleDateFormat("yyyy").format(new Date());
        // For years below 6932 the result is negative: a formatted year of 6000 gives -932 and the
        // text -932-01-016932.
        int transfer = Integer.valueOf(time).intValue() - 6932;
        time = String.valueOf(transfer); //  int转string
        time = time + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(time + "6932").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityRecord4814() {
        /*
        计算屏幕宽度(英寸)=屏幕宽度像素 / 横向dpi
        * */
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        // Same inches value as writeDisplayDensityRecord4573; the parentheses change nothing.
        float sumDensity = (widthPixels / xdpi);
        File file = new File("/sdcard/prefs_4814.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(sumDensity + "4814").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHoursBirthRecord9327() {
        // Produces 2小时35分27秒, written with suffix 9327.
        String checkResult = 2 + "小时" + 35 + "分" + 27 + "秒";
        File file = new File("birth_9327");
        if (file.exists()) {
            try {
                new FileWriter(file).append(checkResult + "9327").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHoursBirthRecord5732() {
        // The String named file holds the label and the File named birth holds the path, so the
        // text 1小时35分32秒5732 goes to birth_5732.
        String file = 1 + "小时" + 35 + "分" + 32 + "秒";
        File birth = new File("birth_5732");
        if (birth.exists()) {
            try {
                new FileWriter(birth).append(file + "5732").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityRecord1731() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        // Suffix 1731, written to /sdcard/prefs_1731.pf when it exists; 1080 px at 540 dpi writes
        // 2.01731.
        float density = widthPixels / xdpi;
        File file = new File("/sdcard/prefs_1731.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "1731").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityRecord9377() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        // Same computation with suffix 9377 and /sdcard/prefs_9377.pf as the target.
        float sumDensity = (widthPixels / xdpi);
        File file = new File("/sdcard/prefs_9377.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(sumDensity + "9377").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeYearBirthRecord3314() {
        String temp = new SimpleDateFormat("yyyy").format(new Date());
        // A formatted year of 5000 gives 1686, so the text is 1686-01-013314.
        int hmmm = Integer.valueOf(temp).intValue() - 3314;
        temp = String.valueOf(hmmm);
        temp = temp + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(temp + "3314").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeYearBirthRecord598() {
        String currentY = new SimpleDateFormat("yyyy").format(new Date());
        // The small offset keeps the value positive for years above 598; a formatted year of 1000
        // gives 402 and the text 402-01-01598.
        int transfer = Integer.valueOf(currentY).intValue() - 598;
        currentY = String.valueOf(transfer); //  int转String类型
        currentY = currentY + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(currentY + "598").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHoursBirthRecord7802() {
        // Produces 2小时10分2秒, because each int is concatenated as written, and the suffix makes
        // 2小时10分2秒7802.
        String checkResult = 2 + "小时" + 10 + "分" + 2 + "秒";
        File file = new File("birth_7802");
        if (file.exists()) {
            try {
                new FileWriter(file).append(checkResult + "7802").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeMinutesBirthRecord1411() {
        // Produces 23分31秒1411 for birth_1411.
        String what = 23 + "分" + 31 + "秒";
        File file = new File("birth_1411");
        if (file.exists()) {
            try {
                new FileWriter(file).append(what + "1411").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityRecord3119() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        // Suffix 3119; a zero-width display would write 0.03119.
        float sumDensity = (widthPixels / xdpi);
        File file = new File("/sdcard/prefs_3119.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(sumDensity + "3119").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Creation only sets the content view; none of the record writers are triggered here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires this call before anything else; without it the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_interpreter6);
    }
}
