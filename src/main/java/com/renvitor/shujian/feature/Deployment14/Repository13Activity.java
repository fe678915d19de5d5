/*
 * Writes short pieces of text into files, but only into files that already exist. Each public
 * method builds one string, checks its target path, opens a FileWriter and writes the string
 * followed by a fixed digit suffix. The string is one of four kinds: an hours-minutes-seconds text
 * from hard-coded numbers, a date built from the current year minus a constant, the screen width
 * in inches from the system display metrics, or, below API 28, the process command line. The
 * methods share no state and need no call order, and onCreate calls none of them.
 */
package com.renvitor.shujian.feature.Deployment14;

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

public class Repository13Activity extends Activity {

    /**
     * Builds "2小时29分21秒" from the three constants. If the relative file birth_8961 exists, it
     * overwrites the file with that text plus the suffix, giving "2小时29分21秒8961".
     */
    public void saveUptimeA() {
        int hours = 2;
        int minutes = 29;
        int seconds = 21;

        // Starting with the empty string makes every + a string concatenation, so the ints appear
        // as plain decimal digits between the unit characters, with no zero padding.
        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        // java.io.File resolves a relative path like this against the process working directory,
        // not against any app-specific directory.
        String uptimeFile = "birth_8961";//路径

        File file = new File(uptimeFile);

        // The write happens only when the file is already present. No branch creates the file, so
        // a missing file stays missing and the method does nothing.
        if (file.exists())
        {
            FileWriter writer = null;
            try {
                // FileWriter(File) opens without the append flag, so existing content is truncated
                // before the text goes in. An IOException from opening, for example on a read-only
                // location, is only printed.
                writer = new FileWriter(file);
                writer.append(uptimeString + "8961");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same steps as saveUptimeA with 1, 47 and 21 and the target birth_6441, so the
     * text written is "1小时47分21秒6441".
     */
    public void saveUptimeB() {
        int hours = 1;
        int minutes = 47;
        int seconds = 21;

        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        String uptimeFile = "birth_6441";//路径

        File file = new File(uptimeFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(uptimeString + "6441");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical screen width in inches, followed by 1079, to /sdcard/prefs_1079.pf when
     * that file exists.
     */
    public void saveScreenDensityD() {
        // Resources.getSystem() supplies system-wide display metrics, so the value does not depend
        // on this Activity's own resources and is available before onCreate.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The cast makes the division floating-point: widthPixels over xdpi (pixels per inch along
        // x) gives inches. For example, 1080 / 400 = 2.7, and the text written is "2.71079". An
        // xdpi of 0 yields Infinity rather than an exception.
        float density = (float) metrics.widthPixels / metrics.xdpi;

        // This is an absolute path on shared storage, unlike the relative birth_* paths used by
        // the uptime and year-offset methods.
        String densityFile = "/sdcard/prefs_1079.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "1079");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with 2, 21 and 28 and the target birth_8488, so the text written is
     * "2小时21分28秒8488".
     */
    public void saveUptimeE() {
        int hours = 2;
        int minutes = 21;
        int seconds = 28;

        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        String uptimeFile = "birth_8488";//路径

        File file = new File(uptimeFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(uptimeString + "8488");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the current year, subtracts 4092, and writes "<result>-01-01" followed by 4092 into
     * the relative file birth. Every year-offset method targets that file, so the last one to run
     * decides its content.
     */
    public void saveYearOffsetB() {
        // y is SimpleDateFormat's calendar-year letter, formatted with the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String curYear = sdf.format(date);
        // Integer.valueOf parses the formatted year, and subtracting 4092 gives a negative number
        // for any year below 4092. curYear then begins with a minus sign, and the date reads
        // "-N-01-01".
        curYear = "" + (Integer.valueOf(curYear) - 4092);
        String curDate = curYear + "-01-01";

        String dateFile = "birth";//路径

        File file = new File(dateFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(curDate + "4092");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as saveYearOffsetB with 3186 as both offset and suffix, written to the shared birth
     * file.
     */
    public void saveYearOffsetC() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String curYear = sdf.format(date);
        curYear = "" + (Integer.valueOf(curYear) - 3186);
        String curDate = curYear + "-01-01";

        String dateFile = "birth";//路径

        File file = new File(dateFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(curDate + "3186");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as saveYearOffsetB with 6161 as both offset and suffix. Because the suffix follows
     * "-01-01" with no separator, the file ends in "-01-016161".
     */
    public void saveYearOffsetD() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String curYear = sdf.format(date);
        curYear = "" + (Integer.valueOf(curYear) - 6161);
        String curDate = curYear + "-01-01";

        String dateFile = "birth";//路径

        File file = new File(dateFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(curDate + "6161");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as saveUptimeA with 1, 2 and 16 into birth_3736. Two minutes appear as "2分", not "02分",
     * so the text is "1小时2分16秒3736".
     */
    public void saveUptimeF() {
        int hours = 1;
        int minutes = 2;
        int seconds = 16;

        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        String uptimeFile = "birth_3736";//路径

        File file = new File(uptimeFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(uptimeString + "3736");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the process name in one of two ways depending on API level. Only the pre-28 path
     * writes anything: it writes the name plus 4530 into /sdcard/pid_4530.txt when that file
     * exists.
     */
    public void saveProcessNameC() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            // Application.getProcessName exists from API 28 on, which is why it sits behind the
            // SDK_INT check. Its result stays in this block and is not written anywhere.
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                // myPid gives this process's id, which builds the path /proc/<pid>/cmdline, the
                // kernel's record of the process argument list.
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                // cmdline separates arguments with NUL bytes and has no newline, so readLine
                // returns the whole content with the NULs included. On an empty file it returns
                // null, and the text written becomes "null4530".
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_4530.txt";//路径

                File file = new File(pidFile);

                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "4530");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                // Reached when cmdline cannot be opened or read; FileReader's
                // FileNotFoundException is an IOException. The target file is then never touched,
                // because the write step comes after the read.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-in-inches value as saveScreenDensityD, written with the suffix 975 to
     * /sdcard/prefs_975.pf.
     */
    public void saveScreenDensityE() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_975.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "975");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as saveProcessNameC with the target /sdcard/pid_8391.txt and the suffix 8391.
     */
    public void saveProcessNameD() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_8391.txt";//路径

                File file = new File(pidFile);

                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "8391");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-in-inches computation, with the suffix 2848 and the target /sdcard/prefs_2848.pf.
     */
    public void saveScreenDensityF() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_2848.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "2848");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时12分4秒4324" to birth_4324 if that file exists.
     */
    public void saveUptimeC() {
        int hours = 1;
        int minutes = 12;
        int seconds = 4;

        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        String uptimeFile = "birth_4324";//路径

        File file = new File(uptimeFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(uptimeString + "4324");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches plus 7562, written to /sdcard/prefs_7562.pf. With a width of 2.7 the text is
     * "2.77562", where number and suffix run together.
     */
    public void saveScreenDensityA() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_7562.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "7562");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as saveProcessNameC, writing the cmdline text plus 6810 to /sdcard/pid_6810.txt below
     * API 28.
     */
    public void saveProcessNameA() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_6810.txt";//路径

                File file = new File(pidFile);

                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "6810");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "2小时27分34秒8854" to birth_8854 if that file exists.
     */
    public void saveUptimeD() {
        int hours = 2;
        int minutes = 27;
        int seconds = 34;

        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        String uptimeFile = "birth_8854";//路径

        File file = new File(uptimeFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(uptimeString + "8854");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches plus 3562, written to /sdcard/prefs_3562.pf.
     */
    public void saveScreenDensityB() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_3562.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "3562");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 5168, written as "<result>-01-015168" into the shared birth file.
     */
    public void saveYearOffsetA() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String curYear = sdf.format(date);
        curYear = "" + (Integer.valueOf(curYear) - 5168);
        String curDate = curYear + "-01-01";

        String dateFile = "birth";//路径

        File file = new File(dateFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(curDate + "5168");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches plus 4536, written to /sdcard/prefs_4536.pf.
     */
    public void saveScreenDensityC() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_4536.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "4536");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as saveProcessNameC, with the target /sdcard/pid_7232.txt and the suffix 7232.
     */
    public void saveProcessNameB() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_7232.txt";//路径

                File file = new File(pidFile);

                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "7232");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity.onCreate must run before the content view is set. The framework throws if a
        // subclass skips this call.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.repository13Layout);//布局
    }
}
